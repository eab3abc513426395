/*
 * Binds one row of a lucky-box result, and a BottleResultGiftBean row holds either a prop or a
 * gift. A positive propId selects the prop fields and the gift styling images. Zero or a negative
 * propId selects the gift fields, with new and big-prize badges. Unlike the pool and wish rows,
 * this row registers no click listener.
 */
package com.gartavo.qiudai.module.chat.box

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.gartavo.qiudai.R
import com.gartavo.qiudai.avchart.model.BottleResultGiftBean
import com.netease.nim.uikit.GlideApp
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

@LayoutID(layoutId = R.layout.item_luck_box_result)
class LuckBoxResultViewHolder( values: MutableMap<String, Any>,  containerView: View) :
    MoreViewHolder<BottleResultGiftBean>(values, containerView) {
    override fun bindData(data: BottleResultGiftBean, payloads: List<Any>) {
        // A prop row shows its count as x followed by propNum, so propNum 3 gives x3, and it is
        // marked with icon_luck_box_gift in ivPrize over bg_luck_box_result_gift.
        if (data.propId>0){
            containerView.findViewById<TextView>(R.id.tvName).text = data.propName
            containerView.findViewById<TextView>(R.id.tvDiamond).text = "x"+data.propNum
            GlideApp.with(containerView.findViewById<ImageView>(R.id.ivGiftIcon))
                .load(StaticData.formatImageUrl(data.propPic))
                .into(containerView.findViewById<ImageView>(R.id.ivGiftIcon))
            containerView.findViewById<ImageView>(R.id.imageView13).setImageResource(R.mipmap.bg_luck_box_result_gift)
            containerView.findViewById<ImageView>(R.id.ivPrize).setImageResource(R.mipmap.icon_luck_box_gift)
        }
        else{
            // The gift branch clears ivNew and ivPrize with resource 0 when their flags are not 1.
            // This also removes a prop icon that a recycled row may still show in ivPrize.
            containerView.findViewById<TextView>(R.id.tvName).text = data.giftTitle
            containerView.findViewById<TextView>(R.id.tvDiamond).text = "x"+data.giftNum
            if (data.isNew==1){
                containerView.findViewById<ImageView>(R.id.ivNew).setImageResource(R.mipmap.icon_luck_box_new2)
            }else{
                containerView.findViewById<ImageView>(R.id.ivNew).setImageResource(0)
            }
            if (data.isLucky==1){
                containerView.findViewById<ImageView>(R.id.ivPrize).setImageResource(R.mipmap.icon_big_prize)
            }else{
                containerView.findViewById<ImageView>(R.id.ivPrize).setImageResource(0)
            }
            GlideApp.with(containerView.findViewById<ImageView>(R.id.ivGiftIcon))
                .load(StaticData.formatImageUrl(data.giftPic))
                .into(containerView.findViewById<ImageView>(R.id.ivGiftIcon))
            containerView.findViewById<ImageView>(R.id.imageView13).setImageResource(R.mipmap.bg_luck_box_result_default)
        }
    }
}
