/*
 * Passes the width spec through unchanged and only lifts the height limit.
 */
package com.renvitra.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 显示全部条目的RecyclerView：高度按全部条目测量，用在ScrollView等可滚动的父布局里
 */
public class AllShowRecycleView extends RecyclerView {

    public AllShowRecycleView(Context context) {
        super(context);
    }

    public AllShowRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AllShowRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Replacing the height spec with AT_MOST and a huge size lets the layout manager measure
        // every item. The shift keeps the size within the 30 bits MeasureSpec leaves beside its
        // two mode bits.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
