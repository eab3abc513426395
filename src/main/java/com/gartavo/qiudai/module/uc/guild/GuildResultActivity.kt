/*
 * Shows a confirmation screen for a guild that is under review. launch passes the guild name as
 * the "name" extra, initView reads it back into tv_tip1, and both the back icon and the confirm
 * button just close the screen.
 */
package com.gartavo.qiudai.module.uc.guild

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.base.BaseActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class GuildResultActivity : BaseActivity() {
    companion object {
        fun launch(context: Context, guildName: String) {
            val intent = Intent(context, GuildResultActivity::class.java)
            // The "name" key must match the getStringExtra call in initView.
            intent.putExtra("name", guildName)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        setShowFloatWindow(true)
        initTopBarHeight()
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        val guildName = intent.getStringExtra("name")
        val tvTip1 = findViewById<TextView>(R.id.tv_tip1)
        // The name is padded with two spaces on each side inside the fixed Chinese sentence.
        tvTip1.text = "公会  "+guildName+"  正在审核中"
        val btnConfirm = findViewById<TextView>(R.id.btn_confirm)
        btnConfirm.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
    }

    override fun initTopBarHeight() {
        //调整布局预留状态栏空间
        val mBarArea = findViewById<RelativeLayout>(R.id.mBarArea)
        val layoutParams = mBarArea.layoutParams as ConstraintLayout.LayoutParams
        // The top margin equals the status bar height, so mBarArea starts below it; the cast only
        // holds while mBarArea sits directly in a ConstraintLayout.
        layoutParams.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this)
        mBarArea.layoutParams = layoutParams
    }

    override fun layoutId(): Int {
        return  R.layout.activity_guild_result
    }

}
