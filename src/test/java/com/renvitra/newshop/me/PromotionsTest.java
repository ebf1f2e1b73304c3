/*
 * Exercises the promotions screens reached from the Me tab against the seeded backend.
 * ManagemenActivity pages online and offline promotions in a ViewPager, and SetActivity, opened by
 * 添加, adds discount or amount-off promotions through forms on its own pager. Pages are found by
 * the tag FragmentPagerAdapter gives its fragments, rows are read after forcing a RecyclerView
 * layout, and dates are set by turning the wheel in the date dialog. Because MeTestCase restarts
 * the backend after each test, every test starts from the seed: two online promotions and one
 * offline.
 */
package com.renvitra.newshop.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.renvitra.newshop.me.ui.ManagemenActivity;
import com.renvitra.newshop.me.ui.SetActivity;
import com.renvitra.shop.R;
import com.renvitra.shop.time.WheelView;
import com.renvitra.utils.TimeUtil;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The store's promotions, listed under 在线 / 已下线, taken off, and added on 活动设置. */
public class PromotionsTest extends MeTestCase {

    /** As the Me tab opens it (its promotions row). */
    private static ActivityController<ManagemenActivity> management() throws Exception {
        // Polls until the online page has loaded at least one row, so callers can read the list
        // right away.
        Intent intent = fromMeTab(R.id.relat_management);
        ActivityController<ManagemenActivity> c = Robolectric.buildActivity(ManagemenActivity.class, intent).setup();
        waitFor(() -> page(c.get(), 0).getAdapter().getItemCount() > 0);
        return c;
    }

    /** The view of one pager page: the fragment FragmentPagerAdapter keeps for it. */
    private static View pageView(FragmentActivity a, int position) {
        // The tag has the form android:switcher:<pager id>:<position>, so only pages the pager has
        // already created can be found.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    private static RecyclerView page(FragmentActivity a, int position) {
        return pageView(a, position).findViewById(R.id.recycleview);
    }

    private static String row(RecyclerView list, int position) {
        // The measure and layout pass makes the list create view holders; callers also use row
        // only for this effect, before clicking a holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_msm)).getText().toString();
    }

    /** SetActivity as 添加 opens it, on its first tab (折扣活动). */
    private static SetActivity add(ManagemenActivity m) {
        m.findViewById(R.id.tv_other).performClick();
        // 添加 starts SetActivity for a result, so its intent is taken from the for-result queue.
        Intent started = shadowOf(m).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(SetActivity.class, started).setup().get();
    }

    /** Picks a date with the wheel dialog the date field opens: the given number of years from today. */
    private static void pickDate(View field, int years) {
        field.performClick();
        ViewGroup root = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((WheelView) first(root, WheelView.class)).setCurrentItem(years);
        tapDialog("确定");
    }

    private static View first(View v, Class<?> type) {
        // Depth-first in child order, returning the first view of the type.
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = first(((ViewGroup) v).getChildAt(i), type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    @Test
    public void aNewDiscountIsListedOnline() throws Exception {
        ActivityController<ManagemenActivity> c = management();
        assertEquals(2, page(c.get(), 0).getAdapter().getItemCount());
        SetActivity set = add(c.get());
        // The management screen is paused and stopped while SetActivity is in front, so the
        // restart and resume below take it through the return it would get on a device.
        c.pause().stop();
        View form = pageView(set, 0);
        ((CheckBox) form.findViewById(R.id.check_one)).setChecked(true);
        // threshold 0: the discount applies to every bill
        ((EditText) form.findViewById(R.id.et_one)).setText("0");
        ((EditText) form.findViewById(R.id.et_two)).setText("0.8");
        pickDate(form.findViewById(R.id.et_four), 1);
        TextView end = form.findViewById(R.id.et_four);
        // The date field's text begins with the four-digit year.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1), end.getText().toString().substring(0, 4));
        form.findViewById(R.id.tv_edit).performClick();
        tapDialog("确定");
        waitFor(() -> "活动添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful add, the end-date field is reset to 活动结束的时间.
        assertEquals("活动结束的时间", end.getText().toString());
        // back on 活动管理 the online tab reloads
        set.finish();
        // The result is handed back as RESULT_CANCELED with no data before the restart and resume.
        shadowOf(c.get()).receiveResult(set.getIntent(), Activity.RESULT_CANCELED, null);
        c.restart().resume();
        waitFor(() -> page(c.get(), 0).getAdapter().getItemCount() == 3);
        // The new row comes first and shows the numbers as floats: threshold 0 becomes 0.0, and
        // discount 0.8 becomes 8.0折.
        assertEquals("满0.0元立享8.0折", row(page(c.get(), 0), 0));
    }

    @Test
    public void aTickedPromotionIsTakenOff() throws Exception {
        ManagemenActivity m = management().get();
        RecyclerView online = page(m, 0);
        View page = pageView(m, 0);
        // tv_edit switches the list to ticking; row(online, 1) lays the list out so the second
        // row's holder exists before it is clicked.
        page.findViewById(R.id.tv_edit).performClick();
        row(online, 1);
        online.findViewHolderForAdapterPosition(1).itemView.performClick();
        page.findViewById(R.id.tv_determine).performClick();
        tapDialog("确定");
        // The online list drops from 2 to 1 and the offline page grows from 1 to 2, so the ticked
        // promotion moved rather than vanished.
        waitFor(() -> online.getAdapter().getItemCount() == 1);
        ((ViewPager) m.findViewById(R.id.viewpager)).setCurrentItem(1);
        waitFor(() -> page(m, 1).getAdapter().getItemCount() == 2);
    }

    @Test
    public void nothingTickedIsNotTakenOff() throws Exception {
        ManagemenActivity m = management().get();
        View page = pageView(m, 0);
        page.findViewById(R.id.tv_edit).performClick();
        // The toast is read right after the click, without any confirm dialog being tapped.
        page.findViewById(R.id.tv_determine).performClick();
        assertEquals("请选择要删除的活动", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFormChecksItsRules() throws Exception {
        View discount = pageView(add(management().get()), 0);
        discount.findViewById(R.id.tv_edit).performClick();
        // The rules are met one at a time, and each fix reveals the next failure: no target
        // ticked, then a discount of 1.5 outside 0 to 1, then et_three set a year ahead while
        // et_four keeps its value.
        assertEquals("请选择活动对象", ShadowToast.getTextOfLatestToast());
        ((CheckBox) discount.findViewById(R.id.check_two)).setChecked(true);
        ((EditText) discount.findViewById(R.id.et_one)).setText("100");
        ((EditText) discount.findViewById(R.id.et_two)).setText("1.5");
        discount.findViewById(R.id.tv_edit).performClick();
        assertEquals("折扣范围0-1,0.9表示9折", ShadowToast.getTextOfLatestToast());
        ((EditText) discount.findViewById(R.id.et_two)).setText("0.9");
        pickDate(discount.findViewById(R.id.et_three), 1);
        discount.findViewById(R.id.tv_edit).performClick();
        assertEquals("日期输入有误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAmountOffMustStayBelowItsThreshold() throws Exception {
        SetActivity set = add(management().get());
        ((ViewPager) set.findViewById(R.id.viewpager)).setCurrentItem(1);
        View amountOff = pageView(set, 1);
        // Page 1 is the amount-off form, the same layout with the label changed to 减免金额（元）.
        assertEquals("减免金额（元）：", ((TextView) amountOff.findViewById(R.id.tv_breaks)).getText().toString());
        ((CheckBox) amountOff.findViewById(R.id.check_one)).setChecked(true);
        ((EditText) amountOff.findViewById(R.id.et_one)).setText("20");
        ((EditText) amountOff.findViewById(R.id.et_two)).setText("20");
        // A threshold of 20 and an amount off of 20 are equal, and that is rejected: the threshold
        // must be strictly larger.
        amountOff.findViewById(R.id.tv_edit).performClick();
        assertEquals("使用门槛的金额必须大于减免金额", ShadowToast.getTextOfLatestToast());
        // et_three starts as today's date from TimeUtil.getCurData, since it was never picked
        // here.
        assertEquals(TimeUtil.getCurData(), ((TextView) amountOff.findViewById(R.id.et_three)).getText().toString());
    }

    @Test
    public void eachTabKeepsItsOwnTicks() throws Exception {
        ManagemenActivity m = management().get();
        ViewPager pager = m.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        // Page 1 is loaded first, with its one row, before going back to tick a row on page 0.
        waitFor(() -> page(m, 1).getAdapter().getItemCount() == 1);
        pager.setCurrentItem(0);
        pageView(m, 0).findViewById(R.id.tv_edit).performClick();
        row(page(m, 0), 1);
        page(m, 0).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Lays the list out again after the click, so the holder read below shows the checkbox
        // after the tick.
        row(page(m, 0), 1);
        assertTrue(((CheckBox) page(m, 0).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.iv_item_shopcart_shopselect)).isChecked());
    }
}
