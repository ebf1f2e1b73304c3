/*
 * Deletes the only seeded card through its row popup and the confirm dialog. It then checks that
 * both the open list and a freshly opened one show zero cards, so the removal lasts past the
 * adapter.
 */
package com.renvitra.service.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.renvitra.shop.R;

/** Delete a bank card. */
public class ServiceBankListTest extends WithdrawSteps {

    @Test
    public void aDeletedCardIsGone() throws Exception {
        MyEncourageMoneyActivity screen = openWithdraw();
        ServiceBankList cards = openCards(screen);
        assertEquals(1, cardCount(cards));
        tapCard(cards, 0, R.id.re_delete);
        tapInLatestDialog("确定");
        assertEquals(0, cardCount(cards));
        assertEquals(0, cardCount(openCards(screen)));
    }
}
