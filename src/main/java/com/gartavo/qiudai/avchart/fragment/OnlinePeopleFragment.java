/*
 * Lists up to 100 guest members of one chat room, fetched through the shared ChatRoomMemberCache
 * and shown in a vertical RecyclerView that has pull-to-refresh but no load-more.
 * onActivityCreated wires the adapter, the refresh layout and the empty view, then makes the first
 * fetch. Later fetches come from a pull or from reFresh. Each fetch replaces the whole list in
 * place, and the empty view tells an empty answer from a failed one. Row taps go out with both
 * hide flags set to false.
 */
package com.gartavo.qiudai.avchart.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.adapter.OnLinePeopleAdapter;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The people in the room now (its chat room members); a tap on one goes to the listener with the
 * member's account. setData must be called before the view is built.
 */
public class OnlinePeopleFragment extends TFragment {
    /**
     * Limit of the one query made; members past it are never fetched, since nothing here pages.
     */
    private static final int MAX_MEMBERS = 100;

    /**
     * The adapter is built over this same list, so it is cleared and refilled rather than
     * replaced.
     */
    private final List<ChatRoomMember> members = new ArrayList<>();
    private OnLinePeopleAdapter adapter;
    private QMUIEmptyView mEmptyView;
    private RefreshLayout mRefreshLayout;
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
        RecyclerView listView = findView(R.id.list_vips);
        mEmptyView = getView().findViewById(com.solbevex.nuanting.R.id.emptyView);
        adapter = new OnLinePeopleAdapter(getActivity(), members);
        adapter.setOnItemClickListener(account -> {
            if (listener != null) {
                listener.onClickFragmentItem(account, false, false);
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        listView.setAdapter(adapter);
        mRefreshLayout = getView().findViewById(R.id.refreshLayout);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> fetchMembers());
        // Shows the loading state until the first answer arrives.
        mEmptyView.show(true);
        fetchMembers();
    }

    /** Reads the room's members again, after one of them changed (kicked out, given a role). */
    public void reFresh(ChatRoomMember member) {
        // adapter is null before onActivityCreated, so an early call does nothing instead of
        // fetching with no view to fill.
        if (adapter != null) {
            fetchMembers();
        }
    }

    private void fetchMembers() {
        // Offset 0 and limit MAX_MEMBERS, so a room with 130 guests shows 100 of them.
        ChatRoomMemberCache.getInstance().fetchRoomMembers(roomId, MemberQueryType.GUEST, 0, MAX_MEMBERS,
                (success, result, code) -> {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                    }
                    // The answer may arrive after the view or activity is gone; it is then
                    // dropped, though the refresh indicator was already stopped above.
                    if (mEmptyView == null || getActivity() == null) {
                        return;
                    }
                    members.clear();
                    if (success && result != null) {
                        members.addAll(result);
                    }
                    adapter.notifyDataSetChanged();
                    if (members.isEmpty()) {
                        // An empty list after a success means nobody is listed; after a failure it
                        // shows the network error text instead.
                        mEmptyView.show(DemoCache.getContext().getString(success
                                ? R.string.msg_code_empty_data : R.string.msg_code_network_error), null);
                    } else {
                        mEmptyView.hide();
                    }
                });
    }
}
