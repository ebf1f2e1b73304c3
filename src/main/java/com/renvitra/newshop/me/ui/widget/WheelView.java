/*
 * Feeds a wheel from a WheelViewAdapter and relays its events to this package's listener types. It
 * overrides getItemsCount and drawItem of the com.renvitra.shop.time base wheel. drawItem asks the
 * adapter for each visible row, passing back the last view so it can be reused, then measures,
 * lays out and draws that view at the row's top. A data-set observer sends the adapter's changes
 * to the base itemsChanged. Change and scroll callbacks run the base notification first and this
 * class's listeners after it; clicks reach this class's listeners before the base.
 */
package com.renvitra.newshop.me.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renvitra.newshop.me.ui.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮控件 fed by a WheelViewAdapter: the wheel of com.renvitra.shop.time, drawing the adapter's
 * item views, with changed, scrolled and clicked listeners of this package.
 */
public class WheelView extends com.renvitra.shop.time.WheelView {

    /**
     * Null until setViewAdapter; getItemsCount then reports 0, but drawItem uses this field
     * without a check and needs an adapter set.
     */
    private WheelViewAdapter viewAdapter;
    /** Parent the adapter's item views are made for, and the view reused for each item drawn */
    private final FrameLayout itemsParent;
    private View itemView;

    /**
     * Listeners are kept in add order, have no remove methods, and a duplicate add is called
     * twice.
     */
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();

    /**
     * Both callbacks funnel into the base itemsChanged, so a change and an invalidation are
     * handled alike.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            itemsChanged();
        }

        @Override
        public void onInvalidated() {
            itemsChanged();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A detached FrameLayout that is never added to the hierarchy; it is only passed to the
        // adapter as the parent to inflate item views against.
        itemsParent = new FrameLayout(context);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        // The observer moves from the old adapter to the new one, so the old adapter stops
        // refreshing this wheel.
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        // Drops the cached view, so a view made by the old adapter is never handed to the new one
        // for reuse.
        itemView = null;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        // Refreshes immediately, including when the adapter is set to null.
        itemsChanged();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    @Override
    protected int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    @Override
    protected void drawItem(Canvas canvas, int index, int top) {
        // The previous row's view goes back in as the reuse candidate, so one view can serve every
        // row drawn in a pass.
        itemView = viewAdapter.getItem(index, itemView, itemsParent);
        // If the adapter gives no view for this index, the row is left blank and the cache becomes
        // null.
        if (itemView == null) {
            return;
        }
        // Layout params are set only when missing: full width and the base wheel's itemHeight.
        if (itemView.getLayoutParams() == null) {
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        }
        // Measured exactly at the wheel's width and one item's height, whatever the view asks for;
        // for example, a 300px-wide wheel with itemHeight 50 gets a 300x50 view.
        itemView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
        itemView.layout(0, 0, getWidth(), itemHeight);
        // The view is laid out at 0,0, so the canvas is shifted to the row's top; restore undoes
        // the shift so later drawing is not offset.
        canvas.save();
        canvas.translate(0, top);
        itemView.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onItemClicked(int index) {
        // This package's click listeners run before the base handling of the click.
        for (OnWheelClickedListener listener : clickingListeners) {
            listener.onItemClicked(this, index);
        }
        super.onItemClicked(index);
    }

    @Override
    protected void notifyChangingListeners(int oldValue, int newValue) {
        // The base notification runs first, then this package's listeners, in add order.
        super.notifyChangingListeners(oldValue, newValue);
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    @Override
    protected void notifyScrollingListenersAboutStart() {
        // The base start notification runs before this package's scroll listeners.
        super.notifyScrollingListenersAboutStart();
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingStarted(this);
        }
    }

    @Override
    protected void notifyScrollingListenersAboutEnd() {
        // The base end notification runs before this package's scroll listeners.
        super.notifyScrollingListenersAboutEnd();
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingFinished(this);
        }
    }
}
