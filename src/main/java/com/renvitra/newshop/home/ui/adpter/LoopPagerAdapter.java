package com.renvitra.newshop.home.ui.adpter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 无限循环的页面适配器：位置按页面个数取余，反复使用给定的几个页面
 */
public class LoopPagerAdapter extends PagerAdapter {

    private final List<View> mViews;

    public LoopPagerAdapter(List<View> views, Activity activity) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position % mViews.size());
        // The same view comes back for another position, so it is taken off its old parent first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Nothing to remove: the view may already show another position.
    }
}
