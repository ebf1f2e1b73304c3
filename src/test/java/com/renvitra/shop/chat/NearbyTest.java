package com.renvitra.shop.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.hyphenate.chat.EMClient;
import com.renvitra.shop.R;
import com.renvitra.shop.activity.MemberAdministrationActivity;
import com.renvitra.shop.activity.ShopHomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 54: people nearby, a friend request, accepting an invitation. */
public class NearbyTest extends ChatTestCase {

    @Test
    public void aPersonNearbyGetsAFriendRequest() throws Exception {
        ShopHomeActivity home = shopHome();
        MemberAdministrationActivity admin = open(home, find(home, "会员管理"), MemberAdministrationActivity.class);
        // the device can locate, and the app may
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        final NearShopActivity near = open(admin, admin.findViewById(R.id.layout_nearby), NearShopActivity.class);
        assertEquals("附近的人", text(near, R.id.tv_title));

        // AMap tells the screen where the store is
        AMapLocation here = new AMapLocation("lbs");
        here.setLatitude(30.2800);
        here.setLongitude(120.1300);
        near.locationListener.onLocationChanged(here);
        final RecyclerView list = (RecyclerView) near.findViewById(R.id.recycleview);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        idle();
        // the four members with a position, nearest first; the merchant itself is left out
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("陈晨", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        UserAddInfoActivity info = open(near, row(find(near, "刘洋")).findViewById(R.id.rlt_item), UserAddInfoActivity.class);
        assertEquals("刘洋", text(info, R.id.tv_nick_name));
        assertEquals("加好友", text(info, R.id.tv_add_or_send));
        AddFirendsCheckActivity check = open(info, info.findViewById(R.id.tv_add_or_send), AddFirendsCheckActivity.class);
        assertEquals("刘洋", text(check, R.id.tv_name));
        type(check, R.id.edt_check_message, "我是好味小厨的老板");
        ShadowToast.reset();
        check.findViewById(R.id.tv_right).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(check.isFinishing());
        assertTrue(EMClient.getInstance().contactManager().getAllContactsFromServer().contains("13600136002"));
    }
}
