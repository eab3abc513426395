/*
 * Binds a GameBean to a selectable game tile: the whole tile is a click target, the name is set,
 * and the background shows whether the game is checked. The icon is fetched by Glide as a bitmap
 * and copied into the ShadowImageView when it arrives.
 */
package com.gartavo.qiudai.module.data

import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.gartavo.qiudai.R
import com.gartavo.qiudai.main.model.GameBean
import com.gartavo.qiudai.widget.shadow.ShadowImageView
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

@LayoutID(layoutId = R.layout.item_data_game)
class Data4ViewHolder(
    values: Map<String, Any>,
    containerView: View
) : MoreViewHolder<GameBean>(values, containerView) {

    override fun bindData(data: GameBean, payloads: List<Any>) {
        addOnClickListener(containerView)
        var tvGameName = containerView.findViewById<AppCompatTextView>(R.id.tvGameName)
        tvGameName.text = data.name
        // Selection shows only through the background resource, so a change to isChecked appears
        // only after the row is bound again.
        if (data.isChecked) {
            containerView.setBackgroundResource(R.mipmap.bg_data_game_selected)
        } else {
            containerView.setBackgroundResource(R.mipmap.bg_data_game_bg)
        }
        // thumbnail(0.8f) also requests the same image at 0.8 of the full size, and the smaller
        // result can arrive first.
        Glide.with(containerView).asBitmap().thumbnail(0.8f).load(StaticData.formatImageUrl(data.icon))
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // With a thumbnail request, onResourceReady can run twice: once for the
                    // thumbnail and again for the full bitmap. The later call replaces the icon.
                    containerView.findViewById<ShadowImageView>(R.id.ivGameIcon)
                        .setImageBitmap(resource)
                }

            })
    }
}
