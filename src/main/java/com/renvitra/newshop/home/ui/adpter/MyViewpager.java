/*
 * Supplies a fixed pair of pages to a pager through FragmentPagerAdapter.
 */
package com.renvitra.newshop.home.ui.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 订单管理的两个标签页
 */
public class MyViewpager extends FragmentPagerAdapter {

    /**
     * Two empty Fragment instances are made once per adapter. getCount returns 2, so getItem only
     * receives positions 0 and 1.
     */
    private final Fragment[] mFragments = {new Fragment(), new Fragment()};

    public MyViewpager(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }
}
