/*
 * Binds one recommended user into a list row: follow state, avatar, nickname, age and a sex badge.
 * Only the follow icon is passed to addOnClickListener.
 */
package com.gartavo.qiudai.module.widget

import android.view.View

import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.HotRecommendBean
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_data_hot_recommend.view.*

@LayoutID(layoutId = R.layout.item_data_hot_recommend)
class HotRecommendViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<HotRecommendBean>(values, containerView){
    override fun bindData(data: HotRecommendBean, payloads: List<Any>) {
        addOnClickListener(containerView.ivFollow)

        // A focusStatus of 0 selects icon_like_n, and any other value selects icon_like_s.
        containerView.ivFollow.setImageResource(if(data.focusStatus==0) R.mipmap.icon_like_n else R.mipmap.icon_like_s)
        // A null or empty avatar falls back to the default image instead of loading a URL.
        if(data.avatar.isNullOrEmpty()){
            containerView.ivAvatar.setImageResource(R.mipmap.nim_avatar_default)
        }else{
            containerView.ivAvatar.setImageUrl(data.avatar)
        }
        containerView.tvNickname.text = data.nickname
        containerView.tvAge.text = data.age.toString()
        // A sex of 0 selects the boy badge, and every other value, not only 1, gets the girl
        // badge.
        if(data.sex==0){
            containerView.llSexAge.setBackgroundResource(R.drawable.bg_god_sex_age_boy)
            containerView.ivSex.setImageResource(R.mipmap.icon_nan)
        }else{
            containerView.llSexAge.setBackgroundResource(R.drawable.bg_god_sex_age_girl)
            containerView.ivSex.setImageResource(R.mipmap.icon_nv)
        }
    }
}
