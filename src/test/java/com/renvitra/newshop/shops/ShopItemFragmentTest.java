/*
 * Checks the goods tabs against the seeded backend: taking an item down moves it from tab 0 to tab
 * 3, and relisting moves it back. Deleting the single rejected item empties tab 2 both on screen
 * and on the server, and the single item in review hides its edit controls. Each action is a tap
 * on the row's button, then a tap on the confirm view of the popup it opens, then a wait for the
 * lists to change.
 */
package com.renvitra.newshop.shops;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renvitra.shop.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The goods tabs (0 online, 1 in review, 2 rejected, 3 taken down) as ShopsFragment makes them. */
public class ShopItemFragmentTest extends ShopsTestCase {

    // each test acts on its own seeded item, so they may run in any order
    @Test
    public void aTakenDownItemMovesToTheTakenDownTab() throws Exception {
        RecyclerView online = tab(0);
        RecyclerView down = tab(3);
        // count gives -1 until a tab's first answer arrives, so count(down) >= 0 only waits for
        // the taken-down tab to have loaded, whatever it holds.
        waitFor(() -> count(online) > 0 && count(down) >= 0);
        int item = find(online, "红烧肉");
        assertEquals("红烧肉", ((TextView) row(online, item).findViewById(R.id.tv_name)).getText().toString());

        row(online, item).findViewById(R.id.tv_up_down).performClick();
        // The row's button only opens a popup; the action happens once its confirm view is tapped.
        clickInPopup(R.id.tv_confirm);
        waitFor(() -> find(down, "红烧肉") >= 0);

        assertEquals(-1, find(online, "红烧肉"));
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRelistedItemGoesBackOnline() throws Exception {
        RecyclerView online = tab(0);
        RecyclerView down = tab(3);
        waitFor(() -> count(online) >= 0 && count(down) > 0);

        row(down, find(down, "红烧排骨")).findViewById(R.id.tv_up_down).performClick();
        clickInPopup(R.id.tv_confirm);
        waitFor(() -> find(online, "红烧排骨") >= 0);

        assertEquals(-1, find(down, "红烧排骨"));
    }

    @Test
    public void aDeletedItemIsGoneAndTheEmptyTabSaysSo() throws Exception {
        RecyclerView rejected = tab(2);
        waitFor(() -> count(rejected) == 1);

        row(rejected, 0).findViewById(R.id.tv_delete).performClick();
        clickInPopup(R.id.tv_confirm);
        waitFor(() -> count(rejected) == 0);

        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // With no data left, the adapter still lays out a row at position 0, which holds the empty
        // message.
        assertEquals("暂无相关商品信息", ((TextView) row(rejected, 0).findViewById(R.id.tv_empty)).getText().toString());
        // the server forgot it too
        RecyclerView again = tab(2);
        // tab adds a new fragment that loads again, so zero here reflects what the server now
        // holds rather than the old list.
        waitFor(() -> count(again) == 0);
    }

    @Test
    public void itemsInReviewOfferNoActions() throws Exception {
        RecyclerView review = tab(1);
        waitFor(() -> count(review) == 1);
        // Rows in review keep their edit group hidden.
        assertEquals(View.GONE, row(review, 0).findViewById(R.id.llt_edit).getVisibility());
    }
}
