package com.renvitra.shop.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvitra.shop.R;
import com.renvitra.shop.activity.DetailedInformationActivity;
import com.renvitra.shop.activity.MemberAdministrationActivity;
import com.renvitra.shop.activity.MyCircliFirendsActivity2;
import com.renvitra.shop.activity.MyMemberActivity;
import com.renvitra.shop.activity.ShopHomeActivity;
import com.renvitra.shop.chat.ChatTestCase;
import com.renvitra.shop.chat.group.ChatScreens;
import com.renvitra.shop.chat.hxchat.DemoHelper;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Member contacts and groups, a member's profile; the way into the circle. */
public class MemberTest extends ChatTestCase {

    @Test
    public void membersAndGroupsLeadToAMembersProfile() throws Exception {
        MyMemberActivity members = myMembers();
        // a header row and the four fans of the merchant's stores; two levels; the merchant's group
        assertEquals(5, ((RecyclerView) members.findViewById(R.id.showrecyview)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) members.findViewById(R.id.recycleview)).getAdapter().getItemCount());
        assertNotNull(find(members, "好味会员群"));
        assertEquals("刘洋", DemoHelper.getInstance().getContactList().get("13600136002").getNickname());

        DetailedInformationActivity profile = profile(members, "刘洋");
        assertEquals("156.00", text(profile, R.id.details_tv_total_money));
        assertEquals("2", text(profile, R.id.details_tv_get_coupon_size));
        assertEquals("13600136002", text(profile, R.id.details_tv_phone));
    }

    @Test
    public void aClosedMembersScreenAsksForNothingWhenALaterLoginSyncsTheContacts() throws Exception {
        shopHome();
        ActivityController<MyMemberActivity> screen = Robolectric.buildActivity(MyMemberActivity.class).setup();
        final RecyclerView all = screen.get().findViewById(R.id.allrecycleview);
        waitFor(() -> all.getAdapter().getItemCount() > 1);
        screen.pause().stop().destroy();
        List<String> requests = backendRequests();
        ChatScreens.logIn();
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        for (String request : requests) {
            assertFalse(request, request.startsWith("GET business/fans "));
        }
    }

    @Test
    public void theCircleRowShowsItsWordAndOpensTheCircle() throws Exception {
        ShopHomeActivity home = shopHome();
        MemberAdministrationActivity admin = open(home, find(home, "会员管理"), MemberAdministrationActivity.class);
        View row = admin.findViewById(R.id.rlayout_circle);
        assertNotNull(find(row, "朋友圈"));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        open(admin, row, MyCircliFirendsActivity2.class);
    }

    @Test
    public void withoutALoginNothingIsAskedAndTheUserIsTold() {
        MyMemberActivity members = Robolectric.buildActivity(MyMemberActivity.class).setup().get();
        assertEquals("登录状态失效,请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((RecyclerView) members.findViewById(R.id.showrecyview)).getAdapter().getItemCount());
    }
}
