/*
 * Sets up every chat screen the same way. onCreate stores the context, registers the screen with
 * the application, sets the subclass layout, then calls initViews, initListener and initData in
 * that order. onDestroy removes the screen from the application again.
 */
package com.renvitra.shop.chat;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.renvitra.base.BaseApplication;

/**
 * 聊天页面的基础Activity：子类给出布局和各初始化步骤，点击都交给processClick
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Registered so that removeALLActivity_ also closes the chat screens.
        ((BaseApplication) getApplication()).addActivity_(this);
        // The layout has to be set before initViews, or findViewById there returns null.
        setContentView(getLayoutId());
        initViews();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((BaseApplication) getApplication()).removeActivity_(this);
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initListener();

    public abstract void initData();

    public abstract void processClick(View v);

    @Override
    public void onClick(View v) {
        processClick(v);
    }

    public void setOnClick(View... views) {
        for (View view : views) {
            // Each view gets this activity as its listener, so one switch in processClick covers
            // them all; a null view throws here.
            view.setOnClickListener(this);
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends View> E findView(int id) {
        return (E) findViewById(id);
    }
}
