package com.renvitra.shop.chat.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvitra.AppTestCase;
import com.renvitra.newshop.Launcher;
import com.renvitra.shop.R;
import com.renvitra.shop.activity.LoginActivity;
import com.renvitra.shop.activity.ShopHomeActivity;
import com.renvitra.utils.StringUtil;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The merchant logged in through the older LoginActivity (the backend, then the chat account, whose
 * groups load then), and the steps a user takes between the chat screens.
 */
public abstract class ChatScreens extends AppTestCase {

    public static final String MERCHANT = "13800138000";

    /** Logs in with phone and password, as a user does, until the login opens 首页. */
    public static void logIn() throws Exception {
        // a fresh start of the app: no click before this one
        Field lastClick = StringUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, 0L);
        LoginActivity login = Launcher.olderLogin();
        ((TextView) login.findViewById(R.id.login_et_phone)).setText(MERCHANT);
        ((TextView) login.findViewById(R.id.login_et_password)).setText("123456");
        login.findViewById(R.id.login_btn_login).performClick();
        assertEquals(ShopHomeActivity.class.getName(), waitForStart(login).getComponent().getClassName());
    }

    /** Clicks the view and answers the screen it started, built and set up. */
    public static <T extends Activity> T open(Activity from, View clicked, Class<T> screen) throws Exception {
        clicked.performClick();
        return started(from, screen);
    }

    /** The screen that from started, built and set up. */
    public static <T extends Activity> T started(Activity from, Class<T> screen) throws Exception {
        Intent next = waitForStart(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    public static Intent waitForStart(final Activity activity) throws Exception {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row view at a position, after laying the list out. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    /** The popup window shown last. */
    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
