/*
 * A screen that inflates its layout, closes when the back image is tapped, and gives the status
 * bar a white background with dark icons.
 */
package com.renvitra.newshop.home.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.renvitra.base.SuperBaseActivity;
import com.renvitra.shop.R;

public class PutForwardActivity extends SuperBaseActivity{


    private ImageView imageBack;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_me_encouraging;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        // Looked up here so that setComponentListener can attach the click listener to it.
        imageBack = findView(R.id.iv_back);


    }

    @Override
    public void setComponentListener() {
        imageBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back image is handled; any other id falls through with no effect.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar.fitsSystemWindows(true).
                statusBarColor(R.color.white).
                statusBarDarkFont(true, 0.2f).
                flymeOSStatusBarFontColor(R.color.transparent).init();
    }
}
