/*
 * Binds a RoomDetail to a recommended-room row. In init, each holder builds a map from room type
 * id to RoomType. It reads a dictionary JSON stored in Preferences under "live_dic", or uses
 * built-in defaults when nothing is stored. bindData looks up the room's extInfo.ctype in that map
 * for the type label and falls back to blackTeamRoomInfo.categoryName. The host avatar, nickname
 * and view count come from dynamicInfo when it is present.
 */
package com.gartavo.qiudai.module.search.holder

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
import kotlinx.android.synthetic.main.item_search_recommend_room.view.*

@LayoutID(R.layout.item_search_recommend_room)
class SearchHotRoomViewHolder(values: Map<String, Any>, containerView: View)
    : MoreViewHolder<RoomDetail>(values, containerView) {
    // Keyed by RoomType.id. It is filled only in init and only read in bindData.
    private val mRoomTypeMap = HashMap<Int, RoomType>()
    // Background the type label has in the layout, restored for positions without a special one.
    private val mTypeDefaultBg = containerView.tvType.background
    
    // The defaults are used only when the stored string is empty. If a stored dictionary fails the
    // success-code check or holds no types, the map stays empty. Every room then uses categoryName
    // or a hidden label.
    init {
        val dicString = Preferences.getString("live_dic")
        if (!TextUtils.isEmpty(dicString)) {
            val response = STResponse.init(dicString)
            if (response.code == STResponse.RESPONSE_CODE_SUCCESS) {
                val liveDicBean: LiveDicBean? = response.getObject(LiveDicBean::class.java)
                if (liveDicBean != null) {
                    val roomTypes = liveDicBean.roomType
                    if (roomTypes != null && roomTypes.size > 0) {
                        // When two entries share an id, the later one overwrites the earlier one.
                        for (roomType in roomTypes) {
                            mRoomTypeMap[roomType.id] = roomType
                        }
                    }
                }
            }
        } else {
            // The defaults form two groups: ids 1 and 2 take a third constructor value of 1, and
            // ids 100 to 103 take 100.
            mRoomTypeMap[1] = RoomType(1, containerView.getString(R.string.msg_res_room_type_1), 1)
            mRoomTypeMap[2] = RoomType(2, containerView.getString(R.string.msg_res_room_type_2), 1)
            
            mRoomTypeMap[100] = RoomType(100, containerView.getString(R.string.msg_res_room_type_3), 100)
            mRoomTypeMap[101] = RoomType(101, containerView.getString(R.string.msg_res_room_type_4), 100)
            mRoomTypeMap[102] = RoomType(102, containerView.getString(R.string.msg_res_room_type_5), 100)
            mRoomTypeMap[103] = RoomType(103, containerView.getString(R.string.msg_res_room_type_6), 100)
        }
    }

    override fun bindData(data: RoomDetail, payloads: List<Any>) {
        addOnClickListener(containerView)
        val extInfo = data.extInfo
        // With the defaults, ctype 101 resolves to the msg_res_room_type_4 label. An id missing
        // from the map yields null and moves to the fallback branch.
        val roomType = mRoomTypeMap[extInfo.ctype]
        var type = roomType?.text
        if (roomType != null) {
            type = roomType.text
            containerView.tvType.visibility = View.VISIBLE
        } else {
            val blackTeamRoomInfo = data.blackTeamRoomInfo
            if (blackTeamRoomInfo != null && !TextUtils.isEmpty(blackTeamRoomInfo.categoryName)) {
                type = blackTeamRoomInfo.categoryName
                containerView.tvType.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the label's space in the row. Clearing the text
                // stops a recycled label from showing old text.
                containerView.tvType.visibility = View.INVISIBLE
                type = ""
            }
        }
        containerView.tvType.text = type
        
        // Only the first three positions get a special background. Later positions get the label's
        // layout background back.
        when(layoutPosition){
            0 -> containerView.tvType.setBackgroundResource(R.drawable.bg_search_room_type_1)
            1 -> containerView.tvType.setBackgroundResource(R.drawable.bg_search_room_type_2)
            2 -> containerView.tvType.setBackgroundResource(R.drawable.bg_search_room_type_3)
            else -> containerView.tvType.background = mTypeDefaultBg
        }
        
        containerView.tvRoomName.text = data.name

        // An empty or null icon shows the default image. Otherwise the value is formatted into a
        // full URL for Glide.
        if (TextUtils.isEmpty(extInfo.icon)) {
            containerView.ivRoomPic.setImageResource(R.mipmap.nim_avatar_default)
        } else {
            Glide.with(containerView)
                .load(StaticData.formatImageUrl(extInfo.icon))
                .into(containerView.ivRoomPic)
        }

        // The host avatar, nickname, view count and voice GIF are written only when dynamicInfo is
        // non-null.
        val dynamicInfo = data.dynamicInfo
        if (dynamicInfo != null) {
            val hostessInfo = dynamicInfo.hostessInfo
            if (hostessInfo != null) {
                val avatar = hostessInfo.avatar
                // A value starting with "http", which also covers "https", is used as is. Anything
                // else is treated as a path for StaticData.formatImageUrl.
                val avatarUrl = if (!avatar.startsWith("http")) StaticData.formatImageUrl(avatar) else avatar
                Glide.with(containerView.context)
                    .load(avatarUrl).into(containerView.ivAvatar)
                containerView.tvNickname.text = hostessInfo.nickname
            }
            containerView.tvPV.text = dynamicInfo.pv
            // The voice GIF is made visible and loaded for every room that has dynamicInfo,
            // including one without hostessInfo.
            containerView.ivVoice8.visibility = View.VISIBLE
            Glide.with(containerView)
                .asGif()
                .load(R.drawable.anim_voice_8)
                .into(containerView.ivVoice8)
        }
    }
}
