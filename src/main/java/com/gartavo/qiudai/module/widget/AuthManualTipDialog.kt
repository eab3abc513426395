/*
 * Shows a fixed tip dialog on a white background with a dimmed backdrop; the close and confirm
 * images both just dismiss it, and touching outside does nothing.
 */
package com.gartavo.qiudai.module.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.gartavo.qiudai.R

class AuthManualTipDialog(context: Context) : Dialog(context) {

    /**
     * The window feature must be requested before setContentView runs in onCreate, which is why
     * the theme is applied from the constructor.
     */
    init {
        setDialogTheme()
    }

    private fun setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_auth_manual_tip)
        setCanceledOnTouchOutside(false)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_confirm).setOnClickListener {
            dismiss()
        }
    }
}
