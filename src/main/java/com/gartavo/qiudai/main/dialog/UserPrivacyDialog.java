/*
 * Shows the user-privacy consent dialog. It is a themed alert dialog whose window holds a custom
 * layout with a title, confirm and cancel buttons, a divider line, and a text block in which two
 * agreement names are clickable. Clicking either name opens H5CommonActivity with that agreement's
 * URL and title. Each constructor creates and shows the dialog, and initView then builds the
 * clickable text from string resources. The setters only pass values to the wrapped dialog or to
 * the views initView found, so they rely on construction having finished.
 */
package com.gartavo.qiudai.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.netease.nim.uikit.util.StaticData;

public class UserPrivacyDialog {
    private AlertDialog mAlertDialog;
    /**
     * Used to read resources and to start the agreement pages; both constructors set it.
     */
    private Context mContext;

    private TextView mTitle, tv_click_privacy;
    private Button mPositiveButton, mNegativeButton;
    private View mLine;

    public UserPrivacyDialog(Context context) {
        if (null == mAlertDialog) {
            this.mContext = context;
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            // A failure to show is only logged, and initView still runs on the window.
            try {
                mAlertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            initView();
        }
    }

    public UserPrivacyDialog(Context context, boolean cancelable) {
        if (null == mAlertDialog) {
            this.mContext = context;
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            // Cancelable is applied before the first show. An exception from show here is not
            // caught.
            mAlertDialog.setCancelable(cancelable);
            mAlertDialog.show();
            initView();
        }
    }

    private void initView() {
        Window window = mAlertDialog.getWindow();
        // The layout is set after show so it replaces the alert dialog's own content rather than
        // being overwritten by it.
        window.setContentView(R.layout.view_user_privacy_dialog);

        mTitle = (TextView) window.findViewById(R.id.tv_dialog_title);
        mPositiveButton = (Button) window.findViewById(R.id.btn_ok);
        mNegativeButton = (Button) window.findViewById(com.sobot.chat.R.id.btn_cancel);
        mLine = window.findViewById(R.id.view_btn_line);
        tv_click_privacy = (TextView) window.findViewById(R.id.tv_click_privacy);
        String str_html = mContext.getResources().getString(R.string.user_privacy_thrid);
        SpannableStringBuilder style = new SpannableStringBuilder(str_html);

        String privacy_url1 = mContext.getResources().getString(R.string.user_use_privacy_xieyi);
        String privacy_url2 = mContext.getResources().getString(R.string.user_privacy_xieyi);

        // Only the first occurrence of each agreement name becomes a link. The span starts at that
        // index and covers the name's length; for example, a 6-character name found at index 10
        // gives a span from 10 to 16. The text must contain the name, because indexOf returns -1
        // when it is missing and setSpan then throws.
        int start1 = str_html.indexOf(privacy_url1);
        int end1 = start1 + privacy_url1.length();
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text that is later inserted right at either edge out of
        // the link.
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                mContext.startActivity(new Intent(mContext, H5CommonActivity.class).
                        putExtra("url", StaticData.appagreementUrl).
                        putExtra("title", mContext.getString(R.string.user_use_privacy_xieyi1)));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link in a fixed purple with no underline. Without this override, the
                // span would use the view's link colour and an underline.
                ds.setColor(Color.parseColor("#8564f2"));
                ds.setUnderlineText(false);
            }
        }, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The same lookup runs for the second agreement name, whose link opens the privacy URL
        // instead of the usage-agreement URL.
        int start2 = str_html.indexOf(privacy_url2);
        int end2 = start2 + privacy_url2.length();
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                mContext.startActivity(new Intent(mContext, H5CommonActivity.class).
                        putExtra("url", StaticData.appagreementPrivacyUrl).
                        putExtra("title", mContext.getString(R.string.user_privacy_xieyi1)));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#8564f2"));
                ds.setUnderlineText(false);
            }
        }, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without a LinkMovementMethod, the TextView ignores taps on the clickable spans.
        tv_click_privacy.setMovementMethod(LinkMovementMethod.getInstance()); // 使TextView显示超链接可点击
        tv_click_privacy.setText(style); // 设置文字
        // A transparent highlight hides the coloured background that the movement method paints
        // behind a link while it is pressed.
        tv_click_privacy.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
    }

    /**
     * 设置关闭事件
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mAlertDialog.setOnDismissListener(onDismissListener);
    }

    /**
     * 点击空余部分可否取消
     */
    public void setCanceledOnTouchOutside(boolean cancel) {
        mAlertDialog.setCanceledOnTouchOutside(cancel);
    }

    /**
     * 设置取消事件
     */
    public void setOnCancelLitener(DialogInterface.OnCancelListener onCancelLitener) {
        mAlertDialog.setOnCancelListener(onCancelLitener);
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        // Also forces the title view to be visible, whatever visibility the layout gave it.
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
    }

    /**
     * 设置标题
     */
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
    }

    /**
     * 设置确认按钮文字和点击事件
     */
    public void setPositiveButton(String positiveButton, View.OnClickListener l) {
        // Replaces any earlier listener on the confirm button. This class adds no dismiss on
        // click, so l must call dismiss to close the dialog.
        mPositiveButton.setText(positiveButton);
        mPositiveButton.setOnClickListener(l);
    }

    /**
     * 设置确认按钮背景色
     */
    public void setPositiveButtonBackagroud(int color) {
        mPositiveButton.setBackgroundColor(color);
    }

    public void setPositiveButtonTextColor(int color) {
        mPositiveButton.setTextColor(color);
    }

    /**
     * 设置确认按钮文字和点击事件
     */
    public void setPositiveButton(CharSequence positiveButton, View.OnClickListener l) {
        mPositiveButton.setText(positiveButton);
        mPositiveButton.setOnClickListener(l);
    }

    /**
     * 设置取消按钮文字和点击事件
     */
    public void setNegativeButton(String negativeButton, View.OnClickListener l) {
        mNegativeButton.setText(negativeButton);
        mNegativeButton.setOnClickListener(l);
    }

    /**
     * 设置取消按钮文字和点击事件
     */
    public void setNegativeButton(CharSequence negativeButton, View.OnClickListener l) {
        mNegativeButton.setText(negativeButton);
        mNegativeButton.setOnClickListener(l);
    }

    /**
     * 设置确认按钮，可隐藏取消按钮
     */
    public void setPositiveButton(String positiveButton, View.OnClickListener l,
                                  boolean hideNegative) {
        mPositiveButton.setText(positiveButton);
        mPositiveButton.setOnClickListener(l);
        // Hiding the cancel button also hides the divider line next to it. Passing false leaves
        // both views as they are and does not show them again.
        if (hideNegative) {
            mNegativeButton.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
    }

    /**
     * 设置确认按钮，可隐藏取消按钮
     */
    public void setPositiveButton(CharSequence positiveButton, View.OnClickListener l,
                                  boolean hideNegative) {
        mPositiveButton.setText(positiveButton);
        mPositiveButton.setOnClickListener(l);
        if (hideNegative) {
            mNegativeButton.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
    }

    /**
     * 关闭对话框
     */
    public void dismiss() {
        // The isShowing check makes dismiss do nothing when the dialog is already closed, so it
        // can be called more than once.
        if (mAlertDialog != null && mAlertDialog.isShowing())
            mAlertDialog.dismiss();
    }

    /**
     * 显示对话框
     */
    public void show() {
        // Re-shows the wrapped dialog, for example after a dismiss.
        if (mAlertDialog != null)
            mAlertDialog.show();
    }

    /**
     * 设置悬浮窗显示类
     */
    public void setDialogType(int type) {
        if (mAlertDialog != null) {
            // The type is passed straight to the dialog's window as its window-manager layout
            // type.
            mAlertDialog.getWindow().setType(type);
        }
    }

}
