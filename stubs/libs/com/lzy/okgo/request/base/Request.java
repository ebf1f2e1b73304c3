// Stand-in for OkGo 3.x request.base.Request: fluent url/params/headers/tag and execute on OkGo's OkHttpClient.
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final Headers.Builder headers = new Headers.Builder();
    /** Each key keeps its values in order; a key may repeat. */
    protected final LinkedHashMap<String, List<String>> urlParams = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    protected R self() {
        return (R) this;
    }

    /** OkGo.cancelTag(tag) cancels the call. */
    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R headers(String key, String value) {
        headers.set(key, value);
        return self();
    }

    /** isReplace: true or not given drops earlier values of the key, false adds one more. */
    public R params(String key, String value, boolean... isReplace) {
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        List<String> values = urlParams.get(key);
        if (values == null || replace) {
            values = new ArrayList<>();
            urlParams.put(key, values);
        }
        values.add(value);
        return self();
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, float value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, char value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, boolean value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(Map<String, String> params, boolean... isReplace) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                params(entry.getKey(), entry.getValue(), isReplace);
            }
        }
        return self();
    }

    /** Builds the OkHttp request; uploads report their progress to callback. */
    protected abstract okhttp3.Request buildRequest(AbsCallback<T> callback);

    /**
     * Sends the request on OkGo's client. onStart, then onSuccess or onError, then onFinish run
     * on the main thread. IO failures are retried OkGo.getRetryCount() times. A cancelled call
     * only gets onFinish.
     */
    public void execute(final AbsCallback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        final Handler delivery = okGo.getDelivery();
        delivery.post(() -> callback.onStart(this));
        okhttp3.Request request;
        try {
            request = buildRequest(callback);
        } catch (RuntimeException e) {
            deliverError(callback, -1, null, e);
            return;
        }
        okGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            private int retried;

            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    delivery.post(callback::onFinish);
                } else if (retried < okGo.getRetryCount()) {
                    retried++;
                    call.clone().enqueue(this);
                } else {
                    deliverError(callback, -1, null, e);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                int code = response.code();
                T body;
                try {
                    body = callback.convertResponse(response);
                } catch (Throwable t) {
                    deliverError(callback, code, null, t);
                    return;
                } finally {
                    response.close();
                }
                // Every non-2xx status goes to onError here; OkGo 3 sends only 404 and 5xx
                // statuses there and converts other statuses, such as 401, through onSuccess.
                if (response.isSuccessful()) {
                    final Response<T> result = new Response<>(body, code, null);
                    delivery.post(() -> {
                        callback.onSuccess(result);
                        callback.onFinish();
                    });
                } else {
                    // The converted error body goes with the error.
                    deliverError(callback, code, body, new IOException("HTTP " + code + " " + response.message()));
                }
            }
        });
    }

    private void deliverError(final AbsCallback<T> callback, int code, T body, Throwable e) {
        final Response<T> result = new Response<>(body, code, e);
        OkGo.getInstance().getDelivery().post(() -> {
            callback.onError(result);
            callback.onFinish();
        });
    }
}
