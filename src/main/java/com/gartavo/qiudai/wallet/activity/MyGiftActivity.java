/*
 * Shows the user's received gifts in a pull-to-refresh grid and lets them trade the gifts for gold
 * coins. onCreate binds the views, then init sets up the title, the gift count from the launching
 * intent, the adapter, a loading dialog and the refresh listener, and initData starts the first
 * fetch. Exchanging takes three steps: the button fetches the convertible amount, showExchangeBtn
 * opens a dialog with it, and the dialog's button posts the exchange. On success the exchange
 * returns RESULT_OK and closes the screen. mUserBean, read once in init, supplies the uid and
 * token to every request.
 */
package com.gartavo.qiudai.wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.wallet.adapter.GiftGridAdapter;
import com.gartavo.qiudai.wallet.dialog.GiftExchangeDialog;
import com.gartavo.qiudai.wallet.mode.GiftExchangeGoldCoin;
import com.gartavo.qiudai.wallet.mode.WalletGift;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.GiftType;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.EmptyView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyGiftActivity extends WalletBaseActivity implements View.OnClickListener {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.my_receive_gift)
    TextView receiveGiftTv;
    @BindView(R.id.btn_exchange_gold_coin)
    TextView btnExchangeGoldCoin;
    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.layout_topbar)
    LinearLayout mTopBarLayout;
    @BindView(com.solbevex.nuanting.R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Filled in init, so the request methods may run only after init; each one reads the uid and
     * access token from it.
     */
    UserBean mUserBean;
    QMUITipDialog mTipDialog;


    GiftGridAdapter giftAdapter;

    /**
     * Sent with every gift-list request and passed to the adapter with the result; page stays 1
     * here, so each refresh asks for the first 20 gifts.
     */
    int page = 1;
    int pageSize = 20;

    /**
     * Kept so the exchange callbacks can close the dialog that started the request;
     * showExchangeBtn replaces it each time it runs.
     */
    GiftExchangeDialog exchangeDialog = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since the binding fails on any missing
        // required view, and init must precede initData because the fetch needs mUserBean.
        setContentView(R.layout.activity_my_gift);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        init();
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_exchange_gold_coin:
                getExchangeGoldCoin();
                break;
        }
    }


    private void init() {
        initTitle(mTopBar, mTopBarLayout, getString(R.string.msg_code_my_gift));
        Intent intent = getIntent();
        String giftNumber = intent.getStringExtra("giftNumber");
        // If the intent carries no "giftNumber" extra, the string is null and the formatted text
        // shows "null".
        receiveGiftTv.setText(String.format(getString(R.string.msg_code_receive_gift_count), giftNumber));


        mUserBean = Preferences.getUser();
        bindEvent();


        giftAdapter = new GiftGridAdapter(new ArrayList<WalletGift>());
        gridView.setAdapter(giftAdapter);

        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();


        // Only pull-down refresh is active, and each pull reloads the same first page.
        mRefreshLayout.setEnableLoadMore(false);
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMyReceiveGift();
            }
        });


    }


    private void initData() {
        // The empty view stays up until a response callback either replaces it with a message or
        // hides it.
        mEmptyView.show(true);
        getMyReceiveGift();
    }

    private void bindEvent() {
        btnExchangeGoldCoin.setOnClickListener(this);
    }

    private void stopRefesh() {
        // Called from both callbacks so the spinners stop whatever the outcome; refresh ends after
        // 1000 ms, load-more after 200 ms.
        mRefreshLayout.finishLoadMore(200);
        mRefreshLayout.finishRefresh(1000);
    }


    private void getMyReceiveGift() {
        // Results split three ways: a network error shows a message, a success with no gifts shows
        // the empty-gift text, and a success with gifts updates the grid; a server failure shows
        // the server's message.
        RequestClient.getUserGiftPool(mUserBean.getUid(), mUserBean.getAccessToken(), GiftType.RECIEVE, page, pageSize, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error),null);
                stopRefesh();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse resp = STResponse.init(response);
                stopRefesh();
                if (resp.isSuccess()) {
                    WalletItem walletItem = resp.getObject(WalletItem.class);
                    // A null wrapper, a null list and an empty list all count as no gifts; the
                    // return leaves the adapter's earlier contents untouched.
                    if(walletItem == null || walletItem.getUserGiftPoolDetailVoList() == null || walletItem.getUserGiftPoolDetailVoList().size() == 0){
                        mEmptyView.show(getString(R.string.msg_code_empty_receive_gift),null);
                        return;
                    }
                    List<WalletGift> walletGiftList = walletItem.getUserGiftPoolDetailVoList();
                    giftAdapter.setGiftList(walletGiftList,page);
                    giftAdapter.notifyDataSetChanged();
                    mEmptyView.hide();
                } else {
                    mEmptyView.show(resp.getMessage(),null);
                }
            }
        });
    }

    /**
     * 获取礼物可兑换的金币信息
     */

    private void getExchangeGoldCoin(){
        // Dismissed in both callbacks, so the loading dialog never outlives the request.
        mTipDialog.show();
        RequestClient.getDiscountGift(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse resp = STResponse.init(response);
                if (resp.isSuccess()) {
                    // The parsed object may be null; it is still passed on, and exchange rejects
                    // it when the dialog button is pressed.
                    GiftExchangeGoldCoin gift = resp.getObject(GiftExchangeGoldCoin.class);
                    showExchangeBtn(gift);
                }else {
                    showToast(resp.getMessage());
                }
                mTipDialog.dismiss();
            }
        });
    }


    private void showExchangeBtn(GiftExchangeGoldCoin exchangeGoldCoin) {
        // The response can arrive after the user has left; skipping the dialog avoids a fragment
        // transaction on a finishing activity.
        if(isFinishing()){
            return;
        }
        exchangeDialog = new GiftExchangeDialog();
        exchangeDialog.show(getSupportFragmentManager());
        exchangeDialog.setData(exchangeGoldCoin);
        exchangeDialog.setExchangeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchange(exchangeGoldCoin);
            }
        });
    }

    //兑换
    private void exchange(GiftExchangeGoldCoin exchangeGoldCoin) {
        // No request is sent unless a non-empty amount other than "0" is available: "0" or an
        // empty string shows a toast, while "15" proceeds.
        if (exchangeGoldCoin == null || TextUtils.isEmpty(exchangeGoldCoin.getGiftDiscountAmount()) || "0".equals(exchangeGoldCoin.getGiftDiscountAmount())) {
            showToast(getString(R.string.msg_code_no_exchange_diamond));
            return;
        }
        mTipDialog.show();
         RequestClient.exchangeGift(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                if (exchangeDialog != null) {
                    exchangeDialog.dismiss();
                }
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                // The loading dialog closes before the result is handled, so it is gone even when
                // the screen finishes.
                mTipDialog.dismiss();
                STResponse resp = STResponse.init(response);
                if (resp.isSuccess()) {
                    showToast(getString(R.string.msg_code_toast_exchange_ok));
                    // RESULT_OK tells the launching activity the exchange succeeded before this
                    // screen closes.
                    setResult(RESULT_OK);
                    finish();

                    // The event payload is a query-style string built from the gold amount and
                    // uid, for example "amount=30&uid=42".
                    ValvaviaDataAPI.sharedInstance().onEvent(MyGiftActivity.this, null, "钱包", "", "礼物兑换成金币-成功", "amount=" + exchangeGoldCoin.getGoldDiscountAmount() + "&uid=" + mUserBean.getUid());
                } else {
                    showToast(resp.getMessage());
                }
                // The exchange dialog closes on success and on server failure alike; onError does
                // the same.
                if (exchangeDialog != null) {
                    exchangeDialog.dismiss();
                }
            }
        });
    }


}
