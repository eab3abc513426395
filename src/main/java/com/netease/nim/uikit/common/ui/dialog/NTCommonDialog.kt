/*
 * A full-screen message dialog built from the dialog_message_tip layout, with a title, content
 * text and two buttons. The constructor sets the content view first, so every setter can find its
 * view by id right after construction, and each setter repeats that lookup instead of keeping the
 * view.
 */
package com.netease.nim.uikit.common.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.netease.nim.uikit.R

class NTCommonDialog(context: Context): Dialog(context,R.style.easy_dialog_style) {
    init {
        setContentView(R.layout.dialog_message_tip)

        window!!.setGravity(Gravity.CENTER)
        val attributes = window!!.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.gravity = Gravity.CENTER
        window!!.attributes = attributes
    }

    fun setTitle(res:String){
        findViewById<TextView>(R.id.title).text = res
    }

    fun setContent(res:String){
        findViewById<TextView>(R.id.content).text = res
    }

    fun setRightText(res:String){
        findViewById<TextView>(R.id.rightButton).text = res
    }

    fun setLeftText(res:String){
        // Setting the label also forces the left button visible, so giving it text is enough to
        // show it, and nothing in this class hides it again.
        findViewById<TextView>(R.id.leftButton).visibility = View.VISIBLE
        findViewById<TextView>(R.id.leftButton).text = res
    }

    fun setRightClick(clickListener:View.OnClickListener){
        findViewById<TextView>(R.id.rightButton).setOnClickListener(clickListener)
    }

    fun setLeftClick(clickListener:View.OnClickListener){
        findViewById<TextView>(R.id.leftButton).setOnClickListener(clickListener)
    }

}
