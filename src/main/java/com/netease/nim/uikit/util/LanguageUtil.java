/*
 * Reads the default locale at each call, so a change of the system language shows on the next
 * call.
 */
package com.netease.nim.uikit.util;

import java.util.Locale;

/**
 * The system's language and area, sent with every request and used to pick mainland or Taiwan
 * texts and data.
 */
public class LanguageUtil {

    public static String getSystemLang() {
        return Locale.getDefault().getLanguage();
    }

    public static String getSystemArea() {
        return Locale.getDefault().getCountry();
    }

    /**
     * Simplified Chinese for the mainland: language "zh" and area "CN".
     */
    public static boolean isZH_rCN() {
        // "zh" with "TW", or "zh" with no country at all, gives false.
        return "zh".equals(getSystemLang()) && "CN".equals(getSystemArea());
    }
}
