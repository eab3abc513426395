/*
 * Chooses the ViewHolder class for a chat room message. Text messages always get
 * MsgViewHolderChatV2. Notifications get the member-enter holder when a narrow set of conditions
 * matches, and the plain notification holder otherwise. Custom messages are split by the "action"
 * and "toExt" keys of the remote extension. Every other type falls back to MsgViewHolderChatV2. A
 * static registry of attachment classes to holder classes is filled through register, and its size
 * feeds getViewTypeCount.
 */
package com.gartavo.qiudai.avchart.viewholder;

import android.text.TextUtils;

import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.avchart.base.ui.TViewHolder;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

public class ChatRoomMsgViewHolderFactory {

    // 注册表
    private static HashMap<Class<? extends MsgAttachment>, Class<? extends TViewHolder>> viewHolders = new HashMap<>();

    public static void register(Class<? extends MsgAttachment> attach, Class<? extends TViewHolder> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    /**
     * messageViewType and notificationType are consulted only for notification messages.
     */
    public static Class<? extends ChatRoomBaseHolder> getViewHolderByType(IMMessage message, int messageViewType, int notificationType) {
        //普通消息，所有消息展示效果一致
        if (message.getMsgType().getValue() == MsgTypeEnum.text.getValue()) {
            return MsgViewHolderChatV2.class;
        }
        //通知提醒类型
        if (message.getMsgType().getValue() == MsgTypeEnum.notification.getValue()) {
            //是否丹房进房提醒
            if (messageViewType == 3 && notificationType == 1) {
                // The cast assumes any notification reaching this branch carries a
                // ChatRoomNotificationAttachment.
                ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) message.getAttachment();
                if (attachment != null && attachment.getType() == NotificationType.ChatRoomMyRoomRoleUpdated) {
                    Map<String, Object> map = attachment.getExtension();
                    // The enter holder is chosen only when the type is ChatRoomMyRoomRoleUpdated
                    // and the extension's "ext" is exactly "memberEnter"; anything else falls
                    // through to the notification holder.
                    if (map != null && map.containsKey("ext")) {
                        String ext = map.get("ext").toString();
                        if (!TextUtils.isEmpty(ext) && ext.equals("memberEnter")) {
                            return MsgViewHolderBlackRoomUserEnter.class;
                        }
                    }
                }
            }
            return MsgViewHolderChatNotification.class;
        }
        //自定义消息
        if (message.getMsgType().getValue() == MsgTypeEnum.custom.getValue()) {
            // The box check runs before the event-gift check. Action "815-1" with toExt "abc"
            // gives SendBox, with an empty toExt gives OpenBox. Action "2-2" gives EventGift, and
            // a missing action gives Custom.
            if (isOpenBoxType(message)) {
                if (isSendBoxType(message)) {
                    return MsgViewHolderChatSendBox.class;
                } else {
                    return MsgViewHolderChatOpenBox.class;
                }
            } else if (isEventgiftType(message)) {
                return MsgViewHolderChatEventGift.class;
            } else {
                return MsgViewHolderChatCustom.class;
            }
        }

        Class<? extends TViewHolder> viewHolder = null;

        if (message.getAttachment() != null) {
            // Walks up the attachment class hierarchy through MsgViewHolderFactory.getSuperClass
            // until a registered class matches or the chain ends in null.
            Class<? extends MsgAttachment> cls = message.getAttachment().getClass();
            while (viewHolder == null && cls != null) {
                viewHolder = viewHolders.get(cls);
                if (viewHolder == null) {
                    cls = MsgViewHolderFactory.getSuperClass(cls);
                }
            }
        }
        MLog.e("msg viewHolder");
        return MsgViewHolderChatV2.class;
    }

    public static int getViewTypeCount() {
        // The count grows by one for each distinct attachment class registered.
        return viewHolders.size() + 2;
    }


    private static boolean isOpenBoxType(IMMessage data) {
        Map<String, Object> remoteExtension = data.getRemoteExtension();
        if (remoteExtension != null && remoteExtension.containsKey("action")) {
            // A key present with a null value would throw on toString here; the same holds for
            // toExt and action below.
            String action = remoteExtension.get("action").toString();
            if ("2-6".equals(action) || "815-1".equals(action) || "50-2".equals(action)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    private static boolean isSendBoxType(IMMessage data) {
        Map<String, Object> remoteExtension = data.getRemoteExtension();
        if (remoteExtension != null && remoteExtension.containsKey("toExt")) {
            // Any non-empty toExt marks the box message as a sent box.
            if (!TextUtils.isEmpty(remoteExtension.get("toExt").toString())) {
                return true;
            }
        }
        return false;
    }

    private static boolean isEventgiftType(IMMessage data) {
        Map<String, Object> remoteExtension = data.getRemoteExtension();
        if (remoteExtension != null && remoteExtension.containsKey("action")) {
            if ("2-2".equals(remoteExtension.get("action").toString())) {
                return true;
            }
        }
        return false;
    }
}
