package com.renvitra.newshop.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvitra.AppTestCase;
import com.renvitra.backend.Backend;
import com.renvitra.newshop.login.ui.NewLoginActivity;
import com.renvitra.newshop.widgets.nicedialog.BaseNiceDialog;
import com.renvitra.shop.R;

import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.AfterClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Steps of the registration screens: typing, clicking, picking from the wizard's list dialogs and
 * popups, following the screen each step starts.
 */
public abstract class WizardTestCase extends AppTestCase {

    /** The wizard adds stores: the next class starts from the seed again. */
    @AfterClass
    public static void forgetStores() {
        Backend.stop();
    }

    /** The photos a company paid on a public account is asked for (with their delete icons). */
    static final int[][] PHOTOS = {{R.id.riv_Merchant_logo, R.id.iv_Merchant_logodelete},
            {R.id.riv_Business_license, R.id.image_Business_license_delete},
            {R.id.riv_open_Permit, R.id.image_open_permit_delete},
            {R.id.riv_sfz_positive, R.id.sfz_positive_delete},
            {R.id.riv_sfz_side, R.id.image_sfz_side_delete},
            {R.id.riv_Doorhead_mirror, R.id.image_Doorhead_mirror_delete},
            {R.id.riv_Reception_mirror, R.id.image_riv_Reception_mirror_delete}};

    /** Uploads each photo asked for through the album and submits. */
    protected static void submitPhotos(final Activity photos) throws Exception {
        for (final int[] slot : PHOTOS) {
            click(photos, slot[0]);
            pickInPopup("相册");
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return photos.findViewById(slot[1]).getVisibility() == View.VISIBLE;
                }
            });
        }
        click(photos, R.id.button_Submission);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return photos.isFinishing();
            }
        });
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
    }

    /** The store as the backend holds it. */
    protected static JsonObject store(String storeId) throws Exception {
        String body = new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("backend.url")
                + "?r=store/info-bussiness-store&store_id=" + storeId).build()).execute().body().string();
        return new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data");
    }

    /** Logs in on the launcher with the password; answers the screen it opens. */
    protected static Intent login(String phone, String password) throws Exception {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        click(login, R.id.tv_login_pswcode);
        type(login, R.id.newlogin_et_phone, phone);
        type(login, R.id.login_et_password, password);
        click(login, R.id.button_newlogin_confirm);
        return started(login);
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens the screen the activity started, checking it is the one expected. */
    protected static <T extends Activity> T follow(Activity from, Class<T> cls) throws Exception {
        Intent intent = started(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    protected static Intent started(final Activity from) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                next[0] = shadowOf(from).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Clicks and runs what the click posts (ButterKnife lets the next click through then). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the activity's list dialog to show the item, and clicks it. */
    protected static void pick(final FragmentActivity activity, final String item) throws Exception {
        final View[] found = new View[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
                for (int i = fragments.size() - 1; i >= 0 && found[0] == null; i--) {
                    if (fragments.get(i) instanceof BaseNiceDialog && fragments.get(i).getView() != null) {
                        found[0] = item(fragments.get(i).getView(), item);
                    }
                }
                return found[0] != null;
            }
        });
        click(found[0]);
    }

    /** Waits for the latest popup window to show the item, and clicks it. */
    protected static void pickInPopup(final String item) throws Exception {
        final View[] found = new View[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                found[0] = popup == null || !popup.isShowing() ? null : item(popup.getContentView(), item);
                return found[0] != null;
            }
        });
        click(found[0]);
    }

    /** The list row (or else the view) under root that shows the text (or hint). */
    static View item(View root, String text) {
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (item(list.getChildAt(i), text) != null) {
                    return list.getChildAt(i);
                }
            }
            return null;
        }
        if (root instanceof TextView && (text.equals(((TextView) root).getText().toString())
                || text.equals(String.valueOf(((TextView) root).getHint())))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = item(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
