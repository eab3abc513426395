/*
 * Lets the user join a guild with an invite code. Typing enables submit, and submit asks the
 * server which guild the code belongs to. A confirmation dialog then shows the guild name, and
 * confirming sends the join application for the stored user. On success the result screen opens
 * and this one closes. Server failures show the returned message in a toast, and network failures
 * show a generic error.
 */
package com.gartavo.qiudai.module.uc.guild

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.LinearLayout

import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.base.BaseActivity
import com.gartavo.qiudai.module.uc.guild.bean.GuildInfoBean
import com.gartavo.qiudai.module.widget.GuildEnterDialog
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.net.RequestClient
import com.netease.nim.uikit.net.STResponse
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.zhy.http.okhttp.callback.StringCallback

import kotlinx.android.synthetic.main.activity_guild_enter.*

import okhttp3.Call

class GuildEnterActivity : BaseActivity() {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, GuildEnterActivity::class.java))
        }
    }

    override fun layoutId() = R.layout.activity_guild_enter

    override fun initView() {
        isShowFloatWindow = true
        initTopBarHeight()
        back.setOnClickListener { finish() }
        et_code.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Any non-empty text, even spaces alone, enables submit, and clearing the field
                // disables it again.
                btn_submit.isEnabled = s.isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })

        btn_submit.setOnClickListener { getInfoByCode() }
    }

    private fun getInfoByCode() {
        // The code is captured here and passed through confirm to applySociaty. The application
        // therefore uses the code that was looked up, even if the field changes while the dialog
        // is open.
        val inviteCode = et_code.text.toString()
        RequestClient.infoByCode(inviteCode, object : StringCallback() {
            override fun onResponse(response: String, id: Int) {
                val result = STResponse.init(response)
                if (result.isSuccess) {
                    val infoBean = result.getObject(GuildInfoBean::class.java)
                    confirm(inviteCode, infoBean.sociatyName)
                } else {
                    showToast(result.message)
                }
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                showToast(getString(R.string.msg_code_network_error))
            }
        })
    }

    private fun confirm(inviteCode: String, guildName: String) {
        val dialog = GuildEnterDialog(this@GuildEnterActivity, guildName)
        dialog.listener = DialogInterface.OnClickListener { _, which ->
            if (which == 1) {
                applySociaty(inviteCode, guildName)
            }
        }
        dialog.show()
    }

    private fun applySociaty(inviteCode: String, guildName: String) {
        val userBean = Preferences.getUser()
        // With no stored user, nothing is sent and no message is shown.
        userBean?.apply {
            RequestClient.applySociaty(uid, inviteCode, object : StringCallback() {
                override fun onResponse(response: String, id: Int) {
                    val result = STResponse.init(response)
                    if (result.isSuccess) {
                        GuildResultActivity.launch(this@GuildEnterActivity, guildName)
                        // Finishing after launching the result screen keeps back navigation from
                        // returning to code entry.
                        finish()
                    } else {
                        showToast(result.message)
                    }
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    showToast(getString(R.string.msg_code_network_error))
                }
            })
        }
    }


    override fun initTopBarHeight() {
        // The cast requires mBarArea to sit inside a LinearLayout. Its top margin is set to the
        // status bar height, so the bar starts below the status bar.
        val params = mBarArea.layoutParams as LinearLayout.LayoutParams
        params.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this)
        mBarArea.layoutParams = params
    }

    override fun initData() {
    }
}
