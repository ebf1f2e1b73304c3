/*
 * Adds a bank card from the card list reached through the withdraw screen. fill opens the add form
 * from the list, types holder, card number, ID number and the partner phone, waits for the bank
 * name the form derives from the card, and requests an SMS code. The right code, read from the
 * backend, binds the card and finishes the form, and the list gains one card once the result is
 * delivered. A wrong code leaves the form open and the count unchanged.
 */
package com.renvitra.service.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.renvitra.backend.Backend;
import com.renvitra.shop.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Add a bank card with the SMS code sent for it. */
public class AddBankActivityTest extends WithdrawSteps {

    /**
     * The intent the list started the form with, kept so the result can go back to the list for
     * that same request.
     */
    private Intent addIntent;

    /** Fills the form with a card of 中国农业银行, waits for the bank to show and has a code sent. */
    private AddBankActivity fill(ServiceBankList cards) throws Exception {
        cards.findViewById(R.id.toolsBank_add).performClick();
        // The add button starts the form for a result, so the intent is taken from the
        // started-for-result record.
        addIntent = shadowOf(cards).getNextStartedActivityForResult().intent;
        final AddBankActivity add = Robolectric.buildActivity(AddBankActivity.class, addIntent).setup().get();
        ((EditText) add.findViewById(R.id.addBank_edt_name)).setText("赵强");
        ((EditText) add.findViewById(R.id.addBank_edt_cardId)).setText("6228480012345678903");
        ((EditText) add.findViewById(R.id.addBank_edt_id)).setText("330106197901010022");
        ((EditText) add.findViewById(R.id.addBank_edt_phone)).setText(PHONE);
        // The bank name shows only after the card number has been looked up, so the send button is
        // tapped after this wait.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "中国农业银行".equals(((TextView) add.findViewById(R.id.addBank_tv_bank_show)).getText().toString());
            }
        });
        add.findViewById(R.id.addBank_btn_sendSms).performClick();
        waitForToast("验证码已发送");
        return add;
    }

    @Test
    public void addACardWithTheSmsCode() throws Exception {
        MyEncourageMoneyActivity screen = openWithdraw();
        ServiceBankList cards = openCards(screen);
        int before = cardCount(cards);
        AddBankActivity add = fill(cards);
        ((EditText) add.findViewById(R.id.addBank_edt_smsCode)).setText(Backend.lastSmsCode(PHONE));
        add.findViewById(R.id.addBank_btn_submit).performClick();
        waitForToast("绑定成功");
        assertTrue(add.isFinishing());
        // Sends result code 0 with no data back to the list for its request, after which the list
        // shows the new card.
        shadowOf(cards).receiveResult(addIntent, 0, null);
        assertEquals(before + 1, cardCount(cards));
    }

    @Test
    public void aWrongSmsCodeAddsNoCard() throws Exception {
        MyEncourageMoneyActivity screen = openWithdraw();
        ServiceBankList cards = openCards(screen);
        int before = cardCount(cards);
        AddBankActivity add = fill(cards);
        // Picks whichever of the two codes differs from the one really sent, so the code entered
        // is wrong in either case.
        String wrong = "111111".equals(Backend.lastSmsCode(PHONE)) ? "222222" : "111111";
        ((EditText) add.findViewById(R.id.addBank_edt_smsCode)).setText(wrong);
        add.findViewById(R.id.addBank_btn_submit).performClick();
        waitForToast("验证码错误");
        assertFalse(add.isFinishing());
        // Opens the list again, so the count comes from a fresh load.
        assertEquals(before, cardCount(openCards(screen)));
    }
}
