/*
 * Cleans numeric strings for display: leading zeros, trailing fraction zeros and a bare trailing
 * dot are removed, and doubles round to two places.
 */
package com.gartavo.qiudai.module.extend;

import android.text.TextUtils;

public class NumberUtils {

    public static String subZeroAndDot(String s) {
        // Needs a dot past index 0, so "3.00" becomes "3" and "12.500" becomes "12.5", while ".50"
        // is left untouched.
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    public static String cutZero(String value) {
        // "007.50" ends as "7.5"; "000" empties and becomes "0"; "0.5" gets its "0" back.
        value = value.replaceAll("^(0+)", "");
        if (TextUtils.isEmpty(value)) {
            value = "0";
        } else if (value.startsWith(".")) {
            value = "0" + value;
        }

        value = subZeroAndDot(value);

        return value;
    }

    /**
     * 保留两位小数，结果为0.00时返回0.01
     */
    public static String formatDouble(double d) {
        String result = String.format("%.2f", d);
        if ("0.00".equals(result)) {
            result = "0.01";
        }
        return result;
    }
}
