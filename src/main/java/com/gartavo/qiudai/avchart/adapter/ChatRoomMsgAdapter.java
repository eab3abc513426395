/*
 * Renders chat-room messages by turning each IMMessage into a view-type number, which then picks
 * both the inflated layout and the holder subclass; the holder's bindView fills the row. The
 * number depends on the message type, on the action and related keys in the message's remote
 * extension, and, for notifications, on the room settings given to setData. getLayoutForType and
 * getHolderForType must map numbers the same way. A new type needs a branch in both, and a number
 * missing from them gets the text layout and holder.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.viewholder.ChatRoomBaseHolder;
import com.gartavo.qiudai.avchart.viewholder.MsgViewHolderBlackRoomUserEnter;
import com.gartavo.qiudai.avchart.viewholder.MsgViewHolderChatCustom;
import com.gartavo.qiudai.avchart.viewholder.MsgViewHolderChatEventGift;
import com.gartavo.qiudai.avchart.viewholder.MsgViewHolderChatNotification;
import com.gartavo.qiudai.avchart.viewholder.MsgViewHolderChatOpenBottle;
import com.gartavo.qiudai.avchart.viewholder.MsgViewHolderChatOpenBox;
import com.gartavo.qiudai.avchart.viewholder.MsgViewHolderChatSendBottle;
import com.gartavo.qiudai.avchart.viewholder.MsgViewHolderChatSendBox;
import com.gartavo.qiudai.avchart.viewholder.MsgViewHolderChatV2;
import com.gartavo.qiudai.avchart.viewholder.MsgViewHolderInviteCustom;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;
import java.util.Map;

public class ChatRoomMsgAdapter extends RecyclerView.Adapter<ChatRoomBaseHolder> {

    /**
     * Kept by reference; messages its owner adds to or removes from this list show up once the
     * adapter is notified.
     */
    private List<IMMessage> messages;
    private Context mContext;
    /**
     * Room settings read only by the notification branch of getViewHolderByType; both start at 0,
     * which keeps every notification at type 3 until setData sets roomPType 3 and isShow 1.
     */
    private int roomPType;
    private int isShow;


    public ChatRoomMsgAdapter(Context context, List<IMMessage> messages) {
        this.mContext = context;
        this.messages = messages;
    }

    /**
     * Does not notify; the new values apply only to view types computed afterwards, such as on the
     * next layout after a data change.
     */
    public void setData(int p_type, int isShow) {
       this.roomPType = p_type;
       this.isShow = isShow;
    }

    /**
     * Builds the holder for a number from getViewHolderByType; 6 and any other unlisted number
     * fall to the text holder, matching getLayoutForType.
     */
    private ChatRoomBaseHolder getHolderForType(View view, int viewType) {
        if (viewType == 1) {
            return new MsgViewHolderChatV2(view);
        } else if (viewType == 2) {
            return new MsgViewHolderBlackRoomUserEnter(view);
        } else if (viewType == 3) {
            return new MsgViewHolderChatNotification(view);
        } else if (viewType == 4) {
            return new MsgViewHolderChatSendBox(view);
        } else if (viewType == 5) {
            return new MsgViewHolderChatOpenBox(view);
        } else if (viewType == 7) {
            return new MsgViewHolderChatEventGift(view);
        } else if (viewType == 8) {
            return new MsgViewHolderChatCustom(view);
        } else if (viewType == 9) {
            return new MsgViewHolderChatOpenBottle(view);
        } else if (viewType == 10) {
            return new MsgViewHolderChatSendBottle(view);
        } else if (viewType == 11) {
            return new MsgViewHolderInviteCustom(view);
        } else {
            return new MsgViewHolderChatV2(view);
        }
    }

    /**
     * 得到viewholer
     *
     * @param message
     * @return int
     */
    public int getViewHolderByType(IMMessage message) {
        // Text messages are type 1, as are all message types not matched by the branches below.
        if (message.getMsgType().getValue() == MsgTypeEnum.text.getValue()) {
            return 1;
        } else if (message.getMsgType().getValue() == MsgTypeEnum.notification.getValue()) {
            // Only a room with roomPType 3 and isShow 1 turns a role-update notification whose
            // extension has ext "memberEnter" into type 2. The same notification in a room with
            // roomPType 2 stays type 3, as do all other notifications.
            if (roomPType == 3 && isShow == 1){
                ChatRoomNotificationAttachment chatRoomNotificationAttachment = (ChatRoomNotificationAttachment) message
                        .getAttachment();
                if (chatRoomNotificationAttachment != null) {
                    if (chatRoomNotificationAttachment.getType() == NotificationType.ChatRoomMyRoomRoleUpdated) {
                        Map<String, Object> map = chatRoomNotificationAttachment.getExtension();
                        if (map != null) {
                            if (map.containsKey("ext")) {
                                String ext = map.get("ext").toString();
                                if (!TextUtils.isEmpty(ext)) {
                                    if (ext.equals("memberEnter")) {
                                        // 用户进入直播间
                                        return 2;
                                    }
                                }

                            }
                        }

                    }
                }
            }
            return 3;
        } else if (message.getMsgType().getValue() == MsgTypeEnum.custom.getValue()) {

            // Custom messages are checked in a fixed order and the first match wins. Action "80-3"
            // gives 10, "80-2" gives 9 and a box action gives 4 or 5; then 6, 7 and 11 are tested
            // as below, and anything left is the custom type 8.
            if (isSendBottleType(message)){
                return 10;
            }

            if (isBottleType(message)){
                return 9;
            }

            if (isOpenBoxType(message)){
                // A box action with a non-empty toExt is the send-box row (4); the same action
                // without toExt, or with an empty one, is the open-box row (5). For example,
                // action "815-1" with any non-empty toExt gives 4.
                if (isSendBoxType(message)) {
                    return 4;
                } else {
                    return 5;
                }
            }
            // Type 6 (action "2-2" with type 99) is tested before event-gift, and like any type
            // without a layout of its own it takes the text layout and holder.
            if (isWishType(message)){
                return 6;
            }
            if (isEventgiftType(message)){
                return 7;
            }
            if (isLocalInviteType(message)){
                return 11;
            }
            return 8;
        }
        return 1;
    }

    /**
     * True when the action value, as text, is exactly "2-2"; the type key is not looked at, so on
     * its own this also matches messages that isWishType accepts.
     */
    private static boolean isEventgiftType(IMMessage message) {
        Map<String, Object> map = message.getRemoteExtension();
        if (map != null) {
            if (map.containsKey("action")) {
                String action = map.get("action").toString();
                if ("2-2".equals(action)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Requires both keys; the type value is read as an Integer and compared to 99, so action "2-2"
     * with type 98 is not a wish message and falls through to type 7.
     */
    private static boolean isWishType(IMMessage message) {
        Map<String, Object> map = message.getRemoteExtension();
        if (map != null) {
            if (map.containsKey("action") && map.containsKey("type")) {
                String action = map.get("action").toString();
                Integer type = (Integer) map.get("type");
                if ("2-2".equals(action) && type == 99) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when toExt is present and its text is non-empty; used only to split box actions into
     * types 4 and 5.
     */
    private static boolean isSendBoxType(IMMessage message) {
        Map<String, Object> map = message.getRemoteExtension();
        if (map != null) {
            if (map.containsKey("toExt")) {
                String toext = map.get("toExt").toString();
                if (!TextUtils.isEmpty(toext)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The three actions share the same pair of box layouts; which of the two is chosen depends on
     * isSendBoxType.
     */
    private static boolean isOpenBoxType(IMMessage message) {
        Map<String, Object> map = message.getRemoteExtension();
        if (map != null) {
            if (map.containsKey("action")) {
                String action = map.get("action").toString();
                if ("2-6".equals(action) || "815-1".equals(action) || "50-2".equals(action)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isBottleType(IMMessage message) {
        Map<String, Object> map = message.getRemoteExtension();
        if (map != null) {
            if (map.containsKey("action")) {
                String action = map.get("action").toString();
                if ("80-2".equals(action)) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Matches action "80-3", which getViewHolderByType checks first among custom actions.
     */
    private static boolean isSendBottleType(IMMessage message) {
        Map<String, Object> map = message.getRemoteExtension();
        if (map != null) {
            if (map.containsKey("action")) {
                String action = map.get("action").toString();
                if ("80-3".equals(action)) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Matches action "androidInvite"; checked after the gift tests, so it is reached only when
     * none of the earlier actions match.
     */
    private static boolean isLocalInviteType(IMMessage message) {
        Map<String, Object> map = message.getRemoteExtension();
        if (map != null) {
            if (map.containsKey("action")) {
                String action = map.get("action").toString();
                if ("androidInvite".equals(action)) {
                    return true;
                }
            }
        }
        return false;
    }

    @NonNull
    @Override
    public ChatRoomBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflates against the parent for its layout params without attaching, since RecyclerView
        // attaches the row itself.
        View view = inflater.inflate(getLayoutForType(viewType), parent, false);
        return getHolderForType(view, viewType);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (messages != null && messages.size() >= position - 1) {
            IMMessage message = messages.get(position);
            // The number returned here is what onCreateViewHolder later receives as viewType.
            return getViewHolderByType(message);
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ChatRoomBaseHolder holder, int position) {
        // Any exception from bindView is caught and dropped, so a row that fails to bind keeps
        // what its holder showed before.
        try {
            holder.bindView(messages.get(position));
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives no rows.
        return (messages == null || messages.size() == 0) ? 0 : messages.size();
    }

    /**
     * Unmapped types, including 6, take the text layout, as getHolderForType gives them the text
     * holder.
     */
    private int getLayoutForType(int viewType) {
        if (viewType == 1) {
            return R.layout.message_item_text_v2;
        } else if (viewType == 2) {
            return R.layout.message_item_blackroom_enter_room;
        } else if (viewType == 3) {
            return R.layout.message_item_text_notification;
        }else if (viewType == 4) {
            return R.layout.message_item_sendbox;
        } else if (viewType == 5) {
            return R.layout.message_item_openbox;
        } else if (viewType == 7) {
            return R.layout.message_item_eventgift;
        } else if (viewType == 8) {
            return R.layout.message_item_text_custom;
        } else if (viewType == 9) {
            return R.layout.message_item_open_bottle;
        } else if (viewType == 10) {
            return R.layout.message_item_send_bottle;
        }else if (viewType == 11) {
            return R.layout.message_item_local_invite;
        } else {
            return R.layout.message_item_text_v2;
        }
    }


}
