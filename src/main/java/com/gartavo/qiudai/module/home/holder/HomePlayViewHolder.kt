/*
 * Fills one player card in the home list from a HomePlayBean. The init block builds a table of
 * live games from the cached room modes once per holder. bindData then sets the follow or chat
 * button, avatar, online icon, name and sign, age and sex badge, and label badges. It also picks a
 * status line from three cases: in a chat room, in service, or idle with categories or interests.
 * unBindData stops the voice animation that bindData may start.
 */
package com.gartavo.qiudai.module.home.holder

import android.text.TextUtils
import android.view.View

import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.HomePlayBean
import com.gartavo.qiudai.module.home.HomeStaticData
import com.netease.nim.uikit.DemoCache
import com.netease.nim.uikit.mode.RoomGameInfoBean
import com.netease.nim.uikit.util.AuditUtils
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_home_player.*

@LayoutID(layoutId = R.layout.item_home_player)
class HomePlayViewHolder(values: Map<String, Any>, containerView: View) : MoreViewHolder<HomePlayBean>(values, containerView) {
    // Keyed by each game's seq and later looked up with the first gameStatus entry. It is filled
    // only in init, so room modes cached after this holder is created are not seen, and a repeated
    // seq keeps the last game read.
    private val liveGameMap = HashMap<Int, RoomGameInfoBean>()

    init {
        // Only the room mode whose id is 5 adds games, and null game entries are skipped; with no
        // cached modes the map stays empty and every lookup falls through to the fallback texts.
        val modeBeans = DemoCache.getRoomModes()
        if (modeBeans != null && modeBeans.size > 0) {
            for (bean in modeBeans) {
                if (bean.id == 5) {
                    if (bean.games != null && bean.games.size > 0) {
                        for (gameBean in bean.games) {
                            if (gameBean == null) {
                                continue
                            }
                            liveGameMap[gameBean.seq] = gameBean
                        }
                    }
                }
            }
        }
    }

    override fun bindData(data: HomePlayBean, payloads: List<Any>) {
        // Click listeners for the card and both buttons are registered on every bind, so each
        // rebind registers them again.
        addOnClickListener(containerView)
        addOnClickListener(ivToChat)
        addOnClickListener(ivFollow)
        // Exactly one of the follow and chat buttons shows; INVISIBLE rather than GONE keeps the
        // hidden one's space in the layout.
        if (HomeStaticData.isFocused(data.uid)) {
            ivToChat.setImageResource(R.drawable.icon_to_chat_selector)
            ivFollow.visibility = View.INVISIBLE
            ivToChat.visibility = View.VISIBLE
        } else {
            ivFollow.setImageResource(R.drawable.icon_to_follow_selector)
            ivFollow.visibility = View.VISIBLE
            ivToChat.visibility = View.INVISIBLE
        }
        // An empty avatar gets the circular default image, while a non-empty URL is loaded with a
        // different default as its placeholder.
        if (TextUtils.isEmpty(data.avatar)) {
            ivAvatar.setImageResource(R.mipmap.nim_avatar_default_circle)
        } else {
            ivAvatar.setImageUrl(data.avatar, R.mipmap.nim_avatar_default)
        }
        if (data.userStatus != null) {
            // ifOnline 0 shows the offline icon and any other value the online one; when
            // userStatus is null the icon is not set here.
            ivPlayerState.setImageResource(if (data.userStatus.ifOnline == 0) R.mipmap.icon_player_offline else R.mipmap.icon_player_online)
        }
        // In audit mode the random name is also written back into data.nickname, so later readers
        // of this bean see the random name instead of the real one.
        if (AuditUtils.isAuditMode()) {
            tvSign.visibility = View.GONE
            val name = AuditUtils.getRandomNickName()
            tvName.text = name
            data.nickname = name
        } else {
            tvName.text = data.nickname
            tvSign.visibility = View.VISIBLE
            tvSign.text = if (data.sign.isNullOrEmpty()) "快来找我玩" else data.sign
        }
        tvAge.text = data.age.toString()
        // Only sex 0 gets the male style; every other value, including unset ones, gets the female
        // style.
        if (data.sex == 0) {
            llSex.setBackgroundResource(R.drawable.shape_home_play_male)
            ivSex.setImageResource(R.mipmap.icon_nan)
        } else {
            llSex.setBackgroundResource(R.drawable.shape_home_play_female)
            ivSex.setImageResource(R.mipmap.icon_nv)
        }
        if (data.userLabel != null) {
            val labelMap = data.userLabel
            // Each label key "0" to "3" controls one badge; a missing or empty value hides it.
            // With no label map at all, every badge is hidden.
            if(labelMap.get("0") == null || labelMap.get("0").isNullOrEmpty()) {
                llVideo.visibility = View.GONE
            } else {
                llVideo.visibility = View.VISIBLE
            }
            if(labelMap.get("1") == null || labelMap.get("1").isNullOrEmpty()) {
                tvStar.visibility = View.GONE
            } else {
                tvStar.visibility = View.VISIBLE
            }
            if(labelMap.get("2") == null || labelMap.get("2").isNullOrEmpty()) {
                tvPopularity.visibility = View.GONE
            } else {
                tvPopularity.visibility = View.VISIBLE
            }
            if(labelMap.get("3") == null || labelMap.get("3").isNullOrEmpty()) {
                tvNew.visibility = View.GONE
            } else {
                tvNew.visibility = View.VISIBLE
            }
        } else {
            llVideo.visibility = View.GONE
            tvStar.visibility = View.GONE
            tvPopularity.visibility = View.GONE
            tvNew.visibility = View.GONE
        }

        //说话时的动画
        ivSmectite.visibility = View.GONE
        // Both views and texts are cleared first so that a branch below which sets nothing leaves
        // them empty.
        flHead.visibility = View.GONE
        tvAction.text = ""
        tvPlayerCate.text = ""
        if (data.userStatus != null && data.userStatus.isInChatRoom) {
            ivSmectite.visibility = View.VISIBLE
            // A new parser is made on each bind; a failed decode, whether reported to onError or
            // thrown, is ignored and the animation simply does not appear.
            val parser = SVGAParser(containerView.context)
            try {
                parser.decodeFromAssets(
                    "anim/avatar_voice.svga",
                    object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            var drawable = SVGADrawable(videoItem)
                            ivVoiceAnim.setImageDrawable(drawable)
                            ivVoiceAnim.startAnimation()
                        }

                        override fun onError() {
                        }
                    })
            } catch (e: Exception) {
            }

            // The three heads come from three separate getRandomHead calls, so they may repeat;
            // they show only when online data exists with a non-empty userList.
            if (HomeStaticData.getUserOnlineData() != null) {
                if (HomeStaticData.getUserOnlineData().userList != null && HomeStaticData.getUserOnlineData().userList.size > 0) {
                    flHead.visibility = View.VISIBLE
                    head1.setImageUrl(HomeStaticData.getRandomHead())
                    head2.setImageUrl(HomeStaticData.getRandomHead())
                    head3.setImageUrl(HomeStaticData.getRandomHead())

                }else{
                    flHead.visibility = View.GONE
                }
            }else{
                flHead.visibility = View.GONE
            }

            /**
             * 在聊天室：有游戏状态时显示游戏，否则显示房间名
             * */
            if (data.userStatus.gameStatus != null && data.userStatus.gameStatus.size > 0) {
                this.tvAction.text = this.containerView.context?.getString(R.string.msg_res_play_in_room_play_game)
                // A game found by the first status code shows its name and keeps the play-game
                // action text set just above.
                val bean = liveGameMap[data.userStatus.gameStatus[0]]
                if (bean != null) {
                    this.tvPlayerCate.text = bean.gameName
                } else when {
                    // When no game matches, code 0 replaces both texts with the blind strings and
                    // code 1 shows a fast-game variant. For example, gameStatus [1] with no seq 1
                    // in the map keeps the play-game action and shows the code 1 text.
                    data.userStatus.gameStatus != null && data.userStatus.gameStatus.size > 0 && data.userStatus.gameStatus.get(0) != null && data.userStatus.gameStatus.get(0) == 0 -> {
                        this.tvAction.text = containerView.context?.getString(R.string.msg_res_play_in_room_a)
                        this.tvPlayerCate.text = containerView.context?.getString(R.string.msg_res_play_in_room_blind)
                    }
                    data.userStatus.gameStatus != null && data.userStatus.gameStatus.size > 0 && data.userStatus.gameStatus.get(0) != null && data.userStatus.gameStatus.get(0) == 1 -> {
                        this.tvPlayerCate.text = containerView.context?.getString(R.string.msg_res_home_fast_game_hh)
                    }
                    else -> {
                        // Any other unmatched code shows the generic fast-game text, read through
                        // DemoCache's context instead of the view's context.
                        this.tvPlayerCate.text =
                            DemoCache.getContext().getString(R.string.msg_res_home_fast_game)
                    }
                }
            } else {
                // Room names longer than 8 characters keep their first 8 and gain "...", so
                // "abcdefghij" becomes "abcdefgh..."; with no roomInfo the category text stays
                // blank from the reset.
                this.tvAction.text = containerView.context?.getString(R.string.msg_res_play_in_room)
                if (data.userStatus.roomInfo != null) {
                   this.tvPlayerCate.text = data.userStatus.roomInfo.name.let {
                        if (data.userStatus.roomInfo.name.isNotEmpty() && data.userStatus.roomInfo.name.length > 8) data.userStatus.roomInfo.name.substring(
                            0,
                            8
                        ) + "..." else data.userStatus.roomInfo.name
                    }


                }
            }
        } else if (data.userStatus != null && data.userStatus.ifService == 1) {
            // This branch is reached only when the user is not in a chat room and ifService is 1.
            flHead.visibility = View.GONE
            tvAction.text = containerView.context?.getString(R.string.msg_res_play_in_service)
            tvPlayerCate.text = ""
        } else {
            flHead.visibility = View.GONE

            // When ifGod is 1 only categories are read; an empty or null category list leaves both
            // texts blank and interests are not used.
            if (data.ifGod == 1) {
                if (data.categorys != null && data.categorys.size > 0) {
                    tvAction.text = containerView.context?.getString(R.string.msg_res_play_in_room_play_yuewan)
                    // At most the first two categories are listed, each followed by two spaces;
                    // with one category, count is 1 and only index 0 is read.
                    var count = 2
                    if (data.categorys.size <= 2) {
                        count = data.categorys.size
                    }
                    var games = ""
                    // Each name gets two trailing spaces, so categories A, B, C produce "A  B  "
                    // with C dropped.
                    for (i in 0..count - 1) {
                        games += data.categorys.get(i).categoryName + "  "
                    }
                    tvPlayerCate.text = games
                }
            } else if (data.userInterestVo != null && data.userInterestVo.size > 0) {
                tvAction.text = containerView.context?.getString(R.string.msg_res_play_in_room_play_zrw)
                var count = 2
                if (data.userInterestVo.size <= 2) {
                    count = data.userInterestVo.size
                }
                var games = ""
                for (i in 0..count - 1) {
                    games += data.userInterestVo.get(i).categoryName + "  "
                }
                tvPlayerCate.text = games
            }
        }
    }

    override fun unBindData() {
        // Stops the voice animation on unbind, whether or not bindData started it for this item.
        ivVoiceAnim.stopAnimation(true)
    }
}
