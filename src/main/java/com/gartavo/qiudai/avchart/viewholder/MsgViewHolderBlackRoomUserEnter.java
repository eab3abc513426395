/*
 * Fills a chat-room row with the member who triggered a notification message: avatar, nickname,
 * wealth and glamour icons, and a skill-card label. bindView takes the operator account from the
 * notification attachment and looks that member up in ChatRoomMemberCache under the message's
 * session. It stops early if the message is not a notification, has no attachment, or the member
 * is not cached. The skill-card text depends on the category id of the hosting LiveActivity.
 * Tapping the nickname or avatar opens the user info dialog through that activity.
 */
package com.gartavo.qiudai.avchart.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.solbevex.nuanting.R;

import java.util.HashMap;

public class MsgViewHolderBlackRoomUserEnter extends ChatRoomBaseHolder {


    private RoundedImageView head;
    private TextView     nick;
    private ImageView wealth;
    private ImageView glamour;
    private TextView cardTv;
    /**
     * Set on every bind that gets past the attachment check, including binds that then stop for a
     * missing member; the click handlers read it when tapped, so they use the account from the
     * latest bind.
     */
    private String account = null;

    public MsgViewHolderBlackRoomUserEnter(View convertView) {
        super(convertView);
        head = (RoundedImageView) convertView.findViewById(R.id.head);
        nick = (TextView) convertView.findViewById(com.gartavo.qiudai.R.id.nick);
        wealth = (ImageView) convertView.findViewById(com.gartavo.qiudai.R.id.wealth);
        glamour = (ImageView) convertView.findViewById(com.gartavo.qiudai.R.id.glamour);
        cardTv = (TextView) convertView.findViewById(com.gartavo.qiudai.R.id.cardTv);
    }

    @Override
    public void bindView(IMMessage message) {
        // Non-notification messages return before any view is touched, so the row keeps whatever
        // it showed before.
        if (message.getMsgType().getValue() != MsgTypeEnum.notification.getValue()) {
            return;
        }
        // The cast assumes every notification attachment reaching this holder is a
        // ChatRoomNotificationAttachment.
        ChatRoomNotificationAttachment notificationAttachment = (ChatRoomNotificationAttachment)message.getAttachment();
        if (notificationAttachment == null)
            return;

        account = notificationAttachment.getOperator();
        ChatRoomMember chatRoomMember =  ChatRoomMemberCache.getInstance().getChatRoomMember(message.getSessionId(),account);
        if (chatRoomMember==null)
            return;
        head.setImageUrl(chatRoomMember.getAvatar());
        nick.setText(chatRoomMember.getNick());
        // A missing extension passes a null level to Tools.getResImg; this call passes 1 and the
        // glamour call passes 2.
        wealth.setImageResource(Tools.getResImg(chatRoomMember.getExtension() == null ? null : (String) chatRoomMember.getExtension().get("wealthLevel"),1));
        glamour.setImageResource(Tools.getResImg(chatRoomMember.getExtension() == null ? null : (String) chatRoomMember.getExtension().get("glamourLevel"),2));

        // id stays 0 unless the context is a LiveActivity that is not destroyed, and 0 forces the
        // default card title below.
        int id = 0;
        StringBuilder cardTvShow = new StringBuilder();
        if(context != null && context instanceof LiveActivity && !((LiveActivity) context).isDestroyed()){
            id = ((LiveActivity)context).getCategoryId();
        }

        // The extension holds a map keyed by category id as a string, e.g. id 12 gives key "12";
        // its value holds "svr" and "level". svr "A" with level "3" shows "A/3", svr alone shows
        // "A/", and neither shows the default title, as does every missing step on the way.
        if (chatRoomMember.getExtension() != null && chatRoomMember.getExtension().get("userSkillCardList") != null && id > 0){
            HashMap userSkillCardList = (HashMap) chatRoomMember.getExtension().get("userSkillCardList");
            if (userSkillCardList != null && userSkillCardList.get(id+"") != null){
                HashMap map = (HashMap) userSkillCardList.get(id+"");
                if (map != null){
                    String svr = (String) map.get("svr");
                    String level = (String) map.get("level");

                    if (!TextUtils.isEmpty(svr))
                        cardTvShow.append(svr+"/");
                    if (!TextUtils.isEmpty(level))
                        cardTvShow.append(level);
                    if (TextUtils.isEmpty(cardTvShow.toString()))
                        cardTvShow.append(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_chatroom_user_card_title));
                }else{
                    cardTvShow.append(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_chatroom_user_card_title));
                }
            }else{
                cardTvShow.append(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_chatroom_user_card_title));
            }
        }else{
            cardTvShow.append(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_chatroom_user_card_title));
        }
        cardTv.setText(cardTvShow.toString());

        // Both handlers cast context to LiveActivity and fetch the member again from the cache
        // when tapped, not the one bound above.
        nick.setOnClickListener(view -> {
            ((LiveActivity)context).showUserInfoDialog(ChatRoomMemberCache.getInstance().getChatRoomMember(message.getSessionId(),account));
        });
        head.setOnClickListener(view -> {
            ((LiveActivity)context).showUserInfoDialog(ChatRoomMemberCache.getInstance().getChatRoomMember(message.getSessionId(),account));
        });
    }


}
