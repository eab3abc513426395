/*
 * Runs a diamond recharge screen that shows the user's balance and a grid of priced packages
 * loaded from the server, with an editable custom item appended last. Tapping an item makes it the
 * current selection in mDiamondInfo and its price the amount in payMoney. Paying opens a dialog to
 * choose WeChat or Alipay, creates an order on the server, then passes the returned payment data
 * to that SDK. An Alipay result comes back from a background thread through mHandler, and a WeChat
 * success arrives as an "action_wx_pay" broadcast. Both paths call checkReward, which matches the
 * paid amount against the first-recharge activity ranges held in actConfigs.
 */
package com.gartavo.qiudai.wallet.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.KeyboardUtils;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.event.PriceChangeEvent;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.gartavo.qiudai.main.model.WechatPayResult;
import com.gartavo.qiudai.module.bean.FirstRechargeBean;
import com.gartavo.qiudai.module.extend.NumberUtils;
import com.gartavo.qiudai.module.utils.FirstRechargeUtil;
import com.gartavo.qiudai.module.utils.MobclickAgentUtils;
import com.gartavo.qiudai.module.widget.FirstRechargeDialog;
import com.gartavo.qiudai.module.widget.FirstRechargeResultDialog;
import com.gartavo.qiudai.wallet.adapter.DiamondRechargeMulAdapter;
import com.gartavo.qiudai.wallet.adapter.SpaceItemDecoration;
import com.gartavo.qiudai.wallet.mode.DiamondInfoBean;
import com.gartavo.qiudai.wallet.mode.RechargeResult;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.gartavo.qiudai.widget.RechargeDialog;
import com.gartavo.qiudai.widget.dialog.OrderProgressDialog;
import com.gartavo.qiudai.zhifubao.AuthResult;
import com.gartavo.qiudai.zhifubao.PayResult;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ServiceUtils;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.view.EmptyView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiamondRechargeActivity extends UI {

    @BindView(R.id.ivBanner)
    ImageView ivBanner;

    @BindView(R.id.list_goods)
    RecyclerView mList;

    @BindView(R.id.tvService)
    TextView tvService;

    @BindView(com.solbevex.nuanting.R.id.tvDiamond)
    TextView tvDiamond;

    @BindView(R.id.tvPayMoney)
    TextView tvPayMoney;

    @BindView(com.solbevex.nuanting.R.id.emptyView)
    EmptyView mEmptyView;
    /**
     * Read in onCreate before init runs, so getDiamond can use it. mUserBean holds the same
     * Preferences user and gates recharge and getSaleList.
     */
    private UserBean mSTUserBean;

    /**
     * true:微信false:支付宝
     */
    private boolean isWeixin = true;

    /**
     * mDiamondInfo is the item that gets paid for: first the list's first entry, then whatever the
     * grid listener reports.
     */
    private DiamondRechargeMulAdapter mAdapter;
    private DiamondInfoBean mDiamondInfo;
    /**
     * Stays null until the price-list response arrives, then holds the server items plus the
     * custom item at the end.
     */
    private List<DiamondInfoBean> mDdatas;

    /**
     * Comes from the "diamond_amount" intent extra, or from the server when that extra is 0 or
     * absent.
     */
    private int diamondAmound;

    /**
     * Set only when getActDetail succeeds. While it is null, getReward returns null and a
     * successful payment just finishes the screen.
     */
    private FirstRechargeBean actConfigs;

    private OrderProgressDialog mOrderProgressDialog;
    /**
     * Starts at "5" until the price list or a PriceChangeEvent replaces it. The same string is
     * sent with the order and written into the analytics events.
     */
    private String payMoney = "5";
    /**
     * Values for Message.what that mHandler switches on.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Empty until the server returns an order, so the success analytics send an empty orderId when
     * no order id was stored.
     */
    private String mOrderId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before init, because init and the callbacks it starts write to
        // the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diamond_recharge);
        // Needed so onMoneyChange receives price events. It is undone in onDestroy.
        EventBus.getDefault().register(this);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        mSTUserBean = Preferences.getUser();
        tvService.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        init();
    }

    private void updateMoney() {
        // Takes the price from the current selection. For the custom item this begins as "", which
        // pay later rejects.
        payMoney = mDiamondInfo.getPrice();
        tvPayMoney.setText("￥" + NumberUtils.cutZero(payMoney));
    }

    private void updateMoney(String s) {
        // Stores the given string as it is, without parsing it, so pay is where a bad value is
        // caught.
        payMoney = s;
        tvPayMoney.setText("￥" + NumberUtils.cutZero(s));
    }

    /**
     * Delivered on the main thread, so it may write to tvPayMoney directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoneyChange(PriceChangeEvent changeEvent) {
        //充值页面-价格
        updateMoney(changeEvent.getPrice());
    }


    public void pay(View view) {
        // Rejects an empty price and any price of zero or below before a payment method can be
        // picked. For example, "0" and "-1" both show the choose-amount toast.
        if (TextUtils.isEmpty(payMoney) || Double.parseDouble(payMoney) <= 0) {
            showToast(getString(R.string.msg_code_choose_recharge_jine));
            return;
        }
        showPayWayDialog();
    }

    private void init() {
        mUserBean = Preferences.getUser();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // A missing extra reads as 0, and 0 means "ask the server" rather than showing a zero
        // balance.
        diamondAmound = getIntent().getIntExtra("diamond_amount", 0);
        if (diamondAmound != 0) {
            tvDiamond.setText(diamondAmound + "");
        } else {
            getDiamond();
        }
        // Returns at once unless mUserBean, set a few lines above, is non-null.
        getSaleList();

        // Both checkAppInstall and toWechatPay use this API object, so it must exist before the
        // user can press pay.
        mWXapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWXPayReciver = new WXPayReciver();
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action. The receiver is
        // unregistered in onDestroy.
        registerReceiver(mWXPayReciver, new IntentFilter("action_wx_pay"), Context.RECEIVER_NOT_EXPORTED);

        // Three columns per row. The span lookup below gives adapter position 7 two columns:
        // positions 0–5 fill two rows, 6 takes one cell and 7 the other two, which completes the
        // third row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mList.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(5)));
        mList.setLayoutManager(gridLayoutManager);
        // mDdatas is still null here because the price list arrives asynchronously. initList later
        // passes the data in with addData.
        mAdapter = new DiamondRechargeMulAdapter(mList, mDdatas);
        mList.setAdapter(mAdapter);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 7) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        // Both branches do the same work: clear every check, mark the tapped item, make it the
        // selection, redraw, and copy its price into payMoney. The keyboard is hidden first so an
        // open custom-amount edit closes.
        mAdapter.setListener(diamondInfoBean -> {
            KeyboardUtils.hideSoftInput(DiamondRechargeActivity.this);
            if (diamondInfoBean.getItemType() == DiamondRechargeMulAdapter.TYPE_NORMAL) {
                clearCheck();
                diamondInfoBean.setCheck(true);
                mDiamondInfo = diamondInfoBean;
                mAdapter.notifyDataSetChanged();
                updateMoney();
            } else {
                clearCheck();
                diamondInfoBean.setCheck(true);
                mAdapter.notifyDataSetChanged();
                mDiamondInfo = diamondInfoBean;
                //自定义钻石数额
                updateMoney();
            }
        });
    }

    private void clearCheck() {
        // Does nothing while the list is null or empty.
        if (mDdatas == null || mDdatas.size() == 0) return;
        for (DiamondInfoBean mDdata : mDdatas) {
            mDdata.setCheck(false);
        }
    }


    /**
     * 获取个人钻石额度
     */
    private void getDiamond() {
        // Uses mSTUserBean, not mUserBean. Nothing is requested when no user is stored.
        if (mSTUserBean == null) return;
        RequestClient.getAllDiamond(mSTUserBean.getUid(), mSTUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse st = STResponse.init(response);
                // A response that is not a success leaves the shown balance unchanged, without a
                // toast.
                if (st.isSuccess()) {
                    WalletItem walletItem = st.getObject(WalletItem.class);
                    diamondAmound = walletItem.getDiamondAmount();
                    tvDiamond.setText(diamondAmound + "");
                }
            }
        });
    }


    private IWXAPI mWXapi;
    private WXPayReciver mWXPayReciver;

    private UserBean mUserBean;

    private void recharge() {
        // Needs both a user and a selection. Otherwise the pay dialog's choice does nothing.
        if (mUserBean == null || mDiamondInfo == null) return;

        // Checking the chosen app first means no server order is created when that app is not
        // installed.
        boolean installState = checkAppInstall(isWeixin);
        if (!installState) {
            showToast(getString(isWeixin ? R.string.msg_code_noinstall_wx : R.string.msg_code_noinstall_alipay));
            return;
        }
        showOrderProgress();
        //如果点击微信支付
        int payType = isWeixin ? 6 : 3;
        RequestClient.recharge(mUserBean.getUid(), mUserBean.getAccessToken(), payMoney, payType, 1, mDiamondInfo.getId(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                dismissOrderProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                // Dismissed before parsing, so the progress dialog closes on every response,
                // whatever its code.
                dismissOrderProgress();
                STResponse st = STResponse.init(response);
                MLog.e("充值订单：" + response);
                if (st.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    RechargeResult rechargeResult = st.getObject(RechargeResult.class);
                    if (rechargeResult != null) {
                        // Stored before the payment SDK starts, so the success handlers can attach
                        // the order id.
                        mOrderId = rechargeResult.getId();
                        // WeChat needs a payRes object and Alipay needs a non-empty pay code
                        // string. A missing one only shows the failure toast.
                        if (payType == 6) {
                            if (rechargeResult.getPayRes() == null) {
                                Toast.makeText(getApplicationContext(), getString(R.string.msg_code_chongzhi_failed), Toast.LENGTH_SHORT).show();
                            } else {
                                toWechatPay(rechargeResult.getPayRes());
                            }
                        } else {
                            if (TextUtils.isEmpty(rechargeResult.getPayCode())) {
                                Toast.makeText(getApplicationContext(), getString(R.string.msg_code_chongzhi_failed), Toast.LENGTH_SHORT).show();
                            } else {
                                Log.e("zmz", "order=" + rechargeResult.getPayCode());
                                toPay(rechargeResult.getPayCode());
                            }
                        }
                        // Logged whenever an order object came back, even if its payment data was
                        // missing.
                        ValvaviaDataAPI.sharedInstance().onEvent(DiamondRechargeActivity.this, null, "钱包", "click", "钱包-点击充值", "uid=" + mUserBean.getUid() + "&payFee=" + payMoney + "&payType=" + payType + "&action=1");
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.msg_code_chongzhi_failed), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showToast(st.getMessage());
                }
            }
        });
    }

    private void showOrderProgress() {
        // Created on first use and reused after that.
        if (mOrderProgressDialog == null) {
            mOrderProgressDialog = new OrderProgressDialog(this);
        }
        mOrderProgressDialog.show();
    }

    private void dismissOrderProgress() {
        // Reached only from recharge's callbacks, which run after showOrderProgress has created
        // the dialog.
        mOrderProgressDialog.dismiss();
    }

    private void toPay(final String order) {
        if (!Tools.checkAliPayInstalled(this)) {
            Toast.makeText(getApplicationContext(), getString(R.string.msg_code_noinstall_alipay), Toast.LENGTH_SHORT).show();
            return;
        }
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and sends its result
        // map to mHandler to get back to the main thread.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(DiamondRechargeActivity.this);
            Map<String, String> result = alipay.payV2(order, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Built with no explicit Looper during field initialization on the main thread, so
     * handleMessage runs on the main thread and may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        Toast.makeText(getApplicationContext(), getString(R.string.msg_code_pay_success), Toast.LENGTH_SHORT).show();
                        // checkReward may call finish(), but the analytics calls below still run
                        // in this same message.
                        checkReward();
                        String orderId = "";
                        if (!TextUtils.isEmpty(mOrderId)) {
                            orderId = mOrderId;
                        }
                        // payType=3 is fixed here because only the Alipay path posts SDK_PAY_FLAG.
                        MobclickAgentUtils.rechargeEvent("payFee=" + payMoney + "&payType=3&action=1&orderId=" + orderId);
                        ValvaviaDataAPI.sharedInstance().onEvent(DiamondRechargeActivity.this, null, "付费", "", "充值成功", "payFee=" + payMoney + "&payType=3&action=1&orderId=" + orderId);
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.msg_code_pay_failed), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(getApplicationContext(),
                                getString(R.string.msg_code_auth_success) + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(getApplicationContext(),
                                getString(R.string.msg_code_auth_failed) + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void showPayWayDialog() {
        new RechargeDialog(this).setPayMoney(payMoney).setListener(which -> {
            // Index 0 picks WeChat, and any other index picks Alipay.
            isWeixin = which == 0;
            recharge();
        }).show();
    }

    private void toWechatPay(WechatPayResult payInfo) {
        if (payInfo == null) return;
        // Copies each field of the server's prepay data into the request one for one. The outcome
        // comes back through WXPayReciver, not here.
        PayReq req = new PayReq();
        req.appId = payInfo.getAppid();
        req.partnerId = payInfo.getPartnerid();
        req.prepayId = payInfo.getPrepayid();
        req.packageValue = payInfo.getPackageExt();
        req.nonceStr = payInfo.getNonceStr();
        req.timeStamp = payInfo.getTimeStamp();
        req.sign = payInfo.getSign();
        mWXapi.sendReq(req);
    }

    /**
     * 获取钻石价格列表
     */
    private void getSaleList() {
        // Gated on mUserBean even though the request takes no user fields. The empty view shows
        // loading until initList hides it.
        if (mUserBean == null) return;
        mEmptyView.show(true);
        RequestClient.getSaleList(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse st = STResponse.init(response);
                if (st.isSuccess()) {
                    mDdatas = st.getList(DiamondInfoBean.class);
                    // On an empty list the empty view stays up with the no-data title, and the
                    // grid is never filled.
                    if (mDdatas == null || mDdatas.size() == 0) {
                        mEmptyView.setTitleText(getString(R.string.msg_code_empty_data));
                        return;
                    }
                    //添加自定义值
                    DiamondInfoBean diamondInfoBean = new DiamondInfoBean();
                    diamondInfoBean.setItemType(DiamondRechargeMulAdapter.TYPE_EDIT);
                    diamondInfoBean.setId("customItemId");
                    diamondInfoBean.setPrice("");
                    mDdatas.add(diamondInfoBean);
                    // Selects the first item and shows its price before initList marks it checked.
                    mDiamondInfo = mDdatas.get(0);
                    updateMoney();
                    // Activity config is fetched only when FirstRechargeUtil asks for it.
                    // Otherwise actConfigs stays null.
                    if (FirstRechargeUtil.INSTANCE.isShowFirstDialog()) {
                        getActDetail();
                    }
                    initList();
                }

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }
        });
    }

    private void initList() {
        // Marks the first entry checked so the grid matches mDiamondInfo, then hands the list to
        // the adapter built in init. The dialog callback does nothing once the activity is
        // destroyed.
        mEmptyView.hide();
        mDdatas.get(0).setCheck(true);
        mDiamondInfo = mDdatas.get(0);
        mAdapter.addData(mDdatas);
        FirstRechargeUtil.INSTANCE.diamondRechargePageCheck(this, new FirstRechargeDialog.FirstRechargeCallBack() {
            @Override
            public void success(FirstRechargeBean.ListBean bean) {
                if (isDestroyed()) {
                    return;
                }
                FirstRechargeResultDialog dialog = new FirstRechargeResultDialog(DiamondRechargeActivity.this, bean);
                dialog.show();
            }
        });
    }

    //获取首充活动配置
    private void getActDetail() {
        // Network errors are ignored here. The banner and badges stay as they were.
        RequestClient.getActivityConfigInfo(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse st = STResponse.init(response);
                if (st.isSuccess()) {
                    actConfigs = st.getObject(FirstRechargeBean.class);
                    // A null config, a null list or an empty list hides the banner and leaves
                    // every badge off.
                    if (actConfigs == null || actConfigs.getList() == null || actConfigs.getList().size() <= 0) {
                        //返回的活动配置为空 不展示
                        ivBanner.setVisibility(View.GONE);
                        return;
                    }
                    ivBanner.setVisibility(View.VISIBLE);
                    for (FirstRechargeBean.ListBean actConfig : actConfigs.getList()) {
                        if (mDdatas == null || mDdatas.size() == 0) {
                            return;
                        }
                        for (DiamondInfoBean mDdata : mDdatas) {
                            // Both bounds are inclusive. With a min of 100 and a max of 600, items
                            // of 100, 300 and 600 get the badge, and 601 does not. Several configs
                            // can badge the same item.
                            if (mDdata.getAmount() >= actConfig.getWeplayActivityConfigEntity().getRechargeSectionMinAndroid() && mDdata.getAmount() <= actConfig.getWeplayActivityConfigEntity().getRechargeSectionMaxAndroid()) {
                                //是首充钻石数量限制区间
                                mDdata.setShowBga(true);
                            }
                        }
                    }

                    // initList ran right after this request was sent, so the adapter already holds
                    // the items whose flags changed here.
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void checkReward() {
        FirstRechargeBean.ListBean reward = getReward();
        // With no matching reward, or a reward with an empty list, the screen returns RESULT_OK
        // and closes. When a reward exists, it stays open to show the result dialog.
        if (reward == null || reward.getActivityRewardsList() == null || reward.getActivityRewardsList().size() <= 0) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        // Hides the banner and clears every badge, then reloads the balance so it includes the
        // recharge.
        ivBanner.setVisibility(View.GONE);
        if (mDdatas == null || mDdatas.size() == 0) {
            return;
        }
        for (DiamondInfoBean mDdata : mDdatas) {

            mDdata.setShowBga(false);

        }
        mAdapter.notifyDataSetChanged();
        getDiamond();
        //领取第一张后，刷新状态
        FirstRechargeUtil.INSTANCE.initConfig();
        //弹出领取结果dialog
        FirstRechargeResultDialog dialog = new FirstRechargeResultDialog(DiamondRechargeActivity.this, reward);
        dialog.show();
    }


    private FirstRechargeBean.ListBean getReward() {
        // Returns the first config whose inclusive amount range contains the selected amount, or
        // null when there are no configs or no selection.
        FirstRechargeBean.ListBean listBean = null;
        if (actConfigs == null || actConfigs.getList() == null || actConfigs.getList().size() <= 0) {
            return listBean;
        }
        for (FirstRechargeBean.ListBean actConfig : actConfigs.getList()) {
            if (mDiamondInfo == null) {
                return null;
            }
            // The custom item's amount is derived from its price at 100 per unit, cut down by the
            // int cast: "6.5" gives 650, and "0.999" gives 99.
            if ("customItemId".equals(mDiamondInfo.getId())) {
                float price = Float.parseFloat(mDiamondInfo.getPrice());
                mDiamondInfo.setAmount((int) (100 * price));
            }
            if (mDiamondInfo.getAmount() >= actConfig.getWeplayActivityConfigEntity().getRechargeSectionMinAndroid() && mDiamondInfo.getAmount() <= actConfig.getWeplayActivityConfigEntity().getRechargeSectionMaxAndroid()) {
                listBean = actConfig;
                break;
            }

        }

        return listBean;
    }

    /**
     * Treats any broadcast with this action as a successful WeChat payment and does not read the
     * intent's extras. It then runs the same reward check as the Alipay path and logs payType=6.
     */
    public class WXPayReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            checkReward();
            String orderId = "";
            if (!TextUtils.isEmpty(mOrderId)) {
                orderId = mOrderId;
            }
            MobclickAgentUtils.rechargeEvent("payFee=" + payMoney + "&payType=6&action=1&orderId=" + orderId);
            ValvaviaDataAPI.sharedInstance().onEvent(DiamondRechargeActivity.this, null, "付费", "", "充值成功", "payFee=" + payMoney + "&payType=6&action=1&orderId=" + orderId);
        }
    }


    @Override
    protected void onDestroy() {
        // Undoes the receiver registration from init and the EventBus registration from onCreate.
        super.onDestroy();
        unregisterReceiver(mWXPayReciver);
        EventBus.getDefault().unregister(this);
    }

    private boolean checkAppInstall(boolean isWechat) {
        // Uses the WeChat API created in init for WeChat, and Tools for Alipay.
        return isWechat ? mWXapi.isWXAppInstalled() : Tools.checkAliPayInstalled(this);
    }


    public void close(View view) {
        finish();
    }

    public void explanation(View view) {
        // Opens the shared web page screen, which gets its page from the "url" extra and its
        // heading from the "title" extra.
        Intent intent = new Intent(this, H5CommonActivity.class);
        intent.putExtra("url", StaticData.rechargePageUrl);
        intent.putExtra("title", getString(R.string.msg_code_first_chongzhi));
        startActivity(intent);
    }

    public void detail(View view) {
        startActivity(new Intent(this, DiamondDetailActivity.class));
    }

    public void service(View view) {
        // Hands off to ServiceUtils to open customer-service chat.
        ServiceUtils.startSobotChat(this);
    }
}
