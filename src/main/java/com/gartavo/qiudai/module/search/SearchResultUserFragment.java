/*
 * Shows the user part of a search: a paged list of god-show and user-show entries matching the
 * search key, loaded into a MoreAdapter inside a pull-to-refresh layout. Paging works as in the
 * room list: setKey or lazyLoad starts a request, refresh resets pageIndex to 1, load-more
 * advances it, and the response handler uses it to replace rows, append them or show the empty
 * view. Each reply merges its user shows into its god-show list before display. A tap either
 * enters an entry's room or opens a profile page.
 */
package com.gartavo.qiudai.module.search;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.bean.SearchResultBean;
import com.gartavo.qiudai.module.search.holder.SearchResultGodViewHolder;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.solbevex.nuanting.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SearchResultUserFragment extends BaseFragment {

    @BindView(com.gartavo.qiudai.R.id.rvGod)
    RecyclerView rvGod;
    @BindView(com.gartavo.qiudai.R.id.empty)
    View empty;
    @BindView(com.gartavo.qiudai.R.id.rlUser)
    SmartRefreshLayout rlUser;

    /**
     * Created in initView; the response handler and itemClick both use it.
     */
    private MoreAdapter godAdapter;

    /**
     * 1-based page sent with each request: reset by setKey and refresh, advanced by load-more, set
     * back when a later page fails.
     */
    private int pageIndex = 1;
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
        rvGod.setLayoutManager(layoutManager);
        godAdapter = new MoreAdapter();
        // Registers the god-show holder with itemClick, which tells the tapped child apart by view
        // id.
        godAdapter.register(SearchResultGodViewHolder.class, itemClick, null);
        godAdapter.attachTo(rvGod);

        rlUser.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request, and set back by onError or a failed reply; the
                // spinner closes after 500 ms regardless of the reply.
                pageIndex++;
                getSearchResult();
                rlUser.finishLoadMore(500);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getSearchResult();
                rlUser.finishRefresh(500);
            }
        });
    }

    @Override
    public void lazyLoad() {
        getSearchResult();
    }

    private void getSearchResult() {
        // Same endpoint as the room list, but with "-1" as the third argument instead of "2".
        RequestClient.getSearch(pageIndex+"", key, "-1", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast( DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error));
                // Only a load-more page is rolled back; the views are left unchanged.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void onResponse(String json, int id) {
                // Skips a reply that arrives after the fragment has lost its context.
                if (getContext() == null) {
                    return;
                }
                STResponse response = STResponse.init(json);
                if (response.isSuccess()) {
                    SearchResultBean searchResultBean = response.getObject(SearchResultBean.class);
                    if (searchResultBean != null) {
                        List<SearchResultBean.ChatroomsBean> chatroomsBeanList = searchResultBean.getChatrooms();
                        List<SearchResultBean.GodShowsBean> godShowsBeanList = searchResultBean.getGodShows();


                        // User shows are appended after the god shows so both kinds share one
                        // adapter, e.g. 3 god shows and 2 user shows load as 5 rows, god shows
                        // first. An existing god-show list is extended in place.
                        if(searchResultBean.getUserShows() != null && searchResultBean.getUserShows().size() > 0){
                            if (godShowsBeanList == null) {
                                godShowsBeanList = new ArrayList<>();
                            }
                            godShowsBeanList.addAll(searchResultBean.getUserShows());
                        }

                        // The empty check runs after the merge, so a first page with only user
                        // shows still displays the list.
                        if (pageIndex == 1 && (godShowsBeanList == null || godShowsBeanList.size() == 0)) {
                            rlUser.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        } else {
                            rlUser.setVisibility(View.VISIBLE);
                            empty.setVisibility(View.GONE);
                        }
                        if (pageIndex == 1) {
                            godAdapter.removeAllData();
                        }
                        // Page 1 clears old rows first and later pages append; an empty later page
                        // keeps the list visible and leaves pageIndex advanced.
                        godAdapter.loadData(godShowsBeanList);
                    } else {
                        // A success reply with no body object shows the empty view on any page.
                        rlUser.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Only a failed first page switches to the empty view; later pages keep the
                    // shown items and set pageIndex back.
                    if (pageIndex == 1) {
                        rlUser.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                    } else {
                        pageIndex--;
                    }
                }
            }
        });
    }

    private MoreClickListener itemClick = new MoreClickListener() {

        @Override
        public void onItemClick(View clickView, int position) {
            // The cast holds because the merged list passed to loadData is typed GodShowsBean,
            // user shows included.
            final SearchResultBean.GodShowsBean userBean = (SearchResultBean.GodShowsBean) godAdapter.getList().get(position);

            // A tap on the status area always logs a room click, but enters the room only when the
            // entry has a non-empty room id.
            if (clickView.getId() == R.id.flStatus) {
                ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(),clickView,
                        "搜索", "click", "房间", ""+userBean.getRoomid());
                if (!TextUtils.isEmpty(userBean.getRoomid())) {

                    ChatRoomEnterUtils.getInstance().enterRoomByGame(getContext(),userBean.getRoomid());

                    ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(),clickView,
                            "搜索", "open", "搜索结果页-进入语聊房间", ""+userBean.getRoomid());
                }
            } else if (clickView.getId() == R.id.rootView) {

                // A tap on the row root logs an open event, starts GodInfoActivity with the uid as
                // godUid and isEightEnter false, then logs a click; taps on any other id do
                // nothing.
                ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(),clickView,
                        "搜索", "open", "搜索推荐页-打开主播主页", ""+userBean.getUid());
                Intent intent = new Intent(getContext(), GodInfoActivity.class);
                intent.putExtra("godUid", userBean.getUid());
                intent.putExtra("isEightEnter", false);
                startActivity(intent);

                ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(),clickView,
                        "搜索", "click", "用户", ""+userBean.getUid());
            }
        }
    };

    @Override
    public int layoutId() {
        // This layout must contain rvGod, empty and rlUser for the generated binding to succeed.
        return com.gartavo.qiudai.R.layout.fragment_search_result_user;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }
}
