/*
 * Presents a two-button confirmation dialog plus a clickable bottom text, built on an AlertDialog
 * with its own layout. Construction shows the dialog first, then initView replaces the dialog's
 * content with the layout and binds the title, message, buttons, bottom text and line. Every
 * setter after that edits the visible dialog directly. dismiss and show hide and reshow the same
 * instance, so state set before a dismiss is still there after show.
 */
package com.netease.nim.uikit.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.netease.nim.uikit.R;

public class MDialogWithBacking {
    private TextView mTitle;
    private TextView mMessage;
    private Button mPositiveButton;
    private Button mNegativeButton;
    private TextView mBottomMessage;
    private View mLine;
    /**
     * Assigned once by a constructor; all view fields come from its window and are valid only
     * after initView.
     */
    private AlertDialog mAlertDialog;

    public MDialogWithBacking(Context context) {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            try {
                // Failure of show is printed and ignored; initView runs regardless, so views are
                // bound either way.
                mAlertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            initView();
        }
    }

    public MDialogWithBacking(Context context, boolean cancelable) {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            mAlertDialog.setCancelable(cancelable);
            // An exception from show is not caught here and propagates out of the constructor.
            mAlertDialog.show();
            initView();
        }
    }

    private void initView() {
        Window window = mAlertDialog.getWindow();
        // Must come after show: the AlertDialog sets up its own content when first shown, and this
        // call then replaces it.
        window.setContentView(R.layout.view_valvavia_dialog_with_backing);

        mTitle = (TextView) window.findViewById(R.id.tv_dialog_title);
        mMessage = (TextView) window.findViewById(R.id.tv_dialog_info);
        mPositiveButton = (Button) window.findViewById(R.id.btn_ok);
        mNegativeButton = (Button) window.findViewById(R.id.btn_cancel);
        // The bottom text view; its content comes from the layout, since no method here sets its
        // text.
        mBottomMessage = (TextView) window.findViewById(R.id.tv_dialog_info_2);
        mLine = window.findViewById(R.id.view_btn_line);
    }

    public void setMaxLine(int line) {
        mMessage.setMaxLines(line);
        // Text beyond the given number of lines ends with an ellipsis.
        mMessage.setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener lit) {
        mAlertDialog.setOnDismissListener(lit);
    }

    public void setCanceledOnTouchOutside(boolean t) {
        mAlertDialog.setCanceledOnTouchOutside(t);
    }

    public void setOnCancelLitener(DialogInterface.OnCancelListener o) {
        mAlertDialog.setOnCancelListener(o);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
        // Makes the title visible every time a title is set.
        mTitle.setVisibility(View.VISIBLE);
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
    }

    public void setMessage(String message) {
        mMessage.setText(message);
        // Null or empty hides the message. Nothing here makes it visible again, so a hidden
        // message stays hidden on later calls.
        if (message == null || message.length() == 0) {
            mMessage.setVisibility(View.GONE);
        }
    }

    public void setMessage(CharSequence message) {
        // This overload sets text only and never touches visibility, even for empty text.
        mMessage.setText(message);
    }

    public void setMessageGravity(int gravity) {
        mMessage.setGravity(gravity);
    }

    public void setPositiveButton(String text, final View.OnClickListener event) {
        mPositiveButton.setText(text);
        // The click does not close the dialog by itself; the listener has to call dismiss when
        // needed.
        mPositiveButton.setOnClickListener(event);
    }

    public void setBottomText( final View.OnClickListener event){
        // Only attaches a click listener to the bottom text; its wording is not changed.
        mBottomMessage.setOnClickListener(event);
    }

    public void setPositiveButtonBackagroud(int id) {
        // Passes the int to setBackgroundColor, so it is used as an ARGB color.
        mPositiveButton.setBackgroundColor(id);
    }
    public void setPositiveButtonTextColor(int id) {
        mPositiveButton.setTextColor(id);
    }

    public void setPositiveButton(CharSequence text, final View.OnClickListener event) {
        mPositiveButton.setText(text);
        mPositiveButton.setOnClickListener(event);
    }

    public void setNegativeButton(String text, final View.OnClickListener event) {
        mNegativeButton.setText(text);
        mNegativeButton.setOnClickListener(event);
    }

    public void setNegativeButton(CharSequence text, final View.OnClickListener event) {
        mNegativeButton.setText(text);
        mNegativeButton.setOnClickListener(event);
    }

    public void setPositiveButton(String text, final View.OnClickListener event, boolean onlyOne) {
        mPositiveButton.setText(text);
        mPositiveButton.setOnClickListener(event);
        // With onlyOne true the negative button and the line are both removed from layout. With
        // false their current visibility is kept, so they are not shown again.
        if (onlyOne) {
            mNegativeButton.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
    }

    public void setPositiveButton(CharSequence text, final View.OnClickListener event, boolean onlyOne) {
        mPositiveButton.setText(text);
        mPositiveButton.setOnClickListener(event);
        if (onlyOne) {
            mNegativeButton.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
    }

    public void dismiss() {
        // Guarded by isShowing so that calling it on a hidden dialog has no effect.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    public void show() {
        if (mAlertDialog != null) {
            // Redisplays this same dialog; texts and listeners set before dismiss remain.
            mAlertDialog.show();
        }
    }

    public void setDialogType(int type) {
        if (mAlertDialog != null) {
            mAlertDialog.getWindow().setType(type);
        }
    }

    public void setCancelable(boolean t) {
        if (mAlertDialog != null) {
            mAlertDialog.setCancelable(t);
        }
    }

    public boolean isShowing() {
        if (mAlertDialog != null) {
            return mAlertDialog.isShowing();
        }
        // Returns false only if the dialog was never created.
        return false;
    }
}
