/*
 * Routes clicks from the more-options menu back to the user-info dialog that owns it. The
 * blacklist row opens AddBlackListActivity with the room id and the number converted from toUid.
 * The kick row asks for confirmation first. The two admin rows read the clicked label to choose
 * which role code to send to operationRoomRole: 1 or 2 for the super admin row and 3 or 4 for the
 * admin row.
 */
package com.gartavo.qiudai.avchart.ui

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView

import com.gartavo.qiudai.R
import com.gartavo.qiudai.Utils.MUtil
import com.gartavo.qiudai.Utils.Tools

internal class UserInfoV3DialogToMoreDialogClosure(private val userInfoDialog: UserInfoV3Dialog, private val moreDialog: UserInfoDialogMoreDialog) :
    UserInfoDialogMoreDialog.OnItemClickListener {

    override fun click(resId: Int, tvView: TextView?) {
        when (resId) {
            R.id.layout_add_black_list -> {
                // With no label view the blacklist screen is skipped, but the menu still closes.
                if (tvView != null) {
                    val intent = Intent(userInfoDialog.activity, AddBlackListActivity::class.java)
                    val ddidFromDDid = Tools.getDaiDaiNumberFromAccount(userInfoDialog.toUid)
                    intent.putExtra("roomId", userInfoDialog.roomId)
                    intent.putExtra("toUid", ddidFromDDid)
                    userInfoDialog.startActivity(intent)
                }
                moreDialog.dismiss()
            }

            // The menu is only dismissed and the member only kicked from the confirm callback;
            // userRoomInfo must be non-null when the prompt is built.
            R.id.layout_kick_out -> MUtil.showConfirmCancelDialog(
                userInfoDialog.context,
                "提示",
                "确定把 " + userInfoDialog.userRoomInfo!!.nick + " 踢出房间吗？",
                DialogInterface.OnClickListener { _, _ ->
                    moreDialog.dismiss()
                    userInfoDialog.kickMember()
                }
            )
            R.id.layout_set_super_admin -> if (tvView != null) {
                // If the label still reads the set_super_admin string, code 1 is sent with true,
                // otherwise code 2 with false; the label view is handed on as well.
                if (tvView.text ==userInfoDialog.getResources().getString(R.string.set_super_admin)) {
                    userInfoDialog.operationRoomRole(userInfoDialog.toUid, 1, true, tvView)
                } else {
                    userInfoDialog.operationRoomRole(userInfoDialog.toUid, 2, false, tvView)
                }
                moreDialog.dismiss()
            } else {
                // A null label view returns without closing the menu, unlike the blacklist row.
                return
            }
            R.id.layout_set_admin -> if (tvView != null) {
                // The same label test as the super admin row picks code 3 with true or code 4 with
                // false.
                if (tvView.text == userInfoDialog.getResources().getString(R.string.set_admin)) {
                    userInfoDialog.operationRoomRole(userInfoDialog.toUid, 3, true, tvView)
                } else {
                    userInfoDialog.operationRoomRole(userInfoDialog.toUid, 4, false, tvView)
                }
                moreDialog.dismiss()
            } else {
                return
            }

        }

    }
}
