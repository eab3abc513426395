// Stand-in for ViewPagerIndicator (com.shizhefei.view.indicator): an IndicatorViewPager that can turn its pages by
// itself, one every few seconds, back to the first after the last.
package com.shizhefei.view.indicator;

import androidx.viewpager.widget.ViewPager;

public class BannerComponent extends IndicatorViewPager {
    private static final long AUTO_PLAY_TIME = 3000;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            }
            viewPager.postDelayed(this, AUTO_PLAY_TIME);
        }
    };

    /** indicatorClickAble: tapping a tab does not switch pages in the stand-in. */
    public BannerComponent(Indicator indicator, ViewPager viewPager, boolean indicatorClickAble) {
        super(indicator, viewPager);
    }

    public void startAutoPlay() {
        stopAutoPlay();
        viewPager.postDelayed(nextPage, AUTO_PLAY_TIME);
    }

    public void stopAutoPlay() {
        viewPager.removeCallbacks(nextPage);
    }
}
