/*
 * Shows the merchant's own store page and lets the owner upload a store logo. initializeComponent
 * reads the store id from shared preferences and asks the presenter to refresh, and onStart asks
 * again and also requests the shop detail. The presenter reports back through this fragment's view
 * callbacks: dataList fills in the name, online count, tags, logo and audit labels and keeps
 * mMyUserBean, and getShopDetailSuccess keeps mDataBean; the click handlers read both. Most store
 * screens open only when store_state is "1"; other states show a toast. Logo upload goes through
 * TakePhoto: pop chooses camera or gallery, and takeSuccess hands the cropped image to the
 * presenter.
 */
package com.renvitra.newshop.me.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.renvitra.base.BaseApplication;
import com.renvitra.base.RequestBaseFragment;
import com.renvitra.newshop.me.libraryflow.FlowTagLayout;
import com.renvitra.newshop.me.model.bean.MyUserBean;
import com.renvitra.newshop.me.persenter.MyFragmentPersenter;
import com.renvitra.newshop.me.ui.adapter.TagAdapter;
import com.renvitra.newshop.me.view.INewMyFragment;
import com.renvitra.newshop.shops.model.bean.ShopDetailBean;
import com.renvitra.newshop.shops.ui.AddShopActivity;
import com.renvitra.newshop.shops.ui.ShopDetailActivity;
import com.renvitra.shop.R;
import com.renvitra.shop.firends.UploadImagePopup2;
import com.renvitra.utils.SharedPreferenceUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * @desc :我的
 */

public class MeFragment extends RequestBaseFragment<INewMyFragment, MyFragmentPersenter> implements INewMyFragment<MyUserBean>, TakePhoto.TakeResultListener, InvokeListener {
    private CircleImageView mImageview;
    private TextView mTvStoreName;
    private TextView mTvEditor;
    private FlowTagLayout mColorFlowLayout;
    private RelativeLayout mRelatManagement;
    private RelativeLayout mQrCodeManagement;
    private LinearLayout mLinSet;
    private LinearLayout mLltMain;
    private MyFragmentPersenter mMyFragmentpersenter;
    private UploadImagePopup2 mUip;
    private LinearLayout mLin_tag;
    private TagAdapter mTagAdapter;
    private TagAdapter<String> mColorTagAdapter;
    /**
     * Pull-to-refresh container; its spinner is switched on and off around each reload request.
     */
    private SwipeRefreshLayout mShuaƒxin;
    private TextView mTv_number;
    private LinearLayout lin_printer;
    private RelativeLayout mLltShopDetail;
    /**
     * Shop detail from getShopDetailSuccess, passed as the "bena" extra to the detail and edit
     * screens; stays null until a non-null detail arrives.
     */
    private ShopDetailBean.DataBean mDataBean;
    private CompressConfig compressConfig;
    private CropOptions cropOptions;
    private TakePhoto takePhoto;
    /**
     * Held only when a permission check returns WAIT, so onRequestPermissionsResult can resume the
     * deferred TakePhoto call.
     */
    private InvokeParam invokeParam;
    /**
     * Target file of the latest camera or gallery pick; replaced with a fresh file on each pick.
     */
    private Uri imageUri;
    /**
     * Local path of the last picked image; success() shows it in the avatar.
     */
    private String mIconPath;
    /**
     * Assigned only in dataList when the response has data, so it is null until the first such
     * response arrives.
     */
    private MyUserBean mMyUserBean;
    private TextView mTv_go_pay;
    /**
     * Starts empty and is replaced in initializeComponent; an empty value keeps the store
     * management row from opening.
     */
    private String store_id = "";

    /**
     * Packs param1 into the arguments bundle under the key "agrs1".
     */
    public static MeFragment newInstance(String param1) {
        MeFragment fragment = new MeFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mey;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState, ViewGroup container) {
        /*sp中拿到sid*/
        store_id = SharedPreferenceUtil.getInstance(getActivity()).getString("login_user_sid", "");
        // Runs before initView, which finds every view through mContentView; store_id is read
        // first so the refresh in initFragmentData uses the stored id, and initData runs last to
        // build the TakePhoto settings that pop relies on.
        setLoadContentView(mActivity, container);
        initView();
        initFragmentData();
        initData();
    }

    @Override
    protected MyFragmentPersenter createPresenter() {
        // Builds the presenter once and returns the same instance on later calls, passing this
        // fragment as its view.
        if (mMyFragmentpersenter == null) {
            mMyFragmentpersenter = new MyFragmentPersenter(this);
        }
        return mMyFragmentpersenter;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }


    @Override
    protected void setCurrentStatusBarColor() {
        // Colors the status bar and makes the layout fit below it.
        ImmersionBar.with(this)
                .statusBarColor("#6AA2F1", "#6AA2F1", 0) //状态栏颜色及透明度
                .fitsSystemWindows(true)
                .init();
    }

    private void initFragmentData() {
        // The request carries store_id, which may be empty if no id was stored; results arrive
        // later through this fragment's callbacks.
        if (mMyFragmentpersenter != null) {
            mMyFragmentpersenter.refresh(store_id);
        }
    }


    private void initView() {
        mImageview = (CircleImageView) mContentView.findViewById(R.id.imageview);
        mTvStoreName = (TextView) mContentView.findViewById(R.id.tv_store_name);
        mTvEditor = (TextView) mContentView.findViewById(R.id.tv_editor);
        mColorFlowLayout = (FlowTagLayout) mContentView.findViewById(R.id.color_flow_layout);
        mRelatManagement = (RelativeLayout) mContentView.findViewById(R.id.relat_management);
        mQrCodeManagement = (RelativeLayout) mContentView.findViewById(R.id.qr_code_management);
        mLinSet = (LinearLayout) mContentView.findViewById(R.id.lin_set);
        mLltMain = (LinearLayout) mContentView.findViewById(R.id.llt_main);

        // Placeholder adapter; dataList swaps in mTagAdapter once the store has tags.
        mColorTagAdapter = new TagAdapter<>(getActivity());
        mColorFlowLayout.setAdapter(mColorTagAdapter);
        mShuaƒxin = (SwipeRefreshLayout) mContentView.findViewById(R.id.shuaxin);
        mTv_number = (TextView) mContentView.findViewById(R.id.tv_number);
        lin_printer = (LinearLayout) mContentView.findViewById(R.id.lin_printer);
        mLin_tag = (LinearLayout) mContentView.findViewById(R.id.lin_tag);
        mTagAdapter = new TagAdapter(getContext());
        mLltShopDetail = (RelativeLayout) mContentView.findViewById(R.id.llt_shop_detail);
        mTv_go_pay = (TextView) mContentView.findViewById(R.id.tv_go_pay);

        // The shop detail row gets its listener only here; the editor listener is set again in
        // setComponentListener, which is harmless because a view keeps a single click listener.
        mTvEditor.setOnClickListener(this);
        mLltShopDetail.setOnClickListener(this);
        // Kept disabled until dataList receives data and enables it.
        mQrCodeManagement.setEnabled(false);
    }

    @Override
    public void setComponentListener() {
        mTvEditor.setOnClickListener(this);
        mRelatManagement.setOnClickListener(this);
        mQrCodeManagement.setOnClickListener(this);
        mLinSet.setOnClickListener(this);
        mImageview.setOnClickListener(this);
        /*刷新*/
        mShuaƒxin.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!EaseCommonUtils.isNetWorkConnected(getActivity())) {
                    mShuaƒxin.setRefreshing(false);
                    Toast.makeText(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                } else {
                    initFragmentData();
                    mShuaƒxin.setRefreshing(false);
                }
            }
        });
        mLin_tag.setOnClickListener(this);
        lin_printer.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llt_shop_detail:
                //店铺详情
                if (mMyUserBean != null && mMyUserBean.getData() != null) {
                    /*得到返回信息*/
                    String bank_type = mMyUserBean.getData().getSettlement_name_id();
                    String store_state = mMyUserBean.getData().getStore_state();
                    if (!TextUtils.isEmpty(store_state)) {
                        switch (store_state) {
                            case "0":
                                //待审核
                                if (!TextUtils.isEmpty(bank_type) && !bank_type.equals("0")) {
                                    Toast.makeText(getContext(), "该店铺正在审核中", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getContext(), "该店铺正在审核中", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case "1":
                                // mDataBean may still be null here if the shop detail has not been
                                // delivered yet.
                                Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                                intent.putExtra("bena", mDataBean);
                                getActivity().startActivity(intent);
                                break;
                            case "2":
                                Toast.makeText(getContext(), "该店铺正在审核中", Toast.LENGTH_SHORT).show();
                                break;
                            case "3":
                                Toast.makeText(getContext(), "被驳回,请联系服务商", Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                }
                break;
            case R.id.tv_editor:
                //编辑信息
                if (mMyUserBean != null && mMyUserBean.getData() != null) {
                    /*得到返回信息*/
                    String bank_type = mMyUserBean.getData().getSettlement_name_id();
                    String store_state = mMyUserBean.getData().getStore_state();
                    if (!TextUtils.isEmpty(store_state)) {
                        switch (store_state) {
                            case "0":
                                //待审核
                                if (!TextUtils.isEmpty(bank_type) && !bank_type.equals("0")) {
                                    Toast.makeText(getContext(), "该店铺正在审核中", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getContext(), "该店铺正在审核中", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case "1":
                                // Opens the edit screen with the same "bena" detail extra as the
                                // detail screen.
                                Intent intent = new Intent(getActivity(), AddShopActivity.class);
                                intent.putExtra("bena", mDataBean);
                                startActivity(intent);
                                break;
                            case "2":
                                Toast.makeText(getContext(), "该店铺正在审核中", Toast.LENGTH_SHORT).show();
                                break;
                            case "3":
                                Toast.makeText(getContext(), "被驳回,请联系服务商", Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                }
                break;
            case R.id.relat_management:
                //门店管理
                if (!TextUtils.isEmpty(store_id)) {
                    startActivity(ManagemenActivity.class);
                }
                break;
            case R.id.qr_code_management:
                //二维码管理
                if (mMyUserBean.getData() != null) {
                    // Uses the same state gate as the other rows, but judgeState opens the QR code
                    // screen on "1".
                    String bank_type = mMyUserBean.getData().getSettlement_name_id();
                    String store_state = mMyUserBean.getData().getStore_state();
                    judgeState(bank_type,store_state);
                }

                break;
            case R.id.lin_tag:
                //添加二级标签
                if (mMyUserBean != null && mMyUserBean.getData() != null) {
                    /*得到返回信息*/
                    String bank_type = mMyUserBean.getData().getSettlement_name_id();
                    String store_state = mMyUserBean.getData().getStore_state();
                    if (!TextUtils.isEmpty(store_state)) {
                        switch (store_state) {
                            case "0":
                                //待审核
                                if (!TextUtils.isEmpty(bank_type) && !bank_type.equals("0")) {
                                    Toast.makeText(getContext(), "该店铺正在审核中", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getContext(), "该店铺正在审核中", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case "1":
                                // An empty classify id makes the tap do nothing even for an
                                // approved store.
                                if (!TextUtils.isEmpty(mMyUserBean.getData().getStore_classify_id())) {
                                    Intent intent = new Intent(getActivity(), TagActivity.class);
                                    intent.putExtra("store_classify_id", mMyUserBean.getData().getStore_classify_id());
                                    intent.putExtra("store_id", mMyUserBean.getData().getStore_id());
                                    getActivity().startActivity(intent);
                                }
                                break;
                            case "2":
                                Toast.makeText(getContext(), "该店铺正在审核中", Toast.LENGTH_SHORT).show();
                                break;
                            case "3":
                                Toast.makeText(getContext(), "被驳回,请联系服务商", Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                }

                break;
            case R.id.lin_printer:
                //打印机页面
                Intent intent = new Intent(getActivity(), PrinterActivity.class);
                startActivity(intent);
                break;
            case R.id.lin_set:
                //设置
                startActivity(MySetActivity.class);
                break;
            case R.id.imageview:
                //上传店铺logo
                pop();
                break;
        }
    }

    /**
     * Applies the shared store_state gate; only "1" opens QrCodeActivity, through the helper that
     * adds store_id.
     */
    private void judgeState(String bank_type,String store_state) {
        if (!TextUtils.isEmpty(store_state)) {
            switch (store_state) {
                case "0":
                    //待审核
                    if (!TextUtils.isEmpty(bank_type) && !bank_type.equals("0")) {
                        Toast.makeText(getContext(), "该店铺正在审核中", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "该店铺正在审核中", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case "1":
                    startActivity(QrCodeActivity.class);
                    break;
                case "2":
                    Toast.makeText(getContext(), "该店铺正在审核中", Toast.LENGTH_SHORT).show();
                    break;
                case "3":
                    Toast.makeText(getContext(), "被驳回,请联系服务商", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }


    /**
     * Reloads the user data and the shop detail every time the fragment starts, so returning from
     * the edit or tag screens shows current values. The detail is kept in mDataBean and sent as
     * the "bena" extra.
     */
    @Override
    public void onStart() {
        super.onStart();
        mShuaƒxin.setRefreshing(true);
        initFragmentData();
        mPresenter.getShopDetial(store_id);
        mShuaƒxin.setRefreshing(false);
    }

    /**
     * Type 1 captures from the camera and type 2 picks from the gallery, both cropped with
     * cropOptions. Both get a new timestamped target file on each pick.
     */
    private void pop() {
        mUip = new UploadImagePopup2(getActivity());
        mUip.setOnUpHeadListener(new UploadImagePopup2.OnUpHeadListener() {
            @Override
            public void onUpHead(int type) {
                if (type == 1) {
                    imageUri = getImageCropUri();
                    takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);

                } else if (type == 2) {
                    imageUri = getImageCropUri();
                    takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
                }

            }
        });
        // Anchored on the root layout and centered; takePhoto and cropOptions must already exist,
        // which initData ensures.
        mUip.showAtLocation(mLltMain, Gravity.CENTER, 0, 0);

    }

    /**
     * Overload taking a class; every screen opened through it gets store_id as an extra. The call
     * below resolves to Fragment.startActivity(Intent), not back to this method.
     */
    private void startActivity(Class clazz) {
        Intent intent = new Intent(getContext(), clazz);
        intent.putExtra("store_id", store_id);
        startActivity(intent);
    }

    @Override
    public void success() {
        Glide.with(getActivity()).load(mIconPath).into(mImageview);
        ToastUtils.showShort("上传成功");
    }

    @Override
    public void error(String msg) {
        ToastUtils.showShort(msg);
        if (!TextUtils.isEmpty(msg) && !msg.equals("网络异常")) {
            mTv_go_pay.setVisibility(View.GONE);
        }

    }

    @Override
    public void upsuccess(String msm) {
        mShuaƒxin.setRefreshing(true);
        initFragmentData();
        mShuaƒxin.setRefreshing(false);
    }

    @Override
    public void uperror(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void dataList(MyUserBean myUserBean) {
          /*保存二级标签*/
        if (myUserBean != null && myUserBean.getData() != null) {
            String store_classify_id = myUserBean.getData().getStore_classify_id();
            SharedPreferenceUtil.getInstance(BaseApplication.getApplication()).putString("store_classify_id", store_classify_id);
        }
        /*审核状态信息*/
        if (myUserBean.getData() != null) {
            String bank_type = myUserBean.getData().getSettlement_name_id();
            String store_state = myUserBean.getData().getStore_state();
            judgeStateS(bank_type,store_state);
        }
        if (myUserBean.getData() == null) {
            mTv_go_pay.setVisibility(View.VISIBLE);
        } else {
            String settlenment_name_id = myUserBean.getData().getSettlement_name_id();
            // String.valueOf turns a null state into "null", which matches no case, so the switch
            // cannot throw on null and the label is left as it was.
            switch (String.valueOf(myUserBean.getData().getStore_state())) {
                case "0":
                    // For example, state "0" with settlement id "5" hides the label, while state
                    // "0" with settlement id "0" or an empty id shows it as "审核中".
                    if (!TextUtils.isEmpty(settlenment_name_id) && !settlenment_name_id.equals("0")) {
                        mTv_go_pay.setVisibility(View.GONE);
                    } else {
                        mTv_go_pay.setVisibility(View.VISIBLE);
                        mTv_go_pay.setText("审核中");
                    }
                    break;
                case "1":
                    mTv_go_pay.setVisibility(View.GONE);
                    break;
                case "2":
                    mTv_go_pay.setVisibility(View.GONE);
                    break;
                case "3":
                    mTv_go_pay.setVisibility(View.GONE);
                    break;
            }
            // From here on, the QR row can be tapped, and the click handlers can read mMyUserBean.
            mQrCodeManagement.setEnabled(true);
            this.mMyUserBean = myUserBean;
            mTvStoreName.setText(myUserBean.getData().getStore_name());
            // For example, an activity count of 3 shows "在线3个".
            mTv_number.setText("在线" + myUserBean.getData().getActivity_num() + "个");

            ArrayList<String> list = new ArrayList<>();
            if (myUserBean != null && myUserBean.getData() != null && !TextUtils.isEmpty(myUserBean.getData().getStore_tag())) {
                // Splits on commas, so "a,b" gives two tags; String.split drops trailing empty
                // parts, so "a,b," also gives two. When the tag string is empty, the layout keeps
                // its current adapter.
                String[] infos = myUserBean.getData().getStore_tag().split(",");
                for (int i = 0; i < infos.length; i++) {
                    list.add(infos[i]);
                }
                if (mTagAdapter != null) {
                    mColorFlowLayout.setAdapter(mTagAdapter);
                    mTagAdapter.onlyAddAll(list);
                }
            }
            // The relative logo path is prefixed with the image host. An empty model is given when
            // there is no logo, and the ic_dianpu error drawable is used when loading fails.
            Glide.with(this)
            .load(!TextUtils.isEmpty(myUserBean.getData().getStore_logo())
                    ? "http://img.shop.example/" + myUserBean.getData().getStore_logo() : "")
            .error(R.mipmap.ic_dianpu)
            .into(mImageview);


        }
    }

    /**
     * Sets the editor label: "编辑" only for state "1", "待审核" for "0", "2" and "3"; an empty or
     * unknown state leaves the text unchanged.
     */
    private void judgeStateS(String bank_type, String store_state) {
        if (!TextUtils.isEmpty(store_state)) {
            switch (store_state) {
                case "0":
                    //待审核
                    if (!TextUtils.isEmpty(bank_type) && !bank_type.equals("0")) {
                        mTvEditor.setText("待审核");
                    } else {
                        mTvEditor.setText("待审核");
                    }
                    break;
                case "1":
                    mTvEditor.setText("编辑");
                    break;
                case "2":
                    mTvEditor.setText("待审核");
                    break;
                case "3":
                    mTvEditor.setText("待审核");
                    break;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 保存图片及Uri信息
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 图库与相机选取并且裁剪后的回调方法
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public TakePhoto getTakePhoto() {
        // Built lazily and wrapped by TakePhotoInvocationHandler so that TakePhoto calls go
        // through invoke() for a permission check; this fragment is both the host and the result
        // listener.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uploads only when user data is loaded and the contacts phone is non-empty; otherwise the
        // picked image is kept in mIconPath but not sent.
        mIconPath = result.getImage().getOriginalPath();
        if (mMyUserBean != null && !TextUtils.isEmpty(mMyUserBean.getData().getContacts_phones())) {
            if (mMyFragmentpersenter != null) {
                mMyFragmentpersenter.loadHoad(getContext(), mIconPath, mMyUserBean.getData().getStore_id());
            }
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Toast.makeText(getActivity(), "Error:" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void takeCancel() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Maps the grant results to a permission type and resumes or drops the call saved in
        // invokeParam.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 以下代码为处理Android6.0、7.0动态权限所需
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // A WAIT result means a permission request is pending, so the parameters are saved for
        // onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Crops to a 1:1 square with setWithOwnCrop(false), so TakePhoto's own crop tool is not used,
     * and compresses to at most 50 * 1024 = 51200 bytes and 800 pixels.
     */
    private void initData() {
        // 获取TakePhoto实例
        takePhoto = getTakePhoto();
        // 设置裁剪参数
        cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(false).create();
        // 设置压缩参数
        compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
        takePhoto.onEnableCompress(compressConfig, true);
    }

    private Uri getImageCropUri() {
        // Names the file by the current time in milliseconds under a temp folder on external
        // storage, and creates that folder if it is missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    @Override
    public void getShopDetailSuccess(ShopDetailBean.DataBean dataBean) {
        // A null detail is ignored, so any earlier mDataBean is kept.
        if (dataBean != null) {
            /*店铺详情*/
            this.mDataBean = dataBean;
        }
    }
}
