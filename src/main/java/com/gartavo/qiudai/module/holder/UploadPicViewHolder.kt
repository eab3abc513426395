/*
 * Shows one cell of an image-upload list: either the add placeholder or a chosen picture with a
 * delete button. bindData chooses by data.isAdd and registers both image views as click targets
 * for the adapter's listener.
 */
package com.gartavo.qiudai.module.holder

import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.UploadPicBean
import com.netease.nim.uikit.GlideApp
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

@LayoutID(R.layout.item_upload_pic)
class UploadPicViewHolder(values: Map<String, Any>, containerView: View) : MoreViewHolder<UploadPicBean>(values, containerView) {
    override fun bindData(data: UploadPicBean, payloads: List<Any>) {
        // Both views are registered on every bind, whichever case follows.
        addOnClickListener(containerView.findViewById<AppCompatImageView>(R.id.ivPic))
        addOnClickListener(containerView.findViewById<AppCompatImageView>(R.id.ivDel))
        if (data.isAdd){
            containerView.findViewById<AppCompatImageView>(R.id.ivPic).setImageResource(R.mipmap.icon_accusation_add_pic)
            // INVISIBLE rather than GONE keeps the delete icon's space, so the cell layout matches
            // in both cases.
            containerView.findViewById<AppCompatImageView>(R.id.ivDel).visibility=View.INVISIBLE
        }else{
            GlideApp.with(containerView.context).load(StaticData.formatImageUrl(data.path)).into(containerView.findViewById<AppCompatImageView>(R.id.ivPic))
            containerView.findViewById<AppCompatImageView>(R.id.ivDel).visibility=View.VISIBLE
        }
    }
}
