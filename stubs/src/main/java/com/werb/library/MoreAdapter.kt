// Stand-in for MoreAdapter (com.werb.library): a RecyclerView adapter over a list of any items; each item is shown by
// the registered MoreViewHolder class whose type argument the item is an instance of, inflated from the class's
// @LayoutID layout.
package com.werb.library

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.werb.library.action.MoreClickListener
import com.werb.library.link.LayoutID
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

open class MoreAdapter : RecyclerView.Adapter<MoreViewHolder<Any>>() {

    val list: MutableList<Any> = ArrayList()

    private class Registration(
        val holderClass: Class<out MoreViewHolder<*>>,
        val dataClass: Class<*>,
        val clickListener: MoreClickListener?,
        val values: Map<String, Any>?
    )

    private val registrations = ArrayList<Registration>()

    @JvmOverloads
    fun register(
        clazz: Class<out MoreViewHolder<*>>,
        clickListener: MoreClickListener? = null,
        injectValues: Map<String, Any>? = null
    ) {
        registrations.add(Registration(clazz, dataClassOf(clazz), clickListener, injectValues))
    }

    /** The class T that holderClass binds, read from its MoreViewHolder<T> supertype. */
    private fun dataClassOf(holderClass: Class<*>): Class<*> {
        var type: Type? = holderClass.genericSuperclass
        while (type != null) {
            if (type is ParameterizedType && type.rawType == MoreViewHolder::class.java) {
                return when (val argument = type.actualTypeArguments[0]) {
                    is Class<*> -> argument
                    is ParameterizedType -> argument.rawType as Class<*>
                    else -> Any::class.java
                }
            }
            type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
        }
        return Any::class.java
    }

    fun attachTo(recyclerView: RecyclerView): MoreAdapter {
        recyclerView.adapter = this
        return this
    }

    /** Appends one item, or every item of a List. */
    fun loadData(data: Any) {
        val start = list.size
        if (data is List<*>) {
            data.forEach { if (it != null) list.add(it) }
        } else {
            list.add(data)
        }
        notifyItemRangeInserted(start, list.size - start)
    }

    fun getData(position: Int): Any = list[position]

    fun removeAllData() {
        val count = list.size
        list.clear()
        notifyItemRangeRemoved(0, count)
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        val index = registrations.indexOfFirst { it.dataClass.isInstance(item) }
        check(index >= 0) { "No MoreViewHolder registered for ${item.javaClass.name}" }
        return index
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreViewHolder<Any> {
        val registration = registrations[viewType]
        val layoutId = registration.holderClass.getAnnotation(LayoutID::class.java)!!.layoutId
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        val constructor = registration.holderClass.getDeclaredConstructor(Map::class.java, View::class.java)
        constructor.isAccessible = true
        val holder = constructor.newInstance(HashMap(registration.values ?: emptyMap()), view) as MoreViewHolder<Any>
        holder.moreClickListener = registration.clickListener
        return holder
    }

    override fun onBindViewHolder(holder: MoreViewHolder<Any>, position: Int) {
        holder.bindData(list[position], emptyList())
    }

    override fun onBindViewHolder(holder: MoreViewHolder<Any>, position: Int, payloads: MutableList<Any>) {
        holder.bindData(list[position], payloads)
    }

    override fun onViewRecycled(holder: MoreViewHolder<Any>) {
        holder.unBindData()
    }
}
