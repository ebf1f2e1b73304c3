/*
 * Lets the user add a new goods item or edit an existing one, with a single product photo, then
 * submits it for review. An image is picked by camera or gallery through TakePhoto, with crop and
 * compression, and placed in mImagsList. On submit the fields are validated, each picked image is
 * uploaded in turn with an OkGo multipart POST, and the returned paths are collected in urlImage.
 * The first path is then passed to the presenter's addGoods or editGoods. The presenter answers
 * through the IAddGoodsView callbacks, which close the loading dialog and post EditGoodListEvent
 * refreshes. index and urlImage must be reset before each upload chain starts.
 */
package com.renvitra.newshop.shops.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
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
import com.renvitra.base.BaseApplication;
import com.renvitra.base.RequestBaseActivity;
import com.renvitra.newshop.shops.model.Event.EditGoodListEvent;
import com.renvitra.newshop.shops.model.bean.GoodsListBeans;
import com.renvitra.newshop.shops.persenter.AddGoodssPresenter;
import com.renvitra.newshop.shops.view.IAddGoodsView;
import com.renvitra.shop.R;
import com.renvitra.shop.adapter.AddImageAdapter2;
import com.renvitra.shop.bean.UploadResultBean;
import com.renvitra.shop.chat.pop.AddGoodsPopup;
import com.renvitra.shop.firends.UploadImagePopup2;
import com.renvitra.shop.okgo.DialogCallback;
import com.renvitra.shop.okgo.PromptDialog;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.view.BaseUploadImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the TakePhoto result listener, as the InvokeListener that checks permissions before each
 * TakePhoto call, and as the view that receives the presenter's add and edit results.
 */
public class AddGoosActivity extends RequestBaseActivity<IAddGoodsView, AddGoodssPresenter> implements TakePhoto.TakeResultListener, InvokeListener, IAddGoodsView {


    private static final String TAG = BaseUploadImageActivity.class.getName();
    /**
     * Kept only while a permission request is pending, so onRequestPermissionsResult can resume
     * the TakePhoto call that asked for it.
     */
    public InvokeParam invokeParam;
    /**
     * Created lazily by getTakePhoto; uploadShowPopWindow reads this field directly, so onCreate
     * must have set it first.
     */
    public TakePhoto takePhoto;
    public int heightOffset = 10;
    private UploadImagePopup2 uploadImagePopup;
    private TextView mTvCancle;
    private ImageView mIvShop;
    private ImageView mIvDelete;
    private ImageView mIvAddImage;
    private TextView mTvGoodsName;
    private EditText mEdtGoodsName;
    private TextView mTvGoodsPrice;
    private EditText mEdtGoodsPrice;
    private TextView mTvGoodsUnit;
    private EditText mEdtGoodsUnit;
    private TextView mTvGoodsCount;
    private EditText mEdtGoodsCount;
    private TextView mTvGoodsPic;
    private TextView mTvAdd;
    private TextView mTvRight;
    private TextView mTvRight2;
    private LinearLayout mLltMain;
    private LinearLayout mlltMain;
    private TextView mTvTitle;
    private AddImageAdapter2 mAddAdapter;
    private int limitSize = 1;
    private RecyclerView mRecycleView;
    /**
     * Images from the last successful pick; takeSuccess replaces its contents, so it holds only
     * the latest pick.
     */
    ArrayList<TImage> mImagsList;
    private AddGoodsPopup mAddGoodsPop;
    /**
     * Server paths returned by each upload, in upload order; only the first entry is sent to the
     * presenter.
     */
    private List<String> urlImage;
    /**
     * Position in mImagsList of the next image to upload; reset to 0 on each submit and advanced
     * in onSuccess.
     */
    private int index = 0;
    private GoodsListBeans.DataBean.GoodsListBean bean;
    /**
     * 0 means add mode; any other value from the "type" extra means edit mode with a passed-in
     * bean.
     */
    private int type = 0;
    /**
     * Server image path of the goods being edited. It is emptied when the photo is deleted or
     * replaced, which tells the submit step that a new upload is needed.
     */
    private String strImag;
    private PromptDialog mPromptDialog;

    @Override
    public int getLayoutResId() {
        // Turns off the base immersion bar setup, since initializeComponent configures
        // ImmersionBar itself with its own color.
        setImmersionBarEnable(false);
        return R.layout.activity_add_goods;
    }

    /**
     * 特殊字符过滤
     */
    public String stringFilter(String str) throws PatternSyntaxException {
        // 只允许字母和汉字
        String regEx = "[^a-zA-Z\u4E00-\u9FA5]";
        // Removes every character that is not a Latin letter or a CJK ideograph, then trims; for
        // example "kg 1个" becomes "kg个", because the space and the digit are dropped.
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarColor("#4e8ce9")
                .fitsSystemWindows(true).init();
        mPromptDialog = new PromptDialog(this);//加载框提示
        mTvCancle = (TextView) findViewById(R.id.tv_cancle);
        mTvCancle.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        // Missing extra defaults to 0, so a plain launch opens the add screen.
        type = getIntent().getIntExtra("type", 0);
        mLltMain = (LinearLayout) findViewById(R.id.llt_main);
        mIvShop = (ImageView) findViewById(R.id.iv_shop);
        mIvDelete = (ImageView) findViewById(R.id.iv_delete);
        mIvDelete.setOnClickListener(this);
        mIvAddImage = (ImageView) findViewById(R.id.iv_add);
        mIvAddImage.setOnClickListener(this);
        mTvGoodsName = (TextView) findViewById(R.id.tv_goods_name);
        mEdtGoodsName = (EditText) findViewById(R.id.edt_goods_name);
        mTvGoodsPrice = (TextView) findViewById(R.id.tv_goods_price);
        mEdtGoodsPrice = (EditText) findViewById(R.id.edt_goods_price);
        mTvGoodsUnit = (TextView) findViewById(R.id.tv_goods_unit);
        mEdtGoodsUnit = (EditText) findViewById(R.id.edt_goods_unit);
        mTvGoodsCount = (TextView) findViewById(R.id.tv_goods_count);
        mEdtGoodsCount = (EditText) findViewById(R.id.edt_goods_count);
        mTvGoodsPic = (TextView) findViewById(R.id.tv_goods_pic);
        mTvAdd = (TextView) findViewById(R.id.tv_add);
        mLltMain = (LinearLayout) findViewById(R.id.llt_main);
        mlltMain = (LinearLayout) findViewById(R.id.llt_main);
        findViewById(R.id.tv_add).setOnClickListener(this);
        findViewById(R.id.tv_cancle).setOnClickListener(this);
        mImagsList = new ArrayList<>();
        if (type == 0) {
            mTvTitle.setText("添加商品");
            mTvAdd.setText("提交审核");
        } else {
            mTvTitle.setText("编辑商品");
            mTvAdd.setText("提交审核");
            // In edit mode the goods comes in as a Serializable extra; if it is null the form
            // stays empty but the screen still acts as an editor.
            bean = (GoodsListBeans.DataBean.GoodsListBean) getIntent().getSerializableExtra("bean");
            if (bean != null) {
                mEdtGoodsName.setText(TextUtils.isEmpty(bean.getGoods_title()) ? "" : bean.getGoods_title() + "");
                mEdtGoodsPrice.setText(bean.getGoods_price() + "");
                mEdtGoodsUnit.setText(bean.getUnit());
                mEdtGoodsCount.setText(bean.getGoods_num());
                mIvAddImage.setVisibility(View.GONE);
                mIvShop.setVisibility(View.VISIBLE);
                // Picks the image source: empty path loads an empty string, a path starting with
                // "http" is used as is, and any other path is prefixed with the fixed image host.
                Glide.with(this).load(TextUtils.isEmpty(bean.getGoods_image()) ? ""
                        : bean.getGoods_image().startsWith("http") ? bean.getGoods_image()
                        : "http://img.shop.example/" + bean.getGoods_image()).into(mIvShop);
                // Remembering the existing server path lets an edit be submitted without uploading
                // a new photo.
                strImag = bean.getGoods_image();
                mIvDelete.setVisibility(View.VISIBLE);

            }
        }
        mEdtGoodsUnit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field, not just the changed span, so pasted text is filtered
                // too.
                String text = mEdtGoodsUnit.getText().toString();
                String text2 = stringFilter(text.toString());
                // setText fires this watcher again, but the second pass sees already filtered
                // text, so the equality check stops the repeat; setSelection then moves the cursor
                // back to the end.
                if (!text.equals(text2)) {
                    mEdtGoodsUnit.setText(text2);
                    mEdtGoodsUnit.setSelection(text2.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 弹窗
     */
    public void uploadShowPopWindow() {
        uploadImagePopup = new UploadImagePopup2(this);
        uploadImagePopup.showAtLocation(mLltMain, Gravity.CENTER, 0, 0);
        uploadImagePopup.setOnUpHeadListener(new UploadImagePopup2.OnUpHeadListener() {
            @Override
            public void onUpHead(int index) {
                // Target file for the picked photo, named by the current time in milliseconds
                // under a temp folder in external storage; the folder is created if missing.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" +
                        System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                Uri imageUri = Uri.fromFile(file);
                // Enables Luban compression, because the last flag is false: max size 200 * 1024 =
                // 204800 bytes, max width 51200, max height 30000, and the raw file is not kept.
                configCompress(takePhoto, true, true, 200 * 1024, 50 * 1024, 30000, false, false);
                configTakePhotoOption(takePhoto, true, true);
                // Crop by ratio with the library's own crop tool: aspect X is 16000 and aspect Y
                // is 10000, which is a 16:10 frame.
                CropOptions cropOptions = getCropOptions(true, 10000, 16000, true, true);
                // This index is the popup's choice and shadows the upload counter field: 1 opens
                // the camera, 2 opens the gallery, and any other value only applies the settings.
                if (index == 1) {
                    takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                } else if (index == 2) {
                    takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
                }
            }
        });
    }

    @Override
    protected AddGoodssPresenter createPresenter() {
        return new AddGoodssPresenter();
    }

    @Override
    protected void setCurrentStatusBarColor() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_add:
                uploadShowPopWindow();
                break;
            case R.id.iv_delete:
                // Hides the preview and shows the add button again; clearing both the picked list
                // and strImag forces the next submit to ask for a new image.
                mIvShop.setVisibility(View.INVISIBLE);
                mIvDelete.setVisibility(View.GONE);
                mIvAddImage.setVisibility(View.VISIBLE);
                mImagsList.clear();
                strImag = "";
                break;
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_add: {//提交审核
                // Add mode needs name, price, unit and a picked image before anything is sent;
                // each failed check shows a toast and breaks out of the switch.
                if (type == 0) {//添加
                    index = 0;
                    urlImage = new ArrayList<>();
                    if (TextUtils.isEmpty(mEdtGoodsName.getText().toString().trim())) {
                        ToastUtils.showShort("商品名称不能为空");
                        break;
                    }
                    if (TextUtils.isEmpty(mEdtGoodsPrice.getText().toString().trim())) {
                        ToastUtils.showShort("商品价格不能为空");
                        break;
                    }
                    if (TextUtils.isEmpty(mEdtGoodsUnit.getText().toString().trim())) {
                        ToastUtils.showShort("商品单位不能为空");
                        break;
                    }
                    // Only add mode enforces this limit; it counts characters of the already
                    // filtered unit text, so "千克" passes and "千克装" fails.
                    if (mEdtGoodsUnit.getText().toString().length() > 2) {
                        ToastUtils.showShort("商品单位最多只能两个字");
                        break;
                    }
                    if (mImagsList == null || mImagsList.size() <= 0) {
                        ToastUtils.showShort("请添加商品图片");
                        break;
                    }
                    // Shows the loading dialog before the upload chain; the dialog is closed by
                    // the upload error path or by the presenter callbacks.
                    mPromptDialog.showLoading(R.mipmap.icon_load, "正在提交");
                    uploadImages(false);
                } else {//编辑
                    // Edit mode checks name, price and unit but not the unit length, and always
                    // asks for confirmation in a popup before sending.
                    index = 0;
                    urlImage = new ArrayList<>();
                    if (TextUtils.isEmpty(mEdtGoodsName.getText().toString().trim())) {
                        ToastUtils.showShort("商品名称不能为空");
                        break;
                    }
                    if (TextUtils.isEmpty(mEdtGoodsPrice.getText().toString().trim())) {
                        ToastUtils.showShort("商品价格不能为空");
                        break;
                    }
                    if (TextUtils.isEmpty(mEdtGoodsUnit.getText().toString().trim())) {
                        ToastUtils.showShort("商品单位不能为空");
                        break;
                    }
                    // No server image is left, so a newly picked image must be uploaded first;
                    // cancelling the popup closes the screen.
                    if (TextUtils.isEmpty(strImag)) {
                        if (mImagsList == null || mImagsList.size() <= 0) {
                            ToastUtils.showShort("请添加商品图片");
                            break;
                        }
                        mAddGoodsPop = new AddGoodsPopup(AddGoosActivity.this);
                        mAddGoodsPop.showAtLocation(mLltMain, Gravity.CENTER, 0, 0);
                        mAddGoodsPop.setMessageData("取消", "确认上架", "上架商品审核通过后可在线查看");
                        mAddGoodsPop.setOnConfirmListener(new AddGoodsPopup.OnConfirmListener() {
                            @Override
                            public void onConfimr() {
                                if (mPromptDialog != null) {
                                    mPromptDialog.showLoading(R.mipmap.icon_load, "正在提交");
                                    uploadImages(true);
                                }
                            }

                            @Override
                            public void cancle() {
                                finish();
                            }
                        });
                        break;
                    }
                    // The existing image is kept, so confirmation goes straight to editGoods
                    // without an upload.
                    mAddGoodsPop = new AddGoodsPopup(AddGoosActivity.this);
                    mAddGoodsPop.showAtLocation(mLltMain, Gravity.CENTER, 0, 0);
                    mAddGoodsPop.setMessageData("取消", "确认上架", "上架商品审核通过后可在线查看");
                    mAddGoodsPop.setOnConfirmListener(new AddGoodsPopup.OnConfirmListener() {
                        @Override
                        public void onConfimr() {
                            // An empty image string is passed here, and addGoods forwards it as ""
                            // to editGoods.
                            addGoods(true, "");
                        }

                        @Override
                        public void cancle() {
                            finish();
                        }
                    });
                }
                break;
            }
            case R.id.iv_back: {
                finish();
                break;
            }
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Creates the TakePhoto instance and restores its saved state before the Activity itself
        // is created, so takePhoto is set before any click can use it.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);

    }

    /**
     * 图片上传
     */
    public void uploadImages(final boolean isEdit) {
        String user_phone = SharedPreferenceUtil.getInstance(BaseApplication.getContext().getApplicationContext()).getString("login_user_phone", "");
        if (index > mImagsList.size() - 1) {//判断图片是否上传完
        }

        // Uploads only the image at the current index; the next one is started from onSuccess, so
        // uploads run one after another, never in parallel.
        final String imagpath = mImagsList.get(index).getCompressPath();
        OkGo.<UploadResultBean>post("http://img.shop.example/upimgs/goods-up").tag(this)
                .isMultipart(true)
                .params("goods_imgs", new File(imagpath))
                .execute(new DialogCallback<UploadResultBean>(AddGoosActivity.this, UploadResultBean.class) {
                    @Override
                    public void onSuccess(Response<UploadResultBean> response) {
                        // Advanced before any check, so an empty response body still counts as one
                        // finished image.
                        index++;
                        UploadResultBean body = response.body();
                        if (body != null) {
                            if (body.getData() != null) {
                                UploadResultBean.DataBean data = body.getData();
                                String goods_imgs = data.getGoods_imgs();
                                urlImage.add(goods_imgs);
                            }
                        }
                        // Example with one picked image: index goes from 0 to 1, which equals the
                        // size; if no path came back the dialog closes with a failure toast,
                        // otherwise the first path goes to addGoods.
                        if (index == mImagsList.size() && urlImage.isEmpty()) {
                            if (mPromptDialog != null) {
                                mPromptDialog.dismiss();
                            }
                            ToastUtils.showShort("图片上传失败");
                        } else if (index == mImagsList.size()) {
                            ToastUtils.showShort("图片上传成功");
                            addGoods(isEdit, urlImage.get(0));
                        } else {
                            // More images remain, so the same method uploads the next index, still
                            // carrying the isEdit flag.
                            uploadImages(isEdit);

                        }

                    }

                    @Override
                    public void onError(Response<UploadResultBean> response) {
                        // A failed upload stops the chain: index is not advanced and no later
                        // image is sent.
                        super.onError(response);
                        if (mPromptDialog != null) {
                            mPromptDialog.dismiss();
                        }
                        ToastUtils.showShort("图片上传失败");
                    }
                });
    }

    /**
     * 请求接口
     */
    public void addGoods(boolean isEdit, String image) {
        // Reads the stored login identity from shared preferences; missing keys become empty
        // strings.
        String login_uid = SharedPreferenceUtil.getInstance(getApplicationContext()).getString("login_uid", "");
        String login_user_phone = SharedPreferenceUtil.getInstance(getApplicationContext()).getString("login_user_username", "");
        String login_sid = SharedPreferenceUtil.getInstance(getApplicationContext()).getString("login_user_sid", "");
        String login_user_sname = SharedPreferenceUtil.getInstance(getApplicationContext()).getString("login_usersname", "");
        // The add request takes its image from urlImage.get(0) and not from the image parameter,
        // so it relies on a finished upload chain.
        if (!isEdit) {
            mPresenter.addGoods(login_uid, login_user_phone, login_sid, login_user_sname,
                    mEdtGoodsName.getText().toString().trim(), mEdtGoodsPrice.getText().toString().trim(),
                    mEdtGoodsUnit.getText().toString().trim(), TextUtils.isEmpty(mEdtGoodsCount.getText().toString()) ? "" : mEdtGoodsCount.getText().toString(),
                    urlImage.get(0));
            return;
        }
        // The edit request is keyed by the bean's goods id, so bean must be non-null on this path;
        // the image parameter is sent, with empty meaning no new image.
        mPresenter.editGoods(bean.getGoods_id(), mEdtGoodsName.getText().toString().trim(), mEdtGoodsPrice.getText().toString().trim(),
                mEdtGoodsUnit.getText().toString().trim(), TextUtils.isEmpty(mEdtGoodsCount.getText().toString()) ? "" : mEdtGoodsCount.getText().toString(),
                TextUtils.isEmpty(image) ? "" : image, "", "");


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // TakePhoto must see the camera and gallery results to deliver takeSuccess, takeFail or
        // takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, intent);
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the raw grant result into a permission type; handlePermissionsResult then uses the
        // saved invokeParam to continue the original TakePhoto call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wraps TakePhotoImpl in a proxy bound to this listener, so each TakePhoto method
            // first passes through invoke for a permission check.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Replaces any earlier pick with the new result and clears strImag, so an edit submit will
        // upload the new image rather than keep the old one.
        ArrayList<TImage> images2 = result.getImages();
        strImag = "";
        mImagsList.clear();
        mImagsList.addAll(images2);
        final String compressPath = images2.get(0).getCompressPath();

        // The preview is updated on the UI thread, showing the compressed file of the first image.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mIvShop.setVisibility(View.VISIBLE);
                mIvDelete.setVisibility(View.VISIBLE);
                mIvAddImage.setVisibility(View.GONE);
                Glide.with(AddGoosActivity.this).load(compressPath).into(mIvShop);
            }
        });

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
        // If the permission is still being requested, invokeParam is stored so the call can be
        // replayed once the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }


    /**
     * 是否压缩
     *
     * @param isCompress
     * @param showProgressBar  压缩时显示进度对话框
     * @param maxSizeByte      图片最大大小 单位 byte
     * @param width            压缩图片宽度
     * @param height           压缩图片高度
     * @param enableRawFile    是否保留原图
     * @param enableLubanOwner true使用自带压缩，false使用鲁班压缩
     */
    public void configCompress(TakePhoto takePhoto, boolean isCompress, boolean showProgressBar, int maxSizeByte, int width, int height,
                               boolean enableRawFile, boolean enableLubanOwner) {
        // Without compression, TakePhoto is told to skip it and no config is built.
        if (!isCompress) {
            takePhoto.onEnableCompress(null, false);
            return;
        }
        CompressConfig config;
        // true uses TakePhoto's own compressor, limited to the larger of width and height as max
        // pixels; false builds Luban options with separate width, height and size limits.
        if (enableLubanOwner) {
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

    /**
     * @param uOwnGallery true 用自己写的图库
     * @param uCorrectImage 是否纠正拍照的照片
     */
    public void configTakePhotoOption(TakePhoto takePhoto, boolean uOwnGallery, boolean uCorrectImage) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Each option is set only when its flag is true; otherwise the builder's defaults apply.
        if (uOwnGallery){
            builder.setWithOwnGallery(true);
        }
        if (uCorrectImage){
            builder.setCorrectImage(true);
        }
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     *
     * @param uOwnCrop  是否裁切，false 返回null
     * @param mAspect   纵向比例或输出高度
     * @param mOutPut   横向比例或输出宽度
     * @param withWonCrop   true 使用自带裁切工具 false 使用第三方裁切工具
     * @param uAspect  true 按比例裁切  false 按尺寸裁切
     */
    public CropOptions getCropOptions(boolean uOwnCrop, int mAspect,int mOutPut,boolean withWonCrop,boolean uAspect) {
        if (!uOwnCrop) {
            return null;
        }
        CropOptions.Builder builder = new CropOptions.Builder();
        // Ratio mode passes mOutPut as X and mAspect as Y; size mode uses the same pair as output
        // width and height in pixels.
        if (uAspect) {
            builder.setAspectX(mOutPut).setAspectY(mAspect);
        } else {
            builder.setOutputX(mOutPut).setOutputY(mAspect);
        }
        builder.setWithOwnCrop(withWonCrop);
        return builder.create();
    }
    @Override
    public void loadSuccessed(String message) {
        if (mPromptDialog != null) {
            mPromptDialog.dismiss();
        }
        // After a successful add, confirming opens a fresh add screen with no extras, so it starts
        // in add mode, and closes this one; cancelling just closes this screen.
        mAddGoodsPop = new AddGoodsPopup(AddGoosActivity.this);
        mAddGoodsPop.showAtLocation(mLltMain, Gravity.CENTER, 0, 0);
        mAddGoodsPop.setOnConfirmListener(new AddGoodsPopup.OnConfirmListener() {
            @Override
            public void onConfimr() {
                Intent intent = new Intent();
                intent.setClass(AddGoosActivity.this, AddGoosActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void cancle() {
                finish();
            }
        });
        // Refresh type 1 is posted so that subscribers can reload the goods list.
        EditGoodListEvent editGoodListEvent = new EditGoodListEvent();
        editGoodListEvent.setRefreshType(1);
        EventBus.getDefault().post(editGoodListEvent);
        ToastUtils.showShort("添加商品成功");
    }

    @Override
    public void loadFaied(String message) {
        if (mPromptDialog != null) {
            mPromptDialog.dismiss();
        }
        ToastUtils.showShort("添加失败");
    }

    @Override
    public void editSuccessed(String message) {
        if (mPromptDialog != null) {
            mPromptDialog.dismiss();
        }
        // An edit posts two refresh events, type 1 and then type 2, before the screen closes.
        EditGoodListEvent editGoodListEvent = new EditGoodListEvent();
        editGoodListEvent.setRefreshType(1);
        EventBus.getDefault().post(editGoodListEvent);
        EditGoodListEvent editGoodListEvent2 = new EditGoodListEvent();
        editGoodListEvent2.setRefreshType(2);
        EventBus.getDefault().post(editGoodListEvent2);
        ToastUtils.showShort("上架商品已提交审核");
        finish();
    }

    @Override
    public void editFailed(String message) {
        if (mPromptDialog != null) {
            mPromptDialog.dismiss();
        }
        // Unlike loadFaied, which shows a fixed text, the edit failure shows the message from the
        // presenter.
        ToastUtils.showShort(message);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch down, hides the soft keyboard when an EditText has focus and the touch
        // lands outside it, then lets normal dispatch continue.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent( ev );
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent( ev )) {
            return true;
        }
        // Other actions go to the window first and fall back to onTouchEvent, the same order the
        // default Activity dispatch uses.
        return onTouchEvent( ev );
    }

    public  boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only for a focused EditText touched outside its on-screen bounds; a null or
        // non-EditText focus returns false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Strict comparisons mean a touch exactly on the border counts as outside; example: a
            // 400x60 field at (20, 300) keeps the keyboard for (100, 330) and hides it for (100,
            // 500).
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
