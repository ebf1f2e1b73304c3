/*
 * Opens the cashier from the merchant home and submits pairs of phone and amount. confirm resets
 * the toast before tapping and answers the latest toast, so null means the form raised no
 * complaint.
 */
package com.renvitra.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.renvitra.shop.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The cashier form checks the customer's phone and the amount. */
public class CashierTest extends ShopTestCase {

    private static String confirm(CashierActivity cashier, String phone, String money) {
        type(cashier, R.id.cashier_et_phone, phone);
        type(cashier, R.id.cashier_et_money, money);
        // Without the reset, an earlier call's toast would be returned for a tap that showed none.
        ShadowToast.reset();
        cashier.findViewById(R.id.cashier_btn_confirm).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aPhoneAndAnAmountAreAccepted() throws Exception {
        CashierActivity cashier = open(home(), R.id.home_cashier, CashierActivity.class);
        assertNull(confirm(cashier, "13600136001", "25"));
    }

    @Test
    public void aWrongPhoneOrNoAmountIsRefused() throws Exception {
        CashierActivity cashier = open(home(), R.id.home_cashier, CashierActivity.class);
        // Ten digits are one short of the eleven that 13600136001 has, and the phone is refused.
        assertEquals("手机号码输入有误，请检查！", confirm(cashier, "1360013600", "25"));
        // 0 is refused while 25 passes, so the amount must be positive.
        assertEquals("金额输入有误，请检查！", confirm(cashier, "13600136001", "0"));
        // 12.5 is refused too, so a decimal amount does not pass.
        assertEquals("金额输入有误，请检查！", confirm(cashier, "13600136001", "12.5"));
    }
}
