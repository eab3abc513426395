/*
 * Builds a general confirm dialog with a title, a message, a positive and a negative button, and a
 * line between the buttons. Constructors create and show the dialog, then bind the views. Callers
 * set the text and click listeners afterwards through the setters. The positive setters that take
 * onlyShowSure can hide the negative button and the line to leave a single button.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.gartavo.qiudai.R;

public class RoomNiticeDialog {
    private AlertDialog mAlertDialog;
    private TextView mTitle;
    private TextView mMessage;
    private Button mPositiveButton;
    private Button mNegativeButton;
    private View mLine;

    /**
     * A new object's dialog field is null, so this block always runs; an exception from show is
     * only printed.
     */
    public RoomNiticeDialog(Context context) {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            try {
                mAlertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            initView();
        }
    }

    //可传入是否点击window其他区域取消
    public RoomNiticeDialog(Context context, boolean showCancel) {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            mAlertDialog.setCancelable(showCancel);
            mAlertDialog.show();
            initView();
        }
    }

    /**
     * All setters use the views bound here, so they need a constructor that ran initView.
     */
    private void initView() {
        Window window = mAlertDialog.getWindow();
        window.setContentView(R.layout.view_valvavia_dialog);
        mTitle = window.findViewById(R.id.tv_dialog_title);
        mMessage = window.findViewById(R.id.tv_dialog_info);
        mPositiveButton = window.findViewById(R.id.btn_ok);
        // The cancel button id comes from another library's resource class, so it must match an id
        // that exists in view_valvavia_dialog.
        mNegativeButton = window.findViewById(com.sobot.chat.R.id.btn_cancel);
        mLine = window.findViewById(R.id.view_btn_line);
    }

    //设置dialog消失监听
    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        mAlertDialog.setOnDismissListener(dismissListener);
    }

    //设置点击外部是否取消
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mAlertDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    //设置取消监听
    public void setOnCancelLitener(DialogInterface.OnCancelListener cancelListener) {
        mAlertDialog.setOnCancelListener(cancelListener);
    }

    /**
     * The title only appears once a title is set, whether as a String or as a CharSequence.
     */
    public void setTitle(String title) {
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
    }

    /**
     * A null or empty String hides the message; nothing here shows it again, so a later non-empty
     * text stays hidden.
     */
    public void setMessage(String message) {
        mMessage.setText(message);
        if (message == null || message.length() == 0) {
            mMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the String version, this never changes the message's visibility.
     */
    public void setMessage(CharSequence message) {
        mMessage.setText(message);
    }

    public void setMessageGravity(int gravity) {
        mMessage.setGravity(gravity);
    }

    /**
     * The listener replaces any earlier one, and closing the dialog is left to it.
     */
    public void setPositiveButton(String text, View.OnClickListener listener) {
        mPositiveButton.setText(text);
        mPositiveButton.setOnClickListener(listener);
    }

    public void setPositiveButtonBackagroud(int color) {
        mPositiveButton.setBackgroundColor(color);
    }

    public void setPositiveButtonTextColor(int color) {
        mPositiveButton.setTextColor(color);
    }

    public void setPositiveButton(CharSequence text, View.OnClickListener listener) {
        mPositiveButton.setText(text);
        mPositiveButton.setOnClickListener(listener);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        mNegativeButton.setText(text);
        mNegativeButton.setOnClickListener(listener);
    }

    public void setNegativeButton(CharSequence text, View.OnClickListener listener) {
        mNegativeButton.setText(text);
        mNegativeButton.setOnClickListener(listener);
    }

    /**
     * With onlyShowSure false, the negative button and the line keep their current visibility;
     * they are not shown again.
     */
    public void setPositiveButton(String text, View.OnClickListener listener, boolean onlyShowSure) {
        mPositiveButton.setText(text);
        mPositiveButton.setOnClickListener(listener);
        if (onlyShowSure) {
            mNegativeButton.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
    }

    public void setPositiveButton(CharSequence text, View.OnClickListener listener, boolean onlyShowSure) {
        mPositiveButton.setText(text);
        mPositiveButton.setOnClickListener(listener);
        if (onlyShowSure) {
            mNegativeButton.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
    }

    //关闭dialog
    public void dismiss() {
        // Does nothing when the dialog is missing or already closed.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    //显示dialog
    public void show() {
        if (mAlertDialog != null) {
            mAlertDialog.show();
        }
    }

    //设置窗口类型
    public void setDialogType(int type) {
        // Sets the window type through Window.setType, and does nothing if the dialog was never
        // created.
        if (mAlertDialog != null) {
            mAlertDialog.getWindow().setType(type);
        }
    }

}
