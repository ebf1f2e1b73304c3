/*
 * Opens the partner's merchant list after login and exercises the search and one merchant's
 * detail. open waits until the header row plus the expected merchant rows exist. openDetail taps a
 * row, builds the detail from the started intent and waits until its name has loaded. rows counts
 * the items in a detail tab. Row indexes in both open and openDetail are shifted by one because
 * position 0 holds the header.
 */
package com.renvitra.service.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvitra.service.PartnerLogin;
import com.renvitra.service.fragment.FragmentYou;
import com.renvitra.service.fragment.FragmentZuo;
import com.renvitra.shop.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The merchants a partner serves, the search, and one merchant's detail. */
public class ShopDetailsActivityTest extends PartnerLogin {

    /** The list as the partner home's 我的商户 opens it, with its header and count rows. */
    private ShopDetailsActivity open(int count) throws Exception {
        login();
        ShopDetailsActivity activity = Robolectric.buildActivity(ShopDetailsActivity.class).setup().get();
        // The 1 is the header, so open(2) waits for three rows.
        waitForRows((RecyclerView) activity.findViewById(R.id.shop_details_rv), 1 + count);
        return activity;
    }

    /** The rows a tab of the merchant detail shows. */
    static int rows(MerchantsDetailsActivity detail, Class<? extends Fragment> tab) {
        // The first fragment of the given class wins. If none is attached, -1 is returned, so a
        // count assertion fails instead of throwing.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                // The fragment's view must already exist; a null view would throw a
                // NullPointerException here.
                RecyclerView list = f.getView().findViewById(R.id.recycler);
                // Counts the adapter's data list, not the laid-out children, so rows off screen
                // still count.
                return ((BaseQuickAdapter) list.getAdapter()).getData().size();
            }
        }
        return -1;
    }

    static MerchantsDetailsActivity openDetail(ShopDetailsActivity shops, int row) throws Exception {
        ((RecyclerView) shops.findViewById(R.id.shop_details_rv)).getChildAt(1 + row).performClick();
        Intent next = shadowOf(shops).getNextStartedActivity();
        final MerchantsDetailsActivity detail = Robolectric.buildActivity(MerchantsDetailsActivity.class, next).setup().get();
        // The detail loads asynchronously, so its name text being non-empty marks the response as
        // handled.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) detail.findViewById(R.id.tv_name)).getText().length() > 0;
            }
        });
        return detail;
    }

    @Test
    public void merchantsListAndOneMerchantsDetail() throws Exception {
        ShopDetailsActivity shops = open(2);
        // The count shown in tv_allall agrees with the two merchant rows open waited for.
        assertEquals("2", ((TextView) shops.findViewById(R.id.tv_allall)).getText().toString());
        MerchantsDetailsActivity detail = openDetail(shops, 1);
        assertEquals("好味小厨", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("3", ((TextView) detail.findViewById(R.id.allnum)).getText().toString());
        // today's: one new member, two payments
        assertEquals(1, rows(detail, FragmentZuo.class));
        assertEquals(2, rows(detail, FragmentYou.class));
        detail.findViewById(R.id.img_other).performClick();
        // The phone icon starts an intent whose data is a tel: URI of the merchant's number.
        assertEquals("tel:13800138000", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void searchFindsMerchantsByName() throws Exception {
        ShopDetailsActivity shops = open(2);
        ((EditText) shops.findViewById(R.id.et_sousuo)).setText("二店");
        shops.findViewById(R.id.tv_go).performClick();
        // Two rows means the header plus exactly one matching merchant.
        waitForRows((RecyclerView) shops.findViewById(R.id.shop_details_rv), 2);
    }

    @Test
    public void aSearchWithoutMatchSaysSo() throws Exception {
        ShopDetailsActivity shops = open(2);
        ((EditText) shops.findViewById(R.id.et_sousuo)).setText("火锅");
        shops.findViewById(R.id.tv_go).performClick();
        // A search with no match shows a toast rather than an empty list.
        waitForToast("没有相关数据");
    }
}
