/*
 * Binds one row of a managed-room list. The constructor builds a room-type lookup once per holder,
 * and `bindData` uses it to fill the type tag, then sets the room name, id, icon and owner label.
 * The lookup comes from the cached "live_dic" response when one is stored; otherwise it is built
 * from six types defined in code. The row and its record, edit and share controls are registered
 * for click handling on every bind.
 */
package com.gartavo.qiudai.module.uc.room

import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.gartavo.qiudai.R
import com.gartavo.qiudai.Utils.Tools
import com.gartavo.qiudai.avchart.model.RoomType
import com.gartavo.qiudai.main.model.LiveDicBean
import com.gartavo.qiudai.module.bean.RoomListBean
import com.gartavo.qiudai.module.extend.getString
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.net.STResponse
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_room_manager.view.*
import java.util.HashMap

@LayoutID(layoutId = R.layout.item_room_manager)
class BlackRoomManagerViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<RoomListBean.ContentBean>(values, containerView){
    /**
     * Maps a RoomType id to its RoomType. It is filled only in init, and `bindData` looks it up by
     * `extInfo.ctype`.
     */
    private val mRoomTypeMap = HashMap<Int, RoomType>()

    init {
        // A stored string that is non-empty but fails to parse, or that has a non-success code,
        // leaves the map empty. The built-in types are used only when nothing is stored.
        val response = Preferences.getString("live_dic")
        if (!TextUtils.isEmpty(response)){
            val response = STResponse.init(response)
            if (response.code == STResponse.RESPONSE_CODE_SUCCESS){
                val dic = response.getObject(LiveDicBean::class.java)
                if (dic!=null){
                    val roomTypes = dic.roomType
                    if (roomTypes != null && roomTypes.size > 0){
                        for (roomType in roomTypes){
                            // If two types share an id, the later one overwrites the earlier.
                            mRoomTypeMap[roomType.id] = roomType
                        }
                    }
                }
            }
        }else{
            // Ids 1 and 2 get 1 as their third argument, and ids 100 to 103 get 100.
            mRoomTypeMap[1] = RoomType(1,containerView.getString(R.string.msg_res_room_type_1),1)
            mRoomTypeMap[2] = RoomType(2,containerView.getString(R.string.msg_res_room_type_2),1)
            mRoomTypeMap[100] = RoomType(100,containerView.getString(R.string.msg_res_room_type_3),100)
            mRoomTypeMap[101] = RoomType(101,containerView.getString(R.string.msg_res_room_type_4),100)
            mRoomTypeMap[102] = RoomType(102,containerView.getString(R.string.msg_res_room_type_5),100)
            mRoomTypeMap[103] = RoomType(103,containerView.getString(R.string.msg_res_room_type_6),100)
        }

    }

    override fun bindData(data: RoomListBean.ContentBean, payloads: List<Any>) {
        addOnClickListener(containerView)
        addOnClickListener(containerView.btnRecord)
        addOnClickListener(containerView.btnEdit)
        addOnClickListener(containerView.ivShare)

        val roomExtBean = data.extInfo
        // A row without extInfo has no known type.
        val roomType = roomExtBean?.let { mRoomTypeMap[it.ctype] }
        // Example: with the built-in map, ctype 101 shows the text of `msg_res_room_type_4`. An id
        // missing from the map shows an empty tag.
        val typeStr = if (roomType != null) roomType.text else ""
        containerView.tvType.text = typeStr
        // The tag background is set only when a type was found, so an unmatched row leaves it
        // unchanged.
        if (roomType != null){
            containerView.tvType.setBackgroundResource(Tools.getRoomManagerTypeTagRes(roomType.id))
        }
        // Newlines are removed before trimming, so "A\nB " becomes "AB".
        containerView.tvRoomName.text = (data.name.replace("\n","")).trim()
        containerView.tvRoomId.text = containerView.getString(R.string.msg_res_room_id) + ":" +data.roomid
        //会话头像
        if (data.extInfo!=null) {
            if (!TextUtils.isEmpty(data.extInfo.getIcon())){
                Glide.with(containerView.context).load(StaticData.formatImageUrl(data.extInfo.getIcon())).into(containerView.ivRoomBg)
            }else{
                containerView.ivRoomBg.setImageResource(R.mipmap.nim_avatar_default)
            }
        }else{
            containerView.ivRoomBg.setImageResource(R.mipmap.nim_avatar_default)
        }
        // The owner label is built from the logged-in user in Preferences, not from the row. With
        // no user or an empty uid, the text is not set on this bind.
        val user = Preferences.getUser()
        if (user != null && !TextUtils.isEmpty(user.getUid())) {
            containerView.tvNickname.text = containerView.getString(R.string.msg_res_room_owner) + "ID："+ Tools.getDDIDForAccount(user.uid)
        }
        // These three views are made visible on every bind, whatever the row's data.
        containerView.lineYouth.visibility = View.VISIBLE
        containerView.btnEdit.visibility = View.VISIBLE
        containerView.btnRecord.visibility = View.VISIBLE
    }
}
