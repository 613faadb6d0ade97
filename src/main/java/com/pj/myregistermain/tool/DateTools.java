/*
 * Compares, formats and shifts Date values. All formatting goes through getFormatDateTime, which
 * builds a new SimpleDateFormat on each call with the default locale and time zone.
 */
package com.pj.myregistermain.tool;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTools {

    /**
     * 比较两个时间：date1 晚于 date2 返回 1，早于返回 -1，相同返回 0
     */
    public static int compare_date(Date date1, Date date2) {
        // Long.signum reduces the millisecond difference to -1, 0 or 1 without casting it to int,
        // so large gaps cannot overflow.
        return Long.signum(date1.getTime() - date2.getTime());
    }

    public static String getFormatDateTime(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }

    //yyyy-MM-dd
    public static String getFormatDate(Date date) {
        return getFormatDateTime(date, "yyyy-MM-dd");
    }

    //当前时间加上若干小时，yyyy-MM-dd HH:mm:ss
    public static String getDateByAddFltHour(float hour) {
        // hour may be fractional or negative: 1.5 becomes 5,400,000 ms, and -2 goes two hours
        // back.
        long time = System.currentTimeMillis() + (long) (hour * 60 * 60 * 1000);
        return getFormatDateTime(new Date(time), "yyyy-MM-dd HH:mm:ss");
    }

    public static boolean isLeapYear(int year) {
        // Gregorian rule: 1900 is not a leap year, but 2000 is.
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    public static String getCurrentDateString(String format) {
        return getFormatDateTime(new Date(), format);
    }

    public static String getFormatTomorrow(String format) {
        return getFormatDateTime(getDateAdd(new Date(), 1), format);
    }

    public static Date getDateAdd(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar carries over into the next month or year, so 31 January plus 1 day gives 1
        // February.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }
}
