/*
 * Draws a chat-room notice that one user sent a bottle to another. After the custom-message check
 * it rebuilds a SendBottleMsgBean from the remote extension through a fastjson round trip. It then
 * fills the sender's avatar and nickname, the count, a shortened receiver nickname, a shortened
 * gift title and the gift image. Binding stops early when the bean, the receiver or the sender is
 * null.
 */
package com.gartavo.qiudai.avchart.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.SendBottleMsgBean;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 发瓶子通知消息
 */

public class MsgViewHolderChatSendBottle  extends ChatRoomBaseHolder {

    private RoundedImageView mUserIcon;
    private TextView mNickName,mReceiverNick,mGiftName,giftNum;
    private MImageView giftImg;
    private ChatRoomMember mChatRoomMember;

    public MsgViewHolderChatSendBottle(View view) {
        super(view);
        mUserIcon = view.findViewById(R.id.avatar);
        mNickName = view.findViewById(R.id.nick);
        mReceiverNick = view.findViewById(R.id.receiverNick);
        mGiftName = view.findViewById(R.id.giftName);
        giftNum = view.findViewById(R.id.giftNum);
        giftImg = view.findViewById(R.id.giftImg);
    }

    @Override
    public void bindView(IMMessage message) {
        // Only custom messages carry the bottle extension; other types return without changing the
        // views.
        if(message.getMsgType().getValue() != MsgTypeEnum.custom.getValue()){
            return;
        }
        SendBottleMsgBean msgBean = JSON.parseObject(JSON.toJSONString(message.getRemoteExtension()),SendBottleMsgBean.class);
        if(msgBean == null || msgBean.getTo() == null || msgBean.getFrom() == null){
            return;
        }

        // The sender's avatar URL is passed through directly, and the sender's nickname is shown
        // untruncated.
        mUserIcon.setImageUrl(msgBean.getFrom().getAvatar());
        mNickName.setText(msgBean.getFrom().getNickname());
        // The count is prefixed with "x", so a num of 2 displays "x2".
        giftNum.setText("x" + msgBean.getNum());
        String receiverNick = msgBean.getTo().getNickname();
        // Receiver nicknames over five characters keep five and gain "...", so "Sunflower" becomes
        // "Sunfl...". Empty or null names skip the cut.
        if(!TextUtils.isEmpty(receiverNick) && receiverNick.length() > 5){
            receiverNick = receiverNick.substring(0,5) + "...";
        }
        mReceiverNick.setText(receiverNick);

        String giftName = msgBean.getGiftTitle();
        // Gift titles over four characters keep four and gain "...", so "Blue Rose" becomes
        // "Blue...".
        if(!TextUtils.isEmpty(giftName) && giftName.length() > 4){
            giftName = giftName.substring(0,4) + "...";
        }
        mGiftName.setText(giftName);
        giftImg.setImageUrl(msgBean.getGiftPic());
    }


}
