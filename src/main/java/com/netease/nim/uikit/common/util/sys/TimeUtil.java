/*
 * Formats millisecond times with a SimpleDateFormat in the default locale and time zone, and
 * counts whole days between two times.
 */
package com.netease.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and times as the screens show them.
 */
public class TimeUtil {

    /**
     * 86,400,000 milliseconds.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** A record's time (milliseconds, as the server sends it) as "yyyy-MM-dd HH:mm"; other text as it is. */
    public static String getWalletDateString(String time) {
        try {
            // Text that is not a whole number, such as "abc", comes back unchanged. Null makes
            // trim throw, and the catch turns it into an empty string.
            return format(Long.parseLong(time.trim()), "yyyy-MM-dd HH:mm");
        } catch (NumberFormatException | NullPointerException e) {
            return time == null ? "" : time;
        }
    }

    public static String getDateString(long milliseconds) {
        return format(milliseconds, "yyyy-MM-dd");
    }

    public static String getNowDateTime(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    /** Whole days from one time to another. */
    public static long betweenDays(long from, long to) {
        // Integer division truncates toward zero: 36 hours gives 1, and -36 hours gives -1.
        return (to - from) / DAY;
    }

    private static String format(long milliseconds, String pattern) {
        // A new formatter is made on each call, so no SimpleDateFormat instance is ever shared
        // between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(milliseconds));
    }
}
