/*
 * Shows a paged, filterable list of players for one game, which arrives as a GameBean in the
 * intent. onCreate binds the views, then init wires up the list, the pull-to-refresh and load-more
 * callbacks and three filter tabs, and only then is the first page requested. Tapping a tab loads
 * that tab's options into one shared grid inside a dimmed overlay. Picking an option stores its
 * position, updates the tab labels and mRankType, resets mPage to 1 and fetches again.
 * getRecommendById is the only network path: mPage, mRankType and the game fields feed the
 * request, and its callbacks update the empty view, the refresh indicators and the adapter.
 */
package com.gartavo.qiudai.main.activity;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.adapter.ConstellationAdapter;
import com.gartavo.qiudai.main.adapter.GodListAdapter;
import com.gartavo.qiudai.main.model.GameBean;
import com.gartavo.qiudai.main.model.RecommendPlayer;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.decoration.SpacesItemDecoration;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * 大神列表页
 */

public class GodListActivity extends UI implements View.OnClickListener {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    /**
     * views...
     */
    @BindView(R.id.lv_god_list)
    RecyclerView mGodListView;

    /**
     * This id is resolved from the R class of another package (com.solbevex.nuanting), not from
     * this module's R, and the binding class looks it up the same way.
     */
    @BindView(com.solbevex.nuanting.R.id.emptyView)
    QMUIEmptyView mEmptyView;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.tv_rank1)
    TextView mRankTv1;

    @BindView(R.id.tv_rank2)
    TextView mRankTv2;

    @BindView(R.id.tv_rank3)
    TextView mRankTv3;

    @BindView(R.id.grid_menu)
    GridView mGridView;

    @BindView(R.id.layout_menu_bg)
    LinearLayout mMenuBgLayout;

    /**
     * adapters...
     */
    private GodListAdapter mAdapter;
    /**
     * Backs the single GridView shared by all three filter tabs; onClick swaps its contents
     * according to the tapped tab.
     */
    private ConstellationAdapter mGridAdapter;

    /**
     * Read from the intent extra "GameBean" in init; its category id, type and level drive both
     * the request and the third filter's options.
     */
    private GameBean mGameBean;

    /**
     * Pages are 1-based and mSize rows are requested per page. Refresh and every filter change
     * reset mPage to 1, load-more increments it, and a failed load-more rolls it back.
     */
    private int mPage = 1;
    private int mSize = 10;

    /**
     * These arrays are built by field initializers, which run before onCreate (the activity has no
     * context yet), so they read the strings through the application context.
     */
    private String[] headers = {DemoCache.getContext().getString(R.string.msg_code_all_recommend_title),
            DemoCache.getContext().getString(R.string.msg_code_all_sex),
            DemoCache.getContext().getString(R.string.msg_code_all_dan)};
    /**
     * Options for the first tab. A grid position indexes straight into this array, and positions 0
     * to 4 map to the mRankType values "all", "online", "new", "video" and "city" in the item
     * click handler.
     */
    private String[] rankString1 = {DemoCache.getContext().getString(R.string.msg_code_all_recommend_title),
            DemoCache.getContext().getString(R.string.msg_code_filter_online),
            DemoCache.getContext().getString(R.string.msg_code_filter_newuser),
            DemoCache.getContext().getString(R.string.msg_code_filter_yanzhi),
            DemoCache.getContext().getString(R.string.msg_code_filter_same_city)};
    /**
     * Options for the second tab. Position 0 shows the header label instead of an entry.
     */
    private String[] rankString2 = {DemoCache.getContext().getString(R.string.msg_code_all_sex),
            DemoCache.getContext().getString(R.string.msg_code_all_sex_boy),
            DemoCache.getContext().getString(R.string.msg_code_all_sex_girl)};
    /**
     * Default options for the third tab. init replaces this array when the game carries a level
     * string, and a picked entry other than position 0 is sent verbatim as mRankType.
     */
    private String[] rankString3 = {DemoCache.getContext().getString(R.string.msg_code_all_dan),
            DemoCache.getContext().getString(R.string.msg_code_dan_wangzhe),
            DemoCache.getContext().getString(R.string.msg_code_dan_dashi),
            DemoCache.getContext().getString(R.string.msg_code_dan_zuanshi),
            DemoCache.getContext().getString(R.string.msg_code_dan_bojin),
            DemoCache.getContext().getString(R.string.msg_code_dan_huangjin),
            DemoCache.getContext().getString(R.string.msg_code_dan_baiyin),
            DemoCache.getContext().getString(R.string.msg_code_dan_huangtong)};

    /**
     * Last picked grid position for each tab, handed to the grid adapter as the checked item when
     * that tab's menu reopens. All three start at 0, the "all" option.
     */
    private int rankPosition1;
    private int rankPosition2;
    private int rankPosition3;

    /**
     * Set by onClick before the menu opens, so the shared grid's click handler knows which tab's
     * arrays and state to update.
     */
    private int type = 1;//1：推荐 2：性别 3：段位

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_god_list);
        // Runs after setContentView and before ButterKnife.bind so the window is already set up
        // when initTopBarHeight in init adjusts for the translucent status bar.
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);

        init();
        // The first request must come after init, because getRecommendById reads mGameBean and
        // uses mAdapter and mRefreshLayout, which init sets up.
        getRecommendById();
    }


    /**
     * The ranking filter sent to the server. It is either one of the fixed keys set by the first
     * tab or a level string taken from rankString3 by the third tab, so the first and third tabs
     * overwrite each other.
     */
    private String mRankType = "all";

    private void init() {
        mGameBean = (GameBean) getIntent().getSerializableExtra("GameBean");
        initTopBarHeight();
        mTopBar.setTitle(mGameBean.getName());
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GodListActivity.this.finish();
            }
        });

        // When the game supplies a level string, the third tab is rebuilt from it. A resource
        // string chosen by game type (1 versus anything else) is prefixed to getLevel() and the
        // result is split on commas. Position 0 must stay the "all" option, because the click
        // handler maps index 0 to "all" and any other index to the text itself.
        if (mGameBean != null && !TextUtils.isEmpty(mGameBean.getLevel())) {
            rankString3 = (getString(mGameBean.getType() == 1 ? R.string.msg_code_all_dan_douhao : R.string.msg_cod_all_level_douhao) + mGameBean.getLevel())
                    .split(",");

            // The third header switches between the two "all" labels the same way, so the tab text
            // shown at 156 matches the label used when position 0 is picked.
            headers = new String[]{getString(R.string.msg_code_all_recommend_title),
                    getString(R.string.msg_code_all_sex),
                    mGameBean.getType() == 1 ? getString(R.string.msg_code_all_dan) : getString(R.string.msg_code_all_level)};
            mRankTv3.setText(mGameBean.getType() == 1 ? getString(R.string.msg_code_all_dan) : getString(R.string.msg_code_all_level));
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mGodListView.setLayoutManager(manager);
        mAdapter = new GodListAdapter(this, new ArrayList<>());
        // Adds the spacing between list rows: 15 dp converted to pixels by Tools.dip2px, drawn
        // with color_e7e6ec.
        mGodListView.addItemDecoration(new SpacesItemDecoration(0, Tools.dip2px(this, 15), getResources().getColor(R.color.color_e7e6ec)));
        mGodListView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getRecommendById();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                getRecommendById();
            }
        });


        mRankTv1.setOnClickListener(this);
        mRankTv2.setOnClickListener(this);
        mRankTv3.setOnClickListener(this);
        // mutate() gives this view its own drawable state, so the alpha change does not reach
        // other views that share the same background drawable. 153 out of 255 is about 60%
        // opacity.
        mMenuBgLayout.getBackground().mutate().setAlpha(153);
        mMenuBgLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mMenuBgLayout.setVisibility(View.GONE);
                return true;
            }
        });

        mGridAdapter = new ConstellationAdapter(this, new ArrayList<>());
        mGridView.setAdapter(mGridAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The grid's position i is read against the array of the tab recorded in type. For
                // example, with type 1 and i = 3, the first label becomes rankString1[3] and
                // mRankType becomes "video".
                switch (type) {
                    case 1:
                        rankPosition1 = i;
                        mRankTv1.setText(i == 0 ? headers[0] : rankString1[i]);
                        // The first and third tabs both write mRankType, so picking a recommend
                        // filter resets the third tab's label to its header, and case 3 does the
                        // reverse at 232.
                        mRankTv3.setText(headers[2]);
                        mMenuBgLayout.setVisibility(View.GONE);

                        if (i == 0) {
                            mRankType = "all";
                        }
                        if (i == 1) {
                            mRankType = "online";
                        }
                        if (i == 2) {
                            mRankType = "new";
                        }
                        if (i == 3) {
                            mRankType = "video";
                        }
                        if (i == 4) {
                            mRankType = "city";
                        }
                        mPage = 1;
                        getRecommendById();
                        break;
                    case 2:
                        // The sex choice only updates rankPosition2 and the label before
                        // refetching; it leaves mRankType unchanged.
                        rankPosition2 = i;
                        mRankTv2.setText(i == 0 ? headers[1] : rankString2[i]);
                        mMenuBgLayout.setVisibility(View.GONE);
                        mPage = 1;
                        getRecommendById();
                        break;
                    case 3:
                        rankPosition3 = i;
                        mRankTv3.setText(i == 0 ? headers[2] : rankString3[i]);
                        mRankTv1.setText(headers[0]);
                        mMenuBgLayout.setVisibility(View.GONE);
                        // Position 0 maps to the "all" key; any other position sends the option's
                        // text itself as the filter value.
                        mRankType = i == 0 ? "all" : rankString3[i];
                        mPage = 1;
                        getRecommendById();
                        break;
                }
            }
        });
    }

    private void finishRefresh() {
        // Both indicators are ended, each after 1000 ms, because this runs after either a refresh
        // or a load-more and does not track which one is active.
        mRefreshLayout.finishRefresh(1000);
        mRefreshLayout.finishLoadMore(1000);
    }

    /**
     * 获取大神列表
     */
    private void getRecommendById() {
        if (mGameBean == null) return;
        // A full-screen loading state appears only for a first-page load that is not a
        // pull-to-refresh, which means the initial load or a filter change. Pull-to-refresh and
        // load-more rely on the refresh layout's indicator and hide the empty view instead.
        if (!(mPage == 1 && !mRefreshLayout.getState().equals(RefreshState.Refreshing)))
            mEmptyView.hide();
        else mEmptyView.show(true);
        // TextUtils.isEmpty also accepts null, so a missing city code is sent as an empty string.
        RequestClient.getRecommendById(mPage, mSize, mGameBean.getCategoryId(), mRankType, TextUtils.isEmpty(DemoCache.getLocationBean().getCityCode()) ? "" :
                        DemoCache.getLocationBean().getCityCode(),
                mGameBean.getType(), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A first-page failure shows the network error in place of the list. For a
                        // later page, mPage is stepped back: if page 3 fails, mPage returns to 2,
                        // and the next load-more asks for 3 again.
                        if (mPage == 1) {
                            mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
                        } else {
                            mPage--;
                        }
                        finishRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        finishRefresh();
                        mEmptyView.hide();
                        STResponse stResponse = STResponse.init(response);
                        if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            List<RecommendPlayer> newList = stResponse.getList(RecommendPlayer.class);
                            int itemCount = mAdapter.getItemCount();
                            // A null list, or an empty first page, shows the empty message. A
                            // later page that arrives while the adapter holds no rows does the
                            // same. Otherwise the rows go to the adapter together with the page
                            // number. A non-success code shows the server's message at 286.
                            if (newList == null || (newList.size() == 0 && mPage == 1)) {
                                mEmptyView.show(getString(R.string.msg_code_empty_data), null);
                            } else if (mPage > 1 && itemCount == 0) {
                                mEmptyView.show(getString(R.string.msg_code_empty_data), null);
                            } else {
                                mEmptyView.hide();
                                mAdapter.setData(newList, mPage);
                            }
                        } else {
                            mEmptyView.show(stResponse.getMessage(), null);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Each tab records itself in type, restores its last picked position as the checked item
        // and loads its own options into the shared grid before the overlay is shown.
        switch (v.getId()) {
            case R.id.tv_rank1:
                type = 1;
                mGridAdapter.setCheckItem(rankPosition1);
                mGridAdapter.setData(Arrays.asList(rankString1));
                mMenuBgLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_rank2:
                type = 2;
                mGridAdapter.setCheckItem(rankPosition2);
                mGridAdapter.setData(Arrays.asList(rankString2));
                mMenuBgLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_rank3:
                type = 3;
                mGridAdapter.setCheckItem(rankPosition3);
                mGridAdapter.setData(Arrays.asList(rankString3));
                mMenuBgLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While the filter overlay is open, Back only closes it, and a second press leaves the
        // activity.
        if (mMenuBgLayout.getVisibility() == View.VISIBLE) {
            mMenuBgLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops whatever audio the adapter is playing, so playback does not outlive the screen.
        mAdapter.stopVoice();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    class MyItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Would give every item a 15 dp top offset; the list itself uses SpacesItemDecoration
            // instead.
            outRect.set(0, Tools.dip2px(getBaseContext(), 15), 0, 0);
        }
    }
}
