/*
 * Binds a recommended user into the same row layout as followed users, registering clicks on the
 * row and the follow button. Here the follow button stays in use and is styled by the user's
 * ifFocused flag. The row also gets the avatar, name, sex and age badge, and signature. Its sex
 * and age badge uses different backgrounds from the followed-user row.
 */
package com.gartavo.qiudai.module.message.holder

import android.graphics.Color
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.RecomendUserBean
import com.gartavo.qiudai.module.extend.getString
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_follow_user.view.*

@LayoutID(layoutId = R.layout.item_follow_user)
class MessageInterestedViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<RecomendUserBean>(values, containerView) {


    override fun bindData(data: RecomendUserBean, payloads: List<Any>) {
        containerView.tvFollow.addOnClickListener()
        containerView.addOnClickListener()

        // The padding is saved because setBackgroundResource can replace it with the drawable's
        // padding. Each branch puts it back after swapping the background.
        val paddingLeft = containerView.tvFollow.paddingLeft
        val paddingTop = containerView.tvFollow.paddingTop
        val paddingRight = containerView.tvFollow.paddingRight
        val paddingBottom = containerView.tvFollow.paddingBottom
        // Only ifFocused == 1 counts as followed and gets a gray text on a gray shape. Any other
        // value shows the purple "follow" prompt on a hollow button.
        if(data.ifFocused == 1){
            containerView.tvFollow.text = containerView.getString(R.string.msg_res_room_followed)
            containerView.tvFollow.setTextColor(Color.parseColor("#666666"))
            containerView.tvFollow.setBackgroundResource(R.drawable.shape_gray_bg)
            containerView.tvFollow.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        } else {
            containerView.tvFollow.text = containerView.getString(R.string.msg_res_room_follow_to)
            containerView.tvFollow.setTextColor(Color.parseColor("#9255f6"))
            containerView.tvFollow.setBackgroundResource(R.drawable.btn_hollow_common_normal)
            containerView.tvFollow.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }

        // The avatar URL is formatted before loading, and the default avatar is shown until the
        // image arrives or if it fails.
        Glide.with(containerView)
            .load(StaticData.formatImageUrl(data.headPic))
            .apply(RequestOptions.placeholderOf(R.mipmap.nim_avatar_default))
            .into(containerView.ivAvatar)
        containerView.tvName.text = data.nickname
        // sex == 1 selects the girl badge and female icon; every other value falls to the boy
        // badge and male icon.
        containerView.llSexAge.setBackgroundResource(if(data.sex == 1)  R.drawable.bg_god_sex_age_girl else  R.drawable.bg_god_sex_age_boy)
        containerView.ivSex.setImageResource(if(data.sex == 1)  R.mipmap.icon_nv else  R.mipmap.icon_nan)
        // The age is shown as its plain number, with no unit added.
        containerView.tvAge.text = data.age.toString()
        containerView.tvSign.text = data.sign
    }


}
