/*
 * Shows the stored user's orders in a paged list with pull-to-refresh, loading each page through
 * RequestClient.getDashenOrder and passing it to OrderAdapter. onViewCreated registers for
 * EventBus and calls init, which builds the views, asks for page 1 and wires refresh (back to page
 * 1) and load-more (next page). mPage is shared by the gesture listeners, the request callbacks
 * and onRefreshEvent, which reloads page 1 when an OrderListRefreshEvent is posted. Every response
 * or error stops both indicators through finishRefesh.
 */
package com.gartavo.qiudai.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.adapter.OrderAdapter;
import com.gartavo.qiudai.main.model.OrderBean;
import com.gartavo.qiudai.module.event.OrderListRefreshEvent;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.MLog;
import com.netease.nim.uikit.view.EmptyView;
import com.netease.nim.uikit.view.decoration.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GodOrderFragment extends TFragment {
    private RecyclerView mOrderListView;
    private OrderAdapter mGodOrderAdapter;
    /**
     * mPage is the 1-based page number sent with each request, and mSize is the page length.
     */
    private int mPage=1;
    private int mSize=10;
    private RefreshLayout mRefreshLayout;
    private UserBean mUserBean;

    EmptyView mGodEmptyView;
    public GodOrderFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.layout_order_list, container, false);
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        // Registration happens on the first view creation and unregistration only in onDestroy, so the
        // event handler runs for as long as the fragment object lives.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
    }

    private void init(){
        mUserBean = Preferences.getUser();
        mGodEmptyView=(EmptyView)getView().findViewById(com.solbevex.nuanting.R.id.emptyView);
        mOrderListView= (RecyclerView) getView().findViewById(R.id.lv_order_list);
        mOrderListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mOrderListView.addItemDecoration(new SpacesItemDecoration(0, Tools.dip2px(getContext(), 10), getResources().getColor(R.color.color_tf5f5f5)));
        mGodOrderAdapter=new OrderAdapter(getContext(),new ArrayList<>(), Preferences.getUser());
        mOrderListView.setAdapter(mGodOrderAdapter);
        // The empty view is shown before the first response arrives; onResponse hides it once a
        // page with items comes back.
        mGodEmptyView.show(true);
        mRefreshLayout= (RefreshLayout) getView().findViewById(R.id.refreshLayout);
        // The first load runs with mPage 1 before the gesture listener is attached.
        getDashenOrder();
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // mPage is raised before the request and is rolled back on a network error, so a
                // failed load-more asks for that page again on the next attempt.
                mPage++;
                getDashenOrder();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage=1;
                getDashenOrder();
            }
        });

    }

    public void getDashenOrder(){
        // With no stored user no request is sent and neither callback runs.
        if (mUserBean==null){
            return;
        }
        // The stored user's uid and access token go with every request, and mPage and mSize pick
        // the slice.
        RequestClient.getDashenOrder(mUserBean.getUid(), mUserBean.getAccessToken(), mPage,mSize,new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // The network error message replaces the view only on page 1; on later pages the
                // items already loaded stay visible.
                if (mPage==1&&mGodEmptyView!=null){
                    mGodEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
                }
                if (mPage>1){
                    mPage--;
                }
                finishRefesh();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                // Both indicators are stopped before the result code is checked, so they end
                // whatever the server answered.
                finishRefesh();
                if (stResponse.getCode()==STResponse.RESPONSE_CODE_SUCCESS){
                   List<OrderBean> list = stResponse.getList(OrderBean.class);
                   // size is the adapter's item count before this page is added.
                   int size=mGodOrderAdapter.getItemCount();
                    MLog.e("size:"+size);
                   // The empty message appears for a null list or an empty first page. An empty
                   // page 3 with 20 items already shown goes to the else branch and reaches
                   // setData, because size is 20.
                   if (list==null||(list.size()==0&&mPage==1&&mGodEmptyView!=null)){
                       mGodEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_empty_order), null);
                   }else {
                       // A later page that arrives while the adapter holds nothing shows the empty
                       // message and does not pass the list to the adapter.
                       if (mPage>1&&size==0&&mGodEmptyView!=null){
                           mGodEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_empty_order), null);
                       }else {
                           if (mGodEmptyView!=null){
                               mGodEmptyView.hide();
                           }
                           // The page number goes with the list, so the adapter can tell a first
                           // page from a later one.
                           mGodOrderAdapter.setData(list,mPage);
                       }
                   }
                }else {
                    // On any other code the list and the empty view stay as they were.
                    stResponse.getCode();
                }

            }
        });
    }

    private void finishRefesh(){
        if (mRefreshLayout!=null){
            // Both indicators are finished because one callback serves refresh and load-more; the
            // argument is a delay in milliseconds.
            mRefreshLayout.finishRefresh(1000);
            mRefreshLayout.finishLoadMore(1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This unregisters what onViewCreated registered.
        EventBus.getDefault().unregister(this);
    }
    /**
     * ThreadMode.MAIN delivers the event on the main thread. The handler resets to page 1 in the
     * same way a pull-to-refresh does.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onRefreshEvent(OrderListRefreshEvent event) {
        mPage=1;
        getDashenOrder();
    }
}
