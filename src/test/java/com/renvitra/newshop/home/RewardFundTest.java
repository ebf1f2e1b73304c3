/*
 * Tests HistoryProfitActivity and the screens it opens. open logs the default merchant in and
 * builds the history screen. entries reads the adapter's backing list as HistoryProfitBean items,
 * so a test can find an entry by its id instead of by position. A row sits one position below its
 * index in that list, because position 0 is the header with the rule link, the range button and
 * the totals.
 */
package com.renvitra.newshop.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvitra.newshop.bean.HistoryProfitBean;
import com.renvitra.newshop.home.ui.EncouragingGoldOneActivity;
import com.renvitra.newshop.home.ui.EncouragingRuleActivity;
import com.renvitra.newshop.home.ui.HistoryProfitActivity;
import com.renvitra.shop.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The reward fund's history, one entry, the rules. */
public class RewardFundTest extends MerchantTestCase {

    static HistoryProfitActivity open() throws Exception {
        loginMerchant();
        return Robolectric.buildActivity(HistoryProfitActivity.class, new Intent()).setup().get();
    }

    /**
     * The cast is unchecked because of erasure. A wrong element type would surface only as a
     * ClassCastException when an item is read.
     */
    @SuppressWarnings("unchecked")
    static List<HistoryProfitBean.DataBean.DetailBean.ListBean> entries(HistoryProfitActivity history) {
        RecyclerView list = history.findViewById(R.id.recy_history_record);
        return ((BaseQuickAdapter<HistoryProfitBean.DataBean.DetailBean.ListBean, ?>) list.getAdapter()).getData();
    }

    @Test
    public void historyListsRewardsAndOneOpensWithItsOrder() throws Exception {
        final HistoryProfitActivity history = open();
        waitFor(() -> !entries(history).isEmpty());
        RecyclerView list = history.findViewById(R.id.recy_history_record);
        int at = -1;
        // Scans every entry, and the last one with id 6003 wins. If none matches, at stays -1 and
        // the assertion below fails.
        for (int i = 0; i < entries(history).size(); i++) {
            if ("6003".equals(entries(history).get(i).getId())) {
                at = i;
            }
        }
        assertTrue(at >= 0);
        // Adding 1 skips the header row.
        row(list, at + 1).performClick();
        Intent next = shadowOf(history).getNextStartedActivity();
        assertEquals("45", next.getStringExtra("type"));
        final EncouragingGoldOneActivity entry = Robolectric.buildActivity(EncouragingGoldOneActivity.class, next).setup().get();
        waitFor(() -> "周婷".equals(text(entry, R.id.tv_user_nickname)));
        assertEquals("150.00", text(entry, R.id.tv_en_money));
        assertEquals("推广奖励", text(entry, R.id.tv_consumption_attribute));
        assertEquals("8004", text(entry, R.id.tv_order_number));

        // The rule link sits in the header row.
        row(list, 0).findViewById(R.id.tv_tv_history_rule).performClick();
        assertEquals(EncouragingRuleActivity.class.getName(),
                shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPickedRangeListsItsRewardsOnlyAndADayWithoutAnyIsEmpty() throws Exception {
        final HistoryProfitActivity history = open();
        waitFor(() -> !entries(history).isEmpty());
        View head = row((RecyclerView) history.findViewById(R.id.recy_history_record), 0);
        head.findViewById(R.id.image_historyprofit).performClick();
        // From three to one day back only entry 6003 falls in range. The header then shows count 1
        // and total 150.0, with one decimal, unlike the 150.00 on the entry screen.
        pickRange(3, 1);
        waitFor(() -> entries(history).size() == 1);
        assertEquals("6003", entries(history).get(0).getId());
        assertEquals("1", text(head, R.id.tv_page));
        assertEquals("150.0", text(head, R.id.tv_all));
        head.findViewById(R.id.image_historyprofit).performClick();
        // From two to one day back holds no reward, so the list empties and the count reads 0.
        pickRange(2, 1);
        waitFor(() -> entries(history).isEmpty());
        assertEquals("0", text(head, R.id.tv_page));
    }
}
