/*
 * Shows a row of sub-category tiles in a horizontal RecyclerView nested inside a home-list cell.
 * The init block gives the inner list its layout manager once per holder; each bind then builds a
 * fresh MoreAdapter, registers HomeCateSubViewHolder with a click handler, attaches it to the
 * inner list and loads the keys "1" to "4". The bound HomeCateBean is not read, so every cell
 * shows the same four tiles.
 */
package com.gartavo.qiudai.module.home.holder

import android.content.Intent
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.HomeCateBean
import com.gartavo.qiudai.module.play.PlayerActivity
import com.werb.library.MoreAdapter
import com.werb.library.MoreViewHolder
import com.werb.library.action.MoreClickListener
import com.werb.library.link.LayoutID

@LayoutID(R.layout.item_home_category)
class HomeCateViewHolder(values: Map<String, Any>, containerView: View) : MoreViewHolder<HomeCateBean>(values, containerView) {

    /**
     * The layout manager is set once here because the inner RecyclerView lives as long as this
     * holder, across all its binds.
     */
    init {
        val layoutManager = LinearLayoutManager(containerView.context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        containerView.findViewById<RecyclerView>(R.id.rvItem).apply {
            this.layoutManager = layoutManager
        }
    }

    override fun bindData(data: HomeCateBean, payloads: List<Any>) {
        Log.e("ZZYY", payloads.toString())
        val adapter = MoreAdapter()
        // A tap opens PlayerActivity with the tile's adapter position as the "position" extra;
        // tile "1" sends 0 and tile "4" sends 3.
        adapter.register(HomeCateSubViewHolder::class.java, object : MoreClickListener() {
            override fun onItemClick(view: View, position: Int) {
                containerView.context.startActivity(Intent(containerView.context, PlayerActivity::class.java).putExtra("position", position))
            }
        })
        containerView.findViewById<RecyclerView>(R.id.rvItem).apply {
            adapter.attachTo(this)
        }
        val dataList = arrayListOf<String>()
        // The range 1..4 is inclusive, so the list is "1", "2", "3", "4".
        for (i in 1..4) {
            dataList.add("$i")
        }
        adapter.loadData(dataList)
    }
}
