/*
 * Supplies a pager with fragments from a list and tab titles from a parallel array; the page count
 * comes from the titles alone, so the two must line up index for index.
 */
package com.gartavo.qiudai.avchart.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyTabFragmentPagerAdapter extends FragmentPagerAdapter {

    // tab titles
    private String[] mTitles ;
    private List<Fragment> fragments;

    public MyTabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] mTitles) {
        super(fm);
        this.fragments = fragments;
        this.mTitles = mTitles;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null when no fragments were supplied; otherwise the position indexes straight
        // into the list.
        if (fragments== null || fragments.size() == 0) return null;
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return  mTitles == null  ? 0: mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
