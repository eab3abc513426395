/*
 * Labels each coupon room row with its rank; the bound string itself is not used.
 */
package com.gartavo.qiudai.module.widget

import android.view.View
import android.widget.TextView
import com.gartavo.qiudai.R
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

@LayoutID(R.layout.item_coupon_room)
class CouponRoomViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<String>(values, containerView) {

    override fun bindData(data: String, payloads: List<Any>) {
        // layoutPosition is zero-based, so the first row reads TOP1.
        val position = layoutPosition + 1
        containerView.findViewById<TextView>(R.id.tv_top).text = "TOP${position}"
    }
}
