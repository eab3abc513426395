/*
 * Shows a modal dialog with a guild name and cancel and confirm buttons, and reports the choice to
 * an optional listener set by the caller before it closes. The window style is applied from the
 * constructor, ahead of onCreate, because a window feature must be requested before content is
 * set.
 */
package com.gartavo.qiudai.module.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import com.gartavo.qiudai.R
import kotlinx.android.synthetic.main.dialog_guild_enter.*

/**
 * 加入公会弹窗
 */
class GuildEnterDialog(context: Context, guildName: String) : Dialog(context) {

    private var name: String? = null
    var listener: DialogInterface.OnClickListener? = null

    init {
        name = guildName
        setDialogTheme()
    }

    private fun setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_guild_enter)
        setCanceledOnTouchOutside(false)

        tv_name.text = name

        // Cancel reports which = 0 and confirm reports which = 1, and with no listener set either
        // button only dismisses.
        btn_cancel.setOnClickListener {
            listener?.onClick(this, 0)
            dismiss()
        }

        btn_confirm.setOnClickListener {
            listener?.onClick(this, 1)
            dismiss()
        }
    }
}
