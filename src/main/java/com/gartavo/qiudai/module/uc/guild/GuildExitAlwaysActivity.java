/*
 * Collects the fee a member owes for leaving a guild outright, paid by Alipay, WeChat or account
 * balance. initData reads the GuildApplyQuitBean passed as "data" and shows its amounts. The three
 * rows set payType, and the pay button turns the total into a diamond figure for a confirmation
 * dialog. On confirmation, pay() sends payType and the application id to the server. Depending on
 * payType, the reply goes to the Alipay path or the WeChat SDK, or is treated as paid at once.
 * paySuccess posts a GuildManagerEvent of type 2 and closes the screen.
 */
package com.gartavo.qiudai.module.uc.guild;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.model.WechatPayResult;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.event.GuildManagerEvent;
import com.gartavo.qiudai.module.uc.guild.bean.GuildApplyQuitBean;
import com.gartavo.qiudai.module.uc.guild.bean.GuildPayBean;
import com.gartavo.qiudai.zhifubao.AuthResult;
import com.gartavo.qiudai.zhifubao.PayResult;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class GuildExitAlwaysActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(com.solbevex.nuanting.R.id.tvName)
    TextView tvName;
    @BindView(com.solbevex.nuanting.R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvServicePrice)
    TextView tvServicePrice;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(com.solbevex.nuanting.R.id.tvDiamond)
    TextView tvDiamond;
    @BindView(R.id.rlAli)
    RelativeLayout rlAli;
    @BindView(R.id.rlWeChat)
    RelativeLayout rlWeChat;
    @BindView(R.id.rlBalance)
    RelativeLayout rlBalance;
    @BindView(R.id.ivAli)
    ImageView ivAli;
    @BindView(R.id.ivWeChat)
    ImageView ivWeChat;
    @BindView(R.id.ivBalance)
    ImageView ivBalance;
    @BindView(R.id.btnPay)
    Button btnPay;
    /**
     * Set once in initData from the launching intent; confirmDialog reads its total price from
     * here.
     */
    private GuildApplyQuitBean guildApplyQuitBean;
    /**
     * Application id from the quit request, sent with each payment request.
     */
    private String applayId;


    /**
     * Starts at 99, so balance payment is the choice until another row is tapped; only 3, 6 and 99
     * are ever assigned.
     */
    private int payType = 99;                       //支付方式

    @Override
    public int layoutId() {
        return R.layout.activity_guild_exit_always;
    }

    @Override
    public void initView() {
        setShowFloatWindow(true);
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_res_guild_exit_always_title);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        rlAli.setOnClickListener(v -> {
            // Each row handler changes state only when the choice differs. It then marks its own
            // icon selected and the other two unselected, which keeps the icons in step with
            // payType.
            if (payType != 3) {
                payType = 3;
                ivAli.setImageResource(R.mipmap.btn_choice_s);
                ivWeChat.setImageResource(R.mipmap.btn_choice_n);
                ivBalance.setImageResource(R.mipmap.btn_choice_n);
            }
        });
        rlWeChat.setOnClickListener(v -> {
            if (payType != 6) {
                payType = 6;
                ivAli.setImageResource(R.mipmap.btn_choice_n);
                ivWeChat.setImageResource(R.mipmap.btn_choice_s);
                ivBalance.setImageResource(R.mipmap.btn_choice_n);
            }
        });

        rlBalance.setOnClickListener(v -> {
            if (payType != 99) {
                payType = 99;
                ivAli.setImageResource(R.mipmap.btn_choice_n);
                ivWeChat.setImageResource(R.mipmap.btn_choice_n);
                ivBalance.setImageResource(R.mipmap.btn_choice_s);
            }
        });

        btnPay.setOnClickListener(v -> {
            confirmDialog();
        });

        // The WeChat API object is created here, before any payment, and the receiver is
        // registered for ACTION_WX_PAY. Any broadcast with that action is taken as a finished
        // WeChat payment.
        mWXapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWXPayReciver = new WXPayReciver();
        IntentFilter filter = new IntentFilter(ACTION_WX_PAY);
        // Android 13 added the exported flag for runtime-registered receivers;
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mWXPayReciver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mWXPayReciver, filter);
        }

    }

    @Override
    public void initData() {
        //初始化显示
        guildApplyQuitBean = getIntent().getParcelableExtra("data");
        tvName.setText(guildApplyQuitBean.getSociatyName());
        // The three amounts are the server's strings with the currency unit appended, with no
        // formatting or arithmetic.
        tvPrice.setText(guildApplyQuitBean.getProcedureFee() + getString(R.string.msg_res_money_util));
        tvServicePrice.setText(guildApplyQuitBean.getServiceFee() + getString(R.string.msg_res_money_util));
        tvTotalPrice.setText(guildApplyQuitBean.getApplayPrice() + getString(R.string.msg_res_money_util));

        applayId = guildApplyQuitBean.getApplayId();

    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView has registered the
        // receiver.
        if (mWXPayReciver != null) {
            unregisterReceiver(mWXPayReciver);
        }
    }


    /**
     * 显示确认支付确认框
     */
    private void confirmDialog() {
        int dictDiamond;
        float dictWithdrawal;
        // The total price string must parse as a decimal number, or this constructor throws before
        // any dialog appears.
        BigDecimal fee = new BigDecimal(guildApplyQuitBean.getApplayPrice());
        dictDiamond = Preferences.getInt("dict_diamond", 100);
        dictWithdrawal = Preferences.getFloat("dict_withdrawal", 1.25f);
        BigDecimal rate = new BigDecimal(dictWithdrawal);
        BigDecimal diamond = new BigDecimal(dictDiamond);
        // Converts money to diamonds: the price divided by the withdrawal rate to 5 decimals,
        // times the diamond ratio, then rounded half up to 2 places. With a price of "50" and the
        // defaults 1.25 and 100: 50 / 1.25 = 40.00000, times 100 = 4000.00000, scaled to 4000.00.
        BigDecimal money = fee.divide(rate, 5, BigDecimal.ROUND_HALF_UP).multiply(diamond).setScale(2, BigDecimal.ROUND_HALF_UP);

        MDialog mDialog = new MDialog(this);
        // toBigInteger drops the fraction rather than rounding, so 4000.75 would be shown as 4000.
        mDialog.setMessage(getString(R.string.msg_res_guild_exit_pay_msg, money.toBigInteger() + ""));
        mDialog.setNegativeButton(getString(R.string.cancel), view -> {
            mDialog.dismiss();
        });
        mDialog.setPositiveButton(getString(R.string.ok), view -> {
            // Payment is requested only after the user confirms. The diamond figure is for display
            // only and is not sent.
            pay();
            mDialog.dismiss();
        });
    }


    //3 支付宝支付 6 微信支付 99 余额支付

    /**
     * 公会缴纳违约金
     */
    private void pay() {
        // payType is read again inside onResponse, so switching rows while the request is in
        // flight changes which branch handles the reply.
        RequestClient.guildPay(payType + "", applayId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    GuildPayBean guildPayBean = stResponse.getObject(GuildPayBean.class);
                    //支付宝支付
                    if (payType == 3) {
                        // Alipay takes the payCode string, while WeChat takes the structured
                        // object from getPayRes.
                        toPay(guildPayBean.getPayCode());
                    } else if (payType == 6) {                  //微信支付
                        toWechatPay(guildPayBean.getPayRes());
                    } else {                                    //余额支付
                        // For balance (99), the success reply alone is taken as payment done, and
                        // the screen closes at once.
                        paySuccess();
                    }
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }


    /**
     * Reports whether the chosen payment app is installed: the WeChat API's check when isWechat is
     * true, otherwise Tools.checkAliPayInstalled.
     */
    private boolean checkAppInstall(boolean isWechat) {
        if (isWechat) {
            return mWXapi.isWXAppInstalled();
        } else {
            if (Tools.checkAliPayInstalled(this)) {
                return true;
            }
            return false;
        }
    }

    //支付宝支付

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getApplicationContext(), DemoCache.getContext().getString(R.string.msg_code_pay_success), Toast.LENGTH_SHORT).show();
                        // Only this status closes the screen; any other status leaves it open with
                        // a failure toast.
                        paySuccess();
                    } else {
                        Toast.makeText(getApplicationContext(), DemoCache.getContext().getString(R.string.msg_code_pay_failed), Toast.LENGTH_SHORT).show();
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
                                DemoCache.getContext().getString(R.string.msg_code_auth_success)
                                        + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(getApplicationContext(),
                                DemoCache.getContext().getString(R.string.msg_code_auth_failed)
                                        + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }

    };


    private void toPay(String payCode) {

        // When Alipay is not installed, the method stops here with a toast and no thread is
        // started.
        if (!Tools.checkAliPayInstalled(this)) {
            Toast.makeText(getApplicationContext(), getString(R.string.msg_code_noinstall_alipay), Toast.LENGTH_SHORT).show();
            return;
        }
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
            }
        };

        // The runnable runs off the main thread, so anything it reports must go back through
        // mHandler to touch the UI.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //微信支付
    public static final String ACTION_WX_PAY = "action_wx_pay";
    private IWXAPI mWXapi;
    private WXPayReciver mWXPayReciver;

    /**
     * Non-static inner class, so it holds the activity until onDestroy unregisters it. The
     * intent's contents are not read.
     */
    public class WXPayReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            paySuccess();
        }
    }

    /**
     * 调起支付
     */
    private void toWechatPay(WechatPayResult payBean) {
        // A null pay object from the server ends here silently and leaves the screen open.
        if (payBean == null) {
            return;
        }
        PayReq payReq = new PayReq();
        payReq.appId = payBean.getAppid();
        payReq.partnerId = payBean.getPartnerid();
        payReq.prepayId = payBean.getPrepayid();
        payReq.packageValue = payBean.getPackageExt();
        payReq.nonceStr = payBean.getNonceStr();
        payReq.timeStamp = payBean.getTimeStamp();
        payReq.sign = payBean.getSign();
        // sendReq only launches WeChat; this screen closes only when an ACTION_WX_PAY broadcast
        // reaches WXPayReciver.
        mWXapi.sendReq(payReq);
    }

    /**
     * 支付成功
     */
    private void paySuccess() {
        // Posting type 2 reaches GuildExitActivity.onGuildEvent, which closes that screen too if
        // it is still open.
        EventBus.getDefault().post(new GuildManagerEvent(2));
        finish();
    }
}
