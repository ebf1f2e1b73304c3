package com.renvitra.shop.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.renvitra.AppTestCase;
import com.renvitra.newshop.Launcher;
import com.renvitra.shop.R;
import com.renvitra.shop.activity.DetailedInformationActivity;
import com.renvitra.shop.activity.LoginActivity;
import com.renvitra.shop.activity.MemberAdministrationActivity;
import com.renvitra.shop.activity.MyMemberActivity;
import com.renvitra.shop.activity.ShopHomeActivity;
import com.renvitra.shop.chat.hxchat.DemoHelper;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.robolectric.Robolectric;

/**
 * Logs the merchant in through the older LoginActivity (the backend, then the chat account) and
 * opens the screens the way a user does.
 */
public abstract class ChatTestCase extends AppTestCase {

    public static final String MERCHANT = "13800138000";

    /** The chat client outlives Robolectric's application: each test starts signed out, as a fresh start does. */
    @Before
    public void freshStart() throws Exception {
        DemoHelper.getInstance().logout(true, null);
    }

    /** Logs in with phone and password; answers the 首页 it opened. */
    public static ShopHomeActivity shopHome() throws Exception {
        LoginActivity login = Launcher.olderLogin();
        type(login, R.id.login_et_phone, MERCHANT);
        type(login, R.id.login_et_password, "123456");
        login.findViewById(R.id.login_btn_login).performClick();
        Intent home = waitForStart(login);
        assertEquals(ShopHomeActivity.class.getName(), home.getComponent().getClassName());
        return Robolectric.buildActivity(ShopHomeActivity.class, home).setup().get();
    }

    /** 首页 -> 会员管理 -> 会员, once its members and groups have loaded. */
    public static MyMemberActivity myMembers() throws Exception {
        ShopHomeActivity home = shopHome();
        MemberAdministrationActivity admin = open(home, find(home, "会员管理"), MemberAdministrationActivity.class);
        final MyMemberActivity members = open(admin, admin.findViewById(R.id.layout_member), MyMemberActivity.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((RecyclerView) members.findViewById(R.id.showrecyview)).getAdapter().getItemCount() > 1
                        && ((RecyclerView) members.findViewById(R.id.allrecycleview)).getAdapter().getItemCount() > 1;
            }
        });
        return members;
    }

    /** Taps the member's row and answers the profile once it shows the member. */
    public static DetailedInformationActivity profile(MyMemberActivity members, final String name) throws Exception {
        final DetailedInformationActivity profile = open(members, row(find(members, name)), DetailedInformationActivity.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(profile, R.id.tv_name).equals(name);
            }
        });
        return profile;
    }

    /** The list row holding view. */
    public static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView) && !(view.getParent() instanceof AbsListView)) {
            view = (View) view.getParent();
        }
        return view;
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
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The first view under root whose text is text. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Runs what the main looper has queued (layout passes among it). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
