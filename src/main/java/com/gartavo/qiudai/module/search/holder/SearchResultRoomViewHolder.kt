/*
 * Fills one chat room search result row: the icon, name, room ID, a category label with a coloured
 * tag and an online count. When the holder is created, the init block builds a room-type lookup
 * from the JSON dictionary stored under "live_dic". If nothing is stored, it falls back to six
 * built-in types. Each later bindData call uses that map to pick the label text, and it picks the
 * tag background from ctype on its own.
 */
package com.gartavo.qiudai.module.search.holder

import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.gartavo.qiudai.R
import com.gartavo.qiudai.avchart.model.RoomType
import com.gartavo.qiudai.main.model.LiveDicBean
import com.gartavo.qiudai.module.bean.SearchResultBean
import com.gartavo.qiudai.module.extend.getString
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.net.STResponse
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_search_result_room.view.*
import java.util.HashMap

@LayoutID(layoutId = R.layout.item_search_result_room)
class SearchResultRoomViewHolder(values: Map<String, Any>, containerView: View) :
        MoreViewHolder<SearchResultBean.ChatroomsBean>(values, containerView) {

    /**
     * Maps a room type id to its RoomType. It is filled only in init and only read in bindData.
     */
    private val mRoomTypeMap: HashMap<Int, RoomType> = HashMap()

    init {
        val json = Preferences.getString("live_dic")
        // The defaults apply only when no string is stored. A stored dictionary whose code is not
        // success, or whose roomType list is empty, leaves the map empty. Every row then falls
        // back to the category name or a hidden label.
        if (!TextUtils.isEmpty(json)) {
            val response = STResponse.init(json)
            if (response.code == STResponse.RESPONSE_CODE_SUCCESS) {
                val mLiveDic = response.getObject(LiveDicBean::class.java)
                mLiveDic?.let {
                    if (it.roomType != null && it.roomType.isNotEmpty()) {
                        for (roomType in it.roomType) {
                            // If two entries share an id, the later one replaces the earlier.
                            mRoomTypeMap[roomType.id] = roomType
                        }
                    }
                }
            }
        } else {
            // No cached dictionary: use the built-in room types
            mRoomTypeMap[1] = RoomType(1, containerView.getString(R.string.msg_res_room_type_1), 1)
            mRoomTypeMap[2] = RoomType(2, containerView.getString(R.string.msg_res_room_type_2), 1)
            mRoomTypeMap[100] = RoomType(100, containerView.getString(R.string.msg_res_room_type_3), 100)
            mRoomTypeMap[101] = RoomType(101, containerView.getString(R.string.msg_res_room_type_4), 100)
            mRoomTypeMap[102] = RoomType(102, containerView.getString(R.string.msg_res_room_type_5), 100)
            mRoomTypeMap[103] = RoomType(103, containerView.getString(R.string.msg_res_room_type_6), 100)
        }
    }

    override fun bindData(data: SearchResultBean.ChatroomsBean, payloads: List<Any>) {
        addOnClickListener(containerView)

        // extInfo is dereferenced directly here and for ctype below, so it must be non-null.
        if (TextUtils.isEmpty(data.extInfo.icon)) {
            containerView.ivAvatar.setImageResource(R.mipmap.nim_avatar_default)
        } else {
            Glide.with(containerView)
                    .load(StaticData.formatImageUrl(data.extInfo.icon))
                    .into(containerView.ivAvatar)
        }

        containerView.tvName.text = data.name
        containerView.tvId.text = "${containerView.getString(R.string.msg_res_room_id)}:${data.roomid}"

        // The label source is chosen in order: the mapped room type text, then a non-empty
        // blackTeamRoomInfo.categoryName, then empty text. INVISIBLE keeps the label's space in
        // the layout, while GONE would not.
        val roomType = mRoomTypeMap[data.extInfo.ctype]
        containerView.tvStatus.text = if (roomType != null) {
            containerView.tvStatus.visibility = View.VISIBLE
            roomType.text
        } else if (data.blackTeamRoomInfo != null && !TextUtils.isEmpty(data.blackTeamRoomInfo.categoryName)) {
            containerView.tvStatus.visibility = View.VISIBLE
            data.blackTeamRoomInfo.categoryName
        } else {
            containerView.tvStatus.visibility = View.INVISIBLE
            ""
        }
        // The background follows ctype alone, separately from the label text. Only 100 to 103 get
        // their own tags. Any other value, including built-in types 1 and 2, gets the fallback
        // tag, for example ctype 2 with the built-in map shows the type 2 text on the fallback
        // background.
        if (data.extInfo.ctype == 100) {
            containerView.tvStatus.setBackgroundResource(R.mipmap.bg_search_tag_peiwan)
        } else if (data.extInfo.ctype == 101) {
            containerView.tvStatus.setBackgroundResource(R.mipmap.bg_search_tag_xuanxiu)
        } else if (data.extInfo.ctype == 102) {
            containerView.tvStatus.setBackgroundResource(R.mipmap.bg_search_tag_xiangqin)
        } else if (data.extInfo.ctype == 103) {
            containerView.tvStatus.setBackgroundResource(R.mipmap.bg_search_tag_yinyue)
        } else {
            containerView.tvStatus.setBackgroundResource(R.mipmap.bg_search_tag_beixuan)
        }

        // The count pv follows the online label and a full-width colon. When dynamicInfo is null,
        // this bind leaves tvInfo unchanged.
        if (data.dynamicInfo != null) {
            containerView.tvInfo.text = "${containerView.getString(R.string.msg_res_online)}：${data.dynamicInfo.pv}"
        }
    }
}
