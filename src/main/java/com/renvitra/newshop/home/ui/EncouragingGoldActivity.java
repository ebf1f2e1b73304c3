/*
 * A screen that sets its layout and a blue status bar, with EncouragingGoldImpl as its presenter;
 * initializeComponent binds no views.
 */
package com.renvitra.newshop.home.ui;

import android.os.Bundle;

import com.renvitra.base.RequestBaseActivity;
import com.renvitra.newshop.home.persenter.EncouragingGoldImpl;
import com.renvitra.newshop.home.view.EncouragingGoldView;
import com.renvitra.shop.R;

/**
 * 奖励金明细（奖励金）
 */
public class EncouragingGoldActivity extends RequestBaseActivity<EncouragingGoldView, EncouragingGoldImpl> {

    private EncouragingGoldImpl mEncouragingGoldImpl;

    @Override
    protected EncouragingGoldImpl createPresenter() {
        // Creates the presenter once and caches it, so a repeated call returns the same instance
        // instead of a new one.
        if (mEncouragingGoldImpl==null){
            mEncouragingGoldImpl = new EncouragingGoldImpl();
        }
        return mEncouragingGoldImpl;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_encouraging_details;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {

    }

    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar
                .fitsSystemWindows(true)
                .statusBarColor(R.color.blue_color)
                .init();
    }
}
