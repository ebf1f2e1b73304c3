/*
 * Checks the main screen reached after a merchant login against the backend's seeded data: home
 * figures and visitor charts, one visible tab fragment at a time, the notification builder
 * registered with the push library, fragment counts after a recreate, the forced-update dialog and
 * the scan result. After each test the backend is stopped and started again, with backend.url set
 * to what start returns. This matters because one test edits the backend's data in place. Private
 * helpers read a TextView's text and read a private field by reflection.
 */
package com.renvitra.newshop.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonObject;
import com.renvitra.AppTestCase;
import com.renvitra.backend.Backend;
import com.renvitra.newshop.Launcher;
import com.renvitra.newshop.MainActivity;
import com.renvitra.newshop.home.ui.HomeFragment;
import com.renvitra.shop.R;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The home dashboard behind the login, its tabs, the update check and the scan. */
public class MainActivityTest extends AppTestCase {

    @After
    public void reseed() {
        Backend.stop();
        System.setProperty("backend.url", Backend.start());
    }

    @Test
    public void homeShowsTodaysFiguresAndTheVisitorCharts() throws Exception {
        MainActivity main = Launcher.loginMerchant("13800138000", "123456");
        // The first figure is awaited, and the rest are then read directly.
        waitFor(Shell.reads((TextView) main.findViewById(R.id.tv_today_shouyi), "175.00"));
        assertEquals("2", text(main, R.id.tv_today_dindan));
        assertEquals("67.50", text(main, R.id.tv_ketixian));
        assertEquals("1", text(main, R.id.today_huiyuan));
        assertEquals("3", text(main, R.id.tv_home_TotalUser));
        assertEquals("291.00", text(main, R.id.tv_home_historical_income));
        assertEquals("好味小厨", text(main, R.id.tv_member_name));
        // Visit counts get their own wait before the charts are read.
        waitFor(Shell.reads((TextView) main.findViewById(R.id.tv_liulancishui), "5"));
        assertEquals("2", text(main, R.id.tv_liulanyonghu));
        View charts = main.findViewById(R.id.circle_viewpager);
        List<? extends Entry> visitors = Shell.first(charts, BarChart.class).getData().getDataSets().get(0).getEntries();
        List<? extends Entry> visits = Shell.first(charts, LineChart.class).getData().getDataSets().get(0).getEntries();
        // Each chart holds seven entries. The last, at index 6, matches the counts above: 2 on the
        // bar chart and 5 on the line chart.
        assertEquals(7, visitors.size());
        assertEquals(2f, visitors.get(6).getVal(), 0f);
        assertEquals(5f, visits.get(6).getVal(), 0f);
    }

    @Test
    public void theTabsShowOneFragmentAndTheNotificationBuilderIsRegistered() throws Exception {
        MainActivity main = Launcher.loginMerchant("13800138000", "123456");
        // Fragments are looked up by tag; the home tab's tag is 首页.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("首页");
        assertFalse(home.isHidden());
        // Switching to tab 3 hides home, and switching to tab 1 hides tab 3, so only the current
        // tab's fragment shows.
        Fragment me = Shell.tab(main, 3);
        assertFalse(me.isHidden());
        assertTrue(home.isHidden());
        assertTrue(Shell.tab(main, 1).isVisible());
        assertTrue(me.isHidden());
        // Takes the push library's builders map through Shell.jpush and picks the builder stored
        // under key 2.
        Object builder = ((Map<?, ?>) Shell.jpush("builders")).get(2);
        assertEquals(R.layout.customer_notitfication_layout, field(builder, "layoutId"));
        View notification = View.inflate(main, R.layout.customer_notitfication_layout, null);
        // The title view id only has to exist in the inflated layout. The text view id must equal
        // the one in the com.gxz resources.
        assertNotNull(notification.findViewById((Integer) field(builder, "titleViewId")));
        assertEquals(com.gxz.R.id.text, field(builder, "textViewId"));
    }

    @Test
    public void aRecreatedScreenKeepsOneFragmentATab() throws Exception {
        Intent next = Launcher.nextStarted(Launcher.passwordLogin("13800138000", "123456"));
        // Recreating the screen built from the login's intent would reveal a second HomeFragment
        // added on restore.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().recreate().get();
        int homes = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            homes += fragment instanceof HomeFragment ? 1 : 0;
        }
        assertEquals(1, homes);
    }

    @Test
    public void anImportantUpdateTurnedDownClosesTheApp() throws Exception {
        // Edits the backend's private db in place before login, so the update check sees version
        // 9.9 marked important. The After hook restores the seed.
        Field db = Backend.class.getDeclaredField("db");
        db.setAccessible(true);
        JsonObject version = ((JsonObject) db.get(null)).getAsJsonObject("version");
        version.addProperty("version_num", "9.9");
        version.addProperty("update_type", "important");
        version.addProperty("update_content", "修复了收款提醒");
        final MainActivity main = Launcher.loginMerchant("13800138000", "123456");
        // Waits for a showing dialog that has a tv_msg view, since the latest dialog may be
        // another one at first.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(R.id.tv_msg) != null;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("修复了收款提醒", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        dialog.findViewById(R.id.versionchecklib_version_dialog_cancel).performClick();
        // Turning down an important update finishes the main screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void aScannedCodeShowsInAToast() throws Exception {
        MainActivity main = Launcher.loginMerchant("13800138000", "123456");
        main.findViewById(R.id.image_home_sweep).performClick();
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scan text is put on the started intent so the capture screen built from it yields a
        // result. That result is then handed back to the main screen.
        scan.putExtra(CaptureActivity.EXTRA_SCAN_TEXT, "http://pay.example/s/42");
        CaptureActivity camera = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        shadowOf(main).receiveResult(scan, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        waitFor(Shell.toast("解析结果http://pay.example/s/42"));
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField sees only fields declared on the object's own class, not inherited
        // ones.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
