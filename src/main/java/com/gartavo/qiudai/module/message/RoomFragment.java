/*
 * Shows two lists of chat rooms on a pull-to-refresh page: a three-column grid of recommended
 * rooms and a paged vertical list of rooms the user follows. lazyLoad and the refresh listener
 * both call getRecommend and getFollow. getRecommend then calls myFocusedIds to mark the
 * recommended rooms already followed, while getFollow uses the shared page counter to either
 * replace or append the followed list. Item taps either enter a room or open follow, unfollow and
 * share actions, and a successful follow, or an unfollow that empties the list, resets page to 1
 * and reloads both sections. Network results arrive through callbacks that touch the adapters, so
 * initView must build both adapters before any load starts.
 */
package com.gartavo.qiudai.module.message;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.bean.FollowRoomBean;
import com.gartavo.qiudai.module.event.MessageFollowTabEvent;
import com.gartavo.qiudai.module.message.holder.MessageFollowRoomViewHolder;
import com.gartavo.qiudai.module.message.holder.MessageInterestedRoomViewHolder;
import com.gartavo.qiudai.widget.RoomMoreDialog;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.netease.nim.uikit.util.DaiDaiMessageUtils;
import com.solbevex.nuanting.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class RoomFragment extends BaseFragment {

    /**
     * The five views are assigned by RoomFragment_ViewBinding; rlRoom1 with rvRoom1 form the
     * recommended section and tvRoom2 with rvRoom2 the followed section, each pair shown or hidden
     * together.
     */
    @BindView(com.gartavo.qiudai.R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(com.gartavo.qiudai.R.id.rlRoom1)
    View rlRoom1;
    @BindView(com.gartavo.qiudai.R.id.rvRoom1)
    RecyclerView rvRoom1;
    @BindView(com.gartavo.qiudai.R.id.tvRoom2)
    View tvRoom2;
    @BindView(com.gartavo.qiudai.R.id.rvRoom2)
    RecyclerView rvRoom2;

    /**
     * Both click listeners read items back from these adapters by position, so an item's position
     * must match the list it was clicked in.
     */
    private MoreAdapter room1Adapter;
    private MoreAdapter room2Adapter;
    /**
     * 1-based page of the followed list last requested: refresh, a successful follow and an
     * emptied list reset it to 1, load-more raises it, and failed later pages lower it again; 1
     * means replace the list, anything higher means append.
     */
    private int page = 1;

    /**
     * Attaches an empty argument Bundle; the fragment reads no arguments.
     */
    public static RoomFragment newInstance() {
        Bundle args = new Bundle();
        RoomFragment fragment = new RoomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles taps in the recommended grid: the follow button sends a request only for rooms not
     * yet followed, so tapping it on a followed room does nothing, while a tap anywhere else logs
     * an analytics event and enters the room.
     */
    private MoreClickListener roomItemClick1 = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            RoomDetail roomDetail = (RoomDetail) room1Adapter.getList().get(position);
            if (view.getId() == R.id.tvFollow){
                if (!roomDetail.isFollow()){
                    setFollow(roomDetail.getRoomid());
                }
            }else {
                ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), view, "语聊房间", "open", "关注房间页-进入语聊房间", roomDetail.getRoomid()+"");
                ChatRoomEnterUtils.getInstance().enterRoomByGame(getContext(),roomDetail.getRoomid());
            }
        }
    };

    /**
     * Handles taps in the followed list: the more button opens RoomMoreDialog, and any other tap
     * logs an analytics event and enters the room.
     */
    private MoreClickListener roomItemClick2 = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            RoomDetail roomDetail = (RoomDetail) room2Adapter.getList().get(position);
            if (view.getId() == R.id.ivMore){
                // Index 0 unfollows, 1 copies the room share link to the clipboard, and 2 does the
                // same copy and then posts MessageFollowTabEvent on the default EventBus; any
                // other index does nothing.
                new RoomMoreDialog(getContext()).setListener(index -> {
                    if (index == 0) {
                        cancelFollow(roomDetail.getRoomid(), position);
                    } else if (index == 1) {
                        String url = DaiDaiMessageUtils.getRoomShareUrl(roomDetail.getRoomid());
                        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setPrimaryClip(ClipData.newPlainText("Label", url));
                        showToast(getString(com.gartavo.qiudai.R.string.msg_code_copy_room_link_ok));
                        ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), view, "分享", "click", "关注房间页-复制链接", "roomid=" + roomDetail.getRoomid());
                    } else if (index == 2){
                        String url = DaiDaiMessageUtils.getRoomShareUrl(roomDetail.getRoomid());
                        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setPrimaryClip(ClipData.newPlainText("Label",url));
                        showToast(getString(com.gartavo.qiudai.R.string.msg_code_copy_room_link_ok));
                        ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), view, "分享", "click", "关注房间页-复制链接", "roomid=" + roomDetail.getRoomid());
                        EventBus.getDefault().post(new MessageFollowTabEvent());
                    }
                }).show();
            }else {
                ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), view, "分享", "click", "关注房间页-点击房间Item", roomDetail.getRoomid()+"");
                ChatRoomEnterUtils.getInstance().enterRoomByGame(getContext(), roomDetail.getRoomid());
            }
        }
    };

    @Override
    public int layoutId() {
        return com.gartavo.qiudai.R.layout.fragment_follow_room;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        // Recommended rooms fill a three-column grid; followed rooms use a vertical linear list.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        rvRoom1.setLayoutManager(layoutManager);
        room1Adapter = new MoreAdapter();
        // Each adapter gets its own holder type and click listener, and each listener reads only
        // from its own adapter.
        room1Adapter.register(MessageInterestedRoomViewHolder.class,roomItemClick1,null);
        room1Adapter.attachTo(rvRoom1);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvRoom2.setLayoutManager(linearLayoutManager);
        room2Adapter = new MoreAdapter();
        room2Adapter.register(MessageFollowRoomViewHolder.class,roomItemClick2,null);
        room2Adapter.attachTo(rvRoom2);

        // Refresh goes back to page 1 and reloads both sections; finishRefresh(500) stops the
        // indicator half a second after the requests are sent, not when they answer.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getRecommend();
            getFollow();
            mRefreshLayout.finishRefresh(500);
        });
        // Load-more advances the page before requesting it, so the first load-more asks for page
        // 2; a failed request rolls the page back.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Only the followed list pages; the recommended grid is left alone. Example: with page
            // 1 shown, load-more requests page 2 and appends its rooms.
            mRefreshLayout.finishLoadMore(500);
            page++;
            getFollow();
        });
    }

    @Override
    public void lazyLoad() {
        // Loads both sections; page is still 1 here unless a refresh or load-more already changed
        // it.
        getRecommend();
        getFollow();
    }

    /**
     * Fetches the hot-room list for the grid. An error, or a successful response with a null or
     * empty list, hides both recommended views; a non-success response leaves them as they are.
     */
    private void getRecommend(){
        RequestClient.getSearchHotRoom(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                rlRoom1.setVisibility(View.GONE);
                rvRoom1.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()){
                   List<RoomDetail> list = stResponse.getList(RoomDetail.class);
                   if (list == null || list.size() == 0){
                       rlRoom1.setVisibility(View.GONE);
                       rvRoom1.setVisibility(View.GONE);
                   }else {
                       rlRoom1.setVisibility(View.VISIBLE);
                       rvRoom1.setVisibility(View.VISIBLE);
                       // The grid is filled at once with the follow flags as received, then
                       // myFocusedIds redraws it when the followed ids arrive; if that second
                       // request fails, this first rendering stays.
                       room1Adapter.removeAllData();
                       room1Adapter.loadData(list);
                       myFocusedIds(list);
                   }
                }

            }
        });
    }

    // Marks the recommended rooms the user already follows, then reloads them
    private void myFocusedIds(List<RoomDetail> list){
        // Asks for followed ids of type "room" and flags the same RoomDetail objects already in
        // the grid. An error, a non-success response or a null id list leaves the grid unchanged.
        RequestClient.myFocusedIds("room", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()){
                    List<String> listStr = stResponse.getList(String.class);
                    if (listStr != null){
                        // A room is only ever set to followed here, never cleared. Example: ids
                        // "7" and "9" checked against rooms 7 and 8 set the flag on room 7 only.
                        for (String s : listStr) {
                            for (RoomDetail data : list) {
                                if (s.equals(data.getRoomid())){
                                    data.setFollow(1);
                                }
                            }
                        }
                        // Reloads the grid so the holders redraw with the new follow flags.
                        rlRoom1.setVisibility(View.VISIBLE);
                        rvRoom1.setVisibility(View.VISIBLE);
                        room1Adapter.removeAllData();
                        room1Adapter.loadData(list);
                    }
                }
            }
        });


    }

    /**
     * page is read again inside the callbacks, so a refresh or load-more that changes it before
     * the answer arrives changes how that answer is used.
     */
    private void getFollow(){
        RequestClient.getFolloweRoom(String.valueOf(page),new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed later page undoes the load-more increment and keeps the rows already
                // shown; only a failed first page hides the followed section.
                if (page > 1) {
                    page--;
                    return;
                }
                tvRoom2.setVisibility(View.GONE);
                rvRoom2.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()){
                   FollowRoomBean data = stResponse.getObject(FollowRoomBean.class);
                   // A first page always clears the list before loading, so a refresh replaces
                   // rows rather than adding to them; a null or empty first page hides the
                   // section.
                   if (page == 1){
                       room2Adapter.removeAllData();
                       if (data == null || data.getContent() == null || data.getContent().size() <= 0){
                           tvRoom2.setVisibility(View.GONE);
                           rvRoom2.setVisibility(View.GONE);
                       }else {
                           tvRoom2.setVisibility(View.VISIBLE);
                           rvRoom2.setVisibility(View.VISIBLE);
                           room2Adapter.loadData(data.getContent());
                       }
                   }else if (data != null && data.getContent() != null && data.getContent().size() > 0){
                       room2Adapter.loadData(data.getContent());
                   }
                }else {
                    tvRoom2.setVisibility(View.GONE);
                    rvRoom2.setVisibility(View.GONE);
                    // Rolls the counter back so the next load-more asks for the same page again.
                    // Example: page 3 fails, page returns to 2, and the next load-more requests 3.
                    if (page > 1) {
                        page--;
                    }
                }
            }
        });
    }

    /**
     * Logs the follow for analytics, then on success shows a toast and reloads both sections from
     * page 1, so the newly followed room shows up in the followed list and its grid flag is
     * refreshed. Errors and non-success answers are ignored.
     */
    private void setFollow(String roomId){
        ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), null, "关注", "click", "房间", roomId+"");
        RequestClient.setFolloweRoom(roomId,new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()){
                    showToast(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_chat_attention_success));
                    page = 1;
                    getRecommend();
                    getFollow();
                }
            }
        });
    }

    /**
     * Logs the unfollow for analytics, then on success removes the room locally; errors and
     * non-success answers change nothing.
     */
    private void cancelFollow(String roomId, int position){
        ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), null, "取消关注", "click", "房间", roomId+"");
        RequestClient.cancelFolloweRoom(roomId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()){
                    // Removes the row whose room id matches, wherever it now sits; the list is not
                    // reloaded unless it becomes empty.
                    List<?> rooms = room2Adapter.getList();
                    for (int i = 0; i < rooms.size(); i++) {
                        Object item = rooms.get(i);
                        if (item instanceof RoomDetail && TextUtils.equals(roomId, ((RoomDetail) item).getRoomid())) {
                            rooms.remove(i);
                            break;
                        }
                    }
                    room2Adapter.notifyDataSetChanged();
                    // An emptied list resets paging and reloads both sections, so the grid's
                    // follow flags catch up and the followed section is hidden if the server now
                    // returns none.
                    if (room2Adapter.getList().size() == 0){
                        page = 1;
                        getRecommend();
                        getFollow();
                    }
                }
            }
        });
    }
}
