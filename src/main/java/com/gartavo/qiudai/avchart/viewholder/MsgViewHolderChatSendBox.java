/*
 * Shows a chat-room line for a gift sent from inside a box to a named recipient, reusing
 * OpenBoxMsgBean for the payload. bindView accepts custom messages only and rebuilds the bean from
 * the remote extension. It takes the sender from ChatRoomMemberCache, keyed by the session id, and
 * the gift from LiveActivity's gift lookup. It then writes a nickname prefixed with the sender's
 * level and a sentence built from string resources, in which the recipient nickname and the gift
 * name with its count are coloured.
 */
package com.gartavo.qiudai.avchart.viewholder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.model.GiftBean;
import com.gartavo.qiudai.avchart.model.OpenBoxMsgBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.solbevex.nuanting.R;

/***
 * 宝箱内送礼物
 */
public class MsgViewHolderChatSendBox extends ChatRoomBaseHolder{

    /**
     * Set from the message's session id on every bind and used as the room key for the member
     * cache.
     */
    private String roomId;

    private RoundedImageView mUserIcon;

    private TextView mNickName, mGiftName;

    private MImageView mGiftIcon;

    public MsgViewHolderChatSendBox(View view) {
        super(view);
        mUserIcon  = view.findViewById(R.id.iv_user);
        mNickName  = view.findViewById(R.id.tv_nickname);
        mGiftName = view.findViewById(R.id.tv_gift_name);
        mGiftIcon  = view.findViewById(com.gartavo.qiudai.R.id.iv_gift);
    }

    @Override
    public void bindView(IMMessage message) {
        if(message.getMsgType().getValue() != MsgTypeEnum.custom.getValue()){
            return;
        }
        roomId = message.getSessionId();
        // The remote extension map is serialized to JSON and parsed into the bean so its keys fill
        // the bean's fields.
        OpenBoxMsgBean msgBean = JSON.parseObject(JSON.toJSONString(message.getRemoteExtension()),OpenBoxMsgBean.class);
        if(msgBean == null){
            return;
        }
        ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, msgBean.getFrom());
        // The holder's context is cast to LiveActivity to look up the gift, so this holder must
        // run inside that activity.
        GiftBean giftBean = ((LiveActivity)context).getGiftById(msgBean.getCurrentGiftId());
        // A missing cached sender, gift, recipient or recipient nickname stops binding here.
        if(chatRoomMember == null || giftBean == null || msgBean.getToExt() == null
                || msgBean.getToExt().getNickname() == null){
            return;
        }
        mUserIcon.setImageUrl(chatRoomMember.getAvatar());
        // The level text from getLevel is placed before the cached nickname, and MoonUtil turns
        // the result into a span builder.
        String nick = getLevel(message,msgBean.getFrom()) + chatRoomMember.getNick();
        SpannableStringBuilder ssb = MoonUtil.getSpannableString( DemoCache.getContext(), nick, 0.4f, true);
        mNickName.setText(ssb);

        String toNick = msgBean.getToExt().getNickname();
        // The null check above makes length safe here. Names over five characters keep five plus
        // "...", so "Sunflower" shows as "Sunfl...".
        if(toNick.length() > 5){
            toNick = toNick.substring(0,5) + "...";
        }
        // The sentence runs: resource text a, recipient, resource text b, gift name, "x", then the
        // gift number.
        String strTip = DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_msg_holder_text_a) +  toNick.toString() + DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_msg_holder_text_b) + giftBean.getGiftName() + "x" + msgBean.getGiftNumber();
        SpannableString spannableString = new SpannableString(strTip);
        // The first occurrence of the possibly shortened name is coloured across its full length,
        // dots included, such as 8 chars for "Sunfl...".
        int iStart = strTip.indexOf(toNick.toString());
        int iEnd = (toNick.toString().length()) + iStart;
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.gartavo.qiudai.R.color.color_fff26c)), iStart,iEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        iStart = strTip.indexOf(giftBean.getGiftName());
        // The span covers the gift name, the "x" and the count's digits. "Cake" with a number of
        // 100 gives 4 + 1 + 3 = 8 characters, "Cakex100".
        int iLenghNumber = String.valueOf(msgBean.getGiftNumber()).length();
        iEnd = iStart + (giftBean.getGiftName().length()) + 1 + iLenghNumber;
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.gartavo.qiudai.R.color.color_fff26c)), iStart,iEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mGiftName.setText(spannableString);

        // The icon URL comes from the activity's gift lookup, not from the message payload.
        mGiftIcon.setImageUrl(giftBean.getGiftIcon());
    }
}
