/*
 * Fills one row of the look-at-me list from a LookAtMeBean.PageBean.ListBean. It shows the avatar,
 * online and sex icons, name, age, an optional city and constellation, the count and a relative
 * time. Items in a chat room also get the ivSmectite badge and an SVGA voice animation decoded
 * from assets, which unBindData stops when the row is released. Each optional view is explicitly
 * shown or hidden on every bind, so a recycled row does not carry over the previous item's
 * visibility.
 */
package com.gartavo.qiudai.module.home.holder

import android.view.View
import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.LookAtMeBean
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.sobot.chat.utils.DateUtil
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_look_me.view.*

@LayoutID(layoutId = R.layout.item_look_me)
class LookAtMeViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<LookAtMeBean.PageBean.ListBean>(values, containerView) {
    override fun bindData(data: LookAtMeBean.PageBean.ListBean, payloads: List<Any>) {
        addOnClickListener(containerView)
        addOnClickListener(containerView.btnVisit)
        containerView.ivAvatar.setImageUrl(data.avatar)
        // Only ifOnline equal to 1 shows the online icon; any other value, including 0, shows the
        // offline icon.
        containerView.ivPlayerState.setImageResource(if (data.ifOnline == 1) R.mipmap.icon_player_online else R.mipmap.icon_player_offline)
        containerView.tvName.text = data.nickName
        containerView.ivSex.setImageResource(if (data.sex == 1) R.mipmap.icon_home_filter_male else R.mipmap.icon_home_filter_female)
        containerView.tvAge.text = data.age.toString()
        val city = data.city
        if (city.isNullOrEmpty()) {
            containerView.tvLocation.visibility = View.GONE
        } else {
            containerView.tvLocation.visibility = View.VISIBLE
            containerView.tvLocation.text = data.city
        }
        // Codes 1 to 12 each map to a fixed label; any other code gives an empty string, which
        // hides tvConstellation below.
        val constellation = when (data.constellation) {
            1 -> "魔羯座"
            2 -> "水瓶座"
            3 -> "双鱼座"
            4 -> "白羊座"
            5 -> "金牛座"
            6 -> "双子座"
            7 -> "巨蟹座"
            8 -> "狮子座"
            9 -> "处女座"
            10 -> "天秤座"
            11 -> "天蝎座"
            12 -> "射手座"
            else -> ""
        }
        if (constellation.isEmpty()) {
            containerView.tvConstellation.visibility = View.GONE
        } else {
            containerView.tvConstellation.visibility = View.VISIBLE
            containerView.tvConstellation.text = constellation
        }

        containerView.tvCount.text = data.fromCount.toString()
        // fromDate is in milliseconds, DateUtil expects seconds
        containerView.tvMinute.text = DateUtil.getStandardDate("${data.fromDate.div(1000)}")
        // Hidden first so that a recycled row that last showed a chat-room item does not keep the
        // badge when this item is not in a room.
        containerView.ivSmectite.visibility = View.GONE
        if (data.isIsInChatRoom) {
            containerView.ivSmectite.visibility = View.VISIBLE
            // Decoding reports through a callback, so the drawable is set and started only in
            // onComplete; a new parser is created on each bind.
            val avatarParser = SVGAParser(containerView.context)
            try {
                avatarParser.decodeFromAssets("anim/avatar_voice.svga", object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        val drawable = SVGADrawable(videoItem)
                        containerView.ivVoiceAnim.setImageDrawable(drawable)
                        containerView.ivVoiceAnim.startAnimation()
                    }

                    override fun onError() {

                    }
                })
            } catch (e: Exception) {

            }
        }
    }

    override fun unBindData() {
        // Stops the voice animation started in bindData so it does not keep running once the row
        // is unbound.
        containerView.ivVoiceAnim.stopAnimation(true)
    }
}
