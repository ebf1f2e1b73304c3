/*
 * Tests AddGoosActivity for adding a goods item, editing a rejected one, the form checks and a
 * failed picture upload, using the tab, row, count, find, host and clickInPopup helpers it gets
 * from ShopsTestCase. A photo is picked through the album entry of a popup, and the test then
 * waits until the activity's private mImagsList, read by reflection, is no longer empty. After a
 * submit, each test waits until the goods tab lists show the expected change before asserting on
 * toasts and rows.
 */
package com.renvitra.newshop.shops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.jph.takephoto.model.TImage;
import com.renvitra.newshop.shops.ui.AddGoosActivity;
import com.renvitra.shop.R;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Add a goods item with a photo, or edit one from its tab. */
public class AddGoosActivityTest extends ShopsTestCase {

    private static void type(AddGoosActivity form, int id, String text) {
        EditText edit = (EditText) form.findViewById(id);
        edit.setText(text);
    }

    /** Taps the picture button and picks from the album. */
    private static void pickPhoto(AddGoosActivity form) throws Exception {
        form.findViewById(R.id.iv_add).performClick();
        clickInPopup(R.id.tv_album);
        // Picking the photo completes asynchronously, so the wait ends only once the activity's
        // list holds a picture.
        waitFor(() -> !picked(form).isEmpty());
    }

    @SuppressWarnings("unchecked")
    private static List<TImage> picked(AddGoosActivity form) throws Exception {
        // Returns a reference to the activity's own list, so later reads see its current contents.
        Field f = AddGoosActivity.class.getDeclaredField("mImagsList");
        f.setAccessible(true);
        return (List<TImage>) f.get(form);
    }

    @Test
    public void anAddedItemShowsInTheReviewTab() throws Exception {
        RecyclerView review = tab(1);
        waitFor(() -> count(review) >= 0);
        // ShopsFragment's 添加 opens the form with no extras
        AddGoosActivity form = Robolectric.buildActivity(AddGoosActivity.class, new Intent()).setup().get();
        assertEquals("添加商品", ((TextView) form.findViewById(R.id.tv_title)).getText().toString());
        type(form, R.id.edt_goods_name, "糖醋里脊");
        type(form, R.id.edt_goods_price, "38");
        type(form, R.id.edt_goods_unit, "份");
        type(form, R.id.edt_goods_count, "20");
        pickPhoto(form);

        form.findViewById(R.id.tv_add).performClick();
        waitFor(() -> find(review, "糖醋里脊") >= 0);

        assertEquals("添加商品成功", ShadowToast.getTextOfLatestToast());
        TextView price = (TextView) row(review, find(review, "糖醋里脊")).findViewById(R.id.tv_pricce);
        // The price row joins "¥", the typed price, "/" and the unit: 38 and 份 give "¥38/份".
        assertEquals("¥38/份", price.getText().toString());
    }

    @Test
    public void anEditedItemGoesBackToReviewWithItsChanges() throws Exception {
        RecyclerView rejected = tab(2);
        RecyclerView review = tab(1);
        waitFor(() -> count(rejected) == 1 && count(review) >= 0);
        // Row 0 of the rejected tab opens the form from the host activity, already filled with
        // that item.
        row(rejected, 0).findViewById(R.id.tv_edit).performClick();
        Intent edit = shadowOf(host).getNextStartedActivity();
        AddGoosActivity form = Robolectric.buildActivity(AddGoosActivity.class, edit).setup().get();
        assertEquals("招牌烤鱼", ((EditText) form.findViewById(R.id.edt_goods_name)).getText().toString());
        type(form, R.id.edt_goods_price, "98");
        pickPhoto(form);

        form.findViewById(R.id.tv_add).performClick();
        // Saving an edited item asks for confirmation in a popup.
        clickInPopup(R.id.tv_confirm);
        // Waits for both changes: the item shows under review and the rejected tab is empty.
        waitFor(() -> find(review, "招牌烤鱼") >= 0 && count(rejected) == 0);

        assertEquals("上架商品已提交审核", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        TextView price = (TextView) row(review, find(review, "招牌烤鱼")).findViewById(R.id.tv_pricce);
        // Only the price changed; the unit 条 comes from the existing item, giving "¥98/条".
        assertEquals("¥98/条", price.getText().toString());
    }

    @Test
    public void nameAndPriceAreRequiredAndTheUnitIsTwoCharactersAtMost() throws Exception {
        AddGoosActivity form = Robolectric.buildActivity(AddGoosActivity.class, new Intent()).setup().get();
        form.findViewById(R.id.tv_add).performClick();
        // Each check is reached only after the previous one passes: name, then price, then unit
        // length, then picture.
        assertEquals("商品名称不能为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edt_goods_name, "糖醋里脊");
        form.findViewById(R.id.tv_add).performClick();
        assertEquals("商品价格不能为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edt_goods_price, "38");
        // 三个字 has three characters, one more than the unit allows.
        type(form, R.id.edt_goods_unit, "三个字");
        form.findViewById(R.id.tv_add).performClick();
        assertEquals("商品单位最多只能两个字", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edt_goods_unit, "份");
        form.findViewById(R.id.tv_add).performClick();
        // The count field was left empty, yet the next message asks for a picture.
        assertEquals("请添加商品图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedUploadAddsNothing() throws Exception {
        RecyclerView review = tab(1);
        waitFor(() -> count(review) >= 0);
        // Row count before the attempt, compared again after the failure.
        int before = count(review);
        AddGoosActivity form = Robolectric.buildActivity(AddGoosActivity.class, new Intent()).setup().get();
        type(form, R.id.edt_goods_name, "凉拌黄瓜");
        type(form, R.id.edt_goods_price, "12");
        type(form, R.id.edt_goods_unit, "份");
        pickPhoto(form);
        // the picked file is gone before it is sent
        assertTrue(new File(picked(form).get(0).getCompressPath()).delete());

        form.findViewById(R.id.tv_add).performClick();
        waitFor(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));

        // The review list is looked up again, and it must return to its earlier count without
        // 凉拌黄瓜, for which find gives -1.
        RecyclerView again = tab(1);
        waitFor(() -> count(again) == before);
        assertEquals(-1, find(again, "凉拌黄瓜"));
    }
}
