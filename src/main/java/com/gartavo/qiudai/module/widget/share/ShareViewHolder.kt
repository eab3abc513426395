/*
 * Binds one ShareItemBean to a row inflated from item_layout_share, showing its icon resource in
 * ivIcon and its name in tvPlatform, and registers the whole row view for the holder's click
 * handling on every bind.
 */
package com.gartavo.qiudai.module.widget.share

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.gartavo.qiudai.R
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

@LayoutID(layoutId = R.layout.item_layout_share)
class ShareViewHolder(values: Map<String, Any>, containerView: View) : MoreViewHolder<ShareItemBean>(values, containerView) {

    override fun bindData(data: ShareItemBean, payloads: List<Any>) {
        addOnClickListener(containerView)
        containerView.findViewById<AppCompatImageView>(R.id.ivIcon).setImageResource(data.resourceId)
        containerView.findViewById<AppCompatTextView>(R.id.tvPlatform).apply {
            text = data.name
        }
    }
}
