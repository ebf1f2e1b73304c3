package com.renvitra.shop.okgo;

/**
 * Result of an OkHttpGoUtil request: the parsed bean, an empty reply, or a failed request.
 */
public interface OkHttpCallBack<T> {

    void onResponse(T response);

    /** The reply was empty, or the request could not be made; msg says which. */
    void onResponseNull(String msg);

    void onErrorResponse(String msg);
}
