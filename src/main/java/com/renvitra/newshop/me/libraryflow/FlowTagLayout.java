/*
 * Lays out tag views that a ListAdapter builds, and keeps them in step with that adapter.
 * setAdapter moves the data-set observer from the old adapter to the new one and then rebuilds.
 * Each onChanged or onInvalidated from the adapter rebuilds all children as well. A rebuild
 * removes every child and adds one view per adapter item, in adapter order, with 4dp margins on
 * all four sides.
 */
package com.renvitra.newshop.me.libraryflow;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListAdapter;

import com.renvitra.newshop.widgets.FlowLayout;

/**
 * 标签流式布局：子控件由adapter生成，数据变化时重建
 */
public class FlowTagLayout extends FlowLayout {

    private ListAdapter mAdapter;
    /**
     * Registered with only one adapter at a time, so a list that was replaced can no longer
     * trigger rebuilds here.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }

        @Override
        public void onInvalidated() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregister first, or the old adapter would keep rebuilding this layout with the new
        // adapter's data.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // Rebuilds at once, so a null adapter leaves the layout empty.
        reloadData();
    }

    private void reloadData() {
        // Clears first even when there is no adapter, so children from the previous adapter never
        // remain.
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        // 4dp in pixels for this screen; for example, at density 2.0 this is 8px on each side, so
        // adjacent tags sit 16px apart.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // The convertView is always null, so the adapter builds a new view for every item on
            // every rebuild.
            View child = mAdapter.getView(i, null, this);
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, margin, margin, margin);
            addView(child, lp);
        }
    }
}
