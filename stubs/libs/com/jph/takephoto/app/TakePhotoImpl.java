// Stand-in for TakePhoto's TakePhotoImpl: camera and gallery are devices not here, so each pick writes a small
// image file (the given Uri's file, else one in the cache dir) and hands it back to takeSuccess.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {

    private static final int DEFAULT_SIZE = 200;

    private final TContextWrap contextWrap;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private boolean showCompressDialog;
    private TakePhotoOptions takePhotoOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(activity);
        this.listener = listener;
    }

    public TakePhotoImpl(android.support.v4.app.Fragment fragment, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(fragment);
        this.listener = listener;
    }

    /**
     * Both state hooks are empty in this stub. TakePhoto's own TakePhotoImpl saves its pick
     * settings to the Bundle and restores them when the activity is recreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // no camera or gallery screen is started, so no result comes back here
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
        this.showCompressDialog = showCompressDialog;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        take(outPutUri, TImage.FromType.CAMERA, null);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        take(outPutUri, TImage.FromType.CAMERA, options);
    }

    @Override
    public void onPickFromGallery() {
        take(null, TImage.FromType.OTHER, null);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        take(outPutUri, TImage.FromType.OTHER, options);
    }

    @Override
    public void onPickFromDocuments() {
        take(null, TImage.FromType.OTHER, null);
    }

    /**
     * The limit is ignored here and a single image comes back. TakePhoto's multiple pick can
     * return up to limit images.
     */
    @Override
    public void onPickMultiple(int limit) {
        take(null, TImage.FromType.OTHER, null);
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.takePhotoOptions = options;
    }

    /** Writes the image file and reports it on the main thread, as a returning pick screen would. */
    private void take(Uri outPutUri, TImage.FromType fromType, CropOptions cropOptions) {
        final Activity activity = contextWrap.getActivity();
        File file = null;
        if (outPutUri != null && "file".equals(outPutUri.getScheme()) && outPutUri.getPath() != null) {
            file = new File(outPutUri.getPath());
        }
        int width = DEFAULT_SIZE;
        int height = DEFAULT_SIZE;
        if (cropOptions != null && cropOptions.getOutputX() > 0 && cropOptions.getOutputY() > 0) {
            width = cropOptions.getOutputX();
            height = cropOptions.getOutputY();
        }
        String error = null;
        if (file == null || !write(file, width, height)) {
            file = new File(activity.getCacheDir(), "takephoto_" + System.currentTimeMillis() + ".png");
            if (!write(file, width, height)) {
                error = "could not write the image file";
            }
        }
        TImage image = new TImage(file.getPath(), fromType);
        // Nothing is compressed in this stub: the compress path is the written file itself, and
        // showCompressDialog is never acted on. TakePhoto compresses the picked image with the
        // given config.
        if (error == null && compressConfig != null) {
            image.setCompressPath(file.getPath());
        }
        final TResult result = TResult.of(image);
        final String msg = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (msg == null) {
                    listener.takeSuccess(result);
                } else {
                    listener.takeFail(result, msg);
                }
            }
        });
    }

    private static boolean write(File file, int width, int height) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 90, out);
        } catch (IOException e) {
            return false;
        } finally {
            bitmap.recycle();
        }
    }
}
