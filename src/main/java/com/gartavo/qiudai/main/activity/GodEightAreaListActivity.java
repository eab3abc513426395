/*
 * Shows a paged list of recommended players fetched from the server, with pull-to-refresh and
 * load-more. onCreate binds the views, init sets up the top bar, RecyclerView and refresh
 * listeners, and then the first page is requested. Both listeners set the shared mPage and call
 * getEightRecommend, whose callbacks update the adapter, the empty view and the refresh
 * indicators. mPage is the only paging state: each request reads it when sent, and the error
 * callback adjusts it afterwards.
 */
package com.gartavo.qiudai.main.activity;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.adapter.GodEightAreaAdapter;
import com.gartavo.qiudai.main.model.RecommendPlayer;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.decoration.SpacesItemDecoration;
import com.solbevex.nuanting.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GodEightAreaListActivity extends UI implements View.OnClickListener {

    @BindView(com.gartavo.qiudai.R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(com.gartavo.qiudai.R.id.lv_god_list)
    RecyclerView mGodListView;
    @BindView(R.id.emptyView)
    QMUIEmptyView mEmptyView;
    @BindView(com.gartavo.qiudai.R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    private GodEightAreaAdapter mAdapter;

    /**
     * One-based page number sent with each request; refresh resets it to 1 and load-more
     * increments it.
     */
    private int mPage = 1;
    private int mSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.gartavo.qiudai.R.layout.activity_god_eight_area_list);
        QMUIStatusBarHelper.translucent(this);
        // Binding must follow setContentView because ButterKnife looks the views up in the
        // inflated layout; init and the first request use the bound fields and the adapter, so
        // they come after it.
        ButterKnife.bind(this);
        init();
        getEightRecommend();
    }

    private void init() {

        initTopBarHeight();
        mTopBar.setTitle(com.gartavo.qiudai.R.string.msg_code_title_eight_area);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mGodListView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GodEightAreaAdapter(this, new ArrayList<>(), true);
        mGodListView.addItemDecoration(new SpacesItemDecoration(0, Tools.dip2px(this, 15), getResources().getColor(com.gartavo.qiudai.R.color.color_e7e6ec)));
        mGodListView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 sends the response through the first-page branches, so an
                // empty result shows the empty message.
                mPage = 1;
                getEightRecommend();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request and is rolled back if the request
                // fails.
                mPage++;
                getEightRecommend();
            }
        });
    }

    private void finishRefresh() {
        // Ends both the refresh header and the load-more footer after a 1000 ms delay, since the
        // callbacks do not track which gesture started the request.
        mRefreshLayout.finishRefresh(1000);
        mRefreshLayout.finishLoadMore(1000);
    }

    private void getEightRecommend() {
        // Only the initial load (page 1 while the layout is not Refreshing) shows the empty view
        // as a loading spinner; a pull-to-refresh or load-more hides it and relies on the layout's
        // own header or footer.
        if (mPage == 1 && !mRefreshLayout.getState().equals(RefreshState.Refreshing)) {
            mEmptyView.show(true);
        }else {
            mEmptyView.hide();
        }
        RequestClient.getEightRecommend(mPage, mSize, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed first page shows a network error. On a later page the increment is
                // undone: a load-more from page 2 to 3 that fails leaves mPage at 2, so the next
                // load-more asks for page 3 again.
                if (mPage == 1) {
                    mEmptyView.show(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error), null);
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
                // When isSuccess is false no branch runs, so the list stays as it was, the empty
                // view stays hidden and mPage is unchanged.
                if (stResponse.isSuccess()) {
                    List<RecommendPlayer> data = stResponse.getList(RecommendPlayer.class);
                    // The count is taken before setData, so it reflects rows already shown, not
                    // the new ones.
                    int size = mAdapter.getItemCount();
                    // Example: page 1 returning an empty list shows the empty message, while page
                    // 3 returning an empty list with 20 rows shown falls through to setData with
                    // that empty list.
                    if (data == null || (data.size() == 0 && mPage == 1)) {
                        mEmptyView.show(getString(com.gartavo.qiudai.R.string.msg_code_empty_data), null);
                    } else {
                        // A later page that arrives while the adapter holds no rows also shows the
                        // empty message instead of adding data.
                        if (mPage > 1 && size == 0) {
                            mEmptyView.show(getString(com.gartavo.qiudai.R.string.msg_code_empty_data), null);
                        } else {
                            mEmptyView.hide();
                            mAdapter.setData(data, mPage);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state){
            super.onDraw(c, parent, state);
        }

        // Leaves a 15dp gap above each item
        @Override
        public void getItemOffsets(Rect outRect,View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, Tools.dip2px(getBaseContext(), 15), 0, 0);
        }
    }
}
