/*
 * Binds SkillBean items into skill_layout rows, loading each icon from its URL into a rounded
 * image and setting the skill name; the adapter starts with no list (null is passed) and gets data
 * later.
 */
package com.gartavo.qiudai.main.adapter

import androidx.recyclerview.widget.RecyclerView

import com.gartavo.qiudai.R
import com.netease.nim.uikit.mode.SkillBean
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView

class GodInfoSkillAdapter(view: RecyclerView) : BaseQuickAdapter<SkillBean, BaseViewHolder>(view, R.layout.skill_layout, null) {
    /**
     * The name view id comes from the R class of another package, not this module's R.
     */
    override fun convert(helper: BaseViewHolder, item: SkillBean, position: Int, isScrolling: Boolean) {
        helper.getView<RoundedImageView>(R.id.roundedImg).setImageUrl(item.icon)
        helper.setText(com.solbevex.nuanting.R.id.name,item.name)
    }


}
