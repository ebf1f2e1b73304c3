/*
 * Exercises the older login screen through ShopTestCase.submit and home. A good login signs the
 * chat client in as the phone and stores the store id and phone in shared preferences. A wrong or
 * short password starts no screen. A simulated login from another device starts the re-login
 * screen with the account-conflict flag and leaves the session cleared. The last test checks that
 * two launcher entries carry different labels and that each home button starts its expected
 * screen, pairing two parallel arrays by index.
 */
package com.renvitra.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.hyphenate.chat.EMClient;
import com.renvitra.base.BaseApplication;
import com.renvitra.newshop.Launcher;
import com.renvitra.shop.R;
import com.renvitra.shop.chat.hxchat.Constant;
import com.renvitra.utils.SharedPreferenceUtil;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The older login, its own launcher entry, with the chat account, and "logged in elsewhere". */
public class LoginActivityTest extends ShopTestCase {

    /**
     * Shared preferences from the application context, where the session keys written by the login
     * are read back.
     */
    private static SharedPreferenceUtil prefs() {
        return SharedPreferenceUtil.getInstance(BaseApplication.getContext());
    }

    @Test
    public void loginSignsInToChatAndOpensTheHome() throws Exception {
        ShopHomeActivity home = home();
        assertEquals(PHONE, EMClient.getInstance().getCurrentUser());
        assertEquals(STORE_ID, prefs().getString("login_user_sid", ""));
        assertEquals(PHONE, prefs().getString("login_user_phone", ""));
        assertFalse(home.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        // 654321 differs from the password 123456 that home uses. The server's refusal arrives as
        // a toast later, hence the wait.
        final LoginActivity login = submit(PHONE, "654321");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "账号或密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // No started activity means the failed login left the user on this screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aShortPasswordIsNotSent() throws Exception {
        // Three characters fail the six-character check on the click itself, so the toast is
        // present without waiting.
        LoginActivity login = submit(PHONE, "123");
        assertEquals("密码小于六位数，请检查！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginElsewhereSignsOutAndOffersToLogInAgain() throws Exception {
        home();
        // The conflict event is fired after a successful login. The re-login screen is started
        // from the application context, so its intent is read from the application shadow rather
        // than from the home activity.
        EMClient.getInstance().simulateLoginFromAnotherDevice();
        Intent conflict = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginAginActiviy.class.getName(), conflict.getComponent().getClassName());
        assertEquals(true, conflict.getBooleanExtra(Constant.ACCOUNT_CONFLICT, false));
        LoginAginActiviy again = Robolectric.buildActivity(LoginAginActiviy.class, conflict).setup().get();
        // Running the queued main-looper tasks lets pending work finish before the chat user and
        // the stored store id are checked as cleared.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(EMClient.getInstance().getCurrentUser());
        assertEquals("", prefs().getString("login_user_sid", ""));
        // open throws unless the re-login link starts the login screen, so this line is itself the
        // check.
        open(again, R.id.tv_login_agin, LoginActivity.class);
    }

    @Test
    public void itsOwnLauncherEntryLeadsToEachOlderScreen() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        List<ResolveInfo> entries = Launcher.entries();
        // Entries 0 and 1 are compared only by label, so at least two entries must exist or get(1)
        // throws.
        assertNotEquals(entries.get(0).loadLabel(pm), entries.get(1).loadLabel(pm));
        // With checkActivities(true), Robolectric fails any start of an activity that the manifest
        // does not declare, so each screen below must be registered.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShopHomeActivity home = home();
        // buttons[i] must open screens[i]. Both arrays hold twelve entries and must keep the same
        // length and order.
        int[] buttons = {R.id.home_setting, R.id.home_wallet, R.id.home_coupon, R.id.home_vip, R.id.home_integral,
                R.id.home_analysis, R.id.home_cashier, R.id.home_fans, R.id.home_nearby, R.id.home_reward,
                R.id.home_member, R.id.home_circle};
        Class<?>[] screens = {SettingActivity.class, MeWalletActivity.class, CouponListActivity.class,
                VipListActivity.class, IntegralManageActivity.class, DataAnalysisActivity.class, CashierActivity.class,
                MyFansActivity.class, PeopleNearbyActivity.class, RewardListActivity.class,
                MemberAdministrationActivity.class, PublishFirendsCircleActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
