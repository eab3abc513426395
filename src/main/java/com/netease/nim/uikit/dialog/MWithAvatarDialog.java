/*
 * Shows a confirmation dialog that also carries an avatar image and a name above the usual title,
 * message and two buttons. Each constructor builds the AlertDialog and shows it immediately, and
 * then initView installs the avatar layout and binds all views. As a result, setters such as
 * setHead and setName update a dialog already on screen. The instance can be hidden with dismiss
 * and brought back with show without losing what was set.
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
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

public class MWithAvatarDialog {
    private TextView mTitle;
    private TextView mMessage;
    private Button mPositiveButton;
    private Button mNegativeButton;
    private View mLine;
    private RoundedImageView head;
    private TextView name;
    /**
     * Created once in a constructor; every view field is read from its window in initView.
     */
    private AlertDialog mAlertDialog;

    public MWithAvatarDialog(Context context) {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            try {
                // Any exception from show is printed and swallowed, and initView still runs, so
                // views are bound even if nothing was shown.
                mAlertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            initView();
        }
    }

    public MWithAvatarDialog(Context context, boolean cancelable) {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            mAlertDialog.setCancelable(cancelable);
            // This constructor lets an exception from show escape instead of catching it.
            mAlertDialog.show();
            initView();
        }
    }

    private void initView() {
        Window window = mAlertDialog.getWindow();
        // Placed after show, because showing installs the AlertDialog's own content first; this
        // layout then replaces it.
        window.setContentView(R.layout.view_valvavia_dialog_with_avatar);

        mTitle = (TextView) window.findViewById(R.id.tv_dialog_title);
        mMessage = (TextView) window.findViewById(R.id.tv_dialog_info);
        mPositiveButton = (Button) window.findViewById(R.id.btn_ok);
        mNegativeButton = (Button) window.findViewById(R.id.btn_cancel);
        mLine = window.findViewById(R.id.view_btn_line);

        // Avatar and name views come from the same layout and are filled only by setHead and
        // setName.
        head = window.findViewById(R.id.head);
        name = window.findViewById(R.id.name);
    }

    public void setHead(String url) {
        // The URL is handed to the rounded image view, which is responsible for loading it.
        head.setImageUrl(url);
    }

    public void setName(String nickName) {
        name.setText(nickName);
    }


    public void setMaxLine(int line) {
        // Overflowing message text is cut with an ellipsis at the end.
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
        // Always switches the title to visible when a title is given.
        mTitle.setVisibility(View.VISIBLE);
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
    }

    public void setMessage(String message) {
        mMessage.setText(message);
        // Null or empty text hides the message view; no later call in this class makes it visible
        // again.
        if (message == null || message.length() == 0) {
            mMessage.setVisibility(View.GONE);
        }
    }

    public void setMessage(CharSequence message) {
        // Sets the text without the empty check, so visibility is left as it is.
        mMessage.setText(message);
    }

    public void setMessageGravity(int gravity) {
        mMessage.setGravity(gravity);
    }

    public void setPositiveButton(String text, final View.OnClickListener event) {
        mPositiveButton.setText(text);
        // The dialog stays open after a click unless the listener itself calls dismiss.
        mPositiveButton.setOnClickListener(event);
    }

    public void setPositiveButtonBackagroud(int id) {
        // The int goes to setBackgroundColor and is therefore treated as a color value.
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
        // True hides the negative button and its line. False does not show them again if an
        // earlier call hid them.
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
        // Calling dismiss when already hidden does nothing, because of the isShowing check.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    public void show() {
        if (mAlertDialog != null) {
            // Reshows the same dialog with the avatar, texts and listeners set before dismiss.
            mAlertDialog.show();
        }
    }

    public void setDialogType(int type) {
        if (mAlertDialog != null) {
            mAlertDialog.getWindow().setType(type);
        }
    }
}
