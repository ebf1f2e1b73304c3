/*
 * Tests the two pages of the nearby tab under Robolectric. Each test attaches a fresh fragment to
 * a bare FragmentActivity through host and sets the device's location providers and
 * coarse-location permission through device. For the nearby-people page, a location built by at is
 * pushed straight into the fragment's locationListener. Results are read back from the view tree,
 * the main looper, dialogs, toasts and the intents the activity started. Tests that expect people
 * log a merchant in first and wait on the adapter with waitFor, because the list fills only after
 * the location arrives.
 */
package com.renvitra.newshop.annex.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.renvitra.newshop.me.MeTestCase;
import com.renvitra.shop.R;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The two pages of the 附近的人 tab (AnnexItemFragment, in the shell, hosts them): the hotspot map page and
 * the people near the store. The AMap SDK can't locate here; a location reaches the page through the listener it
 * gives the SDK.
 */
public class NearbyTest extends MeTestCase {

    /**
     * setup() takes the activity through create, start and resume. commitNow attaches the fragment
     * synchronously, so the fragment's getView is usable as soon as host returns.
     */
    private static FragmentActivity host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    /** The device: location on (or off), coarse location granted (or not). */
    private static void device(boolean locationOn, boolean granted) {
        // GPS and network are switched together, so a check of either provider sees the same on or
        // off state.
        Application app = RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, locationOn);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, locationOn);
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    /**
     * Builds a location with the given coordinates and error code. The tests pass 0 for a location
     * the page acts on and 12 for one it must ignore.
     */
    private static AMapLocation at(double lat, double lng, int errorCode) {
        AMapLocation l = new AMapLocation("lbs");
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setErrorCode(errorCode);
        return l;
    }

    @Test
    public void theHotspotPageLoadsTheMap() {
        HotspotFrament f = new HotspotFrament();
        host(f);
        // The WebView is taken as the frame's first child, so this assertion depends on the
        // fragment placing it at index 0.
        FrameLayout frame = f.getView().findViewById(R.id.hotspot_fragment);
        WebView web = (WebView) frame.getChildAt(0);
        assertEquals("https://sp.store.example/amap2/amap.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The loading dialog must already be showing before the page has finished.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the loading box closes after two seconds even if the page never finishes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void peopleNearTheLocationAreListedWithoutMe() throws Exception {
        loginMerchant("13800138000", "123456");
        device(true, true);
        NearbyUserFrament f = new NearbyUserFrament();
        host(f);
        // The first row's 147-metre distance is measured from this point.
        f.locationListener.onLocationChanged(at(30.2800, 120.1300, 0));
        RecyclerView list = f.getView().findViewById(R.id.annex_recycleview);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(5, list.getAdapter().getItemCount());
        // Without a measure and layout pass, findViewHolderForAdapterPosition returns null. A spec
        // of 0 is UNSPECIFIED.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("陈晨", ((TextView) first.itemView.findViewById(R.id.tv_item_name)).getText().toString());
        assertEquals("距您147米", ((TextView) first.itemView.findViewById(R.id.tv_item_message)).getText().toString());
    }

    @Test
    public void aFailedLocationAsksForNobody() throws Exception {
        loginMerchant("13800138000", "123456");
        device(true, true);
        NearbyUserFrament f = new NearbyUserFrament();
        host(f);
        // Error code 12 with zero coordinates. The one-second idle lets any posted work run before
        // the list is checked for emptiness.
        f.locationListener.onLocationChanged(at(0, 0, 12));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, ((RecyclerView) f.getView().findViewById(R.id.annex_recycleview)).getAdapter().getItemCount());
    }

    @Test
    public void withoutThePermissionItIsAskedForAndAGrantStartsTheLocation() throws Exception {
        device(true, false);
        NearbyUserFrament f = new NearbyUserFrament();
        FragmentActivity a = host(f);
        // Captures what the fragment asked the activity for, so the same permissions and request
        // code can be answered below.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, asked.requestedPermissions[0]);
        // The fragment is called directly with request code 2 and a denial. That alone must
        // produce the failure toast.
        f.onRequestPermissionsResult(2, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("获取定位权限失败", ShadowToast.getTextOfLatestToast());
        // the device answers the activity, which hands the answer to the fragment that asked
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // locationClient is private, so reflection is the only way to see that the grant created
        // the client.
        Field client = NearbyUserFrament.class.getDeclaredField("locationClient");
        client.setAccessible(true);
        assertNotNull(client.get(f));
    }

    @Test
    public void withLocationOffTheSettingsAreOffered() {
        // Permission is granted but the providers are off, so the page offers the location
        // settings instead of locating.
        device(false, true);
        FragmentActivity a = host(new NearbyUserFrament());
        android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请开启定位权限", shadowOf(d).getMessage().toString());
        d.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work queued by the button click before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                shadowOf(a).getNextStartedActivityForResult().intent.getAction());
    }
}
