/*
 * Binds a RoomType to a list row: the whole row becomes a click target, the background image is
 * picked from the type's id, and the type's text fills the name label.
 */
package com.gartavo.qiudai.module.chatroom.create

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gartavo.qiudai.R
import com.gartavo.qiudai.avchart.model.RoomType
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

@LayoutID(layoutId = R.layout.item_create_room_type)
class RoomTypeViewHolder(
    values: Map<String, Any>,
    containerView: View
) : MoreViewHolder<RoomType>(values, containerView) {

    override fun bindData(data: RoomType, payloads: List<Any>) {
        addOnClickListener(containerView)
        // Only ids 101, 102 and 103 set iv_bg; any other id leaves the image the recycled row last
        // showed.
        when (data.id) {
            101 -> containerView.findViewById<ImageView>(R.id.iv_bg)
                .setImageResource(R.mipmap.bg_create_room_type_sing)

            102 -> containerView.findViewById<ImageView>(R.id.iv_bg)
                .setImageResource(R.mipmap.bg_create_room_type_cp)

            103 -> containerView.findViewById<ImageView>(R.id.iv_bg)
                .setImageResource(R.mipmap.bg_create_room_type_emotion)
        }
        containerView.findViewById<TextView>(R.id.tv_type_name).text = data.text
    }
}
