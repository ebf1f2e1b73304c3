/*
 * Logs a merchant in through the launcher's login screen, by password through Launcher or by an
 * SMS code read back from the backend. It checks which screen opens next and what is saved. A
 * merchant with stores lands on MainActivity with token, sid, uid, store count and state saved and
 * the phone set as push alias. A merchant without a store goes to the registration agreement
 * screen. The remaining tests check the confirm button's enabled state and the toasts for a short
 * phone, a wrong password and a wrong code, none of which start a screen.
 */
package com.renvitra.newshop.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.renvitra.AppTestCase;
import com.renvitra.backend.Backend;
import com.renvitra.newshop.Launcher;
import com.renvitra.newshop.MainActivity;
import com.renvitra.newshop.login.ui.AgreementActivity;
import com.renvitra.newshop.login.ui.NewLoginActivity;
import com.renvitra.shop.R;
import com.renvitra.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A merchant logs in at the launcher, with a password or an SMS code. */
public class MerchantLoginTest extends AppTestCase {

    @Test
    public void passwordLoginSavesTheLoginAndOpensMainActivity() throws Exception {
        Intent next = Launcher.nextStarted(Launcher.passwordLogin("13800138000", "123456"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        SharedPreferenceUtil saved = SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        // The token's value is not fixed, so only that it is not empty is checked.
        assertNotEquals("", saved.getString("login_user_toke", ""));
        assertEquals("14823990509333540000", saved.getString("login_user_sid", ""));
        assertEquals("1001", saved.getString("login_uid", ""));
        // The -1 default tells a missing key apart from a stored value such as the 0 in the next
        // test.
        assertEquals(2, saved.getInt("storenum", -1));
        assertEquals(1, saved.getInt("store_state", -1));
        assertEquals("13800138000", Shell.jpush("alias"));
    }

    @Test
    public void smsCodeLoginOfAMerchantWithoutAStoreOpensTheRegistration() throws Exception {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.newlogin_et_phone)).setText("13800138001");
        login.findViewById(R.id.button_newlogin_code).performClick();
        waitFor(Shell.toast("验证码已发送"));
        ((EditText) login.findViewById(R.id.ce_newlogin_code)).setText(Backend.lastSmsCode("13800138001"));
        login.findViewById(R.id.button_newlogin_confirm).performClick();
        Intent next = Launcher.nextStarted(login);
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(0, SharedPreferenceUtil.getInstance(app).getInt("storenum", -1));
        assertEquals("1002", SharedPreferenceUtil.getInstance(app).getString("login_uid", ""));
    }

    @Test
    public void anEmptyPhoneKeepsLoginOffAndAShortOneIsRefused() {
        NewLoginActivity login = Launcher.passwordLogin("", "123456");
        // An empty phone keeps confirm disabled. Any text enables it, and the length check runs
        // only on the click.
        assertFalse(login.findViewById(R.id.button_newlogin_confirm).isEnabled());
        ((EditText) login.findViewById(R.id.newlogin_et_phone)).setText("1380013");
        assertTrue(login.findViewById(R.id.button_newlogin_confirm).isEnabled());
        login.findViewById(R.id.button_newlogin_confirm).performClick();
        // A seven-digit phone gets the enter-phone toast and starts nothing.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aWrongPasswordShowsTheServersAnswer() throws Exception {
        NewLoginActivity login = Launcher.passwordLogin("13800138000", "654321");
        waitFor(Shell.toast("账号或密码错误"));
        assertNull(shadowOf(login).getNextStartedActivity());
        // A failed login leaves no token saved.
        assertEquals("", SharedPreferenceUtil.getInstance(login).getString("login_user_toke", ""));
    }

    @Test
    public void aWrongSmsCodeShowsTheServersAnswer() throws Exception {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.newlogin_et_phone)).setText("13800138000");
        login.findViewById(R.id.button_newlogin_code).performClick();
        waitFor(Shell.toast("验证码已发送"));
        // Picks a code that cannot equal the real one: 000000, unless the real code is 000000, in
        // which case 111111.
        String wrong = Backend.lastSmsCode("13800138000").equals("000000") ? "111111" : "000000";
        ((EditText) login.findViewById(R.id.ce_newlogin_code)).setText(wrong);
        login.findViewById(R.id.button_newlogin_confirm).performClick();
        waitFor(Shell.toast("验证码错误"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
