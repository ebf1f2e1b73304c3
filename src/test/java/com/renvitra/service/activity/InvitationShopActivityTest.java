/*
 * Follows the invite entry from the partner home to the invitation screen, reads back the QR code
 * it draws using ZXing, and checks that the WeChat share sends that same link. A separate test
 * checks that the licence page loads the agreement text into its WebView.
 */
package com.renvitra.service.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.renvitra.service.PartnerLogin;
import com.renvitra.shop.R;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The invitation QR code, from the partner home, and its sharing; the licence page (appinfo/get-one). */
public class InvitationShopActivityTest extends PartnerLogin {

    /**
     * Reads a declared field of OnekeyShare by reflection, with o null for a static field; every
     * name passed here must be a field of the OnekeyShare class on the test classpath.
     */
    static Object field(Object o, String name) throws Exception {
        Field f = OnekeyShare.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void qrCodeOfTheInviteLinkIsSharedToWechat() throws Exception {
        login();
        HomeServiceActivity home = Robolectric.buildActivity(HomeServiceActivity.class).setup().get();
        home.findViewById(R.id.lin_invite_shop).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(InvitationShopActivity.class.getName(), next.getComponent().getClassName());
        InvitationShopActivity invite = Robolectric.buildActivity(InvitationShopActivity.class, next).setup().get();
        final ImageView code = invite.findViewById(R.id.friend_invited_iv_pic);
        // The code image is filled in after start, so the test waits until the view holds a
        // bitmap.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return code.getDrawable() instanceof BitmapDrawable;
            }
        });
        Bitmap qr = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // Copies the bitmap's pixels row by row, with stride equal to the width, into the array
        // that the ZXing luminance source takes.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The reader throws when it finds no QR code, which fails the test.
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertTrue(url, url.endsWith("manage_id=3001"));

        invite.findViewById(R.id.invite_tv_wx).performClick();
        // lastShown is read as a static field, and platform and url are then read off that shown
        // instance.
        Object shown = field(null, "lastShown");
        assertEquals(Wechat.NAME, field(shown, "platform"));
        assertEquals(url, field(shown, "url"));
    }

    @Test
    public void licencePageShowsTheAgreement() throws Exception {
        // This page is opened without logging in first.
        WebviewActiviy3 page = Robolectric.buildActivity(WebviewActiviy3.class).setup().get();
        final WebView web = page.findViewById(R.id.webview);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Waits until the WebView's shadow has recorded a loadData call.
                return shadowOf(web).getLastLoadData() != null;
            }
        });
        assertTrue(shadowOf(web).getLastLoadData().data.contains("服务商须遵守平台规则"));
    }
}
