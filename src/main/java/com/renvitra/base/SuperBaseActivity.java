package com.renvitra.base;

/**
 * 基础Activity：RequestBaseActivity without a presenter of its own.
 */
public abstract class SuperBaseActivity extends RequestBaseActivity<Object, BasePresenter<Object>> {

    @Override
    protected BasePresenter<Object> createPresenter() {
        return new BasePresenter<Object>() {
        };
    }

    /**
     * Screens that colour the status bar override this.
     */
    @Override
    protected void setCurrentStatusBarColor() {
    }
}
