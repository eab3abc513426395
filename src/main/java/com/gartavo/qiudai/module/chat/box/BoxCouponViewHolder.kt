/*
 * Binds one coupon row from a BoxCouponBean: its name, usage-limit line, discount figure, expiry
 * line, selection icon and background. bindData runs on every bind, and recycled rows keep their
 * old view state, so each when block has a fallback branch that still writes its views.
 * couponType, discountType and timeType are switched on independently, and discountType drives
 * both the limit text and the figure.
 */
package com.gartavo.qiudai.module.chat.box

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.gartavo.qiudai.R
import com.gartavo.qiudai.Utils.Tools
import com.gartavo.qiudai.module.bean.BoxCouponBean
import com.gartavo.qiudai.module.extend.getString
import com.gartavo.qiudai.module.extend.NumberUtils
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

@LayoutID(layoutId = R.layout.item_luck_box_coupon)
class BoxCouponViewHolder( values: MutableMap<String, Any>,  containerView: View) :
    MoreViewHolder<BoxCouponBean>(values, containerView) {
    /**
     * The whole row, not a child view, is registered as the click target.
     */
    override fun bindData(data: BoxCouponBean, payloads: List<Any>) {
        addOnClickListener(containerView)
        containerView.findViewById<AppCompatTextView>(R.id.tvName).text = data.couponName
        // couponType 1 shows msg_res_price_any_use with no arguments, 2 and 3 format discountSub
        // into a string, and any other value blanks the line.
        when(data.couponType){
            1 -> containerView.findViewById<AppCompatTextView>(R.id.tvLimit).text =
                getString(containerView, R.string.msg_res_price_any_use)
            // Only discountType 2 uses msg_res_price_any_no; for example couponType 2 with
            // discountType 2 fills it with discountSub, while every other discountType falls back
            // to msg_res_price_any_full.
            2 -> {
                when(data.discountType){
                    1 -> containerView.findViewById<AppCompatTextView>(R.id.tvLimit).text =
                        getString(containerView, R.string.msg_res_price_any_full,data.discountSub as Any)
                    2 -> containerView.findViewById<AppCompatTextView>(R.id.tvLimit).text =
                        getString(containerView, R.string.msg_res_price_any_no,data.discountSub as Any)
                    else -> containerView.findViewById<AppCompatTextView>(R.id.tvLimit).text =
                        getString(containerView, R.string.msg_res_price_any_full,data.discountSub as Any)
                }
            }
            3 -> {
                containerView.findViewById<AppCompatTextView>(R.id.tvLimit).text =
                    getString(containerView, R.string.msg_res_price_any_full,data.discountSub as Any)
            }
            else -> containerView.findViewById<AppCompatTextView>(R.id.tvLimit).text =""
        }
        // Text sizes are in sp, the default unit of setTextSize(float): type 1 puts a 17sp
        // currency sign before a 27sp amount, and type 3 puts a 27sp amount before a 17sp suffix
        // string.
        when(data.discountType){
            1 -> {
                containerView.findViewById<AppCompatTextView>(R.id.tvContent1).setTextSize(17f)
                containerView.findViewById<AppCompatTextView>(R.id.tvContent2).setTextSize(27f)
                containerView.findViewById<AppCompatTextView>(R.id.tvContent1).text = "￥"
                containerView.findViewById<AppCompatTextView>(R.id.tvContent2).text = NumberUtils.cutZero(data.discountSub.toString())
            }
            // discountSub fills msg_res_price_buy_mian twice, once raw and once as cutZero text,
            // and tvContent2 is emptied so text from an earlier binding does not remain.
            2 -> {
                containerView.findViewById<AppCompatTextView>(R.id.tvContent1).setTextSize(23f)
                containerView.findViewById<AppCompatTextView>(R.id.tvContent1).text =
                    getString(containerView, R.string.msg_res_price_buy_mian,data.discountSub,NumberUtils.cutZero(data.discountSub.toString()))
                containerView.findViewById<AppCompatTextView>(R.id.tvContent2).text=""
            }
            3 -> {
                containerView.findViewById<AppCompatTextView>(R.id.tvContent1).setTextSize(27f)
                containerView.findViewById<AppCompatTextView>(R.id.tvContent2).setTextSize(17f)
                containerView.findViewById<AppCompatTextView>(R.id.tvContent1).text = NumberUtils.cutZero(data.discountSub.toString())
                containerView.findViewById<AppCompatTextView>(R.id.tvContent2).text = getString(containerView, R.string.msg_res_price_zhekou)
            }
            else -> {
                containerView.findViewById<AppCompatTextView>(R.id.tvContent1).text = ""
                containerView.findViewById<AppCompatTextView>(R.id.tvContent2).text = ""
            }
        }
        // Only timeType 1 shows fixed text; 2, 3 and any other value append validEtime formatted
        // with the pattern yyyy-MM-dd HH:mm:ss.
        when(data.timeType){
            1 -> containerView.findViewById<AppCompatTextView>(R.id.tvEndTime).text = getString(containerView, R.string.msg_res_end_time_any)
            2 -> containerView.findViewById<AppCompatTextView>(R.id.tvEndTime).text = getString(containerView, R.string.msg_res_end_time_any1)+Tools.fomatDate(data.validEtime,"yyyy-MM-dd HH:mm:ss")
            3 -> containerView.findViewById<AppCompatTextView>(R.id.tvEndTime).text = getString(containerView, R.string.msg_res_end_time_any1)+Tools.fomatDate(data.validEtime,"yyyy-MM-dd HH:mm:ss")
            else -> containerView.findViewById<AppCompatTextView>(R.id.tvEndTime).text = getString(containerView, R.string.msg_res_end_time_any1)+Tools.fomatDate(data.validEtime,"yyyy-MM-dd HH:mm:ss")
        }
        // The selected or unselected choice icon is chosen from isIcChecked on the bean.
        containerView.findViewById<AppCompatImageView>(R.id.btnStatus).setImageResource(if (data.isIcChecked)R.mipmap.icon_luck_box_choice_s else R.mipmap.icon_luck_box_choice_n)
        // Every branch sets bg_coupon_item_01, so the remainder (for example 4 % 3 = 1) never
        // changes the background.
        when(data.discountType%3){
            1 ->containerView.findViewById<AppCompatImageView>(R.id.ivBg).setImageResource(R.mipmap.bg_coupon_item_01)
            2 ->containerView.findViewById<AppCompatImageView>(R.id.ivBg).setImageResource(R.mipmap.bg_coupon_item_01)
            3 ->containerView.findViewById<AppCompatImageView>(R.id.ivBg).setImageResource(R.mipmap.bg_coupon_item_01)
            else ->containerView.findViewById<AppCompatImageView>(R.id.ivBg).setImageResource(R.mipmap.bg_coupon_item_01)
        }
    }
}
