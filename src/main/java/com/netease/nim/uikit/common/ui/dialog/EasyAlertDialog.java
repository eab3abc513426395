/*
 * A plain AlertDialog subclass made by EasyAlertDialogHelper that adds nothing to AlertDialog.
 */
package com.netease.nim.uikit.common.ui.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's alert: a title, a message and its buttons (see EasyAlertDialogHelper).
 */
public class EasyAlertDialog extends AlertDialog {

    public EasyAlertDialog(Context context) {
        super(context);
    }
}
