/*
 * Holds the outer user dialog and its more dialog, both fixed at construction, and acts on them
 * when the confirmation is accepted.
 */
package com.gartavo.qiudai.avchart.ui;

import android.content.DialogInterface;

/**
 * Confirmation callback for kicking: the more dialog is closed first, then the outer dialog kicks
 * the member.
 */
class UserInfoV2DialogKickConfirmListener implements DialogInterface.OnClickListener {
    final UserInfoV2Dialog outer;
    final UserInfoDialogMoreDialog moreDialog;

    UserInfoV2DialogKickConfirmListener(UserInfoV2Dialog outer, UserInfoDialogMoreDialog moreDialog) {
        this.outer = outer;
        this.moreDialog = moreDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is ignored, so any button this listener is set on runs the kick.
        moreDialog.dismiss();
        outer.kickMember();
    }
}
