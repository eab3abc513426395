/*
 * Binds one gift coupon into a list row: icon, diamond amount, names, a restriction tip, an
 * end-time line and a selection mark. Every branch writes its view, blank text included, so a
 * reused row does not keep text from an earlier item.
 */
package com.gartavo.qiudai.module.widget

import android.view.View

import com.gartavo.qiudai.R
import com.gartavo.qiudai.Utils.Tools
import com.gartavo.qiudai.avchart.model.GiftCouponItemBean
import com.gartavo.qiudai.module.extend.getString
import com.netease.nim.uikit.GlideApp
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_gift_coupon.view.*

/**
 * 礼物券
 */
@LayoutID(layoutId = R.layout.item_gift_coupon)
class GiftCouponViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<GiftCouponItemBean>(values, containerView){
    override fun bindData(data: GiftCouponItemBean, payloads: List<Any>) {
        addOnClickListener(containerView)
        GlideApp.with(containerView.iv_icon).load(StaticData.fomatVedioUrl(data.giftIcon)).into(containerView.iv_icon)
        // The amount gets the diamond suffix, so an amount of 50 shows as "50钻".
        containerView.tv_diamond.text = "${data.amount}钻"
        containerView.tv_des.text = data.goodsName
        containerView.tv_name.text = data.couponName
        // goodsType 1 shows the restricted-goods tip, and any other value clears it.
        if(data.goodsType==1){
            containerView.tv_tip.text = "仅购买指定礼物"
        }else{
            containerView.tv_tip.text = ""
        }

        // timeType picks the end-time text: 1 shows a fixed string, 2 and 3 both append
        // couponEtime in the given pattern to a prefix string, and any other value leaves it
        // blank.
        when(data.timeType){
            1->{
                containerView.tv_end.text = getString(containerView, R.string.msg_res_end_time_any)
            }
            2->{
                containerView.tv_end.text = getString(containerView, R.string.msg_res_end_time_any1)+ Tools.fomatDate(data.couponEtime,"yyyy-MM-dd HH:mm:ss")
            }
            3->{
                containerView.tv_end.text = getString(containerView, R.string.msg_res_end_time_any1)+ Tools.fomatDate(data.couponEtime,"yyyy-MM-dd HH:mm:ss")
            }
            else->{
                containerView.tv_end.text = ""
            }
        }

        if (data.isChecked) {
            containerView.iv_choose.setImageResource(R.mipmap.list_btn_option_sel)
        } else {
            containerView.iv_choose.setImageResource(R.mipmap.list_btn_option_nor)
        }
    }
}
