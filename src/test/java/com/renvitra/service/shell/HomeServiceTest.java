/*
 * Logs in as the partner from the launcher and opens the dashboard with the intent that login
 * started, waiting until the partner's name has loaded. One test checks the level and fund text
 * and that each entry starts the expected screen. The other taps logout, confirms, and checks that
 * the saved login is cleared and the login screen opens. assertEntry pairs each tap with the
 * intent it started. find searches a view tree for a TextView by its exact text.
 */
package com.renvitra.service.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvitra.newshop.login.ui.NewLoginActivity;
import com.renvitra.service.activity.HomeServiceActivity;
import com.renvitra.service.activity.MembersActivity;
import com.renvitra.service.activity.MoneyHelpActivity;
import com.renvitra.service.activity.RecyclerRecordActivity;
import com.renvitra.service.activity.ShopDetailsActivity;
import com.renvitra.service.activity.demo.DemoMainActivity;
import com.renvitra.shop.R;
import com.renvitra.utils.SharedPreferenceUtil;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The partner dashboard, its entries, and logout. */
public class HomeServiceTest extends PartnerTestCase {

    @Test
    public void theDashboardShowsThePartnerAndLeadsToItsScreens() throws Exception {
        HomeServiceActivity home = home();
        assertEquals("区级", text(home, R.id.tv_level));
        // matches() covers the whole text, so the amount must end in a dot and exactly two digits,
        // as in "¥ 250.00".
        assertTrue(text(home, R.id.tv_money).matches("可提现鼓励金 ¥ \\d+\\.\\d\\d"));

        home.findViewById(R.id.rela_glj).performClick();
        // getNextStartedActivity consumes intents in order. Reading each intent right after its
        // tap keeps later taps from being checked against an earlier intent.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MoneyHelpActivity.class.getName(), next.getComponent().getClassName());
        // The rewards screen receives the partner's manage id as a string extra, not an int.
        assertEquals("3001", next.getStringExtra("manage_id"));
        assertEntry(home, R.id.lin_record, RecyclerRecordActivity.class);
        assertEntry(home, R.id.merchants_list, ShopDetailsActivity.class);
        assertEntry(home, R.id.lin_my_user, MembersActivity.class);
        assertEntry(home, R.id.lin_please_qrcode, DemoMainActivity.class);
    }

    @Test
    public void logoutClearsTheLoginAndShowsTheLoginScreen() throws Exception {
        HomeServiceActivity home = home();
        home.findViewById(R.id.butt_back).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's buttons are found by their text in the window's decor view. If find returns
        // null, performClick throws a NullPointerException.
        find(dialog.getWindow().getDecorView(), "确定").performClick();

        SharedPreferenceUtil saved = SharedPreferenceUtil.getInstance(home);
        // The read defaults are "" and 0, so a cleared key and a removed key both pass.
        assertEquals("", saved.getString("token", ""));
        assertEquals("", saved.getString("member_name", ""));
        assertEquals(0, saved.getInt("login_type", 0));
        assertTrue(home.isFinishing());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, next).setup().get();
        // After logout, the login screen opens on the merchant type rather than the partner type
        // chosen at login.
        assertEquals("商户", text(login, R.id.type_name));
    }

    /** Logs in from the launcher and opens the dashboard once manage/infox has answered. */
    private static HomeServiceActivity home() throws Exception {
        Intent intent = partnerLogin(PARTNER, "123456");
        final HomeServiceActivity home = Robolectric.buildActivity(HomeServiceActivity.class, intent).setup().get();
        // The name appearing is the sign that the dashboard's data request has answered; before
        // then, tv_name does not show it.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(home, R.id.tv_name).equals("城东服务中心");
            }
        });
        return home;
    }

    /**
     * Each click must start exactly the given activity class. An entry that starts nothing makes
     * getComponent throw a NullPointerException.
     */
    private static void assertEntry(HomeServiceActivity home, int id, Class<?> screen) {
        home.findViewById(id).performClick();
        assertEquals(screen.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Depth-first and pre-order, so the first matching TextView in child order is returned; null
     * when no view has that text.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
