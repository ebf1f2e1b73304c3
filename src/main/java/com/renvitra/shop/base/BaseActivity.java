package com.renvitra.shop.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Base of the older screens: the subclass sets its layout, then onCreate runs initViews, initTop,
 * initListener and initData in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        initViews();
        initTop();
        initListener();
        initData();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        return (T) findViewById(viewId);
    }

    public abstract void initViews();

    public abstract void initTop();

    public abstract void initListener();

    public abstract void initData();
}
