/*
 * Binds one followed-user entry into a list row. The row, the status area and the avatar are each
 * registered for clicks on every bind. The status area shows an animated voice GIF when the user
 * is in a room; otherwise it is hidden. The row also shows an online dot, the avatar, name, sex
 * and age badge, signature and a friend mark. The follow text is always hidden here, and only the
 * friend icon changes with the friendship flag.
 */
package com.gartavo.qiudai.module.message.holder

import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.FollowBean
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_follow_user.view.*

@LayoutID(layoutId = R.layout.item_follow_user)
class MessageFollowViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<FollowBean.ContentBean>(values, containerView) {
    override fun bindData(data: FollowBean.ContentBean, payloads: List<Any>) {
        containerView.addOnClickListener()
        containerView.rlStatus.addOnClickListener()
        containerView.ivAvatar.addOnClickListener()
        // A non-empty roomName is checked before ifOnline, so a user in a room shows the status
        // GIF even when marked offline.
        if(data.roomName.isNotEmpty()){
            containerView.rlStatus.visibility = View.VISIBLE
            Glide.with(containerView)
                .asGif()
                .load(R.drawable.anim_voice_6)
                .into(containerView.ivStatusAnim)

        }
        else if(data.ifOnline == 2){
            // ifOnline 2 clears the status background and hides rlStatus.
            containerView.rlStatus.setBackgroundResource(0)
            containerView.rlStatus.visibility = View.GONE
        }
        else{
            containerView.rlStatus.visibility = View.GONE
        }

        containerView.tvSign.text = data.sign
        // The online dot depends only on ifOnline == 1, whatever the room branch above chose; 2
        // and any other value hide it.
        containerView.ivOnline.visibility = if(data.ifOnline == 1) View.VISIBLE else View.GONE

        Glide.with(containerView)
            .load(StaticData.formatImageUrl(data.headPic))
            .apply(RequestOptions.placeholderOf(R.mipmap.nim_avatar_default))
            .into(containerView.ivAvatar)
        containerView.tvName.text = data.nickname
        // sex == 1 selects the female badge and icon; any other value, including 0, gets the male
        // ones.
        containerView.llSexAge.setBackgroundResource(if(data.sex == 1)  R.drawable.shape_home_play_female else  R.drawable.shape_home_play_male)
        containerView.ivSex.setImageResource(if(data.sex == 1)  R.mipmap.icon_nv else  R.mipmap.icon_nan)
        containerView.tvAge.text = data.age.toString()

        // Both branches clear tvFollow the same way; only ifFriend == 1 sets the friend icon.
        if(data.ifFriend == 1){ //设置好友
            containerView.tvFollow.visibility = View.GONE
            containerView.tvFollow.text = ""
            containerView.tvFollow.setBackgroundResource(0)
            containerView.ivFriend.setImageResource(R.mipmap.icon_attention2)
        }
        else {
            containerView.tvFollow.visibility = View.GONE
            containerView.tvFollow.text = ""
            containerView.tvFollow.setBackgroundResource(0)
            // Resource 0 removes the icon, so a recycled row does not keep the previous entry's
            // friend mark.
            containerView.ivFriend.setImageResource(0)
        }



    }


}
