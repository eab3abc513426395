/*
 * Shows the signed-in user's withdrawal records in a paged list with pull-to-refresh and
 * load-more. onCreate sets the layout and binds the views, then init() sets up the top bar, an
 * empty adapter and both refresh listeners, and fetches the first page. The page number mPage is
 * shared state: refresh resets it to 1, load-more raises it by one, and a failed request lowers it
 * again. getRecord() sends the current page and size to RequestClient.getUserWallet and either
 * hands the rows to the adapter or shows the empty view with a message.
 */
package com.gartavo.qiudai.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.main.adapter.TixianRecordAdapter;
import com.gartavo.qiudai.main.model.TixianRecord;
import com.gartavo.qiudai.main.model.TixianRecordBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.MLog;
import com.netease.nim.uikit.view.EmptyView;
import com.solbevex.nuanting.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 提现记录页面
 */
public class TixianRecordActivity extends UI {
    /**
     * The top bar and list ids come from com.gartavo.qiudai.R while the empty view id comes from this
     * file's imported R, and both layouts must define these ids.
     */
    @BindView(com.gartavo.qiudai.R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(com.gartavo.qiudai.R.id.lv_tixian_list)
    ListView mRecordList;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    /**
     * Read once in init() from Preferences; while it is null, getRecord() sends nothing.
     */
    private UserBean mUserBean;
    private TixianRecordAdapter mAdapter;

    /**
     * One-based page number. Only page 1 shows the empty message when an empty list comes back.
     */
    private int mPage = 1;
    /**
     * Rows requested per page, sent unchanged with every request.
     */
    private int mSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.gartavo.qiudai.R.layout.activity_tixian_record);
        QMUIStatusBarHelper.translucent(this);
        // Binding must come after setContentView so the ids exist, and before init(), which uses
        // the bound fields.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        initTopBarHeight();
        mTopBar.setTitle(com.gartavo.qiudai.R.string.tixian_record);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mUserBean = Preferences.getUser();
        mAdapter = new TixianRecordAdapter(this, new ArrayList<TixianRecord>());
        mRecordList.setAdapter(mAdapter);
        // The empty view stays visible until a successful response with rows hides it.
        mEmptyView.show(true);
        RefreshLayout refreshLayout = findViewById(com.gartavo.qiudai.R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {    //刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator is dismissed after a one-second delay, whether or not the
                // request has finished by then.
                refreshlayout.finishRefresh(1000);
                mPage = 1;
                getRecord();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {   //加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(1000);
                // Incrementing first makes the request ask for the next page, for example page 2
                // after the first load.
                mPage++;
                getRecord();
            }
        });
        getRecord();
    }

    private void getRecord() {
        // Without a stored user no request is sent, so the list and the empty view keep whatever
        // state they had.
        if (mUserBean == null) {
            return;
        }
        // The uid, access token, the constant 2 and the paging values are passed through
        // unchanged. The callback decides what is shown.
        RequestClient.getUserWallet(mUserBean.getUid(), mUserBean.getAccessToken(), 2, mPage, mSize, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failures replace the list area with an error message and step mPage
                // back after a load-more increment so the same page is requested again.
                if (mPage > 1) {
                    mPage--;
                }
                mEmptyView.show(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error), null);
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                // Any other code ignores the response, leaving mPage as it was set and the screen
                // unchanged.
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    TixianRecordBean record = stResponse.getObject(TixianRecordBean.class);
                    List<TixianRecord> data = record.getWithdrawRecordList();
                    // This is the number of rows already in the adapter before this page is added.
                    // It decides whether a later page has anything to append to.
                    int size = mAdapter.getCount();
                    MLog.e("size:" + size);
                    // A null list shows the empty message on any page. An empty list on a later
                    // page, with rows already shown, falls through to setData.
                    if (data == null || (data.size() == 0 && mPage ==1)) { //第一页没有数据显示空页面
                        mEmptyView.show(getString(com.gartavo.qiudai.R.string.msg_code_empty_record), null);
                        return;
                    }
                    // Example: mPage is 3 but the adapter holds no rows, so the empty message is
                    // shown instead of adding page 3.
                    if (mPage > 1 && size == 0) {
                        mEmptyView.show(getString(com.gartavo.qiudai.R.string.msg_code_empty_record), null);
                        return;
                    }
                    mEmptyView.hide();
                    mAdapter.setData(data, mPage);
                }
            }
        });
    }

    /**
     * Both lifecycle overrides only call through to UI and add no behaviour.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
