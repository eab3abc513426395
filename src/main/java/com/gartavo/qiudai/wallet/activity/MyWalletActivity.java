/*
 * Shows the signed-in user's wallet as a three-row list (diamond, gold coin, charm) and hosts the
 * withdraw, gold-to-diamond and gift-to-gold flows. Loading is a chain: getData calls getGoldCoin,
 * whose success calls getDiamond, and only getDiamond's success builds the list, so both responses
 * must succeed before rows appear. The user read from Preferences in init is reused for the wallet
 * and gift requests, while goldexchangeDiamond reads it again. One loading tip dialog is shared by
 * the user-triggered requests. A successful gold-to-diamond exchange, or an OK result from a
 * started screen, reloads through the same chain, while a successful gift exchange closes the
 * activity with RESULT_OK.
 */
package com.gartavo.qiudai.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.gartavo.qiudai.main.activity.ApplyGodUtils;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.gartavo.qiudai.main.activity.TixianV2Activity;
import com.gartavo.qiudai.module.bean.HostInfoBean;
import com.gartavo.qiudai.wallet.adapter.MyWalletAdapter;
import com.gartavo.qiudai.wallet.dialog.GiftExchangeDialog;
import com.gartavo.qiudai.wallet.dialog.GoldExchangeDiamondConfirmDialog;
import com.gartavo.qiudai.wallet.dialog.GoldExchangeDiamondDialog;
import com.gartavo.qiudai.wallet.mode.GiftExchangeGoldCoin;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.mode.WalletType;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.net.UrlManager;
import com.netease.nim.uikit.util.ServiceUtils;
import com.solbevex.nuanting.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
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

public class MyWalletActivity extends UI implements AdapterView.OnItemClickListener {

    @BindView(com.gartavo.qiudai.R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(com.gartavo.qiudai.R.id.lv_wallet_list)
    ListView mListView;
    @BindView(com.gartavo.qiudai.R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private MyWalletAdapter myWalletAdapter;

    @BindView(R.id.emptyView)
    QMUIEmptyView mEmptyView;
    /**
     * Snapshot of the stored user taken in init; when it is null, getData and getUserInfo return
     * without doing anything.
     */
    private UserBean mUserBean;

    private QMUITipDialog mTipDialog;
    /**
     * Latest loaded rows: goldCoinWallet is set by getGoldCoin and read later by getDiamond when
     * it builds the list, so the two requests must run in that order; charmWallet is derived from
     * the diamond response.
     */
    private WalletItem diamondWallet;
    private WalletItem charmWallet;
    private WalletItem goldCoinWallet;
    /**
     * Of these codes, startActivityForResult here uses only REQUEST_TIXIAN; on RESULT_OK any of
     * the four reloads the wallet.
     */
    public static final int REQUEST_TIXIAN = 0x1101;
    public static final int REQUEST_ZUANSHI = 0x1102;
    public static final int REQUEST_RECHARGE = 0x1103;

    public static final int REQUEST_EXCHANGE = 0x1104;
    /**
     * Current gift-exchange dialog, kept so the exchange callbacks can dismiss it; replaced each
     * time showExchangeBtn runs.
     */
    private GiftExchangeDialog exchangeDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.gartavo.qiudai.R.layout.activity_my_wallet);
        QMUIStatusBarHelper.translucent(this);
        // Binding must follow setContentView because it looks the views up in the inflated layout;
        // init then configures those views and getData starts the first load.
        ButterKnife.bind(this);
        init();
        getData();
    }

    private void init() {
        initTopBarHeight();
        // Only pull-to-refresh is used, and each pull reruns the full gold-then-diamond load.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        // Read once; if no user is stored, getData returns early and the list stays in its loading
        // state.
        mUserBean = Preferences.getUser();
        myWalletAdapter = new MyWalletAdapter(this);
        mListView.setAdapter(myWalletAdapter);

        // The loading spinner stays until a response either hides the empty view or replaces the
        // spinner with an error message.
        if (!mEmptyView.isLoading()) {
            mEmptyView.show(true);
        }

        // Created once and reused by every user-triggered request, so show and dismiss calls from
        // different flows act on the same dialog.
        mTipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        mTopBar.setTitle(com.gartavo.qiudai.R.string.msg_code_title_my_wallet);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The help button opens the common H5 page at the cash-value path appended to the H5 host
        // from UrlManager.
        QMUIAlphaImageButton questionBtn = mTopBar.addRightImageButton(com.gartavo.qiudai.R.mipmap.icon_question, com.gartavo.qiudai.R.id.topbar_right_btn);
        questionBtn.setOnClickListener(v -> {
            Intent intent=new Intent(this, H5CommonActivity.class);
            intent.putExtra("url", UrlManager.INSTANCE.getH5Head()+"/cashValue/index.html");
            intent.putExtra("title",getString(com.gartavo.qiudai.R.string.msg_code_help_chongzhi));
            startActivity(intent);
        });
        addFootView();

    }

    /**
     * Adds a footer below the wallet rows; tapping anywhere on its text opens the customer-service
     * chat.
     */
    private void addFootView() {
        //footView
        TextView footView = new TextView(this);
        ViewGroup.LayoutParams footParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footView.setGravity(Gravity.CENTER);
        footView.setLayoutParams(footParams);
        footView.setOnClickListener(v -> {
            ServiceUtils.startSobotChat(getContext());
        });

        // Builds two spans of the same small size, a grey prompt followed by a blue link label,
        // and create() applies them to footView.
        SpanUtils
                .with(footView)
                .append("如有疑问，点击联系")
                .setFontSize(9, true)
                .setForegroundColor(getColor(com.gartavo.qiudai.R.color.color_999))
                .append("在线客服")
                .setFontSize(9, true)
                .setForegroundColor(Color.parseColor("#27abff"))
                .create();
        mListView.addFooterView(footView);
    }

    /**
     * Reload entry used by onCreate, pull-to-refresh and a successful gold-to-diamond exchange;
     * onActivityResult calls getGoldCoin directly instead.
     */
    private void getData() {
        if (mUserBean == null) {
            return;
        }
        getGoldCoin(mUserBean);
    }

    private void validTixian(HostInfoBean hostInfoBean) {
        if (hostInfoBean == null) {
            return;
        }
        // An ifGod value of 1 opens the withdraw screen under REQUEST_TIXIAN, so an OK return
        // reloads the wallet; any other value shows the verification prompt.
        if (hostInfoBean.getIfGod() == 1) {
            startActivityForResult(new Intent(getContext(), TixianV2Activity.class), REQUEST_TIXIAN);
        } else {
            //立即认证
            showTipDialog2(false, hostInfoBean);
        }
    }

    /**
     * Fetches fresh host info from the server instead of using the flag stored on mUserBean, then
     * passes it to validTixian; a non-success code or an empty payload only closes the loading
     * dialog, with no message.
     */
    private void getUserInfo() {
        if (mUserBean == null) {
            return;
        }
        mTipDialog.show();
        RequestClient.getHostEnterInfoNew(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
                showToast(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                STResponse stResponse = STResponse.init(response);

                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    HostInfoBean bean = stResponse.getObject(HostInfoBean.class);
                    if (bean == null) {
                        return;
                    }
                    validTixian(bean);
                }
            }
        });
    }

    /**
     * First link of the load chain; on success it hands off to getDiamond and leaves the refresh
     * spinner running until that call ends.
     */
    private void getGoldCoin(UserBean userBean) {
        RequestClient.getAllGoldCoin(userBean.getUid(), userBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mEmptyView.show(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error), null);
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                // On a non-success code the server message is shown in the empty view and the
                // refresh is finished.
                if (stResponse.isSuccess()) {

                    // getObject may return null for an empty payload; that case shows the
                    // network error text and finishes the refresh.
                    goldCoinWallet = stResponse.getObject(WalletItem.class);
                    if (goldCoinWallet == null) {
                        mEmptyView.show(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error), null);
                        smartRefreshLayout.finishRefresh();
                        return;
                    }
                    goldCoinWallet.setWalletType(WalletType.GOLD_COIN);
                    // The flag comes from the stored user, not from this response: ifGod 1 gives
                    // true, and 0 or any other value gives false.
                    goldCoinWallet.setGod(userBean.getIfGod() == 1);
                    getDiamond(userBean);
                    return;
                }
                mEmptyView.show(stResponse.getMessage(), null);
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    private void getDiamond(UserBean userBean) {
        RequestClient.getAllDiamond(userBean.getUid(), userBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mEmptyView.show(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error), null);
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                // Only this branch fills the list and hides the empty view; network errors in
                // either call show the network error text and end the refresh.
                if (stResponse.isSuccess()) {
                    diamondWallet = stResponse.getObject(WalletItem.class);
                    if (diamondWallet == null) {
                        mEmptyView.show(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error), null);
                        smartRefreshLayout.finishRefresh();
                        return;
                    }
                    diamondWallet.setWalletType(WalletType.DIAMOND);

                    // One diamond response supplies two rows: the diamond item itself and a new
                    // CHARM item that copies only its glamour amount.
                    charmWallet = new WalletItem();
                    charmWallet.setGlamourAmount(diamondWallet.getGlamourAmount());
                    charmWallet.setWalletType(WalletType.CHARM);

                    Log.e("zmz", "ifGod=" + (userBean.getIfGod() == 1));

                    // Row order in the adapter is fixed as diamond, gold coin, charm;
                    // goldCoinWallet here is the one stored by the preceding getGoldCoin call.
                    List<WalletItem> list = new ArrayList<>();
                    list.add(diamondWallet);
                    list.add(goldCoinWallet);
                    list.add(charmWallet);

                    myWalletAdapter.setData(list);
                    myWalletAdapter.notifyDataSetChanged();
                    smartRefreshLayout.finishRefresh();
                    mEmptyView.hide();
                    return;
                }
            }
        });
    }

    //立即认证
    private void showTipDialog2(boolean isShowBottom, HostInfoBean hostInfoBean) {
        // Shown with an empty title; the button callback hands the host info fetched by
        // getUserInfo to ApplyGodUtils.
        EasyAlertDialogHelper.showOneButtonDiolag(this, "", getString(com.gartavo.qiudai.R.string.msg_code_tixian_b),
                getString(com.gartavo.qiudai.R.string.msg_code_wallet_b), true, view -> ApplyGodUtils.toApplyGodForLastStatus(this, hostInfoBean));
    }

    /**
     * Public withdraw entry point; the withdraw screen opens only after getUserInfo's response
     * reports the user as verified.
     */
    public void toTiXian() {
        getUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the list as it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Every listed code runs the same reload, starting at getGoldCoin with the user read in
        // init.
        switch (requestCode) {
            case REQUEST_TIXIAN:
                getGoldCoin(mUserBean);
                break;
            case REQUEST_ZUANSHI:
                getGoldCoin(mUserBean);
                break;
            case REQUEST_EXCHANGE:
                getGoldCoin(mUserBean);
                break;
            case REQUEST_RECHARGE:
                getGoldCoin(mUserBean);
                break;
            default:
                break;
        }
    }

    //兑换钻石
    public void exchangeDiamond(int gold) {
        // Two-step flow: the amount dialog's exchange callback hides the keyboard and opens a
        // confirm dialog, passing the amount dialog along so it can be closed after a successful
        // conversion.
        GoldExchangeDiamondDialog dialog = new GoldExchangeDiamondDialog();
        dialog.setData(gold);
        dialog.show(getSupportFragmentManager());
        dialog.setExchangeOnClickListener(new GoldExchangeDiamondDialog.exchangeListener() {
            @Override
            public void exchange(int gold) {
                showKeyboard(false);
                showConfirmDailog(gold, dialog);
            }
        });
    }

    /**
     * The confirm dialog closes itself before the request starts, while the amount dialog stays
     * open until a success, so a failed request leaves the user at the amount step.
     */
    private void showConfirmDailog(int gold, GoldExchangeDiamondDialog amountDialog) {
        GoldExchangeDiamondConfirmDialog dialog = new GoldExchangeDiamondConfirmDialog();
        dialog.setData(gold);
        dialog.show(getSupportFragmentManager());
        dialog.setExchangeOnClickListener(new GoldExchangeDiamondConfirmDialog.exchangeListener() {
            @Override
            public void exchange(int gold) {
                dialog.dismiss();
                goldexchangeDiamond(gold, amountDialog);
            }
        });
    }

    //兑换金币
    public void getExchangeGoldCoin() {
        // Fetches the discount values for turning gifts into gold, then opens the exchange dialog
        // with them; a network error only closes the loading dialog, and a null payload is still
        // passed to the dialog, with exchange rejecting that case later.
        mTipDialog.show();
        RequestClient.getDiscountGift(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    GiftExchangeGoldCoin exchangeGoldCoin = stResponse.getObject(GiftExchangeGoldCoin.class);
                    showExchangeBtn(exchangeGoldCoin);
                } else {
                    showToast(stResponse.getMessage());
                }
                mTipDialog.dismiss();
            }
        });
    }

    private void showExchangeBtn(GiftExchangeGoldCoin exchangeGoldCoin) {
        // The response arrives asynchronously, so no fragment dialog is shown once the activity
        // has begun finishing.
        if (isFinishing()) return;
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

    private void exchange(GiftExchangeGoldCoin exchangeGoldCoin) {
        // Nothing is exchanged when the amount is missing, empty or exactly "0": for example "0"
        // shows the no-exchange toast, while "15" sends the request.
        if (null == exchangeGoldCoin || TextUtils.isEmpty(exchangeGoldCoin.getGiftDiscountAmount()) || "0".equals(exchangeGoldCoin.getGiftDiscountAmount())) {
            showToast(getString(com.gartavo.qiudai.R.string.msg_code_no_exchange_diamond));
        } else {
            mTipDialog.show();
            // The request sends only uid and token; the dialog's amounts are used only in the
            // analytics event.
            RequestClient.exchangeGift(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    showToast(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error));
                    if (null != exchangeDialog) {
                        exchangeDialog.dismiss();
                    }
                    mTipDialog.dismiss();
                }

                @Override
                public void onResponse(String response, int id) {
                    mTipDialog.dismiss();
                    STResponse stResponse = STResponse.init(response);
                    if (stResponse.isSuccess()) {
                        showToast(getString(com.gartavo.qiudai.R.string.msg_code_toast_exchange_ok));
                        // On success the activity returns RESULT_OK and closes; finish() only
                        // schedules closing, so the analytics event and the dialog dismissal below
                        // still run.
                        setResult(RESULT_OK);
                        finish();

                        //上报
                        ValvaviaDataAPI.sharedInstance().onEvent(MyWalletActivity.this, null, "钱包",
                                "", "礼物兑换成金币-成功", "amount=" + exchangeGoldCoin.getGoldDiscountAmount() + "&uid=" + mUserBean.getUid());

                    } else {
                        showToast(stResponse.getMessage());
                    }
                    if (null != exchangeDialog) {
                        exchangeDialog.dismiss();
                    }
                }
            });
        }
    }


    private void goldexchangeDiamond(int validGoldCount, GoldExchangeDiamondDialog dialog) {
        mTipDialog.show();
        // Reads the user from Preferences at call time rather than using mUserBean.
        UserBean userBean = Preferences.getUser();
        mTipDialog.show();
        // The gold count is sent as a decimal string, for example 300 becomes "300".
        RequestClient.goldConvertDiamond(userBean.getUid(), userBean.getAccessToken(), "" + validGoldCount, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
                showToast(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    showToast(getString(com.gartavo.qiudai.R.string.msg_code_toast_exchange_ok));

                    // 金币转化钻石-成功
                    ValvaviaDataAPI.sharedInstance().onEvent(MyWalletActivity.this, null, "钱包",
                            "", "金币转化钻石-成功", "amount=" + validGoldCount + "&uid=" + userBean.getUid());

                    // Reloads the whole wallet so the new gold and diamond balances appear; the
                    // amount dialog is closed only on this success path.
                    getData();
                    if (null != dialog) {
                        dialog.dismiss();
                    }
                } else {
                    showToast(stResponse.getMessage());
                }

                mTipDialog.dismiss();
            }
        });
    }

    /**
     * Returns the activity itself, used where a Context or Activity is needed for intents and the
     * service-chat launcher.
     */
    private Activity getContext() {
        return this;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
