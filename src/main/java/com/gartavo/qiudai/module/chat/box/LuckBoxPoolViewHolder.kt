/*
 * Binds one gift of the lucky-box pool: GlideApp loads its icon from the URL that
 * StaticData.formatImageUrl builds from giftPic, and the title, price and badge images are filled
 * in. Both condition blocks in bindData write the imageView13 background, and the second block
 * runs last, so it decides which background stays shown.
 */
package com.gartavo.qiudai.module.chat.box

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.gartavo.qiudai.R
import com.gartavo.qiudai.avchart.model.BoxGiftBean
import com.netease.nim.uikit.GlideApp
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

@LayoutID(layoutId = R.layout.item_luck_box_pool)
class LuckBoxPoolViewHolder( values: MutableMap<String, Any>,  containerView: View) :
    MoreViewHolder<BoxGiftBean>(values, containerView) {
    override fun bindData(data: BoxGiftBean, payloads: List<Any>) {
        addOnClickListener(containerView)
        GlideApp.with(containerView.findViewById<ImageView>(R.id.ivGiftIcon))
            .load(StaticData.formatImageUrl(data.giftPic))
            .into(containerView.findViewById<ImageView>(R.id.ivGiftIcon))
        containerView.findViewById<TextView>(R.id.tvName).text = data.giftTitle
        containerView.findViewById<TextView>(R.id.tvDiamond).text = data.giftPrice.toString()
        // The isNew block sets or clears the new badge; resource 0 leaves the ImageView with no
        // drawable, so a recycled row loses a badge it showed before.
        if (data.isNew==1){
            containerView.findViewById<ImageView>(R.id.ivNew).setImageResource(R.mipmap.icon_luck_box_new2)
            containerView.findViewById<ImageView>(R.id.imageView13).setImageResource(R.mipmap.bg_luck_box_result_default)
        }else{
            containerView.findViewById<ImageView>(R.id.ivNew).setImageResource(0)
            containerView.findViewById<ImageView>(R.id.imageView13).setImageResource(R.mipmap.bg_luck_box_result_default)
        }
        // isLucky is checked before isWish, so a gift with both set to 1 shows the big-prize icon
        // on the default background; only a wish gift that is not lucky gets
        // bg_luck_box_result_select.
        if (data.isLucky==1){
            containerView.findViewById<ImageView>(R.id.ivPrize).setImageResource(R.mipmap.icon_big_prize)
            containerView.findViewById<ImageView>(R.id.imageView13).setImageResource(R.mipmap.bg_luck_box_result_default)
        }else if (data.isWish==1){
            containerView.findViewById<ImageView>(R.id.ivPrize).setImageResource(R.mipmap.icon_wish)
            containerView.findViewById<ImageView>(R.id.imageView13).setImageResource(R.mipmap.bg_luck_box_result_select)
        }else{
            containerView.findViewById<ImageView>(R.id.ivPrize).setImageResource(0)
            containerView.findViewById<ImageView>(R.id.imageView13).setImageResource(R.mipmap.bg_luck_box_result_default)
        }
    }
}
