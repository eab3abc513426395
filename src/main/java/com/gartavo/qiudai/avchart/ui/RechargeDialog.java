/*
 * Shows a bottom-sheet dialog where the user picks a diamond package from a fixed list and pays
 * with WeChat or Alipay. bindView builds the package grid and registers a broadcast receiver for
 * WeChat results. The pay button runs recharge(), which asks the server for an order and passes
 * the reply to toWechatPay or toPay. Alipay results return on a worker thread through mHandler,
 * while WeChat completion arrives as an "action_wx_pay" broadcast to WXPayReciver; both paths
 * notify the optional RechargeState listener and close the dialog.
 */
package com.gartavo.qiudai.avchart.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.adapter.RechargeAdapter;
import com.gartavo.qiudai.main.model.WechatPayResult;
import com.gartavo.qiudai.wallet.adapter.SpaceItemDecoration;
import com.gartavo.qiudai.wallet.mode.RechargeDiamondMode;
import com.gartavo.qiudai.wallet.mode.RechargeResult;
import com.gartavo.qiudai.widget.dialog.OrderProgressDialog;
import com.gartavo.qiudai.zhifubao.AuthResult;
import com.gartavo.qiudai.zhifubao.PayResult;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.shaohui.bottomdialog.BaseBottomDialog;

import okhttp3.Call;

/**
 * Acts as its own click listener for the close button, the pay button and the two payment-method
 * rows, all routed through onClick.
 */
public class RechargeDialog extends BaseBottomDialog implements View.OnClickListener {
    private ImageView mCloseBtn;
    private RecyclerView mRecyclerView;
    private TextView mYueTv, mTitleTv;
    private RelativeLayout mWeixinLayout, mZhifubaoLayout;
    private ImageView mWeixinMark, mZhifubaoMark;
    private Button mRechargeBtn;
    private RechargeAdapter mAdapter;

    /**
     * Optional callback; every use below checks it for null first, so the dialog works without
     * one.
     */
    private RechargeState mRechargeState;

    /**
     * The package picked in the grid; it stays null until the adapter reports a selection, and
     * recharge() refuses to place an order while it is null.
     */
    private RechargeDiamondMode mRechargeDiamondMode;

    /**
     * Defaults to WeChat; it is switched by the two payment rows and decides both the install
     * check and the payment type code sent to the server.
     */
    private boolean isWeixin = true;

    /**
     * Balance shown in tv_yue; it is set only through setYue.
     */
    private int mYueValue;

    private WXPayReciver mWXPayReciver;

    /**
     * Message codes dispatched in mHandler; toPay posts its Alipay result with SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Chooses between the "not enough balance" title and the plain recharge title in bindView.
     */
    private boolean mInsufficient;

    private OrderProgressDialog mOrderProgressDialog;

    /**
     * Passed to the server with each order and into the analytics events; when it equals 2 the
     * click event uses one category, and any other value uses the other.
     */
    private int mAction = 2;

    private UserBean mUserBean;

    private IWXAPI mWXapi;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_pay_success), Toast.LENGTH_SHORT).show();
                        // dismissAllowingStateLoss is used because the result can arrive after the
                        // host has saved its state, for example while returning from the Alipay
                        // app, when plain dismiss() would throw.
                        dismissAllowingStateLoss();
                        if(mRechargeState != null){
                            mRechargeState.rechargeSuccess();;
                        }
                        // payType=3 matches the Alipay type code that recharge() sends to the
                        // server.
                        ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), null, "付费", "", "充值成功","payFee=" + mRechargeDiamondMode.getPayFee() + "&payType=3&action=" + mAction);
                    } else {
                        Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_pay_failed), Toast.LENGTH_SHORT).show();
                        if(mRechargeState != null){
                            mRechargeState.rechargeFailed();;
                        }
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(DemoCache.getContext(), getString(R.string.msg_code_auth_success)
                                + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(DemoCache.getContext(),
                                getString(R.string.msg_code_auth_failed) + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public float getDimAmount() {
        return 0.6f;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_recharge;
    }

    @Override
    public void bindView(View v) {

        // The user is read once per bind; if it is null, recharge() later returns without any
        // message.
        mUserBean = Preferences.getUser();

        mYueTv = v.findViewById(R.id.tv_yue);
        mTitleTv = v.findViewById(R.id.tv_title);

        mRecyclerView = v.findViewById(R.id.grid_recharge);

        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Three columns, so the nine packages fill three rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        mRecyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(10)));

        mCloseBtn = v.findViewById(R.id.iv_close);

        mCloseBtn.setOnClickListener(this);

        mRechargeBtn = v.findViewById(R.id.btn_pay);

        mRechargeBtn.setOnClickListener(this);

        mWeixinLayout = v.findViewById(R.id.layout_weixin);
        mZhifubaoLayout = v.findViewById(R.id.layout_zhifubao);
        mWeixinLayout.setOnClickListener(this);
        mZhifubaoLayout.setOnClickListener(this);

        mWeixinMark = v.findViewById(R.id.iv_weixin_mark);
        mZhifubaoMark = v.findViewById(R.id.iv_zhifubao_mark);

        // Fills the adapter synchronously from a local list; no network call is made for the
        // package list.
        getRechargeDiamond();

        mYueTv.setText(mYueValue + "");

        mTitleTv.setText(mInsufficient ? DemoCache.getContext().getString(R.string.msg_code_recharge_not_enough) : DemoCache.getContext().getString(R.string
                .msg_code_diamond_recharge));
        mYueTv.setText(mYueValue + "");

        mTitleTv.setText(mInsufficient ? DemoCache.getContext().getString(R.string.msg_code_recharge_not_enough) : DemoCache.getContext().getString(R.string
                .msg_code_diamond_recharge));

        // The WeChat API object must exist before any payment, because checkAppInstall and
        // toWechatPay both call it.
        mWXapi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID", true);
        mWXPayReciver = new WXPayReciver();
        // Registered on every bind; the matching unregister is in onDismiss.
        UI.registerNotExported(getContext(), mWXPayReciver, new IntentFilter("action_wx_pay"));
    }

    public RechargeDialog(){

    }

    /**
     * Must be called before the view is bound, since bindView reads the flag only once to pick the
     * title.
     */
    public void setInsufficient(boolean b){
        mInsufficient = b;
    }

    /**
     * Stores values that bindView and recharge read; calling this after the view is bound does not
     * refresh the shown balance.
     */
    public void setYue(int yue,int action) {
        this.mYueValue = yue;
        mAction = action;
    }

    public void setReChargeStateListener(RechargeState rechargeState){
        mRechargeState = rechargeState;
    }

    /**
     * The adapter is created only on the first call, so later calls with new data leave the grid
     * unchanged. The selection listener is the only place mRechargeDiamondMode is assigned.
     */
    private void data2ui(List<RechargeDiamondMode> datas) {

        if (mAdapter == null) {
            mAdapter = new RechargeAdapter(datas);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemSelectedListener(new RechargeAdapter.ItemSelected() {
                @Override
                public void onSelected(RechargeDiamondMode rechargeDiamondMode) {
                    mRechargeDiamondMode = rechargeDiamondMode;
                }
            });
        }
    }

    /**
     * Builds nine packages at one diamond per 0.01 of fee, for example fee "50" gives "5000"
     * diamonds. In test mode the first entry becomes fee "0.01" for "1" diamond. The fee strings
     * go to the server unchanged through getPayFee.
     */
    private void getRechargeDiamond() {

        List<RechargeDiamondMode> datas = new ArrayList<>();

        RechargeDiamondMode mode = new RechargeDiamondMode();

        if(RequestClient.isTest){
            mode.setPayFee("0.01");
            mode.setDiamondAmount("1");
        }else{
            mode.setPayFee("10");
            mode.setDiamondAmount("1000");
        }

        RechargeDiamondMode mode1 = new RechargeDiamondMode();
        mode1.setPayFee("20");
        mode1.setDiamondAmount("2000");

        RechargeDiamondMode mode2 = new RechargeDiamondMode();
        mode2.setPayFee("50");
        mode2.setDiamondAmount("5000");

        RechargeDiamondMode mode3 = new RechargeDiamondMode();
        mode3.setPayFee("100");
        mode3.setDiamondAmount("10000");

        RechargeDiamondMode mode4 = new RechargeDiamondMode();
        mode4.setPayFee("200");
        mode4.setDiamondAmount("20000");

        RechargeDiamondMode mode5 = new RechargeDiamondMode();
        mode5.setPayFee("500");
        mode5.setDiamondAmount("50000");

        RechargeDiamondMode mode6 = new RechargeDiamondMode();
        mode6.setPayFee("1000");
        mode6.setDiamondAmount("100000");

        RechargeDiamondMode mode7 = new RechargeDiamondMode();
        mode7.setPayFee("2000");
        mode7.setDiamondAmount("200000");

        RechargeDiamondMode mode8 = new RechargeDiamondMode();
        mode8.setPayFee("5000");
        mode8.setDiamondAmount("500000");

        datas.add(mode);
        datas.add(mode1);
        datas.add(mode2);
        datas.add(mode3);
        datas.add(mode4);
        datas.add(mode5);
        datas.add(mode6);
        datas.add(mode7);
        datas.add(mode8);

        data2ui(datas);
    }

    /**
     * Guards run in order: user, selected package, payment app installed. Only after all pass does
     * the progress dialog appear and the order request go out.
     */
    private void recharge() {

        if(mUserBean == null)
            return;

        if (mRechargeDiamondMode == null) {
            Toast.makeText(DemoCache.getContext(), getString(R.string.msg_code_choose_recharge_jine), Toast.LENGTH_SHORT).show();
            return;
        }

        if(!checkAppInstall(isWeixin)) {
            Toast.makeText(DemoCache.getContext(), isWeixin ? DemoCache.getContext().getString(R.string.msg_code_noinstall_wx) :
                    DemoCache.getContext().getString(R.string.msg_code_noinstall_alipay), Toast.LENGTH_SHORT).show();
            return;
        }

        showOrderProgress();

        // 6 marks WeChat and 3 marks Alipay. The same value is sent to the server, picks the
        // branch in onResponse and is recorded in analytics.
        final int type = isWeixin ? 6 : 3;
        RequestClient.recharge(mUserBean.getUid(),mUserBean.getAccessToken(),mRechargeDiamondMode.getPayFee(), type, mAction, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
                dismissOrderProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                // The progress dialog is closed before parsing, so it goes away whatever the
                // outcome; onError closes it too.
                dismissOrderProgress();
                STResponse res = STResponse.init(response);
                MLog.e("充值订单：" + response);
                if (res.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    RechargeResult result = res.getObject(RechargeResult.class);
                    if (result != null) {
                        // WeChat needs the structured parameters from getPayRes, while Alipay
                        // takes the single order string from getPayCode.
                        if(type == 6){
                            toWechatPay(result.getPayRes());
                        }else{
                            toPay(result.getPayCode());
                        }
                        //充值行为打点
                        if (getContext() != null) {
                            ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), null, mAction == 2 ? "语聊房间" : "宝箱", "click", "点击支付", "uid=" + mUserBean.getUid() + "&payFee=" + mRechargeDiamondMode.getPayFee() + "&payType=" + type + "&action=" + mAction);
                        }
                    } else {
                        Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_chongzhi_failed), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Any non-success code shows the server's own message text.
                    Toast.makeText(DemoCache.getContext(), res.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showOrderProgress(){
        // Created lazily and reused on later payment attempts.
        if(mOrderProgressDialog == null)
            mOrderProgressDialog = new OrderProgressDialog(getContext());
        mOrderProgressDialog.show();
    }

    private void dismissOrderProgress(){
        mOrderProgressDialog.dismiss();
    }

    /**
     * 支付宝充值
     * @param orderString
     */
    private void toPay(final String orderString){

        // An empty order string returns silently, with no toast.
        if(TextUtils.isEmpty(orderString)){
            return;
        }

        if(null == getContext()){
            return;
        }

        // Alipay is checked again here because this method can be reached separately from
        // recharge()'s own check.
        if(!Tools.checkAliPayInstalled(getContext())){
            Toast.makeText(DemoCache.getContext(),
                    DemoCache.getContext().getString(R.string.msg_code_noinstall_alipay), Toast.LENGTH_SHORT).show();
            return;
        }

        // payV2 blocks until the user finishes in Alipay, so it runs on a new thread and hands the
        // result map back to mHandler as SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderString, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onClick(View v) {
        // Selecting a payment row shows its mark and hides the other one, so only one mark is
        // visible at a time.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_pay:
                recharge();
                break;
            case R.id.layout_weixin:
                isWeixin = true;
                mWeixinMark.setVisibility(View.VISIBLE);
                mZhifubaoMark.setVisibility(View.GONE);
                break;
            case R.id.layout_zhifubao:
                isWeixin = false;
                mWeixinMark.setVisibility(View.GONE);
                mZhifubaoMark.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Copies the seven signed fields from the server reply into a PayReq, and sendReq hands it to
     * the WeChat app. The outcome is not returned here; the dialog instead listens for the
     * action_wx_pay broadcast. A null reply does nothing.
     */
    private void toWechatPay(WechatPayResult payResult){

        if(payResult == null){
            return;
        }

        PayReq payReq=new PayReq();

        payReq.appId=payResult.getAppid();
        payReq.partnerId=payResult.getPartnerid();
        payReq.prepayId=payResult.getPrepayid();
        payReq.packageValue=payResult.getPackageExt();
        payReq.nonceStr=payResult.getNonceStr();
        payReq.timeStamp=payResult.getTimeStamp();
        payReq.sign=payResult.getSign();

        mWXapi.sendReq(payReq);
    }

    /**
     * Removes the receiver registered in bindView. The catch absorbs the IllegalArgumentException
     * that unregisterReceiver throws when the receiver is not currently registered.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        MLog.e("对话框消失");

        try {
            getContext().unregisterReceiver(mWXPayReciver);
        }catch (Exception e){

        }
    }

    /**
     * WeChat uses the SDK's own check on mWXapi, while Alipay uses the helper in Tools.
     */
    private boolean checkAppInstall(boolean isWeixin){
        return isWeixin ? mWXapi.isWXAppInstalled() : Tools.checkAliPayInstalled(getContext());
    }


    /**
     * rechargeSuccess and rechargeFailed follow payment outcomes; dismissDialog is called only on
     * the WeChat broadcast path.
     */
    public interface RechargeState{
        void rechargeSuccess();
        void rechargeFailed();
        void dismissDialog();
    }

    /**
     * Does not read the intent's extras; receiving the broadcast alone counts as a success and
     * closes the dialog.
     */
    public class WXPayReciver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {

            if(mRechargeState != null){
                mRechargeState.rechargeSuccess();
                mRechargeState.dismissDialog();
            }
            // payType=6 matches the WeChat type code sent by recharge().
            if(mRechargeDiamondMode != null) {
                ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), null, "付费", "", "充值成功", "payFee=" + mRechargeDiamondMode.getPayFee() + "&payType=6&action=" + mAction);
            }
            dismiss();
        }
    }

}
