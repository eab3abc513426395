/*
 * Shows the room's current announcement in a text field. Editing is allowed only if hasRoles
 * passes for this room and FID_NOTICE; otherwise the field is disabled and the submit button is
 * gone. Submit sends the field's text with modifyRoomNotice. A successful reply closes the dialog,
 * while a network error or a refused reply leaves it open and shows a toast.
 */
package com.gartavo.qiudai.module.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.helper.RoomRoleManager;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * The room's notice (its chat room announcement). Those whose role may edit the notice (function
 * 12) change it here; the server tells the room, whose screens then read the room info again.
 */
public class RoomNoticeDialog extends Dialog {
    /** The room role function that edits the notice. */
    private static final int FID_NOTICE = 12;

    public RoomNoticeDialog(Context context, ChatRoomInfo roomInfo, String roomId) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.view_notice_dialog);
        EditText notice = findViewById(R.id.tv_notice);
        Button submit = findViewById(com.solbevex.nuanting.R.id.btn_submit);
        notice.setText(roomInfo.getAnnouncement());
        // The role check runs once, here, so a role change while the dialog is open neither
        // re-enables nor hides the controls.
        boolean editable = RoomRoleManager.Companion.getInstance().hasRoles(roomId, FID_NOTICE);
        notice.setEnabled(editable);
        submit.setVisibility(editable ? View.VISIBLE : View.GONE);
        findViewById(com.solbevex.nuanting.R.id.iv_close).setOnClickListener(v -> dismiss());
        // The text is read when submit is tapped rather than when the dialog was built, so the
        // user's edits are what gets sent.
        submit.setOnClickListener(v -> RequestClient.modifyRoomNotice(roomId, notice.getText().toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                toast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                // Only isSuccess on the parsed reply decides between closing the dialog and
                // showing the server's message.
                STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    dismiss();
                } else {
                    toast(res.getMessage());
                }
            }
        }));
    }

    /**
     * Empty or null messages are dropped, so a failure without text shows nothing.
     */
    private static void toast(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(DemoCache.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
