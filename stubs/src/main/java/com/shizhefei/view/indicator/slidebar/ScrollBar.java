// Stand-in for ViewPagerIndicator (com.shizhefei.view.indicator): the bar an Indicator draws at its selected tab.
package com.shizhefei.view.indicator.slidebar;

public interface ScrollBar {
    enum Gravity {
        TOP, TOP_FLOAT, BOTTOM, BOTTOM_FLOAT, CENTENT, CENTENT_BACKGROUND
    }

    int getColor();

    /** The bar's height in px for a tab of tabHeight px. */
    int getHeight(int tabHeight);

    Gravity getGravity();
}
