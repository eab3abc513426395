/*
 * Binds a nearby-user bean to one list row built from the item_home_nearby layout. At
 * construction, init copies the games of the cached room mode with id 5 into liveGameMap, keyed by
 * seq. bindData later uses that map to name the game a user in a chat room is playing. bindData
 * sets the follow or chat button, avatar, online state, distance, age, sex and label badges. It
 * then clears the status area and fills it from the first matching case: in a chat room, in
 * service, a god user with categories, or any other user's interests. unBindData stops the voice
 * animation that bindData may have started.
 */
package com.gartavo.qiudai.module.home.holder

import android.text.TextUtils
import android.view.View

import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.HomeNearbyBean
import com.gartavo.qiudai.module.extend.NumberUtils
import com.gartavo.qiudai.module.home.HomeStaticData
import com.netease.nim.uikit.DemoCache
import com.netease.nim.uikit.mode.RoomGameInfoBean
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_home_nearby.view.*

import java.util.HashMap

/**
 * liveGameMap is filled only in init, so its contents come from whatever DemoCache held when this
 * holder was constructed, not when a row is bound.
 */
@LayoutID(layoutId = R.layout.item_home_nearby)
class HomeNearbyViewHolder(values: Map<String, Any>, containerView: View) : MoreViewHolder<HomeNearbyBean>(values, containerView) {
    //直播游戏map
    private val liveGameMap = HashMap<Int, RoomGameInfoBean>()

    /**
     * Each visual property gets an explicit value in each branch because holders are reused. The
     * one exception is ivPlayerState, which is set only when userStatus is present.
     */
    override fun bindData(data: HomeNearbyBean, payloads: List<Any>) {
        // The row itself, the chat button and the follow button are registered as click targets on
        // every bind.
        addOnClickListener(containerView)
        addOnClickListener(containerView.ivToChat)
        addOnClickListener(containerView.ivFollow)
        // Only one of the two buttons is shown. INVISIBLE rather than GONE keeps the hidden
        // button's space in the layout.
        if (HomeStaticData.isFocused(data.uid)) {//已已关注
            containerView.ivToChat.setImageResource(R.drawable.icon_to_chat_selector)
            containerView.ivFollow.visibility = View.INVISIBLE
            containerView.ivToChat.visibility = View.VISIBLE
        } else {
            containerView.ivFollow.setImageResource(R.drawable.icon_to_follow_selector)
            containerView.ivFollow.visibility = View.VISIBLE
            containerView.ivToChat.visibility = View.INVISIBLE
        }
        // A null or empty avatar gets the circular default image. Otherwise the URL is loaded and
        // given a different default resource.
        if (TextUtils.isEmpty(data.avatar)) {
            containerView.ivAvatar.setImageResource(R.mipmap.nim_avatar_default_circle)
        } else {
            containerView.ivAvatar.setImageUrl(data.avatar, R.mipmap.nim_avatar_default)
        }
        if (null != data.userStatus) {
            // An ifOnline value of 0 means offline, and any other value shows the online icon.
            containerView.ivPlayerState.setImageResource(if (data.userStatus.ifOnline == 0) R.mipmap.icon_player_offline else R.mipmap.icon_player_online)
        }
        containerView.tvName.text = data.nickname
        containerView.tvSign.text = if (TextUtils.isEmpty(data.sign)) "快来找我玩" else data.sign
        if (null != data.distance) {
            containerView.tvLocation.visibility = View.VISIBLE
            // The unit string is appended directly after the formatted number, with no separator.
            containerView.tvLocation.text = NumberUtils.formatDouble(data.distance.value) + data.distance.unit
        } else {
            containerView.tvLocation.visibility = View.GONE
        }
        containerView.tvAge.text = data.age.toString() //年龄数字
        // A sex value of 0 gets the male background and icon, and every other value gets the
        // female ones.
        if (data.sex == 0) {  //0：男生，其他：女生
            containerView.llSex.setBackgroundResource(R.drawable.shape_home_play_male)
            containerView.ivSex.setImageResource(R.mipmap.icon_nan)
        } else {
            containerView.llSex.setBackgroundResource(R.drawable.shape_home_play_female)
            containerView.ivSex.setImageResource(R.mipmap.icon_nv)
        }
        if (null != data.userLabel) {
            val userLabel = data.userLabel
            // Labels are keyed "0" to "3" for video, star, popularity and new; a missing or empty
            // value hides that badge. With no userLabel map at all every badge is hidden.
            if (TextUtils.isEmpty(userLabel["0"])) {
                containerView.llVideo.visibility = View.GONE
            } else {
                containerView.llVideo.visibility = View.VISIBLE
            }
            if (TextUtils.isEmpty(userLabel["1"])) {
                containerView.tvStar.visibility = View.GONE
            } else {
                containerView.tvStar.visibility = View.VISIBLE
            }
            if (TextUtils.isEmpty(userLabel["2"])) {
                containerView.tvPopularity.visibility = View.GONE
            } else {
                containerView.tvPopularity.visibility = View.VISIBLE
            }
            if (TextUtils.isEmpty(userLabel["3"])) {
                containerView.tvNew.visibility = View.GONE
            } else {
                containerView.tvNew.visibility = View.VISIBLE
            }
        } else {
            containerView.llVideo.visibility = View.GONE
            containerView.tvStar.visibility = View.GONE
            containerView.tvPopularity.visibility = View.GONE
            containerView.tvNew.visibility = View.GONE
        }
        //隐藏声控动画和头像
        containerView.ivSmectite.visibility = View.GONE
        // These views and texts are reset before the status cases. In the god and interests cases,
        // an empty list leaves tvAction and tvPlayerCate blank rather than showing a previous
        // row's text.
        containerView.flHead.visibility = View.GONE
        containerView.tvAction.text = ""
        containerView.tvPlayerCate.text = ""
        //在房间中
        if (null != data.userStatus && data.userStatus.isInChatRoom) {
            containerView.ivSmectite.visibility = View.VISIBLE
            //声波
            val svgaParser = SVGAParser(containerView.context)
            try {
                svgaParser.decodeFromAssets("anim/avatar_voice.svga", object : SVGAParser.ParseCompletion {
                    override fun onError() {}
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        val drawable = SVGADrawable(videoItem)
                        containerView.ivVoiceAnim.setImageDrawable(drawable)
                        containerView.ivVoiceAnim.startAnimation()
                    }
                })
            } catch (e: Exception) {
            }
            //随机3个头像
            if (null != HomeStaticData.getUserOnlineData() && null != HomeStaticData.getUserOnlineData().userList && HomeStaticData.getUserOnlineData().userList.size > 0) {
                // The avatar stack is shown only when HomeStaticData has a non-empty online user
                // list. getRandomHead is called once for each of the three head views.
                containerView.flHead.visibility = View.VISIBLE
                containerView.head1.setImageUrl(HomeStaticData.getRandomHead())
                containerView.head2.setImageUrl(HomeStaticData.getRandomHead())
                containerView.head3.setImageUrl(HomeStaticData.getRandomHead())
            } else {
                containerView.flHead.visibility = View.GONE
            }
            //组队游戏中
            if (null != data.userStatus.gameStatus && data.userStatus.gameStatus.size > 0) {
                // Only the first entry of gameStatus is used to describe what the user is playing.
                containerView.tvAction.text = containerView.context?.getString(R.string.msg_res_play_in_room_play_game)
                // The lookup uses the seq-keyed map built in init. A hit shows that game's name.
                val liveGameInfo = liveGameMap[data.userStatus.gameStatus[0]]
                if (null != liveGameInfo) { //正在玩xxx
                    containerView.tvPlayerCate.text = liveGameInfo.gameName
                } else {
                    // On a map miss, a first entry of 0 replaces both texts with the blind-game
                    // strings. An entry of 1 shows the hh string, and any other value shows the
                    // generic fast-game string.
                    if (null != data.userStatus.gameStatus && data.userStatus.gameStatus.size > 0 && data.userStatus.gameStatus[0] == 0) {
                        containerView.tvAction.text = containerView.context?.getString(R.string.msg_res_play_in_room_a)
                        containerView.tvPlayerCate.text = containerView.context?.getString(R.string.msg_res_play_in_room_blind)
                    } else if (null != data.userStatus.gameStatus && data.userStatus.gameStatus.size > 0 && data.userStatus.gameStatus[0] == 1) {
                        containerView.tvPlayerCate.text = containerView.context?.getString(R.string.msg_res_home_fast_game_hh)
                    } else {
                        containerView.tvPlayerCate.text = DemoCache.getContext().getString(R.string.msg_res_home_fast_game)
                    }
                }
            } else {
                // A user in a room but not in a game shows the in-room action and the room name,
                // if roomInfo is present.
                containerView.tvAction.text = containerView.context?.getString(R.string.msg_res_play_in_room)
                //房间名，超过8个字截断
                if (null != data.userStatus.roomInfo) {
                    // Names longer than 8 characters are cut to 8 plus "...". For example, a
                    // 12-character name becomes its first 8 characters followed by "...", and an
                    // 8-character name is kept whole.
                    val roomName = if (data.userStatus.roomInfo.name.length > 0 && data.userStatus.roomInfo.name.length > 8) {
                        data.userStatus.roomInfo.name.substring(0, 8) + "..."
                    } else {
                        data.userStatus.roomInfo.name
                    }
                    containerView.tvPlayerCate.text = roomName
                }
            }
        } else if (null != data.userStatus && data.userStatus.ifService == 1) {  //接单陪玩中
            // A user in service shows only the action text, and the category text is cleared.
            containerView.tvAction.text = containerView.context?.getString(R.string.msg_res_play_in_service)
            containerView.tvPlayerCate.text = ""
        } else if (data.ifGod == 1) {//大神：显示前两个品类
            containerView.flHead.visibility = View.GONE
            if (null != data.categorys && data.categorys.size > 0) {
                containerView.tvAction.text = containerView.context?.getString(R.string.msg_res_play_in_room_play_yuewan)
                var cates = ""
                // The upper bound is the list size capped at 2, so lists of one or two entries are
                // shown whole.
                for (i in 0 until if (data.categorys.size > 2) 2 else data.categorys.size) {
                    cates = cates + data.categorys[i].categoryName + "  "
                }
                containerView.tvPlayerCate.text = cates
            }
        } else { //显示前两个兴趣
            containerView.flHead.visibility = View.GONE
            // Any other user follows the same two-entry rule, but uses interests and a different
            // action string.
            if (null != data.userInterestVo && data.userInterestVo.size > 0) {
                containerView.tvAction.text = containerView.context?.getString(R.string.msg_res_play_in_room_play_zrw)
                var cates = ""
                for (i in 0 until if (data.userInterestVo.size > 2) 2 else data.userInterestVo.size) {
                    cates = cates + data.userInterestVo[i].categoryName + "  "
                }
                containerView.tvPlayerCate.text = cates
            }
        }
    }

    override fun unBindData() {
        // This stops the animation started in bindData so a recycled row does not keep playing it.
        containerView.ivVoiceAnim.stopAnimation(true)
    }

    init {
        //从缓存的房间模式中取游戏数据
        if (null != DemoCache.getRoomModes() && DemoCache.getRoomModes().size > 0) {
            for (roomModeBean in DemoCache.getRoomModes()) {
                // Only the room mode with id 5 contributes games, and every other mode is skipped.
                if (roomModeBean.id == 5) { //只取id为5的房间模式中的游戏
                    if (null != roomModeBean.games && roomModeBean.games.size > 0) {
                        for (roomGameInfoBean in roomModeBean.games) {
                            if (null == roomGameInfoBean) {
                                continue
                            }
                            // Null games are skipped. If two games share a seq, the later one
                            // overwrites the earlier.
                            liveGameMap[roomGameInfoBean.seq] = roomGameInfoBean
                        }
                    }
                }
            }
        }
    }
}
