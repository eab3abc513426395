/*
 * Shows a dialog of up to three first-recharge tiers from a FirstRechargeBean, lets the user pick
 * one, and pays for it through WeChat or Alipay. onCreate fills the tier tabs and calls initData,
 * which records the chosen tier in selIndex and loads its rewards into the grid. The pay buttons
 * set isWeixin and call recharge, which places an order through RequestClient and then starts the
 * matching payment SDK. Alipay results come back through mHandler and WeChat results through
 * WXPayReceiver, which is registered in onStart and unregistered in onStop. On success, both paths
 * refresh FirstRechargeUtil, log analytics, report the tier to callback and dismiss the dialog.
 */
package com.gartavo.qiudai.module.widget

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.LogUtils
import com.gartavo.qiudai.R
import com.gartavo.qiudai.Utils.ToastUtils
import com.gartavo.qiudai.Utils.Tools
import com.gartavo.qiudai.event.WXPayStateChange
import com.gartavo.qiudai.main.activity.H5CommonActivity
import com.gartavo.qiudai.main.model.WechatPayResult
import com.gartavo.qiudai.module.bean.FirstRechargeBean
import com.gartavo.qiudai.module.utils.FirstRechargeUtil
import com.gartavo.qiudai.module.utils.MobclickAgentUtils
import com.gartavo.qiudai.wallet.mode.RechargeResult
import com.gartavo.qiudai.zhifubao.AuthResult
import com.gartavo.qiudai.zhifubao.PayResult
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.mode.UserBean
import com.netease.nim.uikit.net.RequestClient
import com.netease.nim.uikit.net.STResponse
import com.netease.nim.uikit.util.StaticData
import com.netease.nim.uikit.view.decoration.SpacesItemDecoration
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.werb.library.MoreAdapter
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

import org.greenrobot.eventbus.EventBus

/**
 * The activity is both the dialog's context and its owner activity, which PayTask and the
 * analytics calls need. data supplies the tier list, the end time and the validity days shown in
 * the tip.
 */
class FirstRechargeDialog(activity: Activity, private val data: FirstRechargeBean)
    : Dialog(activity) {

    private val mAdapter: MoreAdapter by lazy { MoreAdapter() }
    /**
     * Set by the pay button just before recharge runs. It picks chargeType 6 or 3 and decides
     * which app the install check looks for.
     */
    private var isWeixin = false

    /**
     * Loaded in onCreate; while it is null, recharge does nothing.
     */
    private var mUserBean: UserBean? = null
    /**
     * Assigned in onCreate, so toWechatPay and checkAppInstall must only run after the dialog has
     * been created.
     */
    private lateinit var mWXapi: IWXAPI
    /**
     * Non-null only between onStart and onStop, which lets onStop unregister exactly once.
     */
    private var mReceiver: WXPayReceiver? = null

    /**
     * -1 means no tier is selected yet. initData sets it, recharge refuses to run while it is
     * negative, and both success paths index mData with it.
     */
    private var selIndex = -1
    private var mData: List<FirstRechargeBean.ListBean> = data.list

    /**
     * Filled from the order id returned by the server and appended to the success analytics
     * strings.
     */
    private var mOrderId = ""
    /**
     * These values are the message codes mHandler switches on; toPay posts SDK_PAY_FLAG.
     */
    private val SDK_PAY_FLAG = 1 //支付宝支付
    private val SDK_AUTH_FLAG = 2 //支付宝授权

    /**
     * A no-argument Handler binds to the Looper of the thread that builds the dialog. Because of
     * that, the Alipay result posted from toPay's worker thread is handled there, and the views
     * can be touched safely.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            with(msg) {
                when (what) {
                    //支付宝支付返回结果
                    SDK_PAY_FLAG -> {
                        // obj is the map returned by PayTask.payV2 in toPay, wrapped so its
                        // resultStatus can be read.
                        @Suppress("UNCHECKED_CAST") val result = PayResult(obj as Map<String?, String?>)
                        LogUtils.e("支付宝支付结果:" + result)
                        val resultStatus = result.resultStatus
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // On success the config is refreshed and the progress overlay hidden.
                            // jumpResult then reports the tier before dismiss, so the caller still
                            // gets it.
                            FirstRechargeUtil.initConfig()
                            Toast.makeText(activity, activity.getString(R.string.msg_code_pay_success), Toast.LENGTH_LONG).show()

                            dismissProgress()
                            jumpResult()
                            dismiss()
                            val orderid = if (TextUtils.isEmpty(mOrderId)) "" else mOrderId
                            val config = mData[selIndex].weplayActivityConfigEntity
                            // payType=3 matches the Alipay chargeType used in recharge. For
                            // example, an amount of 30 and order A1 give
                            // "payFee=30&payType=3&action=1&orderId=A1".
                            MobclickAgentUtils.rechargeEvent("payFee=" + config.recommendRechargeAmountAndroid + "&payType=3&action=1&orderId=" + orderid)
                            ValvaviaDataAPI.sharedInstance().onEvent(ownerActivity, null, "首充", "", "充值成功", "payFee=" + config.recommendRechargeAmountAndroid + "&payType=3&action=1&orderId=" + orderid)
                        } else {
                            // 判断resultStatus 为非"9000"则代表可能支付失败
                            dismissProgress()
                            // Any status other than 9000 only hides the overlay and shows a toast.
                            // The dialog stays open, so the user can pick again.
                            Toast.makeText(activity, activity.getString(R.string.msg_code_pay_failed), Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Authorization counts as successful only when the status is 9000 and the
                    // result code is 200. The authCode is appended to the toast in both branches.
                    SDK_AUTH_FLAG -> {
                        @Suppress("UNCHECKED_CAST") val authResult = AuthResult(obj as Map<String?, String?>, true)
                        val resultStatus = authResult.resultStatus
                        // 判断resultStatus 为“9000”且result_code
                        // 为“200”则代表授权成功
                        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.resultCode, "200")) {
                            Toast.makeText(activity, activity.getString(R.string.msg_code_auth_success) + String.format("authCode:%s", authResult.authCode), Toast.LENGTH_SHORT).show()
                        } else { // 其他状态值则为授权失败
                            Toast.makeText(activity, activity.getString(R.string.msg_code_auth_failed) + String.format("authCode:%s", authResult.authCode), Toast.LENGTH_SHORT).show()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * This runs in the constructor, before onCreate calls setContentView. requestWindowFeature
     * must be called before content is set, and setOwnerActivity makes ownerActivity available to
     * PayTask and the analytics calls.
     */
    init {
        mData = data.list
        setDialogTheme()
        setOwnerActivity(activity)
    }

    private fun setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The ColorDrawable(0) background is fully transparent, so only the layout's own drawing
        // is visible, while FLAG_DIM_BEHIND darkens the screen under the dialog.
        window!!.setBackgroundDrawable(ColorDrawable(0))
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_first_recharge)
        setCanceledOnTouchOutside(true)

        mUserBean = Preferences.getUser()
        // The last argument asks the WeChat SDK to check the app signature.
        mWXapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)

        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }

        findViewById<TextView>(R.id.tv_end_time).apply {
            // endTime is divided by 1000, read as milliseconds, and formatted as days, hours and
            // minutes. For example, 90061000 becomes 90061 s and then "1天1时1分".
            text = "剩余时间：" + parseSeconds(data.endTime / 1000)

        }
        findViewById<TextView>(R.id.tv_tip).apply {
            // validityDay is inserted into an HTML string resource, so the tip can carry markup.
            text = Html.fromHtml(context.getString(R.string.str_first_recharge_tip, data.weplayActivityEntity.validityDay.toString()))
        }

        findViewById<RecyclerView>(R.id.rv_gifts).addItemDecoration(SpacesItemDecoration(17, 12))
        // Rows for the reward grid are bound by FirstRechargeViewHolder.
        mAdapter.register(FirstRechargeViewHolder::class.java, null, null)
        mAdapter.attachTo(findViewById(R.id.rv_gifts))
        // Only the first three tiers get a tab; with five tiers, indexes 0 to 2 are shown and the
        // rest are ignored.
        val size = mData.size.coerceAtMost(3)
        for (i in 0..size - 1) {
            val item = mData[i]
            // A tier without a config or without rewards is skipped, so its tab is not made
            // visible or labelled here.
            val config = item.weplayActivityConfigEntity ?: continue
            if (item.activityRewardsList == null || item.activityRewardsList.size <= 0 || config == null) {
                continue
            }
            // Tier index i maps to tab i+1, labelled with its amount plus 元.
            when (i) {
                0 -> {
                    findViewById<TextView>(R.id.tv_tab1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_tab1).text = "${config.recommendRechargeAmountAndroid.toString()}元"
                }
                1 -> {
                    findViewById<TextView>(R.id.tv_tab2).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_tab2).text = "${config.recommendRechargeAmountAndroid.toString()}元"
                }
                2 -> {
                    findViewById<TextView>(R.id.tv_tab3).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_tab3).text = "${config.recommendRechargeAmountAndroid.toString()}元"
                }
            }
        }
        // The first tier is preselected. If it has no rewards, initData returns without selecting
        // anything, selIndex stays -1, and the pay buttons do nothing until another tab is chosen.
        initData(0)
        findViewById<TextView>(R.id.tv_tab1).setOnClickListener {
            initData(0)
        }
        findViewById<TextView>(R.id.tv_tab2).setOnClickListener {
            initData(1)
        }
        findViewById<TextView>(R.id.tv_tab3).setOnClickListener {
            initData(2)
        }
        // isWeixin must be set before recharge, because recharge reads it for both the install
        // check and the charge type.
        findViewById<ImageView>(R.id.btn_wechat).setOnClickListener {
            isWeixin = true
            recharge()
        }

        findViewById<ImageView>(R.id.btn_ali).setOnClickListener {
            isWeixin = false
            recharge()
        }

        // Opens the recharge help page in H5CommonActivity, passing its URL and title as extras.
        findViewById<ImageView>(R.id.iv_qs).setOnClickListener {
            val intent = Intent(context, H5CommonActivity::class.java);
            intent.putExtra("url", StaticData.rechargePageUrl);
            intent.putExtra("title", context.getString(R.string.msg_code_first_chongzhi));
            context.startActivity(intent)
        }
    }

    override fun onStart() {
        super.onStart()
        // A new receiver is created and registered each time the dialog is shown, paired with the
        // unregister in onStop.
        mReceiver = WXPayReceiver()
        context.apply {
            // The receiver is not exported, so only broadcasts sent from inside this app reach it,
            // and it is registered on the dialog's context while the dialog is showing.
            registerReceiver(mReceiver, IntentFilter().apply {
                addAction("action_wx_pay")
                addAction("wx_pay_failed")
            }, Context.RECEIVER_NOT_EXPORTED)
        }
    }

    override fun onStop() {
        super.onStop()
        // Clearing the field after unregistering keeps a second onStop from unregistering the same
        // receiver twice.
        mReceiver?.let { context.unregisterReceiver(it) }
        mReceiver = null
    }

    /**
     * Picks a format by range. 1 to 60 s gives "1分"; 61 to 3600 gives whole minutes, so 125 gives
     * "2分" and 3600 gives "60分". Up to a day gives hours and minutes, so 3700 gives "1时1分". Longer
     * gives days, hours and minutes. Zero or negative input gives an empty string.
     */
    private fun parseSeconds(seconds: Long): String {
        var duration = ""
        if (1 <= seconds && 60 >= seconds) {
            duration =  "1分"
        } else if (61 <= seconds && 3600 >= seconds) {
            duration =  (seconds / 60).toString() + "分"
        } else if (seconds > 3600 && seconds <= 86400) {
            duration = (seconds / 3600).toString() + "时" + (seconds % 3600) / 60 + "分"

        } else if (seconds > 86400) {
            duration = (seconds / 86400).toString() + "天" +
                    (seconds / 3600 % 24).toString() + "时" + (seconds / 60 % 60).toString() + "分"

        } else {
            duration = ""
        }
        return duration
    }

    /**
     * Selects a tier: it restyles the tabs, writes the price line and rebuilds the reward grid. It
     * returns early when the tier is already selected or has no rewards, leaving the previous
     * selection and grid in place.
     */
    private fun initData(position: Int) {
        val item = mData[position]
        if (selIndex == position || item.activityRewardsList == null || item.activityRewardsList.size == 0) {
            return
        }
        selIndex = position
        when (position) {
            0 -> {
                // The selected tab gets the tab_bg_sel background and white text; the other two
                // get tab_bg_nor and the dark text colour.
                findViewById<TextView>(R.id.tv_tab1).setBackgroundResource(R.mipmap.tab_bg_sel)
                findViewById<TextView>(R.id.tv_tab2).setBackgroundResource(R.mipmap.tab_bg_nor)
                findViewById<TextView>(R.id.tv_tab3).setBackgroundResource(R.mipmap.tab_bg_nor)
                findViewById<TextView>(R.id.tv_tab1).setTextColor(Color.parseColor("#ffffff"))
                findViewById<TextView>(R.id.tv_tab2).setTextColor(Color.parseColor("#120048"))
                findViewById<TextView>(R.id.tv_tab3).setTextColor(Color.parseColor("#120048"))
            }
            1 -> {
                findViewById<TextView>(R.id.tv_tab1).setBackgroundResource(R.mipmap.tab_bg_nor)
                findViewById<TextView>(R.id.tv_tab2).setBackgroundResource(R.mipmap.tab_bg_sel)
                findViewById<TextView>(R.id.tv_tab3).setBackgroundResource(R.mipmap.tab_bg_nor)
                findViewById<TextView>(R.id.tv_tab1).setTextColor(Color.parseColor("#120048"))
                findViewById<TextView>(R.id.tv_tab2).setTextColor(Color.parseColor("#ffffff"))
                findViewById<TextView>(R.id.tv_tab3).setTextColor(Color.parseColor("#120048"))
            }
            2 -> {
                findViewById<TextView>(R.id.tv_tab1).setBackgroundResource(R.mipmap.tab_bg_nor)
                findViewById<TextView>(R.id.tv_tab2).setBackgroundResource(R.mipmap.tab_bg_nor)
                findViewById<TextView>(R.id.tv_tab3).setBackgroundResource(R.mipmap.tab_bg_sel)
                findViewById<TextView>(R.id.tv_tab1).setTextColor(Color.parseColor("#120048"))
                findViewById<TextView>(R.id.tv_tab2).setTextColor(Color.parseColor("#120048"))
                findViewById<TextView>(R.id.tv_tab3).setTextColor(Color.parseColor("#ffffff"))
            }
        }
        // The tier's packageAmount and recommended amount are formatted into the HTML price tip.
        findViewById<TextView>(R.id.tv_total_price).text = Html.fromHtml(context.getString(R.string.str_first_recharge_price_tip,
                item.weplayActivityConfigEntity.packageAmount.toString(),
                item.weplayActivityConfigEntity.recommendRechargeAmountAndroid.toString()))
        // The adapter is cleared first so rewards from the previously selected tier do not stay in
        // the grid.
        mAdapter.removeAllData()
        val list = ArrayList<FirstRechargeBean.ListBean.ActivityRewardsListBean>()
        val weplayActivityConfig = item.weplayActivityConfigEntity
        if(weplayActivityConfig != null){
            // 充值金额对应的钻石作为第一项奖励
            val rewardsListBean = FirstRechargeBean.ListBean.ActivityRewardsListBean()
            rewardsListBean.setRewardType(11)
            // Diamonds equal the amount times 100, truncated toward zero, so an amount of 6 gives
            // 600.
            rewardsListBean.setRewardNum((weplayActivityConfig.recommendRechargeAmountAndroid.toDouble() * 100).toInt())
            rewardsListBean.setRewardPicUrl("")
            rewardsListBean.setRewardName("钻石")
            list.add(rewardsListBean)
        }

        // A new three-column GridLayoutManager is set on every selection.
        val gridLayoutManager = GridLayoutManager(context, 3)
        findViewById<RecyclerView>(R.id.rv_gifts).setLayoutManager(gridLayoutManager)
        // The server's rewards follow the synthetic diamond item, so diamonds always appear first.
        list.addAll(item.activityRewardsList)
        mAdapter.loadData(list)
    }

    private fun recharge() {
        // Without a logged-in user there is no uid or token to place the order, and without a
        // selected tier there is no amount, so the click is silently ignored.
        if (mUserBean == null || selIndex < 0) {
            return
        }
        removeTime()
        // The install check runs before any network call, so no order is created when the payment
        // app is missing.
        if (!checkAppInstall(isWeixin)) {
            ToastUtils.showToast(context, if (isWeixin) context.getString(R.string.msg_code_noinstall_wx) else context.getString(R.string.msg_code_noinstall_alipay))
            return
        }
        showProgress()
        // 6 means WeChat and 3 means Alipay; the same codes appear as payType in the analytics
        // strings.
        val chargeType = if (isWeixin) 6 else 3
        val config = mData[selIndex].weplayActivityConfigEntity
        // The order is placed for the selected tier's recommended amount, using the stored user's
        // uid and access token.
        RequestClient.recharge(mUserBean!!.uid, mUserBean!!.accessToken, config.recommendRechargeAmountAndroid.toString(),
                chargeType, 1, "customItemId", object : StringCallback() {
            // A network failure only shows a toast and hides the overlay.
            override fun onError(call: Call, e: Exception, id: Int) {
                ToastUtils.showToast(context, context.getString(R.string.msg_code_network_error))
                dismissProgress()
            }

            // A response needs code 200 and a RechargeResult, plus payRes for WeChat or a
            // non-empty payCode for Alipay. Otherwise a failure toast is shown and the overlay
            // hidden. On success the overlay stays up until the payment outcome arrives.
            override fun onResponse(response: String, id: Int) {
                val stResponse = STResponse.init(response)
                if (stResponse.code == 200) {
                    val rechargeResult = stResponse.getObject(RechargeResult::class.java)
                    if (rechargeResult != null) {
                        // Stored before the payment app starts, so the success paths can log this
                        // order id.
                        mOrderId = rechargeResult.id;
                        if (chargeType == 6) {
                            if (rechargeResult.payRes == null) {
                                dismissProgress()
                                Toast.makeText(context, context.getString(R.string.msg_code_chongzhi_failed), Toast.LENGTH_SHORT).show()
                            } else {
                                toWechatPay(rechargeResult.payRes)
                            }
                        } else {
                            if (TextUtils.isEmpty(rechargeResult.payCode)) {
                                dismissProgress()
                                Toast.makeText(context, context.getString(R.string.msg_code_chongzhi_failed), Toast.LENGTH_SHORT).show()
                            } else {
                                Log.e("zmz", "order=" + rechargeResult.payCode)
                                toPay(rechargeResult.payCode)
                            }
                        }

                        // The click event is logged whenever an order object came back, including
                        // when payRes or payCode was missing.
                        ValvaviaDataAPI.sharedInstance().onEvent(ownerActivity, null, "首充", "click", "首充", "uid=" + mUserBean!!.uid + "&payFee=" + config.recommendRechargeAmountAndroid.toString() + "&payType=" + chargeType + "&action=1")
                    } else {
                        dismissProgress()
                        Toast.makeText(context, context.getString(R.string.msg_code_chongzhi_failed), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    ToastUtils.showToast(context, stResponse.message)
                    dismissProgress()
                }
            }
        })
    }

    /**
     * Copies the server's signed fields into a PayReq and hands it to the WeChat app. The method
     * does not wait for the outcome; the dialog reacts only through the broadcasts WXPayReceiver
     * handles.
     */
    private fun toWechatPay(wechatPayResult: WechatPayResult?) {
        LogUtils.e("toWechatPay:" + wechatPayResult)
        if (wechatPayResult == null) return
        val request = PayReq()
        request.appId = wechatPayResult.appid
        request.partnerId = wechatPayResult.partnerid
        request.prepayId = wechatPayResult.prepayid
        request.packageValue = wechatPayResult.packageExt
        request.nonceStr = wechatPayResult.nonceStr
        request.timeStamp = wechatPayResult.timeStamp
        request.sign = wechatPayResult.sign
        mWXapi.sendReq(request)
    }

    /**
     * The Alipay app is checked a second time here. payV2 blocks, so it runs on a new thread, and
     * its result map is posted to mHandler as SDK_PAY_FLAG. PayTask needs an Activity, taken from
     * the ownerActivity set in init.
     */
    private fun toPay(orderString: String) {
        if (!Tools.checkAliPayInstalled(context)) {
            Toast.makeText(context, context.getString(R.string.msg_code_noinstall_alipay), Toast.LENGTH_SHORT).show()
            return;
        }
        val payRunnable = Runnable {
            val alipay = ownerActivity?.let { PayTask(it) } ?: return@Runnable
            val result = alipay.payV2(orderString, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    private fun showProgress() {
        // mProgress is an overlay in the layout, shown while an order or payment is in flight.
        findViewById<RelativeLayout>(R.id.mProgress).visibility = View.VISIBLE
    }

    private fun dismissProgress() {
        findViewById<RelativeLayout>(R.id.mProgress).visibility = View.GONE
    }

    /**
     * WeChat is checked through the SDK and Alipay through Tools.
     */
    private fun checkAppInstall(isWeixin: Boolean): Boolean {
        var installed = true
        if (isWeixin) {
            installed = mWXapi.isWXAppInstalled
        } else {
            installed = Tools.checkAliPayInstalled(context)
        }
        return installed
    }

    private fun removeTime() {
    }

    /**
     * Passes the selected tier to callback if one is set. Both success paths call this before
     * dismiss.
     */
    private fun jumpResult() {
        val data = mData[selIndex]
        callback?.success(data)
    }

    /**
     * An inner class, so it can read mData, selIndex and mOrderId and dismiss this dialog.
     */
    inner class WXPayReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            LogUtils.e("微信支付action:" + intent.action)
            val action = intent.action
            if (action != null) {
                when (action) {
                    "action_wx_pay" -> {
                        // Mirrors the Alipay success path, logging payType=6 for WeChat.
                        FirstRechargeUtil.initConfig()
                        val config = mData[selIndex].weplayActivityConfigEntity
                        ValvaviaDataAPI.sharedInstance().onEvent(ownerActivity, null, "首充", "", "充值成功", "payFee=" + config.recommendRechargeAmountAndroid + "&payType=6&action=1&orderId=" + mOrderId)
                        dismissProgress()
                        jumpResult()
                        dismiss()

                    }
                    "wx_pay_failed" -> {
                        // A failed WeChat payment only hides the overlay; the dialog stays open.
                        dismissProgress()
                    }
                }
            }
            // Every broadcast received, whatever its action, is followed by a WXPayStateChange
            // event on the default EventBus.
            EventBus.getDefault().post(WXPayStateChange())
        }
    }

    interface FirstRechargeCallBack {
        /**
         * Receives the tier that was paid for.
         */
        fun success(result: FirstRechargeBean.ListBean)
    }

    /**
     * Set by the caller; while it is null, a successful payment is not reported.
     */
    var callback: FirstRechargeDialog.FirstRechargeCallBack? = null
}
