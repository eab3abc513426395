/*
 * Shows one room's top list from getTop, of the kind chosen by the type given in setData, as a
 * single first page with no refresh or paging. onActivityCreated builds the adapter with no rows
 * and with the same type and room, then makes the one request. The answer either fills the adapter
 * or switches the empty view to an empty or error message. Taps pass the row's uid and its charm
 * and wealth hide flags straight on to the listener.
 */
package com.gartavo.qiudai.avchart.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.adapter.WealthTopAdapter;
import com.gartavo.qiudai.avchart.model.UserTopBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * A room's wealth (type 1: who gave most) or charm (type 2: who got most) rank (getTop); a tap on
 * a user goes to the listener. setData must be called before the view is built.
 */
public class WealthFragment extends TFragment {
    /**
     * The getTop rank type, passed both to the request and to the adapter; it stays 0 if setData
     * is never called.
     */
    private int type;
    private String roomId;
    private IOnClickFragmentItem listener;
    private WealthTopAdapter adapter;
    private QMUIEmptyView mEmptyView;

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    public void setData(int type, String roomId) {
        this.type = type;
        this.roomId = roomId;
    }

    public void setOnClickFragmentItem(IOnClickFragmentItem listener) {
        this.listener = listener;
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
        // The list argument is null here; rows come only from the later adapter.setData call.
        adapter = new WealthTopAdapter(getActivity(), null, type, roomId);
        adapter.setOnItemClickListener((uid, charmHide, wealthHide) -> {
            if (listener != null) {
                listener.onClickFragmentItem(uid, charmHide, wealthHide);
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        listView.setAdapter(adapter);
        // Loading state until getTop answers; with no saved user getTop returns before asking, and
        // the empty view stays in this state.
        mEmptyView.show(true);
        getTop();
    }

    private void getTop() {
        // Read on each call instead of kept, so it follows the current saved login.
        UserBean user = Preferences.getUser();
        if (user == null) {
            return;
        }
        // Always page 1, because this rank is shown as one page.
        RequestClient.getTop(user.getUid(), user.getAccessToken(), roomId, type, 1, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mEmptyView != null) {
                    mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                if (mEmptyView == null) {
                    return;
                }
                if (!res.isSuccess()) {
                    mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
                    return;
                }
                List<UserTopBean> result = res.getList(UserTopBean.class);
                // A success with no rows shows the empty-data text instead of a blank list.
                if (result == null || result.isEmpty()) {
                    mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_empty_data), null);
                } else {
                    mEmptyView.hide();
                    adapter.setData(result, false);
                }
            }
        });
    }
}
