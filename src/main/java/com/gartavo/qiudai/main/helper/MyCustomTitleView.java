/*
 * Pager title view that shows its text bold while its page is entered and at normal weight after
 * leaving. The typeface switch is added on top of the base class's callbacks.
 */
package com.gartavo.qiudai.main.helper;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyCustomTitleView extends SimplePagerTitleView {
    public MyCustomTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // The typeface is set on every callback, whatever the percent passed in.
        setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        setTypeface(Typeface.DEFAULT_BOLD);
    }
}
