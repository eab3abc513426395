/*
 * Binds a GodCategory into a campaign row: an icon with a default-avatar placeholder, the name,
 * and a switch and price block chosen by isFullGive. Full-give categories show fullGiveStutas with
 * the category's own price and unit. Other categories show eightStutas with a fixed ￥8 price. Taps
 * on the switch are routed to the adapter's click listener.
 */
package com.gartavo.qiudai.module.camaign.holder

import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.extend.getString
import com.netease.nim.uikit.mode.GodCategory
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_campaign.view.*

@LayoutID(layoutId = R.layout.item_campaign)
class CampaignItemViewHolder(values: MutableMap<String, Any?>, containerView: View) : MoreViewHolder<GodCategory>(values, containerView) {


    override fun bindData(data: GodCategory, payloads: List<Any>) {
        // Registered on every bind, so the adapter's listener gets ivSwitch taps for whichever
        // item this view currently shows.
        addOnClickListener(containerView.ivSwitch)
        Glide.with(containerView).load(StaticData.formatImageUrl(data.icon))
                .apply(RequestOptions.placeholderOf(R.mipmap.nim_avatar_default))
                .into(containerView.ivPic)
        containerView.tvName.text = data.categoryName
        if (data.isFullGive) {
            // A status of 1 shows the open icon; any other value shows the closed one.
            containerView.ivSwitch.setImageResource(when (data.fullGiveStutas) {
                1 -> R.mipmap.icon_switch_open_msg
                else -> R.mipmap.icon_switch_close_msg
            })
            containerView.appCompatTextView8.text = containerView.getString(R.string.msg_res_private_single)
            // Example: price 50 and unit "hour" show "￥50" and "/hour".
            containerView.tvPrice.text = "￥${data.price}"
            containerView.tvUnit.text = "/${data.unit}"
        } else {
            // The same status mapping applies to eightStutas here.
            containerView.ivSwitch.setImageResource(when (data.eightStutas) {
                1 -> R.mipmap.icon_switch_open_msg
                else -> R.mipmap.icon_switch_close_msg
            })
            containerView.appCompatTextView8.text = containerView.getString(R.string.msg_res_private_act)
            containerView.tvPrice.text = "￥8"
            containerView.tvUnit.text = containerView.getString(R.string.msg_res_private_unit)
        }
    }

}
