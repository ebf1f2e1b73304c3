/*
 * Walks the member screens in order. The new-member list in MemberManageActivity leads to the
 * members grouped by day in MemberCoreActivity, then to one member's MemberDetailsActivity. Each
 * screen is built from the intent the previous one started. As in the other merchant tests,
 * adapter data is awaited before rows are read. Position 0 of the manage list is a header with the
 * day's counts, the range button and the day pager.
 */
package com.renvitra.newshop.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvitra.newshop.home.ui.MemberCoreActivity;
import com.renvitra.newshop.home.ui.MemberDetailsActivity;
import com.renvitra.newshop.home.ui.MemberManageActivity;
import com.renvitra.shop.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Today's new members, all members by day, one member's detail. */
public class MembersTest extends MerchantTestCase {

    @Test
    public void newMembersAllMembersAndOneMembersPayments() throws Exception {
        loginMerchant();
        MemberManageActivity manage = Robolectric.buildActivity(MemberManageActivity.class, new Intent()).setup().get();
        RecyclerView list = manage.findViewById(R.id.Business_record_Recyiew);
        final BaseQuickAdapter<?, ?> today = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // One member in the data, so the list holds the header at position 0 and that member at
        // position 1.
        waitFor(() -> today.getData().size() == 1);
        View page = row(list, 0);
        assertEquals("1", text(page, R.id.tv_business_money));
        assertEquals("3", text(page, R.id.tv_business_transaction));
        assertEquals("陈晨", text(row(list, 1), R.id.tv_membaer_name));

        manage.findViewById(R.id.tv_member_manage).performClick();
        Intent next = shadowOf(manage).getNextStartedActivity();
        MemberCoreActivity core = Robolectric.buildActivity(MemberCoreActivity.class, next).setup().get();
        final RecyclerView days = core.findViewById(R.id.member_recyclerview);
        // The adapter is set only once the data arrives, so wait for it to exist before counting.
        waitFor(() -> days.getAdapter() != null);
        assertEquals(3, days.getAdapter().getItemCount());
        // In the day list position 0 is today and position 1 yesterday; it has no header row, and
        // day(1) gives the date format the row shows.
        View yesterday = row(days, 1);
        assertEquals(day(1), text(yesterday, R.id.tv_riqi));
        // Each day row holds its own nested list of members. Clicking that list's first member
        // opens the details.
        row((RecyclerView) yesterday.findViewById(R.id.all_srecyclerview), 0).performClick();

        MemberDetailsActivity details = Robolectric.buildActivity(MemberDetailsActivity.class,
                shadowOf(core).getNextStartedActivity()).setup().get();
        final RecyclerView payments = details.findViewById(R.id.recy_table);
        // Two payments are expected. The header totals must match them: 156.00 in all, 2 times.
        waitFor(() -> payments.getAdapter().getItemCount() == 2);
        assertEquals("刘洋", text(details, R.id.tv_name));
        assertEquals("156.00", text(details, R.id.tv_today_shouyi));
        assertEquals("2", text(details, R.id.tv_today_cishui));
    }

    @Test
    public void aPickedRangeListsItsNewMembersAndADayWithoutAnyIsEmpty() throws Exception {
        loginMerchant();
        MemberManageActivity manage = Robolectric.buildActivity(MemberManageActivity.class, new Intent()).setup().get();
        RecyclerView list = manage.findViewById(R.id.Business_record_Recyiew);
        final BaseQuickAdapter<?, ?> members = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor(() -> members.getData().size() == 1);
        row(list, 0).findViewById(R.id.image_backview).performClick();
        // Three days back to today holds 3 new members. Paging back then gives 1, and a further
        // step gives none.
        pickRange(3, 0);
        waitFor(() -> members.getData().size() == 3);
        ViewPager pager = row(list, 0).findViewById(R.id.vp_dordermange);
        pager.setCurrentItem(pager.getCurrentItem() - 1);
        waitFor(() -> members.getData().size() == 1);
        pager.setCurrentItem(pager.getCurrentItem() - 1);
        waitFor(() -> members.getData().isEmpty());
    }
}
