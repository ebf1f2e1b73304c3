/*
 * Maps the SuperBaseActivity hooks onto five abstract methods for subclasses. The layout id comes
 * from getLayoutId, initializeComponent runs initViews then initListener, and initializeOperation
 * runs initData. Clicks on views registered through setOnClick reach processClick.
 */
package com.renvitra.view;

import android.os.Bundle;
import android.view.View;

import com.renvitra.shop.R;

/**
 * 带拍照/选图的基础Activity，子类按getLayoutId/initViews/initListener/initData/processClick写
 */
public abstract class BaseImageActivity extends BaseUploadImageActivity {

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initListener();

    public abstract void initData();

    public abstract void processClick(View v);

    @Override
    public int getLayoutResId() {
        return getLayoutId();
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        initViews();
        initListener();
    }

    @Override
    public void initializeOperation() {
        initData();
    }

    @Override
    protected void setCurrentStatusBarColor() {
        // Gives a white status bar, with the content kept out from under it, for every subclass
        // that does not override this.
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).init();
    }

    /**
     * 点击事件交给processClick
     */
    public void setOnClick(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        processClick(v);
    }
}
