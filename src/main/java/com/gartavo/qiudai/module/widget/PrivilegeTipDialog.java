/*
 * Builds an AlertDialog whose message fills privilege_tip_locked with the switch name chosen for
 * the key, and whose single button closes it.
 */
package com.gartavo.qiudai.module.widget;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.gartavo.qiudai.R;

/**
 * 特权开关未能打开时的提示：该特权尚未解锁
 */
public class PrivilegeTipDialog extends AlertDialog {

    public PrivilegeTipDialog(Context context, String key) {
        super(context);
        setMessage(context.getString(R.string.privilege_tip_locked, context.getString(titleOf(key))));
        setButton(BUTTON_POSITIVE, context.getString(R.string.ok), (dialog, which) -> dismiss());
    }

    /** The switch's name for a privilege key of PrivilegeSetActivity. */
    private static int titleOf(String key) {
        if ("enterRoom".equals(key)) {
            return R.string.msg_res_tequan_enter_room;
        } else if ("charm".equals(key)) {
            return R.string.msg_res_tequan_charm_invisible;
        } else if ("wealth".equals(key)) {
            return R.string.msg_res_tequan_weath_invisible;
        }
        // Any other key falls back to the chat switch name, null included; equals is called on the
        // literals, so a null key does not throw.
        return R.string.msg_res_tequan_chat;
    }
}
