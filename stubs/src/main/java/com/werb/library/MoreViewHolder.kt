// Stand-in for MoreAdapter (com.werb.library): a row holder for MoreAdapter, binding items of type T; views given to
// addOnClickListener report clicks to the click listener registered with the holder's class.
package com.werb.library

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.werb.library.action.MoreClickListener
import kotlinx.android.extensions.LayoutContainer

abstract class MoreViewHolder<T>(val values: Map<String, Any?>, override val containerView: View) :
    RecyclerView.ViewHolder(containerView), LayoutContainer {

    internal var moreClickListener: MoreClickListener? = null

    abstract fun bindData(data: T, payloads: List<Any>)

    open fun unBindData() {}

    fun addOnClickListener(view: View?) {
        view?.setOnClickListener { moreClickListener?.onItemClick(it, layoutPosition) }
    }

    @JvmName("addOnClickListenerOfReceiver")
    fun View.addOnClickListener() {
        addOnClickListener(this)
    }
}
