/*
 * Shows a paged list of a room's VIP users fetched from the server, with pull-to-refresh and
 * load-more sharing one page counter. onActivityCreated builds the list and the empty view, loads
 * page 1 at once, and then leaves further loads to the refresh layout. Each load goes through
 * getVips, whose callback picks between the empty view and the adapter and closes the refresh
 * indicators. mPage is shared state: refresh resets it to 1, load-more raises it before the
 * request, and a failed request lowers it again.
 */
package com.gartavo.qiudai.avchart.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.adapter.VipAdapter;
import com.gartavo.qiudai.avchart.model.UserTopBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The VIP users in a room (getTop, type 3), paged, with pull to refresh and load more; a tap on a
 * user goes to the listener. setData must be called before the view is built.
 */
public class VIPInRoomFragment extends TFragment {
    /** getTop's type of the room's VIP users. */
    private static final int TYPE_VIP = 3;

    /**
     * The list the adapter is built over; this fragment only passes it in, and rows arrive through
     * adapter.setData.
     */
    private final List<UserTopBean> mVips = new ArrayList<>();
    private VipAdapter adapter;
    /**
     * Page to request next; 1 is the first page, and only there do failures and empty answers show
     * in the empty view.
     */
    private int mPage = 1;
    private RefreshLayout mRefreshLayout;
    private QMUIEmptyView mEmptyView;
    private UserBean mUserBean;
    private String roomId;
    private IOnClickFragmentItem listener;

    public void setOnClickFragmentItem(IOnClickFragmentItem listener) {
        this.listener = listener;
    }

    public void setData(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vip_in_room, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read once; with no stored user getVips returns at once, so the list stays on the loading
        // empty view.
        mUserBean = Preferences.getUser();
        RecyclerView listView = findView(R.id.list_vips);
        mEmptyView = getView().findViewById(com.solbevex.nuanting.R.id.emptyView);
        adapter = new VipAdapter(getActivity(), mVips, roomId);
        adapter.setOnItemClickListener(uid -> {
            if (listener != null) {
                listener.onClickFragmentItem(uid, false, false);
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        listView.setAdapter(adapter);
        // Starts in the loading state until the first answer replaces it or hides it.
        mEmptyView.show(true);
        mRefreshLayout = getView().findViewById(R.id.refreshLayout);
        // The first page is requested directly; the listener set below handles only later refresh
        // and load-more gestures.
        getVips();
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so getVips asks for the next page; onError lowers it
                // back so a retry asks for the same page. Example: loading page 2 fails, mPage
                // returns to 1, and the next load-more asks for 2 again.
                mPage++;
                getVips();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getVips();
            }
        });
    }

    private void getVips() {
        if (mUserBean == null) {
            return;
        }
        // mPage is read again inside the callbacks when the answer arrives, so the page-1 checks
        // below follow the counter at that moment.
        RequestClient.getTop(mUserBean.getUid(), mUserBean.getAccessToken(), roomId, TYPE_VIP, mPage, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only a failing first page replaces the list with the error text; a failing later
                // page leaves the rows already shown.
                if (mPage == 1 && mEmptyView != null) {
                    mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
                }
                if (mPage > 1) {
                    mPage--;
                }
                finishRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                finishRefresh();
                STResponse res = STResponse.init(response);
                // An unsuccessful answer stops here without touching the adapter, and shows the
                // error text only on page 1.
                if (!res.isSuccess() || mEmptyView == null) {
                    if (mPage == 1 && mEmptyView != null) {
                        mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
                    }
                    return;
                }
                List<UserTopBean> result = res.getList(UserTopBean.class);
                // An empty first page shows the empty-data text, but an empty or null later page
                // still reaches the else branch: page 3 with no rows hides the empty view and
                // passes that empty result with page 3 to the adapter.
                if ((result == null || result.isEmpty()) && mPage == 1) {
                    mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_empty_data), null);
                } else {
                    mEmptyView.hide();
                    adapter.setData(result, mPage);
                }
            }
        });
    }

    private void finishRefresh() {
        if (mRefreshLayout != null) {
            // Both indicators are closed on every answer, with a 1000 ms delay, because the same
            // path serves refresh and load-more and the code does not track which one started the
            // request.
            mRefreshLayout.finishRefresh(1000);
            mRefreshLayout.finishLoadMore(1000);
        }
    }
}
