/*
 * Shows the signed-in member's name, phone and round avatar from shared preferences, and lets the
 * member replace the avatar. Tapping the avatar row opens UploadImagePopup, whose callback points
 * TakePhoto at a new temp JPEG and starts camera or gallery capture with cropping; the base class
 * then reports the result through takeSuccess. takeSuccess previews the image and, when online,
 * initdate uploads the compressed file with a signed member id and timestamp. On a successful
 * reply the new avatar is shown and saved under the same preference key that initializeOperation
 * reads, so it is there on the next visit.
 */
package com.renvitra.shop.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.lzy.okgo.model.Progress;
import com.renvitra.base.BaseApplication;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.HeadPortraitBean;
import com.renvitra.shop.okgo.FileUploadCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.DesUtil;
import com.renvitra.utils.EaseCommonUtils;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.utils.StringUtil;
import com.renvitra.utils.TimeUtil;
import com.renvitra.view.BaseUploadImageActivity;
import com.renvitra.view.GlideCircleTransform;
import com.renvitra.view.UploadImagePopup;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UserMessageActivity extends BaseUploadImageActivity {

    private RelativeLayout headPortrait;
    private ImageView ivBack;
    private LinearLayout mLltMain;
    private TextView tvTitle;
    private TextView userName;
    private ImageView imageview;
    private TextView usernumber;
    private UploadImagePopup uploadImagePopup;
    /**
     * Capture target created in onUpHead and read again in takeSuccess for the preview; it stays
     * null until onUpHead first runs.
     */
    private File file;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_message;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        headPortrait = (RelativeLayout) findView(R.id.rl_user_head_portrait);
        ivBack = (ImageView) findView(R.id.iv_back);
        tvTitle = (TextView) findView(R.id.tv_title);
        mLltMain = (LinearLayout) findView(R.id.llt_main);
        userName = (TextView) findView(R.id.tv_user_name);
        usernumber = (TextView) findView(R.id.tv_user_number);
        imageview = (ImageView) findView(R.id.image_head_portrait);
    }

    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black_text)
                .init();
    }

    @Override
    public void initializeOperation() {
        tvTitle.setText("FF个人信息");
        // Name and phone come from login-time preference keys; an empty stored value leaves the
        // layout's own text in place instead of blanking it.
        String userSname = SharedPreferenceUtil.getInstance(BaseApplication.getContext().getApplicationContext()).getString("login_usersname", "");
        String username = SharedPreferenceUtil.getInstance(BaseApplication.getContext().getApplicationContext()).getString("login_user_phone", "");
        if (!StringUtil.isEmpty(userSname)){
            userName.setText(userSname);
        }

        if (!StringUtil.isEmpty(username)){
            usernumber.setText(username);
        }

        String imgaer=SharedPreferenceUtil.getInstance(BaseApplication.getContext().getApplicationContext()).getString("login_user_imager", "");
        if (!StringUtil.isEmpty(imgaer)) {
            // A stored value containing "http" is used as a full URL; anything else is treated as
            // a path on the image host, so "a/b.jpg" becomes the host prefix followed by
            // "a/b.jpg". The image is cropped to a circle, with ic_default shown while it loads.
            Glide.with(this).load(imgaer.contains("http") ? imgaer : "http://img.storefront.example/" + imgaer).transform(new GlideCircleTransform(this)).placeholder(R.mipmap.ic_default).transform(new GlideCircleTransform(this)).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageview);
        }
    }

    @Override
    public void setComponentListener() {
        headPortrait.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_user_head_portrait:
                // A new popup is built on every tap and shown centred over the main layout.
                uploadImagePopup = new UploadImagePopup(this);
                uploadImagePopup.showAtLocation(mLltMain, Gravity.CENTER, 0, 0);
                uploadImagePopup.setOnUpHeadListener(new UploadImagePopup.OnUpHeadListener() {
                    @Override
                    public void onUpHead(int code) {
                        // Each pick gets a fresh file named by the current millisecond under temp
                        // in external storage, and the folder is created first if missing because
                        // the capture writes into it.
                        file = new File(Environment.getExternalStorageDirectory(),
                                "/temp/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        Uri imageUri = Uri.fromFile(file);
                        // Compression and TakePhoto options are applied again before every pick,
                        // so each capture uses them; 100 * 1024 evaluates to 102400.
                        configCompress(takePhoto, true, true, 100 * 1024, 800, 800, false,true);
                        configTakePhotoOption(takePhoto, true, true);
                        CropOptions cropOptions = getCropOptions(true, 1024, 500, true, false);
                        // Code 1 takes a photo and code 2 picks from the gallery, both with
                        // cropping; any other code leaves TakePhoto configured but starts nothing.
                        if (code == 1) {
                            takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                        } else if (code == 2) {//从相册选取
                            takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only the first result is used, and its compressed path is what gets uploaded; the
        // preview below loads the capture target file instead.
        String ImagePath=result.getImages().get(0).getCompressPath();
        Log.i("------>", "takeSuccess: ------>"+ImagePath);
        Glide.with(this).load(file).asBitmap().into(imageview);
        // When offline, the member sees a network error toast and nothing is uploaded, although
        // the local preview has already changed.
        if (!EaseCommonUtils.isNetWorkConnected(getApplicationContext())) {
            ToastUtils.showShort(getString(R.string.error_net_work_hint));
        } else {
            initdate(ImagePath);
        }
    }

    private void initdate(String imagePath) {
        String time= TimeUtil.getTime();
        // If no member id was stored, an empty id is signed and sent.
        String useid=SharedPreferenceUtil.getInstance(BaseApplication.getContext().getApplicationContext()).getString("login_uid", "");
        // The signature input joins the member id and timestamp in a fixed order, e.g. id 42 and
        // time T give "member_id=42&timestamp=T". Its digest is uppercased and sent as key beside
        // those same two values, so all three must come from the same id and time.
        String Md5="member_id="+useid+"&timestamp="+time;
        String key= DesUtil.getMd5Value(Md5);
        String su=key.toUpperCase();//转为大写
        Map<String,String> hashMap= new HashMap<>();
        hashMap.put("member_id",useid);
        hashMap.put("timestamp",time);
        hashMap.put("key",su);
        OkHttpGoUtil.getInstance().postUploadPictureAndTransmitParameter(this, "http://img.storefront.example/upimgs/avatar-ups", new File(imagePath), hashMap,this, HeadPortraitBean.class, new FileUploadCallBack<HeadPortraitBean>() {
            @Override
            public void onResponse(HeadPortraitBean response) {
                // A null response is ignored without any message.
                if (response!=null){
                    if (response.isStatus()){
                        ToastUtils.showShort(response.getMsg());
                       // The returned avatar goes through the same http-prefix rule as in
                       // initializeOperation.
                       Glide.with(UserMessageActivity.this).load(response.getData().getMember_avatar().contains("http")?response.getData().getMember_avatar():"http://img.storefront.example/"+response.getData().getMember_avatar()).transform(new GlideCircleTransform(UserMessageActivity.this)).placeholder(R.mipmap.ic_default).transform(new GlideCircleTransform(UserMessageActivity.this)).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageview);
                       String member_avatar = response.getData().getMember_avatar();
                        if (!StringUtil.isEmpty(member_avatar)) {
                            // Saving under login_user_imager makes the new avatar appear the next
                            // time this screen opens; an empty value keeps the old one stored.
                            SharedPreferenceUtil.getInstance(getApplicationContext()).putString("login_user_imager", member_avatar);
                        }
                    }else {
                        ToastUtils.showShort(response.getMsg());
                    }
                }
            }

            @Override
            public void onErrorResponse(String url) {
                // Transport errors and empty replies both end in the same upload-failed toast.
                ToastUtils.showShort("上传失败");
            }

            @Override
            public void onResponseNull(String url) {
                ToastUtils.showShort("上传失败");
            }

            @Override
            public void fileUploadProgress(Progress progress) {

            }
        });



    }
}
