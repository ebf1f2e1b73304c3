/*
 * Opens the members screen as the logged-in partner and waits for three day rows. The first test
 * checks that the first row is today with the expected member. The second asks for more and
 * expects the no-more toast.
 */
package com.renvitra.service.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renvitra.service.PartnerLogin;
import com.renvitra.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The partner's members, grouped by the day they joined. */
public class MembersActivityTest extends PartnerLogin {

    private MembersActivity open() throws Exception {
        login();
        MembersActivity members = Robolectric.buildActivity(MembersActivity.class).setup().get();
        // today, yesterday and ten days back
        waitForRows((RecyclerView) members.findViewById(R.id.recycler), 3);
        return members;
    }

    @Test
    public void membersListByDay() throws Exception {
        MembersActivity members = open();
        // findViewById returns the first match in the tree, which lies in the first row; the
        // expected date uses the default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                ((TextView) members.findViewById(R.id.tv_riqi)).getText().toString());
        assertEquals("陈晨", ((TextView) members.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void loadingPastTheLastPageSaysSo() throws Exception {
        MembersActivity members = open();
        ((SmartRefreshLayout) members.findViewById(R.id.refreshLayout)).autoLoadMore();
        // autoLoadMore above asks for the next page, and with nothing more to load the screen
        // shows this toast.
        waitForToast("没有更多了");
    }
}
