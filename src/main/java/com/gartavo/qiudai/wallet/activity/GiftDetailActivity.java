/*
 * Shows two swipeable fragment pages, a MyReceiveGiftDetailGragment and then a
 * MyGiveGiftDetailGragment, under a tab strip. onCreate sets the layout, makes the status bar
 * translucent, binds the annotated views through ButterKnife, and then builds the title bar and
 * the pages. initData gives the fragment list to a DiamondFragmentAdapter on the ViewPager. It
 * passes the same list and two titles to initMagicIndicator, which builds the MagicIndicator tab
 * strip and links it to the pager. The list and the title array must match in length and order,
 * because tab i shows listTitle[i] and selects page i.
 */
package com.gartavo.qiudai.wallet.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.wallet.adapter.DiamondFragmentAdapter;
import com.gartavo.qiudai.wallet.fragment.MyGiveGiftDetailGragment;
import com.gartavo.qiudai.wallet.fragment.MyReceiveGiftDetailGragment;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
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
 * 礼物明细界面
 */
public class GiftDetailActivity extends WalletBaseActivity implements View.OnClickListener {
 @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.layout_topbar)
    LinearLayout mTopBarLayout;
 @BindView(R.id.contentViewPager)
 ViewPager viewPager;

 /**
  * Assigned once in initData and kept as the pager's adapter.
  */
 DiamondFragmentAdapter fragmentAdapter;
 List<TextView> tabList = new ArrayList<>();

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_gift_detail);
  QMUIStatusBarHelper.translucent(this);// 沉浸式状态栏
  // Must follow setContentView because it looks up the @BindView ids in the inflated layout, and
  // it throws if any of them is missing.
  ButterKnife.bind(this);
  init();
 }

 private void init() {
  // Runs after binding because it is handed the bound top bar views.
  initTitle(mTopBar,mTopBarLayout,getString(R.string.msg_code_title_gift_detail));
  initData();
 }

 private void initData() {
  List<Fragment> fragments = new ArrayList<>();
  MyReceiveGiftDetailGragment myReceiveGiftDetailGragment = new MyReceiveGiftDetailGragment();
  MyGiveGiftDetailGragment myGiveGiftDetailGragment = new MyGiveGiftDetailGragment();
  fragments.add(myReceiveGiftDetailGragment);
  fragments.add(myGiveGiftDetailGragment);
  // The same fragments list goes to the tab strip below, so adding or reordering pages here needs
  // a matching change to tabNames.
  fragmentAdapter = new DiamondFragmentAdapter(getSupportFragmentManager(),fragments);
  viewPager.setAdapter(fragmentAdapter);
  // getTitleView indexes this array by tab position, so it needs at least as many entries as
  // fragments, or that call throws ArrayIndexOutOfBoundsException.
  String[] tabNames = {getString(R.string.msg_code_title_gift_detail_a),
          getString(R.string.msg_code_title_gift_detail_b)};

  initMagicIndicator(fragments,tabNames);
 }
 private void initMagicIndicator(List<Fragment> list,String[] listTitle) {
  MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
  CommonNavigator commonNavigator = new CommonNavigator(this);
  // Adjust mode spreads the tabs across the strip's width instead of making it scroll.
  commonNavigator.setAdjustMode(true);
  commonNavigator.setAdapter(new CommonNavigatorAdapter() {
   /*判断是否为null*/
   @Override
   public int getCount() {
    // The tab count follows the fragment list; the two-fragment list gives tabs 0 and 1.
    return list == null ? 0 : list.size();
   }

   @Override
   public IPagerTitleView getTitleView(Context context, final int index) {
    // This view blends from the normal color to the selected color as the pager scrolls between
    // pages, instead of switching at once.
    SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
    simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
    simplePagerTitleView.setSelectedColor(Color.parseColor("#8564f2"));
    simplePagerTitleView.setTextSize(14);
    simplePagerTitleView.setText(listTitle[index]);
    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
     @Override
     public void onClick(View view) {
      // Tapping a tab moves the pager, and the indicator follows through the ViewPagerHelper
      // binding at the end.
      viewPager.setCurrentItem(index);
     }
    });
    return simplePagerTitleView;
   }

   @Override
   public IPagerIndicator getIndicator(Context context) {
    LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
    // MODE_EXACTLY keeps the underline at the fixed 15 dp set next, whatever the title width.
    linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
    linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 15));
    linePagerIndicator.setColors(Color.parseColor("#8564f2"));
    return linePagerIndicator;

   }
  });
  magicIndicator.setNavigator(commonNavigator);
  LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
  titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
  // A ColorDrawable with no color set draws transparent, so this divider adds only a 15 dp gap
  // between neighbouring titles through its reported width.
  titleContainer.setDividerDrawable(new ColorDrawable() {
   @Override
   public int getIntrinsicWidth() {
    return UIUtil.dip2px(GiftDetailActivity.this, 15);
   }
  });
  FragmentContainerHelper helper = new FragmentContainerHelper(magicIndicator);
  helper.setInterpolator(new OvershootInterpolator(2.0f));
  helper.setDuration(300);
  //Viewpager 标题
  ViewPagerHelper.bind(magicIndicator, viewPager);

 }

 @Override
 public void onClick(View v) {

 }
}
