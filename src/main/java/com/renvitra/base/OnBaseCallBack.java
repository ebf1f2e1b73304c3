/*
 * Generic two-outcome callback: a typed result on success, a message on failure.
 */
package com.renvitra.base;

public interface OnBaseCallBack<T> {
    void onSuccess(T data);
    void onFailed(String msg);
}
