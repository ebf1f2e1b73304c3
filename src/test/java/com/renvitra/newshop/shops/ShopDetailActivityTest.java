/*
 * Drives the store detail page in Robolectric in two ways: handed a store bean under the "bena"
 * extra, or started bare so it fetches the store for the saved sid itself. The first test checks
 * the fields and lists the bean fills, and that tapping a picture opens ImagePagerActivity with
 * just that picture. The second checks that the edit button passes the loaded bean on to
 * AddShopActivity. The third saves a sid with no store and checks both the error toast and that
 * edit then refuses; loadStore fetches the bean through the same model the page uses.
 */
package com.renvitra.newshop.shops;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvitra.base.OnBaseCallBack;
import com.renvitra.newshop.shops.model.bean.ShopDetailBean;
import com.renvitra.newshop.shops.model.iml.ShopDetailModelIml;
import com.renvitra.newshop.shops.ui.AddShopActivity;
import com.renvitra.newshop.shops.ui.ShopDetailActivity;
import com.renvitra.shop.R;
import com.renvitra.shop.activity.ImagePagerActivity;
import com.renvitra.utils.SharedPreferenceUtil;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The store detail page, with the bean the Me tab loaded ("bena") or loading it itself. */
public class ShopDetailActivityTest extends ShopsTestCase {

    /** Loads the store as the Me tab's presenter does. */
    static ShopDetailBean.DataBean loadStore() throws Exception {
        // A one-slot array lets the anonymous callback hand its result out; it stays null until
        // onSuccess runs.
        final ShopDetailBean.DataBean[] bean = new ShopDetailBean.DataBean[1];
        // The sid saved at login; with no saved sid the model is called with the default instead.
        String sid = SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).getString("login_user_sid", "");
        new ShopDetailModelIml().getShopDetail(sid, new OnBaseCallBack<ShopDetailBean.DataBean>() {
            public void onSuccess(ShopDetailBean.DataBean data) {
                bean[0] = data;
            }

            // A failure leaves the slot null, so the wait below is not satisfied by it.
            public void onFailed(String msg) {
            }
        });
        // Holds the test here until onSuccess has filled the slot.
        waitFor(() -> bean[0] != null);
        return bean[0];
    }

    private static String text(ShopDetailActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void theDetailPageShowsTheStoreAndOpensItsPictures() throws Exception {
        // The bean goes in as extra "bena", so the page can render without making its own request.
        ShopDetailActivity page = Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent().putExtra("bena", loadStore())).setup().get();

        assertEquals("好味小厨", text(page, R.id.tv_store_name));
        assertEquals("浙江省杭州市西湖区 文三路100号", text(page, R.id.tv_adress2));
        assertEquals("09:00-21:00", text(page, R.id.tv_open_time));
        assertEquals(2, ((ViewGroup) page.findViewById(R.id.flowlayout)).getChildCount());
        RecyclerView pictures = (RecyclerView) page.findViewById(R.id.recycleview);
        assertEquals(2, pictures.getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.recycleview2)).getAdapter().getItemCount());

        // Position 1 is the second of the two pictures; the started intent carries a list holding
        // only that picture's URL, not the whole gallery.
        row(pictures, 1).performClick();
        Intent big = shadowOf(page).getNextStartedActivity();
        assertEquals(Arrays.asList("store/env2.jpg"), big.getStringArrayListExtra("imgurls"));
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, big).setup().get();
        // The pager is the first child of the content view, and its page count of 1 matches the
        // single URL passed in.
        ViewPager shown = (ViewPager) ((ViewGroup) pager.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, shown.getAdapter().getCount());
    }

    @Test
    public void editOpensTheFormWithTheStore() throws Exception {
        // AddShopActivity opens the page with no extras after a save: it loads the store itself
        ShopDetailActivity page = Robolectric.buildActivity(ShopDetailActivity.class, new Intent()).setup().get();
        // With no extra the page loads on its own, so the test waits until the name has text
        // before reading any other field.
        waitFor(() -> text(page, R.id.tv_store_name).length() > 0);
        assertEquals("0571-88880000", text(page, R.id.tv_num));

        page.findViewById(R.id.tv_right).performClick();
        Intent edit = shadowOf(page).getNextStartedActivity();
        assertEquals(AddShopActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("好味小厨", ((ShopDetailBean.DataBean) edit.getSerializableExtra("bena")).getStore_name());
    }

    @Test
    public void anUnknownStoreIsReportedAndCannotBeEdited() throws Exception {
        // Overwrites the saved sid, before the page starts and reads it, with one the backend has
        // no store for.
        SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).putString("login_user_sid", "1");
        ShopDetailActivity page = Robolectric.buildActivity(ShopDetailActivity.class, new Intent()).setup().get();
        waitFor(() -> "店铺不存在".equals(ShadowToast.getTextOfLatestToast()));

        // No bean was ever loaded, so the edit button shows a toast instead of starting
        // AddShopActivity.
        page.findViewById(R.id.tv_right).performClick();
        assertEquals("暂未获取到商店数据,请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
