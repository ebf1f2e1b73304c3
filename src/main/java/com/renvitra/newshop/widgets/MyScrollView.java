/*
 * Scroll view that reports each scroll change to two optional listeners. One listener is also told
 * whether a finger drag is in progress, and the other is told whether the bottom of the content
 * has been reached. onTouchEvent keeps the drag flag and onScrollChanged reads it, so scrolling
 * that continues after the finger lifts, such as a fling, reports false.
 */
package com.renvitra.newshop.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 滚动控件：滚动时告知是否为手指拖动，以及是否滚到了底部
 */
public class MyScrollView extends ScrollView {

    /**
     * True from the first ACTION_MOVE until ACTION_UP or ACTION_CANCEL; a tap without movement
     * leaves it false.
     */
    private boolean mIsTouchMove;
    private OnScrollChangedListener2 mOnScrollChangedListener2;
    private OnScrollToBottomListener mOnScrollToBottomListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnScrollChangedListener2 {
        void onScrollChanged(Boolean isTouchMove, ScrollView who, int l, int t, int oldl, int oldt);
    }

    public interface OnScrollToBottomListener {
        void onScrollBottomListener(boolean isBottom);
    }

    public void setOnScrollChangedListener2(OnScrollChangedListener2 listener) {
        mOnScrollChangedListener2 = listener;
    }

    public void setOnScrollToBottomLintener(OnScrollToBottomListener listener) {
        mOnScrollToBottomListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mIsTouchMove = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsTouchMove = false;
                break;
            default:
                break;
        }
        // The flag is only recorded here; touch handling stays with ScrollView.
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedListener2 != null) {
            mOnScrollChangedListener2.onScrollChanged(mIsTouchMove, this, l, t, oldl, oldt);
        }
        if (mOnScrollToBottomListener != null && getChildCount() > 0) {
            View child = getChildAt(0);
            // Bottom means the scroll offset plus the visible height reaches the first child's
            // measured height. Example: a child of 2000, a view of 800 and t of 1200 give true.
            // This is reported on every scroll change, so it repeats true while the view stays at
            // the bottom.
            mOnScrollToBottomListener.onScrollBottomListener(t + getHeight() >= child.getMeasuredHeight());
        }
    }
}
