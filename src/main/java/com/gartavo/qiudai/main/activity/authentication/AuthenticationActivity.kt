/*
 * A screen that shows the user's three verification statuses (identity, bound card and profile
 * data) and opens the screen for each step. initData fetches the statuses for the stored user
 * behind a loading dialog; a successful result is cached in mVerifyStates and drawn by updateUI.
 * The same fetch runs again when a VerifyStateChange event arrives and when the edit-info screen
 * returns RESULT_OK for request CODE. The edit-info and bind-card clicks do nothing until one
 * fetch has succeeded, because they read mVerifyStates; bind card also requires identity
 * verification first.
 */
package com.gartavo.qiudai.main.activity.authentication

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.gartavo.qiudai.R
import com.gartavo.qiudai.main.activity.EditUserInfoV3Activity
import com.gartavo.qiudai.main.activity.authentication.model.AuthenticationStatus
import com.gartavo.qiudai.main.activity.authentication.model.VerifyStateChange
import com.gartavo.qiudai.module.base.BaseActivity
import com.netease.nim.uikit.DemoCache
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.net.RequestClient
import com.netease.nim.uikit.net.STResponse
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.zhy.http.okhttp.callback.StringCallback

import kotlinx.android.synthetic.main.acitivity_authentication.*

import okhttp3.Call

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AuthenticationActivity : BaseActivity(), View.OnClickListener {
    /**
     * Created in initView and shown and dismissed by requestVerifyStatus, so it must exist before
     * the first fetch.
     */
    private lateinit var mTipDialog: QMUITipDialog

    /**
     * Request code for the edit-info screen; onActivityResult matches it to decide whether to
     * refetch.
     */
    private val CODE = 1
    /**
     * Stays null until the first successful status response and keeps the last good result if
     * later fetches fail.
     */
    private var mVerifyStates: AuthenticationStatus? = null
    override fun layoutId(): Int {
        return R.layout.acitivity_authentication
    }

    override fun initView() {
        QMUIStatusBarHelper.translucent(this)
        mTipDialog = QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading)).create()
        initTopBarHeight()
        setListener()
    }

    private fun setListener() {
        editInfoArea.setOnClickListener(this)
        realNameArea.setOnClickListener(this)
        bindCardArea.setOnClickListener(this)
        back.setOnClickListener(this)
    }

    override fun initTopBarHeight() {
        val param = mBarArea.layoutParams as LinearLayout.LayoutParams
        // The status bar is made translucent in initView, so this top margin pushes the bar area
        // below it; the cast requires mBarArea to sit in a LinearLayout.
        param.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this)
        mBarArea.layoutParams = param
    }

    override fun initData() {
        requestVerifyStatus()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * MAIN delivery means the refetch, and the dialog it shows, run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(state: VerifyStateChange) {
        Log.e("zmz", "监听到认证状态变化")
        requestVerifyStatus()
    }

    private fun requestVerifyStatus() {
        val user = Preferences.getUser()
        // With no stored user, no dialog is shown and the screen keeps its layout defaults.
        if (user != null) {
            mTipDialog.show()
            RequestClient.getVerifyStatus(user.uid, object : StringCallback() {
                override fun onError(call: Call?, e: Exception, id: Int) {
                    Log.e("zmz", "error=" + e.message)
                    // The dialog is dismissed on both the error and the response path, so the
                    // spinner never outlives the request.
                    mTipDialog.dismiss()
                    e.printStackTrace()
                }

                override fun onResponse(response: String, id: Int) {
                    Log.e("zmz", "response=" + response)
                    mTipDialog.dismiss()
                    val response1 = STResponse.init(response)
                    // On a non-success code the cached state and the UI are left as they were.
                    if (response1.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                        mVerifyStates = response1.getObject(AuthenticationStatus::class.java)
                        updateUI(mVerifyStates)
                    }
                }
            })
        }
    }

    private fun updateUI(data: AuthenticationStatus?) {
        data?.let {
            val identityAuth = it.identityAuth
            setStatus(identityAuth, authentication_state_one)
            val bindCardAuth = it.bindCardAuth
            setStatus(bindCardAuth, authentication_state_two)
            val userDataAuth = it.userDataAuth
            setStatus(userDataAuth, authentication_state_three)

            // Once a step is verified, its row is disabled; for example, identityAuth true makes
            // realNameArea ignore taps. Profile-data status never disables editInfoArea.
            realNameArea.isEnabled = !it.identityAuth
            bindCardArea.isEnabled = !it.bindCardAuth
        }
    }

    private fun setStatus(verify: Boolean, textView: TextView) {
        if (verify) {
            textView.setText(R.string.authentication_yes)
            textView.setTextColor(getColor(R.color.color_verify_yes))
        } else {
            textView.setText(R.string.authentication_no)
            // Only the third (profile data) row replaces the generic not-verified text with its
            // own fixed prompt; it still gets the not-verified colour below.
            if (textView == authentication_state_three) {
                textView.setText("请上传头像和照片墙")
            }
            textView.setTextColor(getColor(R.color.color_verify_no))
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.editInfoArea -> {
                // A tap before a successful fetch is ignored.
                mVerifyStates?.let {
                    startActivityForResult(
                        Intent(
                            this,
                            EditUserInfoV3Activity::class.java
                        ), CODE
                    )
                }
            }

            R.id.realNameArea -> {
                startActivity(Intent(this, RealNameAuthenticationActivity::class.java))
            }

            R.id.bindCardArea -> {
                mVerifyStates?.let {
                    // For example, with identityAuth false the bind-card tap shows a toast asking
                    // the user to finish real-name verification first, instead of opening the
                    // screen.
                    if (it.identityAuth) {
                        startActivity(Intent(this, BindCardActivity::class.java))
                    } else {
                        showToast(getString(R.string.please_finish_realname))
                    }
                }
            }

            R.id.back -> {
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled return or any other request code leaves the displayed statuses unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == CODE) {
            requestVerifyStatus()
        }
    }


}
