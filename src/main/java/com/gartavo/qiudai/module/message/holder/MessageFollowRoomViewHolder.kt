/*
 * Fills one row of the followed-rooms list from a RoomDetail. Each holder first builds its own map
 * from room type id to RoomType, either from the cached live dictionary or from six built-in
 * entries. bindData then turns extInfo.ctype into a category label through that map. The row also
 * shows the room name and icon, and, when dynamicInfo is present, the host's avatar and nickname,
 * the pv text and an animated GIF.
 */
package com.gartavo.qiudai.module.message.holder

import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.gartavo.qiudai.R
import com.gartavo.qiudai.avchart.model.RoomDetail
import com.gartavo.qiudai.avchart.model.RoomType
import com.gartavo.qiudai.main.model.LiveDicBean
import com.gartavo.qiudai.module.extend.getString
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.net.STResponse
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_follow_room.view.*
import java.util.HashMap

@LayoutID(layoutId = R.layout.item_follow_room)
class MessageFollowRoomViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<RoomDetail>(values, containerView) {

    /**
     * Keyed by RoomType.id and filled once in init, then only read by bindData; a later entry with
     * the same id replaces an earlier one.
     */
    private val mRoomTypeMap = HashMap<Int, RoomType>()

    init {
        // Room types come from the cached live dictionary, with built-in defaults when none is cached
        val content = Preferences.getString("live_dic")
        if (!TextUtils.isEmpty(content)) {
            val response = STResponse.init(content)
            val code = response.getCode()
            // A cached dictionary whose response code is not success, or that has no room types,
            // leaves the map empty, and every category label then comes out blank; the defaults
            // are used only when nothing is cached.
            if (code == STResponse.RESPONSE_CODE_SUCCESS) {
                val liveDicBean = response.getObject(LiveDicBean::class.java)
                if (liveDicBean != null) {
                    val roomType = liveDicBean.roomType
                    if (roomType != null && roomType.size > 0) {
                        roomType.forEach {
                            mRoomTypeMap[it.id] = it
                        }
                    }
                }
            }
        } else {
            // In the defaults, ids 1 and 2 carry pid 1 and ids 100 to 103 carry pid 100; pid is
            // not read anywhere in this holder.
            mRoomTypeMap[1] = RoomType(id = 1, text = getString(containerView, R.string.msg_res_room_type_1), pid = 1)
            mRoomTypeMap[2] = RoomType(id = 2, text = getString(containerView, R.string.msg_res_room_type_2), pid = 1)
            mRoomTypeMap[100] = RoomType(id = 100, text = getString(containerView, R.string.msg_res_room_type_3), pid = 100)
            mRoomTypeMap[101] = RoomType(id = 101, text = getString(containerView, R.string.msg_res_room_type_4), pid = 100)
            mRoomTypeMap[102] = RoomType(id = 102, text = getString(containerView, R.string.msg_res_room_type_5), pid = 100)
            mRoomTypeMap[103] = RoomType(id = 103, text = getString(containerView, R.string.msg_res_room_type_6), pid = 100)
        }
    }

    override fun bindData(data: RoomDetail, payloads: List<Any>) {
        addOnClickListener(containerView.ivMore)
        addOnClickListener(containerView)
        val ctype = data.extInfo.ctype
        // An id missing from the map gives an empty label; for example, ctype 101 with the
        // defaults yields the text of msg_res_room_type_4.
        val type = mRoomTypeMap[ctype]
        var name: String
        name = if (type != null) {
            type.text
        } else {
            ""
        }
        containerView.tvCate.text = name
        containerView.tvName.text = data.name

        Glide.with(containerView.context).load(StaticData.formatImageUrl(data.extInfo.icon))
                .into(containerView.ivRoomBg)

        if (data.dynamicInfo != null) {
            if (data.dynamicInfo.hostessInfo != null) {
                containerView.appCompatTextView7.visibility = View.VISIBLE
                var icon = data.dynamicInfo.hostessInfo.avatar
                // Avatars that already start with http are loaded as they are; anything else, such
                // as a bare path, is first passed through StaticData.formatImageUrl.
                if (!icon.startsWith("http")) {
                    icon = StaticData.formatImageUrl(icon)
                }
                Glide.with(containerView.context).load(icon).into(containerView.ivAvatar)
                containerView.tvNickname.text = data.dynamicInfo.hostessInfo.nickname
            } else {
                // INVISIBLE rather than GONE keeps the host area's space, so rows with and without
                // a host keep the same layout.
                containerView.appCompatTextView7.visibility = View.INVISIBLE
            }

            containerView.tvPv.text = data.dynamicInfo.pv
            Glide.with(containerView)
                    .asGif()
                    .load(R.drawable.anim_follow_room)
                    .into(containerView.ivRoomAnim)
        } else {
            containerView.appCompatTextView7.visibility = View.INVISIBLE
        }
    }
}
