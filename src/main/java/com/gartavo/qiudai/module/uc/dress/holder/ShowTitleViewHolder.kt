/*
 * Binds a section title string to the header row and registers its explain area as a click target.
 */
package com.gartavo.qiudai.module.uc.dress.holder

import android.view.View

import com.gartavo.qiudai.R
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

import kotlinx.android.synthetic.main.item_dress_mic_title.view.*

@LayoutID(R.layout.item_dress_mic_title)
class ShowTitleViewHolder(values: Map<String, Any>, containerView: View) :
    MoreViewHolder<String>(values, containerView) {

    override fun bindData(data: String, payloads: List<Any>) {
        addOnClickListener(containerView.llExplain)
        containerView.tvTitle.text = data
        // Only the header at adapter layout position 0 shows the explain area. Every later header
        // hides it with GONE, so it takes no space.
        if (layoutPosition == 0) {
            containerView.llExplain.visibility = View.VISIBLE
        } else {
            containerView.llExplain.visibility = View.GONE
        }
    }

}
