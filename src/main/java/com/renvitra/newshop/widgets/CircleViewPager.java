/*
 * Shows pages in an endless carousel, with a row of dots that marks the current page. setPages
 * copies the list and installs a new LoopAdapter. When there is more than one item, the adapter
 * repeats the items LOOP_TIMES times, and the pager starts in the middle. A main-thread Handler
 * reposts mLoopRunnable every mInterval ms to advance one page. The loop stops on touch down,
 * setPages and detach, and restarts on touch up or cancel. Dots are recoloured on every page
 * selection using position modulo the dot count.
 */
package com.renvitra.newshop.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.renvitra.newshop.home.ui.holder.HolderCreator;
import com.renvitra.newshop.home.ui.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 循环轮播的ViewPager：页面由HolderCreator创建，按间隔自动翻到下一页，底部可显示圆点指示器
 */
public class CircleViewPager<T> extends FrameLayout {

    /**
     * Pages repeat this many times, and the pager starts in the middle, so it can be swiped
     * either way for a long time.
     */
    private static final int LOOP_TIMES = 1000;

    /**
     * Created in code, so this view always has exactly these two children: the pager and the
     * indicator drawn over it.
     */
    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    /**
     * Posts to the main looper, so each page turn runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<T> mList = new ArrayList<>();
    /**
     * Must be non-null whenever the list has items, because instantiateItem calls it without a
     * check.
     */
    private HolderCreator<ViewHolder> mHolderCreator;
    /**
     * Default of 3000 ms between automatic page turns.
     */
    private int mInterval = 3000;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            // Re-checked on each run; with one or no items the chain ends without reposting.
            if (mList.size() > 1) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                // The runnable reposts itself, so one post keeps the loop going until
                // removeCallbacks clears it.
                mHandler.postDelayed(this, mInterval);
            }
        }
    };

    public CircleViewPager(Context context) {
        this(context, null);
    }

    public CircleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        // Gives the pager an id, because Android only saves and restores a view's state, such as
        // the current page, when the view has one.
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(8);
        addView(mIndicator, indicatorParams);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    public void isShowIndicator(boolean showIndicator) {
        mIndicator.setVisibility(showIndicator ? VISIBLE : GONE);
    }

    /**
     * @param interval 自动翻页间隔，毫秒
     */
    public void setInterval(int interval) {
        // A page turn that is already posted keeps the old delay; the new value applies from the
        // next post.
        mInterval = interval;
    }

    /**
     * 设置页面数据并开始轮播，每页由holderCreator新建的ViewHolder创建和绑定
     */
    public void setPages(List<T> list, HolderCreator<ViewHolder> holderCreator) {
        // Stops first, so a pending turn cannot act on the adapter being replaced.
        stopLoop();
        mList.clear();
        if (list != null) {
            // A null list is treated as empty.
            mList.addAll(list);
        }
        mHolderCreator = holderCreator;
        // A fresh adapter is installed rather than notifying the old one, because the page count
        // changes with the list.
        mViewPager.setAdapter(new LoopAdapter());
        mIndicator.removeAllViews();
        // One dot per real item, not per looped page.
        for (int i = 0; i < mList.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dp(6), dp(6));
            dotParams.leftMargin = dp(3);
            dotParams.rightMargin = dp(3);
            mIndicator.addView(dot, dotParams);
        }
        // For example, 3 items start at 3 * 500 = 1500, which is 1500 % 3 = 0, the first item,
        // with 1500 pages on either side; 0 or 1 item starts at 0.
        int start = mList.size() > 1 ? mList.size() * (LOOP_TIMES / 2) : 0;
        mViewPager.setCurrentItem(start, false);
        // Colours the dots directly for this first position rather than relying on the page-change
        // listener.
        updateIndicator(start);
        startLoop();
    }

    public void startLoop() {
        // Removing first means repeated calls, such as one per ACTION_UP, never leave two chains
        // turning pages twice as often.
        mHandler.removeCallbacks(mLoopRunnable);
        if (mList.size() > 1) {
            mHandler.postDelayed(mLoopRunnable, mInterval);
        }
    }

    public void stopLoop() {
        mHandler.removeCallbacks(mLoopRunnable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The loop pauses while a finger is down.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Only the masked down, up and cancel actions are matched, so lifting one of several
            // fingers does not restart the loop.
            stopLoop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        // Always passes the event on, so pausing the loop never stops the pager from receiving the
        // touch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, the main-looper handler would keep this view referenced and keep turning
        // pages after it leaves the window.
        stopLoop();
        super.onDetachedFromWindow();
    }

    private void updateIndicator(int position) {
        int count = mIndicator.getChildCount();
        // No dots means an empty list, and this check also avoids the modulo by zero below.
        if (count == 0) {
            return;
        }
        // For example, with 3 dots, page 1501 gives 1501 % 3 = 1, so the second dot is lit.
        int current = position % count;
        for (int i = 0; i < count; i++) {
            // Each dot gets its own drawable; sharing one would recolour every dot together.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? Color.WHITE : Color.parseColor("#88FFFFFF"));
            mIndicator.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class LoopAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // More than one item gives size * 1000 pages, for example 3000 for 3 items; 0 or 1
            // item gives 0 or 1, so no looping.
            return mList.size() > 1 ? mList.size() * LOOP_TIMES : mList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page's view itself is the key object returned by instantiateItem.
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            // Maps the looped position back to a list index, for example 1502 % 3 = 2; this runs
            // only when getCount is positive, so the list is never empty here.
            int realPosition = position % mList.size();
            // A new holder per page: a holder keeps the views of the page it created.
            ViewHolder holder = mHolderCreator.createViewHolder();
            View view = holder.createView(container.getContext(), realPosition);
            // Binds the item at its real index and passes the list size along with it.
            holder.onBind(container.getContext(), mList.get(realPosition), realPosition, mList.size());
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page's view; its holder is not kept, and a revisited page gets a new
            // holder.
            container.removeView((View) object);
        }
    }
}
