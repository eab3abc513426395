/*
 * Binds an EmptyBean into the empty-page layout: it makes the view visible, loads the image only
 * for a nonzero drawableId, and sets the hint text.
 */
package com.gartavo.qiudai.module.base

import android.view.View

import com.bumptech.glide.Glide
import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.EmptyBean
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.include_page_empty.view.*

@LayoutID(layoutId = R.layout.include_page_empty)
class EmptyViewHolder(values: MutableMap<String, Any?>, containerView: View) : MoreViewHolder<EmptyBean>(values, containerView){
    override fun bindData(data: EmptyBean, payloads: List<Any>) {
        containerView.visibility = View.VISIBLE
        // With drawableId 0, ivBg keeps whatever image the layout or an earlier bind left.
        if (data.drawableId != 0){
            Glide.with(containerView).load(data.drawableId).into(containerView.ivBg)
        }
        containerView.tvHint.text = data.hintTxt
    }
}
