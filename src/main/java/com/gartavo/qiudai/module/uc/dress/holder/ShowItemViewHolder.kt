/*
 * Binds one dress item in a list: it loads the item's picture, shows its name and validity term,
 * swaps the top and bottom backgrounds when the item is checked, and chooses between a lock icon
 * and an ownership label. The ownership decision takes one of two paths: when maxVipId is
 * positive, level is compared with maxVipId, and otherwise isOwn decides. Every branch sets both
 * visibilities and every background itself, so a recycled row does not carry that state over from
 * the item it showed before.
 */
package com.gartavo.qiudai.module.uc.dress.holder

import android.graphics.Color
import android.text.TextUtils
import android.view.View

import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.extend.getString
import com.gartavo.qiudai.module.uc.dress.bean.MicInfoBean
import com.netease.nim.uikit.GlideApp
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.mode.UserBean
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

import kotlinx.android.synthetic.main.item_dress_show.view.*

@LayoutID(R.layout.item_dress_show)
class ShowItemViewHolder(values: Map<String, Any>, containerView: View) :
    MoreViewHolder<MicInfoBean.DataBean.ChildBean>(values, containerView) {

    private val mUserBean: UserBean by lazy { Preferences.getUser() }

    override fun bindData(data: MicInfoBean.DataBean.ChildBean, payloads: List<Any>) {
        // The whole root row is registered as a click target through the holder's
        // addOnClickListener, so click handling happens outside this class.
        addOnClickListener(containerView.llRoot)
        if (!TextUtils.isEmpty(data.pic)) {
            // When pic is empty no load is started, and the picture view is left as it was.
            GlideApp.with(containerView.ivShow.context)
                .apply { if (data.pic.endsWith(".gif")) asGif() }
                .load(StaticData.formatImageUrl(data.pic))
                .skipMemoryCache(true)
                .into(containerView.ivShow)
        }

        containerView.tvLevel.text = data.name
        // A validDays of 0 gets the yellow badge. Any other value gets the red badge with the
        // number followed by the day suffix string: 7 shows as "7" plus that suffix.
        if (data.validDays == 0) {
            //无限
            containerView.tvDate.text = containerView.getString(R.string.msg_res_full_long)
            containerView.tvDate.setBackgroundResource(R.drawable.bg_dress_term_yellow)
            containerView.tvDate.setTextColor(Color.parseColor("#966040"))
        } else {
            //正常有限期限
            containerView.tvDate.text =
                data.validDays.toString() + containerView.getString(R.string.msg_res_day_tip)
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
        // Example: with maxVipId 3, an item of level 5 shows the lock and hides the label, while
        // an item of level 3 or below shows the label. isOwn is ignored on this path.
        if (data.maxVipId > 0) {
            //vip
            if (data.level > data.maxVipId) {
                //vip未开通
                containerView.tvOwner.visibility = View.INVISIBLE
                containerView.ivLock.visibility = View.VISIBLE
            } else {
                //vip已开通
                containerView.ivLock.visibility = View.INVISIBLE
                containerView.tvOwner.setBackgroundResource(R.drawable.bg_dress_term_owner)
                // A status of 1 selects the in-use text, and any other status shows the owned
                // text. The label is visible in both cases.
                if (data.status == 1) {
                    //正在使用中
                    containerView.tvOwner.visibility = View.VISIBLE
                    containerView.tvOwner.text = containerView.getString(R.string.msg_res_dress_haved)
                } else {
                    //未使用中,但是拥有
                    containerView.tvOwner.visibility = View.VISIBLE
                    containerView.tvOwner.text = containerView.getString(R.string.msg_res_get_haved)
                }
            }
        } else {
            //非vip
            if (data.isOwn == 1) {
                //拥有
                containerView.ivLock.visibility = View.INVISIBLE
                containerView.tvOwner.setBackgroundResource(R.drawable.bg_dress_term_owner)
                if (data.status == 1) {
                    //正在使用中
                    containerView.tvOwner.visibility = View.VISIBLE
                    containerView.tvOwner.text = containerView.getString(R.string.msg_res_dress_haved)
                } else {
                    //未使用中,但是拥有
                    containerView.tvOwner.visibility = View.VISIBLE
                    containerView.tvOwner.text = containerView.getString(R.string.msg_res_get_haved)
                }
            } else {
                //未拥有
                containerView.tvOwner.visibility = View.INVISIBLE
                containerView.ivLock.visibility = View.VISIBLE
            }
        }
    }
}
