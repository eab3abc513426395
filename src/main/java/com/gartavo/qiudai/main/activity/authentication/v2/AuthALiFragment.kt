/*
 * Runs Alipay face verification in three steps. The entered name and ID number are sent to get a
 * certify ID, that ID is exchanged for a verification URL, and ZhiFuBaoActivity is started for a
 * result with both. One loading dialog spans both requests and is dismissed on any error or after
 * the second response. The trimmed name and number are kept in fields because onActivityResult
 * needs them for the result screen.
 */
package com.gartavo.qiudai.main.activity.authentication.v2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView

import com.gartavo.qiudai.R
import com.gartavo.qiudai.main.activity.authentication.ZhiFuBaoActivity
import com.gartavo.qiudai.module.base.BaseFragment
import com.netease.nim.uikit.DemoCache
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.net.RequestClient
import com.netease.nim.uikit.net.STResponse
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

/**
 * The Alipay tab of AuthMainActivity: real name and ID number, then Alipay's face verification
 * (ZhiFuBaoActivity). Opened for room creation, a pass hands RESULT_OK back to the host's caller;
 * otherwise it shows the result screen.
 */
class AuthALiFragment : BaseFragment() {

    companion object {
        /**
         * Use this instead of the constructor. The flag lives in the arguments bundle, which
         * survives the fragment being recreated, and onActivityResult reads it from there.
         */
        fun newInstance(isCreateRoom: Boolean): AuthALiFragment {
            val args = Bundle()
            args.putBoolean("isCreateRoom", isCreateRoom)
            val fragment = AuthALiFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val REQUEST_CODE_GO_ZFB = 0x01
    private lateinit var mTipDialog: QMUITipDialog
    private var mName = ""
    private var mCard = ""

    override fun layoutId(): Int = R.layout.fragment_auth_ali

    override fun lazyLoad() {
    }

    override fun initView() {
        // The dialog is created here, before the click listener is set, so checkData can always
        // show it.
        mTipDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
            .create()
        requireView().findViewById<TextView>(R.id.next).setOnClickListener { checkData() }
    }

    private fun checkData() {
        mName = requireView().findViewById<EditText>(R.id.etName).text.toString().trim()
        mCard = requireView().findViewById<EditText>(R.id.etCard).text.toString().trim()
        val user = Preferences.getUser()
        // Branches are checked in order: empty name first, then empty ID number. With both filled
        // but no saved user nothing happens, with no toast and no request.
        when {
            TextUtils.isEmpty(mName) -> showToast(getString(R.string.msg_code_please_enter_real_name))
            TextUtils.isEmpty(mCard) -> showToast(getString(R.string.msg_res_card_no_hint))
            user != null -> {
                mTipDialog.show()
                RequestClient.getZFBCertifyId(mName, mCard, "", user.uid, object : StringCallback() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        mTipDialog.dismiss()
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error))
                    }

                    override fun onResponse(response: String, id: Int) {
                        val bean = STResponse.init(response)
                        if (bean.code == STResponse.RESPONSE_CODE_SUCCESS) {
                            // On success the response data is taken as the certify ID, and the
                            // dialog stays up for the second request.
                            getAuthenticationAddress(bean.data, user.uid)
                        } else {
                            mTipDialog.dismiss()
                            showToast(bean.message)
                        }
                    }
                })
            }
        }
    }

    private fun getAuthenticationAddress(certifyId: String, uid: String) {
        RequestClient.getZFBAuthenticationAddress(uid, certifyId, object : StringCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                mTipDialog.dismiss()
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error))
            }

            override fun onResponse(response: String, id: Int) {
                // Dismissed before the code check, so it closes on both success and a server-side
                // failure.
                mTipDialog.dismiss()
                val bean = STResponse.init(response)
                if (bean.code == STResponse.RESPONSE_CODE_SUCCESS) {
                    val intent = Intent(context, ZhiFuBaoActivity::class.java)
                    intent.putExtra("certifyId", certifyId)
                    intent.putExtra("url", bean.data)
                    // The result comes back to this fragment's onActivityResult under
                    // REQUEST_CODE_GO_ZFB.
                    startActivityForResult(intent, REQUEST_CODE_GO_ZFB)
                } else {
                    showToast(bean.message)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK from the verification screen counts. A cancel or any other code leaves
        // this screen open with the entered data.
        if (requestCode == REQUEST_CODE_GO_ZFB && resultCode == Activity.RESULT_OK) {
            // Comparing to true treats missing arguments the same as false.
            if (arguments?.getBoolean("isCreateRoom", false) == true) {
                activity?.setResult(Activity.RESULT_OK)
            } else {
                // Passes the name and ID number saved by checkData. The activity is finished
                // either way just below.
                context?.let { AuthResultActivity.launch(it, true, true, mName, mCard) }
            }
            activity?.finish()
        }
    }
}
