/*
 * Binds one row of the charm income history. The row shows the remark as its title, createTime
 * formatted as a wallet date, and a heart icon to the right of the value. The value is always an
 * income, with a leading plus sign in pink.
 */
package com.gartavo.qiudai.wallet.view

import android.graphics.Color
import android.view.View
import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.extend.setDrawableRight
import com.gartavo.qiudai.wallet.mode.CharmItemBean
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.view_charm_detail_item.view.*

@LayoutID(R.layout.view_charm_detail_item)
class CharmItemViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<CharmItemBean.ListBean>(values, containerView) {
    override fun bindData(data: CharmItemBean.ListBean, payloads: List<Any>) {
        containerView.diamond_detail_item_title.text = data.remark
        containerView.item_status.text="收入"
        containerView.diamond_detail_item_time.text = TimeUtil.getWalletDateString(data.createTime)

        containerView.diamond_detail_item_value.setDrawableRight(R.mipmap.icon_love_list)
        // The value text is set again below, so this truncated toInt() form never stays on screen.
        containerView.diamond_detail_item_value.text = "${data.glamourAmount.toInt()}"

        containerView.item_status.text = "收入"
        // The later assignment decides what is shown: a plus sign followed by glamourAmount's own
        // string form.
        containerView.diamond_detail_item_value.text = "+${data.glamourAmount}"
        containerView.diamond_detail_item_value.setTextColor(Color.parseColor("#ff607e"))
    }
}
