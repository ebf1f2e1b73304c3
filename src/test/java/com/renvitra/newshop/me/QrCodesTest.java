/*
 * Tests the QR code screens reached through the Me tab's qr_code_management row. code opens
 * QrCodeActivity and then QrCodeWitActivity for the tapped row. binding goes from the payment code
 * through a confirm dialog to BindingCodeActivity, where the SMS code is read from the seeded
 * backend with Backend.lastSmsCode. A successful bind changes what the payment code shows and what
 * its button does. Because MeTestCase restarts the backend after each test, a card bound in one
 * test is unbound in the next.
 */
package com.renvitra.newshop.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvitra.backend.Backend;
import com.renvitra.newshop.me.ui.QrCodeActivity;
import com.renvitra.newshop.me.ui.QrCodeWitActivity;
import com.renvitra.shop.R;
import com.renvitra.shop.activity.BindingCodeActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The store's QR codes, and binding a table card from the payment code. */
public class QrCodesTest extends MeTestCase {

    /** QrCodeActivity as the Me tab opens it, then the row tapped (tv_store_code or tv_shou_code). */
    private static QrCodeWitActivity code(int row) throws Exception {
        Intent intent = fromMeTab(R.id.qr_code_management);
        QrCodeActivity list = Robolectric.buildActivity(QrCodeActivity.class, intent).setup().get();
        list.findViewById(row).performClick();
        // Each call logs in again and builds fresh screens, so a later call sees the backend's
        // current state.
        return Robolectric.buildActivity(QrCodeWitActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void thePaymentCodeIsDrawnAndTheStoreCodeShared() throws Exception {
        QrCodeWitActivity pay = code(R.id.tv_shou_code);
        assertEquals("店铺收款二维码", text(pay, R.id.tv_ack));
        ImageView qr = pay.findViewById(R.id.iv_qr_codes);
        // drawn 600 ms after the payment link arrives
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return qr.getDrawable() != null;
        });
        // With no card bound, the instruction line stays empty.
        assertEquals("", text(pay, R.id.tv_instructionss));

        QrCodeWitActivity store = code(R.id.tv_store_code);
        assertEquals("店铺二维码", text(store, R.id.tv_ack));
        assertEquals(View.GONE, store.findViewById(R.id.relatives).getVisibility());
        // The store code's tv_other is tapped only to show it acts without failing.
        store.findViewById(R.id.tv_other).performClick();
    }

    /** From the payment code: 绑定台码 offers to bind when no card is bound. */
    private static BindingCodeActivity binding() throws Exception {
        QrCodeWitActivity pay = code(R.id.tv_shou_code);
        assertEquals("绑定台码", text(pay, R.id.tv_other));
        pay.findViewById(R.id.tv_other).performClick();
        // The confirm dialog appears only after the click has been handled further, so it is
        // polled for rather than read at once.
        waitFor(() -> isShowing("你还未绑定收款,是否去绑定"));
        tapDialog("确定");
        return Robolectric.buildActivity(BindingCodeActivity.class, shadowOf(pay).getNextStartedActivity()).setup().get();
    }

    private static boolean isShowing(String title) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The title must be found in the latest dialog's view tree, and only while that dialog is
        // showing.
        return d != null && d.isShowing() && find(d.getWindow().getDecorView(), title) != null;
    }

    private static void fill(BindingCodeActivity b, String code, String card) {
        ((EditText) b.findViewById(R.id.forget_password_et_code)).setText(code);
        ((EditText) b.findViewById(R.id.et_code)).setText(card);
        b.findViewById(R.id.forget_password_btn_confirm).performClick();
    }

    @Test
    public void aBoundTableCardShowsOnThePaymentCode() throws Exception {
        BindingCodeActivity b = binding();
        // The phone is shown masked, keeping its first three and last four digits.
        assertEquals("138****8000", text(b, R.id.forget_password_et_phone));
        b.findViewById(R.id.forget_password_tv_get_code).performClick();
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The real code is read from the test backend, and the card number has 8 digits.
        fill(b, Backend.lastSmsCode("13800138000"), "87654321");
        waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(b.isFinishing());

        QrCodeWitActivity pay = code(R.id.tv_shou_code);
        waitFor(() -> text(pay, R.id.tv_instructionss).length() > 0);
        // The bound card is shown with a PD prefix before its number.
        assertEquals("台码编号:PD87654321", text(pay, R.id.tv_instructionss));
        pay.findViewById(R.id.tv_other).performClick();
        // Once a card is bound, the same button answers with a toast instead of the dialog.
        waitFor(() -> "已经绑定过台码!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aWrongSmsCodeBindsNothing() throws Exception {
        BindingCodeActivity b = binding();
        b.findViewById(R.id.forget_password_tv_get_code).performClick();
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Picks whichever of two codes differs from the real one, so the wrong code can never
        // match it.
        String wrong = Backend.lastSmsCode("13800138000").equals("111111") ? "222222" : "111111";
        fill(b, wrong, "87654321");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(b.isFinishing());
    }

    @Test
    public void theCodeAndCardLengthsAreCheckedFirst() throws Exception {
        BindingCodeActivity b = binding();
        // These toasts are read right after the click, without waiting. A 5-digit code fails
        // first, and then a 6-digit code with a 7-digit card fails on the card length.
        fill(b, "12345", "87654321");
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        fill(b, "123456", "8765432");
        assertEquals("请输入8位的台卡编号", ShadowToast.getTextOfLatestToast());
    }
}
