/*
 * Draws one of four fixed sub-category tiles from a string key, choosing a background image and a
 * label from resources. Keys "1" to "4" each map to their own mipmap and string, and
 * HomeCateViewHolder supplies exactly those four keys in order. Any other key changes nothing, so
 * the view keeps whatever a previous bind left in it.
 */
package com.gartavo.qiudai.module.home.holder

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.gartavo.qiudai.R
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

@LayoutID(R.layout.item_home_sub_category)
class HomeCateSubViewHolder(values: Map<String, Any>, containerView: View) : MoreViewHolder<String>(values, containerView) {
    override fun bindData(data: String, payloads: List<Any>) {
        // The whole tile is the click target; the listener registered by the parent receives the
        // adapter position, not this key.
        addOnClickListener(containerView)
        // Example: key "3" sets bg_home_cate_03 as the background and the
        // msg_res_play_in_room_play_mesy string as the name.
        if ("1" == data) {
            containerView.findViewById<AppCompatImageView>(R.id.ivBg).apply {
                setImageResource(R.mipmap.bg_home_cate_01)
            }
            containerView.findViewById<AppCompatTextView>(R.id.tvName).apply {
                // With ?. a null context sets the text to null, which a TextView shows as empty
                // rather than throwing.
                text = containerView.context?.getString(R.string.msg_res_play_in_room_play_rqds)
            }
        } else if ("2" == data) {
            containerView.findViewById<AppCompatImageView>(R.id.ivBg).apply {
                setImageResource(R.mipmap.bg_home_cate_02)
            }
            containerView.findViewById<AppCompatTextView>(R.id.tvName).apply {
                text = containerView.context?.getString(R.string.msg_res_play_in_room_play_new)
            }
        } else if ("3" == data) {
            containerView.findViewById<AppCompatImageView>(R.id.ivBg).apply {
                setImageResource(R.mipmap.bg_home_cate_03)
            }
            containerView.findViewById<AppCompatTextView>(R.id.tvName).apply {
                text = containerView.context?.getString(R.string.msg_res_play_in_room_play_mesy)
            }
        } else if ("4" == data) {
            containerView.findViewById<AppCompatImageView>(R.id.ivBg).apply {
                setImageResource(R.mipmap.bg_home_cate_04)
            }
            containerView.findViewById<AppCompatTextView>(R.id.tvName).apply {
                text = containerView.context?.getString(R.string.msg_res_play_in_room_play_yzrz)
            }
        }
    }
}
