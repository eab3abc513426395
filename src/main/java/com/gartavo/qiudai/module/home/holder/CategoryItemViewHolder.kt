/*
 * Binds one GameBean into a category cell: the whole cell is registered for clicks, the name goes
 * into a text view, and the icon is fetched as a bitmap through Glide into a custom target that
 * writes it to a ShadowImageView. The holder keeps the last target it started in a field, so each
 * rebind cancels the earlier request before starting a new one and a slow load for an old item
 * cannot land in a reused cell.
 */
package com.gartavo.qiudai.module.home.holder

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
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

@LayoutID(R.layout.item_module_home_category_all)
class CategoryItemViewHolder(values: Map<String, Any>, containerView: View) : MoreViewHolder<GameBean>(values, containerView) {
    /**
     * Last Glide target started by bindData; null until the first bind, then replaced on every
     * bind after the old one is cleared.
     */
    private var iconTarget: SimpleTarget<Bitmap>? = null

    override fun bindData(data: GameBean, payloads: List<Any>) {

        // The whole cell is the click target, so a tap anywhere on it reports this holder's
        // adapter position.
        addOnClickListener(containerView)

        containerView.findViewById<AppCompatTextView>(R.id.tvCateName).apply {
            text = data.name
        }

        // The target reaches the ShadowImageView only after the bitmap loads; clearing the previous
        // target on a rebind empties the icon, so a recycled cell does not show the released bitmap.
        val target = object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                containerView.findViewById<ShadowImageView>(R.id.ivIcon).apply {
                    setImageBitmap(resource)
                }
            }

            // Glide calls this when the request is cleared or cancelled; showing the supplied
            // placeholder means the view stops holding the bitmap Glide is about to reuse.
            override fun onLoadCleared(placeholder: Drawable?) {
                containerView.findViewById<ShadowImageView>(R.id.ivIcon).setImageDrawable(placeholder)
            }
        }
        // Order matters: the previous target is cleared before the field is overwritten, because
        // clearing after the swap would cancel the request just started for this item.
        iconTarget?.let { Glide.with(containerView).clear(it) }
        iconTarget = target
        Glide.with(containerView)
            .asBitmap()
            .thumbnail(0.8F)
            .load(StaticData.formatImageUrl(data.icon))
            .into(target)
    }
}
