/*
 * Drives the change-password screen as the settings screen launches it, for a merchant logged in
 * with a known password. open clicks the password row of MySetActivity and builds
 * SetPasswodrActivity from the intent that click started. enter fills both fields and presses
 * confirm. The tests cover a working change, the mismatch warning and a too-short password.
 */
package com.renvitra.newshop.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.renvitra.newshop.login.ui.SetPasswodrActivity;
import com.renvitra.newshop.me.ui.MySetActivity;
import com.renvitra.shop.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Changing the login password from 设置 -> 修改密码. */
public class SetPasswordTest extends MeTestCase {

    /** As MySetActivity opens it. */
    private static SetPasswodrActivity open() {
        MySetActivity set = Robolectric.buildActivity(MySetActivity.class).setup().get();
        set.findViewById(R.id.relative_password).performClick();
        // Building from the started intent gives the screen whatever extras MySetActivity put on
        // it.
        return Robolectric.buildActivity(SetPasswodrActivity.class, shadowOf(set).getNextStartedActivity()).setup().get();
    }

    private static void enter(SetPasswodrActivity a, String one, String two) {
        ((EditText) a.findViewById(R.id.login_et_password_one)).setText(one);
        ((EditText) a.findViewById(R.id.login_et_password_two)).setText(two);
        a.findViewById(R.id.button_newlogin_confirm).performClick();
    }

    @Test
    public void theNewPasswordLogsIn() throws Exception {
        loginMerchant("13800138000", "123456");
        SetPasswodrActivity a = open();
        // Confirm starts disabled while both fields are empty.
        assertFalse(a.findViewById(R.id.button_newlogin_confirm).isEnabled());
        enter(a, "654321", "654321");
        waitFor(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.isFinishing());
        // Logging in with 654321 shows the change reached the backend, not only the screen.
        loginMerchant("13800138000", "654321");
    }

    @Test
    public void passwordsThatDifferAreShownAsSuch() throws Exception {
        loginMerchant("13800138000", "123456");
        SetPasswodrActivity a = open();
        enter(a, "654321", "654322");
        assertEquals(View.VISIBLE, a.findViewById(R.id.line_warning).getVisibility());
        ((EditText) a.findViewById(R.id.login_et_password_two)).setText("654321");
        assertEquals(View.GONE, a.findViewById(R.id.line_warning).getVisibility());
    }

    @Test
    public void aShortPasswordIsRefused() throws Exception {
        loginMerchant("13800138000", "123456");
        SetPasswodrActivity a = open();
        enter(a, "12345", "12345");
        // The toast is checked without waiting, so the length check runs on the click itself.
        // 12345 is one character short of six.
        assertEquals("密码不能低于6位", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
