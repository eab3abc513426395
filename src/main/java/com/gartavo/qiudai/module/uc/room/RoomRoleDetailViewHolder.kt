/*
 * Binds one row of a role permission table. The row background alternates by list position, the
 * subtitle names the entry, and four flags each pick a yes or no icon for the owner, super, admin
 * and host columns.
 */
package com.gartavo.qiudai.module.uc.room

import android.graphics.Color
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.uc.room.bean.RoomRoleDetail
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

/**
 *  房间角色详细权限ViewHolder
 */
@LayoutID(layoutId = R.layout.item_role_detail)
class RoomRoleDetailViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<RoomRoleDetail>(values, containerView) {

    override fun bindData(data: RoomRoleDetail, payloads: List<Any>) {
        // Even positions get one color and odd positions the other, giving a striped table.
        if (layoutPosition % 2 == 0) {
            containerView.setBackgroundColor(Color.parseColor("#ecedf2"))
        } else {
            containerView.setBackgroundColor(Color.parseColor("#ffffff"))
        }
        val tvRoleName = containerView.findViewById<AppCompatTextView>(R.id.tvRoleName)
        tvRoleName.text = data.subTitle
        // Each flag sets its icon in both branches, so every bind fully overwrites all four images
        // of a reused row.
        if (data.isOwnerHas) {
            containerView.findViewById<AppCompatImageView>(R.id.ivOwner).setImageResource(R.mipmap.icon_role_yes)
        } else {
            containerView.findViewById<AppCompatImageView>(R.id.ivOwner).setImageResource(R.mipmap.icon_role_no)
        }
        if (data.isSuperHas) {
            containerView.findViewById<AppCompatImageView>(R.id.ivSuper).setImageResource(R.mipmap.icon_role_yes)
        } else {
            containerView.findViewById<AppCompatImageView>(R.id.ivSuper).setImageResource(R.mipmap.icon_role_no)
        }
        if (data.isAdminHas) {
            containerView.findViewById<AppCompatImageView>(R.id.ivAdmin).setImageResource(R.mipmap.icon_role_yes)
        } else {
            containerView.findViewById<AppCompatImageView>(R.id.ivAdmin).setImageResource(R.mipmap.icon_role_no)
        }
        if (data.isHostHas) {
            containerView.findViewById<AppCompatImageView>(R.id.ivHolder).setImageResource(R.mipmap.icon_role_yes)
        } else {
            containerView.findViewById<AppCompatImageView>(R.id.ivHolder).setImageResource(R.mipmap.icon_role_no)
        }
    }
}
