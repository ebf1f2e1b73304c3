package com.renvitra.base;

/**
 * Presenter base: holds the view between attachView and detachView.
 */
public abstract class BasePresenter<V> {

    private V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    /**
     * Null once the view is detached, so callers check before use.
     */
    public V getAttachView() {
        return mView;
    }
}
