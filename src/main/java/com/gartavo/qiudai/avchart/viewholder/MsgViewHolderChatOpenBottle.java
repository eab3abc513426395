/*
 * Renders a chat-room notice that a user opened a bottle. bindView accepts only custom messages
 * and rebuilds the remote extension map as an OpenBottleMsgBean by serializing it to JSON and
 * parsing it back with fastjson. It then fills in the sender's avatar and nickname, the gift name,
 * the count and the gift image. When the bean, its gifts or its sender is null, it returns before
 * touching any view.
 */
package com.gartavo.qiudai.avchart.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.OpenBottleMsgBean;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 开瓶子通知消息
 */

public class MsgViewHolderChatOpenBottle  extends ChatRoomBaseHolder {

    private RoundedImageView mUserIcon;
    private TextView mNickName,mGiftName,giftNum;
    private MImageView mGiftIcon;
    private ChatRoomMember mChatRoomMember;

    public MsgViewHolderChatOpenBottle(View view) {
        super(view);
        mUserIcon = view.findViewById(R.id.avatar);
        mNickName = view.findViewById(R.id.nick);
        mGiftName = view.findViewById(R.id.giftName);
        giftNum = view.findViewById(R.id.giftNum);
        mGiftIcon = view.findViewById(R.id.giftIv);
    }

    @Override
    public void bindView(IMMessage message) {
        // Message types are compared by their numeric value, and any non-custom message leaves the
        // views as they are.
        if(message.getMsgType().getValue() != MsgTypeEnum.custom.getValue()){
            return;
        }
        // The extension map is turned into a JSON string first so fastjson can map its keys onto
        // the bean's fields.
        OpenBottleMsgBean msgBean = JSON.parseObject(JSON.toJSONString(message.getRemoteExtension()),OpenBottleMsgBean.class);
        if(msgBean == null || msgBean.getGifts() == null || msgBean.getFrom() == null){
            return;
        }
        // An empty or null avatar URL falls back to the bundled default circle image instead of
        // loading a URL.
        if(TextUtils.isEmpty(msgBean.getFrom().getAvatar())){
            mUserIcon.setImageResource(R.mipmap.nim_avatar_default_circle);
        }else {
            mUserIcon.setImageUrl(msgBean.getFrom().getAvatar());
        }
        String nick = msgBean.getFrom().getNickname();
        // Nicknames longer than seven characters keep their first seven and gain "...", so
        // "Moonlight1" (10 chars) becomes "Moonlig...". An empty nickname is set as-is.
        if(!TextUtils.isEmpty(nick) && nick.length() > 7){
            nick = nick.substring(0,7) + "...";
        }
        mNickName.setText(nick);
        mGiftName.setText(msgBean.getGifts().getGiftTitle());
        // The count is shown with an "x" prefix, so a num of 3 displays "x3".
        giftNum.setText("x" + msgBean.getNum());
        mGiftIcon.setImageUrl(msgBean.getGifts().getGiftPic());
    }


}
