/*
 * Opens the nearby-fans list from the home and waits for its four rows. The first row must show a
 * name and a distance of 147m, and clicking it starts the chat screen with that fan's user id and
 * nickname as extras. A second test loads the next page and expects a no-more-data toast with four
 * rows still listed.
 */
package com.renvitra.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renvitra.shop.R;
import com.renvitra.shop.chat.ChatActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Fans near the store, and a chat with one. */
public class PeopleNearbyTest extends ShopTestCase {

    @Test
    public void nearbyFansListNearestFirstAndOneOpensAChat() throws Exception {
        PeopleNearbyActivity nearby = open(home(), R.id.home_nearby, PeopleNearbyActivity.class);
        final RecyclerView list = nearby.findViewById(R.id.people_nearby_rv);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("陈晨", ((TextView) row(list, 0).findViewById(R.id.people_nearby_tv_name)).getText().toString());
        assertEquals("147m", ((TextView) row(list, 0).findViewById(R.id.people_nearby_tv_distance)).getText().toString());

        row(list, 0).performClick();
        // The row's click starts the chat from the nearby activity, so that activity's shadow
        // holds the intent.
        Intent chat = shadowOf(nearby).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("7001", chat.getStringExtra("userId"));
        assertEquals("陈晨", chat.getStringExtra("nickName"));
    }

    @Test
    public void loadingMoreNearbyFansAfterTheLastAddsNone() throws Exception {
        PeopleNearbyActivity nearby = open(home(), R.id.home_nearby, PeopleNearbyActivity.class);
        final RecyclerView list = nearby.findViewById(R.id.people_nearby_rv);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // Clearing earlier toasts makes sure the toast awaited below comes from this load and not
        // from before it.
        ShadowToast.reset();
        ((SmartRefreshLayout) nearby.findViewById(R.id.coupon_refreshLayout)).autoLoadmore();
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
