/*
 * Renders chat-room notification messages as one line of text: member enter and exit, role
 * updates, manager and mute changes, and kicks. bindView picks a nickname, an account and suffix
 * text from the attachment by notification type. It then builds level plus nickname plus suffix,
 * with the nickname recoloured and clickable to open that member's info dialog. The account field
 * is shared with the click span, which reads it at tap time. Role updates that carry an "ext" key
 * also show or hide a risk tip based on the operator's cached member extension.
 */
package com.gartavo.qiudai.avchart.viewholder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

public class MsgViewHolderChatNotification extends ChatRoomBaseHolder {


    /**
     * Account opened by the nickname click span; it is reset on each bind and read only when
     * tapped.
     */
    private String account = null;
    private TextView bodyText;
    private TextView tv_risk_safety_tips;

    public MsgViewHolderChatNotification(View itemView) {
        super(itemView);
        bodyText = (TextView) itemView.findViewById(R.id.nim_message_item_text_body);
        tv_risk_safety_tips = (TextView) itemView.findViewById(R.id.tv_risk_safety_tips);
    }

    @Override
    public void bindView(final IMMessage message) {
        if (message.getMsgType().getValue() != MsgTypeEnum.notification.getValue()) {
            return;
        }
        ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) message.getAttachment();
        if (attachment == null) {
            return;
        }
        String extension = "";
        String nickName = "";
        account = "";
        // Hidden up front; only the role-update branch below can make it visible again.
        tv_risk_safety_tips.setVisibility(View.GONE);
        // Enter events set text only when an operator nickname exists, and they leave account
        // empty, so tapping their nickname does nothing.
        if (attachment.getType() == NotificationType.ChatRoomMemberIn) { //成员进入
            if (!TextUtils.isEmpty(attachment.getOperatorNick())) {
                extension = DemoCache.getContext().getString(R.string.msg_code_chat_enter_text);
                nickName = attachment.getOperatorNick();
            }
        } else if (attachment.getType() == NotificationType.ChatRoomMemberExit) {
            // Exit text is set even when no nickname is present.
            extension = DemoCache.getContext().getString(R.string.msg_code_chat_leave_text);
            if (!TextUtils.isEmpty(attachment.getOperatorNick())) {
                nickName = attachment.getOperatorNick();
            }
            account = attachment.getOperator();
        } else if (attachment.getType() == NotificationType.ChatRoomMyRoomRoleUpdated) {
            // Role updates get suffix text only when ext is "memberEnter"; otherwise the empty
            // check below clears the body.
            nickName = attachment.getOperatorNick();
            account = attachment.getOperator();
            Map<String, Object> map = attachment.getExtension();
            // The risk tip is updated only on role-update events that carry an "ext" key. Other
            // notifications leave it hidden.
            if (map != null && map.containsKey("ext")) {
                String content = map.get("ext").toString();
                if (!TextUtils.isEmpty(content)) {
                    if (content.equals("memberEnter")) {
                        extension = DemoCache.getContext().getString(R.string.msg_code_chat_enter_text);
                    }
                }
                // The risk flag comes from the operator's cached member extension and must be a
                // Boolean; a missing member, extension or flag hides the tip.
                ChatRoomMember mChatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(message.getSessionId(), account);
                if (mChatRoomMember != null && mChatRoomMember.getExtension() != null) {
                    if (mChatRoomMember.getExtension().get("isRisk") != null) {
                        boolean isRisk = (boolean) mChatRoomMember.getExtension().get("isRisk");
                        if (isRisk) {
                            tv_risk_safety_tips.setVisibility(View.VISIBLE);
                        } else {
                            tv_risk_safety_tips.setVisibility(View.GONE);
                        }
                    } else {
                        tv_risk_safety_tips.setVisibility(View.GONE);
                    }
                } else {
                    tv_risk_safety_tips.setVisibility(View.GONE);
                }
            }
        } else if (attachment.getType() == NotificationType.ChatRoomManagerAdd) {
            // Manager and mute branches use only the first target; getRoleName picks the add or
            // remove text from the extension's role id.
            nickName = attachment.getTargetNicks().get(0);
            account = attachment.getTargets().get(0);
            extension = getRoleName(attachment.getExtension(), true);
        } else if (attachment.getType() == NotificationType.ChatRoomManagerRemove) {
            nickName = attachment.getTargetNicks().get(0);
            account = attachment.getTargets().get(0);
            extension = getRoleName(attachment.getExtension(), false);
        } else if (attachment.getType() == NotificationType.ChatRoomMemberMuteAdd) {
            // Permanent and temporary mutes share one text, and the two unmute types share
            // another.
            nickName = attachment.getTargetNicks().get(0);
            account = attachment.getTargets().get(0);
            extension = DemoCache.getContext().getString(R.string.msg_code_chat_mute_by_admin_text);
        } else if (attachment.getType() == NotificationType.ChatRoomMemberTempMuteAdd) {
            nickName = attachment.getTargetNicks().get(0);
            account = attachment.getTargets().get(0);
            extension = DemoCache.getContext().getString(R.string.msg_code_chat_mute_by_admin_text);
        } else if (attachment.getType() == NotificationType.ChatRoomMemberTempMuteRemove) {
            nickName = attachment.getTargetNicks().get(0);
            account = attachment.getTargets().get(0);
            extension = DemoCache.getContext().getString(R.string.msg_code_chat_cancel_mute_text);
        } else if (attachment.getType() == NotificationType.ChatRoomMemberMuteRemove) {
            nickName = attachment.getTargetNicks().get(0);
            account = attachment.getTargets().get(0);
            extension = DemoCache.getContext().getString(R.string.msg_code_chat_cancel_mute_text);
        } else if (attachment.getType() == NotificationType.ChatRoomMemberKicked) {
            account = attachment.getTargets().get(0);
            nickName = attachment.getTargetNicks().get(0);
            extension = DemoCache.getContext().getString(R.string.msg_code_chat_kick_out_text);
        }

        // Types not handled above, and handled types that produce no suffix, end here with the
        // body cleared.
        if (TextUtils.isEmpty(extension)) {
            bodyText.setText(null);
            return;
        }



        String content = "";
        // The level prefix is always looked up for the first target, whichever account the branch
        // above chose.
        content = getLevel(message, attachment.getTargets().get(0)) + nickName + extension;


        // The span covers the first occurrence of the nickname; a 3-character level prefix and
        // nick "Ann" give [3, 6).
        int beginIndex = content.indexOf(nickName);
        int endIndex = beginIndex + nickName.length();

        SpannableStringBuilder ss = MoonUtil.getSpannableString(DemoCache.getContext(), content, 0.4f, true);


        // Reads account at tap time and opens the cached member's dialog; the holder's context
        // must be a LiveActivity for the cast.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (TextUtils.isEmpty(account)) {
                    return;
                }
                ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(message.getSessionId(), account);
                ((LiveActivity) context).showUserInfoDialog(chatRoomMember);
            }

        };
        ss.setSpan(clickableSpan, beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Recolours the nickname without drawing an underline.
        UnderlineSpan ulSpan = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.color_999999));
                ds.setUnderlineText(false);
            }
        };
        ss.setSpan(ulSpan, beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        bodyText.setText(ss);
        //点击事件
        bodyText.setMovementMethod(LinkMovementMethod.getInstance());


        // The background goes on the text view itself here, whereas the custom-message holder sets
        // it on a wrapper layout.
        bodyText.setBackgroundResource(R.mipmap.bg_chat_box_def);
    }


    /**
     * Maps the extension's toRoleId to add or remove text. Values 2, 3 and 6 each have their own
     * strings, and any other value falls back to the admin strings, as does a missing map or key.
     * A failed int cast is logged and leaves toRoleId at 0, which also falls back; for example,
     * toRoleId 6 with isAdd false returns the cancel-host text.
     */
    private String getRoleName(Map<String, Object> map, boolean isAdd) {
        if (map != null && map.get("toRoleId") != null) {
            int toRoleId = 0;
            try {
                toRoleId = (int) map.get("toRoleId");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (toRoleId == 2) {//超级管理员
                return isAdd ? DemoCache.getContext().getString(R.string.msg_code_chat_set_super_admin_title) : DemoCache.getContext().getString(R.string.msg_code_chat_cancel_super_admin_text);
            } else if (toRoleId == 3) {//管理员
                return isAdd ? DemoCache.getContext().getString(R.string.msg_code_chat_set_admin_title) : DemoCache.getContext().getString(R.string.msg_code_chat_cancel_admin_text);
            } else if (toRoleId == 6) {//主持人
                return isAdd ? DemoCache.getContext().getString(R.string.msg_code_chat_set_host_title) : DemoCache.getContext().getString(R.string.msg_code_chat_cancel_host_text);
            }
        }

        return isAdd ? DemoCache.getContext().getString(R.string.msg_code_chat_set_admin_title) : DemoCache.getContext().getString(R.string.msg_code_chat_cancel_admin_text);
    }
}
