/*
 * Fills one row of the accompany list from a HomeCategoryBean: avatar, name, price, level,
 * location, signature, age and sex badge, video flag, a tappable voice preview and a status chip.
 * Each bind looks up its views with findViewById and then writes them. Most optional visuals are
 * either set or cleared with resource 0 on each bind, so a recycled row does not keep the look of
 * its previous item. The voice preview goes through the shared MediaManager. The status chip shows
 * the in-room state when roomid is set, and otherwise an online, serving or offline state picked
 * from ifOnline.
 */
package com.gartavo.qiudai.module.accompany.holder

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gartavo.qiudai.R
import com.gartavo.qiudai.main.manager.MediaManager
import com.gartavo.qiudai.module.bean.HomeCategoryBean
import com.gartavo.qiudai.module.extend.getString
import com.gartavo.qiudai.module.extend.NumberUtils
import com.gartavo.qiudai.module.extend.setDrawableLeft
import com.gartavo.qiudai.module.extend.setDrawableLeftAndRight
import com.netease.nim.uikit.DemoCache
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

@LayoutID(layoutId = R.layout.item_module_accompany_category)
class AccompanyItemViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<HomeCategoryBean>(values, containerView) {
    /**
     * The root layout and the status frame are registered through MoreViewHolder's
     * addOnClickListener. The voice button instead gets its own listener, which is replaced on
     * every bind so it captures the current item.
     */
    override fun bindData(data: HomeCategoryBean, payloads: List<Any>) {
        addOnClickListener(containerView.findViewById<ConstraintLayout>(R.id.clRoot))
        addOnClickListener(containerView.findViewById<FrameLayout>(R.id.rlStatus))
        containerView.findViewById<LinearLayout>(R.id.llVoice).setOnClickListener {
            // Playback starts only when nothing is already playing, the clip is at least 5 long
            // and the URL ends in ".aac". A voiceLength of 4, or a tap while another clip plays,
            // does nothing.
            if (!MediaManager.isPlaying() && data.voiceLength >= 5) {
                if (data.voiceUrl.endsWith(".aac")) {
                    // Releases any previous player first, then shows the animated GIF in
                    // ivVoiceAnim while the clip plays.
                    MediaManager.release()
                    Glide.with(containerView).asGif()
                        .thumbnail(0.8f)
                        .load(R.drawable.anim_voice_7)
                        .into(containerView.findViewById<AppCompatImageView>(R.id.ivVoiceAnim))

                    // When playSound invokes this lambda, the static voice icon replaces the
                    // animation in ivVoiceAnim.
                    MediaManager.playSound(StaticData.formatImageUrl(data.voiceUrl)) {
                        Glide.with(containerView)
                            .load(R.mipmap.icon_module_accompany_voice_7)
                            .thumbnail(0.8f)
                            .into(containerView.findViewById<AppCompatImageView>(R.id.ivVoiceAnim))
                    }
                }
            }
        }
        Glide.with(containerView)
            .load(StaticData.formatImageUrl(data.headPic))
            .thumbnail(0.8f)
            .apply(
                RequestOptions.placeholderOf(R.mipmap.nim_avatar_default)
            )
            .into(containerView.findViewById<RoundedImageView>(R.id.ivAvatar))
        containerView.findViewById<AppCompatTextView>(R.id.tvName).text = data.nickname
        // Shows the price text from subZeroAndDot, then the currency string, then "/" and the
        // item's unit.
        containerView.findViewById<AppCompatTextView>(R.id.tvPrice).text =
            "${NumberUtils.subZeroAndDot(data.price)}${containerView.getString(R.string.msg_res_packet_unit)}/${data.unit}"
        // Resource 0 clears the image, so only items with fullGiveStutas 1 show the label, even
        // after recycling.
        containerView.findViewById<AppCompatImageView>(R.id.ivFullSend)
            .setImageResource(
                if (data.fullGiveStutas == 1) {
                    R.mipmap.icon_full_send_label_play2
                } else 0
            )
        containerView.findViewById<LinearLayout>(R.id.llVoice).isVisible = data.ifVoice == 1
        // Appends ’’ to the length, so a voiceLength of 15 shows as 15’’.
        containerView.findViewById<AppCompatTextView>(R.id.tvVoiceTime).text = "${data.voiceLength}’’"
        containerView.findViewById<AppCompatTextView>(R.id.tvLevel).text = "${data.level}"
        // For items in the user's own city, the address comes from the cached device location, not
        // from the bean.
        if (data.isMyCity) {
            val locationBean = DemoCache.getLocationBean()
            var province = ""
            var city = ""
            // A missing location, or a null province or city, falls back to an empty string, so
            // the text never contains "null".
            if (locationBean != null) {
                province = if (locationBean.province == null) "" else locationBean.province
                city = if (locationBean.city == null) "" else locationBean.city
            }

            containerView.findViewById<AppCompatTextView>(R.id.tvAddress).text =
                province + city
        } else {
            containerView.findViewById<AppCompatTextView>(R.id.tvAddress).text =
                data.province + data.city

        }
        containerView.findViewById<AppCompatTextView>(R.id.tvVoid).text = "${data.sign}"
        containerView.findViewById<TextView>(R.id.tvAge).text = "${data.age}"
        // A sex of 1 picks the girl icon and background. Any other value, including 0, picks the
        // boy ones.
        containerView.findViewById<ImageView>(R.id.ivSex)
            .setImageResource(if (data.sex == 1) R.mipmap.girl else R.mipmap.boy)
        containerView.findViewById<LinearLayout>(R.id.llAge)
            .setBackgroundResource(if (data.sex == 1) R.drawable.bg_god_sex_age_girl else R.drawable.bg_god_sex_age_boy)
        containerView.findViewById<AppCompatImageView>(R.id.ivVideo).isVisible = data.ifVideo == 1
        // Not in a room: show the online / serving / offline state
        if (TextUtils.isEmpty(data.roomid)) {
            // Clears the room visuals a recycled in-room row may have left: the icon, the chip
            // background and the hidden status animation.
            containerView.findViewById<AppCompatImageView>(R.id.ivRoomVoice)
                .setImageResource(0)
            containerView.findViewById<AppCompatTextView>(R.id.tvStatus).setBackgroundResource(0)
            containerView.findViewById<AppCompatImageView>(R.id.ivStatusAnim)
                .setImageResource(0)
            containerView.findViewById<AppCompatImageView>(R.id.ivStatusAnim).isVisible = false
            // An ifOnline of 1 means online and 2 means serving. Any other value falls through to
            // offline. Only the serving case sets a chip background again.
            if (data.ifOnline == 1) {
                containerView.findViewById<AppCompatTextView>(R.id.tvStatus)
                    .setTextColor(Color.parseColor("#999999"))
                containerView.findViewById<AppCompatTextView>(R.id.tvStatus)
                    .setDrawableLeft(R.mipmap.icon_online)
                containerView.findViewById<AppCompatTextView>(R.id.tvStatus).text =
                    containerView.getString(R.string.msg_res_online)
            } else if (data.ifOnline == 2) {
                containerView.findViewById<AppCompatTextView>(R.id.tvStatus)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                containerView.findViewById<AppCompatTextView>(R.id.tvStatus)
                    .setBackgroundResource(R.mipmap.chating_bg2)
                containerView.findViewById<AppCompatTextView>(R.id.tvStatus)
                    .setDrawableLeft(R.mipmap.volume)
                containerView.findViewById<AppCompatTextView>(R.id.tvStatus).text =
                    containerView.getString(R.string.msg_res_service_ing)

            } else {
                containerView.findViewById<AppCompatTextView>(R.id.tvStatus)
                    .setTextColor(Color.parseColor("#999999"))
                containerView.findViewById<AppCompatTextView>(R.id.tvStatus)
                    .setDrawableLeft(R.mipmap.icon_offline)
                containerView.findViewById<AppCompatTextView>(R.id.tvStatus).text =
                    containerView.getString(R.string.msg_res_offline)

            }
        } else {
            // Non-empty roomid: the status animation is shown and plays a GIF. The chip gets a
            // left volume icon, a right arrow, white text and the chatting background.
            containerView.findViewById<AppCompatImageView>(R.id.ivRoomVoice).setImageResource(0)
            containerView.findViewById<AppCompatImageView>(R.id.ivStatusAnim).isVisible = true
            Glide.with(containerView).asGif()
                .thumbnail(0.8f)
                .load(R.drawable.anim_voice_6)
                .into(containerView.findViewById<AppCompatImageView>(R.id.ivStatusAnim))
            containerView.findViewById<AppCompatTextView>(R.id.tvStatus).setDrawableLeftAndRight(R.mipmap.volume, R.mipmap.chat_arrow)
            containerView.findViewById<AppCompatTextView>(R.id.tvStatus).text =
                containerView.getString(R.string.msg_res_chat_ing)

            containerView.findViewById<AppCompatTextView>(R.id.tvStatus)
                .setTextColor(Color.parseColor("#ffffff"))
            containerView.findViewById<AppCompatTextView>(R.id.tvStatus)
                .setBackgroundResource(R.mipmap.chating_bg)
        }

    }
}
