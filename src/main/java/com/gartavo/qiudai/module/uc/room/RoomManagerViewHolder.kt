/*
 * Binds one row of a room management list. Each holder builds its own room-type lookup in init,
 * either from the cached "live_dic" preference or from six built-in entries. bindData reads that
 * lookup to label the row, then fills the name, ID, owner and cover image from a
 * RoomListBean.ContentBean. It also shows or hides the edit, black-list and role buttons according
 * to RoomRoleManager.hasRoles checks against the row's roleId.
 */
package com.gartavo.qiudai.module.uc.room

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.Glide
import com.gartavo.qiudai.R
import com.gartavo.qiudai.Utils.Tools
import com.gartavo.qiudai.avchart.helper.RoomRoleManager
import com.gartavo.qiudai.avchart.model.RoomType
import com.gartavo.qiudai.main.model.LiveDicBean
import com.gartavo.qiudai.module.bean.RoomListBean
import com.gartavo.qiudai.module.extend.getString
import com.gartavo.qiudai.module.utils.RoomTools
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.net.STResponse
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

import java.util.HashMap

/**
 *  房间管理
 */
@LayoutID(layoutId = R.layout.item_room_manager)
class RoomManagerViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<RoomListBean.ContentBean>(values, containerView) {
    /**
     * Maps a room type id to its RoomType; it is filled once per holder in init and only read in
     * bindData.
     */
    private val mRoomTypeMap: HashMap<Int, RoomType> = HashMap()

    init {
        // Only an empty or absent preference string takes the built-in fallback; a non-empty
        // string that fails to parse, or parses with no roomType entries, leaves the map empty.
        val liveDicStr = Preferences.getString("live_dic")
        if (!TextUtils.isEmpty(liveDicStr)) {
            val response = STResponse.init(liveDicStr)
            if (response.code == STResponse.RESPONSE_CODE_SUCCESS) {
                val dic = response.getObject(LiveDicBean::class.java)
                if (dic != null && dic.roomType != null && dic.roomType.size > 0) {
                    for (item in dic.roomType) {
                        // A repeated id overwrites the earlier entry, so the last one in the list
                        // wins.
                        mRoomTypeMap[item.id] = item
                    }
                }
            }
        } else {
            // Fallback ids 1 and 2 carry a third argument of 1, and ids 100 to 103 carry 100;
            // their labels come from string resources.
            mRoomTypeMap[1] = RoomType(1, containerView.getString(R.string.msg_res_room_type_1), 1)
            mRoomTypeMap[2] = RoomType(2, containerView.getString(R.string.msg_res_room_type_2), 1)
            mRoomTypeMap[100] = RoomType(100, containerView.getString(R.string.msg_res_room_type_3), 100)
            mRoomTypeMap[101] = RoomType(101, containerView.getString(R.string.msg_res_room_type_4), 100)
            mRoomTypeMap[102] = RoomType(102, containerView.getString(R.string.msg_res_room_type_5), 100)
            mRoomTypeMap[103] = RoomType(103, containerView.getString(R.string.msg_res_room_type_6), 100)
        }
    }

    override fun bindData(data: RoomListBean.ContentBean, payloads: List<Any>) {
        // Listeners for the item view and all five buttons are added on every bind, before any
        // visibility is decided.
        addOnClickListener(containerView)
        val recordRoom = containerView.findViewById<TextView>(R.id.btnRecord)
        addOnClickListener(recordRoom)
        val editRoom = containerView.findViewById<TextView>(R.id.btnEdit)
        addOnClickListener(editRoom)
        val ivShare = containerView.findViewById<AppCompatImageView>(R.id.ivShare)
        addOnClickListener(ivShare)
        val blackList = containerView.findViewById<TextView>(R.id.btnBlack)
        addOnClickListener(blackList)
        val roleManager = containerView.findViewById<TextView>(R.id.btnRole)
        addOnClickListener(roleManager)

        // A null extInfo or a ctype absent from the map both give a null roomType, which leaves
        // the label empty and skips the tag background set further down.
        val roomType = data.extInfo?.let { mRoomTypeMap[it.ctype] }
        val tvType = containerView.findViewById<TextView>(R.id.tvType)
        tvType.text = roomType?.text ?: ""

        // The personal label needs both a non-null extInfo and RoomTools.isCustomRoom(ptype);
        // every other case, including a missing extInfo, gets the guild label.
        if (data.extInfo != null && RoomTools.isCustomRoom(data.extInfo.ptype)) {
            containerView.findViewById<AppCompatImageView>(R.id.iv_label_attr).setImageResource(R.mipmap.list_label_personal)
        }else{
            containerView.findViewById<AppCompatImageView>(R.id.iv_label_attr).setImageResource(R.mipmap.list_label_guild)

        }
        roomType?.let {
            val tvType = containerView.findViewById<TextView>(R.id.tvType)
            tvType.setBackgroundResource(Tools.getRoomManagerTypeTagRes(it.id))
        }
        val tvRoomName = containerView.findViewById<TextView>(R.id.tvRoomName)
        // Line breaks are removed before trimming, so "My\nRoom " shows as "MyRoom".
        tvRoomName.text = data.name.replace("\n", "").trim()

        val tvRoomId = containerView.findViewById<TextView>(R.id.tvRoomId)
        // The text is the resource label, a colon, then roomid; for example, label "ID" with
        // roomid 8 gives "ID:8".
        tvRoomId.text = containerView.getString(R.string.msg_res_room_id) + ":" + data.roomid
        if (data.extInfo != null) {
            val ivRoomBg = containerView.findViewById<RoundedImageView>(R.id.ivRoomBg)
            Glide.with(containerView.context)
                .load(StaticData.formatImageUrl(data.extInfo.icon))
                .into(ivRoomBg)
        }
        // Only the first owner is shown, cast to String and turned into a display ID by
        // Tools.getDDIDForAccount; with no owners the text is left untouched.
        if (data.owners != null && data.owners.size > 0) {
            val tvNickname = containerView.findViewById<AppCompatTextView>(R.id.tvNickname)
            tvNickname.text = containerView.getString(R.string.msg_res_room_owner) + "ID：" + Tools.getDDIDForAccount(data.owners[0] as String)
        }
        val lineYouth = containerView.findViewById<View>(R.id.lineYouth)
        // The divider starts hidden and is turned on by any of the three checks below. For
        // example, a roleId that passes 1012 but not 1009 or 1010 shows only the black-list button
        // plus the divider.
        lineYouth.visibility = View.GONE
        // Code 1009 gates the edit button, 1012 the black-list button and 1010 the role button,
        // each checked against the row's roleId.
        val hasEditRoomRole = RoomRoleManager.getInstance().hasRoles(data.roleId, 1009)
        if (hasEditRoomRole) {
            val editRoom = containerView.findViewById<TextView>(R.id.btnEdit)
            editRoom.visibility = View.VISIBLE
            val lineYouth = containerView.findViewById<View>(R.id.lineYouth)
            lineYouth.visibility = View.VISIBLE
        } else {
            val editRoom = containerView.findViewById<TextView>(R.id.btnEdit)
            editRoom.visibility = View.GONE
        }
        val hasBlackList = RoomRoleManager.getInstance().hasRoles(data.roleId, 1012)
        if (hasBlackList) {
            val blackList = containerView.findViewById<TextView>(R.id.btnBlack)
            blackList.visibility = View.VISIBLE
            val lineYouth = containerView.findViewById<View>(R.id.lineYouth)
            lineYouth.visibility = View.VISIBLE
        } else {
            val blackList = containerView.findViewById<TextView>(R.id.btnBlack)
            blackList.visibility = View.GONE
        }
        val hasRoleManager = RoomRoleManager.getInstance().hasRoles(data.roleId, 1010)
        if (hasRoleManager) {
            val roleManager = containerView.findViewById<TextView>(R.id.btnRole)
            roleManager.visibility = View.VISIBLE
            val lineYouth = containerView.findViewById<View>(R.id.lineYouth)
            lineYouth.visibility = View.VISIBLE
        } else {
            val roleManager = containerView.findViewById<TextView>(R.id.btnRole)
            roleManager.visibility = View.GONE
        }
    }
}
