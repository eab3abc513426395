/*
 * Shows a card with a user's technical profile: an image, a category name, a game line and a
 * server/level line. Each constructor creates the AlertDialog and shows it at once, then initView
 * puts in the card layout and binds its views. So setData fills views that are already on screen.
 * The close icon and dismiss share one guarded path, and show can bring the same instance back
 * after it was dismissed.
 */
package com.netease.nim.uikit.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.mode.UserTechnicalListBean;

public class BlackRoomOtherCardInfoDialog {

    /**
     * Created once in a constructor and never reassigned, so every later call acts on this one
     * dialog.
     */
    private AlertDialog mAlertDialog;
    private RoundedImageView pic;
    private TextView cateName;
    private TextView nickName;
    private TextView info;
    private ImageView close;
    /**
     * Holds the last bean passed to setData, even when that bean is null.
     */
    UserTechnicalListBean mData;

    public BlackRoomOtherCardInfoDialog(Context context) {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            // An exception from show is printed and swallowed, and initView still runs afterwards,
            // so the views are bound even if the dialog never appeared.
            try {
                mAlertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            initView();
        }
    }

    public void setData( UserTechnicalListBean data) {
        mData = data;
        // A null bean returns early and leaves the views showing whatever they held before.
        if( mData == null){
            return;
        }

        pic.setImageUrl(mData.getIcon());
        cateName.setText(mData.getName());
        // The game line is a localized prefix from resources with the game name appended directly,
        // with no separator added here.
        nickName.setText(DemoCache.getContext().getString(R.string.msg_code_title_black_room_user_technical_card) +
                mData.getGameName());

        // Builds the info text as svr and level joined by "/" only when both are non-empty. For
        // example, svr "S1" and level "5" give "S1/5", a single non-empty value appears alone, and
        // neither gives an empty string.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(mData.getSvr())) {
            builder.append(mData.getSvr());
        } else {
            builder.append("");
        }
        if (!TextUtils.isEmpty(mData.getLevel())) {
            if ( !TextUtils.isEmpty(mData.getSvr())) {
                builder.append("/");
            }
            builder.append(mData.getLevel());
        } else {
            builder.append("");
        }
        info.setText(builder.toString());
    }

    public BlackRoomOtherCardInfoDialog(Context context, boolean cancelable) {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            mAlertDialog.setCancelable(cancelable);
            // Unlike the one-argument constructor, an exception from show here is not caught and
            // escapes the constructor.
            mAlertDialog.show();
            initView();
        }
    }

    private void initView() {
        Window window = mAlertDialog.getWindow();
        // Runs after show, once the AlertDialog has installed its own content, so this layout
        // replaces that content instead of being overwritten by it.
        window.setContentView(R.layout.view_chatroom_user_technical);

        pic = window.findViewById(R.id.pic);
        cateName = window.findViewById(R.id.cateName);
        nickName = window.findViewById(R.id.nickName);
        info = window.findViewById(R.id.info);
        close = window.findViewById(R.id.close);

        // The close icon goes through dismiss, so tapping it when the dialog is already hidden
        // does nothing.
        close.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void setCanceledOnTouchOutside(boolean t) {
        mAlertDialog.setCanceledOnTouchOutside(t);
    }

    public void setOnCancelLitener(DialogInterface.OnCancelListener o) {
        mAlertDialog.setOnCancelListener(o);
    }

    public void dismiss() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    public void show() {
        if (mAlertDialog != null) {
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
        return false;
    }
}
