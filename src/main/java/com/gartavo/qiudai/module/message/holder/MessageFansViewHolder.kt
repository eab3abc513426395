/*
 * Fills one row of the fans list from a FollowBean.ContentBean: signature, online dot, avatar,
 * name, a sex-and-age badge and a follow button. The row, the follow button and the avatar are
 * each registered as click targets on every bind. The follow button's text, color and background
 * depend on ifFriend, and its padding is captured before and restored after the background change.
 */
package com.gartavo.qiudai.module.message.holder

import android.graphics.Color
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.FollowBean
import com.gartavo.qiudai.module.extend.getString
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_follow_user.view.*

@LayoutID(layoutId = R.layout.item_follow_user)
class MessageFansViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<FollowBean.ContentBean>(values, containerView) {
    override fun bindData(data: FollowBean.ContentBean, payloads: List<Any>) {

        addOnClickListener(containerView)
        addOnClickListener(containerView.tvFollow)
        addOnClickListener(containerView.ivAvatar)

        containerView.tvSign.text = data.sign
        containerView.ivOnline.visibility = if (data.ifOnline == 1) View.VISIBLE else View.GONE

        // headPic goes through StaticData.formatImageUrl before Glide loads it, with the default
        // avatar as the placeholder while it loads.
        Glide.with(containerView)
                .load(StaticData.formatImageUrl(data.headPic))
                .apply(RequestOptions.placeholderOf(R.mipmap.nim_avatar_default))
                .into(containerView.ivAvatar)
        containerView.tvName.text = data.nickname
        // A sex value of 1 picks the _girl badge and icon_nv; every other value picks the _boy
        // badge and icon_nan.
        containerView.llSexAge.setBackgroundResource(if (data.sex == 1) R.drawable.bg_god_sex_age_girl else R.drawable.bg_god_sex_age_boy)
        containerView.ivSex.setImageResource(if (data.sex == 1) R.mipmap.icon_nv else R.mipmap.icon_nan)
        containerView.tvAge.text = data.age.toString()

        // Changing the background resets the padding, so it is restored afterwards
        val paddingLeft = containerView.tvFollow.paddingLeft
        val paddingTop = containerView.tvFollow.paddingTop
        val paddingRight = containerView.tvFollow.paddingRight
        val paddingBottom = containerView.tvFollow.paddingBottom

        // Only ifFriend equal to 1 shows the followed label in gray on the gray background; any
        // other value shows the follow prompt on the hollow button.
        if (data.ifFriend == 1) {
            containerView.tvFollow.text = getString(containerView, R.string.msg_res_room_followed)
            containerView.tvFollow.setTextColor(Color.parseColor("#666666"))
            containerView.tvFollow.setBackgroundResource(R.drawable.shape_gray_bg)
        } else {
            containerView.tvFollow.text = getString(containerView, R.string.msg_res_room_follow_to)
            containerView.tvFollow.setTextColor(Color.parseColor("#9255f6"))
            containerView.tvFollow.setBackgroundResource(R.drawable.btn_hollow_common_normal)
        }

        containerView.tvFollow.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

}
