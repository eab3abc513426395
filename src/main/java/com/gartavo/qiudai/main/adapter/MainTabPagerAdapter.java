/*
 * Builds one MainTabFragment per MainTab value and stores it in the inherited fragments array at
 * that tab's tabIndex. Fragments that FragmentManager already holds are reused, matched by exact
 * class, and new ones are created by reflection only when none matches. Each fragment, reused or
 * new, is handed this adapter and its tab data. Page count comes from the enum, and titles come
 * from each tab's string resource.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.gartavo.qiudai.common.ui.viewpager.SlidingTabPagerAdapter;
import com.gartavo.qiudai.main.fragment.MainTabFragment;
import com.gartavo.qiudai.main.model.MainTab;

import java.util.List;

public class MainTabPagerAdapter extends SlidingTabPagerAdapter {

    @Override
    public int getCacheCount() {
        return MainTab.values().length;
    }

    public MainTabPagerAdapter(FragmentManager fm, Context context, ViewPager viewPager) {
        // The superclass gets the tab count and the application context, which getPageTitle later
        // uses through the inherited context.
        super(fm, MainTab.values().length, context.getApplicationContext(), viewPager);

        for (MainTab mainTab : MainTab.values()) {
            MainTabFragment fragment = null;
            try {
                // find the cached Fragment from FragmentManager
                List<Fragment> fragments = fm.getFragments();
                if (fragments != null) {
                    for (Fragment cachedFragment : fragments) {
                        // The class must match exactly, so a subclass never matches, and the first
                        // match in the FragmentManager list wins.
                        if (cachedFragment.getClass() == mainTab.clazz) {
                            fragment = (MainTabFragment) cachedFragment;
                            break;
                        }
                    }
                }

                if (fragment == null) {
                    // no cache, create it by newInstance
                    fragment = mainTab.clazz.newInstance();
                }
                // Both reused and new fragments get this adapter and their tab data before being
                // stored.
                fragment.setState(this);
                fragment.attachTabData(mainTab);
                // tabIndex must fall between 0 and the number of tabs minus one, the size given to
                // the superclass.
                this.fragments[mainTab.tabIndex] = fragment;
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public int getCount() {
        return MainTab.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position with no matching tab, or a tab whose resId is 0, gets an empty title.
        MainTab tab = MainTab.fromTabIndex(position);
        int resId = 0;
        if (tab != null) {
            resId = tab.resId;
        }

        return resId != 0 ? context.getText(resId) : "";
    }
}
