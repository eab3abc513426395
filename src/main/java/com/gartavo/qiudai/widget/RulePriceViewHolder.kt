/*
 * Binds one ranked price row with alternating row colours, a rank counted from 1, the price, and
 * the order count followed by a text resource.
 */
package com.gartavo.qiudai.widget

import android.graphics.Color
import android.view.View
import com.gartavo.qiudai.R
import com.gartavo.qiudai.main.model.PricesAdBean
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_rule_price.view.*

@LayoutID(R.layout.item_rule_price)
class RulePriceViewHolder(values: MutableMap<String, Any>, containerView: View) :
    MoreViewHolder<PricesAdBean>(values, containerView) {
    override fun bindData(data: PricesAdBean, payloads: List<Any>) {
        // Even positions (0, 2, …) are grey and odd ones are white. Both branches set a colour, so
        // a recycled row never keeps the previous colour.
        if (layoutPosition % 2 == 0) {
            containerView.setBackgroundColor(Color.parseColor("#ecedf2"))
        } else {
            containerView.setBackgroundColor(Color.parseColor("#ffffff"))
        }
        // layoutPosition starts at 0, so the first row shows rank 1.
        containerView.tvPosition.text = "${layoutPosition + 1}"
        containerView.tvPrice.text = "${data.price}"
        containerView.tvCount.text = "${data.orderNum}" + containerView.context.getString(R.string.msg_res_price_tip_g)
    }
}
