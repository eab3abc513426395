/*
 * Lists the rules of the first-recharge activity in a full-width sheet anchored to the bottom of
 * the screen. A tip line is filled with the activity's validity days, then one TextView per
 * package is added to ll_content, each describing the suggested recharge amount, the diamonds
 * earned and every bundled reward.
 */
package com.gartavo.qiudai.module.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.FirstRechargeBean

class FirstRechargeRuleDialog(context: Context, private val data: FirstRechargeBean) : Dialog(context) {

    init {
        setDialogTheme()
    }

    private fun setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(0))
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_first_recharge_rule)
        // Anchors the dialog to the bottom edge, full width and only as tall as its content.
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        findViewById<TextView>(R.id.tv_tip1).text = context.getString(R.string.str_first_recharge_tip1, data.weplayActivityEntity.validityDay.toString())
        for (i in data.list.indices) {
            val textView = TextView(context)
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Margins in LayoutParams are pixels, so this gap does not scale with screen density;
            // the textSize set below is in sp.
            layoutParams.topMargin = 13
            textView.layoutParams = layoutParams
            val weplayActivityConfigEntity = data.list[i].weplayActivityConfigEntity
            // Packages are numbered from 1, and each reward is appended after a 、 separator in
            // list order; a package with no rewards keeps just this sentence.
            var str = "礼包" + (i + 1) + "：首次充值" + weplayActivityConfigEntity.recommendRechargeAmountAndroid + "元起，可获得" + weplayActivityConfigEntity.rechargeSectionMinAndroid + "钻石"
            for (j in 0 until data.list[i].activityRewardsList.size) {
                val bean = data.list[i].activityRewardsList[j]
                // For types 2, 3 and 4, rewardNum is shown as a number of days. Every other type
                // shows rewardNum as a count. For example, rewardNum 7 gives "(7天)".
                val str2: String = if (bean.rewardType == 2 || bean.rewardType == 3 || bean.rewardType == 4) {
                    "(" + bean.rewardNum + "天)"
                } else {
                    "X" + bean.rewardNum
                }
                // For example, a reward named Frame of type 2 with rewardNum 7 adds 、Frame(7天),
                // while one of type 1 with rewardNum 3 adds 、FrameX3.
                str = "$str、${bean.rewardName}$str2"
            }
            textView.text = str
            textView.textSize = 11f
            textView.setTextColor(Color.parseColor("#333333"))
            findViewById<LinearLayout>(R.id.ll_content).addView(textView)
        }
    }

}
