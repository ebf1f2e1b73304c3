/*
 * Opens the user-information screen from the settings and drives the avatar popup. Picking from
 * the album is followed until the success toast and a change in the stored avatar value. The
 * take-photo choice is checked by replacing the screen's takePhoto field with a dynamic proxy that
 * records the name of each method called on it.
 */
package com.renvitra.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import com.jph.takephoto.app.TakePhoto;
import com.renvitra.base.BaseApplication;
import com.renvitra.shop.R;
import com.renvitra.utils.SharedPreferenceUtil;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Change the avatar. */
public class UserMessageTest extends ShopTestCase {

    @Test
    public void anAlbumPictureBecomesTheAvatar() throws Exception {
        UserMessageActivity me = open(setting(), R.id.ll_usermes, UserMessageActivity.class);
        assertEquals(PHONE, text(me, R.id.tv_user_number));
        // The stored avatar value before the change. The test only asserts that it differs
        // afterwards, so any new value passes.
        String before = SharedPreferenceUtil.getInstance(BaseApplication.getContext()).getString("login_user_imager", "");

        me.findViewById(R.id.rl_user_head_portrait).performClick();
        // The head-portrait click shows a popup window, and its content view holds the album and
        // camera choices.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_album).performClick();
        waitFor(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String after = SharedPreferenceUtil.getInstance(BaseApplication.getContext()).getString("login_user_imager", "");
        assertNotEquals(before, after);
    }

    @Test
    public void takePhotoOpensTheCamera() throws Exception {
        UserMessageActivity me = open(setting(), R.id.ll_usermes, UserMessageActivity.class);
        List<String> asked = new ArrayList<>();
        // The proxy answers each call with null, so no camera or crop actually runs and only the
        // method names are kept.
        me.takePhoto = (TakePhoto) Proxy.newProxyInstance(TakePhoto.class.getClassLoader(),
                new Class<?>[]{TakePhoto.class}, (proxy, method, args) -> {
                    asked.add(method.getName());
                    return null;
                });

        me.findViewById(R.id.rl_user_head_portrait).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_take_photo).performClick();
        // Only the last recorded call is checked, so earlier calls on takePhoto do not affect the
        // result.
        assertEquals("onPickFromCaptureWithCrop", asked.get(asked.size() - 1));
    }
}
