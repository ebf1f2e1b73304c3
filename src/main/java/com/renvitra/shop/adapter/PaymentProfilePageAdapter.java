/*
 * Backs a ViewPager with two caller-supplied arrays: page i shows fragments[i] under the tab title
 * titles[i].
 */
package com.renvitra.shop.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 带标题的Fragment页面适配器
 */
public class PaymentProfilePageAdapter extends FragmentPagerAdapter {

    private final Fragment[] mFragments;
    private final String[] mTitles;

    public PaymentProfilePageAdapter(FragmentManager fm, Fragment[] fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs an entry for every fragment index, because getCount follows fragments alone
        // and a shorter titles array throws here.
        return mTitles[position];
    }
}
