/*
 * Shows three swipeable fragment pages, GoldCoinDetailFragmentAll, GoldCoinDetailFragmentIncom and
 * GoldCoinDetailFragmentPay, under a tab strip. onCreate sets the layout, makes the status bar
 * translucent, binds views with ButterKnife, then sets the title and builds the pages. initData
 * puts the fragments in a DiamondFragmentAdapter on the ViewPager. It passes the same list and
 * three tab titles to initMagicIndicator, which creates the MagicIndicator strip and binds it to
 * the pager so that tapping and swiping stay in sync. Tab i shows listTitle[i] and selects page i,
 * so the fragment list and the titles must match in length and order.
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
import com.gartavo.qiudai.wallet.fragment.GoldCoinDetailFragmentAll;
import com.gartavo.qiudai.wallet.fragment.GoldCoinDetailFragmentIncom;
import com.gartavo.qiudai.wallet.fragment.GoldCoinDetailFragmentPay;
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
 * 金币明细界面
 */
public class GoldCoinDetailActivity extends WalletBaseActivity implements View.OnClickListener {
 @BindView(R.id.topbar)
    QMUITopBar mTopBar;
 @BindView(R.id.layout_topbar)
    LinearLayout mTopBarLayout;
 @BindView(R.id.contentViewPager)
 ViewPager viewPager;
 /**
  * Set in initData and kept as the ViewPager's adapter.
  */
 DiamondFragmentAdapter fragmentAdapter;
 /**
  * Read only by selectTab; nothing in this class adds views to it, so selectTab changes nothing
  * until views are added.
  */
 List<TextView> tabList = new ArrayList<>();

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_gold_coin_detail);
  QMUIStatusBarHelper.translucent(this);// 沉浸式状态栏
  // Has to run after setContentView so that the annotated ids resolve in the inflated layout; a
  // missing id throws.
  ButterKnife.bind(this);
  init();
 }

 private void init() {
  // Called after binding because it receives the bound top bar views.
  initTitle(mTopBar,mTopBarLayout,getString(R.string.msg_code_title_coin_detail));
  initData();
 }
 private void initData() {
  List<Fragment> fragments = new ArrayList<>();
  GoldCoinDetailFragmentAll goldCoinDetailFragmentAll = new GoldCoinDetailFragmentAll();
  GoldCoinDetailFragmentIncom goldCoinDetailFragmentIncom = new GoldCoinDetailFragmentIncom();
  GoldCoinDetailFragmentPay goldCoinDetailFragmentPay = new GoldCoinDetailFragmentPay();
  fragments.add(goldCoinDetailFragmentAll);
  fragments.add(goldCoinDetailFragmentIncom);
  fragments.add(goldCoinDetailFragmentPay);
  // The order of additions above sets the page order and must match the order of tabNames.
  fragmentAdapter = new DiamondFragmentAdapter(getSupportFragmentManager(),fragments);
  viewPager.setAdapter(fragmentAdapter);
  // Three titles for three fragments; tab index 1 shows R.string.get and selects the second
  // fragment.
  String[] tabNames = {getString(R.string.all),getString(R.string.get),getString(R.string.payment)};
  initMagicIndicator(fragments,tabNames);
 }
 private void initMagicIndicator(List<Fragment> list,String[] listTitle) {
  MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
  CommonNavigator commonNavigator = new CommonNavigator(this);
  // Adjust mode divides the strip's width among the tabs instead of letting it scroll.
  commonNavigator.setAdjustMode(true);
  commonNavigator.setAdapter(new CommonNavigatorAdapter() {
   /*判断是否为null*/
   @Override
   public int getCount() {
    // Null counts as no tabs; the three-fragment list gives tabs 0, 1 and 2.
    return list == null ? 0 : list.size();
   }

   @Override
   public IPagerTitleView getTitleView(Context context, final int index) {
    // The title blends from the normal color to the selected color while the pager scrolls.
    SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
    simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
    simplePagerTitleView.setSelectedColor(Color.parseColor("#8564f2"));
    simplePagerTitleView.setTextSize(14);
    // Indexed by tab position, so a title array shorter than the fragment list would throw here.
    simplePagerTitleView.setText(listTitle[index]);
    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
     @Override
     public void onClick(View view) {
      // A tap moves the pager to this index, and the indicator follows through the ViewPagerHelper
      // binding.
      viewPager.setCurrentItem(index);
     }
    });
    return simplePagerTitleView;
   }

   @Override
   public IPagerIndicator getIndicator(Context context) {
    LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
    // MODE_EXACTLY keeps the underline at the 15 dp set below, whatever the text width.
    linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
    linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 15));
    linePagerIndicator.setColors(Color.parseColor("#8564f2"));
    return linePagerIndicator;

   }
  });
  magicIndicator.setNavigator(commonNavigator);
  LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
  titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
  // With no color set the drawable is transparent, so the divider is only a 15 dp gap between
  // titles, taken from its reported width.
  titleContainer.setDividerDrawable(new ColorDrawable() {
   @Override
   public int getIntrinsicWidth() {
    return UIUtil.dip2px(GoldCoinDetailActivity.this, 15);
   }
  });
  FragmentContainerHelper helper = new FragmentContainerHelper(magicIndicator);
  helper.setInterpolator(new OvershootInterpolator(2.0f));
  helper.setDuration(300);
  //Viewpager 标题
  ViewPagerHelper.bind(magicIndicator, viewPager);

 }
 /**
  * Marks only the tab at index as selected and clears all the others; an index outside the list's
  * range leaves none selected.
  */
 private void selectTab(int index){
  for(int i = 0; i < tabList.size(); i++){
   if(i == index){
    tabList.get(i).setSelected(true);
   }else {
    tabList.get(i).setSelected(false);
   }
  }
 }
 @Override
 public void onClick(View v) {

 }
}
