/*
 * Binds one HomeCategoryBean to a player row in search results, filling in the avatar, name, age
 * and sex badge, ID, live status and a distance/time line. Each bind registers click listeners on
 * the row root and the status area through MoreViewHolder's addOnClickListener. The status comes
 * from two fields, and a non-empty roomid takes precedence over the ifOnline flag.
 */
package com.gartavo.qiudai.module.search.holder

import android.graphics.Color
import android.text.TextUtils
import android.view.View

import com.bumptech.glide.Glide
import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.HomeCategoryBean
import com.gartavo.qiudai.module.extend.getString
import com.gartavo.qiudai.module.extend.setDrawableLeft
import com.netease.nim.uikit.util.AuditUtils
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_search_recommend_player.view.*

@LayoutID(R.layout.item_search_recommend_player)
class SearchHotPlayerViewHolder(values: Map<String, Any>, containerView: View)
    : MoreViewHolder<HomeCategoryBean>(values, containerView){
    
    // Views are recycled, so each status branch below sets the text, color and left drawable
    // again. Values from a previously bound player therefore don't remain.
    override fun bindData(data: HomeCategoryBean, payloads: List<Any>) {
        addOnClickListener(containerView.findViewById<View>(R.id.rootView))
        addOnClickListener(containerView.flStatus)
        
        // TextUtils.isEmpty treats null and "" alike, and both show the default avatar. Any other
        // value goes through StaticData.formatImageUrl before Glide loads it.
        if(TextUtils.isEmpty(data.headPic)){
            containerView.ivAvatar.setImageResource(R.mipmap.nim_avatar_default)
        }else{
            Glide.with(containerView)
                .load(StaticData.formatImageUrl(data.headPic))
                .into(containerView.ivAvatar)
        }

        // In audit mode the displayed name comes from AuditUtils.getRandomNickName instead of the
        // bean's nickname.
        if (AuditUtils.isAuditMode()) {
            containerView.tvName.text = AuditUtils.getRandomNickName()
        } else {
            containerView.tvName.text = data.nickname
        }

        containerView.tvAge.text = data.age.toString()
        // Only sex == 1 picks the girl icon and background. Any other value, such as 0 or an
        // unexpected code, falls to the boy assets.
        containerView.ivSex.setImageResource(if(data.sex == 1) R.mipmap.girl else R.mipmap.boy)
        containerView.llAge.setBackgroundResource(if(data.sex == 1) R.drawable.bg_god_sex_age_girl else R.drawable.bg_god_sex_age_boy)
        // For example, uid 1234 is shown as "ID:1234".
        containerView.tvId.text = "ID:${data.uid}"

        // A non-empty roomid shows the animated voice GIF and the chatting label whatever ifOnline
        // says.
        if (!TextUtils.isEmpty(data.roomid)) {
            containerView.ivStatusAnim.visibility = View.VISIBLE
            Glide.with(containerView)
                .asGif()
                .load(R.drawable.anim_voice_search)
                .into(containerView.ivStatusAnim)
            containerView.tvStatus.setDrawableLeft(R.mipmap.volume)
            containerView.tvStatus.text = containerView.getString(R.string.msg_res_chat_ing)
            containerView.tvStatus.setTextColor(Color.parseColor("#f165aa"))
        } else {
            // Resource 0 clears the GIF a previous bind may have loaded before the view is hidden.
            containerView.ivStatusAnim.setImageResource(0)
            containerView.ivStatusAnim.visibility = View.GONE
            // ifOnline 1 shows online in grey and 2 shows in-service in blue. Every other value
            // shows offline.
            if(data.ifOnline == 1){
                containerView.tvStatus.setTextColor(Color.parseColor("#999999"))
                containerView.tvStatus.setDrawableLeft(R.mipmap.icon_online)
                containerView.tvStatus.text = containerView.getString(R.string.msg_res_online)
            }else if (data.ifOnline == 2){
                containerView.tvStatus.setTextColor(Color.parseColor("#40d1ff"))
                containerView.tvStatus.setDrawableLeft(R.mipmap.icon_service)
                containerView.tvStatus.text = containerView.getString(R.string.msg_res_service_ing)
            }else {
                containerView.tvStatus.setTextColor(Color.parseColor("#999999"))
                containerView.tvStatus.setDrawableLeft(R.mipmap.icon_offline)
                containerView.tvStatus.text = containerView.getString(R.string.msg_res_offline)
            }
        }

        val distance = data.distance
        // With distance "1.2km" and dateDiff "3 min", the text becomes "1.2km  |  3 min". An empty
        // distance leaves only "3 min".
        if(distance.isEmpty()){
            containerView.tvInfo.text = data.dateDiff
        }else{
            containerView.tvInfo.text = data.distance + "  |  " + data.dateDiff
        }
    }
}
