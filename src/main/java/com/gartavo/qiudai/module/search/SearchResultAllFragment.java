/*
 * Shows the "all" tab of the search results as two lists, rooms and players, each with a header
 * view that is hidden when its list is empty. The parent fragment pushes data in through
 * setRoomList and setGodList, which fill adapters created in initView. lazyLoad does nothing
 * because all data arrives from outside. Tapping a room enters it; tapping a player either enters
 * that player's room or opens GodInfoActivity, logging analytics each time.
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
import com.gartavo.qiudai.module.search.holder.SearchResultRoomViewHolder;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.solbevex.nuanting.R;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAllFragment extends BaseFragment {

    @BindView(com.gartavo.qiudai.R.id.rvRoom)
    RecyclerView rvRoom;

    @BindView(com.gartavo.qiudai.R.id.rvGod)
    RecyclerView rvGod;

    @BindView(com.gartavo.qiudai.R.id.tvRoom)
    View tvRoom;

    @BindView(com.gartavo.qiudai.R.id.tvGod)
    View tvGod;

    /**
     * These start empty and are replaced by the setters, possibly with null.
     */
    List<SearchResultBean.ChatroomsBean> roomList = new ArrayList<>();
    List<SearchResultBean.GodShowsBean> godList = new ArrayList<>();

    private MoreAdapter roomAdapter;
    private MoreAdapter godAdapter;

    /**
     * The list is stored even when the fragment is not attached, but the views are refreshed only
     * when there is a context and a non-null list. This relies on initView having created
     * roomAdapter once a context exists. An empty list hides the header and leaves the adapter
     * cleared.
     */
    public void setRoomList(List<SearchResultBean.ChatroomsBean> list) {
        this.roomList = list;
        if (getContext() == null || list == null) {
            return;
        }
        roomAdapter.removeAllData();
        if (roomList.size() == 0) {
            tvRoom.setVisibility(View.GONE);
        } else {
            tvRoom.setVisibility(View.VISIBLE);
            roomAdapter.loadData(roomList);
        }
    }

    /**
     * Works the same way as setRoomList, but for the player list, godAdapter and the tvGod header.
     */
    public void setGodList(List<SearchResultBean.GodShowsBean> list) {
        this.godList = list;
        if (getContext() == null || list == null) {
            return;
        }
        godAdapter.removeAllData();
        if (godList.size() == 0) {
            tvGod.setVisibility(View.GONE);
        } else {
            tvGod.setVisibility(View.VISIBLE);
            godAdapter.loadData(godList);
        }
    }

    @Override
    public int layoutId() {
        return com.gartavo.qiudai.R.layout.fragment_search_result_all;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    /**
     * Builds the two adapters that the setters later fill, each using a vertical linear layout.
     */
    @Override
    public void initView() {
        LinearLayoutManager roomLayout = new LinearLayoutManager(getContext());
        rvRoom.setLayoutManager(roomLayout);
        roomAdapter = new MoreAdapter();
        roomAdapter.register(SearchResultRoomViewHolder.class, itemRoomClick, null);
        roomAdapter.attachTo(rvRoom);

        LinearLayoutManager godLayout = new LinearLayoutManager(getContext());
        rvGod.setLayoutManager(godLayout);
        godAdapter = new MoreAdapter();
        godAdapter.register(SearchResultGodViewHolder.class, itemGodClick, null);
        godAdapter.attachTo(rvGod);
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Branches on the clicked child id: flStatus enters the player's room when a room id is
     * present, rootView opens the profile, and any other id is ignored.
     */
    private MoreClickListener itemGodClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            SearchResultBean.GodShowsBean god = (SearchResultBean.GodShowsBean) godAdapter.getList().get(position);

            if (view.getId() == R.id.flStatus) {
                if (!TextUtils.isEmpty(god.getRoomid())) {
                    ChatRoomEnterUtils.getInstance().enterRoomByGame(getContext(), god.getRoomid());
                    ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), view, "搜索", "click", "房间", god.getRoomid() + "");
                }
            } else if (view.getId() == R.id.rootView) {
                // Two events are logged for a profile open, one before starting GodInfoActivity
                // and one after.
                ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), view, "搜索", "open", "搜索推荐页-打开主播主页", god.getUid() + "");
                startActivity(new Intent(getContext(), GodInfoActivity.class)
                        .putExtra("godUid", god.getUid())
                        .putExtra("isEightEnter", false));
                ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), view, "搜索", "click", "用户", god.getUid() + "");
            }
        }
    };

    private MoreClickListener itemRoomClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The position indexes roomAdapter's list, and the room is entered by its room id.
            SearchResultBean.ChatroomsBean room = (SearchResultBean.ChatroomsBean) roomAdapter.getList().get(position);
            ChatRoomEnterUtils.getInstance().enterRoomByGame(getContext(), room.getRoomid());
            ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), view, "搜索", "click", "房间", room.getRoomid() + "");
        }
    };
}
