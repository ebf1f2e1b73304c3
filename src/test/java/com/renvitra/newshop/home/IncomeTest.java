/*
 * Tests the takings screens, BusinessTodayActvivity and OrderManageActivity, for the default
 * merchant. Each test logs in, builds the activity from an empty intent, and waits with waitFor on
 * the BaseQuickAdapter's data, because the rows arrive after setup returns. Position 0 of each
 * list is a header holding the range button, the pay-type filter and the day pager. Data rows
 * therefore start at position 1, and row lays the list out before reading any position. Navigation
 * is checked through the shadow's next started intent, which is then used to build the next
 * activity.
 */
package com.renvitra.newshop.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvitra.newshop.home.ui.BusinessTodayActvivity;
import com.renvitra.newshop.home.ui.OrderManageActivity;
import com.renvitra.newshop.home.ui.TradingDetailsActivity;
import com.renvitra.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The day's takings and transactions, one transaction. */
public class IncomeTest extends MerchantTestCase {

    @Test
    public void todaysTakingsListTheDaysPaymentsAndOpenOne() throws Exception {
        loginMerchant();
        BusinessTodayActvivity today = Robolectric.buildActivity(BusinessTodayActvivity.class, new Intent()).setup().get();
        RecyclerView list = today.findViewById(R.id.Business_record_Recyiew);
        final BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor(() -> adapter.getData().size() > 0);
        assertEquals(2, adapter.getData().size());
        // With two payments loaded, position 1 is the first of them, because the header occupies
        // position 0.
        row(list, 1).performClick();
        Intent next = shadowOf(today).getNextStartedActivity();
        assertEquals(TradingDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Replaying the captured intent hands whatever extras the click put on it to the details
        // screen.
        TradingDetailsActivity details = Robolectric.buildActivity(TradingDetailsActivity.class, next).setup().get();
        // scroll_view becoming visible is the sign that the details have loaded.
        waitFor(() -> details.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE);
        assertEquals("刘洋", text(details, R.id.tv_user_nickname));
        assertEquals("少辣", text(details, R.id.tv_coupon_to_zhang));
    }

    @Test
    public void aPickedRangeListsThePaymentsOfEachDay() throws Exception {
        loginMerchant();
        BusinessTodayActvivity today = Robolectric.buildActivity(BusinessTodayActvivity.class, new Intent()).setup().get();
        RecyclerView list = today.findViewById(R.id.Business_record_Recyiew);
        final BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor(() -> adapter.getData().size() == 2);
        View header = row(list, 0);
        // image_backview opens the range dialog, which pickRange then fills and confirms.
        header.findViewById(R.id.image_backview).performClick();
        // Picks from three days back to today. The data must grow from 2 to 4 payments.
        pickRange(3, 0);
        waitFor(() -> adapter.getData().size() == 4);
        // The header view captured before the pick is read again. This passes only if the new
        // total is written into that same view.
        assertEquals("291.00", ((TextView) header.findViewById(R.id.tv_business_money)).getText().toString());
    }

    @Test
    public void aPickedPayTypeShowsInTheFilterLabel() throws Exception {
        loginMerchant();
        BusinessTodayActvivity today = Robolectric.buildActivity(BusinessTodayActvivity.class, new Intent()).setup().get();
        View header = row((RecyclerView) today.findViewById(R.id.Business_record_Recyiew), 0);
        // pay_type opens a choice dialog. inDialog finds the option by its text, and the label
        // must then show the choice.
        header.findViewById(R.id.pay_type).performClick();
        inDialog("微信").performClick();
        assertEquals("微信", text(header, R.id.pay_type));
    }

    @Test
    public void swipingBackShowsEarlierDaysAndADayWithoutOrdersIsEmpty() throws Exception {
        loginMerchant();
        OrderManageActivity orders = Robolectric.buildActivity(OrderManageActivity.class, new Intent()).setup().get();
        RecyclerView list = orders.findViewById(R.id.Business_record_Recyiew);
        final BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor(() -> adapter.getData().size() == 2);
        ViewPager days = row(list, 0).findViewById(R.id.vp_dordermange);
        // Each step back in the pager selects the previous day. The expected counts go 2, then 1,
        // then none.
        days.setCurrentItem(days.getCurrentItem() - 1);
        waitFor(() -> adapter.getData().size() == 1);
        days.setCurrentItem(days.getCurrentItem() - 1);
        waitFor(() -> adapter.getData().isEmpty());
    }

    @Test
    public void aSwipeAfterLoadingMoreListsTheNewDayFromItsFirstPage() throws Exception {
        loginMerchant();
        OrderManageActivity orders = Robolectric.buildActivity(OrderManageActivity.class, new Intent()).setup().get();
        RecyclerView list = orders.findViewById(R.id.Business_record_Recyiew);
        final BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor(() -> adapter.getData().size() == 2);
        final SmartRefreshLayout refresh = orders.findViewById(R.id.coupon_refreshLayout);
        // Loads a further page of the current day and waits until loading ends before swiping.
        refresh.autoLoadmore();
        waitFor(() -> !refresh.isLoading());
        ViewPager days = row(list, 0).findViewById(R.id.vp_dordermange);
        days.setCurrentItem(days.getCurrentItem() - 1);
        // Exactly one row shows that the earlier day is listed from its first page, not appended
        // to the rows already loaded.
        waitFor(() -> adapter.getData().size() == 1);
    }
}
