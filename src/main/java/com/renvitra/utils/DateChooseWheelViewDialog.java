/*
 * Date and time picker built around a plain Dialog with five wheels: years from the current year
 * on, then months, days, hours and minutes. Month, day, hour and minute start at the current time.
 * A listener on the year and month wheels resizes the day adapter to the chosen month's length
 * through setMax. Confirm reads the wheel indexes, formats them, closes the dialog and passes the
 * text to the DateChooseInterface, leaving out the time when the hour wheel is hidden.
 */
package com.renvitra.utils;

import android.app.Dialog;
import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvitra.newshop.me.ui.widget.OnWheelChangedListener;
import com.renvitra.newshop.me.ui.widget.WheelView;
import com.renvitra.newshop.me.ui.widget.adapters.WheelViewAdapter;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日期时间选择: year, month and day wheels, then hour and minute unless the time picker is gone.
 * The choice comes back as "yyyy-MM-dd" or "yyyy-MM-dd HH:mm", from this year on.
 */
public class DateChooseWheelViewDialog {

    /**
     * Number of years offered, from the current year through ten years later.
     */
    private static final int YEARS = 11;

    private final Dialog mDialog;
    private final DateChooseInterface mDateChooseInterface;
    private final TextView mTitle;
    private final WheelView mYearWheel;
    private final WheelView mMonthWheel;
    private final WheelView mDayWheel;
    private final WheelView mHourWheel;
    private final WheelView mMinuteWheel;
    /**
     * Kept so the month listener can change its length.
     */
    private final NumberAdapter mDayAdapter;
    /**
     * The year the dialog was built in; year index i means mFirstYear + i.
     */
    private final int mFirstYear;

    public DateChooseWheelViewDialog(Context context, DateChooseInterface dateChooseInterface) {
        mDateChooseInterface = dateChooseInterface;
        Calendar now = Calendar.getInstance();
        mFirstYear = now.get(Calendar.YEAR);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int padding = dp(context, 16);
        root.setPadding(padding, padding, padding, padding);
        mTitle = text(context, "", 17);
        mTitle.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(mTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 40)));

        LinearLayout wheels = new LinearLayout(context);
        mYearWheel = wheel(context, wheels, new NumberAdapter(context, mFirstYear, mFirstYear + YEARS - 1, "年"));
        mMonthWheel = wheel(context, wheels, new NumberAdapter(context, 1, 12, "月"));
        // Sized for the current month, which is where the month wheel starts.
        mDayAdapter = new NumberAdapter(context, 1, now.getActualMaximum(Calendar.DAY_OF_MONTH), "日");
        mDayWheel = wheel(context, wheels, mDayAdapter);
        mHourWheel = wheel(context, wheels, new NumberAdapter(context, 0, 23, "时"));
        mMinuteWheel = wheel(context, wheels, new NumberAdapter(context, 0, 59, "分"));
        root.addView(wheels);
        // These run before the listeners are added, so they do not trigger the month listener.
        mMonthWheel.setCurrentItem(now.get(Calendar.MONTH));
        mDayWheel.setCurrentItem(now.get(Calendar.DAY_OF_MONTH) - 1);
        mHourWheel.setCurrentItem(now.get(Calendar.HOUR_OF_DAY));
        mMinuteWheel.setCurrentItem(now.get(Calendar.MINUTE));
        // The day wheel follows the length of the chosen month.
        OnWheelChangedListener monthChanged = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                Calendar month = Calendar.getInstance();
                month.clear();
                // clear() leaves only the year, the month and day 1, so getActualMaximum gives
                // that month's length, for example 29 for February of a leap year.
                month.set(mFirstYear + mYearWheel.getCurrentItem(), mMonthWheel.getCurrentItem(), 1);
                mDayAdapter.setMax(month.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        // Both wheels share the listener because February's length depends on the year.
        mYearWheel.addChangingListener(monthChanged);
        mMonthWheel.addChangingListener(monthChanged);

        LinearLayout buttons = new LinearLayout(context);
        TextView cancel = text(context, "取消", 16);
        TextView confirm = text(context, "确定", 16);
        confirm.setTextColor(Color.rgb(78, 140, 233));
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, dp(context, 44), 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, dp(context, 44), 1));
        root.addView(buttons);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });

        // Built after the button listeners, which read mDialog only when clicked, and by then it
        // is assigned.
        mDialog = new Dialog(context);
        // A window feature must be requested before setContentView.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setDateDialogTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * GONE removes both wheels from the row and, through the visibility check in confirm, also
     * removes the time from the result.
     */
    public void setTimePickerGone(boolean isGone) {
        mHourWheel.setVisibility(isGone ? View.GONE : View.VISIBLE);
        mMinuteWheel.setVisibility(isGone ? View.GONE : View.VISIBLE);
    }

    /**
     * The same wheels are shown each time, so a later show starts from the last choice.
     */
    public void showDateChooseDialog() {
        mDialog.show();
    }

    private void confirm() {
        // Locale.US keeps ASCII digits, and month and day indexes are 0-based: year index 1, month
        // 0 and day 4 give mFirstYear + 1 followed by "-01-05".
        String time = String.format(Locale.US, "%d-%02d-%02d", mFirstYear + mYearWheel.getCurrentItem(),
                mMonthWheel.getCurrentItem() + 1, mDayWheel.getCurrentItem() + 1);
        // The time is added only while the hour wheel is visible, as it is unless
        // setTimePickerGone(true) hid it; for example, hour 9 and minute 5 add " 09:05".
        if (mHourWheel.getVisibility() == View.VISIBLE) {
            time += String.format(Locale.US, " %02d:%02d", mHourWheel.getCurrentItem(), mMinuteWheel.getCurrentItem());
        }
        // The dialog is dismissed before the callback runs.
        mDialog.dismiss();
        // There is no long-term option in this dialog.
        mDateChooseInterface.getDateTime(time, false);
    }

    private static WheelView wheel(Context context, LinearLayout parent, NumberAdapter adapter) {
        WheelView wheel = new WheelView(context);
        wheel.setViewAdapter(adapter);
        // Width 0 with weight 1 splits the row evenly among the visible wheels, and a GONE wheel
        // gives up its share.
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private static TextView text(Context context, String text, int sp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.DKGRAY);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /**
     * Converts dp to pixels for this screen, truncated toward zero.
     */
    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public interface DateChooseInterface {
        void getDateTime(String time, boolean longTimeChecked);
    }

    /**
     * Numbers from min to max with a unit, as wheel item views.
     */
    private static class NumberAdapter implements WheelViewAdapter {

        private final Context mContext;
        private final int mMin;
        /**
         * Not final, because setMax changes it when the month changes.
         */
        private int mMax;
        private final String mUnit;
        private final DataSetObservable mObservable = new DataSetObservable();

        NumberAdapter(Context context, int min, int max, String unit) {
            mContext = context;
            mMin = min;
            mMax = max;
            mUnit = unit;
        }

        /**
         * Observers hear only of an actual change in length.
         */
        void setMax(int max) {
            if (max != mMax) {
                mMax = max;
                mObservable.notifyChanged();
            }
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            // Reuses a recycled TextView when given one; otherwise it makes a 14 sp label.
            TextView view = convertView instanceof TextView ? (TextView) convertView : text(mContext, "", 14);
            // At least two digits: min 1, index 4 and unit 月 give "05月", while years keep their
            // four digits.
            view.setText(String.format(Locale.US, "%02d%s", mMin + index, mUnit));
            return view;
        }

        @Override
        public int getItemsCount() {
            // Both ends are included; for example, 0 to 59 gives 60 minutes.
            return mMax - mMin + 1;
        }

        @Override
        public View getEmptyItem(View convertView, ViewGroup parent) {
            return null;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers are kept in the DataSetObservable that setMax notifies.
            mObservable.registerObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mObservable.unregisterObserver(observer);
        }
    }
}
