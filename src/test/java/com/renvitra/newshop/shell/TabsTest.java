/*
 * Tests the goods, nearby and Me tabs of a logged-in merchant's MainActivity, and logout from the
 * settings screen. Each test logs in through Launcher, switches tabs with Shell.tab, and waits
 * with waitFor for data that loads asynchronously before asserting. Pages inside the tabs are
 * found by scanning the activity's fragments: goods by a ShopItemFragment's "tag" argument, nearby
 * pages by type, in both cases only once the fragment has a view. The nearby test gets a location
 * by calling the page's private listener through reflection.
 */
package com.renvitra.newshop.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.renvitra.AppTestCase;
import com.renvitra.newshop.Launcher;
import com.renvitra.newshop.MainActivity;
import com.renvitra.newshop.annex.ui.fragment.HotspotFrament;
import com.renvitra.newshop.annex.ui.fragment.NearbyUserFrament;
import com.renvitra.newshop.login.ui.NewLoginActivity;
import com.renvitra.newshop.me.ui.MySetActivity;
import com.renvitra.newshop.shops.model.bean.ShopDetailBean;
import com.renvitra.newshop.shops.ui.AddShopActivity;
import com.renvitra.newshop.shops.ui.ShopDetailActivity;
import com.renvitra.newshop.shops.ui.fragment.ShopItemFragment;
import com.renvitra.shop.R;
import com.renvitra.utils.SharedPreferenceUtil;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The goods, nearby and Me tabs of MainActivity, and the merchant's logout. */
public class TabsTest extends AppTestCase {

    @Test
    public void theGoodsTabListsOnlineAndPendingGoods() throws Exception {
        MainActivity main = Launcher.loginMerchant("13800138000", "123456");
        Shell.tab(main, 1);
        // Tag 0 should show two online goods and tag 1 one pending item; each list is found afresh
        // on every check until its page exists.
        waitFor(goodsRows(main, 0, 2));
        waitFor(goodsRows(main, 1, 1));
        // Layout makes the list bind its rows, so their text is there to be searched.
        View online = Shell.layOut(goods(main, 0));
        Shell.withText(online, "红烧肉");
        Shell.withText(online, "¥18.00/份");
    }

    @Test
    public void theNearbyTabShowsTheHotspotMapAndThePeopleAroundAFix() throws Exception {
        MainActivity main = Launcher.loginMerchant("13800138000", "123456");
        Shell.tab(main, 2);
        ViewPager pages = main.findViewById(R.id.annex_viewpager);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals("用户", pages.getAdapter().getPageTitle(1));
        // page waits until HotspotFrament has created its view, and the first WebView inside that
        // view is the map.
        WebView map = Shell.first(page(main, HotspotFrament.class).getView(), WebView.class);
        // Only the end of the URL is compared, so the scheme and folder in front of
        // amap2/amap.html do not matter.
        assertTrue(shadowOf(map).getLastLoadedUrl().endsWith("amap2/amap.html"));
        pages.setCurrentItem(1);
        Fragment nearby = page(main, NearbyUserFrament.class);
        // the device's location fix, handed to the page's AMap listener
        Location fix = new Location("gps");
        fix.setLatitude(30.2805);
        fix.setLongitude(120.1305);
        // The private locationListener field is read by reflection and given an AMapLocation built
        // from the Location above.
        Field listener = NearbyUserFrament.class.getDeclaredField("locationListener");
        listener.setAccessible(true);
        ((AMapLocationListener) listener.get(nearby)).onLocationChanged(new AMapLocation(fix));
        RecyclerView people = nearby.getView().findViewById(R.id.annex_recycleview);
        // The page's list of nearby people should settle at exactly five rows.
        waitFor(Shell.rows(people, 5));
    }

    @Test
    public void theMeTabShowsTheStoreProfileAndOpensItsDetail() throws Exception {
        MainActivity main = Launcher.loginMerchant("13800138000", "123456");
        View me = Shell.tab(main, 3).getView();
        // The store profile loads asynchronously, so the name is awaited before the other fields
        // are read.
        waitFor(Shell.reads((TextView) me.findViewById(R.id.tv_store_name), "好味小厨"));
        assertEquals("编辑", text(me, R.id.tv_editor));
        assertEquals("在线2个", text(me, R.id.tv_number));
        Shell.withText(me, "环境好");
        me.findViewById(R.id.llt_shop_detail).performClick();
        assertEquals(ShopDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStoreEditReachesTheDetailTheMeTabOpensNext() throws Exception {
        // Builds MainActivity from the Intent that the password login starts, and keeps the
        // ActivityController, unlike loginMerchant, so the lifecycle can be driven later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                Launcher.nextStarted(Launcher.passwordLogin("13800138000", "123456"))).setup();
        View me = Shell.tab(main.get(), 3).getView();
        waitFor(Shell.reads((TextView) me.findViewById(R.id.tv_store_name), "好味小厨"));
        me.findViewById(R.id.llt_shop_detail).performClick();
        ShopDetailActivity page = Robolectric.buildActivity(ShopDetailActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        page.findViewById(R.id.tv_right).performClick();
        AddShopActivity form = Robolectric.buildActivity(AddShopActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        ((TextView) form.findViewById(R.id.tv_store_name)).setText("好味小厨二店");
        form.findViewById(R.id.tv_right).performClick();
        waitFor(() -> "商铺详情已保存".equals(ShadowToast.getTextOfLatestToast()));

        // Takes MainActivity through pause, stop, restart, start and resume, as when it comes back
        // to the front after the edit screens; the Me tab view captured earlier is reused.
        main.pause().stop().restart().start().resume();
        // The click is repeated inside the condition because the detail reloads asynchronously;
        // each try takes one started Intent, and the wait ends once the "bena" extra carries the
        // new store name.
        waitFor(() -> {
            me.findViewById(R.id.llt_shop_detail).performClick();
            Intent detail = shadowOf(main.get()).getNextStartedActivity();
            return "好味小厨二店".equals(((ShopDetailBean.DataBean) detail.getSerializableExtra("bena")).getStore_name());
        });
    }

    @Test
    public void aStoreInReviewSaysSoAndKeepsItsDetailClosed() throws Exception {
        // Row 1, the second store, is the one this test expects to be under review.
        MainActivity main = StoreTest.switchStore(Launcher.loginMerchant("13800138000", "123456"), 1);
        View me = Shell.tab(main, 3).getView();
        waitFor(Shell.reads((TextView) me.findViewById(R.id.tv_store_name), "好味小厨(二店)"));
        assertEquals("待审核", text(me, R.id.tv_editor));
        me.findViewById(R.id.llt_shop_detail).performClick();
        assertEquals("该店铺正在审核中", ShadowToast.getTextOfLatestToast());
        // Null means the click started no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void logoutClearsTheSavedLoginAndShowsTheLoginScreen() throws Exception {
        MainActivity main = Launcher.loginMerchant("13800138000", "123456");
        Shell.tab(main, 3).getView().findViewById(R.id.lin_set).performClick();
        Intent set = StoreTest.next(main, MySetActivity.class);
        MySetActivity settings = Robolectric.buildActivity(MySetActivity.class, set).setup().get();
        settings.findViewById(R.id.tv_edit).performClick();
        Shell.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        Intent login = StoreTest.next(settings, NewLoginActivity.class);
        SharedPreferenceUtil saved = SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        // The three saved login values read back as the "" default, so they are either empty or
        // gone.
        assertEquals("", saved.getString("login_user_toke", ""));
        assertEquals("", saved.getString("login_user_sid", ""));
        assertEquals("", saved.getString("login_uid", ""));
        // The JPush alias field is expected to be null after logout.
        assertNull(Shell.jpush("alias"));
        assertTrue(main.isFinishing());
        NewLoginActivity screen = Robolectric.buildActivity(NewLoginActivity.class, login).setup().get();
        assertEquals("商户", text(screen.getWindow().getDecorView(), R.id.type_name));
    }

    /** The list of the goods tab's page (0 在线商品, 1 待审核, ...), once the page is there. */
    private static RecyclerView goods(MainActivity main, int tag) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Skips fragments whose view is not yet created; a ShopItemFragment with no arguments
            // would throw a NullPointerException at getArguments().
            if (f instanceof ShopItemFragment && f.getArguments().getInt("tag") == tag && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerview);
            }
        }
        return null;
    }

    private static Callable<Boolean> goodsRows(final MainActivity main, final int tag, final int count) {
        return new Callable<Boolean>() {
            public Boolean call() throws Exception {
                RecyclerView list = goods(main, tag);
                // Stays false until the page's list exists, then requires exactly count rows.
                return list != null && Shell.rows(list, count).call();
            }
        };
    }

    /** The nearby tab's page of this type, once it has its view. */
    private static Fragment page(final MainActivity main, final Class<? extends Fragment> type) throws Exception {
        // A one-element array lets the anonymous Callable hand the fragment back to this method;
        // if several match, the last one in the list wins.
        final Fragment[] page = new Fragment[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                    if (type.isInstance(f) && f.getView() != null) {
                        page[0] = f;
                    }
                }
                return page[0] != null;
            }
        });
        return page[0];
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
