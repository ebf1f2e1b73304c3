/*
 * Drives the withdrawal screen that WithdrawSteps opens. A card is chosen in the card list, and
 * that list's result is fed back so the screen shows the card. The amount is then entered through
 * withdraw. The first test follows one accepted withdrawal through to the records list and the
 * lower fund on the rewards screen. The second test checks the toast each refused amount leaves.
 */
package com.renvitra.service.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.renvitra.shop.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Withdraw the fund to a chosen card; the amount rules. */
public class MyEncourageMoneyActivityTest extends WithdrawSteps {

    /**
     * Only types the amount and taps OK. Any toast or confirmation dialog this produces is left
     * for the caller to check.
     */
    private static void withdraw(MyEncourageMoneyActivity screen, String amount) {
        ((EditText) screen.findViewById(R.id.recycler_edt_money)).setText(amount);
        screen.findViewById(R.id.recycler_btn_ok).performClick();
    }

    @Test
    public void withdrawToTheChosenCardListsInReview() throws Exception {
        MyEncourageMoneyActivity screen = openWithdraw();
        ServiceBankList cards = openCards(screen);
        // Row 0 is the only seeded card. re_en is the popup entry that picks it, and picking it
        // ends the card list.
        tapCard(cards, 0, R.id.re_en);
        assertTrue(cards.isFinishing());
        ShadowActivity shadow = shadowOf(cards);
        // Robolectric does not deliver results between activities by itself. Passing the original
        // request intent with the list's result code and intent makes the screen handle the chosen
        // card, which is what fills recycler_tv_bank.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                shadow.getResultCode(), shadow.getResultIntent());
        assertEquals("6217001234567890123", ((TextView) screen.findViewById(R.id.recycler_tv_bank)).getText().toString());

        // 150 lies inside 100 to 5000 and below the seeded fund, so only the confirmation dialog
        // stands before submission.
        withdraw(screen, "150");
        tapInLatestDialog("确定");
        waitForToast("提现申请已提交");
        assertTrue(screen.isFinishing());

        // 审核中: the seeded withdrawal and this one; the fund is 150 lower
        RecyclerRecordActivity records = Robolectric.buildActivity(RecyclerRecordActivity.class).setup().get();
        waitForRows((RecyclerView) records.findViewById(R.id.classify_rv), 2);
        MoneyHelpActivity help = openRewards();
        // The fund read 400.00 before this withdrawal: 400.00 − 150 = 250.00, shown with two
        // decimals.
        assertEquals("250.00", ((TextView) help.findViewById(R.id.tv_all_glj)).getText().toString());
    }

    @Test
    public void amountsOutside100To5000OrAboveTheFundAreRefused() throws Exception {
        MyEncourageMoneyActivity screen = openWithdraw();
        // 50 is below the lower bound of 100.
        withdraw(screen, "50");
        assertEquals("输入数额必须大于100或等于100", ShadowToast.getTextOfLatestToast());
        // 5001 breaks both the 5000 cap and the default fund. The asserted toast is the fund one,
        // which is why the cap needs the larger fund below.
        withdraw(screen, "5001");
        assertEquals("输入数额不能大于剩余鼓励金", ShadowToast.getTextOfLatestToast());
        // no card chosen yet
        withdraw(screen, "100");
        tapInLatestDialog("确定");
        assertEquals("请选择绑定银行卡", ShadowToast.getTextOfLatestToast());

        // A fund of 8000.00 in the money extra lifts the fund above the cap, so 5001 breaks only
        // the 5000 limit.
        Intent rich = new Intent(RuntimeEnvironment.getApplication(), MyEncourageMoneyActivity.class);
        rich.putExtra("money", "8000.00");
        MyEncourageMoneyActivity large = Robolectric.buildActivity(MyEncourageMoneyActivity.class, rich).setup().get();
        withdraw(large, "5001");
        assertEquals("输入数额必须小于5000或等于5000", ShadowToast.getTextOfLatestToast());
    }
}
