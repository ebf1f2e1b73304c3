package com.renvitra.newshop.me;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.renvitra.AppTestCase;
import com.renvitra.backend.Backend;
import com.renvitra.newshop.me.ui.MeFragment;
import com.renvitra.shop.R;


import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * A merchant logged in as the login screen leaves it; each test hands the seeded backend on to the next.
 */
public abstract class MeTestCase extends AppTestCase {

    public static final String STORE = "14823990509333540000";

    /** The next test (and the next class) starts with the backend afresh from its seed. */
    @After
    public void restartBackend() {
        Backend.stop();
        System.setProperty("backend.url", Backend.start());
    }


    /**
     * Logs in as the seeded merchant, opens the Me tab (MeFragment, as MainActivity hosts it) and taps one of its
     * rows once the store has loaded; returns the intent of the screen the row opens.
     */
    public static Intent fromMeTab(int row) throws Exception {
        loginMerchant("13800138000", "123456");
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MeFragment me = new MeFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        waitFor(() -> me.getView().findViewById(R.id.qr_code_management).isEnabled());
        me.getView().findViewById(row).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Taps the given button of the dialog shown last. */
    public static void tapDialog(String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = find(dialog.getWindow().getDecorView(), button);
        assertTrue("no " + button, v != null);
        v.performClick();
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
