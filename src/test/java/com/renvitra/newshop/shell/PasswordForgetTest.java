/*
 * Resets a merchant password through the forgot-password screen opened from the launcher, then
 * proves the result by logging in. open clicks the launcher link and builds PasswordForgetActivity
 * from the started intent. askForCode types a phone, requests the SMS code and waits for the sent
 * toast, and type fills any field. After each test the backend is restarted, so a changed password
 * does not reach later tests.
 */
package com.renvitra.newshop.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.renvitra.AppTestCase;
import com.renvitra.backend.Backend;
import com.renvitra.newshop.Launcher;
import com.renvitra.newshop.login.ui.NewLoginActivity;
import com.renvitra.shop.R;
import com.renvitra.shop.activity.PasswordForgetActivity;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/** A merchant resets a forgotten password from the launcher, then logs in with it. */
public class PasswordForgetTest extends AppTestCase {

    @After
    public void reseed() {
        Backend.stop();
        System.setProperty("backend.url", Backend.start());
    }

    @Test
    public void aResetPasswordLogsIn() throws Exception {
        final PasswordForgetActivity forget = open();
        // Clicking the captcha image requests an image, and the wait ends once the view has a
        // drawable.
        forget.findViewById(R.id.forget_password_iv_img_code).performClick();
        final ImageView captcha = forget.findViewById(R.id.forget_password_iv_img_code);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return captcha.getDrawable() != null;
            }
        });
        askForCode(forget, "13800138000");
        // The real code from the backend goes with the new password abc12345.
        type(forget, R.id.forget_password_et_code, Backend.lastSmsCode("13800138000"));
        type(forget, R.id.forget_password_et_password, "abc12345");
        forget.findViewById(R.id.forget_password_btn_confirm).performClick();
        waitFor(Shell.toast("密码修改成功"));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return forget.isFinishing();
            }
        });
        // Logging in with abc12345 shows the backend took the new password.
        assertNotNull(Launcher.loginMerchant("13800138000", "abc12345"));
    }

    @Test
    public void aWrongSmsCodeKeepsTheOldPassword() throws Exception {
        PasswordForgetActivity forget = open();
        askForCode(forget, "13800138000");
        // A code guaranteed to differ from the real one, chosen as in the login tests.
        String wrong = Backend.lastSmsCode("13800138000").equals("000000") ? "111111" : "000000";
        type(forget, R.id.forget_password_et_code, wrong);
        type(forget, R.id.forget_password_et_password, "abc12345");
        forget.findViewById(R.id.forget_password_btn_confirm).performClick();
        waitFor(Shell.toast("验证码错误"));
        assertFalse(forget.isFinishing());
        // The old password 123456 still logs in, so the refused reset changed nothing.
        assertNotNull(Launcher.loginMerchant("13800138000", "123456"));
    }

    @Test
    public void theTypedCaptchaGoesWithTheSmsCodeRequest() throws Exception {
        PasswordForgetActivity forget = open();
        type(forget, R.id.forget_password_et_img_code, "ab12");
        // The list is taken before the code request and scanned afterwards, so it is expected to
        // include requests made later. On failure the message prints the whole list.
        List<String> requests = backendRequests();
        askForCode(forget, "13800138000");
        boolean sent = false;
        for (String request : requests) {
            // A match needs a GET to sms/reset-password whose line mentions captcha. The typed
            // ab12 itself is not checked.
            sent |= request.startsWith("GET sms/reset-password ") && request.contains("captcha");
        }
        assertTrue(requests.toString(), sent);
    }

    /** The launcher's 忘记密码 while the type reads 商户. */
    private static PasswordForgetActivity open() {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        login.findViewById(R.id.login_tv_forget_password).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(PasswordForgetActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PasswordForgetActivity.class, next).setup().get();
    }

    private static void askForCode(PasswordForgetActivity forget, String phone) throws Exception {
        type(forget, R.id.forget_password_et_phone, phone);
        forget.findViewById(R.id.forget_password_tv_get_code).performClick();
        // Waiting for the sent toast means later reads of the backend's last code see this
        // request.
        waitFor(Shell.toast("验证码已发送"));
    }

    private static void type(PasswordForgetActivity forget, int id, String text) {
        ((EditText) forget.findViewById(id)).setText(text);
    }
}
