/*
 * Pager adapter over a fixed list of fragments, with each page title taken from a parallel array
 * at the same index.
 */
package com.renvitra.service.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的Fragment页面适配器
 */
public class OfflineShopAdaper extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    /**
     * Must have at least as many entries as the fragment list, because getCount uses only the list
     * size and getPageTitle indexes this array directly.
     */
    private final String[] mTitles;

    public OfflineShopAdaper(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
