/*
 * Logs in as the seeded merchant, opens the fans list from the home, waits until its adapter holds
 * three rows, and checks the name in the first row after row lays the list out.
 */
package com.renvitra.shop.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renvitra.shop.R;

import org.junit.Test;

/** My fans. */
public class MyFansTest extends ShopTestCase {

    @Test
    public void theFansOfTheStoreAreListedNewestFirst() throws Exception {
        MyFansActivity fans = open(home(), R.id.home_fans, MyFansActivity.class);
        final RecyclerView list = fans.findViewById(R.id.my_fans_rv);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("陈晨", ((TextView) row(list, 0).findViewById(R.id.my_fans_tv_name)).getText().toString());
    }
}
