/*
 * Tests AddShopActivity, opened with the current store in the "bena" extra, for a full edit, for
 * the field and tag checks, and for a failed picture upload. Private fields such as mImagsList and
 * store_log are read by reflection to know when an album pick has finished, and popup controls are
 * reached through the application's latest popup window. After a save, the results are checked on
 * the ShopDetailActivity that the form starts and on the store read back with
 * ShopDetailActivityTest.loadStore.
 */
package com.renvitra.newshop.shops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.jph.takephoto.model.TImage;
import com.renvitra.newshop.shops.model.bean.ShopDetailBean;
import com.renvitra.newshop.shops.ui.AddShopActivity;
import com.renvitra.newshop.shops.ui.ShopDetailActivity;
import com.renvitra.shop.R;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Editing the store's name, tags, hours, pictures and logo. */
public class AddShopActivityTest extends ShopsTestCase {

    /** Opened as the detail page's 编辑 opens it, with the store as "bena". */
    private static AddShopActivity form() throws Exception {
        // loadStore from ShopDetailActivityTest supplies the store as it is currently saved.
        Intent intent = new Intent().putExtra("bena", ShopDetailActivityTest.loadStore());
        return Robolectric.buildActivity(AddShopActivity.class, intent).setup().get();
    }

    private static Object field(AddShopActivity form, String name) throws Exception {
        Field f = AddShopActivity.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(form);
    }

    @SuppressWarnings("unchecked")
    private static List<TImage> pictures(AddShopActivity form) throws Exception {
        return (List<TImage>) field(form, "mImagsList");
    }

    /** Taps the add cell of the picture grid and picks from the album. */
    private static void addPicture(AddShopActivity form) throws Exception {
        // The grid's add cell comes after the existing pictures, at index size; with two pictures
        // it is row 2.
        int before = pictures(form).size();
        RecyclerView grid = (RecyclerView) form.findViewById(R.id.recycleview);
        row(grid, before).findViewById(R.id.iv_add).performClick();
        clickInPopup(R.id.tv_album);
        // Waits for exactly one more picture than before.
        waitFor(() -> pictures(form).size() == before + 1);
    }

    private static View popupView(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    @Test
    public void aSavedEditShowsOnTheDetailPage() throws Exception {
        AddShopActivity form = form();
        // The saved store starts with two pictures.
        assertEquals(2, pictures(form).size());
        ((EditText) form.findViewById(R.id.tv_store_name)).setText("好味小厨二店");
        form.findViewById(R.id.tv_add).performClick();
        ((EditText) popupView(R.id.edt_tag)).setText("停车方便");
        clickInPopup(R.id.tv_confirm);
        form.findViewById(R.id.tv_open_time).performClick();
        ((TimePicker) popupView(R.id.start_time_pick)).setHour(8);
        ((TimePicker) popupView(R.id.start_time_pick)).setMinute(0);
        ((TimePicker) popupView(R.id.end_time_pick)).setHour(22);
        ((TimePicker) popupView(R.id.end_time_pick)).setMinute(30);
        clickInPopup(R.id.tv_confirm);
        // Both times are zero-padded to HH:mm: hour 8 and minute 0 become "08:00".
        assertEquals("08:00-22:30", ((TextView) form.findViewById(R.id.tv_open_time)).getText().toString());
        addPicture(form);
        form.findViewById(R.id.circle_image).performClick();
        clickInPopup(R.id.tv_album);
        // The logo pick has finished once store_log is no longer empty.
        waitFor(() -> !"".equals(field(form, "store_log")));

        form.findViewById(R.id.tv_right).performClick();
        waitFor(() -> "商铺详情已保存".equals(ShadowToast.getTextOfLatestToast()));

        // A successful save finishes the form and starts ShopDetailActivity, which is built from
        // that Intent below.
        assertTrue(form.isFinishing());
        Intent next = shadowOf(form).getNextStartedActivity();
        ShopDetailActivity page = Robolectric.buildActivity(ShopDetailActivity.class, next).setup().get();
        waitFor(() -> ((TextView) page.findViewById(R.id.tv_store_name)).getText().length() > 0);
        assertEquals("好味小厨二店", ((TextView) page.findViewById(R.id.tv_store_name)).getText().toString());
        assertEquals("08:00-22:30", ((TextView) page.findViewById(R.id.tv_open_time)).getText().toString());
        // Two tags plus 停车方便 make three, and two pictures plus the added one make three.
        assertEquals(3, ((ViewGroup) page.findViewById(R.id.flowlayout)).getChildCount());
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.recycleview)).getAdapter().getItemCount());
        ShopDetailBean.DataBean saved = ShopDetailActivityTest.loadStore();
        // Saved tags are joined by commas in the order they were added.
        assertEquals("环境好,上菜快,停车方便", saved.getStore_tag());
        assertTrue(saved.getStore_logo().startsWith("comment/"));
    }

    @Test
    public void requiredFieldsAndLimitsAreChecked() throws Exception {
        AddShopActivity form = form();
        ((EditText) form.findViewById(R.id.edt_adress)).setText("");
        form.findViewById(R.id.tv_right).performClick();
        assertEquals("地址不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edt_adress)).setText("文三路100号");
        ((EditText) form.findViewById(R.id.tv_store_name)).setText("好味小厨杭州西湖区文三路总店");
        form.findViewById(R.id.tv_right).performClick();
        assertEquals("店铺名称不合法", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.tv_add).performClick();
        ((EditText) popupView(R.id.edt_tag)).setText("服务特别周到");
        clickInPopup(R.id.tv_confirm);
        // 服务特别周到 has six characters, over the five the toast allows, so the tag count stays at 2.
        assertEquals("字数>0并且<=5", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ((ViewGroup) form.findViewById(R.id.flowlayout)).getChildCount());
    }

    @Test
    public void aFailedPictureUploadSavesNothing() throws Exception {
        AddShopActivity form = form();
        ((EditText) form.findViewById(R.id.edt_store_instrud)).setText("新的介绍");
        addPicture(form);
        // the picked file is gone before it is sent
        assertTrue(new File(pictures(form).get(2).getCompressPath()).delete());

        form.findViewById(R.id.tv_right).performClick();
        waitFor(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));

        // The description is unchanged in the saved store, because the failed upload stopped the
        // save.
        assertEquals("家常菜馆，十年老店。", ShopDetailActivityTest.loadStore().getStore_description());
    }
}
