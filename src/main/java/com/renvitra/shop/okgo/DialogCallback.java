package com.renvitra.shop.okgo;

import android.app.Activity;
import android.content.Context;

import com.lzy.okgo.request.base.Request;

/**
 * JsonCallback that shows a loading box while the request runs. A context that is not an
 * Activity (the application context) shows none.
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {
    private PromptDialog dialog;

    public DialogCallback(Context context, Class<T> clazz) {
        super(clazz);
        if (context instanceof Activity) {
            dialog = new PromptDialog((Activity) context);
        }
    }

    @Override
    public void onStart(Request<T, ?> request) {
        super.onStart(request);
        if (dialog != null) {
            dialog.showLoading(0, "加载中...");
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
