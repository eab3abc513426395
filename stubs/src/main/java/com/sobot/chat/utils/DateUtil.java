// Stand-in for Sobot's customer-service SDK (com.sobot.chat): how long ago a time in seconds was, as the
// lists show it ("刚刚", "5分钟前", ...; older than a month as a date).
package com.sobot.chat.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String getStandardDate(String timeSeconds) {
        long then;
        try {
            then = Long.parseLong(timeSeconds.trim()) * 1000;
        } catch (RuntimeException e) {
            return "";
        }
        long ago = (System.currentTimeMillis() - then) / 1000;
        if (ago < 60) {
            return "刚刚";
        } else if (ago < 3600) {
            return ago / 60 + "分钟前";
        } else if (ago < 86400) {
            return ago / 3600 + "小时前";
        } else if (ago < 30 * 86400L) {
            return ago / 86400 + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(then));
    }
}
