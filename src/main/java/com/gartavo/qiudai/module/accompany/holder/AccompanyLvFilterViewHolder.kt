/*
 * Fills one row of the accompany level filter list, showing the option name with a hook icon and
 * accent color when checked, or no icon and gray text when not. The whole row is registered for
 * clicks. The divider is hidden on the last row but keeps its space.
 */
package com.gartavo.qiudai.module.accompany.holder

import android.graphics.Color
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.AccompanyLevelFilter
import com.gartavo.qiudai.module.extend.setDrawableRight
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

@LayoutID(layoutId = R.layout.item_accompany_level_filter)
class AccompanyLvFilterViewHolder(values: MutableMap<String, Any>, containerView: View) :
    MoreViewHolder<AccompanyLevelFilter>(values, containerView) {
    override fun bindData(data: AccompanyLevelFilter, payloads: List<Any>) {
        // While this flag is false, RecyclerView does not reuse this holder for other positions.
        setIsRecyclable(false)
        addOnClickListener(containerView)
        containerView.findViewById<AppCompatTextView>(R.id.tvName).text = data.name
        if (data.isChecked) {
            containerView.findViewById<AppCompatTextView>(R.id.tvName)
                .setDrawableRight(R.mipmap.icon_hook)

            containerView.findViewById<AppCompatTextView>(R.id.tvName)
                .setTextColor(Color.parseColor("#9c60f8"))
        } else {
            containerView.findViewById<AppCompatTextView>(R.id.tvName)
                .setDrawableRight(0)
            containerView.findViewById<AppCompatTextView>(R.id.tvName)
                .setTextColor(Color.parseColor("#666666"))
        }
        if(data.isLast){
            // isInvisible keeps the divider's layout space, unlike setting isVisible to false,
            // which would remove it. The else branch restores it on rows that are not last.
            containerView.findViewById<View>(R.id.line).isInvisible = true
        }else{
            containerView.findViewById<View>(R.id.line).isVisible = true
        }

    }
}
