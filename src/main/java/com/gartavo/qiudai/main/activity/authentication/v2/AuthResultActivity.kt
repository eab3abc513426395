/*
 * Shows the result of an identity check, choosing its texts and visible groups from intent extras.
 * Callers start it through the companion launch, which always puts all five extras, and initView
 * reads them back, each boolean defaulting to true if absent. isAliResult picks the branch: its
 * success shows the passed name and id number, while the other branch's success shows a
 * submitted-and-waiting message. Failure on either branch shows the retry button, which reopens
 * AuthMainActivity. Both that button and the guild join button, which opens GuildEnterActivity,
 * finish this screen so it is not left on the back stack.
 */
package com.gartavo.qiudai.main.activity.authentication.v2

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.base.BaseActivity
import com.gartavo.qiudai.module.uc.guild.GuildEnterActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.android.synthetic.main.activity_auth_result.*

class AuthResultActivity : BaseActivity() {
    override fun layoutId(): Int {
        return R.layout.activity_auth_result
    }

    // Pushes mBarArea down by the status bar height; the params are assigned back because editing
    // the fetched object alone does not request a new layout.
    override fun initTopBarHeight() {
        val param = mBarArea.layoutParams as ConstraintLayout.LayoutParams
        param.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this)
        mBarArea.layoutParams = param
    }

    override fun initData() {

    }

    override fun initView() {
        setShowFloatWindow(true)
        initTopBarHeight()
        back.setOnClickListener { finish() }
        // A missing extra counts as true, so an intent without extras renders as the isAli success
        // case.
        val isAli = this.intent.getBooleanExtra("isAliResult", true)
        val isSuccess = this.intent.getBooleanExtra("isSuccess", true)
        if (isAli) {
            gp_ali.visibility = View.VISIBLE
            btn_retry.visibility = View.GONE
            if (isSuccess) {
                // These can be null only if the activity is started without launch, which always
                // puts them, defaulting to empty strings.
                val name = this.intent.getStringExtra("name")
                val idNo = this.intent.getStringExtra("idNo")
                tv_tip1.text = getString(R.string.str_auth_success_tip1)
                tv_tip2.text = getString(R.string.str_auth_success_tip2)
                tv_real_name.text = name
                tv_id_no.text = idNo
            } else {
                // Failure on this branch undoes the visibility set just above, so the name and id
                // group is hidden and only retry remains.
                gp_ali.visibility = View.GONE
                btn_retry.visibility = View.VISIBLE
                tv_tip1.text = "认证失败"
                tv_tip1.setTextColor(Color.parseColor("#ff3e6b"))
                tv_tip2.text = "实名认证未通过  请重试"
            }
        } else {
            if (isSuccess) {
                gp_ali.visibility = View.GONE
                btn_retry.visibility = View.GONE
                tv_tip1.text = getString(R.string.msg_res_submit_success)
                tv_tip2.text = getString(R.string.str_auth_wait)
            } else {
                gp_ali.visibility = View.GONE
                btn_retry.visibility = View.VISIBLE
                tv_tip1.text = "认证失败"
                tv_tip1.setTextColor(Color.parseColor("#ff3e6b"))
                tv_tip2.text = "实名认证未通过  请重试"
            }
        }

        val isShowGuild = this.intent.getBooleanExtra("isShowGuild", true)
        if (isShowGuild) {
            gp_guild.visibility = View.VISIBLE
        } else {
            gp_guild.visibility = View.GONE
        }

        btn_join.setOnClickListener {
            GuildEnterActivity.launch(this)
            finish()
        }
        btn_retry.setOnClickListener {
            AuthMainActivity.launch(this)
            finish()
        }
    }

    companion object {
        /**
         * readName is stored under the key "name", which is what initView reads on the success
         * path.
         */
        fun launch(context: Context, isAliResult: Boolean = true, isSuccess: Boolean = true, readName: String = "", idNo: String = "", isShowGuild: Boolean = true) {
            var intent = Intent(context, AuthResultActivity::class.java)
            intent.putExtra("isAliResult", isAliResult)
            intent.putExtra("isSuccess", isSuccess)
            intent.putExtra("name", readName)
            intent.putExtra("idNo", idNo)
            intent.putExtra("isShowGuild", isShowGuild)
            context.startActivity(intent)
        }
    }
}
