/*
 * Opens the second shop's detail from the shop list and waits for two member rows. It then moves
 * the start of the date range back one step on the dialog's wheels, and expects four member rows
 * and three takings rows for the wider range.
 */
package com.renvitra.service.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.renvitra.service.PartnerLogin;
import com.renvitra.service.fragment.FragmentYou;
import com.renvitra.service.fragment.FragmentZuo;
import com.renvitra.shop.R;
import com.renvitra.shop.time.WheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A merchant's new members and takings over a chosen date range. */
public class MerchantsDetailsActivityTest extends PartnerLogin {

    /**
     * Collects every WheelView under view depth-first in child order, without looking inside a
     * WheelView once it is found; the wheel indexes 0 and 1 below rely on this order.
     */
    static void wheels(View view, List<WheelView> into) {
        if (view instanceof WheelView) {
            into.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    @Test
    public void dateFilterShowsTheRangesMembersAndTakings() throws Exception {
        login();
        ShopDetailsActivity shops = Robolectric.buildActivity(ShopDetailsActivity.class).setup().get();
        waitForRows((RecyclerView) shops.findViewById(R.id.shop_details_rv), 3);
        // Index 1 is the second of the three shops.
        final MerchantsDetailsActivity detail = ShopDetailsActivityTest.openDetail(shops, 1);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShopDetailsActivityTest.rows(detail, FragmentYou.class) == 2;
            }
        });

        // from a month back to today
        RecyclerView users = detail.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler);
        // Laying the list out creates its rows, so findViewById can reach the date control inside
        // one of them.
        users.measure(0, 0);
        users.layout(0, 0, 480, 2000);
        users.findViewById(R.id.img_call).performClick();
        List<WheelView> w = new ArrayList<>();
        wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), w);
        // Moves the second wheel back one entry; when it is already at entry 0 the first wheel
        // moves back instead, so second at 0 and first at 5 leaves the first wheel at 4.
        if (w.get(1).getCurrentItem() > 0) {
            w.get(1).setCurrentItem(w.get(1).getCurrentItem() - 1);
        } else {
            w.get(0).setCurrentItem(w.get(0).getCurrentItem() - 1);
        }
        tapInLatestDialog("确定");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShopDetailsActivityTest.rows(detail, FragmentYou.class) == 4;
            }
        });
        // Takings are read only after the member count shows that the new range has loaded.
        assertEquals(3, ShopDetailsActivityTest.rows(detail, FragmentZuo.class));
    }
}
