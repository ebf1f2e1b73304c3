/*
 * Opens the sent red-packet list from the home. For the seeded merchant two rows load, and the
 * first shows its recipient and a 5.00 amount. Loading a further page adds none. A merchant whose
 * account has no store gets a store-missing toast instead.
 */
package com.renvitra.shop.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renvitra.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Red packets sent. */
public class RewardListTest extends ShopTestCase {

    @Test
    public void thePacketsSentAreListedNewestFirst() throws Exception {
        RewardListActivity packets = open(home(), R.id.home_reward, RewardListActivity.class);
        final RecyclerView list = packets.findViewById(R.id.list_reward_rv);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("陈晨", ((TextView) row(list, 0).findViewById(R.id.send_reward_tv_name)).getText().toString());
        assertEquals("5.00元", ((TextView) row(list, 0).findViewById(R.id.send_reward_tv_money)).getText().toString());
    }

    @Test
    public void loadingMoreAfterTheLastPacketAddsNone() throws Exception {
        RewardListActivity packets = open(home(), R.id.home_reward, RewardListActivity.class);
        final RecyclerView list = packets.findViewById(R.id.list_reward_rv);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        ((SmartRefreshLayout) packets.findViewById(R.id.coupon_refreshLayout)).autoLoadmore();
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aMerchantWithoutAStoreIsTold() throws Exception {
        // The second phone logs in a merchant without a store. open only checks that the list
        // screen started, and the toast arrives later.
        open(home("13800138001"), R.id.home_reward, RewardListActivity.class);
        waitFor(() -> "店铺不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
