/*
 * Formats dates as yyyy-MM-dd after shifting them by whole days, counts calendar days between two
 * dates, and converts between strings, Dates and millisecond times. Everything uses the default
 * time zone and locale. Each call builds its own SimpleDateFormat or Calendar, so no formatter is
 * shared between threads.
 */
package com.renvitra.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具, dates as "yyyy-MM-dd"
 */
public class TimeUtil {

    private static final String DAY = "yyyy-MM-dd";

    /**
     * 今天
     */
    public static String getCurData() {
        return format(new Date(), DAY);
    }

    /**
     * 今天之前第past天
     */
    public static String getPastDate(int past) {
        return addDays(new Date(), -past);
    }

    /**
     * date之后第days天
     */
    public static String getFetDate(Date date, int days) {
        return addDays(date, days);
    }

    /**
     * date之前第days天
     */
    public static String getPasttoDate(Date date, int days) {
        return addDays(date, -days);
    }

    /**
     * 前一天
     */
    public static String getNextDay(Date date) {
        // Returns the day before date; getNexttodayDay gives the day after.
        return addDays(date, -1);
    }

    /**
     * 后一天
     */
    public static String getNexttodayDay(Date date) {
        return addDays(date, 1);
    }

    /**
     * Whole days from date1 to date2 by calendar day, negative when date2 is earlier.
     */
    public static int differentDays(Date date1, Date date2) {
        // Both dates are moved to midnight first, so 23:00 and 01:00 the next day are one day
        // apart. Rounding absorbs 23- or 25-hour days at daylight-saving changes.
        return (int) Math.round((startOfDay(date2) - startOfDay(date1)) / (24 * 60 * 60 * 1000.0));
    }

    public static Date stringToDate(String strTime, String formatType) throws ParseException {
        // parse throws ParseException when the start of the text does not fit formatType.
        return new SimpleDateFormat(formatType, Locale.getDefault()).parse(strTime);
    }

    /**
     * @param currentTime milliseconds
     */
    public static String longToString(long currentTime, String formatType) throws ParseException {
        return format(new Date(currentTime), formatType);
    }

    /**
     * 当前时间戳, seconds
     */
    public static String getTime() {
        // Integer division drops the milliseconds, so the value is whole seconds.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static String addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add rolls the month and year, so one day back from the 1st of a month gives the
        // last day of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(calendar.getTime(), DAY);
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
