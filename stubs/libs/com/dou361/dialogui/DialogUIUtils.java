// Stand-in for DialogUI's DialogUIUtils: date pickers and custom-view dialogs on Android's own dialogs.
package com.dou361.dialogui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Each method returns a Builder whose show() builds a platform dialog and shows it through showAt,
 * which sets the title and window gravity. The date dialog starts at the given millis. With any
 * type other than DATE_TYPE_YMD, a 24-hour time dialog follows and writes into the same Calendar.
 * The listener, if not null, gets the tag and the formatted string. A custom view is first removed
 * from any old parent, since a view can have only one parent. The bottom variant also spans the
 * width.
 */
public class DialogUIUtils {

    /** dateType: year, month and day ("yyyy-MM-dd"); any other type also picks the time ("yyyy-MM-dd HH:mm"). */
    public static final int DATE_TYPE_YMD = 1;

    /** A dialog ready to show. */
    public interface Builder {
        Dialog show();
    }

    public static Builder showDatePick(final Context context, final int gravity, final String title, final long date,
            final int dateType, final int tag, final DialogUIDateTimeSaveListener listener) {
        return new Builder() {
            @Override
            public Dialog show() {
                final Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(date);
                DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        calendar.set(year, month, dayOfMonth);
                        if (dateType == DATE_TYPE_YMD) {
                            save(calendar, "yyyy-MM-dd", tag, listener);
                        } else {
                            showTimePick(context, gravity, title, calendar, tag, listener);
                        }
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                return showAt(dialog, title, gravity);
            }
        };
    }

    private static void showTimePick(Context context, int gravity, String title, final Calendar calendar,
            final int tag, final DialogUIDateTimeSaveListener listener) {
        TimePickerDialog dialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                save(calendar, "yyyy-MM-dd HH:mm", tag, listener);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        showAt(dialog, title, gravity);
    }

    private static void save(Calendar calendar, String pattern, int tag, DialogUIDateTimeSaveListener listener) {
        if (listener != null) {
            listener.onSaveSelectedDate(tag, new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime()));
        }
    }

    private static Dialog showAt(Dialog dialog, String title, int gravity) {
        if (title != null) {
            dialog.setTitle(title);
        }
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(gravity);
        }
        dialog.show();
        return dialog;
    }

    public static Builder showCustomAlert(final Context context, final View contentView, final int gravity,
            final boolean cancelable, final boolean outsideTouchable) {
        return new Builder() {
            @Override
            public Dialog show() {
                Dialog dialog = customDialog(context, contentView, cancelable, outsideTouchable);
                return showAt(dialog, null, gravity);
            }
        };
    }

    public static Builder showCustomBottomAlert(final Context context, final View contentView) {
        return new Builder() {
            @Override
            public Dialog show() {
                Dialog dialog = customDialog(context, contentView, true, true);
                Dialog shown = showAt(dialog, null, Gravity.BOTTOM);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                return shown;
            }
        };
    }

    private static Dialog customDialog(Context context, View contentView, boolean cancelable,
            boolean outsideTouchable) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        dialog.setContentView(contentView);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        return dialog;
    }

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
