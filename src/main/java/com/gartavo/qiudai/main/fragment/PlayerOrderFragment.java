/*
 * Shows the user's player orders in a pull-to-refresh list that loads pages of 10 from
 * RequestClient.playerOrderList. init sets up the views and makes the first request.
 * Pull-to-refresh resets to page 1 and load-more moves to the next page; the shared mPage decides
 * what each response means and how the empty view reacts. getPlayerOrder is also called directly
 * by OrderFragment, and again whenever an OrderListRefreshEvent arrives on EventBus.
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
import com.gartavo.qiudai.main.adapter.PlayerOrderAdapter;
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

public class PlayerOrderFragment extends TFragment {


    private RecyclerView mOrderListView;
    private PlayerOrderAdapter mOrderAdapter;

    /**
     * mPage is 1-based and shared by every request and callback; mSize is the number of orders
     * asked for per page.
     */
    private int mPage = 1, mSize = 10;

    private UserBean mUserBean;
    private RefreshLayout mRefreshLayout;

    EmptyView mEmptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.layout_order_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // It registers here but unregisters in onDestroy. If the view is recreated, the object is
        // already registered and is not registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
    }

    private void init() {
        // The user has to be loaded before the first getPlayerOrder, which returns without a
        // request while mUserBean is null.
        mUserBean = Preferences.getUser();
        mEmptyView = (EmptyView) getView().findViewById(com.solbevex.nuanting.R.id.emptyView);

        mOrderListView = getView().findViewById(R.id.lv_order_list);
        mOrderListView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds 10dp of spacing between rows, drawn in the color_tf5f5f5 color.
        mOrderListView.addItemDecoration(new SpacesItemDecoration(0, Tools.dip2px(getContext(), 10), getResources().getColor(R.color.color_tf5f5f5)));

        mOrderAdapter = new PlayerOrderAdapter(getContext(), new ArrayList<OrderBean>(), Preferences.getUser());
        mOrderListView.setAdapter(mOrderAdapter);
        mEmptyView.show(true);
        mRefreshLayout = getView().findViewById(R.id.refreshLayout);
        getPlayerOrder();
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // mPage is increased before the request and is rolled back on a network error, so
                // a failed load-more asks for that page again next time.
                mPage++;
                getPlayerOrder();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getPlayerOrder();
            }
        });
    }


    /**
     * Asks for page mPage, which makes the page number at call time part of the request; the
     * callbacks read mPage again when they run.
     */
    public void getPlayerOrder() {
        if (mUserBean == null) {
            return;
        }
        RequestClient.playerOrderList(mUserBean.getUid(), mUserBean.getAccessToken(), mPage, mSize, 0,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // The network error message is shown only for a first-page request, and
                        // only while the fragment is attached, because getString on a detached
                        // fragment would fail.
                        if (mPage == 1 && isAdded()) {
                            if (mEmptyView != null) {
                                mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
                            }
                        }
                        // Rolls back the optimistic increment from onLoadMore; for example a
                        // failed request for page 3 leaves mPage at 2.
                        if (mPage > 1) {
                            mPage--;
                        }
                        finisRefesh();
                    }

                    @Override
                    public void onResponse(String data, int id) {
                        STResponse stResponse = STResponse.init(data);
                        // Ends the refresh or load-more animation before parsing, so it stops even
                        // when the server returns an error code.
                        finisRefesh();
                        if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            List<OrderBean> orderBeans = stResponse.getList(OrderBean.class);
                            int size = mOrderAdapter.getItemCount();
                            MLog.e("size:" + size);
                            // A null list, or an empty first page, shows the "no order" message
                            // and leaves the adapter unchanged.
                            if (orderBeans == null || (orderBeans.size() == 0 && mPage == 1)) {
                                if (isAdded()) {
                                    if (mEmptyView != null) {
                                        mEmptyView.show(getString(R.string.msg_code_no_order), null);
                                    }
                                }
                            } else if (mPage > 1 && size == 0) {
                                if (isAdded()) {
                                    if (mEmptyView != null) {
                                        mEmptyView.show(getString(R.string.msg_code_no_take_order), null);
                                    }
                                }

                            } else {
                                if (isAdded()) {
                                    if (mEmptyView != null) {
                                        mEmptyView.hide();
                                    }
                                }
                                // The page number is passed with the data so the adapter knows
                                // which page these rows belong to.
                                mOrderAdapter.setData(orderBeans, mPage);
                            }
                        } else {
                            int code = stResponse.getCode();

                        }
                    }
                });
    }

    /**
     * Calls both finish methods with a 1000 ms delay because either a refresh or a load-more may
     * be running; both callbacks call this so the animation stops on success and on error.
     */
    private void finisRefesh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(1000);
            mRefreshLayout.finishLoadMore(1000);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the one registration made in onViewCreated, which lasts across view recreation
        // until the fragment itself is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and reloads from page 1, so the adapter is given first-page data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(OrderListRefreshEvent event) {
        mPage = 1;
        getPlayerOrder();
    }
}
