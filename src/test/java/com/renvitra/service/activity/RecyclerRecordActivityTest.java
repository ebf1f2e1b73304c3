/*
 * Logs in as a partner, opens the withdrawal records and switches the pager to its second tab. No
 * withdrawals are seeded there, so the test passes once the empty-data toast appears.
 */
package com.renvitra.service.activity;

import android.support.v4.view.ViewPager;

import com.renvitra.service.PartnerLogin;
import com.renvitra.shop.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Withdrawal records, from the partner home's 记录. */
public class RecyclerRecordActivityTest extends PartnerLogin {

    @Test
    public void aTabWithoutWithdrawalsSaysThereAreNone() throws Exception {
        login();
        RecyclerRecordActivity records = Robolectric.buildActivity(RecyclerRecordActivity.class).setup().get();
        ((ViewPager) records.findViewById(R.id.viewpager)).setCurrentItem(1);
        waitForToast("暂无相关数据");
    }
}
