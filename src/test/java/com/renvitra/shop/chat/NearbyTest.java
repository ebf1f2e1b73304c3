/*
 * Robolectric tests of people nearby, friend requests and accepting an invitation, each starting
 * signed out of chat. The nearby screen gets a location-enabled device and permission before it
 * opens, then receives a location straight through its listener. Contacts are checked against the
 * chat client's server list, and invitations against the InviteMessgeDao unread count. The last
 * test never logs in and shows the request failing and the screen staying open.
 */
package com.renvitra.shop.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.renvitra.shop.R;
import com.renvitra.shop.activity.MemberAdministrationActivity;
import com.renvitra.shop.activity.SettingActivity;
import com.renvitra.shop.activity.ShopHomeActivity;
import com.renvitra.shop.chat.bean.InvateBean;
import com.renvitra.shop.chat.hxchat.DemoHelper;
import com.renvitra.shop.chat.hxchat.db.InviteMessgeDao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** People nearby, a friend request, accepting an invitation. */
public class NearbyTest extends ChatTestCase {

    @Test
    public void aPersonNearbyGetsAFriendRequest() throws Exception {
        ShopHomeActivity home = shopHome();
        // 会员管理 is found on 首页 by its text, as a user would tap it.
        MemberAdministrationActivity admin = open(home, find(home, "会员管理"), MemberAdministrationActivity.class);
        // the device can locate, and the app may
        Application app = RuntimeEnvironment.getApplication();
        // Provider and permission are set before the nearby screen is opened, so they already hold
        // when it starts.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        final NearShopActivity near = open(admin, admin.findViewById(R.id.layout_nearby), NearShopActivity.class);
        assertEquals("附近的人", text(near, R.id.tv_title));

        // AMap tells the screen where the store is
        AMapLocation here = new AMapLocation("lbs");
        here.setLatitude(30.2800);
        here.setLongitude(120.1300);
        // The screen's own listener field is invoked directly with the coordinates 30.28, 120.13,
        // without waiting for a real fix.
        near.locationListener.onLocationChanged(here);
        final RecyclerView list = (RecyclerView) near.findViewById(R.id.recycleview);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The wait only sees the adapter fill; idling then lays out the rows so getChildAt(0)
        // exists.
        idle();
        // the four members and the other merchant, nearest first; the merchant itself is left out
        assertEquals(5, list.getAdapter().getItemCount());
        // Child 0 is the nearest person, here 陈晨.
        assertEquals("陈晨", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        UserAddInfoActivity info = open(near, row(find(near, "李娜")).findViewById(R.id.rlt_item), UserAddInfoActivity.class);
        assertEquals("李娜", text(info, R.id.tv_nick_name));
        // 李娜 is not yet a contact, so the profile offers 加好友 rather than a chat.
        assertEquals("加好友", text(info, R.id.tv_add_or_send));
        AddFirendsCheckActivity check = open(info, info.findViewById(R.id.tv_add_or_send), AddFirendsCheckActivity.class);
        assertEquals("李娜", text(check, R.id.tv_name));
        type(check, R.id.edt_check_message, "我是好味小厨的老板");
        // Clearing the toast makes the wait below see only the toast of this send.
        ShadowToast.reset();
        check.findViewById(R.id.tv_right).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(check.isFinishing());
        // The request leaves 李娜's account, 13800138001, in the contact list read from the server.
        assertTrue(EMClient.getInstance().contactManager().getAllContactsFromServer().contains("13800138001"));
    }

    @Test
    public void acceptingAnInvitationMakesAContact() throws Exception {
        ShopHomeActivity home = shopHome();
        InvateBean invate = new InvateBean();
        invate.setNickName("吴昊");
        invate.setInvateMessage("我是吴昊");
        // The invitation's reason is an InvateBean as JSON, carrying the sender's nickname and
        // message.
        EMClient.getInstance().contactManager().receiveInvitation("13600136004", new Gson().toJson(invate));
        // Receiving the invitation stores one unread entry.
        assertEquals(1, new InviteMessgeDao(RuntimeEnvironment.getApplication()).getUnreadMessagesCount());

        SettingActivity settings = open(home, find(home, "设置"), SettingActivity.class);
        SettingChatActivity chatSettings = open(settings, settings.findViewById(R.id.llt_chat_setting), SettingChatActivity.class);
        // 设置 → 聊天设置 → 新朋友 is the path to the invitation list.
        MyNewFirendsActivity newFriends = open(chatSettings, chatSettings.findViewById(R.id.rlt_new_firends), MyNewFirendsActivity.class);
        idle();
        // Opening the new-friends screen marks the stored invitations read.
        assertEquals(0, new InviteMessgeDao(newFriends).getUnreadMessagesCount());
        assertNotNull(find(newFriends, "我是吴昊"));
        find(newFriends, "同意").performClick();
        // Accepting is asynchronous; the row's label changes to 已同意 once it completes.
        waitFor(() -> find(newFriends, "已同意") != null);
        assertTrue(EMClient.getInstance().contactManager().getAllContactsFromServer().contains("13600136004"));
        // The contact's nickname comes from the nickName in the invitation's JSON.
        assertEquals("吴昊", DemoHelper.getInstance().getContactList().get("13600136004").getNickname());
    }

    @Test
    public void aRequestWithoutTheChatSignInFailsAndStays() throws Exception {
        // This screen reads the other user under userName, unlike the chat, which uses userId.
        Intent intent = new Intent().putExtra("userName", "13600136003").putExtra("nickName", "周婷");
        AddFirendsCheckActivity check = Robolectric.buildActivity(AddFirendsCheckActivity.class, intent).setup().get();
        ShadowToast.reset();
        check.findViewById(R.id.tv_right).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast carries the chat client's own error text after the app's message.
        assertEquals("请求添加好友失败：not logged in", ShadowToast.getTextOfLatestToast());
        // On failure the screen stays open so the request can be sent again.
        assertFalse(check.isFinishing());
    }
}
