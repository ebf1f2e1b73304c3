/*
 * Exercises the merchant's coupon screens against the seeded backend. fill opens the create form
 * from the list, types the amounts, stock and limit, and picks a start date of today and an end
 * date 30 days on through pickDate before saving. The main test notes the seeded count, creates
 * one coupon, reopens the list, opens the new coupon's detail and checks its chart and list, then
 * deletes it by long press. The other tests check paging past the end, the rule that the discount
 * be below its threshold, an empty amount, and the read-only view built straight from a coupon id.
 */
package com.renvitra.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.renvitra.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Coupons: list, create, detail with its 7/14/30-day chart, delete; the read-only view. */
public class CouponTest extends ShopTestCase {

    /**
     * Counts the adapter's items; coupons still loading make this 0.
     */
    private static int count(CouponListActivity list) {
        return ((RecyclerView) list.findViewById(R.id.list_coupon_rv)).getAdapter().getItemCount();
    }

    /** Opens the date picker behind a field and confirms the date so many days from today. */
    private static void pickDate(CouponCreateActivity create, int fieldId, int days) {
        // Tapping the field is expected to show the picker as the latest dialog; otherwise the
        // cast fails.
        create.findViewById(fieldId).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        // Calendar months run from 0, as updateDate expects.
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs what the button posted, so the field holds the date before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        // With days = 30, the field must read the date 30 days from today in yyyy-MM-dd form.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime()), text(create, fieldId));
    }

    private static CouponCreateActivity fill(CouponListActivity list, String amount, String minimum) {
        CouponCreateActivity create = open(list, R.id.tv_right, CouponCreateActivity.class);
        type(create, R.id.create_coupon_et_coupon_money, amount);
        type(create, R.id.create_coupon_et_min_money, minimum);
        type(create, R.id.create_coupon_et_stock, "50");
        type(create, R.id.create_coupon_et_limit, "1");
        // The start is today and the end 30 days later, a range the save accepts in the first
        // test.
        pickDate(create, R.id.textView, 0);
        pickDate(create, R.id.tv_toview, 30);
        create.findViewById(R.id.create_coupon_btn_save).performClick();
        return create;
    }

    @Test
    public void aCreatedCouponListsShowsItsDetailAndIsGoneOnceDeleted() throws Exception {
        final CouponListActivity list = open(home(), R.id.home_coupon, CouponListActivity.class);
        // The list loads asynchronously, so the seeded count is read only once rows exist.
        waitFor(() -> count(list) > 0);
        final int seeded = count(list);

        final CouponCreateActivity create = fill(list, "10", "100");
        // A successful save closes the create screen; waiting on isFinishing avoids a fixed delay.
        waitFor(create::isFinishing);
        assertEquals("优惠券创建成功", ShadowToast.getTextOfLatestToast());
        // Robolectric does not resume the list when the create screen finishes. Calling onResume
        // by hand is what makes the list load again and show the new coupon.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        waitFor(() -> count(list) == seeded + 1);

        RecyclerView rows = list.findViewById(R.id.list_coupon_rv);
        // Row 0 is opened as the new coupon; the amount and threshold checks below confirm that.
        final CouponDetailsActivity detail = open(row(rows, 0).findViewById(R.id.tv_look_view), list, CouponDetailsActivity.class);
        waitFor(() -> text(detail, R.id.tv_money).length() > 0);
        assertEquals("￥10", text(detail, R.id.tv_money));
        assertEquals("满100元可用", text(detail, R.id.tv_discount));
        // The detail's chart first holds 7 points, one per day of the default span.
        assertEquals(7, detail.<LineChart>findViewById(R.id.fragment_consumption_chart)
                .getData().getDataSets().get(0).getEntries().size());
        detail.findViewById(R.id.image_message).performClick();
        // After image_message is tapped, the detail's list must reach 30 rows.
        waitFor(() -> ((RecyclerView) detail.findViewById(R.id.recycleview)).getAdapter().getItemCount() == 30);

        // A long press on the row opens the delete confirmation; withText finds its button.
        row(rows, 0).performLongClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // Both the count back at its seeded value and the success toast are required.
        waitFor(() -> count(list) == seeded && "删除成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loadingMoreAfterTheLastCouponAddsNone() throws Exception {
        final CouponListActivity list = open(home(), R.id.home_coupon, CouponListActivity.class);
        waitFor(() -> count(list) > 0);
        final int seeded = count(list);
        ((SmartRefreshLayout) list.findViewById(R.id.coupon_refreshLayout)).autoLoadmore();
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(seeded, count(list));
    }

    @Test
    public void aCouponWorthItsThresholdIsRefused() throws Exception {
        CouponListActivity list = open(home(), R.id.home_coupon, CouponListActivity.class);
        // An amount equal to the threshold, 100 against 100, is refused; it must be strictly
        // lower.
        final CouponCreateActivity create = fill(list, "100", "100");
        waitFor(() -> "优惠金额须小于使用门槛".equals(ShadowToast.getTextOfLatestToast()));
        // The refused form stays open.
        assertFalse(create.isFinishing());
    }

    @Test
    public void anEmptyAmountIsAskedFor() throws Exception {
        CouponListActivity list = open(home(), R.id.home_coupon, CouponListActivity.class);
        CouponCreateActivity create = open(list, R.id.tv_right, CouponCreateActivity.class);
        // The empty amount is caught before any request, so the toast is read without waiting.
        create.findViewById(R.id.create_coupon_btn_save).performClick();
        assertEquals("请输入优惠券的金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theReadOnlyViewShowsACouponsTermsAndClaims() throws Exception {
        // The read-only screen needs only the coupon_id extra, here the seeded 1501.
        final CouponCheckActivity check = Robolectric.buildActivity(CouponCheckActivity.class,
                new Intent().putExtra("coupon_id", "1501")).setup().get();
        waitFor(() -> text(check, R.id.check_coupon_tv_discount).length() > 0);
        // The trailing space is part of the text the screen shows.
        assertEquals("店铺优惠券满50元使用 ", text(check, R.id.check_coupon_tv_money));
        assertEquals("5", text(check, R.id.check_coupon_tv_discount));
    }
}
