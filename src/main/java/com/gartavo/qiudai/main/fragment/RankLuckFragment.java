/*
 * Shows a luck ranking list in a pull-to-refresh RecyclerView, with a QMUI empty view covering the
 * loading, empty and error states. After the view is inflated and bound, initView wires the
 * refresh listener and an adapter that starts empty. initData then reads the stored user and sends
 * the first request. getLuckRank is the one fetch path, used on first display and on each pull,
 * and its callback either feeds the adapter or switches the empty view to a message.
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

import com.gartavo.qiudai.main.adapter.RankLuckAdapter;
import com.gartavo.qiudai.main.model.LuckRankBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.solbevex.nuanting.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link RankLuckFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RankLuckFragment extends TFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    private UserBean mUserBean;

    @BindView(com.gartavo.qiudai.R.id.lv_luck_list)
    RecyclerView mLuckList;
    @BindView(R.id.emptyView)
    QMUIEmptyView mEmptyView;
    @BindView(com.gartavo.qiudai.R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    private RankLuckAdapter mAdapter;

    private OnFragmentInteractionListener mListener;

    public RankLuckFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the argument Bundle so they survive the system recreating the
     * fragment through the empty constructor; onCreate reads them back.
     */
    public static RankLuckFragment newInstance(String param1, String param2) {
        RankLuckFragment fragment = new RankLuckFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built with the plain constructor instead of
        // newInstance, leaving both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(com.gartavo.qiudai.R.layout.fragment_rank_luck, container, false);
        // Binding here fills mLuckList, mEmptyView and mRefreshLayout; initView and getLuckRank
        // dereference them, so they must run after this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initData, because the request callback calls mAdapter.setData
        // and mAdapter is created in initView.
        initView();
        initData();
    }

    private void initView() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getLuckRank();
            }
        });
        // Starts the empty view in its loading state, so progress shows until the first response
        // replaces it with a message or hides it.
        mEmptyView.show(true);

        // Only pull-down refresh is used, because the whole list comes back in one response with
        // no paging.
        mRefreshLayout.setEnableLoadMore(false);
        mLuckList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; rows appear only after a successful response calls setData.
        mAdapter = new RankLuckAdapter(getContext(), new ArrayList<LuckRankBean>());
        mLuckList.setAdapter(mAdapter);
    }

    private void initData() {
        // The user is read once per view creation and later refreshes reuse it, so a sign-in after
        // the view exists is picked up only when the view is rebuilt.
        mUserBean = Preferences.getUser();
        getLuckRank();
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    private void getLuckRank() {
        // Runs on first view creation and on every pull-to-refresh. Without a stored user the
        // empty state is shown and no request is made.
        if (mUserBean == null) {
            mEmptyView.show(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_empty_data), null);
            // The refresh must end here, since no request callback will run to end it in onAfter.
            mRefreshLayout.finishRefresh();
            return;
        }
        RequestClient.getLuckRankMessage(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // On network failure the adapter keeps whatever data it held, but the empty view
                // covers it with the error message.
                mEmptyView.show(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error), null);
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse st = STResponse.init(response);
                if (st.isSuccess()) {
                    List<LuckRankBean> dataList = st.getList(LuckRankBean.class);
                    // A successful response with a null or zero-length list shows the empty state
                    // and leaves the adapter's earlier data in place.
                    if(dataList == null || dataList.size() <= 0){
                        mEmptyView.show(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_empty_data), null);
                    }else{
                        mAdapter.setData(dataList);
                        mEmptyView.hide();
                    }
                } else {
                    mEmptyView.show(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_empty_data), null);
                    // On a server-side failure the empty message is shown and the server's own
                    // message is toasted.
                    showToast(st.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                // onAfter runs after both onError and onResponse, so the refresh indicator always
                // ends, with a 1000 ms delay.
                mRefreshLayout.finishRefresh(1000);
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener reference on detach keeps onButtonPressed from calling into a host
        // that is gone.
        mListener = null;
    }

    /**
     * Callback for interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
