/*
 * Binds an online user's avatar into item_match_playing_avatar, loading the avatar URL into the
 * round head image. When the URL is null or empty it shows the default circular avatar instead,
 * and the whole item is registered for clicks.
 */
package com.gartavo.qiudai.main.adapterholder

import android.text.TextUtils
import android.view.View

import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.UserOnlineBean
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

@LayoutID(layoutId = R.layout.item_match_playing_avatar)
class MatchPlayingAvatarViewHolder(values: Map<String, Any>, containerView: View) : MoreViewHolder<UserOnlineBean.UserListBean>(values, containerView) {

    override fun bindData(data: UserOnlineBean.UserListBean, payloads: List<Any>) {
        addOnClickListener(containerView)
        // TextUtils.isEmpty is true for both null and "", so neither is passed to setImageUrl.
        if (!TextUtils.isEmpty(
                        data.avatar
                )) {
            containerView.findViewById<RoundedImageView>(R.id.head).setImageUrl(data.avatar)
        } else {
            containerView.findViewById<RoundedImageView>(R.id.head).setImageResource(R.mipmap.nim_avatar_default_circle)
        }
    }
}
