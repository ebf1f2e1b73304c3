// Stand-in for XTabLayout: the design library's TabLayout, with XTabLayout's own tab-selected listener types.
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * Each callback wraps the design-library tab in a new Tab object that offers only getPosition, so
 * the same tab never arrives as the same Tab twice.
 */
public class XTabLayout extends TabLayout {

    private TabLayout.OnTabSelectedListener selectedListener;

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Replaces the listener set before (the pager link of setupWithViewPager stays). */
    public void setOnTabSelectedListener(final OnTabSelectedListener listener) {
        if (selectedListener != null) {
            removeOnTabSelectedListener(selectedListener);
            selectedListener = null;
        }
        if (listener == null) {
            return;
        }
        selectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                listener.onTabSelected(new Tab(tab));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                listener.onTabUnselected(new Tab(tab));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                listener.onTabReselected(new Tab(tab));
            }
        };
        addOnTabSelectedListener(selectedListener);
    }

    public static class Tab {
        private final TabLayout.Tab tab;

        Tab(TabLayout.Tab tab) {
            this.tab = tab;
        }

        public int getPosition() {
            return tab.getPosition();
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
