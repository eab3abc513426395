/*
 * Shows one group of entries as a nested two-column grid of ShowItemViewHolder rows inside an
 * outer list row. Each bind creates a fresh inner adapter and loads data.list into it. A click on
 * an inner item that is not already checked is posted on the EventBus as a RefreshShowEvent. The
 * event holds this outer row's position and the clicked inner position, which together locate the
 * item in both lists.
 */
package com.gartavo.qiudai.module.uc.dress.holder

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.uc.dress.bean.MicDressBean
import com.gartavo.qiudai.module.uc.dress.bean.MicInfoBean
import com.gartavo.qiudai.module.uc.dress.bean.RefreshShowEvent
import com.werb.library.MoreAdapter
import com.werb.library.MoreViewHolder
import com.werb.library.action.MoreClickListener
import com.werb.library.link.LayoutID

import kotlinx.android.synthetic.main.item_dress_show_content.view.*

import org.greenrobot.eventbus.EventBus

@LayoutID(layoutId = R.layout.item_dress_show_content)
class ShowContentViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<MicDressBean>(values, containerView) {
    init {
        // The layout manager is set once, when the holder is constructed, since the holder itself
        // is reused for many binds.
        val manager = GridLayoutManager(containerView.context, 2)
        containerView.rvItem.layoutManager = manager
    }

    override fun bindData(data: MicDressBean, payloads: List<Any>) {
        val mAdapter = MoreAdapter()

        mAdapter.register(ShowItemViewHolder::class.java, object : MoreClickListener() {
            override fun onItemClick(view: View, position: Int) {
                when (view.id) {
                    com.solbevex.nuanting.R.id.llRoot -> {
                        val item = mAdapter.list[position]
                        // Only a ChildBean that is already checked is ignored. An inner item of
                        // any other type always posts the event.
                        if (item is MicInfoBean.DataBean.ChildBean) {
                            if (item.isChecked) {
                                return
                            }
                        }
                        // layoutPosition is taken at click time, not at bind time.
                        EventBus.getDefault().post(RefreshShowEvent(layoutPosition, position))
                    }
                }
            }
        })
        mAdapter.attachTo(containerView.rvItem)
        mAdapter.loadData(data.list)
    }
}
