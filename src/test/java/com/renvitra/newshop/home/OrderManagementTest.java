/*
 * Checks what OrderManagementActivity does locally, with no request behind it: the header's tab
 * switch, the date range pick and the print button. Results are read from view state and toasts.
 * The list starts with 101 items at once, row 0 being the header.
 */
package com.renvitra.newshop.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvitra.newshop.home.ui.OrderManagementActivity;
import com.renvitra.shop.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The order screen's tabs, date pick and print buttons (no request behind them). */
public class OrderManagementTest extends MerchantTestCase {

    @Test
    public void tabsDatePickAndPrint() throws Exception {
        loginMerchant();
        OrderManagementActivity orders = Robolectric.buildActivity(OrderManagementActivity.class, new Intent()).setup().get();
        RecyclerView list = orders.findViewById(R.id.recycler);
        // Counted without waiting, so the list must be filled during setup.
        assertEquals(101, list.getAdapter().getItemCount());
        View head = row(list, 0);
        // Tapping line_on must move the pager to page 1 and move the visible marker from view_ok
        // to view_on.
        head.findViewById(R.id.line_on).performClick();
        assertEquals(1, ((ViewPager) head.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(View.VISIBLE, head.findViewById(R.id.view_on).getVisibility());
        assertEquals(View.INVISIBLE, head.findViewById(R.id.view_ok).getVisibility());
        head.findViewById(R.id.tv_riqi).performClick();
        pickRange(2, 0);
        // The toast shows start and end joined by two spaces.
        assertEquals(day(2) + "  " + day(0), ShadowToast.getTextOfLatestToast());
        row(list, 1).findViewById(R.id.tv_dayin).performClick();
        assertEquals("打印小票", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEndBeforeTheStartIsRefused() throws Exception {
        // This check needs no login.
        OrderManagementActivity orders = Robolectric.buildActivity(OrderManagementActivity.class, new Intent()).setup().get();
        row((RecyclerView) orders.findViewById(R.id.recycler), 0).findViewById(R.id.tv_riqi).performClick();
        // Start today, end two days back. The refusal must leave the dialog open.
        pickRange(0, 2);
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
