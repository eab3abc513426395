/*
 * Puts a section title string into a list row and registers the explain area for clicks, which the
 * adapter's click listener receives.
 */
package com.gartavo.qiudai.module.uc.dress.holder

import android.view.View

import com.gartavo.qiudai.R
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

import kotlinx.android.synthetic.main.item_dress_mic_title.view.*

@LayoutID(layoutId = R.layout.item_dress_mic_title)
class BubbleTitleViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<String>(values, containerView) {
    override fun bindData(data: String, payloads: List<Any>) {
        addOnClickListener(containerView.llExplain)
        containerView.tvTitle.text = data
        // Only the row at layout position 0 shows the explain area; GONE on other rows also
        // removes the space it takes.
        if (layoutPosition == 0) {
            containerView.llExplain.visibility = View.VISIBLE
        } else {
            containerView.llExplain.visibility = View.GONE
        }
    }
}
