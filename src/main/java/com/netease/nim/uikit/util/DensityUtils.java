/*
 * Converts between dp, sp and pixels and reads the screen size. Each call reads the given
 * context's display metrics afresh, so the current configuration and orientation apply.
 */
package com.netease.nim.uikit.util;

import android.content.Context;

/**
 * Unit conversions and screen size, from the context's display metrics.
 */
public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds positive results to the nearest pixel: 10dp at density
        // 2.75 is 27.5, which gives 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A dp value scaled by the font scale as well, for sizes that follow the text.
     */
    public static int dip2sp(Context context, float dpValue) {
        // Uses the same formula as sp2px, so the result grows with the user's font size setting.
        return (int) (dpValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
