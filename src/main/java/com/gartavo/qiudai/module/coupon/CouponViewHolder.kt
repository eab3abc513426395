/*
 * Fills a coupon row from a CouponBean.ListBean and registers only the status button as a click
 * target, so the row itself reports no clicks through addOnClickListener. The amount, goods name,
 * coupon name and usage condition are written on every bind. The end-time line depends on
 * timeType, and the button, background and name colour depend on status. The goods icon is then
 * loaded with Glide or cleared. tvEndTime, the status images and the name colour change only for
 * recognised codes, so for any other code a recycled row keeps the values from its earlier bind.
 */
package com.gartavo.qiudai.module.coupon

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.gartavo.qiudai.R
import com.gartavo.qiudai.Utils.Tools
import com.gartavo.qiudai.module.bean.CouponBean
import com.gartavo.qiudai.module.extend.getString
import com.netease.nim.uikit.GlideApp
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

@LayoutID(layoutId = R.layout.item_coupon)
class CouponViewHolder(
    values: Map<String, Any>,
    containerView: View
) :
    MoreViewHolder<CouponBean.ListBean>(values, containerView) {


    override fun bindData(data: CouponBean.ListBean, payloads: List<Any>) {
        addOnClickListener(containerView.findViewById<AppCompatImageView>(R.id.btnStatus))
        // The amount is followed directly by 钻, so an amount of 50 shows as "50钻".
        containerView.findViewById<AppCompatTextView>(R.id.tvContent2).text = "${data.amount}钻"
        //限制内容
        containerView.findViewById<AppCompatTextView>(R.id.tvLimit).text = data.goodsName
        containerView.findViewById<AppCompatTextView>(R.id.tvName).text = data.couponName
        //使用条件 1:仅购买指定礼物
        if (data.goodsType == 1) {
            containerView.findViewById<AppCompatTextView>(R.id.tvGoodsType).text = "仅购买指定礼物"
        } else {
            // Any goodsType other than 1 empties the label, so a recycled row does not keep the
            // previous coupon's condition.
            containerView.findViewById<AppCompatTextView>(R.id.tvGoodsType).text = ""
        }
        //优惠截至时间类型
        when (data.timeType) {

            // timeType 1 shows a fixed end-time string with no date.
            1 -> {
                containerView.findViewById<AppCompatTextView>(R.id.tvEndTime).text =
                    containerView.getString(R.string.msg_res_end_time_any)
            }

            // timeType 2 and 3 build the same text: the msg_res_end_time_any1 prefix, then
            // couponEtime formatted by Tools.fomatDate with the pattern yyyy-MM-dd HH:mm:ss.
            2 -> {
                containerView.findViewById<AppCompatTextView>(R.id.tvEndTime)
                    .text = "${containerView.getString(R.string.msg_res_end_time_any1)}${
                    Tools.fomatDate(
                        data.couponEtime,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                }"
            }

            3 -> {
                containerView.findViewById<AppCompatTextView>(R.id.tvEndTime)
                    .text = "${containerView.getString(R.string.msg_res_end_time_any1)}${
                    Tools.fomatDate(
                        data.couponEtime,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                }"
            }
        }
        // Status 1 gets the use button, the bg_coupon_item_01 background and an orange name.
        // Statuses 2, 3 and 4 share bg_coupon_item_04 and a #333333 name, and differ only in their
        // button image.
        if (data.status == 1) {
            containerView.findViewById<AppCompatImageView>(R.id.btnStatus)
                .setImageResource(R.mipmap.btn_coupon_use)
            containerView.findViewById<AppCompatImageView>(R.id.ivBg)
                .setImageResource(R.mipmap.bg_coupon_item_01)
            containerView.findViewById<AppCompatTextView>(R.id.tvName)
                .setTextColor(Color.parseColor("#ffa200"))
        } else if (data.status == 2) {
            containerView.findViewById<AppCompatImageView>(R.id.btnStatus)
                .setImageResource(R.mipmap.btn_coupon_used_2)
            containerView.findViewById<AppCompatImageView>(R.id.ivBg)
                .setImageResource(R.mipmap.bg_coupon_item_04)
            containerView.findViewById<AppCompatTextView>(R.id.tvName)
                .setTextColor(Color.parseColor("#333333"))
        } else if (data.status == 3) {
            containerView.findViewById<AppCompatImageView>(R.id.btnStatus)
                .setImageResource(R.mipmap.btn_coupon_used_3)
            containerView.findViewById<AppCompatImageView>(R.id.ivBg)
                .setImageResource(R.mipmap.bg_coupon_item_04)
            containerView.findViewById<AppCompatTextView>(R.id.tvName)
                .setTextColor(Color.parseColor("#333333"))
        } else if (data.status == 4) {
            containerView.findViewById<AppCompatImageView>(R.id.btnStatus)
                .setImageResource(R.mipmap.btn_coupon_used_4)
            containerView.findViewById<AppCompatImageView>(R.id.ivBg)
                .setImageResource(R.mipmap.bg_coupon_item_04)
            containerView.findViewById<AppCompatTextView>(R.id.tvName)
                .setTextColor(Color.parseColor("#333333"))
        }
        // An empty goodsPic clears iv_icon so a recycled row does not keep its previous image.
        if (!TextUtils.isEmpty(data.goodsPic)) {
            // The goods picture path goes through StaticData.formatImageUrl before Glide loads it
            // into iv_icon.
            GlideApp.with(containerView.findViewById<ImageView>(R.id.iv_icon))
                .load(StaticData.formatImageUrl(data.goodsPic))
                .into(containerView.findViewById<ImageView>(R.id.iv_icon))
        } else {
            // Clearing through Glide cancels any load still pending from an earlier bind, so that
            // load cannot fill the icon later. The drawable is then set to null.
            GlideApp.with(containerView.findViewById<ImageView>(R.id.iv_icon))
                .clear(containerView.findViewById<ImageView>(R.id.iv_icon))
            containerView.findViewById<ImageView>(R.id.iv_icon).setImageDrawable(null)
        }

    }
}
