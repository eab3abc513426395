/*
 * Shows the gifts from a GodGiftPoolBean in a four-column grid and leaves all loading to a host
 * through GiftRefreshListener. newInstance stores the bean as a Serializable argument, onCreate
 * reads it back, onCreateView binds the views with ButterKnife, and init fills the adapter from
 * the bean's detail list. Refresh and load-more gestures only call the listener. The host then
 * pushes results through setData and ends the indicators with finishRefesh. giftList is the list
 * the adapter is built with, and setData changes that list.
 */
package com.gartavo.qiudai.main.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.wallet.adapter.GodGiftPoolGridV2Adapter;
import com.gartavo.qiudai.wallet.adapter.SpaceItemDecoration;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.mode.GodGiftDetailBean;
import com.netease.nim.uikit.mode.GodGiftPoolBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class GodReceiveGiftsFragment extends TFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.grid_view)
    RecyclerView mRecyclerView;
    private GodGiftPoolBean mGodDetailBean;
    /**
     * Set by the host; while it is null, the gestures load nothing.
     */
    private GiftRefreshListener mRefreshListener;
    public void setGiftRefreshListener(GiftRefreshListener listener){
        this.mRefreshListener=listener;
    }

    private GodGiftPoolGridV2Adapter giftAdapter;
    /**
     * This is the key that newInstance writes the bean under and onCreate reads it from.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Starts empty and is replaced by the bean's list in init when a bean was passed.
     */
    List<GodGiftDetailBean> giftList = new ArrayList<>();

    private OnFragmentInteractionListener mListener;

    public GodReceiveGiftsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment GodReceiveGiftsFragment.
     */
    public static GodReceiveGiftsFragment newInstance(GodGiftPoolBean bean) {
        GodReceiveGiftsFragment fragment = new GodReceiveGiftsFragment();
        Bundle args = new Bundle();
        // The bean is stored as an argument, so it is restored when the system recreates the
        // fragment.
        args.putSerializable(ARG_PARAM1, bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mGodDetailBean stays null, and init keeps the empty giftList.
        if (getArguments() != null) {
           mGodDetailBean= (GodGiftPoolBean) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_god_receive_gifts, container, false);
        // This fills the @BindView fields through GodReceiveGiftsFragment_ViewBinding before
        // onViewCreated and init use them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (mRefreshListener!=null){
                    mRefreshListener.loadmore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mRefreshListener!=null){
                    mRefreshListener.refresh();
                }
            }
        });
        if (mGodDetailBean!=null){
            // giftList becomes the bean's own list, so later clear and addAll calls in setData act
            // on that list.
            giftList=mGodDetailBean.getUserGiftPoolDetailVoList();
        }
        giftAdapter = new GodGiftPoolGridV2Adapter(giftList);

        // The layout manager is picked from the first data. A list that starts empty is linear
        // until setData adds items, which switches it to the grid.
        if (giftList.size()==0){
            LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(layoutManager);
        }else {
            // Four columns, with 5dp spacing between cells.
            GridLayoutManager layoutManager=new GridLayoutManager(getContext(), 4);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(5)));
        }
        mRecyclerView.setAdapter(giftAdapter);
    }

    public void setData(int page, List<GodGiftDetailBean> list) {
        // A null or empty list changes nothing, so an empty load-more page leaves the grid as it
        // is.
        if (list != null && list.size() != 0) {
            // Page 1 replaces the contents and later pages append. For example, 8 items plus a
            // page 2 of 4 gives 12.
            if (page == 1) {
                giftList.clear();
                giftList.addAll(list);
            } else {
                giftList.addAll(list);
            }
            // The switch from linear to grid happens once. The check also keeps a second spacing
            // decoration from being added when the grid is already in place.
            if (!(mRecyclerView.getLayoutManager() instanceof GridLayoutManager)) {
                mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(5)));
            }
            // The adapter gets the same giftList instance again after the update.
            giftAdapter.setData(giftList);
        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The interaction listener is dropped on detach, so onButtonPressed does nothing
        // afterwards.
        mListener = null;
    }

    /**
     * Public so the host can stop both indicators, after a 1000 ms delay, once its request
     * finishes.
     */
    public void finishRefesh(){
        if (refreshLayout!=null){
            refreshLayout.finishRefresh(1000);
            refreshLayout.finishLoadMore(1000);
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Implemented by the host to load data for the two gestures; the results come back through
     * setData.
     */
    public interface GiftRefreshListener{
        void refresh();
        void loadmore();
    }
}
