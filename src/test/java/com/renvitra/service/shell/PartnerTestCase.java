package com.renvitra.service.shell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renvitra.AppTestCase;
import com.renvitra.newshop.login.ui.NewLoginActivity;
import com.renvitra.shop.R;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts at the launcher and logs in as a service partner the way a user does.
 */
public abstract class PartnerTestCase extends AppTestCase {

    static final String PARTNER = "13900139000";

    /** The launcher with its type switched to 服务商. */
    static NewLoginActivity launcherAsPartner() {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        login.findViewById(R.id.type_log_linear).performClick();
        return login;
    }

    /** Types phone and password (after switching to password login) and taps 登录. */
    static void loginWithPassword(NewLoginActivity login, String phone, String password) {
        login.findViewById(R.id.tv_login_pswcode).performClick();
        type(login, R.id.newlogin_et_phone, phone);
        type(login, R.id.login_et_password, password);
        login.findViewById(R.id.button_newlogin_confirm).performClick();
    }

    /** Waits until the screen starts another or shows a toast (reset it before the tap); answers the started intent, or null. */
    static Intent waitForOutcome(final Activity activity) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null;
            }
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Logs in with the password from the launcher; answers the screen it opened. */
    static Intent partnerLogin(String phone, String password) throws Exception {
        NewLoginActivity login = launcherAsPartner();
        ShadowToast.reset();
        loginWithPassword(login, phone, password);
        return waitForOutcome(login);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
