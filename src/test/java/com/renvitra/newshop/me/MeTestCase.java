package com.renvitra.newshop.me;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.renvitra.AppTestCase;
import com.renvitra.backend.Backend;
import com.renvitra.base.BaseApplication;
import com.renvitra.newshop.bean.CodeMessageBean;
import com.renvitra.newshop.login.model.LoginModelImpl;
import com.renvitra.newshop.login.view.NewLogView;
import com.renvitra.newshop.me.ui.MeFragment;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.StateBean;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A merchant logged in as the login screen leaves it; each test hands the seeded backend on to the next.
 */
public abstract class MeTestCase extends AppTestCase {

    public static final String STORE = "14823990509333540000";

    /** The next test (and the next class) starts with the backend afresh from its seed. */
    @After
    public void restartBackend() {
        Backend.stop();
        System.setProperty("backend.url", Backend.start());
    }

    /** Logs in through the app's login model and saves what NewLoginActivity saves on success. */
    public static void login(String phone, String password) throws Exception {
        final Context app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> params = new HashMap<>();
        params.put("member_mobile", phone);
        params.put("member_password", password);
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
        assertTrue(answer[0].getMsg(), answer[0].isStatus());
        // NewLoginActivity.successnewLogin and saveCurrentUserInfo
        StateBean.DataBean d = answer[0].getData();
        SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance(app);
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

    /**
     * Logs in as the seeded merchant, opens the Me tab (MeFragment, as MainActivity hosts it) and taps one of its
     * rows once the store has loaded; returns the intent of the screen the row opens.
     */
    public static Intent fromMeTab(int row) throws Exception {
        login("13800138000", "123456");
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MeFragment me = new MeFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        waitFor(() -> me.getView().findViewById(R.id.qr_code_management).isEnabled());
        me.getView().findViewById(row).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Taps the given button of the dialog shown last. */
    public static void tapDialog(String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = find(dialog.getWindow().getDecorView(), button);
        assertTrue("no " + button, v != null);
        v.performClick();
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
