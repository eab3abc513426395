/*
 * Shows a bottom-sheet dialog that loads a grid of diamond packages from the server, lets the user
 * pick one, and pays for it through WeChat or Alipay. initView sets up the buttons, the WeChat API
 * object and the adapter, registers a broadcast receiver for WeChat results, and then requests the
 * product list. Each pay button sets isWeixin and calls recharge, which places an order with the
 * server. The returned payment data goes either to the WeChat SDK or to an Alipay task on a
 * background thread. Alipay results come back through mHandler and WeChat results through
 * WXPayReceiver, both reading mCurrentSelect and mOrderId.
 */
package com.gartavo.qiudai.widget.dialog

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.LogUtils
import com.gartavo.qiudai.R
import com.gartavo.qiudai.Utils.ToastUtils
import com.gartavo.qiudai.Utils.Tools
import com.gartavo.qiudai.event.WXPayStateChange
import com.gartavo.qiudai.main.model.WechatPayResult
import com.gartavo.qiudai.module.utils.MobclickAgentUtils
import com.gartavo.qiudai.wallet.mode.RechargeResult
import com.gartavo.qiudai.zhifubao.AuthResult
import com.gartavo.qiudai.zhifubao.PayResult
import com.netease.nim.uikit.common.activity.UI
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.mode.DiamondInfoBean
import com.netease.nim.uikit.mode.UserBean
import com.netease.nim.uikit.net.RequestClient
import com.netease.nim.uikit.net.STResponse
import com.netease.nim.uikit.view.BaseBottomSheetDialog
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.android.synthetic.main.fast_recharge_layout.*
import okhttp3.Call
import org.greenrobot.eventbus.EventBus

/**
 * @Description 快捷充值的弹框
 */

class FastRechargeDialog(context: Context) : BaseBottomSheetDialog(context) {
    /**
     * Kept as the constructor Context because toPay casts it to Activity for PayTask, so the
     * dialog must be built with an Activity or that cast throws.
     */
    var mContext = context
    /**
     * Assigned in initView before registration, so it must not be read before initView has run.
     */
    private lateinit var mReceiver: WXPayReceiver
    /**
     * Message.what tag set by the Alipay worker thread and matched in mHandler.handleMessage.
     */
    private val SDK_PAY_FLAG = 1
    private val SDK_AUTH_FLAG = 2
    private lateinit var mAdapter: MyAdapter
    /**
     * Starts as an empty list handed to the adapter, then replaced by the server list in
     * getProductList.
     */
    private var mDatas: List<DiamondInfoBean>?=null
    private lateinit var mWXapi: IWXAPI
    /**
     * Payment channel picked by the last button press; it decides the install check, the payType
     * sent to the server and which SDK receives the order.
     */
    private var isWeixin = false
    private var mUserBean: UserBean?=null
    /**
     * Package that recharge will order: the first item after loading, then whichever cell was
     * tapped last; recharge does nothing while it is null.
     */
    var mCurrentSelect: DiamondInfoBean?=null
    /**
     * Order id from the latest successful order response, used in success analytics; stays empty
     * until an order comes back.
     */
    private var mOrderId: String = ""

    // 微信支付失败
    companion object {
        /**
         * Listened for next to "action_wx_pay"; on this action the receiver only hides the
         * progress view and leaves the dialog open.
         */
        const val WX_PAY_FAILED = "wx_pay_failed"
    }

    /**
     * Order matters here: mAdapter and mWXapi must exist before getProductList runs, because its
     * callback calls setNewData and the pay buttons can use mWXapi.
     */
    override fun initView() {
        setListener()
        mDatas = ArrayList()
        mUserBean = Preferences.getUser()
        // The adapter starts with the empty list, so the grid is blank until the product response
        // arrives.
        mAdapter = MyAdapter(mRecycle, mDatas!!)
        mWXapi = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER", true)
        mRecycle.layoutManager = GridLayoutManager(context, 3)
        mRecycle.adapter = mAdapter

        //注册一个广播，用于微信支付完成界面能够关闭
        mReceiver = WXPayReceiver()
        // One receiver handles both the success action and WX_PAY_FAILED; its onReceive finishes
        // the WeChat branch of the payment flow.
        UI.registerNotExported(
            context,
            mReceiver,
            IntentFilter().apply {
                this.addAction("action_wx_pay")
                this.addAction(WX_PAY_FAILED)
            })

        // Started last so the response callback always finds the adapter attached to the grid.
        getProductList()
    }

    private fun setListener() {
        close.setOnClickListener {
            dismiss()
        }
        wx.setOnClickListener {
            isWeixin = true
            recharge()
        }
        zfb.setOnClickListener {
            isWeixin = false
            recharge()
        }

    }

    /**
     * A network error dismisses the whole dialog, while a non-success response changes nothing and
     * leaves the grid empty. On success the first package is preselected; for example, with three
     * packages item 0 gets isCheck = true and becomes mCurrentSelect.
     */
    private fun getProductList() {
        RequestClient.getSaleList(object : com.zhy.http.okhttp.callback.StringCallback() {
            override fun onError(call: Call, e: Exception, i: Int) {
                e.printStackTrace()
                dismiss()
            }

            override fun onResponse(s: String, i: Int) {
                val stResponse = STResponse.init(s)
                if (stResponse.isSuccess) {
                    mDatas = stResponse.getList(DiamondInfoBean::class.java)
                    // An empty or null list leaves mCurrentSelect null, so both pay buttons then
                    // do nothing.
                    if (mDatas!=null && mDatas!!.size > 0) {
                        mDatas!![0].isCheck = true
                        mCurrentSelect = mDatas!![0]
                    }
                    mAdapter.setNewData(mDatas)
                }
            }
        })
    }

    /**
     * Checks the app for the channel passed in, not the isWeixin field, although recharge passes
     * that field.
     */
    private fun checkAppInstall(isWeixin: Boolean): Boolean {
        return if (isWeixin) {
            //微信
            mWXapi.isWXAppInstalled
        } else {
            //支付宝
            Tools.checkAliPayInstalled(context)
        }
    }

    private fun showProgress() {
        mProgress.visibility = View.VISIBLE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    private fun dismissProgress() {
        mProgress.visibility = View.GONE
    }

    /**
     * Inner class so the cell click handler can write the dialog's mCurrentSelect.
     */
    inner class MyAdapter(recyclerView: RecyclerView, list: List<DiamondInfoBean>) :
        BaseQuickAdapter<DiamondInfoBean, BaseViewHolder>(
            recyclerView,
            R.layout.fast_recharge_item, list
        ) {

        override fun convert(
            helper: BaseViewHolder,
            item: DiamondInfoBean,
            position: Int,
            isScrolling: Boolean
        ) {
            // Prices below 1 are shown as the raw double, for example 0.5 gives "￥ 0.5". Larger
            // prices are rounded to whole numbers by %.0f in the default locale, for example 30.0
            // gives "￥ 30" and 6.5 gives "￥ 7".
            var price = ""
            if (item.price < 1) {
                price = "￥ ${item.price}"
            }else{
                price = "￥ ${String.format("%.0f", item.price)}"
            }
            helper.setText(R.id.diamondValue, "${item.amount}")
                .setText(R.id.rmbValue, price)
            // The background follows isCheck, so the selection only shows after the list is
            // rebound.
            helper.getView<View>(R.id.container).setBackgroundResource(
                if (item.isCheck) R.drawable.bg_recharge_item_sel else R.drawable.bg_recharge_item_normal
            )
            helper.getView<View>(R.id.container)
                .setOnClickListener {
                    // 单选：取消其他选中项，选中当前项
                    data.forEach { it.isCheck = false }
                    item.isCheck = true
                    mCurrentSelect = item
                    // A full rebind is needed so the cell that was selected before also redraws
                    // with the normal background.
                    notifyDataSetChanged()
                }


        }
    }

    override fun layoutId():Int {
        return R.layout.fast_recharge_layout
    }

    /**
     * Returns silently without a user or a selection. The install check runs before any order is
     * created, so a missing app never leaves an unpaid order on the server.
     */
    private fun recharge() {
        if (mUserBean != null && mCurrentSelect != null) {
            if (!checkAppInstall(isWeixin)) {
                ToastUtils.showToast(
                    context,
                    if (isWeixin) context.getString(R.string.msg_code_noinstall_wx) else context.getString(
                        R.string.msg_code_noinstall_alipay
                    )
                )
                return
            }
            // The progress view stays visible until a failure branch, the Alipay result or a
            // WeChat broadcast hides it.
            showProgress()
            // WeChat maps to 6 and Alipay to 3, and the same numbers appear in the analytics
            // strings below.
            val payType = if (isWeixin) 6 else 3
            // The price is sent as Double.toString, so 6.0 goes out as "6.0".
            RequestClient.recharge(
                mUserBean!!.uid,
                mUserBean!!.accessToken,
                mCurrentSelect!!.price.toString(),
                payType,
                1,
                mCurrentSelect!!.id,
                object :
                    com.zhy.http.okhttp.callback.StringCallback() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        ToastUtils.showToast(context, context.getString(R.string.msg_code_network_error))
                        dismissProgress()
                    }

                    // A non-success code shows the server message. A missing order object or
                    // missing payment data shows the generic recharge-failed toast, and each of
                    // these branches hides the progress view.
                    override fun onResponse(data: String, id: Int) {
                        val stResponse = STResponse.init(data)
                        if (stResponse.code == STResponse.RESPONSE_CODE_SUCCESS) {
                            //下订单成功
                            val chargeOrderInfo: RechargeResult? = stResponse.getObject(RechargeResult::class.java)
                            if (chargeOrderInfo != null) {
                                // Stored before the hand-off so the result handlers can put the
                                // order id into their analytics.
                                mOrderId = chargeOrderInfo.id
                                if (payType == 6) {
                                    //微信支付
                                    if (chargeOrderInfo.payRes == null) {
                                        dismissProgress()
                                        Toast.makeText(
                                            context,
                                            context.getString(R.string.msg_code_chongzhi_failed),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    } else {
                                        toWechatPay(chargeOrderInfo.payRes)
                                    }
                                } else {
                                    //支付宝支付
                                    if (TextUtils.isEmpty(chargeOrderInfo.payCode)) {
                                        dismissProgress()
                                        Toast.makeText(
                                            context,
                                            context.getString(R.string.msg_code_chongzhi_failed),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    } else {
                                        Log.e("FastRecharge", "order=${chargeOrderInfo.payCode}")
                                        toPay(chargeOrderInfo.payCode)
                                    }
                                }
                                // Logged whenever an order object came back, including the
                                // branches above where payment data was missing.
                                ValvaviaDataAPI.sharedInstance().onEvent(
                                    ownerActivity, null, "钱包",
                                    "click", "快捷充值", "uid=${mUserBean!!.uid}&payFee=${mCurrentSelect!!.price}&payType=$payType&action=1"
                                )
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
    }

    // 调起微信支付
    private fun toWechatPay(wechatPayResult: WechatPayResult?) {
        // Copies the server-supplied fields into a PayReq and sends it through mWXapi; the outcome
        // arrives later as a broadcast to WXPayReceiver, not as a return value.
        LogUtils.e("toWechatPay:$wechatPayResult")
        if (wechatPayResult == null) {
            return
        }
        val payRequest = PayReq()
        payRequest.appId = wechatPayResult.appid
        payRequest.partnerId = wechatPayResult.partnerid
        payRequest.prepayId = wechatPayResult.prepayid
        payRequest.packageValue = wechatPayResult.packageExt
        payRequest.nonceStr = wechatPayResult.nonceStr
        payRequest.timeStamp = wechatPayResult.timeStamp
        payRequest.sign = wechatPayResult.sign
        mWXapi.sendReq(payRequest)
    }

    /**
     * Checks again that Alipay is installed before starting the payment thread.
     */
    private fun toPay(orderString: String) {
        if (!Tools.checkAliPayInstalled(context)) {
            Toast.makeText(context, context.getString(R.string.msg_code_noinstall_alipay), Toast.LENGTH_SHORT).show()
            return
        }

        // payV2 blocks until the user leaves the Alipay screen, so it runs on a new thread. Its
        // result map is posted to mHandler as SDK_PAY_FLAG with the map in obj.
        val payRunnable = Runnable {
            val alipay = PayTask(mContext as Activity)
            val result = alipay.payV2(orderString, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }

        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the dialog, so the
     * toasts and view changes in handleMessage run on that thread and not on the payment thread.
     */
    private val mHandler: Handler = object : Handler() {
        @SuppressWarnings("unused")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // The cast expects the map that payV2 returned in toPay.
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    LogUtils.e("支付宝支付结果:${payResult}")
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.msg_code_pay_success),
                            Toast.LENGTH_LONG
                        ).show()
                        dismissProgress()
                        dismiss()
                        val orderId = if (TextUtils.isEmpty(mOrderId)) "" else mOrderId

                        // payType=3 is written as a fixed value because only the Alipay path
                        // reaches this handler.
                        MobclickAgentUtils.rechargeEvent("payFee=${mCurrentSelect!!.price}&payType=3&action=1&orderId=${orderId}")
                        ValvaviaDataAPI.sharedInstance().onEvent(
                            ownerActivity, null, "付费", "", "充值成功", "payFee=${mCurrentSelect!!.price}&payType=3&action=1&orderId=${orderId}"
                        )
                    } else {
                        // Any status other than the success code hides the progress view but keeps
                        // the dialog open for another attempt.
                        dismissProgress()
                        Toast.makeText(
                                context,
                                context.getString(R.string.msg_code_pay_failed),
                                Toast.LENGTH_SHORT
                            ).show()
                    }
                }
                SDK_AUTH_FLAG -> {
                    val authResult = AuthResult(msg.obj as Map<String?, String?>, true)
                    val resultStatus = authResult.resultStatus
                    val resultCode = authResult.resultCode
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(
                            resultCode,
                            "200"
                        )
                    ) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.msg_code_auth_success) + String.format(
                                "authCode:%s",
                                authResult.authCode
                            ), Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(
                            context,
                            context.getString(R.string.msg_code_auth_failed) + String.format(
                                "authCode:%s",
                                authResult.authCode
                            ), Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Runs when either registered action arrives, after the WeChat SDK flow started by
     * toWechatPay.
     */
    inner class WXPayReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            LogUtils.e("微信支付action:${intent.action}")
            when (intent.action) {
                "action_wx_pay" -> {
                    // The safe call means a null selection is logged as "payFee=null" instead of
                    // throwing.
                    ValvaviaDataAPI.sharedInstance().onEvent(
                        ownerActivity, null, "付费", "", "充值成功", "payFee=${mCurrentSelect?.price}&payType=6&action=1&orderId=${mOrderId}"
                    )
                    dismissProgress()
                    // Qualified with this@FastRechargeDialog because the call is written inside
                    // the receiver class.
                    this@FastRechargeDialog.dismiss()
                }

                WX_PAY_FAILED -> {
                    dismissProgress()
                }
            }
            // Posted after either action, success or failure, so listeners get a WXPayStateChange
            // event for both outcomes.
            EventBus.getDefault().post(WXPayStateChange())
        }
    }
}
