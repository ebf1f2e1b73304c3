/*
 * Tests SearchGoodsResultActivity: searching by typed keyword, searching on pull-down with a
 * keyword passed in the Intent, taking an item down from a row, and the empty and no-result cases.
 * Each search is awaited with waitFor before rows are read through the row, count and find helpers
 * from ShopsTestCase.
 */
package com.renvitra.newshop.shops;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.renvitra.newshop.shops.ui.SearchGoodsResultActivity;
import com.renvitra.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Searching the store's goods by keyword, with the row actions. */
public class SearchGoodsResultActivityTest extends ShopsTestCase {

    /** Opened as ShopsFragment opens it from the search box, with no keyword. */
    private static SearchGoodsResultActivity search(String keyword) {
        // With no keyword extra, the keyword is typed into edt_search and the search starts from
        // tv_search_add.
        SearchGoodsResultActivity screen = Robolectric.buildActivity(SearchGoodsResultActivity.class, new Intent()).setup().get();
        ((EditText) screen.findViewById(R.id.edt_search)).setText(keyword);
        screen.findViewById(R.id.tv_search_add).performClick();
        return screen;
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void aSearchFindsTheItemsByKeyword() throws Exception {
        RecyclerView list = (RecyclerView) search("红烧").findViewById(R.id.recyclerview);
        waitFor(() -> count(list) >= 0);

        // Both matches come back, 红烧排骨 first and 红烧肉 second.
        assertEquals(2, count(list));
        assertEquals("红烧排骨", name(list, 0));
        assertEquals("红烧肉", name(list, 1));
        // The button offers the opposite of the item's state: 上架 for an item that is down, 下架 for
        // one that is listed.
        assertEquals("上架", ((TextView) row(list, 0).findViewById(R.id.tv_up_down)).getText().toString());
        assertEquals("下架", ((TextView) row(list, 1).findViewById(R.id.tv_up_down)).getText().toString());
    }

    @Test
    public void theKeywordFromTheShopsTabIsSearchedOnPullDown() throws Exception {
        SearchGoodsResultActivity screen = Robolectric.buildActivity(SearchGoodsResultActivity.class,
                new Intent().putExtra("keyword", "烤鱼")).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerview);
        ((SmartRefreshLayout) screen.findViewById(R.id.refreshlayout)).autoRefresh();
        waitFor(() -> count(list) >= 0);

        assertEquals(1, count(list));
        assertEquals("招牌烤鱼", name(list, 0));
    }

    @Test
    public void takingDownAFoundItemTurnsItsButtonToRelist() throws Exception {
        RecyclerView list = (RecyclerView) search("时蔬").findViewById(R.id.recyclerview);
        waitFor(() -> count(list) == 1);

        row(list, 0).findViewById(R.id.tv_up_down).performClick();
        // Taking an item down asks for confirmation in a popup.
        clickInPopup(R.id.tv_confirm);
        waitFor(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("上架", ((TextView) row(list, 0).findViewById(R.id.tv_up_down)).getText().toString());
        // The item should then show in the goods tab at index 3.
        RecyclerView down = tab(3);
        waitFor(() -> find(down, "清炒时蔬") >= 0);
    }

    @Test
    public void anEmptyKeywordIsRefusedAndNoMatchSaysSo() throws Exception {
        // A keyword of spaces only is refused with a toast.
        search("  ");
        assertEquals("请输入要搜索的文字", ShadowToast.getTextOfLatestToast());

        RecyclerView list = (RecyclerView) search("火锅").findViewById(R.id.recyclerview);
        waitFor(() -> count(list) >= 0);
        assertEquals(0, count(list));
        // Although count gives 0, row 0 exists and shows the empty-result text in tv_empty.
        assertEquals("暂无搜索结果", ((TextView) row(list, 0).findViewById(R.id.tv_empty)).getText().toString());
    }
}
