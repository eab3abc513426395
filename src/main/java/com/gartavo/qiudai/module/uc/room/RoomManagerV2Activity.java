/*
 * Shows a room-management screen: a top bar with a back button, a ViewPager of fragments, and a
 * MagicIndicator tab strip driven by that pager. initView adds one RoomManagerFragment, wraps the
 * fragment list in an MFragmentAdapter and then builds the indicator. The indicator's tab count
 * comes from the same list, and its titles come from a parallel array. Tapping a title moves the
 * pager, and swiping the pager moves the indicator through ViewPagerHelper, so both always show
 * the same index.
 */
package com.gartavo.qiudai.module.uc.room;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.adapter.MFragmentAdapter;
import com.gartavo.qiudai.module.base.BaseActivity;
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
 * 房间管理新版
 */
public class RoomManagerV2Activity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.contentViewPager)
    ViewPager mContentViewPager;

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    @BindView(R.id.layout_topbar)
    LinearLayout mTopBarLayout;


    /**
     * Page 0 of the pager, created in initView with argument 0.
     */
    private RoomManagerFragment mRoomManagerFragment;
    private RoomManagerFragment mBlackRoomManagerFragment;
    /**
     * Created at most once and reused if initView runs again.
     */
    private MFragmentAdapter mFragmentAdapter;


    /**
     * Shared by the pager adapter and the navigator's getCount, so a fragment's position here is
     * both its page index and its tab index.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int layoutId() {
        return R.layout.activity_room_manager_v2;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        setShowFloatWindow(true);
        initTopBarHeight();

        mTopBar.setTitle(R.string.msg_code_room_manager);
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> {
            finish();
        });

        // The list is filled before the adapter and the navigator read it.
        mRoomManagerFragment = RoomManagerFragment.newInstance(0);
        fragments.add(mRoomManagerFragment);


        // The null check keeps an adapter that already exists.
        if(mFragmentAdapter == null){
            mFragmentAdapter = new MFragmentAdapter(getSupportFragmentManager(),fragments,null);
        }
        mContentViewPager.setAdapter(mFragmentAdapter);

        // There must be one title per fragment, because getTitleView indexes this array by the
        // navigator index. With two fragments and this single title, index 1 would throw
        // ArrayIndexOutOfBoundsException.
        String[] titles = {getString(R.string.msg_code_tab_title_official_room)};
        initMagicIndicator(fragments,titles);

    }

    /**
     * Builds a CommonNavigator whose tab count, titles and underline come from the adapter below,
     * attaches it to magicIndicator, spaces the titles and finally links the indicator to the
     * pager.
     */
    private void initMagicIndicator(List<Fragment> fragments,String[] titles) {

        CommonNavigator commonNavigator = new CommonNavigator(this);

        // Adjust mode spreads the tabs across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero tabs rather than a crash.
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // The title text blends between the grey normal colour and the purple selected
                // colour as the pager scrolls between pages.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(Color.parseColor("#666666"));
                titleView.setSelectedColor(Color.parseColor("#8564f2"));
                titleView.setTextSize(14);
                titleView.setText(titles[index]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Switching pages here also updates the indicator through the
                        // ViewPagerHelper binding.
                        mContentViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws an underline of the fixed 15dp width set below, regardless of
                // how wide the title is.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context,15));
                indicator.setColors(Color.parseColor("#8564f2"));
                return indicator;
            }

        });

        magicIndicator.setNavigator(commonNavigator);

        final LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A transparent ColorDrawable that reports a width of 15dp acts as a spacer. With
        // SHOW_DIVIDER_MIDDLE it appears only between adjacent tabs, so a single tab gets no gap.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(RoomManagerV2Activity.this, 15);
            }
        });

        FragmentContainerHelper helper = new FragmentContainerHelper(magicIndicator);
        helper.setInterpolator(new OvershootInterpolator(2.0f));
        helper.setDuration(300);

        // Forwards the pager's scroll and selection events to the indicator, so the underline and
        // title colours track swipes.
        ViewPagerHelper.bind(magicIndicator, mContentViewPager);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initData() {

    }

}
