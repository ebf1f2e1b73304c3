/*
 * Drives store switching and the adding and deleting of managers through the app's real screens
 * under Robolectric, and restarts the backend after each test. Each flow clicks a control, takes
 * the started Intent through next, which also checks the target activity, and builds that activity
 * from the Intent. Because every activity is built separately, a result returns to its caller only
 * when the test calls receiveResult with the child's result code and Intent. Loads that finish
 * later are awaited with waitFor and Callables such as groupCount and childCount. TabsTest also
 * calls switchStore and next.
 */
package com.renvitra.newshop.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.renvitra.AppTestCase;
import com.renvitra.backend.Backend;
import com.renvitra.newshop.Launcher;
import com.renvitra.newshop.MainActivity;
import com.renvitra.newshop.home.ui.AddManagerActivity;
import com.renvitra.newshop.home.ui.ChoiceShopActivity;
import com.renvitra.newshop.home.ui.ChoiceShopAddActivity;
import com.renvitra.newshop.home.ui.ShopGroupManagerActivity;
import com.renvitra.shop.R;
import com.renvitra.utils.SharedPreferenceUtil;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Switching the store, and the stores' managers, from the home tab. */
public class StoreTest extends AppTestCase {

    @After
    public void reseed() {
        // Stops the backend before starting a new one; the URL that start returns goes into the
        // backend.url system property, so each following test begins against a newly started
        // backend.
        Backend.stop();
        System.setProperty("backend.url", Backend.start());
    }

    @Test
    public void switchingTheStoreRewritesTheSavedStoreAndRestartsMainActivity() throws Exception {
        // Row 1 is the second of the two stores that switchStore waits for.
        MainActivity main = switchStore(Launcher.loginMerchant("13800138000", "123456"), 1);
        SharedPreferenceUtil saved = SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        // After the switch, the saved login_user_sid holds the chosen store's id.
        assertEquals("14823990509333540001", saved.getString("login_user_sid", ""));
        assertEquals("好味小厨(二店)", ((TextView) main.findViewById(R.id.tv_member_name)).getText().toString());
        // The restarted MainActivity fills the earnings field only once its data loads, hence
        // waitFor instead of a direct assertEquals.
        waitFor(Shell.reads((TextView) main.findViewById(R.id.tv_today_shouyi), "0.00"));
    }

    @Test
    public void aManagerAddedToTheSecondStoreIsListedUnderIt() throws Exception {
        ShopGroupManagerActivity managers = openManagers();
        ExpandableListAdapter groups = ((ExpandableListView) managers.findViewById(R.id.expendlistview)).getExpandableListAdapter();
        // The adapter is filled asynchronously, so the child counts are read only once both groups
        // are there; at the start the first store has one manager and the second has none.
        waitFor(groupCount(groups, 2));
        assertEquals(1, groups.getChildrenCount(0));
        assertEquals(0, groups.getChildrenCount(1));
        managers.findViewById(R.id.tv_right).performClick();
        Intent add = next(managers, AddManagerActivity.class);
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are clicked.
        AddManagerActivity form = Robolectric.buildActivity(AddManagerActivity.class, add).setup().get();
        form.findViewById(R.id.rlt_select_shop).performClick();
        Intent choose = next(form, ChoiceShopAddActivity.class);
        ChoiceShopAddActivity chooser = Robolectric.buildActivity(ChoiceShopAddActivity.class, choose).setup().get();
        RecyclerView stores = chooser.findViewById(R.id.recycleview);
        assertEquals(2, stores.getAdapter().getItemCount());
        Shell.tapRow(stores, 1);
        // Hands the chooser's result to the form as if the chooser had returned; without this
        // call, tv_select_shop would still show its previous text.
        shadowOf(form).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("好味小厨(二店)", ((TextView) form.findViewById(R.id.tv_select_shop)).getText().toString());
        ((EditText) form.findViewById(R.id.edt_user_name)).setText("小李");
        ((EditText) form.findViewById(R.id.edt_phone)).setText("13700137001");
        ((EditText) form.findViewById(R.id.edt_password)).setText("123456");
        form.findViewById(R.id.tv_confirm).performClick();
        waitFor(Shell.toast("添加成功"));
        assertTrue(form.isFinishing());
        // The same hand-back for the managers list, which then reloads; the wait below expects
        // group 1 to have one child.
        shadowOf(managers).receiveResult(add, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        waitFor(childCount(groups, 1, 1));
    }

    @Test
    public void aDeletedManagerLeavesTheList() throws Exception {
        ShopGroupManagerActivity managers = openManagers();
        ExpandableListView list = managers.findViewById(R.id.expendlistview);
        ExpandableListAdapter groups = list.getExpandableListAdapter();
        waitFor(groupCount(groups, 2));
        // getChildView with a null convertView inflates a fresh row for group 0, child 0; its
        // tv_delete opens a confirmation dialog.
        groups.getChildView(0, 0, true, null, list).findViewById(R.id.tv_delete).performClick();
        // The dialog's 删除 button is found by its text in the latest dialog's decor view.
        Shell.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除").performClick();
        waitFor(Shell.toast("删除成功"));
        // Read straight after the toast: the test expects group 0 to be empty by the time 删除成功
        // shows.
        assertEquals(0, groups.getChildrenCount(0));
    }

    /** Home tab 切换, then the store at row. */
    static MainActivity switchStore(MainActivity main, int row) throws Exception {
        // Flow: tap 切换 on the home tab, build ChoiceShopActivity from the started Intent, wait for
        // its two stores, tap one, and build the MainActivity that the chooser starts.
        main.findViewById(R.id.tv_homefragment_switch).performClick();
        ChoiceShopActivity choice = Robolectric.buildActivity(ChoiceShopActivity.class, next(main, ChoiceShopActivity.class)).setup().get();
        RecyclerView stores = choice.findViewById(R.id.recycleview);
        // Exactly two rows are awaited, so row must be 0 or 1.
        waitFor(Shell.rows(stores, 2));
        Shell.tapRow(stores, row);
        assertTrue(choice.isFinishing());
        // The returned MainActivity is the new one started by the chooser; the main passed in
        // stays as it was.
        return Robolectric.buildActivity(MainActivity.class, next(choice, MainActivity.class)).setup().get();
    }

    /** Home tab +, then 门店管理 in its pop-up. */
    private static ShopGroupManagerActivity openManagers() throws Exception {
        MainActivity main = Launcher.loginMerchant("13800138000", "123456");
        // The + button opens a popup window; its 门店管理 entry is reached through the application's
        // latest popup.
        main.findViewById(R.id.image_homefeagment_plus).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rlt_group_manaager).performClick();
        return Robolectric.buildActivity(ShopGroupManagerActivity.class, next(main, ShopGroupManagerActivity.class)).setup().get();
    }

    static Intent next(Activity from, Class<?> expected) {
        // getNextStartedActivity removes the Intent from the activity's queue, so each call sees
        // the next one; when nothing was started it returns null, and the next line then throws a
        // NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static Callable<Boolean> groupCount(final ExpandableListAdapter groups, final int count) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // True only for an exact count, checked on each call.
                return groups.getGroupCount() == count;
            }
        };
    }

    private static Callable<Boolean> childCount(final ExpandableListAdapter groups, final int group, final int count) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return groups.getChildrenCount(group) == count;
            }
        };
    }
}
