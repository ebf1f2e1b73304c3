/*
 * Logs in as a partner from the launcher by password and by SMS code. A success starts
 * HomeServiceActivity and saves the token, name, mobile and a login_type of 2 in
 * SharedPreferenceUtil. A failure starts nothing, so waitForOutcome answers null, and it leaves a
 * toast explaining the refusal.
 */
package com.renvitra.service.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.renvitra.backend.Backend;
import com.renvitra.newshop.login.ui.NewLoginActivity;
import com.renvitra.service.activity.HomeServiceActivity;
import com.renvitra.shop.R;
import com.renvitra.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in as a service partner from the launcher. */
public class PartnerLoginTest extends PartnerTestCase {

    @Test
    public void passwordLoginOpensThePartnerHomeAndSavesTheLogin() throws Exception {
        Intent next = partnerLogin(PARTNER, "123456");
        assertEquals(HomeServiceActivity.class.getName(), next.getComponent().getClassName());
        SharedPreferenceUtil saved = SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        assertFalse(saved.getString("token", "").isEmpty());
        // 2 is the partner login type; the read default of 0 is also what logout leaves.
        assertEquals(2, saved.getInt("login_type", 0));
        assertEquals("城东服务中心", saved.getString("member_name", ""));
        assertEquals(PARTNER, saved.getString("member_mobile", ""));
    }

    @Test
    public void smsLoginOpensThePartnerHome() throws Exception {
        NewLoginActivity login = launcherAsPartner();
        type(login, R.id.newlogin_et_phone, PARTNER);
        // Resetting before each tap means waitForOutcome reacts only to this tap. A stale toast
        // would otherwise end the wait at once.
        ShadowToast.reset();
        login.findViewById(R.id.button_newlogin_code).performClick();
        // This waits for the code request to answer; the intent it returns is not needed.
        waitForOutcome(login);
        // Backend.lastSmsCode reads the code the backend sent to this phone, so the login uses a
        // valid code.
        type(login, R.id.ce_newlogin_code, Backend.lastSmsCode(PARTNER));
        ShadowToast.reset();
        login.findViewById(R.id.button_newlogin_confirm).performClick();
        Intent next = waitForOutcome(login);
        assertEquals(HomeServiceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, SharedPreferenceUtil.getInstance(login).getInt("login_type", 0));
    }

    @Test
    public void aWrongPasswordStaysOnTheLoginScreen() throws Exception {
        // null because the wrong password starts no screen.
        assertNull(partnerLogin(PARTNER, "654321"));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongSmsCodeStaysOnTheLoginScreen() throws Exception {
        NewLoginActivity login = launcherAsPartner();
        type(login, R.id.newlogin_et_phone, PARTNER);
        // No code was requested, so any six digits, here 000000, are refused.
        type(login, R.id.ce_newlogin_code, "000000");
        ShadowToast.reset();
        login.findViewById(R.id.button_newlogin_confirm).performClick();
        assertNull(waitForOutcome(login));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The token stays at its empty default, so nothing was saved.
        assertEquals("", SharedPreferenceUtil.getInstance(login).getString("token", ""));
    }
}
