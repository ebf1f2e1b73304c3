/*
 * Covers the payment-code screen that the settings entry starts. For the seeded merchant a table
 * card is first bound on the binding screen, using the SMS code the backend recorded. After that
 * the settings entry starts the code screen, which shows the card number and, after a short delay,
 * a QR image. A merchant without a card gets a dialog, and its confirm button starts the binding
 * screen.
 */
package com.renvitra.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.renvitra.backend.Backend;
import com.renvitra.shop.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The payment QR in the older settings. */
public class MeCodeTest extends ShopTestCase {

    @Test
    public void aBoundTableCardShowsItsNumberAndTheQr() throws Exception {
        final SettingActivity setting = setting();
        // the seeded store has no table card: bind one on the binding screen first
        BindingCodeActivity bind = Robolectric.buildActivity(BindingCodeActivity.class).setup().get();
        // Requesting the SMS code first gives the backend a code for PHONE, which
        // Backend.lastSmsCode then reads back into the code field.
        bind.findViewById(R.id.forget_password_tv_get_code).performClick();
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.forget_password_et_code)).setText(Backend.lastSmsCode(PHONE));
        ((EditText) bind.findViewById(R.id.et_code)).setText("12345678");
        bind.findViewById(R.id.forget_password_btn_confirm).performClick();
        // The binding screen finishes itself once the bind succeeds, so its finishing is the
        // signal to go on.
        waitFor(bind::isFinishing);
        setting.findViewById(R.id.ll_helpCenter).performClick();
        // The start happens asynchronously, so the intent is only peeked here and then taken by
        // the next statement.
        waitFor(() -> shadowOf(setting).peekNextStartedActivity() != null);
        MeCodeActivity code = Robolectric.buildActivity(MeCodeActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        assertEquals("台码编号:PD12345678", text(code, R.id.tama_code));
        // Advancing the main looper's clock by 600 ms runs delayed work, so the QR image is in
        // place before its drawable is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNotNull(((ImageView) code.findViewById(R.id.image_code)).getDrawable());
    }

    @Test
    public void withoutATableCardItOffersToBindOne() throws Exception {
        // Phone 13800138001 logs in a merchant with no bound card.
        final SettingActivity setting = open(home("13800138001"), R.id.home_setting, SettingActivity.class);
        setting.findViewById(R.id.ll_helpCenter).performClick();
        // The wait needs both a dialog and its prompt text, so a different dialog shown earlier
        // cannot satisfy it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "你还未绑定收款,是否去绑定") != null);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals(BindingCodeActivity.class.getName(),
                shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }
}
