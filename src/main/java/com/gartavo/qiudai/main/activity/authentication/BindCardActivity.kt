/*
 * Runs a bank-card verification screen where the user enters a card number, phone number, image
 * captcha and SMS code, then submits them to the server. Loading the captcha records a timestamp
 * in mPicCodeTime, and both the SMS-code request and the final verify request send that timestamp,
 * so reloading the captcha changes what both requests carry. The confirm button turns on only
 * while all four fields have text. A successful SMS request starts a 60-second countdown on the
 * code button. A successful verification posts VerifyStateChange on EventBus and closes the
 * screen.
 */
package com.gartavo.qiudai.main.activity.authentication

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.gartavo.qiudai.R
import com.netease.nim.uikit.util.MLog
import com.gartavo.qiudai.main.activity.authentication.model.VerifyStateChange
import com.gartavo.qiudai.module.base.BaseActivity
import com.netease.nim.uikit.DemoCache
import com.netease.nim.uikit.common.ui.widget.MImageView
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.net.RequestClient
import com.netease.nim.uikit.net.STResponse
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

import org.greenrobot.eventbus.EventBus

/**
 * 实名认证
 */
class BindCardActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in initListener, like mTipDialog, so initView must run before getCode or
     * postToServer use either field.
     */
    private lateinit var mTimeCount: CountDownTimer
    private lateinit var mTipDialog: QMUITipDialog
    /**
     * Stays null until getPicCode runs for the first time.
     */
    private var mPicCodeTime: Long? = null

    override fun layoutId() = R.layout.activity_bind_card

    override fun initView() {
        initTopBarHeight()
        initListener()
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.confirm).setOnClickListener(this)
        findViewById<TextView>(R.id.getVerifyCode).setOnClickListener(this)
        findViewById<TextView>(R.id.picCodeVerify).setOnClickListener(this)

        // The watcher below closes over this list, so it checks all four fields whichever one
        // changed.
        listOf<EditText>(
            findViewById<EditText>(R.id.etCard),
            findViewById<EditText>(R.id.etPhone),
            findViewById<EditText>(R.id.etPicCode),
            findViewById<EditText>(R.id.etPhoneCode)
        ).also { list ->
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    findViewById<TextView>(R.id.confirm).isEnabled = checkEnable()
                }

                // Returns false if any field is empty. For example, three fields filled and the
                // SMS code empty gives false, which disables confirm.
                private fun checkEnable(): Boolean {
                    var enable = true
                    list.forEach {
                        if (TextUtils.isEmpty(it.text)) {
                            enable = false
                        }
                    }
                    return enable
                }
            }.also { watcher ->
                findViewById<EditText>(R.id.etPhone).addTextChangedListener(watcher)
                findViewById<EditText>(R.id.etCard).addTextChangedListener(watcher)
                findViewById<EditText>(R.id.etPicCode).addTextChangedListener(watcher)
                findViewById<EditText>(R.id.etPhoneCode).addTextChangedListener(watcher)
            }
        }

        // The timer runs for 60000 ms and ticks every 1000 ms.
        mTimeCount = object : CountDownTimer(/*millisInFuture*/(60 * 1000).toLong(), /*countDownInterval*/1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division shows whole seconds, so 45500 ms left becomes "45" followed by
                // the resend suffix.
                findViewById<TextView>(R.id.getVerifyCode).text =
                    "${millisUntilFinished / 1000}${getString(R.string.msg_code_after_second_resend)}"
            }

            override fun onFinish() {
                // Restoring this exact label matters, because getVerifyCode sends a request only
                // while the button shows it.
                findViewById<TextView>(R.id.getVerifyCode).text = getString(R.string.msg_res_code_get)
                findViewById<TextView>(R.id.getVerifyCode).isEnabled = true
            }
        }

        // A single loading dialog is shared by the SMS-code request and the verify request.
        mTipDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
            .create()
    }

    /**
     * Pushes the title bar below the status bar. The cast throws if mBarArea's parent does not
     * give it LinearLayout params.
     */
    override fun initTopBarHeight() {
        //顶部标题栏处理
        val params = findViewById<RelativeLayout>(R.id.mBarArea).layoutParams as LinearLayout.LayoutParams
        //设置顶部标题栏对应的状态栏高度
        params.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this)

        // The params are assigned back so the new top margin is applied to the view.
        findViewById<RelativeLayout>(R.id.mBarArea).layoutParams = params
    }

    override fun initData() {
        getPicCode()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> {
                finish()
            }

            R.id.confirm -> { //点击确定
                postToServer()
            }

            R.id.getVerifyCode ->
                getVerifyCode()

            // This listener is registered in getPicCode. Tapping the image reloads the captcha
            // with a new timestamp.
            R.id.picCode ->
                getPicCode()
        }
    }

    private fun postToServer() {
        // Nothing happens when no user is stored. Field values are trimmed, and this method checks
        // only the phone length, since emptiness is handled by the confirm button's enabled state.
        Preferences.getUser()?.also { user ->
            val cardNo = findViewById<EditText>(R.id.etCard).text.toString().trim()
            val phone = findViewById<EditText>(R.id.etPhone).text.toString().trim()
            val picCode = findViewById<EditText>(R.id.etPicCode).text.toString().trim()
            val phoneCode = findViewById<EditText>(R.id.etPhoneCode).text.toString().trim()

            // The phone must be exactly 11 characters after trimming.
            if (phone.length != 11) {
                showToast(getString(R.string.phone_error))
                return
            }

            mTipDialog.show()
            // The captcha timestamp goes up as a string. It has to be the same one used to load
            // the image the user read the code from.
            RequestClient.verifyBankCard(
                user.uid, phone, phoneCode, cardNo, mPicCodeTime.toString(), picCode,
                object : StringCallback() {
                    // On a network error the dialog is closed, but no message is shown.
                    override fun onError(call: Call?, e: Exception, i: Int) {
                        e.printStackTrace()
                        mTipDialog.dismiss()
                    }

                    override fun onResponse(response: String, i: Int) {
                        Log.e("qpr", "response=$response")
                        mTipDialog.dismiss()
                        val response = STResponse.init(response)
                        if (response.code == STResponse.RESPONSE_CODE_SUCCESS) {
                            showToast(getString(R.string.bind_card_success))
                            EventBus.getDefault().post(VerifyStateChange())
                            finish()
                        } else {
                            showToast(response.message)
                        }
                    }
                })
        }
    }

    /**
     * Unlike postToServer, these values are not trimmed.
     */
    private fun getVerifyCode() {
        val phone = findViewById<EditText>(R.id.etPhone).text.toString()
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.login_hint_account))
            return
        }

        val picCode = findViewById<EditText>(R.id.etPicCode).text.toString()
        if (TextUtils.isEmpty(picCode)) {
            showToast(getString(R.string.login_hint_yzm))
            return
        }

        // This label check guards the countdown. While the button shows "NN" plus the suffix, taps
        // do nothing even if the button were enabled.
        if (getString(R.string.msg_res_code_get) == findViewById<TextView>(R.id.getVerifyCode).text) {
            getCode(phone, picCode)
        }
    }

    private fun getPicCode() {
        // The timestamp gives each load a distinct URL, and it is later sent back with the code
        // requests.
        mPicCodeTime = System.currentTimeMillis()

        val imgUrl = RequestClient.getVerifyCodeUrl() + "?picTime=" + mPicCodeTime
        MLog.e("lina", imgUrl)
        findViewById<MImageView>(R.id.picCode).setImageUrl(imgUrl, R.mipmap.login_pic_code_def)

        // The listener is set again on every reload. This is what makes a tap on the image reach
        // onClick.
        findViewById<MImageView>(R.id.picCode).setOnClickListener(this)
    }

    private fun getCode(phone: String, picCode: String) {
        mTipDialog.show()
        RequestClient.sendCode(phone, 3, "" + mPicCodeTime, picCode, object : StringCallback() {
            override fun onError(call: Call, e: Exception, i: Int) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error))
            }

            override fun onResponse(response: String, i: Int) {
                MLog.e("获取验证码：$response")
                val response = STResponse.init(response)

                if (response.code == STResponse.RESPONSE_CODE_SUCCESS) {
                    showToast(getString(R.string.msg_code_get_code_ok))
                    // The button is disabled for the countdown, and onFinish in mTimeCount enables
                    // it again.
                    findViewById<TextView>(R.id.getVerifyCode).isEnabled = false
                    mTimeCount.start()
                } else {
                    val msg =
                        if (TextUtils.isEmpty(response.message)) getString(R.string.msg_code_get_code_failed) else response.message
                    showToast(msg)
                }

            }

            // The loading dialog is closed here rather than in onError or onResponse. The
            // isDestroyed check skips dismissing once the activity has been destroyed.
            override fun onAfter(i: Int) {
                super.onAfter(i)
                if (!isDestroyed) {
                    mTipDialog.dismiss()
                }
            }
        })
    }

}
