/*
 * Gives pages of a tab pager a place to hold their tab data and pager adapter, plus a fixed setup
 * hook. onActivityCreated calls onInit once the host activity exists, and onCurrent is an empty
 * hook that subclasses can override.
 */
package com.gartavo.qiudai.main.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.gartavo.qiudai.common.ui.viewpager.SlidingTabPagerAdapter;
import com.gartavo.qiudai.main.model.MainTab;
import com.netease.nim.uikit.common.fragment.TFragment;

/**
 * A page of the main tab pager: knows its tab and its adapter, sets itself up once its activity
 * exists (onInit), and is told when it becomes the current page (onCurrent).
 */
public abstract class MainTabFragment extends TFragment {
    private SlidingTabPagerAdapter state;
    /**
     * Set through attachTabData by whoever builds the page; getTabData returns null until then.
     */
    private MainTab tabData;

    public void setState(SlidingTabPagerAdapter state) {
        this.state = state;
    }

    public void attachTabData(MainTab tabData) {
        this.tabData = tabData;
    }

    public MainTab getTabData() {
        return tabData;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the superclass call so the activity and view are ready; subclasses do their
        // setup in onInit.
        onInit();
    }

    protected abstract void onInit();

    public void onCurrent() {
    }
}
