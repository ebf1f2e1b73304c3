package com.renvitra.newshop.shops;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvitra.AppTestCase;
import com.renvitra.newshop.shops.model.bean.GoodsListBeans;
import com.renvitra.newshop.shops.ui.fragment.ShopItemFragment;
import com.renvitra.shop.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Goods and store profile screens on a backend seeded afresh for each test class, behind a
 * merchant logged in as the login screen does.
 */
public abstract class ShopsTestCase extends AppTestCase {

    /** Hosts goods tabs as the shell's MainActivity does. */
    protected FragmentActivity host;
    private ActivityController<FragmentActivity> hostController;

    @Before
    public void logIn() throws Exception {
        loginMerchant("13800138000", "123456");
        hostController = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = hostController.get();
    }

    /** Destroying the host lets its tabs leave the EventBus. */
    @After
    public void closeHost() {
        hostController.pause().stop().destroy();
    }


    /** A goods tab as ShopsFragment adds it: a ShopItemFragment with its index as "tag". */
    protected RecyclerView tab(int tag) {
        ShopItemFragment fragment = new ShopItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        fragment.setArguments(bundle);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return (RecyclerView) fragment.getView().findViewById(R.id.recyclerview);
    }

    /** Items listed, or -1 before the first answer. */
    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Where the goods item of this title is in the list, or -1. */
    protected static int find(RecyclerView list, String title) {
        if (list.getAdapter() == null) {
            return -1;
        }
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (((GoodsListBeans.DataBean.GoodsListBean) data.get(i)).getGoods_title().equals(title)) {
                return i;
            }
        }
        return -1;
    }

    /** The row view at a position, after laying the list out. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    /** Clicks a view of the popup window shown last. */
    protected static void clickInPopup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(id).performClick();
    }
}
