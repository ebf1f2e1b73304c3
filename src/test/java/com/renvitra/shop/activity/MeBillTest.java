/*
 * Opens the bill list from the seeded merchant's settings, waits for its four rows and checks the
 * first row's amount. It then opens that row's detail screen and checks its code, name and amount
 * for the same bill. A second test asks for a page after the last bill and expects a no-more-data
 * toast with the count still at four.
 */
package com.renvitra.shop.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renvitra.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The bills and one bill's detail. */
public class MeBillTest extends ShopTestCase {

    private static MeBillActivity bills() throws Exception {
        return open(setting(), R.id.ll_me_bill, MeBillActivity.class);
    }

    @Test
    public void theBillsListNewestFirstAndOneOpensItsDetail() throws Exception {
        MeBillActivity bills = bills();
        final RecyclerView list = bills.findViewById(R.id.list_coupon_rv);
        // The rows load asynchronously, so the count is polled before any row is laid out.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("¥120.00元", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());

        // This open overload clicks the row view but reads the started intent from the list
        // activity that shows it.
        final BillDetailsActivity bill = open(row(list, 0), bills, BillDetailsActivity.class);
        waitFor(() -> text(bill, R.id.tv_bill_code).length() > 0);
        assertEquals("8002", text(bill, R.id.tv_bill_code));
        assertEquals("刘洋", text(bill, R.id.image_bill_name));
        assertEquals("¥120.00元", text(bill, R.id.image_bill_monny));
    }

    @Test
    public void loadingMoreAfterTheLastBillAddsNone() throws Exception {
        MeBillActivity bills = bills();
        final RecyclerView list = bills.findViewById(R.id.list_coupon_rv);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        ((SmartRefreshLayout) bills.findViewById(R.id.coupon_refreshLayout)).autoLoadmore();
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        // The unchanged count shows that the empty page added no rows and did not clear the list.
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
