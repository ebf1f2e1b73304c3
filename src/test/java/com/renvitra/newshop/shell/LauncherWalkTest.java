/*
 * Walks one merchant session through every entry point. Each tapped view must start the named
 * activity, checked by class name against the host's next started intent. It starts with the login
 * screen's forgot-password link, then logs in. It covers the home tab with its charts, order row
 * and plus-button popup, then the goods tab's search-or-add button, then the Me tab. It ends on
 * the settings screen, built from the intent the Me tab's settings row produced. Each check
 * consumes one started intent from the host, so a tap that starts nothing or starts two shifts
 * every later check.
 */
package com.renvitra.newshop.shell;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.renvitra.AppTestCase;
import com.renvitra.newshop.Launcher;
import com.renvitra.newshop.MainActivity;
import com.renvitra.newshop.login.ui.NewLoginActivity;
import com.renvitra.newshop.me.ui.MySetActivity;
import com.renvitra.shop.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** From the launcher, each screen a merchant job starts on is one tap away from the shell. */
public class LauncherWalkTest extends AppTestCase {

    @Test
    public void everyMerchantEntryIsOneTapFromTheShell() throws Exception {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        tap(login, login.findViewById(R.id.login_tv_forget_password), "com.renvitra.shop.activity.PasswordForgetActivity");

        MainActivity main = Launcher.loginMerchant("13800138000", "123456");
        String home = "com.renvitra.newshop.home.ui.";
        tap(main, main.findViewById(R.id.image_home_sweep), "com.uuzuche.lib_zxing.activity.CaptureActivity");
        tap(main, main.findViewById(R.id.tv_homefragment_switch), home + "ChoiceShopActivity");
        tap(main, main.findViewById(R.id.ll_home_today_Profit), home + "BusinessTodayActvivity");
        tap(main, main.findViewById(R.id.ll_home_today_order), home + "OrderManageActivity");
        tap(main, main.findViewById(R.id.ll_home_browse_people), home + "BrowseUserActivity");
        // Waits for the visit count to read 5 so the charts hold data before they are clicked.
        waitFor(Shell.reads((TextView) main.findViewById(R.id.tv_liulancishui), "5"));
        View charts = main.findViewById(R.id.circle_viewpager);
        tap(main, Shell.first(charts, BarChart.class), home + "BrowseUserActivity");
        tap(main, Shell.first(charts, LineChart.class), home + "BrowseUserActivity");
        tap(main, main.findViewById(R.id.ll_home_today_member), home + "MemberManageActivity");
        tap(main, main.findViewById(R.id.ll_home_history_Profit), home + "HistoryProfitActivity");
        // A list row is tapped through Shell.tapRow, not a view, so its started intent is checked
        // separately.
        Shell.tapRow((RecyclerView) main.findViewById(R.id.recycleview), 1);
        started(main, home + "OrderManagementActivity");
        main.findViewById(R.id.image_homefeagment_plus).performClick();
        tap(main, popup().findViewById(R.id.rlt_group_manaager), home + "ShopGroupManagerActivity");
        // The plus button is pressed again so that popup() reads a newly shown window for the
        // second entry.
        main.findViewById(R.id.image_homefeagment_plus).performClick();
        tap(main, popup().findViewById(R.id.rlt_add_shop), "com.renvitra.newshop.login.ui.AgreementActivity");

        View goods = Shell.tab(main, 1).getView();
        // With the search box empty this button opens add-goods; once the box holds text it opens
        // the search results.
        tap(main, goods.findViewById(R.id.tv_search_add), "com.renvitra.newshop.shops.ui.AddGoosActivity");
        ((EditText) goods.findViewById(R.id.edt_search)).setText("红烧肉");
        tap(main, goods.findViewById(R.id.tv_search_add), "com.renvitra.newshop.shops.ui.SearchGoodsResultActivity");

        View me = Shell.tab(main, 3).getView();
        // Waits for the store name so the Me tab has loaded before its rows are tapped.
        waitFor(Shell.reads((TextView) me.findViewById(R.id.tv_store_name), "好味小厨"));
        String meUi = "com.renvitra.newshop.me.ui.";
        tap(main, me.findViewById(R.id.llt_shop_detail), "com.renvitra.newshop.shops.ui.ShopDetailActivity");
        tap(main, me.findViewById(R.id.tv_editor), "com.renvitra.newshop.shops.ui.AddShopActivity");
        tap(main, me.findViewById(R.id.lin_tag), meUi + "TagActivity");
        tap(main, me.findViewById(R.id.relat_management), meUi + "ManagemenActivity");
        tap(main, me.findViewById(R.id.qr_code_management), meUi + "QrCodeActivity");
        tap(main, me.findViewById(R.id.lin_printer), meUi + "PrinterActivity");
        // The intent is kept so the settings screen is built with exactly what the Me tab passed.
        Intent set = tap(main, me.findViewById(R.id.lin_set), meUi + "MySetActivity");

        MySetActivity settings = Robolectric.buildActivity(MySetActivity.class, set).setup().get();
        tap(settings, settings.findViewById(R.id.relative_password), "com.renvitra.newshop.login.ui.SetPasswodrActivity");
        tap(settings, settings.findViewById(R.id.lin_user_agreement), meUi + "AgreementActivity");
        // Agreement and About both open the me.ui AgreementActivity, not the login.ui one the
        // add-shop popup opens.
        tap(settings, settings.findViewById(R.id.lin_about_my), meUi + "AgreementActivity");
        tap(settings, settings.findViewById(R.id.lin_feedback), meUi + "FeedbackActivity");
    }

    /**
     * Returns the started intent for callers that build the next screen from it.
     */
    private static Intent tap(Activity host, View entry, String expected) {
        entry.performClick();
        return started(host, expected);
    }

    private static Intent started(Activity host, String expected) {
        Intent next = shadowOf(host).getNextStartedActivity();
        // A click that started nothing compares null with the expected name. The failure then
        // names the missing screen instead of throwing.
        assertEquals(expected, next == null ? null : next.getComponent().getClassName());
        return next;
    }

    private static View popup() {
        // Takes the latest popup window recorded for the application, which is the one just shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
