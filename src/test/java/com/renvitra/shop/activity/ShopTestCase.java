package com.renvitra.shop.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renvitra.AppTestCase;
import com.renvitra.newshop.Launcher;
import com.renvitra.shop.R;
import com.renvitra.utils.StringUtil;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

/**
 * Logs in through the older login screen and opens the older screens from the home it leads to.
 */
public abstract class ShopTestCase extends AppTestCase {

    protected static final String PHONE = "13800138000";
    protected static final String STORE_ID = "14823990509333540000";

    /** The login screen after its login button was clicked with phone and password. */
    protected static LoginActivity submit(String phone, String password) throws Exception {
        // the app ignores a second click within a second; tests click sooner than that
        Field last = StringUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        LoginActivity login = Launcher.olderLogin();
        ((EditText) login.findViewById(R.id.login_et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_et_password)).setText(password);
        login.findViewById(R.id.login_btn_login).performClick();
        return login;
    }

    /** Logs in as the seeded merchant; answers the home the login opened. */
    protected static ShopHomeActivity home() throws Exception {
        return home(PHONE);
    }

    protected static ShopHomeActivity home(String phone) throws Exception {
        final LoginActivity login = submit(phone, "123456");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(login).peekNextStartedActivity() != null;
            }
        });
        return Robolectric.buildActivity(ShopHomeActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** Logs in as the seeded merchant and opens the settings from the home. */
    protected static SettingActivity setting() throws Exception {
        return open(home(), R.id.home_setting, SettingActivity.class);
    }

    /** Clicks a view of from and starts the screen it opens, which must be screen. */
    protected static <T extends Activity> T open(Activity from, int viewId, Class<T> screen) {
        return open(from.findViewById(viewId), from, screen);
    }

    /** Clicks view, shown by from, and starts the screen it opens, which must be screen. */
    protected static <T extends Activity> T open(View view, Activity from, Class<T> screen) {
        view.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lays the list out; the view of the row at this adapter position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The TextView under root that shows text, or null. */
    protected static TextView withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }
}
