/*
 * Binds a custom chat-room message row that offers an invite button; tapping the button opens
 * LiveActivity's share dialog, and the row gets the default chat box background.
 */
package com.gartavo.qiudai.avchart.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MsgViewHolderInviteCustom extends ChatRoomBaseHolder {
    private TextView btnInvite;
    private LinearLayout layout;
    public MsgViewHolderInviteCustom(View itemView) {
        super(itemView);
        btnInvite=itemView.findViewById(R.id.btnInvite);
        layout=itemView.findViewById(R.id.layout);
    }

    @Override
    public void bindView(IMMessage data) {
        // Any type other than custom returns before the listener or the background is set.
        if (data.getMsgType().getValue() != MsgTypeEnum.custom.getValue()) {
            return;
        }
        btnInvite.setOnClickListener(view -> {
            // The cast requires the holder's context to be a LiveActivity.
            LiveActivity liveActivity = (LiveActivity) context;
            liveActivity.showShareDialog();
        });
        layout.setBackgroundResource(R.mipmap.bg_chat_box_def);
    }
}
