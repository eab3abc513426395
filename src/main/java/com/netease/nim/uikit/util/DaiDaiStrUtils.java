/*
 * Turns a level string into a wealth title. The part before the first underscore is the tier
 * number handed to WealthTitleHelper, and anything after it is ignored.
 */
package com.netease.nim.uikit.util;

import com.gartavo.qiudai.main.helper.WealthTitleHelper;

public class DaiDaiStrUtils {

    /**
     * The wealth title of a level "tier_step": the tier's title alone, as in "3_" (a tier with no
     * step); a tier that isn't a number counts as 0.
     */
    public static String getWealthLv(String level) {
        int tier = 0;
        if (level != null && level.contains("_")) {
            try {
                // Example: "3_2" gives tier 3. "_2" and "a_1" fail to parse and stay at 0, as do
                // null and text without an underscore.
                tier = Integer.parseInt(level.split("_")[0]);
            } catch (NumberFormatException e) {
                tier = 0;
            }
        }
        return WealthTitleHelper.getCurrentTitle(tier);
    }
}
