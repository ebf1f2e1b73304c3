package com.renvitra.shop.okgo;

import android.app.Activity;
import android.util.Log;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * StringCallback for OkHttpGoUtil. Built with an activity, an icon and a message, it shows a
 * loading box with them while the request runs; an icon of -1 shows none.
 */
public abstract class StringDialogCallback extends StringCallback {
    private PromptDialog dialog;
    private int iconRes;
    private String message;

    public StringDialogCallback() {
    }

    public StringDialogCallback(Activity activity, int iconRes, String message) {
        if (activity != null && iconRes != -1) {
            dialog = new PromptDialog(activity);
            this.iconRes = iconRes;
            this.message = message;
        }
    }

    @Override
    public void onStart(Request<String, ?> request) {
        super.onStart(request);
        if (dialog != null) {
            dialog.showLoading(iconRes, message);
        }
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        Log.e("StringDialogCallback", "request failed, code " + response.code(), response.getException());
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
