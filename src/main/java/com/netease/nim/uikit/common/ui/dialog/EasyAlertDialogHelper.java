/*
 * Builds EasyAlertDialog instances with a message and positive and negative buttons wired to an
 * OnDialogActionListener. The second variant joins two messages into one SpannableStringBuilder
 * and reuses the first. showOneButtonDiolag differs in that it shows the dialog itself before
 * returning.
 */
package com.netease.nim.uikit.common.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

/**
 * Makes the app's confirmation dialogs. The create methods leave showing to the caller.
 */
public class EasyAlertDialogHelper {

    public interface OnDialogActionListener {
        void doCancelAction();

        void doOkAction();
    }

    public static EasyAlertDialog createOkCancelDiolag(Context context, CharSequence title, CharSequence message,
                                                       CharSequence okStr, CharSequence cancelStr, boolean cancelable,
                                                       final OnDialogActionListener listener) {
        EasyAlertDialog dialog = new EasyAlertDialog(context);
        // An empty or null title leaves the dialog without a title row.
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        // AlertDialog closes itself after either button, so the listener runs as the dialog
        // closes, and a null listener makes the buttons only close it. Closing by the back key or
        // an outside tap calls neither method.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, okStr, (d, which) -> {
            if (listener != null) {
                listener.doOkAction();
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelStr, (d, which) -> {
            if (listener != null) {
                listener.doCancelAction();
            }
        });
        return dialog;
    }

    /**
     * As createOkCancelDiolag, with a second message (often styled text) under the first.
     */
    public static EasyAlertDialog createOkCancelDiolag2(Context context, CharSequence title, CharSequence message,
                                                        CharSequence message2, CharSequence okStr, CharSequence cancelStr,
                                                        boolean cancelable, OnDialogActionListener listener) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        // The newline goes in only when both parts are non-empty: "A" and "B" give "A\nB", a lone
        // "B" gives "B", and two empty parts give an empty message. Spans in either part are kept.
        if (!TextUtils.isEmpty(message)) {
            text.append(message);
        }
        if (!TextUtils.isEmpty(message2)) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(message2);
        }
        return createOkCancelDiolag(context, title, text, okStr, cancelStr, cancelable, listener);
    }

    /**
     * Shows a dialog with one button, which closes it and calls the listener.
     */
    public static EasyAlertDialog showOneButtonDiolag(Context context, CharSequence title, CharSequence message,
                                                      CharSequence buttonText, boolean cancelable,
                                                      final View.OnClickListener listener) {
        EasyAlertDialog dialog = new EasyAlertDialog(context);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, buttonText, (d, which) -> {
            if (listener != null) {
                // The listener receives the positive button as its View; the button exists once
                // the dialog has been shown.
                listener.onClick(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            }
        });
        dialog.show();
        return dialog;
    }
}
