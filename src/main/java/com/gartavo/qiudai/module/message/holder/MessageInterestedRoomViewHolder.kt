/*
 * Binds a recommended room into a list row with a type label, a room icon, a view count, a voice
 * animation and a follow button. Each holder builds its own type map once, at construction. It
 * uses the "live_dic" string cached in preferences when one exists, and six built-in types
 * otherwise. bindData then resolves the room's ctype through that map for the label. The first
 * three list positions get ranked label backgrounds. The follow button's text and background
 * depend on isFollow, and its padding is kept across the background change.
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
import kotlinx.android.synthetic.main.item_recommend_room.view.*

@LayoutID(layoutId = R.layout.item_recommend_room)
class MessageInterestedRoomViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<RoomDetail>(values, containerView) {

    // Keyed by RoomType id. It is filled only in init and only read in bindData, so types cached
    // after this holder is created are not seen.
    private val mRoomTypeMap = HashMap<Int, RoomType>()
    // Background the type label has in the layout, restored for positions without a ranked one.
    private val mTypeDefaultBg = containerView.tvType.background
    // The built-in types are used only when no string is cached. If a cached string fails to parse
    // as success, or holds no room types, the map stays empty and every label becomes "".
    init {
        val liveDic = Preferences.getString("live_dic")
        if (!TextUtils.isEmpty(liveDic)) {
            val stResponse = STResponse.init(liveDic)
            if(stResponse.code == STResponse.RESPONSE_CODE_SUCCESS){
                val liveDicBean = stResponse.getObject(LiveDicBean::class.java)
                liveDicBean?.let {
                    if(it.roomType != null && it.roomType.size > 0){
                        // A duplicate id in the cached list overwrites the earlier entry, so the
                        // last one wins.
                        for (type in it.roomType) {
                            mRoomTypeMap[type.id] = type
                        }
                    }
                }
            }
        } else {
            // Fallback entries with ids 1, 2 and 100 to 103, with labels taken from string
            // resources.
            mRoomTypeMap[1] = RoomType(1, containerView.getString(R.string.msg_res_room_type_1), 1)
            mRoomTypeMap[2] = RoomType(2, containerView.getString(R.string.msg_res_room_type_2), 1)
            mRoomTypeMap[100] = RoomType(100, containerView.getString(R.string.msg_res_room_type_3), 100)
            mRoomTypeMap[101] = RoomType(101, containerView.getString(R.string.msg_res_room_type_4), 100)
            mRoomTypeMap[102] = RoomType(102, containerView.getString(R.string.msg_res_room_type_5), 100)
            mRoomTypeMap[103] = RoomType(103, containerView.getString(R.string.msg_res_room_type_6), 100)
        }
    }

    override fun bindData(data: RoomDetail, payloads: List<Any>) {
        containerView.tvFollow.addOnClickListener()
        containerView.addOnClickListener()
        val extInfo = data.extInfo
        // An unknown ctype yields null and an empty label. For example, ctype 5 against the
        // fallback map shows "".
        val roomType = mRoomTypeMap[extInfo.ctype]
        var typeString = ""
        if(roomType != null)
            typeString = roomType.text
        containerView.tvType.text = typeString

        // Only the first three positions get a ranked background; later positions get the label's
        // layout background back.
        when(layoutPosition) {
            0 -> containerView.tvType.setBackgroundResource(R.drawable.bg_search_room_type_1)
            1 -> containerView.tvType.setBackgroundResource(R.drawable.bg_search_room_type_2)
            2 -> containerView.tvType.setBackgroundResource(R.drawable.bg_search_room_type_3)
            else -> containerView.tvType.background = mTypeDefaultBg
        }

        // The icon URL goes through StaticData.formatImageUrl before loading, and no placeholder
        // is set.
        Glide.with(containerView.context)
            .load(StaticData.formatImageUrl(data.extInfo.icon))
            .into(containerView.ivRoomPic)

        // The view count and the voice GIF are set only when dynamicInfo is present.
        if(data.dynamicInfo != null) {
            containerView.tvPV.text = data.dynamicInfo.pv
            containerView.ivVoice8.visibility = View.VISIBLE
            Glide.with(containerView)
                .asGif()
                .load(R.drawable.anim_voice_8)
                .into(containerView.ivVoice8)
        }


        // Changing the background resource can replace the view's padding with the drawable's own.
        // The padding is read before the change and reapplied afterwards, which keeps the button's
        // size steady between the two states.
        val paddingLeft = containerView.tvFollow.paddingLeft
        val paddingTop = containerView.tvFollow.paddingTop
        val paddingRight = containerView.tvFollow.paddingRight
        val paddingBottom = containerView.tvFollow.paddingBottom
        // isFollow true shows the "followed" text on bg_concern_s; false shows the "follow" prompt
        // on bg_concern_n.
        if(data.isFollow){
            containerView.tvFollow.text = containerView.getString(R.string.msg_res_room_followed)
            containerView.tvFollow.setBackgroundResource(R.mipmap.bg_concern_s)
        } else {
            containerView.tvFollow.text = containerView.getString(R.string.msg_res_room_follow_to)
            containerView.tvFollow.setBackgroundResource(R.mipmap.bg_concern_n)
        }
        containerView.tvFollow.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }


}
