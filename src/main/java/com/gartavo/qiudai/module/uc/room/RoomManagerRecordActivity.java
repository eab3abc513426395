/*
 * Shows the operation log of one room as a paged list. The room id comes from the launching
 * intent, and getRecords requests the page held in page. The response either replaces the rows for
 * page 1 or appends them for later pages. Pull-to-refresh resets to page 1, load-more advances
 * page, and a network failure on a later page steps it back.
 */
package com.gartavo.qiudai.module.uc.room;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.bean.RoomRecordBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.EmptyView;
import com.solbevex.nuanting.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.werb.library.MoreAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 房间操作记录
 */
public class RoomManagerRecordActivity extends BaseActivity {

    @BindView(com.gartavo.qiudai.R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(com.gartavo.qiudai.R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(com.gartavo.qiudai.R.id.rvRecord)
    RecyclerView rvRecord;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;

    @Override
    public int layoutId() {
        return com.gartavo.qiudai.R.layout.activity_room_manager_record;
    }

    private MoreAdapter chatRoomAdapter;
    /**
     * 1-based number of the last requested page, shared by the refresh and load-more listeners and
     * the response handlers.
     */
    private int page = 1;

    /**
     * Replaced in initData by the "roomId" extra, which is null when the intent carries none.
     */
    private String roomId = "";

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        setShowFloatWindow(true);
        initTopBarHeight();
        mTopBar.setTitle(com.gartavo.qiudai.R.string.msg_code_title_operate_history);
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts at page 1 so that the response clears the old rows.
            page = 1;
            getRecords();
            mRefreshLayout.finishRefresh(500);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page number is advanced before the request. A request that fails on the network
            // sets it back, so the next load-more asks for that page again.
            page++;
            getRecords();
            mRefreshLayout.finishLoadMore(500);
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvRecord.setLayoutManager(manager);
        chatRoomAdapter = new MoreAdapter();
        chatRoomAdapter.register(RoomManagerRecordViewHolder.class, null, null);
        chatRoomAdapter.attachTo(rvRecord);
    }

    @Override
    public void initData() {
        roomId = getIntent().getStringExtra("roomId");
        // The empty view stays up until the first response decides between showing rows and
        // showing a message.
        mEmptyView.show(true);
        getRecords();
    }

    private void getRecords() {
        // The page number goes to the server as a string.
        RequestClient.queryRoomOperateLog(roomId, "" + page, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The view field is null once bindings are cleared, so callbacks that arrive after
                // that stop here.
                if (mEmptyView == null) {
                    return;
                }
                // A failed later page keeps the rows shown.
                if (page > 1) {
                    page--;
                    return;
                }
                mEmptyView.show(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error), null);
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    RoomRecordBean roomBean = result.getObject(RoomRecordBean.class);
                    if (mEmptyView == null) {
                        return;
                    }
                    // Only page 1 clears the rows; later pages append to what is already shown.
                    if (page == 1) {
                        chatRoomAdapter.removeAllData();
                    }
                    // Rows are shown when page 1 has items, or when a later page already has rows.
                    // For example, page 3 returning an empty list with 20 rows showing keeps those
                    // rows and adds nothing, while page 1 with an empty list shows the empty-data
                    // message.
                    if ((page == 1 && roomBean != null && roomBean.getList() != null && roomBean.getList().size() > 0) ||
                            (page > 1 && chatRoomAdapter.getItemCount() > 0)) {
                        mEmptyView.hide();
                        // 加载更多时可能没有新数据
                        if (roomBean != null && roomBean.getList() != null) {
                            chatRoomAdapter.loadData(roomBean.getList());
                        }
                    } else {
                        mEmptyView.show(getString(com.gartavo.qiudai.R.string.msg_code_empty_data), null);
                    }
                } else {
                    // A non-success result shows the server's message and leaves the rows as they
                    // were.
                    showToast(result.getMessage());
                }
            }
        });
    }


}
