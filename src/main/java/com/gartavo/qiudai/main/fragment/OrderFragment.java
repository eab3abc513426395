/*
 * Hosts two swipeable order lists, player orders on page 0 and god orders on page 1, under a top
 * bar with a tab strip that follows the pager. On each view creation init builds the child
 * fragments and the adapter once, then re-applies the top bar, pager adapter and tabs, and picks
 * the first page from the argument flag and the stored user's god flag. Outside callers reload the
 * lists through setCurrentItem or refreshOrder, and an app broadcast with ACTION_ORDER_REFRESH
 * reloads them through OrderFreshBroadcast. The receiver is registered once in init and
 * unregistered in onDestroy.
 */
package com.gartavo.qiudai.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.adapter.MFragmentAdapter;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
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

public class OrderFragment extends TFragment {

    /**
     * Intent action the refresh receiver listens for; a sender may add the boolean extra "isGod"
     * to choose which lists reload.
     */
    public static final String ACTION_ORDER_REFRESH = "action_order_refresh";
    @BindView(R.id.layout_topbar)
    LinearLayout mTopBarLayout;
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    /**
     * Flag from the arguments; together with the user's god flag it decides whether the pager
     * opens on page 1.
     */
    private boolean mParam1;

    private UserBean mUserBean;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.contentViewPager)
    ViewPager mContentViewPager;

    private PlayerOrderFragment mPlayerOrderFragment;
    private GodOrderFragment mGodOrderFragment;

    private MFragmentAdapter mFragmentAdapter;
    /**
     * The order of this list fixes the page indexes, 0 for player orders and 1 for god orders, and
     * the tab titles in init follow the same order.
     */
    private List<Fragment> mOrderFragments = new ArrayList<>();


    private static final String ARG_PARAM1 = "param1";

    /**
     * The flag goes into the arguments Bundle rather than a field, so it is still there when the
     * system recreates the fragment from its arguments.
     */
    public static OrderFragment newInstance(boolean param1) {
        Bundle args = new Bundle();
        OrderFragment fragment = new OrderFragment();
        args.putBoolean(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // Read here, before onViewCreated runs init, because initMagicIndicator uses it to
            // choose the starting page.
            mParam1 = (boolean) getArguments().get(ARG_PARAM1);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Runs on every onViewCreated; the fragments are added to mOrderFragments and the receiver is
     * registered only the first time.
     */
    private void init() {

        // The status bar becomes translucent, so content is drawn beneath it; initTopBarHeight
        // then pushes the top bar down by the status bar height.
        QMUIStatusBarHelper.translucent(getActivity());

        if (mPlayerOrderFragment == null) {
            mPlayerOrderFragment = new PlayerOrderFragment();
        }
        if (mGodOrderFragment == null) {
            mGodOrderFragment = new GodOrderFragment();
        }
        if (mOrderFragments.isEmpty()) {
            mOrderFragments.add(mPlayerOrderFragment);
            mOrderFragments.add(mGodOrderFragment);
        }
        if (mFragmentAdapter == null) {
            // Built on the child fragment manager, so the two pages are nested inside this
            // fragment; it holds the same list instance filled above.
            mFragmentAdapter = new MFragmentAdapter(getChildFragmentManager(), mOrderFragments, null);
        }

        // Re-read from preferences on each init; the starting-page check in initMagicIndicator
        // calls getIfGod on it.
        mUserBean = Preferences.getUser();
        mTopBar.setTitle(R.string.msg_code_my_order);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        mContentViewPager.setAdapter(mFragmentAdapter);
        initTopBarHeight();

        String[] tabTitles = new String[]{
                getString(R.string.msg_code_title_playorder),
                getString(R.string.msg_code_title_order)
        };
        initMagicIndicator(mOrderFragments, tabTitles);

        // The null field serves as the registration flag, so the receiver is registered once per
        // fragment instance even when the view is recreated.
        if (mOrderFreshBroadcast == null) {
            mOrderFreshBroadcast = new OrderFreshBroadcast();
            UI.registerNotExported(getContext(), mOrderFreshBroadcast, new IntentFilter(ACTION_ORDER_REFRESH));
        }

    }

    /**
     * Builds the tab strip from the page list and titles, links it to the pager, and then jumps to
     * the starting page without animation.
     */
    private void initMagicIndicator(List<Fragment> fragments, String[] tabTitles) {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles evenly across the full width instead of letting the strip
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One tab per page, so tabTitles needs at least as many entries as the list, or
                // getTitleView indexes past its end.
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#8564f2"));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setText(tabTitles[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tab click selects the page with the same index, which is why titles
                        // and fragments share one order.
                        mContentViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the underline at the fixed 15dp width, whatever the title
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setColors(Color.parseColor("#8564f2"));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable made with no color stays transparent and only reports a 15dp width, so
        // it adds a 15dp gap between the titles (middle dividers only).
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getContext(), 15);
            }
        });

        FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);


        // Links the indicator to the pager, so swipes move the tab highlight and underline.
        ViewPagerHelper.bind(magicIndicator, mContentViewPager);


        // Page 1 is chosen only when both hold: with the flag true and getIfGod() 1 the pager
        // opens on god orders; with the flag true and getIfGod() 0, or with the flag false, it
        // opens on player orders.
        if (mParam1 && mUserBean.getIfGod() == 1) {
            mContentViewPager.setCurrentItem(1, false);
        } else {
            mContentViewPager.setCurrentItem(0, false);
        }

    }

    private void initTopBarHeight() {
        // Looks the top bar up again in the inflated view, then gives it a top margin equal to the
        // status bar height, making up for the translucent status bar set in init.
        mTopBar = getView().findViewById(R.id.topbar);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mTopBar.getLayoutParams();
        linearParams.topMargin = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        mTopBar.setLayoutParams(linearParams);

        // Resource id 0 removes the top bar's background.
        mTopBar.setBackgroundResource(0);
    }

    /**
     * Switches page without animation and then reloads both lists, whatever position is passed.
     */
    public void setCurrentItem(int position) {
        mContentViewPager.setCurrentItem(position, false);
        if (mGodOrderFragment != null) {
            mGodOrderFragment.getDashenOrder();
        }

        if (mPlayerOrderFragment != null) {
            mPlayerOrderFragment.getPlayerOrder();
        }

    }


    /**
     * Reloads only one list: the player list when isPlayer is true, otherwise the god list; a
     * fragment that is still null is skipped.
     */
    public void refreshOrder(boolean isPlayer) {
        if (isPlayer) {
            if (mPlayerOrderFragment != null) {
                mPlayerOrderFragment.getPlayerOrder();
            }
        } else {
            if (mGodOrderFragment != null) {
                mGodOrderFragment.getDashenOrder();
            }

        }
    }

    /**
     * Maps page positions to constants: Item1 is 0 and Item2 is 1.
     */
    public enum ContentPage {
        Item1(0),
        Item2(1);

        public static final int SIZE = 2;

        private final int position;

        ContentPage(int position) {
            this.position = position;
        }

        /**
         * Any position other than 1 gives Item1, because default falls through to case 0; for
         * example getPage(5) returns Item1.
         */
        public static ContentPage getPage(int position) {
            switch (position) {
                default:
                case 0:
                    return Item1;
                case 1:
                    return Item2;
            }
        }

        public int getPosition() {
            return position;
        }
    }


    /**
     * Reacts to ACTION_ORDER_REFRESH broadcasts. When "isGod" is missing it defaults to false, so
     * a plain broadcast reloads only the player list once that fragment exists.
     */
    public class OrderFreshBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            boolean isGod = intent.getBooleanExtra("isGod", false);
            // Both lists reload when the sender marks a god refresh or the player fragment is
            // missing. Each call is null-checked, so with both fragments null nothing happens.
            if (isGod || mPlayerOrderFragment == null) {
                if (mGodOrderFragment != null) {
                    mGodOrderFragment.getDashenOrder();
                }
                if (mPlayerOrderFragment != null) {
                    mPlayerOrderFragment.getPlayerOrder();
                }

            } else {
                mPlayerOrderFragment.getPlayerOrder();

            }
        }
    }

    /**
     * Stays null until the first init registers it; onDestroy unregisters this same instance.
     */
    private OrderFreshBroadcast mOrderFreshBroadcast;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, for example when init never ran; any exception here is caught and ignored so
        // destruction finishes.
        try {
            getContext().unregisterReceiver(mOrderFreshBroadcast);
        } catch (Exception e) {

        }
    }
}
