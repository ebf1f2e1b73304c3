/*
 * Checks the wallet opened from the home: its balance text, the reward-fund list with three
 * entries whose first row shows an amount and a name, and the bill row starting the withdrawal
 * screen. A merchant with no rewards sees the adapter's empty view and no data.
 */
package com.renvitra.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvitra.shop.R;

import org.junit.Test;

/** The wallet and its reward-fund details. */
public class WalletTest extends ShopTestCase {

    /**
     * The list's adapter is cast to BaseQuickAdapter so that getData and getEmptyView expose the
     * loaded items and the empty view directly.
     */
    private static BaseQuickAdapter<?, ?> rows(EncouragingGoldActivity gold) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) gold.findViewById(R.id.recy_encouraging)).getAdapter();
    }

    @Test
    public void theWalletShowsTheBalanceAndTheRewardsBehindIt() throws Exception {
        MeWalletActivity wallet = open(home(), R.id.home_wallet, MeWalletActivity.class);
        assertEquals("67.50", text(wallet, R.id.tv_wallet_value));

        final EncouragingGoldActivity gold = open(wallet, R.id.rl_wallet_me, EncouragingGoldActivity.class);
        waitFor(() -> rows(gold).getData().size() == 3);
        RecyclerView list = gold.findViewById(R.id.recy_encouraging);
        assertEquals("12.00", ((TextView) row(list, 0).findViewById(R.id.encouraging_cash)).getText().toString());
        assertEquals("刘洋", ((TextView) row(list, 0).findViewById(R.id.encouraging_name)).getText().toString());

        wallet.findViewById(R.id.rlayout_me_bill).performClick();
        assertEquals(MeEncouragingActivity.class.getName(),
                shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noRewardsShowTheEmptyView() throws Exception {
        final EncouragingGoldActivity gold = open(open(home("13800138001"), R.id.home_wallet, MeWalletActivity.class),
                R.id.rl_wallet_me, EncouragingGoldActivity.class);
        // The empty view appears once loading ends with nothing, so its presence signals that the
        // request returned.
        waitFor(() -> rows(gold).getEmptyView() != null);
        assertEquals(0, rows(gold).getData().size());
        // withText searches the empty view's whole tree for the text.
        assertNotNull(withText(rows(gold).getEmptyView(), "暂数据"));
    }
}
