/*
 * Shows game categories as tabs over a ViewPager of AccompanyItemFragment pages. A row of sort
 * filters (all, online, new, city) and a level popup are broadcast to the pages as
 * AccompanyFilterEvent on EventBus. lazyLoad clears the lists and requests the categories. A
 * successful response fills mTabList, one AccompanyFilter per tab in mFilter, and the id-to-index
 * map catePosition, then builds the tabs and only after that wires the filters. The tab index is
 * the shared key into mTabList and mFilter, so the two lists must stay the same length and order.
 * EventBus subscriptions let other screens switch the selected category or retry a failed load.
 */
package com.gartavo.qiudai.module.accompany;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.databinding.TabItemAccompanyCategoryBinding;
import com.gartavo.qiudai.main.model.GameBean;
import com.gartavo.qiudai.module.accompany.holder.AccompanyLvFilterViewHolder;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.bean.AccompanyFilter;
import com.gartavo.qiudai.module.bean.AccompanyLevelFilter;
import com.gartavo.qiudai.module.event.AccompanyFilterEvent;
import com.gartavo.qiudai.module.event.AccompanyRefreshEvent;
import com.gartavo.qiudai.module.event.CategoryTabEvent;
import com.gartavo.qiudai.module.extend.TextViewExtendsKt;
import com.gartavo.qiudai.module.home.HomeAllCategoryActivity;
import com.gartavo.qiudai.module.search.SearchActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 陪陪
 */

public class AccompanyFragment extends BaseFragment {

    /**
     * The bundle carries no arguments; it exists only so setArguments has been called.
     */
    public static AccompanyFragment newInstance() {
        Bundle args = new Bundle();
        AccompanyFragment fragment = new AccompanyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    TabLayout tabAccompany;
    ViewPager vpAccompany;
    TextView tvFilterAll;
    TextView tvFilterOnline;
    TextView tvFilterNew;
    TextView tvFilterCity;
    TextView tvFilterLv;
    ImageView ivSearch;
    ImageView ivMore;

    /**
     * Categories in tab order; index i here is tab i and page i.
     */
    private List<GameBean> mTabList;
    /**
     * Maps a category id to its tab index, used by onCategoryTabEvent; null until the first
     * successful load.
     */
    private HashMap<String, Integer> catePosition;
    /**
     * Per-tab filter state, parallel to mTabList, so each tab remembers its own sort index, level
     * index and level name.
     */
    private List<AccompanyFilter> mFilter;
    /**
     * The sort key sent in events. It is a single field shared by all tabs, unlike the per-tab
     * normalIndex.
     */
    private String rankName = "all";
    private PopupWindow levelPop;
    private RecyclerView rvLevel;
    private MoreAdapter mLevelAdapter;
    /**
     * Raw JSON of the last category response, forwarded untouched to HomeAllCategoryActivity;
     * empty until a response arrives.
     */
    private String response = "";

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_module_accompany;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        // Dark status bar mode; presumably dark icons for the screen's light header.
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        ivSearch.setOnClickListener((v) -> startActivity(new Intent(getContext(), SearchActivity.class)));
        ivMore.setOnClickListener((v) -> {
            Intent intent = new Intent(getContext(), HomeAllCategoryActivity.class);
            // The other screen gets the unparsed response under "allCategory", so it can show
            // categories without another request.
            intent.putExtra("allCategory", response);
            startActivity(intent);
        });
    }

    private void initFilterClick() {
        // Inflated with no parent because the popup window hosts the view.
        View levelView = LayoutInflater.from(getContext()).inflate(R.layout.view_accompany_level_filter, null, false);
        // Wrap-content size, with the final true making the popup focusable so it takes key and
        // touch focus while shown.
        levelPop = new PopupWindow(levelView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background together with outside-touchable lets a tap outside the popup
        // dismiss it.
        levelPop.setBackgroundDrawable(new ColorDrawable(0));
        levelPop.setOutsideTouchable(true);
        levelPop.setTouchable(true);
        //实例化适配器
        mLevelAdapter = new MoreAdapter();

        rvLevel = levelView.findViewById(R.id.rvLevel);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvLevel.setLayoutManager(linearLayoutManager);
        // Each level row is bound by AccompanyLvFilterViewHolder and reports clicks to
        // itemLevelClick.
        mLevelAdapter.register(AccompanyLvFilterViewHolder.class, itemLevelClick, null);
        mLevelAdapter.attachTo(rvLevel);
        // The first list is built for the tab selected at setup time, which is tab 0, with the
        // leading "all" entry marked selected. For example, level "A,B,C" gives [all(selected), A,
        // B, C], and the third constructor flag is set only on C, the last entry.
        if (!TextUtils.isEmpty(mTabList.get(tabAccompany.getSelectedTabPosition()).getLevel())) {
            String[] level = mTabList.get(tabAccompany.getSelectedTabPosition()).getLevel().split(",");
            List<AccompanyLevelFilter> accompanyFilterList = new ArrayList<>();
            // Type 1 categories label the catch-all entry with the dan string; every other type
            // uses the generic level string.
            String tagDan = getString(mTabList.get(tabAccompany.getSelectedTabPosition()).getType() == 1 ? R.string.msg_code_all_dan : R.string.msg_code_all_level);
            accompanyFilterList.add(new AccompanyLevelFilter(tagDan, true, false));
            for (int i = 0; i < level.length; i++) {
                if (i == level.length - 1) {
                    accompanyFilterList.add(new AccompanyLevelFilter(level[i], false, true));
                } else {
                    accompanyFilterList.add(new AccompanyLevelFilter(level[i], false, false));
                }
            }
            mLevelAdapter.loadData(accompanyFilterList);
        }

        levelPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the closed-arrow icon however the popup was dismissed, whether by tap
                // outside or by item click.
                TextViewExtendsKt.setDrawableRight(tvFilterLv, R.mipmap.choice_n);
            }
        });

        tvFilterAll.setOnClickListener(filter);
        tvFilterOnline.setOnClickListener(filter);
        tvFilterNew.setOnClickListener(filter);
        tvFilterCity.setOnClickListener(filter);
        tvFilterLv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the list on every open from the current tab's stored levelIndex. Index
                // 0 is the "all" entry, and index k ≥ 1 is level[k-1]. For example, levelIndex 2
                // with "A,B,C" marks B selected.
                if (!TextUtils.isEmpty(mTabList.get(tabAccompany.getSelectedTabPosition()).getLevel())) {
                    String[] level = mTabList.get(tabAccompany.getSelectedTabPosition()).getLevel().split(",");
                    List<AccompanyLevelFilter> accompanyFilterList = new ArrayList<>();
                    int levelIndex = mFilter.get(tabAccompany.getSelectedTabPosition()).getLevelIndex();
                    String tagDan = getString(mTabList.get(tabAccompany.getSelectedTabPosition()).getType() == 1 ? R.string.msg_code_all_dan : R.string.msg_code_all_level);
                    accompanyFilterList.add(new AccompanyLevelFilter(tagDan, levelIndex == 0, false));
                    for (int i = 0; i < level.length; i++) {
                        if (levelIndex == 0) {
                            if (i == level.length - 1) {
                                accompanyFilterList.add(new AccompanyLevelFilter(level[i], false, true));
                            } else {
                                accompanyFilterList.add(new AccompanyLevelFilter(level[i], false, false));
                            }
                        } else {
                            if (i == level.length - 1) {
                                accompanyFilterList.add(new AccompanyLevelFilter(level[i], i == levelIndex - 1, true));
                            } else {
                                accompanyFilterList.add(new AccompanyLevelFilter(level[i], i == levelIndex - 1, false));
                            }
                        }
                    }
                    // Old rows are cleared first; otherwise loadData would append and each open
                    // would duplicate the list.
                    mLevelAdapter.removeAllData();
                    mLevelAdapter.loadData(accompanyFilterList);
                    mLevelAdapter.notifyDataSetChanged();
                }
                // Drops the popup directly below the level label and switches to the open-arrow
                // icon, which the dismiss listener reverts.
                levelPop.showAsDropDown(tvFilterLv, 0, 0);
                TextViewExtendsKt.setDrawableRight(tvFilterLv, R.mipmap.choice_s);
            }
        });
    }

    /**
     * One listener serves all four sort labels, mapping each view id to a normalIndex (0 to 3) and
     * a matching rankName. An unmatched id changes neither, but the event is still posted.
     */
    private View.OnClickListener filter = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int tabAccompanyCurr = tabAccompany.getSelectedTabPosition();
            switch (v.getId()) {
                case R.id.tvFilterAll:
                    mFilter.get(tabAccompanyCurr).setNormalIndex(0);
                    rankName = "all";
                    break;
                case R.id.tvFilterOnline:
                    mFilter.get(tabAccompanyCurr).setNormalIndex(1);
                    rankName = "online";
                    break;
                case R.id.tvFilterNew:
                    mFilter.get(tabAccompanyCurr).setNormalIndex(2);
                    rankName = "new";
                    break;
                case R.id.tvFilterCity:
                    mFilter.get(tabAccompanyCurr).setNormalIndex(3);
                    rankName = "city";
                    break;
            }
            // Recolors the sort labels to mark the chosen one for this tab.
            filterState(tabAccompanyCurr);
            // With levelIndex 0 the stored level is the "all" label or empty, so an empty level
            // is passed on in the event instead.
            String levelName = mFilter.get(tabAccompanyCurr).getLevel();
            if (mFilter.get(tabAccompanyCurr).getLevelIndex() == 0) {
                levelName = "";
                tvFilterLv.setText(getString(mTabList.get(tabAccompanyCurr).getType() == 1 ? R.string.msg_code_all_dan : R.string.msg_code_all_level));
            } else {
                tvFilterLv.setText(levelName);
            }
            // The arguments are the sort key, the level (empty means any), an always-empty third
            // value, the category id, and the category type.
            EventBus.getDefault().post(new AccompanyFilterEvent(rankName,
                    levelName,
                    "", mTabList.get(tabAccompanyCurr).getCategoryId(), mTabList.get(tabAccompanyCurr).getType()));
        }
    };

    @Override
    public void lazyLoad() {
        // Fresh lists on each lazy load, so a repeated load does not append to stale tabs.
        mTabList = new ArrayList<>();
        mFilter = new ArrayList<>();
        getAllCategory();
    }


    private void getAllCategory() {
        RequestClient.getAllCategory(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // Stored before the success check, so the "more" button forwards whatever the
                // server last returned, even an error body.
                AccompanyFragment.this.response = response;
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    List<GameBean> gameBeans = stResponse.getList(GameBean.class);
                    if (gameBeans == null || gameBeans.isEmpty()) {
                        return;
                    }
                    // The fragment may have been detached while the request ran; building views
                    // then would need a context it lacks.
                    if (getContext() == null) {
                        return;
                    }
                    // Appends; onAccompanyRefreshEvent only reloads when the list is empty, so a
                    // refresh does not duplicate tabs.
                    mTabList.addAll(gameBeans);
                    catePosition = new HashMap<>();
                    for (int i = 0; i < mTabList.size(); i++) {
                        catePosition.put(mTabList.get(i).getCategoryId(), i);
                        // Every tab starts with its own filter object, keeping mFilter the same
                        // length as mTabList.
                        AccompanyFilter filter = new AccompanyFilter(0, 0);
                        mFilter.add(filter);
                    }
                    // Tabs must exist first, because initFilterClick reads mTabList at the
                    // selected tab position.
                    initTabLayout();
                    initFilterClick();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The message comes from the shared application context, so it does not depend on
                // the fragment still being attached.
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }
        });
    }

    /**
     * 初始化分类标签页
     */
    private void initTabLayout() {
        vpAccompany.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return mTabList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return AccompanyItemFragment.newInstance(mTabList.get(position).getCategoryId(), mTabList.get(position).getType());
            }

            // Not calling super means pages swiped out of range are never detached, so each
            // category page keeps its state.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        });
        for (int i = 0; i < mTabList.size(); i++) {
            // Each tab uses a data-bound custom view showing the category name.
            TabItemAccompanyCategoryBinding binding = TabItemAccompanyCategoryBinding.inflate(LayoutInflater.from(getContext()), tabAccompany, false);
            binding.setCategoryName(mTabList.get(i).getName());
            TabLayout.Tab tab = tabAccompany.newTab().setCustomView(binding.getRoot());
            tabAccompany.addTab(tab);
            // The first tab is styled and selected by hand because the selection listener that
            // applies the 16sp style is added only after this loop.
            if (i == 0) {
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tvCategory);
                textView.setTextSize(16);
                textView.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
                textView.invalidate();
                tab.select();
            }
        }
        tabAccompany.setTabMode(TabLayout.MODE_SCROLLABLE);
        // These two listeners keep the pager and the tabs in sync in both directions.
        vpAccompany.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabAccompany));
        tabAccompany.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpAccompany) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tvCategory);
                textView.setTextSize(16);
                textView.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
                textView.invalidate();

                // An empty stored level shows the type-specific "all" label; otherwise the last
                // chosen level name is shown.
                if (TextUtils.isEmpty(mFilter.get(tabAccompany.getSelectedTabPosition()).getLevel())) {
                    if (tabAccompany.getSelectedTabPosition() < mTabList.size()) {
                        tvFilterLv.setText(DemoCache.getContext().getString(mTabList.get(tabAccompany.getSelectedTabPosition()).getType() == 1 ? R.string.msg_code_all_dan : R.string.msg_code_all_level));
                    }
                } else {
                    tvFilterLv.setText(mFilter.get(tabAccompany.getSelectedTabPosition()).getLevel());
                }
                // Restores this tab's own sort highlight, since each tab keeps its own
                // normalIndex.
                filterState(tabAccompany.getSelectedTabPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tvCategory);
                // Unselected tabs go back to 14sp, against 16sp for the selected one.
                textView.setTextSize(14);
                textView.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
                textView.invalidate();
            }
        });
    }

    /**
     * 过滤状态
     */
    private void filterState(int position) {
        // The chosen sort label turns purple and the others grey; an index outside 0 to 3 leaves
        // the colors unchanged.
        switch (mFilter.get(position).getNormalIndex()) {
            case 0:
                tvFilterAll.setTextColor(Color.parseColor("#9c60f8"));
                tvFilterOnline.setTextColor(Color.parseColor("#666666"));
                tvFilterNew.setTextColor(Color.parseColor("#666666"));
                tvFilterCity.setTextColor(Color.parseColor("#666666"));
                break;
            case 1:
                tvFilterAll.setTextColor(Color.parseColor("#666666"));
                tvFilterOnline.setTextColor(Color.parseColor("#9c60f8"));
                tvFilterNew.setTextColor(Color.parseColor("#666666"));
                tvFilterCity.setTextColor(Color.parseColor("#666666"));
                break;
            case 2:
                tvFilterAll.setTextColor(Color.parseColor("#666666"));
                tvFilterOnline.setTextColor(Color.parseColor("#666666"));
                tvFilterNew.setTextColor(Color.parseColor("#9c60f8"));
                tvFilterCity.setTextColor(Color.parseColor("#666666"));
                break;
            case 3:
                tvFilterAll.setTextColor(Color.parseColor("#666666"));
                tvFilterOnline.setTextColor(Color.parseColor("#666666"));
                tvFilterNew.setTextColor(Color.parseColor("#666666"));
                tvFilterCity.setTextColor(Color.parseColor("#9c60f8"));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCategoryTabEvent(CategoryTabEvent event) {
        // Ignores the event until the categories have loaded and tabs exist.
        if (tabAccompany.getTabCount() == 0) {
            return;
        }
        // An empty id or "-1" selects the first tab.
        if (TextUtils.isEmpty(event.getCategoryId()) || "-1".equals(event.getCategoryId())) {
            tabAccompany.getTabAt(0).select();
        } else {
            if (catePosition != null) {
                // Unknown ids fall back to the first tab.
                int position = catePosition.get(event.getCategoryId()) != null ? catePosition.get(event.getCategoryId()) : 0;
                tabAccompany.getTabAt(position).select();
            } else {
                tabAccompany.getTabAt(0).select();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccompanyRefreshEvent(AccompanyRefreshEvent event) {
        Log.d("onAccompanyRefreshEvent", "onAccompanyRefreshEvent");
        // Only retries when no categories were loaded, for example after a network error.
        if (mTabList.size() == 0) {
            getAllCategory();
        }
    }

    /**
     * Handles a pick in the level popup. It posts the filter event first, then records the choice
     * in the current tab's AccompanyFilter so the popup and tab switches can restore it.
     */
    private MoreClickListener itemLevelClick = new MoreClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            AccompanyLevelFilter data = (AccompanyLevelFilter) mLevelAdapter.getData(position);
            if (data != null) {
                // Row 0 is the catch-all entry, so an empty level is sent to mean any level.
                String levelName = position == 0 ? "" : data.getName();
                EventBus.getDefault().post(new AccompanyFilterEvent(rankName, levelName,
                        "", mTabList.get(tabAccompany.getSelectedTabPosition()).getCategoryId(), mTabList.get(tabAccompany.getSelectedTabPosition()).getType()));
                // Stores the row index so the next popup open marks this row, and the name so tab
                // switches restore the label.
                mFilter.get(tabAccompany.getSelectedTabPosition()).setLevelIndex(position);
                mFilter.get(tabAccompany.getSelectedTabPosition()).setLevel(data.getName());
                tvFilterLv.setText(data.getName());
            }
            // Closing here also triggers the dismiss listener, which resets the arrow icon.
            if (levelPop != null && levelPop.isShowing()) {
                levelPop.dismiss();
            }
        }
    };
}
