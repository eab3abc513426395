/*
 * Draws one item tile in the nested grid: its picture, its name, a badge for remaining days,
 * checked or unchecked backgrounds, and an ownership label with either the current user's avatar
 * or a lock icon. Clicks on the root view go to the adapter's listener, which MicContentViewHolder
 * turns into a RefreshEvent. Whether the tile counts as unlocked depends first on maxVipId
 * compared with level, and falls back to isOwn when maxVipId is not positive.
 */
package com.gartavo.qiudai.module.uc.dress.holder

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.extend.getString
import com.gartavo.qiudai.module.uc.dress.bean.MicInfoBean
import com.netease.nim.uikit.GlideApp
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

import kotlinx.android.synthetic.main.item_dress_mic_nine.view.*

@LayoutID(layoutId = R.layout.item_dress_mic_nine)
class MicNineViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<MicInfoBean.DataBean.ChildBean>(values, containerView) {

    // The user is read from Preferences once per holder, on first use, and reused across binds. It
    // may be null, so the avatar reads use safe calls.
    private val mUserBean by lazy { Preferences.getUser() }

    override fun bindData(data: MicInfoBean.DataBean.ChildBean, payloads: List<Any>) {
        addOnClickListener(containerView.llRoot)
        // When pic is empty the load is skipped, so a reused holder keeps whatever image ivMic
        // already had.
        if (!TextUtils.isEmpty(data.pic)) {
            val requestBuilder = GlideApp.with(containerView.ivMic.context).apply {
                // URLs ending in .gif are requested as animated GIFs. Any other URL uses Glide's
                // default decoding.
                if (data.pic.endsWith(".gif")) {
                    asGif()
                }
            }
            // Skipping the memory cache makes each bind load the image again rather than take it
            // from memory.
            requestBuilder.load(StaticData.formatImageUrl(data.pic))
                    .skipMemoryCache(true)
                    .into(containerView.ivMic)
        }
        containerView.tvLevel.text = data.name
        // A validDays of 0 gets its own text, background and text color. Any other value, for
        // example 7, shows "7" followed by the day suffix string.
        if (data.validDays == 0) {
            containerView.tvDate.text = containerView.getString(R.string.msg_res_full_long)
            containerView.tvDate.setBackgroundResource(R.drawable.bg_dress_term_yellow)
            containerView.tvDate.setTextColor(Color.parseColor("#966040"))
        } else {
            containerView.tvDate.text = "${data.validDays}${containerView.getString(R.string.msg_res_day_tip)}"
            containerView.tvDate.setBackgroundResource(R.drawable.bg_dress_term_red)
            containerView.tvDate.setTextColor(Color.parseColor("#FFFFFF"))
        }

        if (data.isChecked) {
            containerView.rlTop.setBackgroundResource(R.drawable.bg_dress_mic_item_top_checked)
            containerView.rlBottom.setBackgroundResource(R.drawable.bg_dress_mic_item_bottom_checked)
        } else {
            containerView.rlTop.setBackgroundResource(R.drawable.bg_dress_mic_item_top)
            containerView.rlBottom.setBackgroundResource(R.drawable.bg_dress_mic_item_bottom)
        }
        // When maxVipId is positive, the tile is unlocked if level <= maxVipId, and isOwn is
        // ignored. For example, with maxVipId 3, level 3 is unlocked and level 4 is locked. When
        // maxVipId is 0 or less, isOwn == 1 decides instead.
        if (data.maxVipId > 0) {
            if (data.level <= data.maxVipId) {
                if(data.isDress){
                    containerView.tvOwner.visibility = View.VISIBLE
                    containerView.tvOwner.text = containerView.getString(R.string.msg_res_dress_haved)
                }
                else{
                    containerView.tvOwner.visibility = View.VISIBLE
                    containerView.tvOwner.text = containerView.getString(R.string.msg_res_get_haved)
                }
                // An avatar that is empty or null, or a user that is null, falls back to the
                // default avatar image.
                if (TextUtils.isEmpty(mUserBean?.avatar)) {
                    containerView.ivAvatar.setImageResource(R.mipmap.nim_avatar_default)
                } else {
                    containerView.ivAvatar.setImageUrl(mUserBean?.avatar)
                }
                containerView.ivAvatar.scaleType = ImageView.ScaleType.CENTER_INSIDE
            } else {
                // INVISIBLE keeps the label's space, so the tile keeps its layout whether it is
                // locked or unlocked.
                containerView.tvOwner.visibility = View.INVISIBLE
                containerView.ivAvatar.setImageResource(R.mipmap.icon_dress_lock)
                containerView.ivAvatar.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
        } else if (data.isOwn == 1) {
            if(data.isDress){
                containerView.tvOwner.visibility = View.VISIBLE
                containerView.tvOwner.text = containerView.getString(R.string.msg_res_dress_haved)
            }
            else{
                containerView.tvOwner.visibility = View.VISIBLE
                containerView.tvOwner.text = containerView.getString(R.string.msg_res_get_haved)
            }
            if (TextUtils.isEmpty(mUserBean?.avatar)) {
                containerView.ivAvatar.setImageResource(R.mipmap.nim_avatar_default)
            } else {
                containerView.ivAvatar.setImageUrl(mUserBean?.avatar)
            }
            containerView.ivAvatar.scaleType = ImageView.ScaleType.CENTER_INSIDE
        } else {
            containerView.tvOwner.visibility = View.INVISIBLE
            containerView.ivAvatar.setImageResource(R.mipmap.icon_dress_lock)
            containerView.ivAvatar.scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
    }
}
