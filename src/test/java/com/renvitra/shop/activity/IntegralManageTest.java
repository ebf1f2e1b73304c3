/*
 * Drives the points-discount screen opened from the home. Entering 90 and confirming the dialog
 * switches its button from start to cancel, and a fresh login then finds the cancel text on a
 * disabled button. A discount of 120 is refused by a toast that is read straight after the click,
 * with no waiting.
 */
package com.renvitra.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.renvitra.shop.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The points rule. */
public class IntegralManageTest extends ShopTestCase {

    @Test
    public void startingTheRuleKeepsItOnForTheNextLogin() throws Exception {
        final IntegralManageActivity rule = open(home(), R.id.home_integral, IntegralManageActivity.class);
        assertEquals("启动", text(rule, R.id.bt_paymentaccap));
        type(rule, R.id.tv_condition, "90");
        rule.findViewById(R.id.bt_paymentaccap).performClick();
        // The click only raises a confirmation dialog. The rule starts once that dialog's confirm
        // button is found by its text in the dialog's view tree and clicked.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> "积分抵用已启动".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("取消", text(rule, R.id.bt_paymentaccap));

        // A second login and a newly built screen show that the started state outlives the first
        // screen's fields.
        IntegralManageActivity again = open(home(), R.id.home_integral, IntegralManageActivity.class);
        assertEquals("取消", text(again, R.id.bt_paymentaccap));
        assertFalse(again.findViewById(R.id.bt_paymentaccap).isEnabled());
    }

    @Test
    public void aDiscountOverAHundredIsRefused() throws Exception {
        IntegralManageActivity rule = open(home(), R.id.home_integral, IntegralManageActivity.class);
        type(rule, R.id.tv_condition, "120");
        rule.findViewById(R.id.bt_paymentaccap).performClick();
        assertEquals("折扣最大值不能大于100", ShadowToast.getTextOfLatestToast());
    }
}
