/*
 * Wallet detail list of gifts that loads gift records from the server page by page into a
 * GiftDetailAdapter. getGiftList reads the inherited refresh and load-more flags to pick the page
 * and updates the list through gift2UI. On each response or error it closes the refresh or
 * load-more animation and clears both flags. Subclasses choose sent or received gifts by passing a
 * GiftType from getData.
 */
package com.gartavo.qiudai.wallet.fragment;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.wallet.adapter.GiftDetailAdapter;
import com.gartavo.qiudai.wallet.mode.WalletGift;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.mode.GiftType;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class GiftDetailFragment extends WalletDetailFragment {



    @Override
    protected void initAdapter() {
        mAdapter = new GiftDetailAdapter(getActivity());
    }

    private void gift2UI(List<WalletGift> dataList){
        if (mAdapter != null){
            // A refresh replaces the adapter's list. Load-more, and any call with neither flag
            // set, appends to it.
            if(isRefreshing){
                ((GiftDetailAdapter)mAdapter).refreshGiftList(dataList);
            }else if(isLoadMoring){
                ((GiftDetailAdapter)mAdapter).addGiftList(dataList);
            }else {
                ((GiftDetailAdapter)mAdapter).addGiftList(dataList);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Makes no request when no user is set.
     */
    protected void getGiftList(GiftType type){
        if (mUserBean == null){
            return;
        }
        final int requestPage;
        if (isLoadMoring){
            // Load-more asks for the next page, but page only moves forward once that page returns
            // data. A failed or empty load-more therefore asks for the same page again next time.
            requestPage = page + 1;
        }else {
            requestPage = page;
        }
        RequestClient.getUserGift(mUserBean.getUid(),mUserBean.getAccessToken(),type,requestPage,pageSize,new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showError();
                if(isRefreshing){
                    // Closes the refresh header after a 200 ms delay.
                    smartRefreshLayout.finishRefresh(200);
                }else if (isLoadMoring){
                    smartRefreshLayout.finishLoadMore(200);
                }
                isLoadMoring = false;
                isRefreshing = false;
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse st = STResponse.init(response);
                if (st.isSuccess()){
                    WalletItem walletItem = st.getObject(WalletItem.class);
                    // An empty page during load-more means there is no more data, so the footer is
                    // marked that way. On a refresh or first load, the empty view shows a sent or
                    // received message chosen by type.
                    if (walletItem.getUserGiftVoList() == null || walletItem.getUserGiftVoList().size() <= 0){
                        if (isLoadMoring){
                            mEmptyView.hide();
                            smartRefreshLayout.setNoMoreData(true);
                        }else {
                            if (type == GiftType.GIVE) {
                                mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_nosend_anygift), null);
                            }else if (type == GiftType.RECIEVE){
                                mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_noreceive_anygift), null);
                            }
                        }
                    }else{
                        if (isLoadMoring){
                            page = requestPage;
                        }
                        gift2UI(walletItem.getUserGiftVoList());
                        mEmptyView.hide();
                    }
                }else {
                    showError(st.getMessage());
                }

                // Runs after both success and a server-reported failure, so the layout is closed
                // and the flags are reset for the next request.
                if(isRefreshing){
                    smartRefreshLayout.finishRefresh(200);
                }else if (isLoadMoring){
                    smartRefreshLayout.finishLoadMore(200);
                }
                isLoadMoring = false;
                isRefreshing = false;
            }
        });
    }
}
