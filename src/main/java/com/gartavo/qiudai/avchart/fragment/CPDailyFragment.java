/*
 * Shows a paged ranking list for one room, fetched from the server ten entries at a time.
 * findViews runs from onActivityCreated. It builds the adapter over mVips, puts the empty view in
 * its loading state and sends the first request. Pull to refresh resets mPage to 1, and load more
 * increments it, before each calls getDaliyCPRank again. Both response callbacks end the refresh
 * and load more animations, then either show an empty or error message or hand the page to the
 * adapter. Taps on rank items go to the listener set through setOnClickFragmentItem.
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
import com.gartavo.qiudai.avchart.adapter.CPDailyRankAdapter;
import com.gartavo.qiudai.avchart.model.CPDailyInfoBean;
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

public class CPDailyFragment extends TFragment implements View.OnClickListener{

    private RecyclerView mListView;
    private List<CPDailyInfoBean> mVips = new ArrayList<>();
    private CPDailyRankAdapter adapter;

    /**
     * One-based page number sent with each request. onRefresh resets it to 1, onLoadMore adds one,
     * and onError takes the increment back for pages after the first.
     */
    private int mPage = 1;
    private int mSize = 10;
    private RefreshLayout mRefreshLayout;
    private UserBean mUserBean;
    private QMUIEmptyView mEmptyView;
    private String roomId;

    private IOnClickFragmentItem listener;

    public void setOnClickFragmentItem(IOnClickFragmentItem listener){
        this.listener = listener;
    }

    private OnFragmentInteractionListener mListener;

    public CPDailyFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_vip_in_room, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findViews();
    }

    /**
     * Must be called before onActivityCreated runs, because findViews passes roomId to the adapter
     * and the first request reads it right away.
     */
    public void setData(String roomId){
        this.roomId = roomId;
    }

    private void findViews() {
        mUserBean = Preferences.getUser();
        mListView = findView(R.id.list_vips);
        mEmptyView = getView().findViewById(com.solbevex.nuanting.R.id.emptyView);
        // The adapter gets mVips and roomId at construction; later pages reach it only through
        // adapter.setData in the response callback.
        adapter = new CPDailyRankAdapter(getActivity(),mVips, roomId);
        adapter.setOnItemClickListener(new IOnClickAdapterItem() {
            @Override
            public void onClickAdapterItem(String userId) {

                if(listener != null){
                    // Only the user id is forwarded; both flags are passed as false here.
                    listener.onClickFragmentItem(userId, false, false);
                }
            }
        });
        mListView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mListView.setAdapter(adapter);
        // Puts the empty view in its loading state until the first response hides it or replaces
        // it with a message.
        mEmptyView.show(true);
        mRefreshLayout = getView().findViewById(R.id.refreshLayout);
        getDaliyCPRank();
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                getDaliyCPRank();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                 mPage = 1;
                 getDaliyCPRank();
            }
        });
    }

    /**
     * Ends whichever animation is running, refresh or load more, after a 1000 ms delay.
     */
    private void finishRefesh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(1000);
            mRefreshLayout.finishLoadMore(1000);
        }

    }

    private void getDaliyCPRank() {

        // Without a stored user no request is made, so the empty view keeps its loading state.
        if (mUserBean == null) return;

        RequestClient.getDaliyCPRank(mUserBean.getUid(), mUserBean.getAccessToken(), roomId, mPage, mSize, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The error text replaces the list only on the first page. A failed load more
                // leaves the items already shown in place, and mPage is set back.
                if (mPage == 1) {
                    if (mEmptyView != null) {
                        mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
                    }

                } else {
                    mPage--;
                }
                finishRefesh();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                finishRefesh();
                if (stResponse.isSuccess()) {
                    List<CPDailyInfoBean> result = stResponse.getList(CPDailyInfoBean.class);
                    // Item count before this page is applied, used below to detect a later page
                    // arriving while the list is still empty.
                    int count = adapter.getItemCount();
                    // A null list, or an empty first page, shows the no-data message instead of
                    // the list.
                    if (result == null || (result.size() == 0 && mPage == 1) && mEmptyView != null) {
                        mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_chat_rank_blind_a), null);
                    } else {
                        // For example, a load more with mPage 2 that arrives while the adapter
                        // holds no items shows the same no-data message rather than adding the
                        // page.
                        if (mPage > 1 && count == 0 && mEmptyView != null) {
                            mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_chat_rank_blind_a), null);
                        } else {
                            if (mEmptyView != null) {
                                mEmptyView.hide();
                            }
                            // Passing mPage lets the adapter tell a first page from a later one;
                            // an empty later page also reaches this call.
                            adapter.setData(result, mPage);
                        }
                    }
                } else {
                    stResponse.getCode();
                    // A failed server response shows the network error text only on the first
                    // page; later pages keep the items already shown.
                    if (mPage == 1 && mEmptyView != null) {
                        mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
                    }
                }

            }
        });

    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Callback for interactions raised by this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
