package com.renvitra.newshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.EditText;

import com.renvitra.newshop.login.ui.NewLoginActivity;
import com.renvitra.shop.R;
import com.renvitra.shop.activity.LoginActivity;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start for tests behind the login: the launcher entries, their login forms, and the screen it opens.
 */
public final class Launcher {

    private Launcher() {
    }

    /** The launcher entries the manifest declares, in order. */
    public static List<ResolveInfo> entries() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), 0);
    }

    /** Starts the older merchant part's login from its own launcher entry, the second. */
    public static LoginActivity olderLogin() {
        ActivityInfo entry = entries().get(1).activityInfo;
        assertEquals(LoginActivity.class.getName(), entry.name);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(entry.packageName, entry.name);
        return Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
    }

    /** Logs in from the launcher with phone and password; answers the MainActivity it opens, set up. */
    public static MainActivity loginMerchant(String phone, String password) throws Exception {
        Intent next = nextStarted(passwordLogin(phone, password));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Starts the launcher, switches it to password login, types phone and password and taps 登录. */
    public static NewLoginActivity passwordLogin(String phone, String password) {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_pswcode).performClick();
        ((EditText) login.findViewById(R.id.newlogin_et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_et_password)).setText(password);
        login.findViewById(R.id.button_newlogin_confirm).performClick();
        return login;
    }

    /** Runs the main looper until the activity starts another one (ten seconds at most); answers its intent. */
    public static Intent nextStarted(Activity activity) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) == null) {
            assertTrue("no activity started", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return next;
    }
}
