package com.renvitra.shop.chat;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.renvitra.shop.R;

/**
 * 聊天页面的基础Activity，带拍照/选图
 */
public abstract class BaseUploadImageActivity2 extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    private static final String TAG = BaseUploadImageActivity2.class.getName();
    public InvokeParam invokeParam;
    public TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Before super.onCreate, so takePhoto is set when the init steps run.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        getTakePhoto().onActivityResult(requestCode, resultCode, intent);
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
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

    /**
     * A call that waits for a permission is kept until onRequestPermissionsResult.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 是否压缩
     *
     * @param showProgressBar  压缩时显示进度对话框
     * @param maxSizeByte      图片最大大小 单位 byte
     * @param enableRawFile    是否保留原图
     * @param enableLubanOwner true使用自带压缩，false使用鲁班压缩
     */
    public void configCompress(TakePhoto takePhoto, boolean isCompress, boolean showProgressBar, int maxSizeByte, int width, int height,
                               boolean enableRawFile, boolean enableLubanOwner) {
        if (!isCompress) {
            takePhoto.onEnableCompress(null, false);
            return;
        }
        CompressConfig config;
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
     * @param uOwnGallery   true 用自己写的图库
     * @param uCorrectImage 是否纠正拍照的照片
     */
    public void configTakePhotoOption(TakePhoto takePhoto, boolean uOwnGallery, boolean uCorrectImage) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        if (uOwnGallery) {
            builder.setWithOwnGallery(true);
        }
        if (uCorrectImage) {
            builder.setCorrectImage(true);
        }
        takePhoto.setTakePhotoOptions(builder.create());
    }
}
