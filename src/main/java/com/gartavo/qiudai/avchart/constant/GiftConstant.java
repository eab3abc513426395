/*
 * Parallel arrays of gift titles and image resources. Both must keep the same length and order,
 * because they are matched by index.
 */
package com.gartavo.qiudai.avchart.constant;

import com.gartavo.qiudai.R;

/**
 * Titles and images of the simple chat-room gifts, indexed by GiftType's value.
 */
public class GiftConstant {
    public static final String[] titles = {"Flower", "Heart", "Crown", "Rocket"};

    public static final int[] images = {R.mipmap.icon_gift_jw_1, R.mipmap.icon_gift_jw_2,
            R.mipmap.icon_gift_jw_3, R.mipmap.icon_gift_jw_4};
}
