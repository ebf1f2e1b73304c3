/*
 * Opens one screen for each home button; a click is matched to its screen by the button's index in
 * BUTTONS.
 */
package com.renvitra.shop.activity;

import android.os.Bundle;
import android.view.View;

import com.renvitra.base.SuperBaseActivity;
import com.renvitra.shop.R;

/**
 * 首页 of the older merchant part, opened by LoginActivity: one button per older screen.
 */
public class ShopHomeActivity extends SuperBaseActivity {

    /** Each button and the screen it opens. */
    private static final int[] BUTTONS = {R.id.home_setting, R.id.home_wallet, R.id.home_coupon, R.id.home_vip,
            R.id.home_integral, R.id.home_analysis, R.id.home_cashier, R.id.home_fans, R.id.home_nearby,
            R.id.home_reward, R.id.home_member, R.id.home_circle};
    /**
     * SCREENS[i] opens for BUTTONS[i], so both arrays must keep the same order and length, twelve
     * entries each.
     */
    private static final Class<?>[] SCREENS = {SettingActivity.class, MeWalletActivity.class, CouponListActivity.class,
            VipListActivity.class, IntegralManageActivity.class, DataAnalysisActivity.class, CashierActivity.class,
            MyFansActivity.class, PeopleNearbyActivity.class, RewardListActivity.class,
            MemberAdministrationActivity.class, PublishFirendsCircleActivity.class};

    @Override
    public int getLayoutResId() {
        return R.layout.activity_shop_home;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
    }

    @Override
    public void setComponentListener() {
        // Every id in BUTTONS must exist in the layout, since each one gets this activity as its
        // click listener.
        for (int id : BUTTONS) {
            findView(id).setOnClickListener(this);
        }
    }

    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.black_text).init();
    }

    @Override
    public void onClick(View v) {
        // Searches BUTTONS for the clicked id; tapping home_fans finds index 7 and opens
        // MyFansActivity.
        for (int i = 0; i < BUTTONS.length; i++) {
            if (BUTTONS[i] == v.getId()) {
                nextActivity(SCREENS[i]);
            }
        }
    }
}
