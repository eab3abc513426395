/*
 * Binds one bubble child item: it loads the picture, shows the name and a validity tag, highlights
 * the item when checked, and chooses between a lock icon and an owner tag. Clicks on llRoot are
 * registered for the adapter's MoreClickListener, which BubbleContentViewHolder uses to post
 * selection events. Each branch sets the visibility of both ivLock and tvOwner, so a recycled view
 * never keeps the previous item's lock state.
 */
package com.gartavo.qiudai.module.uc.dress.holder

import android.graphics.Color
import android.text.TextUtils
import android.view.View

import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.extend.getString
import com.gartavo.qiudai.module.uc.dress.bean.MicInfoBean
import com.netease.nim.uikit.GlideApp
import com.netease.nim.uikit.GlideRequests
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.mode.UserBean
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

import kotlinx.android.synthetic.main.item_dress_bubble.view.*

@LayoutID(R.layout.item_dress_bubble)
class BubbleItemViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<MicInfoBean.DataBean.ChildBean>(values, containerView) {

    private val mUserBean: UserBean? by lazy { Preferences.getUser() }

    override fun bindData(data: MicInfoBean.DataBean.ChildBean, payloads: List<Any>) {
        // Registers llRoot for clicks so that taps reach the MoreClickListener attached to this
        // holder's adapter.
        addOnClickListener(containerView.llRoot)

        // Picture loading is skipped when pic is null or empty.
        if (!TextUtils.isEmpty(data.pic)) {
            val requests: GlideRequests = GlideApp.with(containerView.ivShow.context)
            if (data.pic.endsWith(".gif")) {
                requests.asGif()
            }
            requests
                .load(StaticData.formatImageUrl(data.pic))
                .skipMemoryCache(true)
                .into(containerView.ivShow)
        }

        containerView.tvLevel.text = data.name

        // A validDays of 0 shows the msg_res_full_long text on yellow. Any other value shows the
        // count plus a day suffix on red; for example, 7 becomes "7" followed by msg_res_day_tip.
        if (data.validDays == 0) {
            containerView.tvDate.text = containerView.getString(R.string.msg_res_full_long)
            containerView.tvDate.setBackgroundResource(R.drawable.bg_dress_term_yellow)
            containerView.tvDate.setTextColor(Color.parseColor("#966040"))
        } else {
            containerView.tvDate.text = data.validDays.toString() + containerView.getString(R.string.msg_res_day_tip)
            containerView.tvDate.setBackgroundResource(R.drawable.bg_dress_term_red)
            containerView.tvDate.setTextColor(Color.parseColor("#FFFFFF"))
        }

        // Checked items get highlighted top and bottom backgrounds. BubbleContentViewHolder checks
        // this same flag to ignore repeat taps.
        if (data.isChecked) {
            containerView.rlTop.setBackgroundResource(R.drawable.bg_dress_bubble_item_top_checked)
            containerView.rlBottom.setBackgroundResource(R.drawable.bg_dress_bubble_item_bottom_checked)
        } else {
            containerView.rlTop.setBackgroundResource(R.drawable.bg_dress_bubble_item_top)
            containerView.rlBottom.setBackgroundResource(R.drawable.bg_dress_mic_item_bottom)
        }

        // When maxVipId is positive, access depends on level: with a maxVipId of 3, level 2
        // unlocks the item and level 5 shows the lock.
        if (data.maxVipId > 0) {
            if (data.level <= data.maxVipId) {
                containerView.ivLock.visibility = View.INVISIBLE
                containerView.tvOwner.setBackgroundResource(R.drawable.bg_dress_term_owner)
                // A status of 1 selects the msg_res_dress_haved label, and any other status
                // selects msg_res_get_haved.
                if (data.status == 1) {
                    containerView.tvOwner.visibility = View.VISIBLE
                    containerView.tvOwner.text = containerView.getString(R.string.msg_res_dress_haved)
                } else {
                    containerView.tvOwner.visibility = View.VISIBLE
                    containerView.tvOwner.text = containerView.getString(R.string.msg_res_get_haved)
                }
            } else {
                containerView.tvOwner.visibility = View.INVISIBLE
                containerView.ivLock.visibility = View.VISIBLE
            }
        } else {
            // Without a positive maxVipId, only an isOwn of 1 unlocks the item, and the labels
            // follow the same status rule as above.
            if (data.isOwn == 1) {
                containerView.ivLock.visibility = View.INVISIBLE
                containerView.tvOwner.setBackgroundResource(R.drawable.bg_dress_term_owner)
                if (data.status == 1) {
                    containerView.tvOwner.visibility = View.VISIBLE
                    containerView.tvOwner.text = containerView.getString(R.string.msg_res_dress_haved)
                } else {
                    containerView.tvOwner.visibility = View.VISIBLE
                    containerView.tvOwner.text = containerView.getString(R.string.msg_res_get_haved)
                }
            } else {
                containerView.tvOwner.visibility = View.INVISIBLE
                containerView.ivLock.visibility = View.VISIBLE
            }
        }
    }
}
