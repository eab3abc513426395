/*
 * Binds one reward into a grid cell: picture, name, and either a duration or a quantity label.
 */
package com.gartavo.qiudai.module.widget

import android.view.View

import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.NewUserAward
import com.netease.nim.uikit.GlideApp
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_new_gift_bag.view.*

@LayoutID(layoutId = R.layout.item_new_gift_bag)
class NewGiftBagViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<NewUserAward>(values, containerView){
    override fun bindData(data: NewUserAward, payloads: List<Any>) {
        GlideApp.with(containerView.imageView14).load(StaticData.formatImageUrl(data.pic)).into(containerView.imageView14)
        // Product types 0, 1, 4 and 5 show a duration, where days -1 means permanent and 7 gives
        // "7天". Every other type shows the count, so a quantity of 3 gives "X3".
        if(data.productType==0||data.productType==1||data.productType==4||data.productType==5){
            containerView.tv_day.text = if(data.days==-1) "永久" else "${data.days}天"
        }else{
            containerView.tv_day.text = "X${data.quantity}"
        }
        containerView.tv_gift_name.text = data.name
    }

}
