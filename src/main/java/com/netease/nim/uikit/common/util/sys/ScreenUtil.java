/*
 * Converts dp to pixels with the system display density.
 */
package com.netease.nim.uikit.common.util.sys;

import android.content.res.Resources;

/**
 * Sizes on this screen, from the system's display metrics.
 */
public class ScreenUtil {

    public static int dip2px(float dipValue) {
        // Adding 0.5 makes the cast round to nearest: 10dp at density 2.75 gives 27.5 + 0.5, which
        // becomes 28.
        return (int) (dipValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
