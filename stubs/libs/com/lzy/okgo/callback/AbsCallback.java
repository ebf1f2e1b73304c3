// Stand-in for OkGo 3.x callback.AbsCallback: the request's callbacks (main thread) and its body converter.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {

    public void onStart(Request<T, ?> request) {
    }

    public abstract void onSuccess(Response<T> response);

    /** Never called: no cache is kept. */
    public void onCacheSuccess(Response<T> response) {
    }

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }

    public void uploadProgress(Progress progress) {
    }

    /** Turns the HTTP response into T; runs on the network thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
