package com.renvitra.shop.okgo;

import com.lzy.okgo.model.Progress;

/**
 * Result of an OkHttpGoUtil upload, as OkHttpCallBack, plus the upload's progress.
 */
public interface FileUploadCallBack<T> {

    void onResponse(T response);

    void onResponseNull(String msg);

    void onErrorResponse(String msg);

    void fileUploadProgress(Progress progress);
}
