/*
 * Static helpers that add thousands separators to numbers, compare two numeric strings, and check
 * for an optional sign followed by digits.
 */
package com.gartavo.qiudai.Utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.regex.Pattern;

/**
 * 数字相关
 */
public class NumberUtils {
    public static String formatTosepara(float sep) {
        DecimalFormat df = new DecimalFormat("#,###");
        return df.format(sep);
    }


    public static String formatTosepara(String sep) {
        try {
            float value = Float.parseFloat(sep);
            // Values below 100000 come back as the original text, so "99999" stays as is while
            // "123456" becomes "123,456".
            if (value < 100000) {
                return sep;
            }
            NumberFormat nf = new DecimalFormat("#,###");
            return nf.format(value);
        } catch (Exception e) {
            e.printStackTrace();
            return sep;
        }
    }

    /**
     * 计算 sep 比较 value 的大小，是否小于等于
     */
    public static boolean isSmall(String sep, String value) {
        try {
            // If either string fails to parse, control reaches the catch and the method returns
            // false.
            if (Float.parseFloat(sep) <= Float.parseFloat(value)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static boolean isInteger(String str) {
        // The star allows zero digits, so an empty string or a lone "-" also matches.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }
}
