package com.renvitra.newshop.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止向后翻页的ViewPager：setIsCanScroolRilth(false)时手指向左滑不能翻到下一页，向右滑回上一页不受影响
 */
public class CanNotScrollViewPager extends ViewPager {

    private boolean mIsCanScroolRilth = true;
    private float mDownX;

    public CanNotScrollViewPager(Context context) {
        super(context);
    }

    public CanNotScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsCanScroolRilth(boolean isCanScroolRilth) {
        mIsCanScroolRilth = isCanScroolRilth;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        MotionEvent event = limit(ev);
        boolean result = super.onInterceptTouchEvent(event);
        event.recycle();
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        MotionEvent event = limit(ev);
        boolean result = super.onTouchEvent(event);
        event.recycle();
        return result;
    }

    /**
     * While forward paging is off, a move to the left of the down point is held at the down
     * point, so the pager only sees the backward part of a drag. Returns a copy to recycle.
     */
    private MotionEvent limit(MotionEvent ev) {
        MotionEvent event = MotionEvent.obtain(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
        } else if (!mIsCanScroolRilth && ev.getX() < mDownX) {
            event.setLocation(mDownX, ev.getY());
        }
        return event;
    }
}
