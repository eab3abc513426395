/*
 * Binds a MatchLoveBean into the item_match_party layout, the same layout as MatchPartyViewHolder.
 * It shows name and desc in the name and count views, and chooses the background image by the
 * item's pos.
 */
package com.gartavo.qiudai.main.adapterholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.gartavo.qiudai.R
import com.gartavo.qiudai.main.model.MatchLoveBean
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

@LayoutID(layoutId = R.layout.item_match_party)
class MatchLoveViewHolder(values: Map<String, Any>, containerView: View) : MoreViewHolder<MatchLoveBean>(values, containerView) {

    override fun bindData(data: MatchLoveBean, payloads: List<Any>) {
        addOnClickListener(containerView)
        containerView.findViewById<TextView>(R.id.name).text = data.name
        containerView.findViewById<TextView>(R.id.count).text = data.desc
        containerView.findViewById<ImageView>(R.id.bg).visibility = View.VISIBLE
        // Only pos 0, 1 and 2 set an image; any other pos leaves the image view showing whatever
        // it held before.
        when (data.pos) {
            0 -> containerView.findViewById<ImageView>(R.id.bg).setImageResource(R.mipmap.icon_match_love_online)
            1 -> containerView.findViewById<ImageView>(R.id.bg).setImageResource(R.mipmap.icon_match_love_see_you)
            2 -> containerView.findViewById<ImageView>(R.id.bg).setImageResource(R.mipmap.icon_match_love_sound)
        }
    }
}
