package com.renvitra.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renvitra.base.SuperBaseActivity;
import com.renvitra.shop.R;

/**
 * 首页 of the older merchant part, opened by LoginActivity: one button per older screen, each
 * button's tag naming the screen it opens.
 */
public class ShopHomeActivity extends SuperBaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_shop_home;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
    }

    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.black_text).init();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClassName(this, (String) v.getTag());
        startActivity(intent);
    }
}
