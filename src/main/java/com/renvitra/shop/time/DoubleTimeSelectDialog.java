/*
 * Picks a start and an end date with three wheels that edit whichever date is selected. Tapping a
 * label calls select, which loads that date into the wheels through showDate. A wheel the user
 * turns calls readWheels, which rebuilds the edited date, clamps it between minDate and maxDate
 * and moves any corrected wheel back. Both paths raise updatingWheels while they move wheels
 * themselves, so those moves do not feed back into readWheels. Confirm checks the order of the two
 * dates before handing them on.
 */
package com.renvitra.shop.time;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 起止日期选择: tap the start or the end date, turn the year, month and day wheels, confirm.
 * Dates run from beginDeadTime to today and come back as "yyyy-MM-dd".
 */
public class DoubleTimeSelectDialog extends Dialog {

	private static final String PATTERN = "yyyy-MM-dd";
	private static final int SELECTED_COLOR = Color.rgb(78, 140, 233);

	/**
	 * Parses the constructor's strings and prints both labels and the confirmed pair.
	 */
	private final SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.getDefault());
	/**
	 * Bounds set at midnight: maxDate is today, and minDate is the parsed begin date, or today
	 * when that is null or unreadable.
	 */
	private final Calendar minDate;
	private final Calendar maxDate;
	/**
	 * Both are final and are changed in place by readWheels and clamp, so showDate and the labels
	 * read the latest values.
	 */
	private final Calendar startDate;
	private final Calendar endDate;
	/** True while the wheels edit the start date */
	private boolean selectingStart = true;
	/**
	 * True while this class moves wheels itself; the change listener then skips readWheels, so a
	 * partly updated set of wheels is not read back into a date.
	 */
	private boolean updatingWheels;

	private final TextView tvStart;
	private final TextView tvEnd;
	private final WheelView yearWheel;
	private final WheelView monthWheel;
	private final WheelView dayWheel;
	private OnDateSelectFinished onDateSelectFinished;

	/**
	 * @param beginDeadTime earliest date, "yyyy-MM-dd"
	 * @param defaultStart  start shown first, today when null
	 * @param defaultEnd    end shown first, today when null
	 */
	public DoubleTimeSelectDialog(Context context, String beginDeadTime, String defaultStart, String defaultEnd) {
		super(context);
		// Order matters: maxDate must exist before it serves as the fallback for the other three,
		// and clamp needs both bounds.
		maxDate = parse(null, Calendar.getInstance());
		minDate = parse(beginDeadTime, maxDate);
		startDate = clamp(parse(defaultStart, maxDate));
		endDate = clamp(parse(defaultEnd, maxDate));

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		int padding = dp(16);
		root.setPadding(padding, padding, padding, padding);

		TextView title = text(context, "选择时间", 17);
		title.setTypeface(Typeface.DEFAULT_BOLD);
		root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));

		LinearLayout dates = new LinearLayout(context);
		tvStart = text(context, "", 15);
		tvEnd = text(context, "", 15);
		dates.addView(tvStart, new LinearLayout.LayoutParams(0, dp(40), 1));
		dates.addView(text(context, "至", 15), new LinearLayout.LayoutParams(dp(32), dp(40)));
		dates.addView(tvEnd, new LinearLayout.LayoutParams(0, dp(40), 1));
		root.addView(dates);
		tvStart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				select(true);
			}
		});
		tvEnd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				select(false);
			}
		});

		LinearLayout wheels = new LinearLayout(context);
		yearWheel = new WheelView(context);
		monthWheel = new WheelView(context);
		dayWheel = new WheelView(context);
		// Year item i stands for minDate's year plus i; for example, min year Y and max year Y+2
		// give three items, index 2 being Y+2.
		yearWheel.setAdapter(new NumberAdapter(minDate.get(Calendar.YEAR), maxDate.get(Calendar.YEAR), "年"));
		// Month item i is Calendar.MONTH i, so index 0 is January; the day wheel gets its adapter
		// later, in showDate.
		monthWheel.setAdapter(new NumberAdapter(1, 12, "月"));
		for (WheelView wheel : new WheelView[]{yearWheel, monthWheel, dayWheel}) {
			wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			wheel.addChangingListener(new OnWheelChangedListener() {
				@Override
				public void onChanged(WheelView wheel, int oldValue, int newValue) {
					if (!updatingWheels) {
						readWheels();
					}
				}
			});
		}
		root.addView(wheels);

		LinearLayout buttons = new LinearLayout(context);
		TextView cancel = text(context, "取消", 16);
		TextView confirm = text(context, "确定", 16);
		confirm.setTextColor(SELECTED_COLOR);
		buttons.addView(cancel, new LinearLayout.LayoutParams(0, dp(44), 1));
		buttons.addView(confirm, new LinearLayout.LayoutParams(0, dp(44), 1));
		root.addView(buttons);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirm();
			}
		});
		// Android needs window features requested before content is set, so this call precedes
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(root);
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Fills the day wheel, positions all wheels on the start date and writes both labels.
		select(true);
	}

	public void setOnDateSelectFinished(OnDateSelectFinished onDateSelectFinished) {
		this.onDateSelectFinished = onDateSelectFinished;
	}

	/**
	 * 恢复按钮状态: the start date is the one being edited again.
	 */
	public void recoverButtonState() {
		select(true);
	}

	private void confirm() {
		// Dates are whole days, so an equal start and end pass; only an end strictly earlier shows
		// the toast and keeps the dialog open.
		if (endDate.before(startDate)) {
			Toast.makeText(getContext(), "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
			return;
		}
		if (onDateSelectFinished != null) {
			onDateSelectFinished.onSelectFinished(format.format(startDate.getTime()), format.format(endDate.getTime()));
		}
		dismiss();
	}

	private void select(boolean start) {
		selectingStart = start;
		tvStart.setTextColor(start ? SELECTED_COLOR : Color.DKGRAY);
		tvEnd.setTextColor(start ? Color.DKGRAY : SELECTED_COLOR);
		showDate(start ? startDate : endDate);
	}

	/**
	 * Sets the date being edited from the wheels, kept within the allowed range.
	 */
	private void readWheels() {
		// oldDays is the month length the day wheel was last built for; it is used below to decide
		// whether the day adapter must change.
		Calendar date = selectingStart ? startDate : endDate;
		int oldDays = date.getActualMaximum(Calendar.DAY_OF_MONTH);
		int year = minDate.get(Calendar.YEAR) + yearWheel.getCurrentItem();
		int month = monthWheel.getCurrentItem();
		Calendar first = Calendar.getInstance();
		first.clear();
		first.set(year, month, 1);
		// The day is capped at the chosen month's length: day 31 with February of a non-leap year
		// gives 28.
		int day = Math.min(dayWheel.getCurrentItem() + 1, first.getActualMaximum(Calendar.DAY_OF_MONTH));
		date.clear();
		date.set(year, month, day);
		// A choice before minDate or after maxDate snaps to that bound, so any later day becomes
		// today.
		clamp(date);
		// Only move wheels whose value differs, so a wheel being turned keeps scrolling
		updatingWheels = true;
		int yearItem = date.get(Calendar.YEAR) - minDate.get(Calendar.YEAR);
		if (yearWheel.getCurrentItem() != yearItem) {
			yearWheel.setCurrentItem(yearItem);
		}
		if (monthWheel.getCurrentItem() != date.get(Calendar.MONTH)) {
			monthWheel.setCurrentItem(date.get(Calendar.MONTH));
		}
		int days = date.getActualMaximum(Calendar.DAY_OF_MONTH);
		// A new month length needs a new day adapter; setAdapter re-clamps the current item, and
		// updatingWheels keeps that change from reaching readWheels.
		if (days != oldDays) {
			dayWheel.setAdapter(new NumberAdapter(1, days, "日"));
		}
		if (days != oldDays || dayWheel.getCurrentItem() != date.get(Calendar.DAY_OF_MONTH) - 1) {
			dayWheel.setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
		}
		updatingWheels = false;
		tvStart.setText(format.format(startDate.getTime()));
		tvEnd.setText(format.format(endDate.getTime()));
	}

	private void showDate(Calendar date) {
		updatingWheels = true;
		// Every wheel is set, in year, month, day order, and the day adapter is rebuilt for this
		// date's month length.
		yearWheel.setCurrentItem(date.get(Calendar.YEAR) - minDate.get(Calendar.YEAR));
		monthWheel.setCurrentItem(date.get(Calendar.MONTH));
		dayWheel.setAdapter(new NumberAdapter(1, date.getActualMaximum(Calendar.DAY_OF_MONTH), "日"));
		dayWheel.setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
		updatingWheels = false;
		tvStart.setText(format.format(startDate.getTime()));
		tvEnd.setText(format.format(endDate.getTime()));
	}

	private Calendar parse(String text, Calendar fallback) {
		Calendar date = Calendar.getInstance();
		// Copies the fallback first, so a null or unreadable text leaves the fallback's day, and
		// the fallback object itself is not changed.
		date.setTime(fallback.getTime());
		if (text != null) {
			try {
				date.setTime(format.parse(text));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		// Whole days only
		date.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
		// The six-field set leaves milliseconds as they were, so they are zeroed here.
		date.set(Calendar.MILLISECOND, 0);
		return date;
	}

	private Calendar clamp(Calendar date) {
		if (date.before(minDate)) {
			date.setTime(minDate.getTime());
		} else if (date.after(maxDate)) {
			date.setTime(maxDate.getTime());
		}
		return date;
	}

	private TextView text(Context context, String text, int sp) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
		view.setTextColor(Color.DKGRAY);
		view.setGravity(Gravity.CENTER);
		return view;
	}

	/**
	 * Converts dp to pixels for this screen, truncated; for example, 16 dp at density 2 gives 32.
	 */
	private int dp(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
	}

	/**
	 * Numbers from min to max with a unit, "2018年"
	 */
	private static class NumberAdapter implements WheelAdapter {

		private final int min;
		private final int max;
		private final String unit;

		NumberAdapter(int min, int max, String unit) {
			this.min = min;
			this.max = max;
			this.unit = unit;
		}

		@Override
		public int getItemsCount() {
			return max - min + 1;
		}

		@Override
		public String getItem(int index) {
			// Index 0 is min; for example, min 1 with unit 月 and index 11 gives "12月".
			return (min + index) + unit;
		}

		@Override
		public int getMaximumLength() {
			return -1;
		}
	}

	public interface OnDateSelectFinished {
		void onSelectFinished(String startTime, String endTime);
	}
}
