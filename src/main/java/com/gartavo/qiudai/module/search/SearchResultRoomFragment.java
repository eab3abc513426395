/*
 * Shows the room part of a search: a paged list of chat rooms matching the search key, fetched
 * from the search endpoint into a MoreAdapter inside a pull-to-refresh layout. A request starts
 * from setKey, lazyLoad, refresh or load-more. Refresh resets pageIndex to 1 and load-more
 * advances it. The response handler reads pageIndex to decide whether to replace the rows, append
 * to them or switch to the empty view. Tapping a room logs analytics events and enters that room.
 */
package com.gartavo.qiudai.module.search;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.bean.SearchResultBean;
import com.gartavo.qiudai.module.search.holder.SearchResultRoomViewHolder;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class SearchResultRoomFragment extends BaseFragment {

    @BindView(R.id.rlRoom)
    SmartRefreshLayout rlRoom;
    @BindView(R.id.rvRoom)
    RecyclerView rvRoom;
    @BindView(R.id.empty)
    View empty;

    /**
     * Created in initView; the response handler and the click listener both use it.
     */
    private MoreAdapter roomAdapter;

    /**
     * 1-based page sent with each request: reset by setKey and refresh, advanced by load-more, set
     * back when a later page fails.
     */
    private int pageIndex = 1;
    /**
     * Search text sent with each request; empty until setKey is called.
     */
    private String key = "";

    public void setKey(String key) {
        this.key = key;
        // Before attach, getContext() is null, so the key is only stored and used by the next
        // request.
        if (getContext() != null) {
            pageIndex = 1;
            getSearchResult();
        }
    }

    @Override
    public void initView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvRoom.setLayoutManager(layoutManager);
        roomAdapter = new MoreAdapter();

        // Registers the room holder type with itemRoomClick as its click handler.
        roomAdapter.register(SearchResultRoomViewHolder.class, itemRoomClick, null);

        roomAdapter.attachTo(rvRoom);

        rlRoom.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request (a failed request sets it back), and the
                // spinner closes after 500 ms whether or not the reply has come.
                pageIndex++;
                getSearchResult();
                rlRoom.finishLoadMore(500);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the response clear the adapter before loading.
                pageIndex = 1;
                getSearchResult();
                rlRoom.finishRefresh(500);
            }
        });
    }

    @Override
    public void lazyLoad() {
        getSearchResult();
    }

    private void getSearchResult() {
        // pageIndex is sent as a string; this list always passes "2" as the third argument, where
        // the user list passes "-1".
        RequestClient.getSearch(pageIndex+"", key, "2", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error rolls back only a load-more page; page 1 stays at 1 and the
                // views are left as they are.
                showToast( DemoCache.getContext().getString(R.string.msg_code_network_error));
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void onResponse(String json, int id) {
                // The reply can arrive after the fragment has lost its context; returning here
                // keeps it from touching the views.
                if (getContext() == null) {
                    return;
                }
                STResponse response = STResponse.init(json);
                if (response.isSuccess()) {
                    SearchResultBean searchResultBean = response.getObject(SearchResultBean.class);
                    if (searchResultBean != null) {
                        List<SearchResultBean.ChatroomsBean> chatroomsBeanList = searchResultBean.getChatrooms();

                        // Only an empty first page switches to the empty view. An empty later page
                        // keeps the list shown and adds nothing: page 3 returning no rooms leaves
                        // pages 1 and 2 on screen, with pageIndex still at 3.
                        if (pageIndex == 1 && (chatroomsBeanList == null || chatroomsBeanList.size() == 0)) {
                            rlRoom.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        } else {
                            rlRoom.setVisibility(View.VISIBLE);
                            empty.setVisibility(View.GONE);
                        }
                        // Page 1 replaces the adapter contents; later pages append after the
                        // existing rows.
                        if (pageIndex == 1) {
                            roomAdapter.removeAllData();
                        }
                        roomAdapter.loadData(chatroomsBeanList);

                    } else {
                        // A success reply without a body object is treated as no results, whatever
                        // the page.
                        rlRoom.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A failed first page hides the list; a failed later page leaves it and sets
                    // pageIndex back.
                    if (pageIndex == 1) {
                        rlRoom.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                    } else {
                        pageIndex--;
                    }
                }
            }
        });
    }
    private MoreClickListener itemRoomClick = new MoreClickListener() {

        @Override
        public void onItemClick(View clickView, int position) {
            // The adapter's list holds only room beans here.
            final SearchResultBean.ChatroomsBean liveBean = (SearchResultBean.ChatroomsBean) roomAdapter.getList().get(position);
            ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(),clickView,
                    "搜索", "open", "搜索结果页-进入语聊房间", ""+liveBean.getRoomid());

            // Entry happens between an "open" event logged before and a "click" event logged
            // after; both calls cast getContext() to Activity.
            ChatRoomEnterUtils.getInstance().enterRoomByGame(getContext(),liveBean.getRoomid());

            ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(),clickView,
                    "搜索", "click", "房间", ""+liveBean.getRoomid());

        }
    };

    @Override
    public int layoutId() {
        // This layout must contain rlRoom, rvRoom and empty for the generated binding to succeed.
        return R.layout.fragment_search_result_room;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }
}
