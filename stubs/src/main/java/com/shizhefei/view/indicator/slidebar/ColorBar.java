// Stand-in for ViewPagerIndicator (com.shizhefei.view.indicator): a bar of one colour and height (0: the tab's height).
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;

public class ColorBar implements ScrollBar {
    private final int color;
    private final int height;
    private final Gravity gravity;

    /**
     * Context unused here; the library's ColorBar builds its View from it.
     */
    public ColorBar(Context context, int color, int height, Gravity gravity) {
        this.color = color;
        this.height = height;
        this.gravity = gravity;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public int getHeight(int tabHeight) {
        return height == 0 ? tabHeight : height;
    }

    @Override
    public Gravity getGravity() {
        return gravity;
    }
}
