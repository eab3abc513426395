/*
 * Binds one guild application record into a list row, choosing one of four layouts by the status
 * range of the SociatyApplyBean: 30..36, 19..25, 40..45, or anything else. Each branch sets the
 * title, shows or hides the action buttons and the two tip texts, and the first three build a list
 * of StepBean whose state flags are derived from the status and handed to HorizontalStepView.
 * Every branch sets the visibility of each view it uses itself, because one holder is rebound to
 * different records as rows are recycled.
 */
package com.gartavo.qiudai.module.uc.guild

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.gartavo.qiudai.R
import com.gartavo.qiudai.Utils.Tools
import com.gartavo.qiudai.module.uc.guild.bean.SociatyApplyBean
import com.gartavo.qiudai.module.widget.stepview.HorizontalStepView
import com.gartavo.qiudai.module.widget.stepview.bean.StepBean
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

import java.util.Calendar

/**
 * The annotation names the row layout that supplies every view id looked up in bindData.
 */
@LayoutID(R.layout.include_guild_examine_layout)
class GuildManagerApplyViewHolder(values: MutableMap<String, Any> ,containerView: View) : MoreViewHolder<SociatyApplyBean>(values, containerView) {
    @SuppressLint("SetTextI18n")
    override fun bindData(data: SociatyApplyBean, payloads: List<Any>) {
        // The refuse and accept buttons are registered on every bind, whatever the status, but
        // they can only be tapped while llBtns is visible, which happens for status 30 with
        // initiator 2 and for status 40.
        addOnClickListener(containerView.findViewById(R.id.btnRefuse))
        addOnClickListener(containerView.findViewById(R.id.btnAccept))
        // The step view is made visible first because the fallback branch hides it, and a recycled
        // holder would otherwise keep it hidden.
        containerView.findViewById<HorizontalStepView>(R.id.guildStep).visibility = View.VISIBLE
        if(data.status in 30..36) {
            containerView.findViewById<AppCompatTextView>(R.id.tvExamineTitle).text = containerView.context.getString(R.string.msg_res_guild_zh_aa)

            // Initiator 2 shows the renewal end time in tvExamineTip and shows the buttons only at
            // status 30; any other initiator hides both and shows tvProTip built from expiredTime
            // instead.
            if(data.initiator == 2){
                containerView.findViewById<LinearLayout>(R.id.llBtns).visibility = if(data.status == 30) View.VISIBLE else View.GONE
                containerView.findViewById<AppCompatTextView>(R.id.tvExamineTip).visibility = View.VISIBLE
                // The new end time is contractEtime moved forward by renewalTime units of
                // renewalTimeType; for example renewalTime 3 with type 2 adds three days, with
                // type 4 three months, and any type outside 1..5 adds years just like 5.
                val timestampE = Calendar.getInstance()
                timestampE.timeInMillis = data.contractEtime
                val renewalTime = data.renewalTime
                when(data.renewalTimeType){
                    1->{ timestampE.add(Calendar.HOUR_OF_DAY, renewalTime) }
                    2->{ timestampE.add(Calendar.DAY_OF_MONTH, renewalTime) }
                    3->{ timestampE.add(Calendar.WEEK_OF_YEAR, renewalTime) }
                    4->{ timestampE.add(Calendar.MONTH, renewalTime) }
                    5->{ timestampE.add(Calendar.YEAR, renewalTime) }
                    else->{ timestampE.add(Calendar.YEAR, renewalTime) }
                }
                // Only this shifted time is formatted; renewalTime and renewalTimeTypeStr go into
                // the same string as its other two arguments.
                val etimeStr= Tools.fomatDate(timestampE.timeInMillis, "yyyy-MM-dd HH:mm")
                containerView.findViewById<AppCompatTextView>(R.id.tvExamineTip).text = containerView.context.getString(R.string.msg_res_guild_zh_1,renewalTime.toString(),data.renewalTimeTypeStr,etimeStr)
                containerView.findViewById<TextView>(R.id.tvProTip).visibility = View.GONE
            }else{
                containerView.findViewById<LinearLayout>(R.id.llBtns).visibility =  View.GONE
                containerView.findViewById<AppCompatTextView>(R.id.tvExamineTip).visibility = View.GONE

                containerView.findViewById<TextView>(R.id.tvProTip).visibility =  View.VISIBLE
                // expiredTime is shown without a year, unlike the renewal end time in the
                // initiator 2 case.
                val etimeStr= Tools.fomatDate(data.expiredTime, "MM-dd HH:mm")
                containerView.findViewById<TextView>(R.id.tvProTip)
                        .text = containerView.context.getString(R.string.msg_res_guild_zh_2,data.renewalTime.toString(),data.renewalTimeTypeStr,etimeStr)
            }
            val stepsBeanList = ArrayList<StepBean>()
            val stepBean0 = StepBean(containerView.context.getString(R.string.msg_res_guild_zh_e), 1)
            // The first step is always 1; status 30..35 marks the second step 0 and the third -1,
            // while status 36 flips this to -1 and 0.
            val stepBean1 = StepBean(containerView.context.getString(R.string.msg_res_guild_zh_f), if(data.status in 30..35) 0 else -1)
            val stepBean2 = StepBean(containerView.context.getString(R.string.msg_res_guild_zh_g), if(data.status > 35) 0 else -1)
            stepsBeanList.add(stepBean0) //每一条数据代表一个步骤，1代表已完成，0代表进行中，-1代表未完成
            stepsBeanList.add(stepBean1)
            stepsBeanList.add(stepBean2)
            // setStepViewTexts returns the view itself, which lets setTextSize be chained onto it.
            containerView.findViewById<HorizontalStepView>(R.id.guildStep).setStepViewTexts(stepsBeanList) //总步骤
                    .setTextSize(12) //set textSize
        }else if(data.status in 19..25){ //初始化
            // For status 19..22 the msg_res_guild_zh_c text is inserted after zh_b, for 23..25 it
            // is left out, and the same rule decides the prefix of tvProTip below.
            var tip = containerView.context.getString(R.string.msg_res_guild_zh_b) + if(data.status < 23) containerView.context.getString(R.string.msg_res_guild_zh_c) else ""
            tip += containerView.context.getString(R.string.msg_res_guild_zh_d)
            containerView.findViewById<AppCompatTextView>(R.id.tvExamineTitle).text = tip
            containerView.findViewById<TextView>(R.id.tvProTip).visibility = View.VISIBLE
            containerView.findViewById<LinearLayout>(R.id.llBtns).visibility = View.GONE
            containerView.findViewById<AppCompatTextView>(R.id.tvExamineTip).visibility = View.GONE
            val stepsBeanList = ArrayList<StepBean>()
            val stepBean0 = StepBean(containerView.context.getString(R.string.msg_res_guild_zh_e), 1)
            // In this range the steps do not depend on the exact status: first done, second in
            // progress, third pending.
            val stepBean1 = StepBean(containerView.context.getString(R.string.msg_res_guild_zh_f), 0)
            val stepBean2 = StepBean(containerView.context.getString(R.string.msg_res_guild_zh_g), -1)
            stepsBeanList.add(stepBean0) //每一条数据代表一个步骤，1代表已完成，0代表进行中，-1代表未完成
            stepsBeanList.add(stepBean1)
            stepsBeanList.add(stepBean2)
            containerView.findViewById<HorizontalStepView>(R.id.guildStep).setStepViewTexts(stepsBeanList) //总步骤
                    .setTextSize(12) //set textSize
            val etimeStr= Tools.fomatDate(data.expiredTime, "MM-dd HH:mm")
            // tip is reused after the title has already been set, so this assignment only affects
            // tvProTip; the expiredTime text sits between zh_h and zh_i, followed by a line break
            // and zh_j.
            tip = (if(data.status < 23) containerView.context.getString(R.string.msg_res_guild_zh_c) else "")+ containerView.context.getString(R.string.msg_res_guild_zh_h)+etimeStr+containerView.context.getString(R.string.msg_res_guild_zh_i) +"，\n"+ containerView.context.getString(R.string.msg_res_guild_zh_j)
            containerView.findViewById<TextView>(R.id.tvProTip).text = tip
        }else if(data.status in 40..45){ //补充 含 通过的状态
            containerView.findViewById<AppCompatTextView>(R.id.tvExamineTitle).text = containerView.context.getString(R.string.msg_res_guild_zh_k)
            containerView.findViewById<TextView>(R.id.tvProTip).visibility = View.GONE
            containerView.findViewById<LinearLayout>(R.id.llBtns).visibility =  if(data.status == 40) View.VISIBLE else View.GONE

            containerView.findViewById<AppCompatTextView>(R.id.tvExamineTip).visibility = View.VISIBLE
            // A null or empty newPhone is passed as an empty string, so the formatted text never
            // contains the word null.
            containerView.findViewById<AppCompatTextView>(R.id.tvExamineTip)
                    .text = containerView.context.getString(R.string.msg_res_guild_zh_a,data.newSociatyName, (if(data.newPhone.isNullOrEmpty()) "" else data.newPhone))
            val stepsBeanList = ArrayList<StepBean>()
            val stepBean0 = StepBean(containerView.context.getString(R.string.msg_res_guild_zh_e), 1)
            // Within 40..45 the second step is always 0, the third is 0 only for 41 and 42, and
            // the fourth only for 45; status 41, for example, yields 1, 0, 0, -1, so two steps
            // show as in progress together.
            val stepBean1 = StepBean(containerView.context.getString(R.string.msg_res_guild_zh_l), if(data.status>=40) 0 else -1)
            val stepBean2 = StepBean(containerView.context.getString(R.string.msg_res_guild_zh_m), if(data.status in 41..42) 0 else -1)
            val stepBean3 = StepBean(containerView.context.getString(R.string.msg_res_guild_zh_g), if(data.status > 44) 0 else -1)
            stepsBeanList.add(stepBean0) //每一条数据代表一个步骤，1代表已完成，0代表进行中，-1代表未完成
            stepsBeanList.add(stepBean1)
            stepsBeanList.add(stepBean2)
            stepsBeanList.add(stepBean3)
            containerView.findViewById<HorizontalStepView>(R.id.guildStep).setStepViewTexts(stepsBeanList) //总步骤
                    .setTextSize(12) //set textSize
        }else{
            // Any other status shows the raw ver text as the title and hides the buttons, both
            // tips and the step view.
            containerView.findViewById<AppCompatTextView>(R.id.tvExamineTitle).text = data.ver
            containerView.findViewById<TextView>(R.id.tvProTip).visibility = View.VISIBLE
            containerView.findViewById<LinearLayout>(R.id.llBtns).visibility = View.GONE
            containerView.findViewById<AppCompatTextView>(R.id.tvExamineTip).visibility = View.GONE
            containerView.findViewById<TextView>(R.id.tvProTip).visibility = View.GONE
            containerView.findViewById<HorizontalStepView>(R.id.guildStep).visibility = View.GONE
        }
    }
}
