/*
 * Binds one chat-party list item. A room-type lookup table is built once per holder, either from
 * the cached "live_dic" preference or from six built-in types when nothing is cached. Each
 * bindData call looks up the item's ctype in that table to pick the label, background, icon and
 * count text. The count shown is a new random number on every bind and does not come from the
 * item. Avatars come from the item's list and fill up to three head slots.
 */
package com.gartavo.qiudai.module.widget.fast

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gartavo.qiudai.R
import com.gartavo.qiudai.avchart.model.RoomType
import com.gartavo.qiudai.main.model.LiveDicBean
import com.gartavo.qiudai.module.bean.ChatPartyBean
import com.gartavo.qiudai.module.extend.getString
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.net.STResponse
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import java.util.HashMap
import java.util.Random

@LayoutID(layoutId = R.layout.item_chat_party)
class ChatPartyViewHolder(
    values: MutableMap<String, Any>,
    override val containerView: View
) : MoreViewHolder<ChatPartyBean>(values, containerView) {

    /**
     * Room types keyed by id. The map is filled only in init, so a change to the cached dictionary
     * affects only holders created afterwards.
     */
    private val mRoomTypeMap: MutableMap<Int, RoomType> = HashMap()

    init {
        val dic = Preferences.getString("live_dic")
        if (!TextUtils.isEmpty(dic)) {
            val res = STResponse.init(dic)
            // The built-in defaults below are used only when the preference string itself is
            // empty. A cached dictionary that is not a success response, yields no object or has
            // an empty roomType list leaves the map empty.
            if (res.code == STResponse.RESPONSE_CODE_SUCCESS) {
                res.getObject(LiveDicBean::class.java)?.run {
                    roomType?.let {
                        if (it.isNotEmpty()) {
                            // A duplicate id overwrites the earlier entry, so the last type with
                            // that id wins.
                            it.forEach { type ->
                                mRoomTypeMap[type.id] = type
                            }
                        }
                    }
                }
            }
        } else {
            // Ids 1 and 2 carry 1 as their third value, and ids 100 to 103 carry 100. Labels come
            // from string resources.
            mRoomTypeMap.put(1, RoomType(1, containerView.getString(R.string.msg_res_room_type_1), 1))
            mRoomTypeMap.put(2, RoomType(2, containerView.getString(R.string.msg_res_room_type_2), 1))
            mRoomTypeMap.put(100, RoomType(100, containerView.getString(R.string.msg_res_room_type_3), 100))
            mRoomTypeMap.put(101, RoomType(101, containerView.getString(R.string.msg_res_room_type_4), 100))
            mRoomTypeMap.put(102, RoomType(102, containerView.getString(R.string.msg_res_room_type_5), 100))
            mRoomTypeMap.put(103, RoomType(103, containerView.getString(R.string.msg_res_room_type_6), 100))
        }
    }

    override fun bindData(data: ChatPartyBean, payloads: List<Any>) {
        addOnClickListener(containerView)
        // An unknown ctype gives null. The label is then set to an empty string and the styling
        // block below is skipped, so the icon, background and count views are not updated for this
        // item.
        val roomType = mRoomTypeMap[data.ctype]
        containerView.findViewById<TextView>(R.id.tvTypeName).text = roomType?.text ?: ""
        // nextInt(40000) returns 0..39999, so the count lies in 10000..49999; for example 27345 +
        // 10000 = 37345.
        val mCount = Random().nextInt(40000) + 10000
        roomType?.let {
            // Made visible first because the else branch hides it. A recycled view that last
            // showed an unmatched type would otherwise keep the icon hidden.
            containerView.findViewById<ImageView>(R.id.ivChatIcon).visibility = View.VISIBLE
            when (it.id) {
                100 -> {
                    containerView.findViewById<ImageView>(R.id.imageView5).setImageResource(R.mipmap.talk_bg_1)
                    containerView.findViewById<ImageView>(R.id.ivChatIcon).setImageResource(R.mipmap.icon_1_peiwan)
                    containerView.findViewById<TextView>(R.id.tvChatCount).text = containerView.context.getString(R.string.msg_res_play_home_chat_count, "" + mCount)
                }
                101 -> {
                    containerView.findViewById<ImageView>(R.id.imageView5).setImageResource(R.mipmap.talk_bg_2)
                    containerView.findViewById<ImageView>(R.id.ivChatIcon).setImageResource(R.mipmap.icon_2_voice)
                    containerView.findViewById<TextView>(R.id.tvChatCount).text = containerView.context.getString(R.string.msg_res_play_home_chat_count_a, "" + mCount)
                }
                102 -> {
                    containerView.findViewById<ImageView>(R.id.imageView5).setImageResource(R.mipmap.talk_bg_3)
                    containerView.findViewById<ImageView>(R.id.ivChatIcon).setImageResource(R.mipmap.icon_3_pal)
                    containerView.findViewById<TextView>(R.id.tvChatCount).text = containerView.context.getString(R.string.msg_res_play_home_chat_count_b, "" + mCount)
                }
                103 -> {
                    containerView.findViewById<ImageView>(R.id.imageView5).setImageResource(R.mipmap.talk_bg_4)
                    containerView.findViewById<ImageView>(R.id.ivChatIcon).setImageResource(R.mipmap.icon_4_music)
                    containerView.findViewById<TextView>(R.id.tvChatCount).text = containerView.context.getString(R.string.msg_res_play_home_chat_count_c, "" + mCount)
                }
                // Ids 99 and 104 arrive here only when the cached dictionary defines them; among
                // the defaults only id 2 does.
                2, 99, 104 -> {
                    containerView.findViewById<ImageView>(R.id.imageView5).setImageResource(R.mipmap.talk_bg_5)
                    containerView.findViewById<ImageView>(R.id.ivChatIcon).setImageResource(R.mipmap.icon_5_orders)
                    containerView.findViewById<TextView>(R.id.tvChatCount).text = containerView.context.getString(R.string.msg_res_play_home_chat_count_d, "" + mCount)
                }
                else -> {
                    // Any other found type, such as default id 1, gets the fifth background, a
                    // hidden icon and the "e" count string.
                    containerView.findViewById<ImageView>(R.id.imageView5).setImageResource(R.mipmap.talk_bg_5)
                    containerView.findViewById<ImageView>(R.id.ivChatIcon).visibility = View.INVISIBLE
                    containerView.findViewById<TextView>(R.id.tvChatCount).text = containerView.context.getString(R.string.msg_res_play_home_chat_count_e, "" + mCount)
                }
            }
        }
        //头像list
        data.avatarList?.let {
            // Only the first three avatars are shown. Slots beyond the list size are cleared.
            if (it.size < 1) containerView.findViewById<RoundedImageView>(R.id.head1).setImageDrawable(null)
            if (it.size < 2) containerView.findViewById<RoundedImageView>(R.id.head2).setImageDrawable(null)
            if (it.size < 3) containerView.findViewById<RoundedImageView>(R.id.head3).setImageDrawable(null)
            // With three or more avatars the else branch shows the first three and ignores the
            // rest. A null list leaves all three slots unchanged.
            if (it.isNotEmpty()) {
                when (it.size) {
                    1 -> {
                        containerView.findViewById<RoundedImageView>(R.id.head1).setImageUrl(it[0])
                    }
                    2 -> {
                        containerView.findViewById<RoundedImageView>(R.id.head1).setImageUrl(it[0])
                        containerView.findViewById<RoundedImageView>(R.id.head2).setImageUrl(it[1])
                    }
                    else -> {
                        containerView.findViewById<RoundedImageView>(R.id.head1).setImageUrl(it[0])
                        containerView.findViewById<RoundedImageView>(R.id.head2).setImageUrl(it[1])
                        containerView.findViewById<RoundedImageView>(R.id.head3).setImageUrl(it[2])
                    }
                }
            }
        }
    }
}
