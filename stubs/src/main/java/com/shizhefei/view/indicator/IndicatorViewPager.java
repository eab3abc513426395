// Stand-in for ViewPagerIndicator (com.shizhefei.view.indicator): joins an Indicator to a ViewPager; the adapter gives
// each position a tab view and a page view (views are reused as convertView).
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class IndicatorViewPager {
    public abstract static class IndicatorViewPagerAdapter {
        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract View getViewForPage(int position, View convertView, ViewGroup container);
    }

    protected final Indicator indicatorView;
    protected final ViewPager viewPager;
    protected IndicatorViewPagerAdapter adapter;

    public IndicatorViewPager(Indicator indicator, ViewPager viewPager) {
        this.indicatorView = indicator;
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicatorView.setCurrentItem(position);
            }
        });
    }

    /**
     * Tapping a tab does not switch pages here; the library's IndicatorViewPager turns to the page
     * of the tapped tab.
     */
    public void setAdapter(IndicatorViewPagerAdapter adapter) {
        this.adapter = adapter;
        List<View> tabs = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            tabs.add(adapter.getViewForTab(i, null, (ViewGroup) indicatorView));
        }
        indicatorView.setTabs(tabs);
        viewPager.setAdapter(new PageAdapter());
        indicatorView.setCurrentItem(viewPager.getCurrentItem());
    }

    private class PageAdapter extends PagerAdapter {
        private final LinkedList<View> recycled = new LinkedList<>();

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = adapter.getViewForPage(position, recycled.poll(), container);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            recycled.add((View) object);
        }
    }
}
