/*
 * Edits a shop's profile. The screen first fills its fields from a ShopDetailBean passed in the
 * intent, or fetches the detail through ShopDetailPresenter when none is passed. It lets the user
 * change text fields, opening hours, up to five tags, the logo and up to six environment photos,
 * picked through TakePhoto. A logo is uploaded as soon as it is picked, and its returned file name
 * is kept in store_log. On "完成" the environment photos are uploaded one at a time through the
 * shared index cursor, their server names are collected in urlImage, and only then does editShops
 * submit everything. The Tag flag decides whether TakePhoto results go to the logo path or to the
 * photo grid.
 */
package com.renvitra.newshop.shops.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.renvitra.base.BaseApplication;
import com.renvitra.base.RequestBaseActivity;
import com.renvitra.newshop.me.model.bean.ImgUpload;
import com.renvitra.newshop.shops.model.bean.ShopDetailBean;
import com.renvitra.newshop.shops.persenter.ShopDetailPresenter;
import com.renvitra.newshop.shops.ui.pop.AddTagPop;
import com.renvitra.newshop.shops.ui.pop.SelectedTimePop;
import com.renvitra.newshop.shops.view.IShopDetailView;
import com.renvitra.newshop.widgets.FlowLayout;
import com.renvitra.shop.R;
import com.renvitra.shop.adapter.AddImageAdapter2;
import com.renvitra.shop.bean.UploadResultBean;
import com.renvitra.shop.firends.UploadImagePopup2;
import com.renvitra.shop.okgo.DialogCallback;
import com.renvitra.shop.okgo.JsonCallback;
import com.renvitra.utils.Md5Helper;
import com.renvitra.utils.ScreenUtil;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.utils.StringUtil;
import com.renvitra.view.BaseUploadImageActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 编辑店铺信息
 */
public class AddShopActivity extends RequestBaseActivity<IShopDetailView, ShopDetailPresenter> implements TakePhoto.TakeResultListener, InvokeListener, IShopDetailView, View.OnClickListener {

    private static final String TAG = BaseUploadImageActivity.class.getName();

    /**
     * Created lazily by getTakePhoto(), so every TakePhoto call below goes through the
     * permission-checking proxy and reaches invoke().
     */
    public TakePhoto takePhoto;
    /**
     * Kept by invoke() while a permission request is pending, so onRequestPermissionsResult can
     * resume that TakePhoto call.
     */
    public InvokeParam invokeParam;

    private RelativeLayout mRltLayout;
    private TextView mTvDescripType;
    private EditText mEdtStoreInstrud, mEdtAdress, mEdttNum,mTvStoreName;
    private TextView mTvTitle, mTvPrivince, mTvRight, mTvAdd, mTvOpenTime;
    private ImageView mCircleImagView, mIvPtitudeImage;
    private RecyclerView mRecycleView;
    /**
     * Grid spacing in dp; it is converted to px once in initializeComponent and shared by both
     * item decorations.
     */
    public int heightOffset = 6;
    private RecyclerView mRecycleView2;
    private AddImageAdapter2 mAddAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter2;
    private FlowLayout mFlowLayout;
    private EditText mEdtFlawTag;
    /**
     * Environment photos shown in the editable grid. It holds both images already on the server
     * (hasPushed true, compressPath set to the stored name) and newly picked local images.
     */
    ArrayList<TImage>  mImagsList;
    LayoutInflater mInflater;

    /**
     * 是否为头像
     */
    private boolean Tag = true;
    /**
     * 选择图片最大限制
     */
    private int limitSize = 6;
    private CompressConfig compressConfig;
    private CropOptions cropOptions;
    private UploadImagePopup2 uploadImagePopup;
    /**
     * Shop tags in display order; editShops joins them with "," and initShopData fills them by
     * splitting on ",".
     */
    List<String> list;
    /**
     * Qualification image names (licence, tax, institutions) shown read-only in the second grid.
     */
    ArrayList<String> mImagsList2;
    /**
     * Shop data from the intent extra "bena" or from getShopDetail; initShopData reads it only
     * when it is non-null.
     */
    private ShopDetailBean.DataBean dataBean;
    private ScrollView mScrollView;
    private RelativeLayout mRltOpenTime, mRltPhone;
    /**
     * store_log holds the logo file name returned by uploadHode and stays "" until a logo upload
     * succeeds; storeId comes from the saved login and gates both the fetch and the submit.
     */
    private String store_log = "", storeId;
    /**
     * Server image names collected by uploadImages in the same order as mImagsList, then joined
     * with ";" by editShops.
     */
    private List<String> urlImage;
    /**
     * Upload cursor into mImagsList, reset to 0 on each submit before uploadImages starts.
     */
    private int index = 0;
    private ProgressBar pb_jiazai;
    private LinearLayout mLltMain;

    @Override
    public int getLayoutResId() {
        setImmersionBarEnable(false);
        return R.layout.activiyt_edit_shop;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        // An empty storeId means that neither the detail fetch below nor the final submit in
        // editShops is sent.
        storeId = SharedPreferenceUtil.getInstance(this).getString("login_user_sid", "");
        dataBean = (ShopDetailBean.DataBean) getIntent().getSerializableExtra("bena");
        //外层ScroolView
        mScrollView = (ScrollView) findViewById(R.id.scroll_view2);
        mTvPrivince = (TextView) findViewById(R.id.tv_prince);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvTitle.setText("编辑详情");
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        mTvRight.setText("完成");
        mLltMain = (LinearLayout) findViewById(R.id.llt_main);
        mRecycleView = (RecyclerView) findView(R.id.recycleview);
        mCircleImagView = (ImageView) findView(R.id.circle_image);
        mCircleImagView.setOnClickListener(this);
        mTvStoreName = (EditText) findView(R.id.tv_store_name);
        mFlowLayout = (FlowLayout) findView(R.id.flowlayout);
        mTvAdd = (TextView) findView(R.id.tv_add);
        mTvAdd.setOnClickListener(this);
        mEdtStoreInstrud = (EditText) findView(R.id.edt_store_instrud);
        mIvPtitudeImage = (ImageView) findView(R.id.iv_aptitude_image);
        mRltLayout = (RelativeLayout) findView(R.id.rlt_layout);
        mEdtAdress = (EditText) findView(R.id.edt_adress);
        mRltPhone = (RelativeLayout) findView(R.id.rlt_phone);
        mEdttNum = (EditText) findView(R.id.edt_num);
        mRltOpenTime = (RelativeLayout) findView(R.id.rlt_open_time);
        mTvOpenTime = (TextView) findView(R.id.tv_open_time);
        mTvOpenTime.setOnClickListener(this);
        pb_jiazai = (ProgressBar) findView(R.id.pb_jiazai);
        mRecycleView2 = (RecyclerView) findView(R.id.recyclerview2);
        mTvDescripType = (TextView) findView(R.id.tv_text_size);
        mImagsList2 = new ArrayList<>();
        mImagsList = new ArrayList<>();
        urlImage = new ArrayList<>();
        list = new ArrayList<>();
        mInflater = LayoutInflater.from(this);
        GridLayoutManager gridManager = new GridLayoutManager(this, 3);
        mRecycleView.setLayoutManager(gridManager);
        // The adapter shares mImagsList, so adding to or clearing that list plus
        // notifyDataSetChanged is how the grid is refreshed.
        mAddAdapter = new AddImageAdapter2(this, limitSize, mImagsList);
        //默认 6 (数据item size应该根据 RecycleView的宽度决定)
        final int distance = ScreenUtil.dp2px(heightOffset, this);
        // Spaces items in a 3-column grid so the outer edges stay flush. With distance 18px,
        // column 0 gets left 0 / right 9, column 1 gets 9 / 9, column 2 gets 9 / 0, and every item
        // gets bottom 6.
        mRecycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position % 3 == 0) {
                    outRect.left = 0;
                    outRect.right = distance / 2;
                } else if (position % 3 == 1) {
                    outRect.left = distance / 2;
                    outRect.right = distance / 2;
                } else if (position % 3 == 2) {
                    outRect.left = distance / 2;
                    outRect.right = 0;
                }
                outRect.bottom = distance / 3;
            }
        });
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setNestedScrollingEnabled(false);
        mRecycleView.setAdapter(mAddAdapter);
        // addPicture switches the picker into environment-photo mode and asks only for the free
        // slots: with 4 photos present, 6 - 4 = 2 more can be chosen.
        mAddAdapter.setOnMyItemClickListener(new AddImageAdapter2.OnMyItemClickListener() {
            @Override
            public void delete(int position) {
            }

            @Override
            public void addPicture() {
                //(限制图片)
                Tag = false;
                uploadShowPopWindow(limitSize - mImagsList.size());
            }
        });
        GridLayoutManager gridManager2 = new GridLayoutManager(this, 3);
        mRecycleView2.setLayoutManager(gridManager2);
        mRecycleView2.setHasFixedSize(true);
        mRecycleView2.setNestedScrollingEnabled(false);
        // Same 3-column spacing as the first grid.
        mRecycleView2.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position % 3 == 0) {
                    outRect.left = 0;
                    outRect.right = distance / 2;
                } else if (position % 3 == 1) {
                    outRect.left = distance / 2;
                    outRect.right = distance / 2;
                } else if (position % 3 == 2) {
                    outRect.left = distance / 2;
                    outRect.right = 0;
                }
                outRect.bottom = distance / 3;
            }
        });
        mRecycleView2.setAdapter(mAdapter2 = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_shop_detail_iv, mImagsList2) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String url) {
                ImageView mIv = (ImageView) baseViewHolder.getView(R.id.iv_image);
                RequestManager manager = Glide.with(AddShopActivity.this);
                // Names that do not start with "http" are treated as stored file names and
                // prefixed with the image host; empty names load "" so Glide falls back to the
                // error image.
                url = (TextUtils.isEmpty(url)) ? "" : (!url.startsWith("http")) ? "http://img.storefront.example/" + url : url;
                manager.load(url).error(R.mipmap.icon_moren).into(mIv);
            }
        });
        mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            }
        });
        //添加监听字数
        mEdtStoreInstrud.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Shows a character counter capped at 300: a 320-character text shows "300/300". The
            // text itself is not cut here.
            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                int Length = s.length();
                if (Length > 300) {
                    mTvDescripType.setText("300" + "/" + "300");
                } else {
                    mTvDescripType.setText(Length + "/" + 300);
                }
            }
        });

        // When the description box can still scroll, the outer ScrollView is told not to steal the
        // touch, so the drag scrolls the text. On ACTION_UP the parent may intercept again.
        mEdtStoreInstrud.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (canVerticalScroll(mEdtStoreInstrud)) {
                    mEdtStoreInstrud.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }

                // Returning false lets the EditText keep handling the event for cursor placement
                // and its own scrolling.
                return false;
            }
        });

        //设置数据
        if (dataBean != null) {
            initShopData();
        } else {
            // No shop data was passed, so the detail is fetched and the result arrives in
            // getShopDetail, which calls initShopData.
            if (!TextUtils.isEmpty(storeId)) {
                pb_jiazai.setVisibility(View.VISIBLE);
                mPresenter.getShopDetail(storeId);
            }
        }
    }

    /**
     * Reports whether the EditText's content is taller than its visible area and still has room to
     * move. With content 500px and visible 200px the difference is 300, so at scrollY 0 the check
     * 0 < 299 gives true. Content shorter than the view gives a negative difference, and with
     * scrollY 0 the result is false.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        if (scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * 设置店铺数据
     */
    public void initShopData() {
        // Null or empty server fields become "" so setText never receives null.
        mTvPrivince.setText(TextUtils.isEmpty(dataBean.getAddress()) ? "" : dataBean.getAddress());
        mTvStoreName.setText(TextUtils.isEmpty(dataBean.getStore_name()) ? "" : dataBean.getStore_name());
        mTvStoreName.setSelection(mTvStoreName.getText().length());
        Glide.with(this).load(TextUtils.isEmpty(dataBean.getStore_logo()) ? "" : "http://img.storefront.example/" + dataBean.getStore_logo()).error(R.mipmap.ic_dianpu).into(mCircleImagView);
        // The counter is set from the server text directly; the TextWatcher updates it again when
        // setText runs on the next line.
        mTvDescripType.setText(TextUtils.isEmpty(dataBean.getStore_description()) ? "0/300" : (dataBean.getStore_description().length() + "/300"));
        mEdtStoreInstrud.setText(TextUtils.isEmpty(dataBean.getStore_description()) ? "" : dataBean.getStore_description());
        mEdtAdress.setText(TextUtils.isEmpty(dataBean.getStore_address()) ? "" : dataBean.getStore_address());
        mEdttNum.setText(TextUtils.isEmpty(dataBean.getContacts_phones()) ? "" : dataBean.getContacts_phones());
        // "设置营业时间" is the placeholder for no hours; editShops maps it back to "" before
        // submitting.
        mTvOpenTime.setText(TextUtils.isEmpty(dataBean.getStore_workingtime()) ? "设置营业时间" : dataBean.getStore_workingtime());
        String store_tag = dataBean.getStore_tag();
        list = new ArrayList<>();
        if (!TextUtils.isEmpty(store_tag)) {
            // Tags are stored comma-separated, for example "a,b" becomes ["a","b"], the same
            // format editShops writes.
            String[] split = store_tag.split(",");
            List<String> list2 = Arrays.asList(split);
            list.addAll(list2);
        }
        mInflater = LayoutInflater.from(this);
        updateFlowLayoutData();
        String imgs = dataBean.getStore_environment();
        //设置图片
        if (!TextUtils.isEmpty(imgs)) {
            // Environment images are stored ";"-separated. Each becomes a TImage whose
            // compressPath is the stored name and whose hasPushed is true, so uploadImages reuses
            // the name instead of uploading it again.
            String[] split = imgs.split(";");
            if (split.length > 0) {
                mImagsList.clear();
                for (int i = 0; i < split.length; i++) {
                    TImage img = new TImage(split[i], TImage.FromType.OTHER);
                    img.setCompressPath(split[i]);
                    img.setHasPushed(true);
                    mImagsList.add(img);
                }
            }
        }
        mAddAdapter.notifyDataSetChanged();

        //资质
        String store_licence = dataBean.getStore_licence();
        // Only non-empty qualification fields are shown, so this grid holds zero to three images.
        mImagsList2.clear();
        if (!TextUtils.isEmpty(store_licence)) mImagsList2.add(store_licence);
        if (!TextUtils.isEmpty(dataBean.getStore_tax())) mImagsList2.add(dataBean.getStore_tax());
        if (!TextUtils.isEmpty(dataBean.getStore_institutions()))
            mImagsList2.add(dataBean.getStore_institutions());
        mAdapter2.notifyDataSetChanged();
    }

    /**
     * 按标签列表重建标签布局
     */
    private void updateFlowLayoutData() {
        // Rebuilds every tag chip from list. Each delete button captures its own position, removes
        // that entry and rebuilds again, so the captured positions never go stale. After the
        // rebuild, the add button is shown only while there are fewer than five tags.
        mFlowLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            RelativeLayout view = (RelativeLayout) mInflater.inflate(R.layout.add_tv_item_flow, mFlowLayout,false);
            AutoUtils.autoSize(view);
            final TextView tv = (TextView) view.findViewById(R.id.tv);
            final int finalI = i;
            view.findViewById(R.id.iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mFlowLayout.removeViewAt(finalI);
                    list.remove(finalI);
                    updateFlowLayoutData();
                }
            });
            tv.setText(list.get(i));
            mFlowLayout.addView(view);
        }

        //更新添加最新
        if (list.size() < 5) mTvAdd.setVisibility(View.VISIBLE);
        else mTvAdd.setVisibility(View.GONE);
    }

    /**
     * Shows the camera/gallery chooser. limitSizes is the most images the gallery may return in
     * multi-pick mode; the logo path passes 1.
     */
    public void uploadShowPopWindow(final int limitSizes) {
        uploadImagePopup = new UploadImagePopup2(this);
        uploadImagePopup.showAtLocation(mLltMain, Gravity.CENTER, 0, 0);
        uploadImagePopup.setOnUpHeadListener(new UploadImagePopup2.OnUpHeadListener() {
            @Override
            public void onUpHead(int index) {
                // A fresh timestamped file under temp on external storage receives the camera
                // photo; its folder is created if missing.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                // 如果文件夹不存在则创建
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);
                // Here index is the chooser's parameter (1 camera, 2 gallery), not the upload
                // cursor field. Tag false means environment photos, picked without cropping and
                // compressed to about 1MB with the longer side at most 1928px.
                if (Tag == false) {
                    //选择图片（限制）
                    //压缩1M,最大宽高1080*1928
                    configCompress(takePhoto, true, true, 1024000, 1080, 1928, false, true);
                    //Option可以设置图片编辑等功能,但需要使用原创图片，忽略裁剪
                    configTakePhotoOption(takePhoto, true, false);
                    //false:默认TakePhoto裁剪,true:自定义裁剪
                    getCropOptions(false, 1024, 500, true, false);
                    if (index == 1)
                        takePhoto.onPickFromCapture(imageUri);//相机
                    else if (index == 2)
                        takePhoto.onPickMultiple(limitSizes);//图库
                } else {
                    // Logo mode: initData sets up a square crop and strong compression before
                    // capture or gallery pick with crop.
                    initData();
                    if (index == 1)
                        takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);// 拍照，图片路径为绝对路径
                    else if (index == 2)
                        takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);//相册
                }
            }
        });
    }

    private void initData() {
        // Crop is fixed at 1:1, and compression targets at most 50*1024 bytes and 800px, enabled
        // with a progress bar.
        takePhoto = getTakePhoto();
        cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(false).create();
        compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
        takePhoto.onEnableCompress(compressConfig, true);
    }


    /**
     * 编辑店铺详情
     */
    public void editShops() {
        // Joins tags with "," and no trailing separator: ["a","b","c"] becomes "a,b,c". An empty
        // list gives "".
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (i != list.size() - 1) {
                stringBuffer.append(list.get(i));
                stringBuffer.append(",");
            } else {
                stringBuffer.append(list.get(i));
            }
        }
        String tag = stringBuffer.toString();
        // Joins uploaded image names with ";" in the same way, matching how initShopData splits
        // them.
        StringBuffer stringBufferImag = new StringBuffer();
        for (int i = 0; i < urlImage.size(); i++) {
            if (i != urlImage.size() - 1) {
                stringBufferImag.append(urlImage.get(i));
                stringBufferImag.append(";");
            } else {
                stringBufferImag.append(urlImage.get(i));
            }
        }
        String imgs = stringBufferImag.toString();
        Log.i("520it", "mTvStoreName.toString().trim():" + mTvStoreName.getText().toString().trim());
        // The placeholder text means no hours were chosen, so an empty string is sent.
        String workTime = mTvOpenTime.getText().toString();
        if ("设置营业时间".equals(workTime)) workTime = "";
        if (!TextUtils.isEmpty(storeId)) {
            // Submits the trimmed fields together with the joined tags and images and the logo
            // name; the result arrives in editShopDetailSuccessed or editShopDetailFailed.
            mPresenter.editShopDetail(mTvStoreName.getText().toString().trim(), storeId, tag, imgs, mEdtStoreInstrud.getText().toString().trim(), workTime, mTvPrivince.getText().toString().trim(), mEdttNum.getText().toString().trim(), store_log, mEdtAdress.getText().toString().trim());
        }
    }

    @Override
    protected ShopDetailPresenter createPresenter() {
        return new ShopDetailPresenter();
    }

    @Override
    protected void setCurrentStatusBarColor() {
        //TODO 不加渐变  状态栏去掉
    }

    @Override
    public void onClick(View view) {
        // The base activity's onClick runs first, then the view id picks the action.
        super.onClick(view);
        switch (view.getId()) {
            // Adding a tag is refused once five exist; the popup accepts text of 1 to 5
            // characters.
            case R.id.tv_add:
                //添加标签
                if (list.size() >= 5) {
                    ToastUtils.showShort("只能添加5个关键字");
                    return;
                }
                AddTagPop addTagPop = new AddTagPop(this);
                addTagPop.setOnConfirmListener(new AddTagPop.OnConfirmListener() {
                    @Override
                    public void onConfimr(String text) {
                        if (text.length() > 5 || text.length() <= 0) {
                            Toast.makeText(getApplicationContext(), "字数>0并且<=5", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        list.add(text);
                        updateFlowLayoutData();
                        // The list scrolls back to the top after the popup closes, whether the tag
                        // was confirmed or cancelled.
                        if (mScrollView != null) mScrollView.scrollTo(0, 0);
                    }

                    @Override
                    public void cancle() {
                        if (mScrollView != null) mScrollView.scrollTo(0, 0);
                    }
                });
                addTagPop.showAtLocation(mLltMain, Gravity.CENTER, 0, 0);
                break;
            case R.id.iv_back:
                finish();
                break;
            // Checks run in order, and the first failure shows its toast and stops. The name must
            // be non-empty and at most 12 characters after trimming, so a 13-character name is
            // rejected.
            case R.id.tv_right:
                //完成
                //判断必要参数
                if (TextUtils.isEmpty(mEdtAdress.getText().toString().trim())) {
                    ToastUtils.showShort("地址不能为空");
                    return;
                }

                if (TextUtils.isEmpty(mEdttNum.getText().toString().trim())) {
                    ToastUtils.showShort("电话号码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mEdtStoreInstrud.getText().toString().trim())) {
                    ToastUtils.showShort("商铺介绍不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mEdtAdress.getText().toString().trim())) {
                    ToastUtils.showShort("商铺介绍不能为空");
                    return;
                }
                if(TextUtils.isEmpty(mTvStoreName.getText().toString()) || mTvStoreName.getText().toString().trim().length() > 12){
                    ToastUtils.showShort("店铺名称不合法");
                    return;
                }
                // The submit starts only when StringUtil.isFastClick() returns false. The cursor
                // and collected names are reset so a retry after a failed upload starts again from
                // the first image.
                if (!StringUtil.isFastClick()) {
                    index = 0;
                    urlImage.clear();
                    uploadImages();
                }
                break;
            case R.id.circle_image:
                // Tag true sends the next TakePhoto result to the logo upload, and only one image
                // may be picked.
                Tag = true;
                uploadShowPopWindow(1);
                break;
            case R.id.tv_open_time:
                SelectedTimePop mSelectPop = new SelectedTimePop(this);
                mSelectPop.setOnConfirmListener(new SelectedTimePop.OnConfirmListener() {
                    @Override
                    public void onConfimr(String start, String end) {
                        // Hours are stored as "start-end", for example "09:00-21:00".
                        if (mTvOpenTime != null) mTvOpenTime.setText(start + "-" + end);
                    }

                    @Override
                    public void cancle() {
                    }
                });
                mSelectPop.showAtLocation(mLltMain, Gravity.CENTER, 0, 0);
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The TakePhoto instance is created and given the saved bundle before super.onCreate.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /**
     * 多张图片上传
     */
    public void uploadImages() {
        // Recursive upload loop over mImagsList driven by the index field. With no photos, index 0
        // equals size 0 and the submit happens at once.
        pb_jiazai.setVisibility(View.VISIBLE);
        if (index == mImagsList.size()) {
            //完成
            editShops();
        } else if (index < mImagsList.size()) {
            // Images already on the server add their stored name and move on without a network
            // call; after the last one the cursor is reset and the form is submitted.
            if (mImagsList.get(index).isHasPushed()) {
                String imagePath = mImagsList.get(index).getCompressPath();
                urlImage.add(imagePath);
                index++;
                if (index == mImagsList.size()) {
                    index = 0;
                    //完成
                    editShops();
                } else {
                    //上传下一张
                    uploadImages();
                }
                return;
            }
            // A new local image is sent as a multipart file under "goods_imgs", tagged with this
            // activity.
            final String imagePath = mImagsList.get(index).getCompressPath();
            PostRequest<UploadResultBean> request = (PostRequest<UploadResultBean>) ((PostRequest) ((PostRequest) OkGo.post("http://img.storefront.example/upimgs/goods-up").tag(this)).isMultipart(true)).params("goods_imgs", new File(imagePath));
            request.execute(new DialogCallback<UploadResultBean>(this, UploadResultBean.class) {
                @Override
                public void onSuccess(Response<UploadResultBean> response) {
                    // The cursor advances before the status check. A successful reply appends the
                    // returned name, then either submits, when this was the last image, or uploads
                    // the next one.
                    index++;
                    UploadResultBean body = response.body();
                    if (body != null && body.isStatus()) {
                        if (body != null && body.getData() != null) {
                            UploadResultBean.DataBean data = body.getData();
                            urlImage.add(data.getGoods_imgs());
                        }
                        if (index == mImagsList.size()) {
                            //完成
                            editShops();
                        } else {
                            //上传下一张
                            uploadImages();
                        }
                    } else {
                        // A failed status stops the loop, so editShops is not called and the user
                        // must press "完成" again.
                        pb_jiazai.setVisibility(View.GONE);
                        ToastUtils.showShort("图片上传失败");
                    }
                }

                @Override
                public void onError(Response<UploadResultBean> response) {
                    // A network error also ends the loop, leaving urlImage partly filled until the
                    // next submit clears it.
                    super.onError(response);
                    pb_jiazai.setVisibility(View.GONE);
                    ToastUtils.showShort("图片上传失败");
                }
            });

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto save its own state before the activity's state is saved.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera, gallery and crop results are passed to TakePhoto, which then calls takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the grant result into a permission type and lets PermissionManager resume or drop
        // the stored invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * 获取TakePhoto实例
     *
     * @return
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Binding through TakePhotoInvocationHandler routes each TakePhoto call through
            // invoke() for a permission check first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        //TODO 注意判空处理
          if (Tag) {
              // Logo mode: the single picked image's original path is read and uploaded right
              // away.
              final String headImgUrl = result.getImage().getOriginalPath();
              uploadHode(headImgUrl);

          } else {
              // Photo mode: all returned images are appended to the grid list and shown.
              ArrayList<TImage> images = result.getImages();
              mImagsList.addAll(images);
              mAddAdapter.notifyDataSetChanged();
          }
    }

    @Override
    public void takeFail(TResult result, String msg) {

        Log.i(TAG, "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // When the result is WAIT, the call is held in invokeParam until
        // onRequestPermissionsResult arrives.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 配置TakePhoto的图库裁剪等是否开启
     *
     * @param takePhoto
     * @param isCompress     是否开起压缩
     * @param showProgressBar
     * @param maxSizeByte
     * @param width
     * @param height
     * @param enableRawFile  压缩后是否保存源文件
     * @param compareOwn     是否使用原创压缩工具还是鲁班压缩
     */
    public void configCompress(TakePhoto takePhoto, boolean isCompress, boolean showProgressBar, int maxSizeByte, int width, int height, boolean enableRawFile, boolean compareOwn) {
        // Passing isCompress false turns compression off. Otherwise compareOwn chooses TakePhoto's
        // own compressor, limited by bytes and the longer side, or Luban with separate width and
        // height limits.
        if (!isCompress) takePhoto.onEnableCompress(null, false);
        else {
            CompressConfig config;
            if (compareOwn) {
                // The longer side is the pixel limit: 1080 and 1928 give 1928.
                config = new CompressConfig.Builder()
                        .setMaxSize(maxSizeByte)
                        .setMaxPixel(width >= height ? width : height)
                        .enableReserveRaw(enableRawFile)
                        .create();
            } else {
                LubanOptions option = new LubanOptions.Builder()
                        .setMaxHeight(height)
                        .setMaxWidth(width)
                        .setMaxSize(maxSizeByte)
                        .create();
                config = CompressConfig.ofLuban(option);
                config.enableReserveRaw(enableRawFile);
            }
            takePhoto.onEnableCompress(config, showProgressBar);
        }
    }

    /**
     * 配置TakePhoto的属性：图片是否只能图库,图片是否启用纠正
     *
     * @param takePhoto
     * @param pickOwen  启用自带图,库使用扫描图库，false图库使用系统图库
     * @param isRoate
     */
    public void configTakePhotoOption(TakePhoto takePhoto, boolean pickOwen, boolean isRoate) {
        // Each option is set only when its flag is true; otherwise the builder's defaults stay.
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        if (pickOwen) builder.setWithOwnGallery(true);
        if (isRoate) builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 获取剪切属性配置
     *
     * @param isCrop
     * @param height
     * @param width
     * @param withWonCrop
     * @param WxH
     * @return
     */
    public CropOptions getCropOptions(boolean isCrop, int height, int width, boolean withWonCrop, boolean WxH) {
        // Returns null when no crop is wanted. Otherwise WxH chooses between an aspect ratio from
        // width and height and an exact output size.
        if (!isCrop) return null;
        else {
            CropOptions.Builder builder = new CropOptions.Builder();
            if (WxH) builder.setAspectX(width).setAspectY(height);
            else builder.setOutputX(width).setOutputY(height);
            builder.setWithOwnCrop(withWonCrop);
            return builder.create();
        }

    }

    @Override
    public void getShopDetail(ShopDetailBean.DataBean data) {
        // The progress bar is hidden in every case, but the fields are filled only when data
        // arrived.
        pb_jiazai.setVisibility(View.GONE);
        if (data != null) {
            dataBean = data;
            initShopData();
        }
    }

    @Override
    public void getShopDetailFailed(String error) {
        ToastUtils.showLong(error);
        pb_jiazai.setVisibility(View.GONE);
    }

    @Override
    public void editShopDetailSuccessed(String msg) {
        // After a successful save this screen closes and the shop detail screen is opened.
        pb_jiazai.setVisibility(View.GONE);
        ToastUtils.showShort("商铺详情已保存");
        finish();
        //跳转店铺详情
        Intent intent = new Intent();
        intent.setClass(this, ShopDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void editShopDetailFailed(String msg) {
        pb_jiazai.setVisibility(View.GONE);
        ToastUtils.showShort(msg);
    }

    public void uploadHode(final String headImgUrl) {
            // The request is signed with the logged-in member id and a Unix timestamp in seconds.
            String member_id = SharedPreferenceUtil.getInstance(BaseApplication.getContext().getApplicationContext()).getString("login_uid","");
            long timetamp = System.currentTimeMillis()/1000;
            Log.i("520it", "时间戳是：" + timetamp);
            String mImageToBase64 = imageToBase64(headImgUrl);
            String key;
            // The key is built from "member_id=<id>&timestamp=<seconds>", for example
            // "member_id=7&timestamp=1234", and then hashed with Md5Helper.md5Capital.
            String str1="member_id=" + member_id;
            String str2="&timestamp=" + timetamp;
            key = str1 + str2;
            key = Md5Helper.md5Capital(key);
            // The whole image goes as Base64 text in the "img" form field, not as a multipart
            // file.
            PostRequest<ImgUpload> postRequest = OkGo.<ImgUpload>post("http://img.storefront.example/up-load/comment-img").
                    params("img",mImageToBase64).
                    params("member_id", member_id).
                    params("timestamp", timetamp).
                    params("key", key);
            postRequest.execute(new JsonCallback<ImgUpload>(ImgUpload.class) {
                @Override
                public void onSuccess(Response<ImgUpload> response) {
                    // Only a successful status with a non-empty file name sets store_log and shows
                    // the local image in the logo view; other replies show the server message or a
                    // generic failure toast.
                    if (response != null) {
                        ImgUpload mBody = response.body();
                        if (mBody != null) {
                            if (mBody.isStatus()) {
                                if (mBody.getData() != null) {
                                    if(!TextUtils.isEmpty(mBody.getData().getFile())) {
                                        store_log = mBody.getData().getFile();
                                        Glide.with(AddShopActivity.this).load(headImgUrl).error(R.mipmap.ic_dianpu).into(mCircleImagView);
                                    }else{
                                        Toast.makeText(AddShopActivity.this, mBody.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(AddShopActivity.this, mBody.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(AddShopActivity.this, mBody.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(AddShopActivity.this, "图片上传到服务器失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                @Override
                public void  onError(Response<ImgUpload> response) {
                    super.onError(response);
                    Toast.makeText(AddShopActivity.this, "图片上传到服务器失败", Toast.LENGTH_SHORT).show();
                }
            });
    }
    /**
     * Reads the whole file into one buffer sized by available() and encodes it with
     * Base64.DEFAULT. It returns null for an empty path or when an IOException occurs, and the
     * stream is closed in every case.
     */
    public static String imageToBase64(String path){
        if(TextUtils.isEmpty(path)){
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        try{
            is = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //写入数组
            is.read(data);
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data,Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if(null !=is ){
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
