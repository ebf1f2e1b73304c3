/*
 * Wires the TakePhoto library into an activity's lifecycle and permission flow. Creation, saved
 * state and activity results are forwarded to one lazily built TakePhoto. That TakePhoto is bound
 * through TakePhotoInvocationHandler with this activity as InvokeListener, so permission checks
 * are answered in invoke. A WAIT result keeps the InvokeParam until onRequestPermissionsResult
 * hands it to PermissionManager. Photo results come back through takeSuccess, takeFail and
 * takeCancel, which only log here and are overridden by subclasses. The config helpers set
 * compression, options and cropping on a TakePhoto instance.
 */
package com.renvitra.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.shop.R;

/**
 * 带拍照/选图的基础Activity：子类用takePhoto取图，在takeSuccess里拿结果
 */
public abstract class BaseUploadImageActivity extends SuperBaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    private static final String TAG = BaseUploadImageActivity.class.getName();

    public TakePhoto takePhoto;
    /**
     * Set only by invoke while permissions are pending, and read back in
     * onRequestPermissionsResult to resume the photo call.
     */
    public InvokeParam invokeParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Before super.onCreate, so takePhoto is set when the subclass hooks run.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Forwarded so TakePhoto can restore its state through onCreate(savedInstanceState) after
        // the activity is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first. A subclass that overrides this must call super, or
        // camera and gallery results never reach takeSuccess.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Uses the InvokeParam stored by invoke, which is null if no request was waiting.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created once, with this activity as context, result listener and InvokeListener. The
            // same instance then serves creation, state saving and results.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        Log.i(TAG, "takeSuccess");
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
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a pending request is remembered; other results are returned without touching the
        // stored param.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 配置TakePhoto的压缩
     *
     * @param isCompress    是否开起压缩
     * @param enableRawFile 压缩后是否保存源文件
     * @param compareOwn    true用自带压缩，false用鲁班压缩
     */
    public void configCompress(TakePhoto takePhoto, boolean isCompress, boolean showProgressBar, int maxSizeByte, int width, int height, boolean enableRawFile, boolean compareOwn) {
        if (!isCompress) {
            // With compression off, the remaining arguments are ignored and no progress bar is
            // shown.
            takePhoto.onEnableCompress(null, false);
            return;
        }
        CompressConfig config;
        if (compareOwn) {
            // The built-in compressor takes one pixel limit, the longer side: 800 by 1200 gives
            // 1200.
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
            // Luban gets separate width and height limits, and raw keeping is set on the config
            // after ofLuban.
            config = CompressConfig.ofLuban(option);
            config.enableReserveRaw(enableRawFile);
        }
        takePhoto.onEnableCompress(config, showProgressBar);
    }

    /**
     * 配置TakePhoto的属性：是否用自带图库，是否纠正图片方向
     */
    public void configTakePhotoOption(TakePhoto takePhoto, boolean pickOwen, boolean isRoate) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Flags are only ever set to true; false leaves the builder default. Each call replaces
        // the whole option set.
        if (pickOwen) builder.setWithOwnGallery(true);
        if (isRoate) builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 获取裁剪属性配置，不裁剪时返回null
     *
     * @param WxH true按宽高比裁剪，false按输出宽高裁剪
     */
    public CropOptions getCropOptions(boolean isCrop, int height, int width, boolean withWonCrop, boolean WxH) {
        // Height comes before width in the parameters. With WxH true the values are a ratio, so
        // width 4 and height 3 crop to 4:3; otherwise they are the output size in pixels.
        if (!isCrop) return null;
        CropOptions.Builder builder = new CropOptions.Builder();
        if (WxH) builder.setAspectX(width).setAspectY(height);
        else builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(withWonCrop);
        return builder.create();
    }
}
