/*
 * Shows the given user's avatar and userName with cancel and confirm buttons. Cancel only closes
 * the dialog. The views are bound in onCreate, so the user is first read when the dialog is shown.
 */
package com.gartavo.qiudai.module.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.uc.room.bean.RoomManagerRoleBean;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

/**
 * Asks whether to take the room role away from the user shown; confirm runs the listener.
 */
public class RoomRoleUserDialog extends Dialog {

    private final RoomManagerRoleBean.ListBean user;
    private View.OnClickListener listener;

    public RoomRoleUserDialog(Context context, RoomManagerRoleBean.ListBean user) {
        super(context);
        this.user = user;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Returns this so the call can be chained after the constructor. The listener is read when
     * confirm is tapped, so it may be set any time before then.
     */
    public RoomRoleUserDialog setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_room_role_user);
        ((RoundedImageView) findViewById(R.id.iv_avatar)).setImageUrl(user.getAvatar());
        ((TextView) findViewById(R.id.tv_name)).setText(user.getUserName());
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // The listener runs before dismiss, so it still sees the dialog open; with no
            // listener, confirm just closes.
            if (listener != null) listener.onClick(v);
            dismiss();
        });
    }
}
