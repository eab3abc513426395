/*
 * Fills one search result row for a person entry: the avatar, name, an age badge coloured by sex,
 * the ID, a presence status and a distance and time line. The list library calls bindData for each
 * bind. Rows are reused, so every branch sets or clears each status view it touches, which keeps
 * state from a previous item off the screen. The method reads only from the bean and keeps no
 * state of its own.
 */
package com.gartavo.qiudai.module.search.holder

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.SearchResultBean
import com.gartavo.qiudai.module.extend.getString
import com.gartavo.qiudai.module.extend.setDrawableLeft
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_search_recommend_player.view.*

@LayoutID(layoutId = R.layout.item_search_recommend_player)
class SearchResultGodViewHolder(values: Map<String, Any>, containerView: View) :
        MoreViewHolder<SearchResultBean.GodShowsBean>(values, containerView) {

    override fun bindData(data: SearchResultBean.GodShowsBean, payloads: List<Any>) {
        // Registers the whole row and the status area as click targets. This runs again on every
        // bind.
        addOnClickListener(containerView.findViewById<ConstraintLayout>(R.id.rootView))
        addOnClickListener(containerView.flStatus)

        // A null or empty headPic shows the default avatar. Any other value is passed through
        // StaticData.formatImageUrl before Glide loads it.
        if (TextUtils.isEmpty(data.headPic)) {
            containerView.ivAvatar.setImageResource(R.mipmap.nim_avatar_default)
        } else {
            Glide.with(containerView)
                    .load(StaticData.formatImageUrl(data.headPic))
                    .into(containerView.ivAvatar)
        }

        containerView.tvName.text = data.nickname
        containerView.tvAge.text = "${data.age}"
        // Only sex == 1 selects the girl icon and girl badge background. Any other value, such as
        // 0 or 2, gets the boy resources.
        containerView.ivSex.setImageResource(if (data.sex == 1) {
            R.mipmap.girl
        } else {
            R.mipmap.boy
        })
        containerView.llAge.setBackgroundResource(if (data.sex == 1) {
            R.drawable.bg_god_sex_age_girl
        } else {
            R.drawable.bg_god_sex_age_boy
        })
        containerView.tvId.text = "ID:${data.uid}"

        // Status priority: in chat room, then in service, then online, otherwise offline
        when {
            // The first matching branch wins. For example, a user with isInChatRoom true and
            // ifService 1 shows only the chat state. A null userStatus skips the first three
            // branches and shows offline.
            data.userStatus != null && data.userStatus.isInChatRoom -> {
                // This is the only branch that shows the animated GIF.
                containerView.ivStatusAnim.visibility = View.VISIBLE
                Glide.with(containerView)
                        .asGif()
                        .load(R.drawable.anim_voice_search)
                        .into(containerView.ivStatusAnim)

                containerView.tvStatus.setDrawableLeft(R.mipmap.volume)
                containerView.tvStatus.text = containerView.getString(R.string.msg_res_chat_ing)
                containerView.tvStatus.setTextColor(Color.parseColor("#f165aa"))
            }
            data.userStatus != null && data.userStatus.ifService == 1 -> {
                // Clearing the image and hiding the view stops a GIF from an earlier chat-room
                // item on a reused row from staying visible.
                containerView.ivStatusAnim.setImageResource(0)
                containerView.ivStatusAnim.visibility = View.GONE

                containerView.tvStatus.setTextColor(Color.parseColor("#40d1ff"))
                containerView.tvStatus.setDrawableLeft(R.mipmap.icon_service)
                containerView.tvStatus.text = containerView.getString(R.string.msg_res_service_ing)
            }
            data.userStatus != null && data.userStatus.ifOnline == 1 -> {
                containerView.ivStatusAnim.setImageResource(0)
                containerView.ivStatusAnim.visibility = View.GONE

                containerView.tvStatus.setTextColor(Color.parseColor("#999999"))
                containerView.tvStatus.setDrawableLeft(R.mipmap.icon_online)
                containerView.tvStatus.text = containerView.getString(R.string.msg_res_online)
            }
            else -> {
                containerView.ivStatusAnim.setImageResource(0)
                containerView.ivStatusAnim.visibility = View.GONE

                containerView.tvStatus.setTextColor(Color.parseColor("#999999"))
                containerView.tvStatus.setDrawableLeft(R.mipmap.icon_offline)
                containerView.tvStatus.text = containerView.getString(R.string.msg_res_offline)
            }
        }

        // distance is read without a null check, so it must be non-null. With distance "2km" and
        // dateDiff "1h" the text is "2km  |  1h".
        if (data.distance.isEmpty()) {
            containerView.tvInfo.text = data.dateDiff
        } else {
            containerView.tvInfo.text = "${data.distance}  |  ${data.dateDiff}"
        }
    }
}
