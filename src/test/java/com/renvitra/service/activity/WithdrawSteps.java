package com.renvitra.service.activity;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.renvitra.service.PartnerLogin;
import com.renvitra.shop.R;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The way in to a withdrawal: partner home -> 管理奖励 -> 提现 -> the card list. */
public abstract class WithdrawSteps extends PartnerLogin {

    protected MyEncourageMoneyActivity openWithdraw() throws Exception {
        MoneyHelpActivity help = openRewards();
        help.findViewById(R.id.tv_other).performClick();
        Intent next = shadowOf(help).getNextStartedActivity();
        return Robolectric.buildActivity(MyEncourageMoneyActivity.class, next).setup().get();
    }

    /** The card list as the withdraw screen opens it, loaded. */
    protected static ServiceBankList openCards(MyEncourageMoneyActivity screen) throws Exception {
        screen.findViewById(R.id.recycler_tv_bank).performClick();
        ServiceBankList cards = Robolectric.buildActivity(ServiceBankList.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        cardCount(cards);
        return cards;
    }

    /** Waits for the list's request to end; answers its rows, laid out to be tapped. */
    protected static int cardCount(ServiceBankList cards) throws Exception {
        final SwipeRefreshLayout refresh = cards.findViewById(R.id.shuaxin);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !refresh.isRefreshing();
            }
        });
        RecyclerView list = cards.findViewById(R.id.recycler);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.getAdapter().getItemCount();
    }

    /** Taps a card row, then an entry of the popup it opens. */
    protected static void tapCard(ServiceBankList cards, int row, int entry) {
        ((RecyclerView) cards.findViewById(R.id.recycler)).getChildAt(row).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertFalse(popup == null);
        popup.getContentView().findViewById(entry).performClick();
    }
}
