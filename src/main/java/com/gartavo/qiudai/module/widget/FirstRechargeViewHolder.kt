/*
 * Binds a single first-recharge reward cell by picking an icon, then a duration or count label,
 * then the reward name.
 */
package com.gartavo.qiudai.module.widget

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.FirstRechargeBean
import com.netease.nim.uikit.GlideApp
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

/**
 * 礼物
 */
@LayoutID(R.layout.item_first_recharge_reward)
class FirstRechargeViewHolder(
    values: MutableMap<String, Any>,
    containerView: View
) :
    MoreViewHolder<FirstRechargeBean.ListBean.ActivityRewardsListBean>(values, containerView) {
    override fun bindData(data: FirstRechargeBean.ListBean.ActivityRewardsListBean, payloads: List<Any>) {
        // Marks this holder as not recyclable, so RecyclerView does not reuse it for another
        // position.
        setIsRecyclable(false)
        // Types 11 and 10 fall back to bundled diamond and coupon images only when no picture URL
        // is given; with a URL, or for any other type, the remote image is loaded.
        if (data.rewardType == 11 && TextUtils.isEmpty(data.rewardPicUrl)) {
            GlideApp.with(containerView.findViewById<ImageView>(R.id.imageView14))
                .load(R.mipmap.ic_first_recharge_diamond)
                .into(containerView.findViewById<ImageView>(R.id.imageView14))
        } else if (data.rewardType == 10 && TextUtils.isEmpty(data.rewardPicUrl)) {
            GlideApp.with(containerView.findViewById<ImageView>(R.id.imageView14))
                .load(R.mipmap.ic_first_recharge_coupon)
                .into(containerView.findViewById<ImageView>(R.id.imageView14))
        } else {
            GlideApp.with(containerView.findViewById<ImageView>(R.id.imageView14))
                .load(StaticData.formatImageUrl(data.rewardPicUrl))
                .into(containerView.findViewById<ImageView>(R.id.imageView14))
        }
        // For types 0, 1, 4 and 5 effectiveTime is the label: -1 shows 永久 and 30 shows 30天; every
        // other type shows the count, so rewardNum 600 shows X600.
        if (data.rewardType == 0 || data.rewardType == 1 || data.rewardType == 4 || data.rewardType == 5) {
            containerView.findViewById<TextView>(R.id.tv_day).text =
                if (data.effectiveTime == -1) "永久" else "${data.effectiveTime}天"
        } else {
            containerView.findViewById<TextView>(R.id.tv_day).text = "X${data.rewardNum}"
        }
        containerView.findViewById<TextView>(R.id.tv_gift_name).text = data.rewardName
    }
}
