/*
 * Receives a url and a certify id and hands them, together with an SDK biz code, to the Alipay
 * verification SDK. Success is reported by RESULT_OK plus a posted VerifyStateChange event. The
 * SDK starts automatically on the first onResume if the app is installed, or later from the open
 * button. One SDK status sets isInWaitingState; the next onResume clears it and asks the server,
 * whose "T" entries finish with success and whose "F" entries set the flag again.
 */
package com.gartavo.qiudai.main.activity.authentication

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.android.verify.sdk.ServiceFactory
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback
import com.gartavo.qiudai.R
import com.gartavo.qiudai.Utils.MarketUtils
import com.gartavo.qiudai.main.activity.authentication.model.AuthenticationResult
import com.gartavo.qiudai.main.activity.authentication.model.VerifyStateChange
import com.gartavo.qiudai.module.base.BaseActivity
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.net.RequestClient
import com.netease.nim.uikit.net.STResponse
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

import org.greenrobot.eventbus.EventBus

class ZhiFuBaoActivity : BaseActivity() {

    /**
     * Both fields are set only in initIntent, and only when both extras are non-empty.
     */
    private lateinit var mUrl: String
    private lateinit var mCertifyId: String
    /**
     * This flag is set by the SDK callback or by an "F" server answer, and is consumed on the next
     * onResume.
     */
    private var isInWaitingState = false
    /**
     * Limits the automatic SDK launch in onResume to a single time per instance.
     */
    private var isFirstIn = true
    /**
     * The same package name is used for the install check and for opening the market page.
     */
    private var mZFBPackageName = "com.eg.android.AlipayGphone"

    override fun layoutId(): Int = R.layout.activity_zhifubao

    override fun initData() {

    }

    override fun initView() {
        initIntent()
        initTopBarHeight()

        findViewById<TextView>(R.id.openZfb).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Installation is checked again on each click, so installing the app through the
                // download button and returning makes this button work.
                val installed = MarketUtils.getTools().isInstalled(mZFBPackageName, this@ZhiFuBaoActivity)
                Log.e("zmz", "installed=$installed")
                if (installed) {
                    openZFBAuthentication()
                } else {
                    showToast(getString(R.string.please_install_zfb))
                }
            }
        })

        findViewById<TextView>(R.id.downloadZfb).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val tools = MarketUtils.getTools()
                tools.startMarket(this@ZhiFuBaoActivity,mZFBPackageName)
            }
        })
        findViewById<ImageView>(R.id.back).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    private fun openZFBAuthentication() {
        // The biz code comes from the SDK itself and is sent alongside the url and certifyId.
        val bizCode = ServiceFactory.build().getBizCode(this)
        Log.e("zmz","bizCode=$bizCode")
        val params = JSONObject()
        params["url"] = mUrl
        params["certifyId"] = mCertifyId
        params["bizCode"] = bizCode
        ServiceFactory.build().startService(this, params, object:ICallback{
            override fun onResponse(map: MutableMap<String, String>?) {
                // A null map gives a null code, which matches neither branch, so only the log line
                // runs.
                val responseCode = map?.get("resultStatus")
                Log.e("zmz", "responseCode=$responseCode")
                if ("9001" == responseCode){
                    //支付宝认证状态异常
                    isInWaitingState = true
                }
                if ("9000" == responseCode){
                    Log.e("zmz","支付宝认证成功！！！！")
                    //支付宝认证状态成功
                    verifySuccess()
                }
                Log.e("zmz","认证返回消息=${map.toString()}")
            }
        })
    }

    private fun verifySuccess() {
        // The result is set before finish, so RealNameAuthenticationActivity receives RESULT_OK
        // under its ZFB request code. Event subscribers are notified separately.
        setResult(Activity.RESULT_OK)
        EventBus.getDefault().post(VerifyStateChange())
        finish()
    }


    /**
     * Nothing happens without a stored user. Network errors are only printed, leaving
     * isInWaitingState false until another SDK status sets it.
     */
    private fun queryAuthenticationResult(){
        val user = Preferences.getUser()
        if (user != null){
            RequestClient.queryAuthenticationResult(user.uid, mCertifyId,object:StringCallback(){
                override fun onError(call: Call, e: Exception, id: Int) {
                    e.printStackTrace()
                }

                override fun onResponse(response: String, id: Int) {
                    Log.e("zmz","查询服务器认证结果："+response)
                    val myResponse = STResponse.init(response)
                    if (myResponse.code == STResponse.RESPONSE_CODE_SUCCESS){
                        val bean = myResponse.getObject(AuthenticationResult::class.java)
                        if (bean != null) {
                            val passed = bean.passed
                            if (passed != null && passed.isNotEmpty()) {
                                // Every entry is handled. For example, ["F","T"] sets the flag and
                                // then finishes with success, while ["T","T"] calls verifySuccess
                                // twice. Values other than "T" and "F" are ignored.
                                for (s in passed) {
                                    if ("T" == s) {
                                        verifySuccess()
                                        Log.e("zmz","支付宝认证通过!!!!!!!!!!!!!!")
                                    } else if ("F" == s) {
                                        isInWaitingState = true
                                        Log.e("zmz","支付宝认证不通过")
                                    }
                                }
                            }
                        }
                    }else{
                        showToast(myResponse.message)
                    }
                }

            })
        }
    }

    private fun initIntent(){
        val intent = intent
        if (intent!=null){
            val url =  intent.getStringExtra("url")
            val certifyId = intent.getStringExtra("certifyId")
            // Kotlin's "or" evaluates both sides; if either extra is null or empty, the screen
            // finishes and the fields stay unset.
            if (TextUtils.isEmpty(url) or TextUtils.isEmpty(certifyId)){
                finish()
            }else{
                // The not-null assertions cannot throw here, because TextUtils.isEmpty returned
                // false for both values, which rules out null.
                mCertifyId = certifyId!!
                mUrl = url!!
            }
        }

    }

    override fun initTopBarHeight() {
        val params = findViewById<RelativeLayout>(R.id.mBarArea).layoutParams as LinearLayout.LayoutParams
        params.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this)
        findViewById<RelativeLayout>(R.id.mBarArea).layoutParams = params
    }

    /**
     * Runs on first display and again on returning from the Alipay app. The launch check comes
     * first, and on the first resume isInWaitingState is still false.
     */
    override fun onResume() {
        super.onResume()
        //已安装支付宝APP，则唤起支付宝APP
        if (MarketUtils.getTools().isInstalled(mZFBPackageName, this) && isFirstIn){
            isFirstIn = false
            openZFBAuthentication()
        }

        //当前支付宝认证状态为异常，需要查询服务器认证结果
        if (isInWaitingState){
            // The flag is cleared before querying, so each resume sends at most one query. An "F"
            // answer sets it again for the next resume.
            isInWaitingState = false
            queryAuthenticationResult()
        }
    }
}
