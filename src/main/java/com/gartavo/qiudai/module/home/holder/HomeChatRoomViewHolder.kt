/*
 * Fills one home-list row from a RoomDetail: the room-type label, top-three rank styling, room
 * name and cover, host avatar and nickname, view count, voice animation and a game badge. The
 * constructor builds two lookup tables once per holder. Room types come from the stored "live_dic"
 * response, or from six built-in types when nothing is stored. Games come from the cached room
 * mode whose id is 5. bindData only reads these tables, and it restores default drawables that
 * were captured before any bind changed the row.
 */
package com.gartavo.qiudai.module.home.holder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.Glide
import com.gartavo.qiudai.R
import com.gartavo.qiudai.avchart.helper.ChatRoomMould
import com.gartavo.qiudai.avchart.model.RoomDetail
import com.gartavo.qiudai.avchart.model.RoomType
import com.gartavo.qiudai.main.model.LiveDicBean
import com.gartavo.qiudai.module.extend.getString
import com.netease.nim.uikit.DemoCache
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.mode.RoomGameInfoBean
import com.netease.nim.uikit.net.STResponse
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

@LayoutID(R.layout.item_module_home_chat_room)
class HomeChatRoomViewHolder(values: Map<String, Any> ,override val containerView: View) : MoreViewHolder<RoomDetail>(values, containerView) {

    /**
     * Keyed by room-type id; bindData looks up data.extInfo.ctype here, and a key with no entry
     * gives an empty label.
     */
    private val mRoomTypeMap = HashMap<Int, RoomType>()
    /**
     * Game info keyed by game id, filled only from the room mode with id 5; bindData looks up
     * extInfo.gameId here for rooms whose rmode is 7.
     */
    private val liveGameMap = HashMap<Int, RoomGameInfoBean>()
    /**
     * These three drawables are read once, when the holder is created and before any bind has
     * replaced them. The else branch of the rank switch uses them to restore the inflated artwork
     * on a holder that earlier showed a top-three row.
     */
    private val defaultRankBg = containerView.findViewById<AppCompatImageView>(R.id.ivRankBg).drawable
    private val defaultCrown = containerView.findViewById<AppCompatImageView>(R.id.ivCrown).drawable
    private val defaultTypeBg = containerView.findViewById<TextView>(R.id.tvType).background

    init {
        val keyStr = Preferences.getString("live_dic")
        // An empty or missing stored string selects the built-in types; otherwise only the stored
        // dictionary is used, with no built-in fallback.
        if (TextUtils.isEmpty(keyStr)) {
            // Built-in table: ids 1 and 2 carry 1 as their third value, and ids 100 to 103 carry
            // 100, with labels from string resources.
            mRoomTypeMap[1] = RoomType(1, containerView.getString(R.string.msg_res_room_type_1), 1)
            mRoomTypeMap[2] = RoomType(2, containerView.getString(R.string.msg_res_room_type_2), 1)
            mRoomTypeMap[100] = RoomType(100, containerView.getString(R.string.msg_res_room_type_3), 100)
            mRoomTypeMap[101] = RoomType(101, containerView.getString(R.string.msg_res_room_type_4), 100)
            mRoomTypeMap[102] = RoomType(102, containerView.getString(R.string.msg_res_room_type_5), 100)
            mRoomTypeMap[103] = RoomType(103, containerView.getString(R.string.msg_res_room_type_6), 100)
        } else {
            // The roomType list is copied only when the stored response parses with the success
            // code and the list is non-empty; otherwise the map stays empty and every label binds
            // as "". A repeated id keeps the last entry.
            val res = STResponse.init(keyStr)
            if (res.code == STResponse.RESPONSE_CODE_SUCCESS) {
                val dic = res.getObject(LiveDicBean::class.java)
                if (dic?.roomType?.isNotEmpty() == true) {
                    dic.roomType.let {
                        for (r in it) {
                            mRoomTypeMap[r.id] = r
                        }
                    }
                }
            }
        }
        // A null or empty mode list leaves liveGameMap empty, so every rmode 7 room then shows the
        // default game badge.
        val roomModes = DemoCache.getRoomModes()
        if (roomModes != null && roomModes.size > 0) {
            for (mode in roomModes) {
                if (mode.id == 5) {
                    if (mode.games?.isNotEmpty() == true) {
                        for (g in mode.games) {
                            // Null game entries are skipped, and for a repeated game id the later
                            // entry overwrites the earlier one.
                            if ((g == null)) continue
                            liveGameMap[g.id] = g
                        }
                    }
                }
            }
        }
    }

    override fun bindData(data: RoomDetail, payloads: List<Any>) {
        addOnClickListener(containerView)
        // Example with the built-in table: ctype 101 shows the msg_res_room_type_4 string, while
        // ctype 7 has no entry and shows an empty label.
        val roomType = mRoomTypeMap[data.extInfo.ctype]?.text ?: ""
        containerView.findViewById<TextView>(R.id.tvType).text = roomType
        // Positions 0, 1 and 2 get the first, second and third rank artwork; other positions get
        // back the artwork the layout was inflated with.
        when (layoutPosition) {
            0 -> {
                containerView.findViewById<AppCompatImageView>(R.id.ivRankBg).setImageResource(R.mipmap.bg_module_home_chat_room_first)
                containerView.findViewById<AppCompatImageView>(R.id.ivCrown).setImageResource(R.mipmap.icon_module_home_crown1)
                containerView.findViewById<TextView>(R.id.tvType).setBackgroundResource(R.drawable.icon_module_home_laber_order1)
            }
            1 -> {
                containerView.findViewById<AppCompatImageView>(R.id.ivRankBg).setImageResource(R.mipmap.bg_module_home_chat_room_second)
                containerView.findViewById<AppCompatImageView>(R.id.ivCrown).setImageResource(R.mipmap.icon_module_home_crown2)
                containerView.findViewById<TextView>(R.id.tvType).setBackgroundResource(R.drawable.icon_module_home_laber_order2)
            }
            2 -> {
                containerView.findViewById<AppCompatImageView>(R.id.ivRankBg).setImageResource(R.mipmap.bg_module_home_chat_room_third)
                containerView.findViewById<AppCompatImageView>(R.id.ivCrown).setImageResource(R.mipmap.icon_module_home_crown3)
                containerView.findViewById<TextView>(R.id.tvType).setBackgroundResource(R.drawable.icon_module_home_laber_order3)
            }
            else -> {
                containerView.findViewById<AppCompatImageView>(R.id.ivRankBg).setImageDrawable(defaultRankBg)
                containerView.findViewById<AppCompatImageView>(R.id.ivCrown).setImageDrawable(defaultCrown)
                containerView.findViewById<TextView>(R.id.tvType).background = defaultTypeBg
            }
        }
        // Every position sets the rank background, crown and label here, so a recycled holder
        // does not keep the previous row's styling.
        containerView.findViewById<AppCompatTextView>(R.id.tvName).text = data.name
        // The cover icon always goes through formatImageUrl, unlike the host avatar below, which
        // is formatted only when needed.
        Glide.with(containerView.context).load(StaticData.formatImageUrl(data.extInfo.icon)).thumbnail(0.8f).into(containerView.findViewById<RoundedImageView>(R.id.ivRoomBg))
        if (data.dynamicInfo != null) {
            if (data.dynamicInfo.hostessInfo != null) {
                data.dynamicInfo.hostessInfo.let {
                    var icon = it.avatar
                    // An avatar that already starts with "http" is loaded as given; any other
                    // value is treated as a path and passed through formatImageUrl first.
                    if (!icon.startsWith("http")) {
                        icon = StaticData.formatImageUrl(icon)
                    }
                    Glide.with(containerView.context).load(icon).thumbnail(0.8f).into(containerView.findViewById<RoundedImageView>(R.id.ivAvatar))
                    containerView.findViewById<AppCompatTextView>(R.id.tvNickname).text = it.nickname
                }
            }
            // The view count is shown exactly as the server sent it, with no formatting.
            containerView.findViewById<AppCompatTextView>(R.id.tvPV).text = data.dynamicInfo.pv
            // The voice indicator is made visible and its GIF loaded only inside this dynamic-info
            // branch.
            containerView.findViewById<AppCompatImageView>(R.id.ivVoice8).visibility = View.VISIBLE
            Glide.with(containerView).asGif().load(R.drawable.anim_voice_8).thumbnail(0.8f).into(containerView.findViewById<AppCompatImageView>(R.id.ivVoice8))
        }

        //游戏类型
        if (data.extInfo != null && data.extInfo.rmode == 7){
            if (liveGameMap != null){
                // The badge is made visible before the lookup, so an rmode 7 room always shows a
                // badge: either the game-specific one or the default one.
                containerView.findViewById<RelativeLayout>(R.id.layout_game_type).visibility = View.VISIBLE
                val g = liveGameMap[data.extInfo.gameId]
                g?.let {
                    // The game's seq, not its id, selects the artwork. Seq 1000 to 1003 each get
                    // their own icon and text, and any other seq gets the default. Example: gameId
                    // 42 mapped to a game with seq 1002 shows icon_game_saolei.
                    when (g.seq) {
                        1000 -> {
                            containerView.findViewById<ImageView>(R.id.iv_game_type).setImageResource(R.mipmap.icon_game_fddr)
                            containerView.findViewById<TextView>(R.id.tv_game_type).text = DemoCache.getContext().getString(R.string.msg_code_live_game_text_fddr)
                        }
                        1001 -> {
                            containerView.findViewById<ImageView>(R.id.iv_game_type).setImageResource(R.mipmap.icon_game_wodi)
                            containerView.findViewById<TextView>(R.id.tv_game_type).text = DemoCache.getContext().getString(R.string.msg_code_live_game_text_wodi)
                        }
                        1002 -> {
                            containerView.findViewById<ImageView>(R.id.iv_game_type).setImageResource(R.mipmap.icon_game_saolei)
                            containerView.findViewById<TextView>(R.id.tv_game_type).text = DemoCache.getContext().getString(R.string.msg_code_live_game_text_saolei)
                        }
                        1003 -> {
                            containerView.findViewById<ImageView>(R.id.iv_game_type).setImageResource(R.mipmap.icon_game_zhuoqiu)
                            containerView.findViewById<TextView>(R.id.tv_game_type).text = DemoCache.getContext().getString(R.string.msg_code_live_game_text_zhuoqiu)
                        }
                        else -> {
                            containerView.findViewById<ImageView>(R.id.iv_game_type).setImageResource(R.mipmap.icon_game_default)
                            containerView.findViewById<TextView>(R.id.tv_game_type).text = DemoCache.getContext().getString(R.string.msg_code_live_game_text_default)
                        }
                    }
                }

                // A gameId with no entry in liveGameMap falls back to the same default badge as an
                // unknown seq.
                if(g == null) {
                    containerView.findViewById<ImageView>(R.id.iv_game_type).setImageResource(R.mipmap.icon_game_default)
                    containerView.findViewById<TextView>(R.id.tv_game_type).text = DemoCache.getContext().getString(R.string.msg_code_live_game_text_default)
                }
            }
        }else if(data.extInfo != null && data.extInfo.rmode == ChatRoomMould.BOARD.value){
            // Board-mode rooms always show the fixed draw badge, without any game lookup.
            containerView.findViewById<RelativeLayout>(R.id.layout_game_type).visibility = View.VISIBLE
            containerView.findViewById<ImageView>(R.id.iv_game_type).setImageResource(R.mipmap.icon_game_draw)
            containerView.findViewById<TextView>(R.id.tv_game_type).text = DemoCache.getContext().getString(R.string.msg_code_live_game_text_draw)
        }else{
            // Every other mode hides the badge, and so does a null extInfo. Each branch sets the
            // visibility, so a recycled row does not keep a stale badge.
            containerView.findViewById<RelativeLayout>(R.id.layout_game_type).visibility = View.GONE
        }
    }

}
