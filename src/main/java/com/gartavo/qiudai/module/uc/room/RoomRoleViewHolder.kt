/*
 * Binds one row of the room manager list, showing the user's avatar, name, uid and a role badge.
 * It labels the operation button with either a removal action or none. Removal is offered only
 * when the viewer's myRoleId is numerically lower than the row's roleId and
 * RoomRoleManager.hasRoles confirms the permission code tied to the target role.
 */
package com.gartavo.qiudai.module.uc.room

import android.graphics.Color
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.gartavo.qiudai.R
import com.gartavo.qiudai.avchart.helper.RoomRoleManager
import com.gartavo.qiudai.module.uc.room.bean.RoomManagerRoleBean
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

/**
 *  房间管理者角色
 */
@LayoutID(layoutId = R.layout.item_room_role_user)
class RoomRoleViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<RoomManagerRoleBean.ListBean>(values, containerView) {
    override fun bindData(data: RoomManagerRoleBean.ListBean, payloads: List<Any>) {
        val tvOperation = containerView.findViewById<AppCompatTextView>(R.id.tvOperation)
        // The operation view gets a click listener on every bind, whichever label it ends up
        // showing.
        addOnClickListener(tvOperation)
        // Rows alternate background color by even or odd layout position.
        if (layoutPosition % 2 == 0) {
            containerView.setBackgroundColor(Color.parseColor("#ecedf2"))
        } else {
            containerView.setBackgroundColor(Color.parseColor("#ffffff"))
        }
        // A null or empty avatar falls back to the default circular avatar resource.
        if (data.avatar.isNullOrEmpty()) {
            containerView.findViewById<RoundedImageView>(R.id.ivAvatar).setImageResource(R.mipmap.nim_avatar_default_circle)
        } else {
            containerView.findViewById<RoundedImageView>(R.id.ivAvatar).setImageUrl(data.avatar)
        }
        val tvNickname = containerView.findViewById<AppCompatTextView>(R.id.tvNickname)
        tvNickname.text = data.userName

        val tvUid = containerView.findViewById<AppCompatTextView>(R.id.tvUid)
        tvUid.text = data.uid

        // roleId values 1 to 6 each select a badge; any other value sets no image.
        when (data.roleId) {
            1 -> {
                containerView.findViewById<AppCompatImageView>(R.id.ivRole).setImageResource(R.mipmap.icon_live_craator)
            }
            2 -> {
                containerView.findViewById<AppCompatImageView>(R.id.ivRole).setImageResource(R.mipmap.icon_super_admin)
            }
            3 -> {
                containerView.findViewById<AppCompatImageView>(R.id.ivRole).setImageResource(R.mipmap.icon_jc_admin)
            }
            4 -> {
                containerView.findViewById<AppCompatImageView>(R.id.ivRole).setImageResource(R.mipmap.icon_admin_service)
            }
            5->{
                containerView.findViewById<AppCompatImageView>(R.id.ivRole).setImageResource(R.mipmap.icon_admin_daidaijiang)
            }
            6 -> {
                containerView.findViewById<AppCompatImageView>(R.id.ivRole).setImageResource(R.mipmap.icon_host)
            }
        }
        //是否可以移除用户
        var hasRemoveUserRole: Boolean = false
        //目标用户的角色级别低于自己
        if (data.myRoleId < data.roleId) {
            //当前角色判断当前角色是否有操作移除用户的权限
            val myRole = data.myRoleId
            //要移除用户的角色
            val targetRoleId = data.roleId
            //移除该角色所需的权限
            val removePermission = when (targetRoleId) {
                // Target role 2 needs 1001, 3 needs 1002 and 6 needs 1014, while other targets
                // pass 0. For example, myRoleId 1 with roleId 3 checks hasRoles(1, 1002).
                2 -> 1001
                3 -> 1002
                6 -> 1014
                else -> 0
            }
            hasRemoveUserRole = RoomRoleManager.getInstance().hasRoles(myRole, removePermission)
        }
        // Only the label changes here; the click listener added above stays either way.
        if (hasRemoveUserRole) {
            val tvOperation = containerView.findViewById<AppCompatTextView>(R.id.tvOperation)
            tvOperation.setText("移除")

        } else {
            val tvOperation = containerView.findViewById<AppCompatTextView>(R.id.tvOperation)
            tvOperation.setText("无")

        }
    }
}
