/*
 * Shows a paged list of wallet detail records with pull-to-refresh and load-more, backed by a
 * SmartRefreshLayout, a ListView and an EmptyView. Here getData and initAdapter do nothing, so the
 * list only fills when they are overridden to build mAdapter and call getDataFormWeb with a wallet
 * type and status. The fields page, isLoadMoring and isRefreshing are shared by the gesture
 * handlers, the network callback and data2Ui. They decide which page is requested, whether rows
 * replace or extend the list, and which spinner is stopped. The user is read in onActivityCreated
 * before the first request, and getDataFormWeb returns early without it.
 */
package com.gartavo.qiudai.wallet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.wallet.adapter.WalletDetailAdapter;
import com.gartavo.qiudai.wallet.mode.WalletGoldDiamond;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.mode.WalletStatus;
import com.netease.nim.uikit.mode.WalletType;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.EmptyView;
import com.solbevex.nuanting.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WalletDetailFragment extends Fragment {

    @BindView(com.gartavo.qiudai.R.id.lv_wallet_list)
    ListView mListView;
    @BindView(com.gartavo.qiudai.R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    WalletDetailAdapter mAdapter;
    /**
     * Last page that was loaded successfully, starting at 1. A load-more only advances it after
     * the server returns records.
     */
    int page = 1;
    int pageSize = 10;
    UserBean mUserBean = null;
    /**
     * Set by the gesture handlers before getData runs. They are read by getDataFormWeb and
     * data2Ui, and cleared when the request ends.
     */
    protected boolean isLoadMoring = false;
    protected boolean isRefreshing = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull  LayoutInflater inflater, @Nullable ViewGroup container, @Nullable  Bundle savedInstanceState) {
        View view = inflater.inflate(com.gartavo.qiudai.R.layout.fragment_diamond_detail,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The page is reset so a re-created view starts again from the first page.
        page = 1;
        mUserBean = Preferences.getUser();
        initAdapter();
        mListView.setAdapter(mAdapter);
        mEmptyView.show(true);
        getData();
    }

    @Override
    public void onDestroy() {
        // data2Ui checks for null, so a response that arrives after destruction does not reach the
        // adapter.
        mAdapter = null;
        super.onDestroy();
    }

    public void getData(){

    }

    public void getDataFormWeb(WalletType walletType,WalletStatus walletStatus) {


        // Without a stored user, no request is sent.
        if (mUserBean == null) {
            return;
        }
        // For example, with page 1 a load-more requests page 2. If that page fails or comes back
        // empty, page stays 1 and the next load-more asks for page 2 again.
        final int requestPage = isLoadMoring ? page + 1 : page;

        RequestClient.getMyWallet(mUserBean.getUid(), mUserBean.getAccessToken(), walletType, walletStatus, requestPage, pageSize, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showError();
                // On error the refresh spinner is stopped only while refreshing, but the load-more
                // spinner is always stopped. Both flags are cleared so the next gesture starts
                // clean.
                if (isRefreshing) {
                    smartRefreshLayout.finishRefresh();
                }
                isLoadMoring = false;
                isRefreshing = false;
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    WalletItem walletItem = stResponse.getObject(WalletItem.class);
                    walletItem.setWalletType(WalletType.DIAMOND);
                    List<WalletGoldDiamond> walletGoldDiamonds = walletItem.getWithdrawDetailList();
                    if (walletGoldDiamonds != null && walletGoldDiamonds.size() > 0) {
                        if (isLoadMoring) {
                            page = requestPage;
                        }
                        data2Ui(walletGoldDiamonds);
                    } else {
                        // An empty page during load-more keeps the rows already shown. An empty
                        // first load or refresh shows the empty-data message instead.
                        if (isLoadMoring) {
                            mEmptyView.hide();
                        } else {
                            showError(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_empty_data));
                        }
                    }
                } else {
                    showError(stResponse.getMessage());
                }
                // The spinners are stopped after a 1000 ms delay. The flags are cleared only
                // afterwards because data2Ui, called above, reads them to choose between replacing
                // and appending.
                if (isRefreshing) {
                    smartRefreshLayout.finishRefresh(1000);
                } else if (isLoadMoring) {
                    smartRefreshLayout.finishLoadMore(1000);
                }
                isLoadMoring = false;
                isRefreshing = false;
            }
        });
    }

    protected void initAdapter(){

    }

    protected void loadMoreData() {
        isLoadMoring = true;
        getData();
    }

    protected void refreshData() {
        isRefreshing = true;
        // Resetting to 1 before getData makes the request ask for page 1 and makes data2Ui replace
        // the rows.
        page = 1;
        getData();
    }

    /**
     * Builds two fixed sample records and pushes them through the same display path as server
     * data.
     */
    protected void getTestData(){
        List<WalletGoldDiamond> walletGoldDiamonds = new ArrayList<>();
        WalletGoldDiamond item = new WalletGoldDiamond();
        item.setStatus(1);
        item.setRemark(getString(com.gartavo.qiudai.R.string.msg_code_exchange_diamond_text));
        item.setCreateTime("1545199203000");
        item.setGoldAmount("10000");
        walletGoldDiamonds.add(item);

        WalletGoldDiamond item1 = new WalletGoldDiamond();
        item1.setStatus(2);
        item1.setRemark(getString(com.gartavo.qiudai.R.string.msg_code_send_gift_text));
        item1.setCreateTime("1545199203000");
        item1.setGoldAmount("10000009");
        walletGoldDiamonds.add(item1);
        data2Ui(walletGoldDiamonds);
    }

    /**
     * A refresh replaces the adapter contents. Load-more and the initial load both append. The
     * empty view is hidden even when the adapter is null.
     */
    protected void data2Ui(List<WalletGoldDiamond> data) {
        if (mAdapter != null) {
            if (isRefreshing) {
                mAdapter.refreshData(data);
            } else if (isLoadMoring) {
                mAdapter.addData(data);
            } else {
                mAdapter.addData(data);
            }
            mAdapter.notifyDataSetChanged();
        }
        mEmptyView.hide();
    }

    /**
     * Shows the generic network-error text, with null passed as the second argument.
     */
    public void showError(){
        mEmptyView.show(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error),null);
    }

    public void showError(String msg){
        mEmptyView.show(msg,null);
    }
}
