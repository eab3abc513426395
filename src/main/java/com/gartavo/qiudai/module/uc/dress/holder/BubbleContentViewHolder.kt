/*
 * Shows one MicDressBean as a two-column grid of bubble items and reports taps upward through
 * EventBus. Each bind builds a new MoreAdapter, registers BubbleItemViewHolder for the children,
 * attaches it to rvItem and loads the bean's list. A tap on an unchecked item posts a
 * RefreshBubbleEvent with this row's layout position and the tapped child's index.
 */
package com.gartavo.qiudai.module.uc.dress.holder

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.uc.dress.bean.MicDressBean
import com.gartavo.qiudai.module.uc.dress.bean.MicInfoBean
import com.gartavo.qiudai.module.uc.dress.bean.RefreshBubbleEvent
import com.werb.library.MoreAdapter
import com.werb.library.MoreViewHolder
import com.werb.library.action.MoreClickListener
import com.werb.library.link.LayoutID

import kotlinx.android.synthetic.main.item_dress_bubble_content.view.*

import org.greenrobot.eventbus.EventBus

@LayoutID(R.layout.item_dress_bubble_content)
class BubbleContentViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<MicDressBean>(values, containerView) {

    init {
        // The grid layout is set once per holder; each rebind only swaps the adapter.
        val manager = GridLayoutManager(containerView.context, 2)
        containerView.rvItem.layoutManager = manager
    }

    override fun bindData(data: MicDressBean, payloads: List<Any>) {
        val adapter = MoreAdapter()
        adapter.register(BubbleItemViewHolder::class.java, object : MoreClickListener() {
            override fun onItemClick(view: View, position: Int) {
                when (view.id) {
                    com.solbevex.nuanting.R.id.llRoot -> {
                        val item = adapter.list[position]
                        // Tapping the item that is already checked does nothing, so no redundant
                        // event is posted.
                        if (item is MicInfoBean.DataBean.ChildBean && item.isChecked) return
                        EventBus.getDefault().post(RefreshBubbleEvent(layoutPosition, position))
                    }
                }
            }
        })
        adapter.attachTo(containerView.rvItem)
        adapter.loadData(data.list)
    }
}
