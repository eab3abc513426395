/*
 * Serves ViewPager pages from a MainTabFragment array and passes page selection on to them. The
 * constructor sizes the array, sets the pager's offscreen limit and registers this adapter as the
 * pager's listener. After that, getItem and onPageSelected both read the same array, which the
 * subclass fills.
 */
package com.gartavo.qiudai.common.ui.viewpager;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gartavo.qiudai.main.fragment.MainTabFragment;

/**
 * A pager adapter over a fixed array of tab fragments (filled by the subclass); keeps
 * getCacheCount() pages alive and tells a page when it becomes the current one.
 */
public abstract class SlidingTabPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
    protected final MainTabFragment[] fragments;
    protected final Context context;

    public SlidingTabPagerAdapter(FragmentManager fm, int count, Context context, ViewPager viewPager) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = new MainTabFragment[count];
        this.context = context;
        // getCacheCount runs here, before a subclass's own field initializers, so its value must
        // not depend on subclass fields. A count of 0 still gives a limit of 1.
        viewPager.setOffscreenPageLimit(Math.max(1, getCacheCount()));
        viewPager.addOnPageChangeListener(this);
    }

    public abstract int getCacheCount();

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public void onPageSelected(int position) {
        // Skips slots the subclass has not filled yet, so an early selection cannot throw.
        if (fragments[position] != null) {
            fragments[position].onCurrent();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
