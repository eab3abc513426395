/*
 * Feeds a ViewPager from a list of fragments and a parallel list of tab titles, both indexed by
 * page position. setData swaps in a new fragment list and redraws, while the titles stay as first
 * given.
 */
package com.gartavo.qiudai.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MFragmentAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private List<String> tabTexts;
    public MFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> tabText) {
        super(fm);
        this.fragments = fragments;
        this.tabTexts = tabText;
    }
    @Override
    public Fragment getItem(int position) {
        // A null or empty list yields a null page; a position past the end throws.
        if (fragments == null || fragments.size() == 0) return null;
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles share the fragments' positions, so tabTexts must be at least as long as the
        // fragment list.
        return tabTexts == null ? null : tabTexts.get(position);

    }

    /**
     * 刷新数据
     *
     * @param fragments: 数据源
     */
    public void setData(List<Fragment> fragments) {
        // A null list is ignored; the titles are not replaced, so a new list must still line up
        // with them.
        if (fragments == null) return;
        this.fragments = fragments;
        notifyDataSetChanged();
    }
}
