/*
 * Tests BrowseUserActivity in both modes, chosen by the browse extra: 浏览次数 for visits and 浏览用户 for
 * visitors. Weekly figures sit on pages of a CanNotScrollViewPager labelled start至end. The tests
 * find them with page and wait until the wanted page has been created.
 */
package com.renvitra.newshop.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.renvitra.newshop.home.ui.BrowseUserActivity;
import com.renvitra.newshop.widgets.CanNotScrollViewPager;
import com.renvitra.shop.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Visitors and visits of the last seven days, and earlier weeks. */
public class VisitorsTest extends MerchantTestCase {

    static BrowseUserActivity open(String browse) throws Exception {
        loginMerchant();
        Intent intent = new Intent().putExtra("browse", browse);
        return Robolectric.buildActivity(BrowseUserActivity.class, intent).setup().get();
    }

    @Test
    public void visitsOfTheLastSevenDaysAndTheirCurve() throws Exception {
        BrowseUserActivity visits = open("浏览次数");
        final LineChart chart = visits.findViewById(R.id.fragment_consumption_chart);
        // The chart has data only after loading, so wait before reading it.
        waitFor(() -> chart.getData() != null);
        List<Float> perDay = new ArrayList<>();
        for (Entry e : chart.getData().getDataSets().get(0).getEntries()) {
            perDay.add(e.getVal());
        }
        // The seven daily values add up to 0+1+0+0+4+1+5 = 11, the figure the week page shows.
        assertEquals("[0.0, 1.0, 0.0, 0.0, 4.0, 1.0, 5.0]", perDay.toString());
        // day(6) to day(0) spans seven days, today included.
        View week = page((CanNotScrollViewPager) visits.findViewById(R.id.vp_dordermange), day(6) + "至" + day(0));
        assertEquals("11", text(week, R.id.tv_business_money));
        assertEquals("13", text(week, R.id.tv_business_transaction));
        assertEquals("浏览次数曲线图", text(visits, R.id.tv_iteviw));
    }

    @Test
    public void swipingBackShowsTheVisitorsOfEarlierWeeksDownToNone() throws Exception {
        BrowseUserActivity users = open("浏览用户");
        final CanNotScrollViewPager pager = users.findViewById(R.id.vp_dordermange);
        waitFor(() -> page(pager, day(6) + "至" + day(0)) != null);
        assertEquals("3", text(page(pager, day(6) + "至" + day(0)), R.id.tv_business_money));
        // Each step back moves the label window six days. The earlier week's end date is the later
        // week's start date, for example day(12)至day(6) before day(6)至day(0).
        pager.setCurrentItem(pager.getCurrentItem() - 1);
        waitFor(() -> page(pager, day(12) + "至" + day(6)) != null);
        assertEquals("1", text(page(pager, day(12) + "至" + day(6)), R.id.tv_business_money));
        pager.setCurrentItem(pager.getCurrentItem() - 1);
        waitFor(() -> page(pager, day(18) + "至" + day(12)) != null);
        // A week without visitors still gets a page, showing 0.
        View none = page(pager, day(18) + "至" + day(12));
        assertNotNull(none);
        assertEquals("0", text(none, R.id.tv_business_money));
    }
}
