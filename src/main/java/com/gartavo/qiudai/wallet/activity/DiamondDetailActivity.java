/*
 * Builds a three-page ledger: a ViewPager of fragments and a MagicIndicator tab bar whose titles
 * and line indicator come from a CommonNavigatorAdapter. ViewPagerHelper.bind links the two, so
 * swipes move the indicator and title taps set the page. Both must be set up before binding.
 */
package com.gartavo.qiudai.wallet.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.wallet.adapter.DiamondFragmentAdapter;
import com.gartavo.qiudai.wallet.fragment.DiamondDetailFragmentAll;
import com.gartavo.qiudai.wallet.fragment.DiamondDetailFragmentIncom;
import com.gartavo.qiudai.wallet.fragment.DiamondDetailFragmentPay;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 钻石明细界面: the diamond ledger in three tabs (all, income, payment), as the gold coin one.
 */
public class DiamondDetailActivity extends WalletBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the gold coin detail layout, so the topbar, pager and indicator ids below must
        // exist in it.
        setContentView(R.layout.activity_gold_coin_detail);
        QMUIStatusBarHelper.translucent(this);
        initTitle(findViewById(R.id.topbar), (LinearLayout) findViewById(R.id.layout_topbar),
                getString(R.string.msg_code_title_diamond_detail));
        // Fragment order must match tabNames order (0 all, 1 income, 2 payment), because a title's
        // index selects the page with the same index.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new DiamondDetailFragmentAll());
        fragments.add(new DiamondDetailFragmentIncom());
        fragments.add(new DiamondDetailFragmentPay());
        ViewPager viewPager = findViewById(R.id.contentViewPager);
        viewPager.setAdapter(new DiamondFragmentAdapter(getSupportFragmentManager(), fragments));
        // Read by the adapter's getCount and getTitleView, so its length sets how many tabs are
        // shown.
        String[] tabNames = {getString(R.string.all), getString(R.string.get), getString(R.string.payment)};
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles over the bar's full width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabNames.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // The title blends from the normal to the selected colour as the page is swiped.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(Color.parseColor("#666666"));
                titleView.setSelectedColor(Color.parseColor("#8564f2"));
                titleView.setTextSize(14);
                titleView.setText(tabNames[index]);
                // Each title captures its own index, so tapping it jumps the pager to that page.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a 15 dp line under the selected title whatever the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setColors(Color.parseColor("#8564f2"));
                return indicator;
            }
        });
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator);
        magicIndicator.setNavigator(commonNavigator);
        // Done after setNavigator so the indicator follows page scrolls and selections from the
        // start.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
