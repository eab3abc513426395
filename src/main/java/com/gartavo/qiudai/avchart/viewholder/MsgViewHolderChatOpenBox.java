/*
 * Shows a chat-room line telling who opened which box and what gift came out of it. bindView takes
 * custom messages only and turns the remote extension into an OpenBoxMsgBean. It resolves the
 * gift's name and picture from the bean's own gift map, keyed by the gift id as text, or from
 * LiveActivity's gift lookup when that map is absent. The sender's avatar and nickname come from
 * ChatRoomMemberCache for the message's session. The tip text is built from string resources, and
 * two parts of it, the box name and the gift name with its count, get the same highlight colour.
 */
package com.gartavo.qiudai.avchart.viewholder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.model.BoxGiftBean;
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

import java.util.HashMap;

/***
 * 开宝箱获得礼物提示
 */
public class MsgViewHolderChatOpenBox extends ChatRoomBaseHolder{

    /**
     * Reassigned from the message's session id on each bind and used as the room key for the
     * member cache lookup.
     */
    private String roomId;

    private RoundedImageView mUserIcon;

    private TextView mNickName, mGiftName;

    private MImageView mGiftIcon;

    public MsgViewHolderChatOpenBox(View view) {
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
        // The remote extension is serialized to JSON and parsed back so fastjson fills the bean's
        // fields from the map's keys.
        OpenBoxMsgBean msgBean = JSON.parseObject(JSON.toJSONString(message.getRemoteExtension()),OpenBoxMsgBean.class);
        if(msgBean == null){
            return;
        }

        String giftName = null;
        String gitPic = null;
        HashMap<String, BoxGiftBean> giftList = msgBean.getGiftList();
        if(giftList != null) {
            // The gift map's keys are strings, so the numeric id is concatenated onto "" to form
            // the key; an id of 12 looks up "12".
            BoxGiftBean giftBean = giftList.get("" + msgBean.getCurrentGiftId());
            if(giftBean != null){
                giftName = giftBean.getGiftTitle();
                gitPic = giftBean.getGiftPic();
            }
        }else {
            // This fallback casts the holder's context to LiveActivity, so it requires the holder
            // to be created inside that activity.
            GiftBean giftBean = ((LiveActivity)context).getGiftById(msgBean.getCurrentGiftId());
            if(giftBean != null){
                giftName = giftBean.getGiftName();
                gitPic = giftBean.getGiftIcon();
            }
        }
        ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, msgBean.getFrom());
        // A diamond reward replaces the gift name with a fixed string resource. The picture URL
        // found above must still be non-empty to pass the next check.
        if(msgBean.isDiamond()){
            giftName = DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_msg_holder_text_c);
        }
        // A missing name, a missing picture or a sender absent from the cache stops binding with
        // the views untouched.
        if(TextUtils.isEmpty(giftName) || TextUtils.isEmpty(gitPic) || chatRoomMember == null){
            return;
        }
        mUserIcon.setImageUrl(chatRoomMember.getAvatar());
        String nick = chatRoomMember.getNick();
        // The level text from the base holder's getLevel is placed before the nickname, and
        // MoonUtil turns the combined text into a span builder.
        nick = getLevel(message,msgBean.getFrom()) + nick;
        SpannableStringBuilder ssb = MoonUtil.getSpannableString( DemoCache.getContext(), nick, 0.4f, true);
        mNickName.setText(ssb);

        // The number after "x" is the box count for a handsel message and the gift number
        // otherwise. The same choice drives the span length below.
        String strTip = DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_msg_holder_text_d) + msgBean.getBoxName() + DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_msg_holder_text_e) + giftName + "x" + (msgBean.isHandsel() ? msgBean.getBoxNum() : msgBean.getGiftNumber());
        SpannableString spannableString = new SpannableString(strTip);
        // indexOf finds the first occurrence of the box name, and the colour span covers exactly
        // its length.
        int iStart = strTip.indexOf(msgBean.getBoxName());
        int iEnd = (msgBean.getBoxName().length()) + iStart;
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.gartavo.qiudai.R.color.color_fff26c)), iStart,iEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        iStart = strTip.indexOf(giftName);
        // The second span starts at the gift name and also covers the "x" and the digits. For
        // "Rose" with a count of 15 it covers 4 + 1 + 2 = 7 characters, "Rosex15".
        int iLenghNumber = (msgBean.isHandsel() ? String.valueOf(msgBean.getBoxNum()) : String.valueOf(msgBean.getGiftNumber())).length();
        iEnd = iStart + (giftName.length()) + 1 + iLenghNumber;
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.gartavo.qiudai.R.color.color_fff26c)), iStart,iEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mGiftName.setText(spannableString);

        // A diamond shows the bundled diamond icon; any other reward loads the resolved picture
        // URL.
        if(msgBean.isDiamond()){
            mGiftIcon.setImageResource(com.gartavo.qiudai.R.mipmap.icon_gq_gift_diamond);
        }else {
            mGiftIcon.setImageUrl(gitPic);
        }
    }






}
