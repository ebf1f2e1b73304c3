/*
 * Starts the demo collect-payment screen without login or extras, and checks its two tab titles
 * and that the first page shows only the empty text.
 */
package com.renvitra.service.activity;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.renvitra.AppTestCase;
import com.renvitra.service.activity.demo.DemoMainActivity;
import com.renvitra.shop.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** 我要收款 from the partner home, two tabs with no request behind them. */
public class DemoMainActivityTest extends AppTestCase {

    @Test
    public void twoTabsThatShowNoData() {
        DemoMainActivity demo = Robolectric.buildActivity(DemoMainActivity.class).setup().get();
        TabLayout tabs = demo.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("审核中", tabs.getTabAt(0).getText().toString());
        assertEquals("驳回", tabs.getTabAt(1).getText().toString());
        ViewPager pager = demo.findViewById(R.id.viewpager);
        // The first page is a bare TextView, read straight off the pager's first child.
        assertEquals("暂无数据", ((TextView) pager.getChildAt(0)).getText().toString());
    }
}
