/*
 * Serves a fixed list of fragments to a pager as its pages. A null list means zero pages, and each
 * page's id is its position.
 */
package com.gartavo.qiudai.wallet.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class DiamondFragmentAdapter extends FragmentPagerAdapter {

    List<Fragment> fragments;

    public DiamondFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        // An empty transaction is committed right away on the given FragmentManager, with state
        // loss allowed, before any page is asked for.
        fm.beginTransaction().commitNowAllowingStateLoss();
    }

    @Override
    public Fragment getItem(int i) {
        return this.fragments == null ? null : this.fragments.get(i);
    }

    @Override
    public int getCount() {
        return this.fragments == null ? 0 : this.fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter uses this id to find a fragment it has already added. Because the
        // id is the position, a page index stays tied to the fragment first created for it.
        return position;
    }
}
