/*
 * Binds a ChatPartyBean into item_match_party, naming the row by its room type and showing a
 * random count. The init block fills mRoomTypeMap once per holder, either from the cached
 * "live_dic" preference or from six built-in types. bindData looks up data.ctype there for the
 * label. Only when a type is found does it set the background image and the count text, both
 * chosen by the type id.
 */
package com.gartavo.qiudai.main.adapterholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.gartavo.qiudai.R
import com.gartavo.qiudai.avchart.model.RoomType
import com.gartavo.qiudai.main.model.LiveDicBean
import com.gartavo.qiudai.module.bean.ChatPartyBean
import com.gartavo.qiudai.module.extend.getString
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.net.STResponse
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

import java.util.Random

@LayoutID(layoutId = R.layout.item_match_party)
class MatchPartyViewHolder(values: Map<String, Any>, containerView: View) : MoreViewHolder<ChatPartyBean>(values, containerView) {
    /**
     * Keyed by room type id; a repeated id keeps the last entry seen.
     */
    private val mRoomTypeMap = HashMap<Int, RoomType>()

    init {
        var result = Preferences.getString("live_dic")
        // Defaults apply only when the preference is null or empty. Text that fails to parse to a
        // success code or holds no room types leaves the map empty, so every row gets an empty
        // name.
        if (!TextUtils.isEmpty(result)) {
            val res = STResponse.init(result)
            if (res.code == STResponse.RESPONSE_CODE_SUCCESS) {
                val liveDic = res.getObject(LiveDicBean::class.java)
                if (liveDic != null && liveDic.roomType != null && liveDic.roomType.size > 0) {
                    for (roomType in liveDic.roomType) {
                        mRoomTypeMap[roomType.id] = roomType
                    }
                }
            }
        } else {
            // The six built-in types use ids 1, 2 and 100 to 103, with labels from string
            // resources; the third argument is 1 for ids 1 and 2 and 100 for the rest.
            mRoomTypeMap[1] = RoomType(1, containerView.getString(R.string.msg_res_room_type_1), 1)
            mRoomTypeMap[2] = RoomType(2, containerView.getString(R.string.msg_res_room_type_2), 1)
            mRoomTypeMap[100] = RoomType(100, containerView.getString(R.string.msg_res_room_type_3), 100)
            mRoomTypeMap[101] = RoomType(101, containerView.getString(R.string.msg_res_room_type_4), 100)
            mRoomTypeMap[102] = RoomType(102, containerView.getString(R.string.msg_res_room_type_5), 100)
            mRoomTypeMap[103] = RoomType(103, containerView.getString(R.string.msg_res_room_type_6), 100)
        }
    }

    override fun bindData(data: ChatPartyBean, payloads: List<Any>) {
        addOnClickListener(containerView)
        val roomType = mRoomTypeMap.get(data.ctype)
        // An unknown ctype gives an empty label rather than failing.
        val ctypeName = roomType?.text ?: ""
        containerView.findViewById<TextView>(R.id.name).text = ctypeName

        val ran = Random()
        // nextInt(40000) yields 0 to 39999, so count is 10000 to 49999, e.g. 0 gives 10000. A new
        // value is drawn on every bind, so a row shows a different count each time it is rebound.
        val count = ran.nextInt(50000 - 10000) + 10000
        // With no matching type, the image and count views are not touched and keep their previous
        // content.
        if (roomType != null) {
            containerView.findViewById<ImageView>(R.id.bg).visibility = View.VISIBLE
            when (roomType.id) {
                100 -> {
                    containerView.findViewById<ImageView>(R.id.bg).setImageResource(R.mipmap.icon_match_pwcp)
                    containerView.findViewById<TextView>(R.id.count).text = containerView.context.getString(R.string.msg_res_play_home_chat_count, "" + count)
                }
                101 -> {
                    containerView.findViewById<ImageView>(R.id.bg).setImageResource(R.mipmap.icon_match_sypd)
                    containerView.findViewById<TextView>(R.id.count).text = containerView.context.getString(R.string.msg_res_play_home_chat_count_a, "" + count)
                }
                102 -> {
                    containerView.findViewById<ImageView>(R.id.bg).setImageResource(R.mipmap.icon_match_xqjy)
                    containerView.findViewById<TextView>(R.id.count).text = containerView.context.getString(R.string.msg_res_play_home_chat_count_b, "" + count)
                }
                103 -> {
                    containerView.findViewById<ImageView>(R.id.bg).setImageResource(R.mipmap.icon_match_yyqg)
                    containerView.findViewById<TextView>(R.id.count).text = containerView.context.getString(R.string.msg_res_play_home_chat_count_c, "" + count)
                }
                else -> {
                    containerView.findViewById<ImageView>(R.id.bg).setImageResource(R.mipmap.icon_match_yyqg)
                    containerView.findViewById<TextView>(R.id.count).text = containerView.context.getString(R.string.msg_res_play_home_chat_count_e, "" + count)
                }
            }
        }
    }
}
