/*
 * Hosts a day page and a week page of the room ranking in a ViewPager, with a MagicIndicator tab
 * strip bound to the pager. setData must set type and roomid before initView, which builds both
 * RoomRankWealthContainerFragment pages and then the tabs. Each page reports item taps back here,
 * and they are forwarded to the outer listener. Each page also asks this fragment for the current
 * tab to choose its date range.
 */
package com.gartavo.qiudai.chatroom.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.adapter.MyTabFragmentPagerAdapter;
import com.gartavo.qiudai.avchart.fragment.IOnClickFragmentItem;
import com.gartavo.qiudai.avchart.fragment.IOnCurrentTab;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.netease.nim.uikit.DemoCache;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class RoomRankWealthFragment extends BaseFragment implements View.OnClickListener,IOnClickFragmentItem,IOnCurrentTab {


    List<Fragment> fragments = new ArrayList<>();
    private MyTabFragmentPagerAdapter mMyTabFragmentPagerAdapter;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    MagicIndicator tabLayout;

    /**
     * Built when the fragment object is constructed, so DemoCache's context must already be
     * available. The order is day first and week second, matching the order of the pages.
     */
    private final String[] titles = new String[]{
            DemoCache.getContext().getString(R.string.msg_res_rank_day),
            DemoCache.getContext().getString(R.string.msg_res_rank_week),
    };
    @BindView(R.id.countTV)
    TextView countTV;
    private int type;
    private String roomid;
    @BindView(R.id.countTitle)
    TextView countTitle;
    private int index;

    private IOnClickFragmentItem listener;

    public void setOnClickFragmentItem(IOnClickFragmentItem listener) {
        this.listener = listener;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_room_rank_wealth;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {

        // The pages must exist and the pager must have its adapter before ViewPagerHelper binds
        // the tab strip to it.
        initFragments();
        initTabLayout();


    }

    /**
     * Must be called before initView, because the values are copied into both pages there; later
     * calls do not reach the pages.
     */
    public void setData(int type, String roomid) {
        this.type = type;
        this.roomid = roomid;
    }

    private void initTabLayout() {
        tabLayout.setBackgroundResource(R.drawable.round_indicator_bg);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // 为了使导航自适应宽度
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The tab count follows titles, which has two entries.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                titleView.setText(titles[index]);
                titleView.setTextSize(30);
                titleView.setTextColor(Color.parseColor("#999999"));
                // Titles are gray, and the clip color marks the selected one.
                titleView.setClipColor(Color.parseColor("#e7ba75"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and the indicator follows through the
                        // ViewPagerHelper binding.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height_3);
                float borderWidth = UIUtil.dip2px(context, 1);
                // The line fills the navigator height minus a one-dp border above and below. For
                // example, a 90px navigator on a 3x screen gives a 3px border, an 84px line and a
                // 42px radius, which makes a pill shape.
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                // Offsetting by the border keeps the pill inside the rounded background.
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.parseColor("#14ffffff"));
                return indicator;
            }
        });
        tabLayout.setNavigator(commonNavigator);
        ViewPagerHelper.bind(tabLayout, mViewPager);
    }

    private void initFragments() {
        // Cleared so that a repeated initView does not keep pages from an earlier view.
        fragments.clear();
        RoomRankWealthContainerFragment dayFragment = new RoomRankWealthContainerFragment();
        RoomRankWealthContainerFragment weekFragment = new RoomRankWealthContainerFragment();
        dayFragment.setOnClickFragmentItem(this);
        weekFragment.setOnClickFragmentItem(this);
        dayFragment.setTabListener(this);
        weekFragment.setTabListener(this);
        // The day page gets index 1 and the week page gets index 0. The date range each page
        // requests comes from getCurrentTab, not from this index.
        dayFragment.setData(1,type,roomid);
        weekFragment.setData(0,type,roomid);
        fragments.add(dayFragment);
        fragments.add(weekFragment);

        mMyTabFragmentPagerAdapter = new MyTabFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        // A limit equal to the page count keeps both pages alive while the user switches tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(mMyTabFragmentPagerAdapter);
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onClickFragmentItem(String uid, boolean charmHide, boolean wealthHide) {
        // Taps are dropped if no outer listener is set.
        if (listener!=null){
            listener.onClickFragmentItem(uid,charmHide,wealthHide);
        }
    }

    @Override
    public String getCurrentTab() {
        // Page 0 (day) maps to range "1" and any other page maps to "3"; the container's
        // empty-list text checks for "1".
        return mViewPager.getCurrentItem()==0?"1":"3";
    }
}
