/*
 * Binds one game entry in the home play grid and registers the whole item for clicks.
 */
package com.gartavo.qiudai.module.widget.fast

import android.view.View
import android.widget.TextView
import com.gartavo.qiudai.R
import com.gartavo.qiudai.main.model.GameBean
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

@LayoutID(layoutId = R.layout.item_home_play)
class GamePlayViewHolder(
    values: MutableMap<String, Any>,
    override val containerView: View
) : MoreViewHolder<GameBean>(values, containerView) {

    override fun bindData(data: GameBean, payloads: List<Any>) {
        addOnClickListener(containerView)
        // A categoryId of "-1" marks the "all" entry. That entry uses a bundled icon and the
        // localized "all" text instead of the item's icon URL and name.
        if ("-1" == data.categoryId) {
            containerView.findViewById<RoundedImageView>(R.id.ivGameIcon).setImageResource(R.mipmap.icon_home_play_all)
            containerView.findViewById<TextView>(R.id.tvGameName).text = containerView.context.getString(R.string.all)
        } else {
            containerView.findViewById<RoundedImageView>(R.id.ivGameIcon).setImageUrl(data.icon)
            containerView.findViewById<TextView>(R.id.tvGameName).text = data.name
        }
    }
}
