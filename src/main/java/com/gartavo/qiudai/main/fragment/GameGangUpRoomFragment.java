/*
 * Shows two room lists, recommended and followed, under a tab strip, with a horizontal strip of
 * categories from the server above them. Pull-to-refresh and load-more are driven from here.
 * lazyLoad builds the tabs and pages through initTabLayout, then requests the category strip.
 * Refresh and load-more are passed to whichever GameRecommendRoomFragment the ViewPager is
 * showing, with the id of the category chosen through the filter, or 0 when none is chosen. Each
 * page calls back when its request ends, so the shared refresh layout can stop. Tapping a category
 * in the strip or the "more" dialog opens a matching dialog rather than filtering.
 */
package com.gartavo.qiudai.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.databinding.TabItemGangupRoomBinding;
import com.gartavo.qiudai.main.adapter.BlackRoomCategoryAdapter;
import com.gartavo.qiudai.main.dialog.AllGangUpCategoryDialog;
import com.gartavo.qiudai.main.dialog.MatchingGameRoomDialog;
import com.gartavo.qiudai.main.model.BlackTeamCategoryBean;
import com.gartavo.qiudai.main.model.GangUpRoomTabBean;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 游戏房间主节首页
 */
public class GameGangUpRoomFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.gameList)
    RecyclerView gameList;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabGameRoomCate)
    TabLayout tabGameRoomCate;
    @BindView(R.id.moreCategory)
    TextView moreCatrgory;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Pages in tab order, where index 0 is recommended and 1 is followed; null until initTabLayout
     * runs, which is why refresh and load-more check it first.
     */
    List<GameRecommendRoomFragment> fragments;
    @BindView(R.id.tvFilter)
    AppCompatTextView tvFilter;
    @BindView(R.id.ivFilter)
    ImageView ivFilter;
    @BindView(R.id.ivFilterClose)
    ImageView ivFilterClose;
    @BindView(R.id.layoutFilter)
    LinearLayout layoutFilter;
    BlackRoomCategoryAdapter mBlackRoomCategoryAdapter;
    /**
     * Category picked in the filter dialog; null means no filter, and requests then send category
     * id 0.
     */
    private BlackTeamCategoryBean mCategory;

    /**
     * Attaches an empty arguments bundle; this fragment reads no arguments.
     */
    public static GameGangUpRoomFragment newInstance() {
        Bundle args = new Bundle();
        GameGangUpRoomFragment fragment = new GameGangUpRoomFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Sets up click handlers and the horizontal category strip, which starts empty and is filled
     * by getBlackTeamCategoryList; tapping a strip item goes to toMatch, not to the filter.
     */
    @Override
    public void initView() {
        moreCatrgory.setOnClickListener(this);
        tvFilter.setOnClickListener(this);
        ivFilter.setOnClickListener(this);
        layoutFilter.setOnClickListener(this);
        mBlackRoomCategoryAdapter = new BlackRoomCategoryAdapter(getContext(), new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        gameList.setLayoutManager(layoutManager);
        gameList.setAdapter(mBlackRoomCategoryAdapter);
        mBlackRoomCategoryAdapter.setOnItemClickListener(bean -> {
            toMatch(bean);
        });
        // A pull-down refresh also refetches the category strip, while load-more only advances the
        // visible page.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData(false);
            }
        });
    }

    /**
     * Opens the matching dialog with only the tapped category's id; a null bean is ignored.
     */
    private void toMatch(BlackTeamCategoryBean bean) {
        if (bean == null)
            return;
        MatchingGameRoomDialog dialog = new MatchingGameRoomDialog();
        dialog.setData(bean.getCategoryId());
        dialog.show(getFragmentManager());
    }

    /**
     * The ViewPager's current index picks the page, so it must stay within fragments; with two
     * titles and two pages it is 0 or 1.
     */
    private void loadMoreData() {
        int currentItem = viewPager.getCurrentItem();
        if (fragments != null && fragments.size() > 0) {
            GameRecommendRoomFragment fragment = fragments.get(currentItem);
            fragment.loadMore(mCategory == null ? 0 : mCategory.getCategoryId());
        }
    }

    /**
     * isClickFilter is true when the filter changed, and then only the visible page reloads; a
     * pull-down refresh (false) also refetches the category strip. Example: choosing a category
     * with id 5 calls refresh(5) on the visible page.
     */
    private void refreshData(boolean isClickFilter) {
        if (!isClickFilter) {
            getBlackTeamCategoryList();
        }
        int currentItem = viewPager.getCurrentItem();
        if (fragments != null && fragments.size() > 0) {
            GameRecommendRoomFragment fragment = fragments.get(currentItem);
            fragment.refresh(mCategory == null ? 0 : mCategory.getCategoryId());
        }
    }

    /**
     * Tabs and pages are built before the category request, so that refresh and load-more have
     * pages to forward to.
     */
    @Override
    public void lazyLoad() {
        initTabLayout();
        getBlackTeamCategoryList();
    }

    private void initTabLayout() {
        final List<GangUpRoomTabBean> titles = new ArrayList<>();
        // The boolean sets whether the tab's ivBga image is visible; only the recommended tab
        // shows it.
        titles.add(new GangUpRoomTabBean(getString(R.string.msg_code_title_gangup_recommend), true));
        titles.add(new GangUpRoomTabBean(getString(R.string.msg_code_title_gangup_focuse), false));
        fragments = new ArrayList<>();
        fragments.clear();
        // Type 0 loads recommended rooms and type 1 loads followed rooms. The list order must
        // match titles, because getItem and the tab index use the same positions.
        final GameRecommendRoomFragment recommendRoomFragment = GameRecommendRoomFragment.newInstance(0);
        final GameRecommendRoomFragment followRoomFragment = GameRecommendRoomFragment.newInstance(1);
        fragments.add(recommendRoomFragment);
        fragments.add(followRoomFragment);
        // When either page finishes a request, both the refresh and the load-more animations stop
        // on the shared layout.
        recommendRoomFragment.setOnLoadCompeledListener(() -> {
            finishRefesh();
        });
        followRoomFragment.setOnLoadCompeledListener(() -> {
            finishRefesh();
        });
        // A limit of 1 keeps the neighbouring page alive, so with two pages both stay created
        // while switching.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        // Each tab gets a custom view from the binding. The first tab is styled at 16sp and
        // selected before it is added.
        for (int index = 0; index < titles.size(); index++) {
            TabItemGangupRoomBinding binding = TabItemGangupRoomBinding.inflate(LayoutInflater.from(getContext()), tabGameRoomCate, false);
            binding.setTabName(titles.get(index).getName());
            binding.ivBga.setVisibility(titles.get(index).isShowBga() ? View.VISIBLE : View.GONE);
            TabLayout.Tab tab = tabGameRoomCate.newTab().setCustomView(binding.getRoot());
            if (index == 0) {
                TextView category = tab.getCustomView().findViewById(R.id.tvCategory);
                category.setTextSize(16);
                category.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
                category.invalidate();
                tab.select();
            }
            tabGameRoomCate.addTab(tab);
        }
        // Moves the tab indicator when the user swipes pages; the override only calls super.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabGameRoomCate) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        // Tapping a tab moves the ViewPager. The selected tab's text grows to 16sp, and the
        // unselected tab returns to 15sp. The filter controls are shown only on page 0, because
        // the followed-room request ignores the category.
        tabGameRoomCate.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                TextView category = tab.getCustomView().findViewById(R.id.tvCategory);
                category.setTextSize(16);
                category.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
                category.invalidate();
                layoutFilter.setVisibility(viewPager.getCurrentItem() == 0 ? View.VISIBLE : View.GONE);
                ivFilter.setVisibility(viewPager.getCurrentItem() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                TextView category = tab.getCustomView().findViewById(R.id.tvCategory);
                category.setTextSize(15);
                category.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
                category.invalidate();
            }
        });
    }


    /**
     * On success the strip's data is replaced and on failure the server message is shown; a
     * network error is only printed, so the previous strip stays.
     */
    private void getBlackTeamCategoryList() {
        RequestClient.getBlackTeamRecoomendCategoryList(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse resp = STResponse.init(response);
                if (resp.isSuccess()) {
                    List<BlackTeamCategoryBean> beanList = resp.getList(BlackTeamCategoryBean.class);
                    // The adapter is null until initView runs.
                    if (mBlackRoomCategoryAdapter != null) {
                        mBlackRoomCategoryAdapter.setData(beanList);
                    }
                } else {
                    showToast(resp.getMessage());
                }
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_game_room;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    /**
     * Handles the "more" button, the filter icon and taps on the filter area, which clear the
     * filter. tvFilter has a listener but no case here, so its taps do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.moreCategory:
                // The dialog is put in matching mode, and its callback goes through toMatch, the
                // same path as a strip tap.
                AllGangUpCategoryDialog dialog = new AllGangUpCategoryDialog();
                dialog.isMatching(true);
                dialog.setMatchingClickListener(bean -> {
                    toMatch(bean);
                });
                dialog.show(getChildFragmentManager());
                break;
            case R.id.ivFilter:
                AllGangUpCategoryDialog allGangUpCategoryDialog = new AllGangUpCategoryDialog();
                // The chosen category becomes the filter: its name replaces the label, the close
                // icon appears, and only the visible page reloads with its id.
                allGangUpCategoryDialog.setOnFilterClickListener(blackTeamCategoryBean -> {
                    mCategory = blackTeamCategoryBean;
                    tvFilter.setText(mCategory.getName());
                    ivFilter.setVisibility(View.VISIBLE);
                    ivFilterClose.setVisibility(View.VISIBLE);
                    layoutFilter.setBackgroundResource(R.drawable.bg_black_room_filter);
                    refreshData(true);
                });
                allGangUpCategoryDialog.show(getChildFragmentManager());
                break;
            case R.id.layoutFilter:
                // Clears back to no filter, which is id 0 in requests. It restores the label,
                // hides the close icon and removes the background, since resource 0 means none.
                mCategory = null;
                tvFilter.setText("筛选");
                ivFilterClose.setVisibility(View.GONE);
                layoutFilter.setBackgroundResource(0);
                refreshData(true);
                break;
            default:
        }
    }

    /**
     * Stops both animations after 1000 ms. refreshLayout is null once the views are unbound, so a
     * request finishing after that does nothing here.
     */
    private void finishRefesh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(1000);
            refreshLayout.finishLoadMore(1000);
        }
    }
}
