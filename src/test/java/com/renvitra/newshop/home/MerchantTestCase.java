/*
 * Shared helpers for the merchant screen tests: a default login, and readers for views the tests
 * can't reach by id alone. row forces a layout so a RecyclerView position has a view. all flattens
 * a view tree depth-first, and inDialog and pickRange search the latest dialog through it. page
 * finds a pager page by its label, and day formats dates as the screens show them. The dialog
 * helpers act on ShadowDialog.getLatestDialog, so each must be called right after the click that
 * opens its dialog.
 */
package com.renvitra.newshop.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvitra.AppTestCase;
import com.renvitra.shop.R;
import com.renvitra.shop.time.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/** Logs a merchant in through the app's login model and saves what the login screen saves; reads screens. */
public abstract class MerchantTestCase extends AppTestCase {


    protected static void loginMerchant() throws Exception {
        loginMerchant("13800138000", "123456");
    }

    /** Lays the list out; the view of the row at this adapter position. */
    protected static View row(RecyclerView list, int position) {
        // An exact 1080x4000 size decides which rows exist. A position laid out past the height
        // has no view holder, and the itemView access then throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** In the shown DoubleTimeSelectDialog, picks the days so many days before today and confirms. */
    protected static void pickRange(int startBack, int endBack) {
        List<View> views = new ArrayList<>();
        all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        List<WheelView> wheels = new ArrayList<>();
        List<View> dates = new ArrayList<>();
        for (View v : views) {
            if (v instanceof WheelView) {
                wheels.add((WheelView) v);
            } else if (v instanceof TextView && ((TextView) v).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d")) {
                dates.add(v);
            }
        }
        // Strips non-digits from the year wheel's first item, for example "2015年" gives 2015, to
        // turn a year into a wheel index.
        int minYear = Integer.parseInt(wheels.get(0).getAdapter().getItem(0).replaceAll("\\D", ""));
        for (int i = 0; i < 2; i++) {
            // Clicking a date label makes the wheels edit that date. The wheels are assumed to be
            // year, month and day in tree order.
            dates.get(i).performClick();
            Calendar c = Calendar.getInstance();
            // For example, three days back from 2 March is 27 February. That gives month index 1,
            // because Calendar months count from 0, and day index 26.
            c.add(Calendar.DAY_OF_MONTH, -(i == 0 ? startBack : endBack));
            wheels.get(0).setCurrentItem(c.get(Calendar.YEAR) - minYear);
            wheels.get(1).setCurrentItem(c.get(Calendar.MONTH));
            wheels.get(2).setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - 1);
        }
        inDialog("确定").performClick();
    }

    /** The view showing this text in the latest dialog. */
    protected static View inDialog(String label) {
        List<View> views = new ArrayList<>();
        all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        for (View v : views) {
            // contentEquals compares the shown CharSequence, styled or not. The first match in
            // depth-first order is returned, and null if nothing matches.
            if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        return null;
    }

    /**
     * Pre-order: a parent is added before its children, so the order follows the view tree from
     * the top down.
     */
    static void all(View v, List<View> into) {
        into.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                all(((ViewGroup) v).getChildAt(i), into);
            }
        }
    }

    /** The pager's page whose label (tv_item_business_Profit) reads label, or null. */
    protected static View page(ViewGroup pager, String label) {
        // Only pages the ViewPager has already attached are searched, so a page not yet created
        // yields null. Every page must contain tv_item_business_Profit.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View p = pager.getChildAt(i);
            if (label.contentEquals(((TextView) p.findViewById(R.id.tv_item_business_Profit)).getText())) {
                return p;
            }
        }
        return null;
    }

    /** The day so many days before today, yyyy-MM-dd. */
    protected static String day(int back) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -back);
        // Uses the default time zone and locale, the same as Calendar.getInstance, so the result
        // matches the dates computed in pickRange.
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
