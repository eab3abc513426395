/*
 * Holds one static ProgressDialog: its message can change only while it is showing, and dismissing
 * it also drops the reference.
 */
package com.netease.nim.uikit.common.ui.dialog;

import android.app.ProgressDialog;

/**
 * The one progress dialog of the login and room-entry flows: its message follows the IM
 * connection's state, and it closes when the flow ends.
 */
public class DialogMaker {
    private static ProgressDialog progressDialog;

    public static void updateLoadingMessage(String message) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setMessage(message);
        }
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The reference is reset even if the dialog was no longer showing, so a later call
            // finds no dialog.
            progressDialog = null;
        }
    }
}
