/*
 * Binds one wishable gift: GlideApp loads the picture from the URL that StaticData.formatImageUrl
 * builds from pic, and the name, saleAmount and remark go into three text views. The whole row is
 * registered for clicks.
 */
package com.gartavo.qiudai.module.chat.box

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.WishBean
import com.netease.nim.uikit.GlideApp
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

@LayoutID(layoutId = R.layout.item_luck_box_wish)
class WishGiftViewHolder( values: MutableMap<String, Any>,  containerView: View) :
    MoreViewHolder<WishBean>(values, containerView) {
    override fun bindData(data: WishBean, payloads: List<Any>) {
        addOnClickListener(containerView)
        // isUsed 1 marks the chosen wish with the pitchon background and the wish icon. Any other
        // value restores the default background and clears the icon with resource 0, so a recycled
        // row does not keep the mark.
        if(data.isUsed==1){
            containerView.findViewById<ImageView>(R.id.ivBg).setImageResource(R.mipmap.bg_wish_gift_pitchon)
            containerView.findViewById<ImageView>(R.id.ivWish).setImageResource(R.mipmap.icon_wish)
        }else{
            containerView.findViewById<ImageView>(R.id.ivBg).setImageResource(R.mipmap.bg_wish_gift_default)
            containerView.findViewById<ImageView>(R.id.ivWish).setImageResource(0)
        }

        GlideApp.with(containerView.findViewById<ImageView>(R.id.ivGift))
            .load(StaticData.formatImageUrl(data.pic))
            .into(containerView.findViewById<ImageView>(R.id.ivGift))
        containerView.findViewById<TextView>(R.id.textView34).text = data.luckName
        containerView.findViewById<TextView>(R.id.tvDiamond).text = data.saleAmount
        containerView.findViewById<TextView>(R.id.tvGiftDes).text = data.remark
    }
}
