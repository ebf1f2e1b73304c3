package com.renvitra.shop.okgo;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import okhttp3.ResponseBody;

/**
 * OkGo callback whose body is the JSON reply parsed into the given class. A reply that does not
 * parse ends in onError.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    private final Class<T> clazz;

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        return new Gson().fromJson(body.charStream(), clazz);
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        Log.e("JsonCallback", "request failed, code " + response.code(), response.getException());
    }
}
