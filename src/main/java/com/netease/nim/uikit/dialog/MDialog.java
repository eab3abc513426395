/*
 * Wraps an AlertDialog in a fixed layout with a title, a message, a positive button, a negative
 * button and a line tied to the negative button. A constructor shows the dialog first and then
 * initView installs the layout and binds the views, so every setter edits a dialog that is already
 * visible. Callers set texts and click listeners after construction. dismiss hides the window and
 * show can display the same instance again.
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

public class MDialog {
    private TextView mTitle;
    private TextView mMessage;
    private Button mPositiveButton;
    private Button mNegativeButton;
    private View mLine;
    /**
     * Set once in the constructor and never replaced; the view fields are looked up from its
     * window.
     */
    private AlertDialog mAlertDialog;

    public MDialog(Context context) {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            try {
                // A failing show is only printed, and initView still runs, so later setters find
                // bound views.
                mAlertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            initView();
        }
    }

    public MDialog(Context context, boolean cancelable) {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            mAlertDialog.setCancelable(cancelable);
            // An exception from show is not caught in this constructor, unlike the single-argument
            // one.
            mAlertDialog.show();
            initView();
        }
    }

    private void initView() {
        Window window = mAlertDialog.getWindow();
        // Called only after show, because the AlertDialog installs its own content when first
        // shown; setting the layout afterwards replaces it rather than being replaced by it.
        window.setContentView(R.layout.view_valvavia_dialog);

        mTitle = (TextView) window.findViewById(R.id.tv_dialog_title);
        mMessage = (TextView) window.findViewById(R.id.tv_dialog_info);
        mPositiveButton = (Button) window.findViewById(R.id.btn_ok);
        mNegativeButton = (Button) window.findViewById(R.id.btn_cancel);
        // Hidden together with the negative button when a positive button is set in single-button
        // mode.
        mLine = window.findViewById(R.id.view_btn_line);
    }

    public void setMaxLine(int line) {
        // Lines past the limit are cut off with an ellipsis at the end of the last visible line.
        mMessage.setMaxLines(line);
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
        // Forces the title visible on every call, whatever visibility the layout gave it.
        mTitle.setVisibility(View.VISIBLE);
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
    }

    public void setMessage(String message) {
        mMessage.setText(message);
        // A null or empty String hides the message view. No method here sets it back to VISIBLE,
        // so a later non-empty message stays hidden.
        if (message == null || message.length() == 0) {
            mMessage.setVisibility(View.GONE);
        }
    }

    public void setMessage(CharSequence message) {
        // Unlike the String overload, this never changes visibility, so empty text leaves an empty
        // but visible view.
        mMessage.setText(message);
    }

    public void setMessageGravity(int gravity) {
        mMessage.setGravity(gravity);
    }

    public void setPositiveButton(String text, final View.OnClickListener event) {
        mPositiveButton.setText(text);
        // Only the given listener runs on click; nothing here dismisses the dialog, so the
        // listener must call dismiss if the dialog should close.
        mPositiveButton.setOnClickListener(event);
    }

    public void setPositiveButtonBackagroud(int id) {
        // The value goes straight to setBackgroundColor, so it is read as an ARGB color int.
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
        // True hides both the negative button and its line. False leaves their visibility
        // untouched rather than showing them again.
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
        // The isShowing check makes repeated calls do nothing.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    public void show() {
        if (mAlertDialog != null) {
            // Displays the same dialog again after dismiss, with the views and listeners set
            // earlier.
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
        // False only when no dialog was created.
        return false;
    }
}
