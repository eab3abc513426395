// Stand-in for ViewPagerIndicator (com.shizhefei.view.indicator): a row of tabs that marks the selected one.
package com.shizhefei.view.indicator;

import android.view.View;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.List;

public interface Indicator {
    void setScrollBar(ScrollBar scrollBar);

    void setTabs(List<View> tabs);

    void setCurrentItem(int position);
}
