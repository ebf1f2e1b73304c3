/*
 * Follows the forgotten-password flow from the launcher. The path runs from the phone screen to
 * the SMS code screen and then to the new-password screen. codeScreen goes as far as the code
 * screen; inputPassword enters the sent code and builds the new-password screen. The tests check
 * three things: a reset lets the partner log in with the new password, mismatched passwords are
 * refused before anything is sent, and the code can be requested again after the countdown. PHONE
 * is a second partner, so resetting it never changes PARTNER's password, which other tests log in
 * with.
 */
package com.renvitra.service.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renvitra.backend.Backend;
import com.renvitra.newshop.login.ui.NewLoginActivity;
import com.renvitra.service.activity.HomeServiceActivity;
import com.renvitra.service.activity.InputPassword;
import com.renvitra.service.activity.MsmcodeActivity;
import com.renvitra.service.activity.PhoneServiceActivity;
import com.renvitra.shop.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Reset a partner's forgotten password from the launcher's 忘记密码. */
public class PartnerPasswordResetTest extends PartnerTestCase {

    /** The second seeded partner, so the others' logins keep their password. */
    static final String PHONE = "13900139001";

    @Test
    public void aResetPasswordLogsIn() throws Exception {
        InputPassword input = inputPassword();
        // On this screen et_phone and et_phonetwo hold the new password and its repeat, not a
        // phone number.
        type(input, R.id.et_phone, "abc789");
        type(input, R.id.et_phonetwo, "abc789");
        ((CheckBox) input.findViewById(R.id.cbx_select)).setChecked(true);
        ShadowToast.reset();
        input.findViewById(R.id.login_btn_login).performClick();
        // A successful reset returns to NewLoginActivity, and the toast confirms it.
        Intent next = waitForOutcome(input);
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // Logging in with abc789 shows the backend stored the new password.
        assertEquals(HomeServiceActivity.class.getName(), partnerLogin(PHONE, "abc789").getComponent().getClassName());
    }

    @Test
    public void mismatchedPasswordsAreNotSent() throws Exception {
        InputPassword input = inputPassword();
        type(input, R.id.et_phone, "abc789");
        type(input, R.id.et_phonetwo, "abc780");
        ((CheckBox) input.findViewById(R.id.cbx_select)).setChecked(true);
        ShadowToast.reset();
        input.findViewById(R.id.login_btn_login).performClick();
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        // No screen was started, so the mismatch is caught on the screen before any request.
        assertNull(shadowOf(input).getNextStartedActivity());
    }

    @Test
    public void theCodeIsSentAgainOnceTheWaitIsOver() throws Exception {
        MsmcodeActivity code = codeScreen();
        // idleFor moves the main looper's clock forward and runs every task due in that span. This
        // ends the countdown without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", text(code, R.id.tv_gotv));
        ShadowToast.reset();
        code.findViewById(R.id.tv_gotv).performClick();
        waitForOutcome(code);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // A fresh request restarts the countdown, so the label returns to its waiting text.
        assertTrue(text(code, R.id.tv_gotv).startsWith("接收短信大约需要"));
    }

    /** Launcher (服务商) -> 忘记密码 -> phone and licence tick -> the SMS code -> the new-password screen. */
    private static InputPassword inputPassword() throws Exception {
        // This follows the flow described in the Javadoc above.
        MsmcodeActivity code = codeScreen();
        // et_sc is a group of code boxes. The code goes into its child at index 1, and the screen
        // starts InputPassword during setText, since the intent is read right after without
        // waiting.
        ViewGroup boxes = (ViewGroup) code.findViewById(R.id.et_sc);
        ((TextView) boxes.getChildAt(1)).setText(Backend.lastSmsCode(PHONE));
        Intent intent = shadowOf(code).getNextStartedActivity();
        assertEquals(InputPassword.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(InputPassword.class, intent).setup().get();
    }

    /**
     * Leaves the code screen just after the code was sent to PHONE, with its countdown running.
     */
    private static MsmcodeActivity codeScreen() throws Exception {
        NewLoginActivity login = launcherAsPartner();
        login.findViewById(R.id.login_tv_forget_password).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(PhoneServiceActivity.class.getName(), intent.getComponent().getClassName());

        PhoneServiceActivity phone = Robolectric.buildActivity(PhoneServiceActivity.class, intent).setup().get();
        type(phone, R.id.et_phone, PHONE);
        ((CheckBox) phone.findViewById(R.id.cbx_select)).setChecked(true);
        ShadowToast.reset();
        phone.findViewById(R.id.login_btn_login).performClick();
        // The phone screen starts the code screen only after its request answers, so this waits
        // and then reads the phone extra it passed on.
        intent = waitForOutcome(phone);
        assertEquals(PHONE, intent.getStringExtra("phone"));

        MsmcodeActivity code = Robolectric.buildActivity(MsmcodeActivity.class, intent).setup().get();
        // The code screen shows the phone number it received.
        assertEquals(PHONE, text(code, R.id.tv_phone));
        return code;
    }
}
