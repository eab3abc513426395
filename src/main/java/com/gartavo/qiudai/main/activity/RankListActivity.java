/*
 * Hosts six ranking fragments in a ViewPager with a scrollable TabLayout of custom tab views,
 * paired by index with titles. onCreate calls findViews, which builds the fragment list and calls
 * initMagicIndicator to create the tabs and the two-way pager/tab listeners. findViews then sets
 * MyTabFragmentPagerAdapter and jumps to the "index" extra. Page changes swap the indicator
 * background through setTabBg, and tab selection switches the tab text between 18sp and 16sp
 * styles.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.adapter.MyTabFragmentPagerAdapter;
import com.gartavo.qiudai.databinding.TabItemRankListBinding;
import com.gartavo.qiudai.main.fragment.RankDarenFragment;
import com.gartavo.qiudai.main.fragment.RankGlamourFragment;
import com.gartavo.qiudai.main.fragment.RankLoveFragment;
import com.gartavo.qiudai.main.fragment.RankLuckFragment;
import com.gartavo.qiudai.main.fragment.RankWealthFragment;
import com.gartavo.qiudai.main.fragment.RankWeekStarFragment;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class RankListActivity extends UI implements View.OnClickListener {


    private ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    private MyTabFragmentPagerAdapter mMyTabFragmentPagerAdapter;
    /**
     * Resolved through DemoCache's context when the activity object is created. The order must
     * match the fragments list and the cases in setTabBg, because all three are paired by
     * position.
     */
    private String[] titles = {
            DemoCache.getContext().getString(R.string.msg_code_rank_title_zhenai),
            DemoCache.getContext().getString(R.string.msg_code_rank_title_luck),
            DemoCache.getContext().getString(R.string.msg_code_rank_title_zhouxing),
            DemoCache.getContext().getString(R.string.msg_code_rank_title_caifu),
            DemoCache.getContext().getString(R.string.msg_code_rank_title_meili),
            DemoCache.getContext().getString(R.string.msg_code_rank_title_daren)
    };
    private LinearLayout mTopBarLayout;
    private View tabBg;

    /**
     * Starts without an "index" extra, so the screen opens on the first tab.
     */
    public static final void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RankListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_list);

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);

        findViews();
    }

    /**
     * Overridden as a no-op, so this screen does nothing for the base class's top-bar height hook.
     */
    @Override
    protected void initTopBarHeight() {
    }

    private void findViews() {

        // Defaults to 0 and is not range-checked; setTabBg ignores values outside 0–5.
        int tabIndex = getIntent().getIntExtra("index", 0);
        tabBg = findView(R.id.layout_indicator);

        RankLoveFragment mRankLoveFragment = new RankLoveFragment();
        RankLuckFragment mRankLuckFragment = new RankLuckFragment();
        RankWeekStarFragment mRankWeekStarFragment = new RankWeekStarFragment();
        RankWealthFragment mRankWealthFragment = new RankWealthFragment();
        RankGlamourFragment mRankGlamourFragment = new RankGlamourFragment();
        RankDarenFragment mRankDarenFragment = new RankDarenFragment();

        fragments.add(mRankLoveFragment);
        fragments.add(mRankLuckFragment);
        fragments.add(mRankWeekStarFragment);
        fragments.add(mRankWealthFragment);
        fragments.add(mRankGlamourFragment);
        fragments.add(mRankDarenFragment);

        viewPager = (ViewPager) findView(R.id.vp_rank_pager);

        // Runs before the adapter below is created; the FragmentPagerAdapter it installs on
        // viewPager is replaced by the setAdapter call that follows.
        initMagicIndicator();

        mMyTabFragmentPagerAdapter = new MyTabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);

        // A limit equal to the fragment count keeps all six pages alive once created, so switching
        // tabs does not recreate them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(mMyTabFragmentPagerAdapter);
        // For a non-zero index, the page listener attached in initMagicIndicator selects the
        // matching tab and sets the background. Index 0 causes no page change, so setTabBg is
        // called directly on the next line.
        viewPager.setCurrentItem(tabIndex, false);
        setTabBg(tabIndex);

    }

    @Override
    public void onClick(View view) {
        // Only the back button id is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    /**
     * Maps a page position to its indicator background, for example 3 to the wealth background;
     * any other value leaves the current background.
     */
    private void setTabBg(int position) {
        switch (position) {
            case 0:
                tabBg.setBackground(ContextCompat.getDrawable(this, R.mipmap.bg_rank_tab_love));
                break;
            case 1:
                tabBg.setBackground(ContextCompat.getDrawable(this, R.mipmap.bg_rank_tab_luck));
                break;
            case 2:
                tabBg.setBackground(ContextCompat.getDrawable(this, R.mipmap.bg_rank_tab_star));
                break;
            case 3:
                tabBg.setBackground(ContextCompat.getDrawable(this, R.mipmap.bg_rank_tab_wealth));
                break;
            case 4:
                tabBg.setBackground(ContextCompat.getDrawable(this, R.mipmap.bg_rank_tab_glamour));
                break;
            case 5:
                tabBg.setBackground(ContextCompat.getDrawable(this, R.mipmap.bg_rank_tab_daren));
                break;
        }
    }

    private void initMagicIndicator() {
        TabLayout tabRank = findViewById(R.id.tabRank);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        // Each tab gets a data-binding custom view with its title. Tab 0 is styled as selected
        // here because the selection listener is added only after this loop and would not style
        // it.
        for (int i = 0; i < titles.length; i++) {
            TabItemRankListBinding tabItemRankListBinding = TabItemRankListBinding.inflate(LayoutInflater.from(this), tabRank, false);
            tabItemRankListBinding.setTitle(titles[i]);
            TabLayout.Tab tab = tabRank.newTab().setCustomView(tabItemRankListBinding.getRoot());
            tabRank.addTab(tab);
            if (i == 0) {
                TextView textView = tab.getCustomView().findViewById(R.id.tvCategory);
                textView.setTextSize(18);
                textView.setTextAppearance(this, R.style.TabLayoutTextStyle);
                textView.invalidate();
                tab.select();
            }
        }
        // Scrollable mode lets the six tabs run wider than the screen.
        tabRank.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The parent listener moves the tab selection to follow swipes; super runs first, then the
        // background is changed for the new page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabRank) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                setTabBg(position);
            }
        });
        // The parent listener switches the pager when a tab is tapped. Each custom tab view must
        // contain tvCategory, because the result of findViewById is used without a null check.
        tabRank.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                TextView textView = tab.getCustomView().findViewById(R.id.tvCategory);
                textView.setTextSize(18);
                textView.setTextAppearance(RankListActivity.this, R.style.TabLayoutTextStyle);
                textView.invalidate();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                TextView textView = tab.getCustomView().findViewById(R.id.tvCategory);
                textView.setTextSize(16);
                textView.setTextAppearance(RankListActivity.this, R.style.TabLayoutTextStyle2);
                textView.invalidate();
            }
        });
    }


}
