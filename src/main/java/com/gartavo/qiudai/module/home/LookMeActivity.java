/*
 * Shows a paged list of the users who viewed this one, with total and today counts above it, and
 * opens a profile screen when a row is tapped. initView sets up the top bar, the list adapter and
 * the refresh and load-more listener, then sends the first request through lookAtMeList. The
 * shared pageIndex decides what a response does: page 1 replaces the rows and later pages append.
 * Both request callbacks read pageIndex when they run, so they assume the response belongs to the
 * page asked for last. An empty or failed first page hides the header and list and shows the empty
 * view.
 */
package com.gartavo.qiudai.module.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.bean.LookAtMeBean;
import com.gartavo.qiudai.module.home.holder.LookAtMeViewHolder;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.EmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 *
 * 谁看过我
 *
 */

public class LookMeActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvToday)
    TextView tvToday;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.clTop)
    View clTop;
    @BindView(com.solbevex.nuanting.R.id.emptyView)
    EmptyView emptyView;
    @BindView(R.id.rvData)
    RecyclerView rvData;

    private MoreAdapter mAdapter;

    /**
     * Page number sent with each request, starting at 1; the callbacks read its value when they
     * run, not the value that was sent.
     */
    private int pageIndex = 1;

    /**
     * The cast relies on every adapter item being a ListBean, since loadData is only given page
     * lists; the viewer's fromUid goes to the profile screen as godUid.
     */
    private MoreClickListener itemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            LookAtMeBean.PageBean.ListBean info = (LookAtMeBean.PageBean.ListBean) mAdapter.getData(position);
            startActivity(new Intent(LookMeActivity.this, GodInfoActivity.class)
                    .putExtra("godUid", info.getFromUid())
                    .putExtra("isEightEnter", false));
        }
    };

    @Override
    public int layoutId() {
        return R.layout.activity_look_me;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        setShowFloatWindow(true);
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_res_who_look_me_title);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvData.setLayoutManager(layoutManager);

        mAdapter = new MoreAdapter();
        mAdapter.register(LookAtMeViewHolder.class, itemClick, null);
        mAdapter.attachTo(rvData);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is increased before the request; a load-more that fails on the
                // network sets it back.
                pageIndex++;
                lookAtMeList();
                // finishLoadMore(500) ends the loading indicator after 500 ms whether or not the
                // request has returned; finishRefresh below does the same.
                refreshLayout.finishLoadMore(500);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to 1 makes the response clear the adapter before loading, so
                // refreshed rows replace the old ones rather than follow them.
                pageIndex = 1;
                lookAtMeList();
                refreshLayout.finishRefresh(500);
            }
        });

        // The first load runs here with pageIndex 1; initData does nothing.
        lookAtMeList();
    }

    @Override
    public void initData() {

    }

    private void lookAtMeList() {
        RequestClient.lookAtMeList(pageIndex + "", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                // On a network error only the first page falls back to the empty view; a failed
                // load-more shows the toast and sets the page back.
                if (pageIndex == 1) {
                    clTop.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                    emptyView.show(DemoCache.getContext().getString(R.string.msg_res_data_empty), null);
                } else {
                    pageIndex--;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // Drops responses that arrive after the activity is destroyed, so no views are
                // touched after destruction.
                if (isDestroyed()) return;
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    LookAtMeBean info = stResponse.getObject(LookAtMeBean.class);
                    // A null bean, page or list, or an empty list, stops here: page 1 shows the
                    // empty view and later pages change nothing. pageIndex keeps its increment, so
                    // after an empty page 3 the next load-more asks for page 4.
                    if (info == null || info.getPage() == null || info.getPage().getList() == null || info.getPage().getList().size() <= 0) {
                        if (pageIndex == 1) {
                            clTop.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.GONE);
                            emptyView.show(DemoCache.getContext().getString(R.string.msg_res_data_empty), null);
                        }
                        return;
                    }

                    // The counts are rewritten on every non-empty page, so each later page's
                    // totals replace the earlier ones.
                    tvTotal.setText(getString(R.string.msg_res_look_me_t1) + info.getTotalCount());
                    tvToday.setText(getString(R.string.msg_res_look_me_t2) + info.getTodayCount());

                    // Page 1 removes all existing rows and hides the empty view; later pages only
                    // append below what is shown.
                    if (pageIndex == 1) {
                        mAdapter.removeAllData();
                        if (info.getPage().getList() == null || info.getPage().getList().size() == 0) {
                            clTop.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.GONE);
                            emptyView.show(DemoCache.getContext().getString(R.string.msg_res_data_empty), null);
                        } else {
                            emptyView.hide();
                        }
                    }
                    mAdapter.loadData(info.getPage().getList());
                } else {
                    // A non-success status shows the server's message; unlike onError, a later
                    // page does not set pageIndex back here.
                    showToast(stResponse.getMessage());
                    if (pageIndex == 1) {
                        clTop.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.GONE);
                        emptyView.show(DemoCache.getContext().getString(R.string.msg_res_data_empty), null);
                    }
                }

            }
        });

    }

}
