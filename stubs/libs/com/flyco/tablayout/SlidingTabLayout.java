// Stand-in for FlycoTabLayout's SlidingTabLayout: the design library's TabLayout, scrollable, fed by a ViewPager.
package com.flyco.tablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class SlidingTabLayout extends TabLayout {

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** One tab per page, titled with the adapter's page titles. */
    public void setViewPager(ViewPager viewPager) {
        setTabMode(MODE_SCROLLABLE);
        setupWithViewPager(viewPager);
    }
}
