package com.renvitra.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import com.renvitra.shop.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Job 42: the payment QR in the older settings. */
public class MeCodeTest extends ShopTestCase {

    @Test
    public void aBoundTableCardShowsItsNumberAndTheQr() throws Exception {
        final SettingActivity setting = setting();
        setting.findViewById(R.id.ll_helpCenter).performClick();
        waitFor(() -> shadowOf(setting).peekNextStartedActivity() != null);
        MeCodeActivity code = Robolectric.buildActivity(MeCodeActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        assertEquals("台码编号:12345678", text(code, R.id.tama_code));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNotNull(((ImageView) code.findViewById(R.id.image_code)).getDrawable());
    }

    @Test
    public void withoutATableCardItOffersToBindOne() throws Exception {
        final SettingActivity setting = open(home("13800138001"), R.id.home_setting, SettingActivity.class);
        setting.findViewById(R.id.ll_helpCenter).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "你还未绑定收款,是否去绑定") != null);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals(BindingCodeActivity.class.getName(),
                shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }
}
