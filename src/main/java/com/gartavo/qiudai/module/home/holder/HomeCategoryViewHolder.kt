/*
 * Binds one HomeCategoryBean into a home-list card: avatar, nickname, category label, price with
 * unit, and badges driven by ifVideo, fullGiveStutas, ifVoice and the room and online state. Three
 * views, the card, the state icon and the voice animation, are registered for clicks so the
 * adapter's listener can tell them apart. The state icon shows a live icon with two GIF animations
 * when roomid is non-empty, otherwise an icon chosen by ifOnline. Most views are set on both
 * branches of each check because holders are recycled and must not keep a previous item's badges;
 * unBindData clears the avatar's Glide request.
 */
package com.gartavo.qiudai.module.home.holder

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.HomeCategoryBean
import com.gartavo.qiudai.module.extend.NumberUtils
import com.gartavo.qiudai.module.extend.getString
import com.netease.nim.uikit.GlideApp
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

@LayoutID(R.layout.item_module_home_category)
class HomeCategoryViewHolder(values: Map<String, Any>, containerView: View) : MoreViewHolder<HomeCategoryBean>(values, containerView) {
    override fun bindData(data: HomeCategoryBean, payloads: List<Any>) {
        // Each child view is registered separately so the click listener receives which of these
        // three was tapped.
        containerView.findViewById<CardView>(R.id.cardView).apply { addOnClickListener(this) } //cardview
        containerView.findViewById<AppCompatImageView>(R.id.ivState).apply { addOnClickListener(this) } //状态
        containerView.findViewById<AppCompatImageView>(R.id.ivVoiceAnim).apply { addOnClickListener(this) } //声音

        containerView.findViewById<AppCompatImageView>(R.id.ivAvatar).apply {
            // Loads the avatar centre-cropped with nim_avatar_default as placeholder, and
            // DiskCacheStrategy.ALL caches both the source and the transformed image on disk.
            GlideApp.with(context)
                .load(StaticData.formatImageUrl(data.headPic))
                .thumbnail(0.8f)
                .centerCrop()
                .apply(RequestOptions.placeholderOf(R.mipmap.nim_avatar_default))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(containerView.findViewById<AppCompatImageView>(R.id.ivAvatar))
        }
        containerView.findViewById<AppCompatTextView>(R.id.tvName).apply {
            text = data.nickname
        }
        containerView.findViewById<AppCompatTextView>(R.id.tvLable).apply {
            text = data.categoryName
        }
        containerView.findViewById<AppCompatTextView>(R.id.tvPrice).apply {
            text = NumberUtils.subZeroAndDot(data.price)
        }
        containerView.findViewById<AppCompatTextView>(R.id.tvUnit).apply {
            // The unit text is the packet-unit string, a slash, then the item's unit; a unit of
            // "h" gives the resource string followed by "/h".
            text = containerView.getString(R.string.msg_res_packet_unit) + "/" + data.unit
        }
        containerView.findViewById<AppCompatTextView>(R.id.tvLable2).apply {
            // tvLable2 is hidden on every bind whatever the data holds.
            visibility = View.GONE
        }
        containerView.findViewById<TextView>(R.id.ivMarker).apply {
            // Only the value 1 shows the badge; 0, 2 or any other value hides it, and the next
            // line treats fullGiveStutas the same way.
            visibility = if (data.ifVideo == 1) View.VISIBLE else View.GONE
        }
        containerView.findViewById<TextView>(R.id.ivFullSend).apply {
            visibility = if (data.fullGiveStutas == 1) View.VISIBLE else View.GONE
        }
        // 语音标识
        if (data.ifVoice == 1) {
            containerView.findViewById<AppCompatImageView>(R.id.ivVoice).apply {
                visibility = View.VISIBLE
            }
            containerView.findViewById<AppCompatImageView>(R.id.ivVoiceAnim).apply {
                visibility = View.VISIBLE
            }
            Glide.with(containerView).load(R.mipmap.icon_module_home_voice_4)
                .thumbnail(0.8f)
                .into(containerView.findViewById<AppCompatImageView>(R.id.ivVoiceAnim))
            containerView.findViewById<AppCompatImageView>(R.id.ivVoiceAnim).scaleType = ImageView.ScaleType.CENTER_INSIDE
        }else{
            containerView.findViewById<AppCompatImageView>(R.id.ivVoice).apply {
                visibility = View.INVISIBLE
            }
            containerView.findViewById<AppCompatImageView>(R.id.ivVoiceAnim).apply {
                visibility = View.INVISIBLE
            }
            Glide.with(containerView).load(R.mipmap.icon_module_home_voice_4)
                .thumbnail(0.8f)
                .into(containerView.findViewById<AppCompatImageView>(R.id.ivVoiceAnim))
            containerView.findViewById<AppCompatImageView>(R.id.ivVoiceAnim).scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
        // 在房间时显示直播状态动画，否则按在线状态显示图标
        if (!TextUtils.isEmpty(data.roomid)){
            containerView.findViewById<AppCompatImageView>(R.id.ivState).apply {
                setImageResource(R.mipmap.icon_module_home_live)
            }
            containerView.findViewById<AppCompatImageView>(R.id.ivStateAnim).apply {
                visibility = View.VISIBLE
            }
            // Two GIFs are started on this branch: one into ivStateAnim and one into ivRoomVoice.
            Glide.with(containerView).asGif().load(R.drawable.anim_module_home_room_voice_in)
                .thumbnail(0.8f)
                .into(containerView.findViewById<AppCompatImageView>(R.id.ivStateAnim))
            Glide.with(containerView).asGif().load(R.drawable.anim_module_home_room_voice)
                .thumbnail(0.8f)
                .into(containerView.findViewById<AppCompatImageView>(R.id.ivRoomVoice))
        } else {
            // Hiding ivStateAnim and setting resource 0 on both animation views removes GIFs that
            // an earlier in-room item left in this recycled holder.
            containerView.findViewById<AppCompatImageView>(R.id.ivStateAnim).visibility = View.GONE
            containerView.findViewById<AppCompatImageView>(R.id.ivStateAnim).setImageResource(0)
            containerView.findViewById<AppCompatImageView>(R.id.ivRoomVoice).setImageResource(0)
            // 在线
            if (data.ifOnline == 1) {
                containerView.findViewById<AppCompatImageView>(R.id.ivState).apply {
                    setImageResource(R.mipmap.icon_module_home_online)
                }
            } else if (data.ifOnline == 2) {
                containerView.findViewById<AppCompatImageView>(R.id.ivState).apply {
                    setImageResource(R.mipmap.icon_module_home_working)
                }
            } else {
                containerView.findViewById<AppCompatImageView>(R.id.ivState).apply {
                    setImageResource(R.mipmap.icon_module_home_offline)
                }
            }
        }
    }




    /**
     * Clearing the avatar request on unbind keeps a pending load from filling the view after the
     * holder is reused, and lets Glide release the bitmap.
     */
    override fun unBindData() {
        super.unBindData()
        Log.e("ZZYY", "unBindData")
        // findViewById returns null when the layout has no such view, and the clear is skipped
        // then.
        if (containerView.findViewById<AppCompatImageView>(R.id.ivAvatar)!=null){
            GlideApp.with(containerView.findViewById<AppCompatImageView>(R.id.ivAvatar).context).clear(containerView.findViewById<AppCompatImageView>(R.id.ivAvatar))
        }
    }
}
