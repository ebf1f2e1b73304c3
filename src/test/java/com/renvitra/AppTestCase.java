/*
 * Base class for the Robolectric tests. Before each class it restarts Backend and puts the address
 * it returns into the backend.url system property. Before each test it clears static state the app
 * keeps, and after each test it cancels the HTTP client's calls. Subclasses call loginMerchant to
 * get a logged-in state, backendRequests to watch what the backend answers, and waitFor to let
 * main-thread callbacks run while they wait.
 */
package com.renvitra;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.lzy.okgo.OkGo;
import com.renvitra.backend.Backend;
import com.renvitra.base.BaseApplication;
import com.renvitra.newshop.bean.CodeMessageBean;
import com.renvitra.newshop.login.model.LoginModelImpl;
import com.renvitra.newshop.login.view.NewLogView;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.StateBean;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.utils.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app under Robolectric with the backend stand-in, and the setting pointing at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** Each test class starts with the backend's seeded state. */
    @BeforeClass
    public static void startBackend() {
        Backend.stop();
        System.setProperty("backend.url", Backend.start());
    }

    /**
     * The preference singletons and the double-tap guard's clock outlive Robolectric's application of the
     * previous test.
     */
    @Before
    public void forgetPreferences() throws Exception {
        // lastClickTime is static; setting it to 0 makes the guard measure from zero rather than
        // from a click in an earlier test.
        Field lastClick = StringUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        for (Class<?> c : new Class<?>[]{com.renvitra.utils.SharedPreferenceUtil.class,
                com.hyphenate.easeui.utils.SharedPreferenceUtil.class}) {
            // Each of the two classes keeps its instance in a static field of this name; nulling
            // it drops the instance built under an earlier test's application.
            Field instance = c.getDeclaredField("mSharedPreferenceUtil");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Requests still running belong to this test's screens: none answers into the next test. */
    @After
    public void cancelRequests() {
        // cancelAll cancels both the queued and the running calls of the shared OkHttp client.
        OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
    }

    /** Logs in through the app's login model and saves what NewLoginActivity saves on success. */
    public static void loginMerchant(String phone, String password) throws Exception {
        final Context app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> params = new HashMap<>();
        params.put("member_mobile", phone);
        params.put("member_password", password);
        // A one-element array lets the anonymous callback hand the bean back. Only successnewLogin
        // fills it, so a failed login leaves it null and waitFor fails with timed out after 30
        // seconds.
        final StateBean[] answer = new StateBean[1];
        new LoginModelImpl().getLoginOperation(app, activity, "http://api.store.example/?r=business/login", params,
                R.mipmap.icon_load, "", new NewLogView() {
                    public void successnewLogin(Context c, Activity a, StateBean bean) {
                        answer[0] = bean;
                    }

                    public void losenewLogin(Context c, Activity a, String msg) {
                    }

                    public void successCodeMessage(Context c, Activity a, CodeMessageBean bean) {
                    }

                    public void loseCodeMessage(Context c, Activity a, String msg) {
                    }
                });
        waitFor(() -> answer[0] != null);
        // A bean with a false status fails here, with the bean's message as the assertion text.
        assertTrue(answer[0].getMsg(), answer[0].isStatus());
        // NewLoginActivity.successnewLogin and saveCurrentUserInfo
        StateBean.DataBean d = answer[0].getData();
        SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance(app);
        // The token and the strings below are saved only when not empty, so an empty field leaves
        // any earlier value in place; the two ints are always saved.
        if (!StringUtil.isEmpty(d.getToken())) {
            prefs.putString("login_user_toke", d.getToken());
        }
        JPushInterface.setAlias(BaseApplication.getContext(), 123445678, d.getMobile());
        prefs.putInt("store_state", d.getStore_state());
        String[][] saved = {{"login_user_phone", d.getMobile()}, {"login_user_imager", d.getAvatar()},
                {"login_user_username", d.getUsername()}, {"login_user_sid", d.getSid()},
                {"login_usersname", d.getSname()}, {"login_uid", d.getUid()}, {"point_ison", d.getPoint_ison()},
                {"cash_amount", d.getCash_amount()}};
        for (String[] kv : saved) {
            if (!StringUtil.isEmpty(kv[1])) {
                prefs.putString(kv[0], kv[1]);
            }
        }
        prefs.putInt("storenum", d.getStorenum());
    }

    /** From now on, the backend's line for each request it answers: method, route and the parameters' names. */
    protected static List<String> backendRequests() {
        // Synchronized because records may be published from a thread other than the test's; the
        // returned list keeps filling as the backend logs.
        final List<String> lines = Collections.synchronizedList(new ArrayList<String>());
        Logger.getLogger("backend").addHandler(new Handler() {
            public void publish(LogRecord record) {
                lines.add(record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
        return lines;
    }

    /** Runs the main looper until done holds, for thirty seconds at most. */
    protected static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        // The condition is checked before the deadline, so one that is already true returns at
        // once without idling the looper.
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            // Under Robolectric, tasks posted to the main looper run only when it is idled, so
            // each round sleeps 10ms and then runs whatever has been queued.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
