/*
 * Drives the home screen: a loading view, a horizontal row of four quick-play items, a one-tab
 * pager hosting HomePlayerFragment, and a header with search, filter, a message badge and an
 * avatar. RequestClient calls store followed-user IDs and online-user data in HomeStaticData, but
 * list loading is driven through EventBus. The fragment posts HomeCategoryRefreshEvent and
 * HomeFilterEvent carrying the selected tab position, and reacts to HomeLoadingEvent.
 * Pull-to-refresh and load-more stay off from initView until a successful HomeLoadingEvent turns
 * them on. View fields are filled by HomeFragmentV3_ViewBinding and are set back to null by its
 * unbind.
 */
package com.gartavo.qiudai.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.databinding.TabItemHomePlayerBinding;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.main.activity.RedPacketActivity;
import com.gartavo.qiudai.main.model.Coupon;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.bean.UserOnlineBean;
import com.gartavo.qiudai.module.event.HomeCategoryRefreshEvent;
import com.gartavo.qiudai.module.event.HomeFilterEvent;
import com.gartavo.qiudai.module.event.HomeLoadingEvent;
import com.gartavo.qiudai.module.home.holder.HomeCateSubViewHolder;
import com.gartavo.qiudai.module.play.PlayerActivity;
import com.gartavo.qiudai.module.search.SearchActivity;
import com.gartavo.qiudai.module.widget.fast.HomeFilterDialog;
import com.gartavo.qiudai.wallet.activity.DiamondRechargeActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.AuditUtils;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.view.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragmentV3 extends BaseFragment {

    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rlSearch)
    RelativeLayout rlSearch;
    @BindView(R.id.tabHomeCate)
    TabLayout tabHomeCate;
    @BindView(R.id.vpHomeCate)
    ViewPager vpHomeCate;
    @BindView(R.id.rvPlayFast)
    RecyclerView rvPlayFast;
    @BindView(R.id.tvFilter)
    TextView tvFilter;
    @BindView(R.id.appCompatImageView8)
    ImageView appCompatImageView8;
    @BindView(R.id.tvMsgNum)
    TextView tvMsgNum;
    @BindView(com.solbevex.nuanting.R.id.ivAvatar)
    RoundedImageView myAvatar;
    /**
     * Logged-in user read from Preferences in initView; getPacket and getPacketAmount return early
     * while it is null, so initView must run before either of them.
     */
    private UserBean mUserBean;
    private MoreAdapter playFastAdapter;

    /**
     * Attaches an empty Bundle, so the fragment already has an arguments object when it is added.
     */
    public static HomeFragmentV3 newInstance() {
        Bundle bundle = new Bundle();
        HomeFragmentV3 fragment = new HomeFragmentV3();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initView() {
        // Spinner on and both gestures off until onFilterEvent gets a HomeLoadingEvent: success
        // turns refresh and load-more on, failure leaves them off and offers a retry.
        loadingView.start();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        rlSearch.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), SearchActivity.class));
        });

        appCompatImageView8.setOnClickListener(v->{
            toTeQuanActivity();
        });

        mUserBean = Preferences.getUser();

        // Both requests are asynchronous and only write into HomeStaticData, so nothing later in
        // initView waits for them.
        myFocusedIds();
        queryUserOnlineData();

        initFast();
        // The pager and tabs are built after the quick-play row; the filter and refresh listeners
        // below read tabHomeCate's selected position at event time, not now.
        initTabLayout();

        tvFilter.setOnClickListener(v -> {
            // The second argument is true when any tab but the first is selected; with the single
            // tab built in initTabLayout the position is 0, so it is false. The callback forwards
            // the chosen condition, range and two checkbox states as a HomeFilterEvent tagged with
            // the tab position.
            new HomeFilterDialog(getContext(),
                    tabHomeCate.getSelectedTabPosition() != 0)
                    .setFilterCallBack((condition, minValue, maxValue, firstChecked, secondChecked) -> EventBus.getDefault().post(
                            new HomeFilterEvent(tabHomeCate.getSelectedTabPosition()
                                    , condition, minValue, maxValue, firstChecked, secondChecked)))
                    .show();
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // First argument 2 marks load-more, while 1 marks refresh (also used by the retry
                // in onFilterEvent); the second tells subscribers which tab was active.
                EventBus.getDefault().post(new HomeCategoryRefreshEvent
                        (2, tabHomeCate.getSelectedTabPosition()));
                // The footer is closed after 500 ms whether or not any subscriber actually loaded
                // data.
                refreshLayout.finishLoadMore(500);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // In audit mode no refresh event is posted, but the header is still finished so
                // the pull gesture does not stay open.
                if (AuditUtils.INSTANCE.isAuditMode()){
                    LogUtils.e("审核模式，交友下拉刷新不执行：");
                    refreshLayout.finishRefresh(500);
                    return;
                }

                EventBus.getDefault().post(new HomeCategoryRefreshEvent
                        (1, tabHomeCate.getSelectedTabPosition()));
                refreshLayout.finishRefresh(500);
            }
        });
    }

    /**
     * Fetches the followed IDs of type "user" and stores the list in HomeStaticData; network
     * errors, unsuccessful responses and null lists are ignored, so earlier data stays in place.
     * onResume calls it again, so the list is refetched on every resume.
     */
    private void myFocusedIds() {
        RequestClient.myFocusedIds("user", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    List<String> stringList = stResponse.getList(String.class);
                    if (stringList != null) {
                        HomeStaticData.setMyFocusedIdData(stringList);
                    }
                }
            }
        });
    }

    /**
     * Loads online-user data into HomeStaticData; a network error shows a generic toast, a
     * non-success response shows the server message, and a null object is skipped silently.
     */
    private void queryUserOnlineData() {
        RequestClient.queryUserOnlineData("",
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse stResponse
                                = STResponse.init(response);
                        if (stResponse.isSuccess()) {
                            UserOnlineBean userOnlineBean
                                    = stResponse.getObject(UserOnlineBean.class);
                            if (userOnlineBean != null) {
                                HomeStaticData.setUserOnlineData(userOnlineBean);
                            }
                        } else {
                            showToast(stResponse.getMessage());
                        }
                    }
                });
    }

    private void initFast() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Horizontal orientation makes the four quick-play items scroll sideways in one row.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvPlayFast.setLayoutManager(layoutManager);

        playFastAdapter = new MoreAdapter();
        // HomeCateSubViewHolder renders each item and itemClickListener handles taps; no extra tag
        // object is passed.
        playFastAdapter.register(HomeCateSubViewHolder.class, itemClickListener, null);
        playFastAdapter.attachTo(rvPlayFast);

        List<String> list = new ArrayList<>();
        // The loop runs for i = 1, 2, 3, 4, giving the four strings "1" to "4"; a tap on the third
        // item sends position 2 to PlayerActivity.
        for (int i = 1; i < 5; i++) {
            list.add(i + "");
        }
        playFastAdapter.loadData(list);
    }

    /**
     * Opens PlayerActivity with the tapped adapter position as the "position" extra, counted from
     * 0.
     */
    private MoreClickListener itemClickListener = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            startActivity(new Intent(getContext(), PlayerActivity.class)
                    .putExtra("position", position));
        }
    };

    private void initTabLayout() {
        // dataList (tab titles) and fragmentList (pages) must stay the same length and order,
        // because getCount uses one and getItem indexes the other.
        List<String> dataList = new ArrayList<>();
        dataList.add(getContext().getString(R.string.msg_res_play_home_tj));

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(HomePlayerFragment.newInstance());

        vpHomeCate.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return dataList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            // The empty body replaces FragmentPagerAdapter's own destroyItem, so pages scrolled
            // out of range are not detached from the child fragment manager.
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            }
        });

        // Each tab gets a data-bound custom view with the title set; the listeners below look up
        // tvCategory inside that view, so any tab added here needs that ID.
        for (int i = 0; i < dataList.size(); i++) {
            TabItemHomePlayerBinding tabItemHomePlayerBinding = TabItemHomePlayerBinding
                    .inflate(LayoutInflater.from(getContext()),
                            tabHomeCate, false);
            tabItemHomePlayerBinding.setTabName(dataList.get(i));
            TabLayout.Tab tab = tabHomeCate.newTab().setCustomView(tabItemHomePlayerBinding.getRoot());
            tabHomeCate.addTab(tab);
            // The first tab is styled by hand and selected before the tab listener is added at the
            // end of this method, so that listener does not run for this first selection.
            if (i == 0) {
                TextView tvTabItemCategory = tab.getCustomView().findViewById(R.id.tvCategory);
                tvTabItemCategory.setTextSize(12);
                tvTabItemCategory.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
                tvTabItemCategory.invalidate();
                tab.select();
            }
        }

        // Moving the pager updates the selected tab through the base TabLayout listener; the
        // override adds nothing after the super call.
        vpHomeCate.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabHomeCate) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

            }
        });

        // Selecting a tab switches the pager page via the base listener, then reapplies 12 sp and
        // TabLayoutTextStyle to that tab's label; onTabUnselected applies the same size and style
        // to the tab being left.
        tabHomeCate.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpHomeCate) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                TextView tvTabItemCategory = tab.getCustomView().findViewById(R.id.tvCategory);
                tvTabItemCategory.setTextSize(12);
                tvTabItemCategory.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
                tvTabItemCategory.invalidate();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                TextView tvTabItemCategory = tab.getCustomView().findViewById(R.id.tvCategory);
                tvTabItemCategory.setTextSize(12);
                tvTabItemCategory.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
                tvTabItemCategory.invalidate();
            }
        });
    }

    /**
     * 获取优惠券
     */
    private void getPacket() {
        // Requests the user's coupons with uid and access token. An empty or null list leads to
        // getPacketAmount, and a disabled-token code makes the host MainActivity show its tips.
        if (mUserBean == null) {
            return;
        }
        RequestClient.getCoupon(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    List<Coupon> couponList = stResponse.getList(Coupon.class);
                    boolean isEmpty = couponList == null || couponList.size() == 0;
                    if (isEmpty) {
                        getPacketAmount();
                    }
                } else if (stResponse.getCode() == STResponse.RESPONSE_CODE_TOKEN_DISABLE) {
                    // The null check covers a detached fragment; the cast requires the host
                    // activity to be MainActivity.
                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).showUserDisableTips();
                    }
                }
            }
        });
    }

    /**
     * Second step after getPacket finds no coupons: only the first returned coupon is shown, and
     * an empty list or non-success code shows nothing.
     */
    private void getPacketAmount() {
        if (mUserBean == null) {
            return;
        }
        RequestClient.getCouponAmount(mUserBean.getUid(),
                mUserBean.getAccessToken(), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse stResponse
                                = STResponse.init(response);
                        if (STResponse.RESPONSE_CODE_SUCCESS == stResponse.getCode()) {
                            List<Coupon> couponList = stResponse.getList(Coupon.class);
                            boolean isEmpty = couponList == null || couponList.size() == 0;
                            if (!isEmpty) {
                                //展示发红包
                                showRedPacket(couponList.get(0));
                            }
                        }
                    }
                });
    }

    /**
     * Passes the coupon to RedPacketActivity under the "Coupon" extra; a null coupon or a detached
     * fragment (null context) skips the launch.
     */
    private void showRedPacket(Coupon coupon) {
        if (coupon == null) {
            return;
        }
        if (getContext() != null) {
            startActivity(new Intent(getContext(),
                    RedPacketActivity.class)
                    .putExtra("Coupon", coupon));
        }
    }

    /**
     * Returning true goes with onFilterEvent, which EventBus delivers only while this fragment is
     * registered as a subscriber.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_module_home_v3;
    }

    /**
     * Refreshes the followed-ID list each time the fragment comes back to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        myFocusedIds();
    }

    /**
     * Opens H5CommonActivity with StaticData.wealthH5ExplandeUrl as "url" and a string resource as
     * "title".
     */
    private void toTeQuanActivity(){
        startActivity(new Intent(getContext(), H5CommonActivity.class)
        .putExtra("url", StaticData.wealthH5ExplandeUrl)
        .putExtra("title", getString(R.string.msg_code_uparge_method)));
    }

    /**
     * Public entry for the message badge; returns quietly when the badge view is null, as it is
     * after the view binding's unbind. Counts of 0 or less hide the badge with INVISIBLE, which
     * keeps its layout space.
     */
    public void setUnReadMsgCount(int count) {
        if (tvMsgNum == null) return;

        if (count > 0) {
            tvMsgNum.setVisibility(View.VISIBLE);
            tvMsgNum.setText(count + "");
        } else {
            tvMsgNum.setVisibility(View.INVISIBLE);
        }
    }

    //////////////////////////////////钻石充值//////////////////////////////////
    private void showGuideRechargeDilog() {
        // Builds the diamond-recharge prompt; both button listeners capture the dialog, which Java
        // allows because the local is effectively final.
        MDialog dialog = new MDialog(getActivity());
        dialog.setMessage(getString(R.string.msg_code_toast_chongzhi_one_diamond));
        dialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The recharge screen is started before the dialog is dismissed.
        dialog.setPositiveButton(getString(R.string.msg_code_chongzhi_now), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), DiamondRechargeActivity.class));
                dialog.dismiss();
            }
        });
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either one shows the default circle
     * avatar instead of a URL load.
     */
    public void setMyAvatar(String fileName){
        if (!TextUtils.isEmpty(fileName)) {
            myAvatar.setImageUrl(fileName);
        }else {
            myAvatar.setImageResource(R.mipmap.nim_avatar_default_circle);
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the loading and refresh views can be
     * changed here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterEvent(HomeLoadingEvent event) {
        if (event.isSuccess()) {
            loadingView.finished("", false, null);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableRefresh(true);
        } else {
            // On failure the empty-data message is shown with a retry button, which posts a
            // refresh event (type 1) for the current tab.
            loadingView.finished(getString(R.string.msg_res_data_empty), true,
                    new LoadingView.OnReTryForLoadingView() {
                        @Override
                        public void reload() {
                            EventBus.getDefault().post(new HomeCategoryRefreshEvent
                                    (1, tabHomeCate.getSelectedTabPosition()));
                        }
                    });
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        }
    }
}
