/*
 * Turns dp into px through DensityUtils and reads the screen width from the display metrics, in px
 * or in dp.
 */
package com.gartavo.qiudai.module.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.netease.nim.uikit.util.DensityUtils;

/**
 * Sizes for the one-key login page, whose config takes some in px and the button width in dp.
 */
public class AbScreenUtils {

    public static int dp2px(Context context, float dp) {
        return DensityUtils.dip2px(context, dp);
    }

    public static int getScreenWidth(Context context, boolean isDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Dividing by density turns px into dp, cut toward zero: 1080 px at density 2.75 gives
        // 392.
        return isDp ? (int) (metrics.widthPixels / metrics.density) : metrics.widthPixels;
    }
}
