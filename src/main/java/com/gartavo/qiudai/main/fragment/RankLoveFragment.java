/*
 * Shows a pull-to-refresh vertical list of love ranking entries fetched for the stored user.
 * onViewCreated calls initView first, which wires the refresh listener, shows the empty view in
 * its loading state, turns load-more off and attaches an adapter over an empty list. Then initData
 * reads the user and makes the first request; each pull calls the same getLoveRank. The response
 * callback fills the list or shows the empty view with a network-error or no-data message, and
 * onAfter ends the refresh animation.
 */
package com.gartavo.qiudai.main.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.adapter.RankLoveAdapter;
import com.gartavo.qiudai.main.model.LoveRankBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.decoration.SpacesItemDecoration;
import com.solbevex.nuanting.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RankLoveFragment extends TFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    @BindView(com.gartavo.qiudai.R.id.lv_love_list)
    RecyclerView mLoveList;
    @BindView(R.id.emptyView)
    QMUIEmptyView mEmptyView;
    @BindView(com.gartavo.qiudai.R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    /**
     * Created once in initView and refilled through setData on each successful response, so
     * initView must run before any request returns.
     */
    private RankLoveAdapter mAdapter;
    private UserBean mUserBean;

    public RankLoveFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RankLoveFragment.
     */
    public static RankLoveFragment newInstance(String param1, String param2) {
        RankLoveFragment fragment = new RankLoveFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(com.gartavo.qiudai.R.layout.fragment_rank_love, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: initView creates mAdapter and the empty view state that the callback
        // of the request started in initData relies on.
        initView();
        initData();
    }

    private void initView() {

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getLoveRank();
            }
        });
        // Passing true shows the empty view in its loading state until the first response arrives.
        mEmptyView.show(true);
        mRefreshLayout.setEnableLoadMore(false);
        mLoveList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new RankLoveAdapter(getContext(), new ArrayList<LoveRankBean>());
        // Adds a SpacesItemDecoration with 15dp, converted to pixels by Tools.dip2px, as one of
        // its sizes.
        mLoveList.addItemDecoration(new SpacesItemDecoration(0, Tools.dip2px(getContext(), 15f), getResources().getColor(com.gartavo.qiudai.R.color.color_feffff)));
        mLoveList.setAdapter(mAdapter);
    }

    private void initData() {
        mUserBean = Preferences.getUser();
        getLoveRank();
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

    /**
     * 获取排行列表
     */
    private void getLoveRank() {

        // With no stored user nothing is requested, so the empty view keeps its loading state.
        if (mUserBean == null) {
            return;
        }
        RequestClient.getLoveRankMesage(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // The message is read through DemoCache.getContext() rather than through the
                // fragment.
                mEmptyView.show(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error), null);
            }

            @Override
            public void onResponse(String response, int id) {

                STResponse mStResponse = STResponse.init(response);
                if (mStResponse.isSuccess()) {
                    List<LoveRankBean> list = mStResponse.getList(LoveRankBean.class);
                    // A null or empty list shows the no-data message without calling setData, so
                    // rows from an earlier refresh stay in the adapter.
                    if (null != list && list.size() > 0) {
                        mEmptyView.hide();
                        mAdapter.setData(list);
                    } else {
                        mEmptyView.show(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_empty_data), null);
                    }

                } else {
                    // A failed response shows the no-data message and also the server's own
                    // message as a toast.
                    mEmptyView.show(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_empty_data), null);
                    showToast(mStResponse.getMessage());
                }

            }

            @Override
            public void onAfter(int id) {
                // onAfter runs after both success and error, so every request started by a pull
                // ends the refresh animation, with a 1000 ms delay.
                mRefreshLayout.finishRefresh(1000);
            }
        });
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
