/*
 * Renders one chat-room text message as a line in the live chat: an optional risk tip, then level
 * text, sender name and content, with emoji spans, a tappable coloured name, and a bubble
 * background. refresh, also reached through setData, is the entry point. It stores the message in
 * a field that the name's click span and the GIF callbacks read later. Magic expression codes are
 * cut out of the text and their GIFs are loaded with Glide into a separate image view. The bubble
 * background and name colour come from the inherited fields mBubbleType, mBubbleLevel and
 * mBubbleNo.
 */
package com.gartavo.qiudai.avchart.viewholder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.base.ui.TViewHolder;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.emoji.MagicAttr;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.util.MLog;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.List;

/*************************
 * 聊天区域的消息ViewHolder。
 */
public class MsgViewHolderChat extends TViewHolder {

    private TextView bodyText;
    private TextView riskSafetyTips;
    /**
     * The message this holder currently shows; the click spans read it and the GIF callbacks
     * compare against it, so refresh assigns it before building either.
     */
    private ChatRoomMessage message;
    @Override
    protected int getResId() {
        return R.layout.message_item_text;
    }
    private LinearLayout layout;
    private ImageView magicIV;
    @Override
    protected void inflate() {
        bodyText = ((TextView) findView(R.id.nim_message_item_text_body));
        magicIV = (ImageView) findView(com.solbevex.nuanting.R.id.iv_magic);
        layout = (LinearLayout) findView(R.id.layout);
        riskSafetyTips=(TextView)findView(R.id.tv_risk_safety_tips);
    }

    /**
     * Public entry that only forwards to refresh.
     */
    public void setData(Object message) {
        refresh(message);
    }

    @Override
    protected void refresh(Object item) {
        // A non-ChatRoomMessage item fails this cast; a null item or a non-text message leaves
        // every view as it was.
        ChatRoomMessage mes = (ChatRoomMessage)(item);
        message=mes;
        if (mes!=null && mes.getMsgType().getValue() == MsgTypeEnum.text.getValue()){
            //风险提示
            ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(message.getSessionId(), message.getFromAccount());
            // The tip is shown only when the sender is cached, has an extension and isRisk is
            // true. Every other case hides it explicitly, so a tip from an earlier message does
            // not stay visible when the same holder is refreshed.
            if (chatRoomMember!=null && chatRoomMember.getExtension()!=null &&
                    chatRoomMember.getExtension().get("isRisk")!=null){
                boolean risk = (boolean) chatRoomMember.getExtension().get("isRisk");
                if (risk){
                    riskSafetyTips.setVisibility(View.VISIBLE);
                }else {
                    riskSafetyTips.setVisibility(View.GONE);
                }
            }else {
                riskSafetyTips.setVisibility(View.GONE);
            }
            String sendName=getNameString();

            // Layout is level prefix + "name：" + content; e.g. an empty prefix, name "Tom" and
            // content "hi" give "Tom：hi".
            String totalMsg=getLevel(message,message.getFromAccount())+getNameString()+message.getContent();

            // The offsets come from the first occurrence of the name; for "Tom：hi" nameStart is 0
            // and nameEnd is 4, which covers the colon too.
            final int nameStart = totalMsg.indexOf(sendName);
            final int nameEnd = sendName.length() + nameStart;

            List<MagicAttr> mas = MoonUtil.containsMagic(totalMsg);
            if(null != mas && mas.size() > 0){
                ///含有魔法表情
                MLog.e("chaisheng", mas.get(0).getContent());
                // replace removes every occurrence of the first code found; any other codes in mas
                // stay in the text. The name offsets were taken before this, so they still cover
                // the name when the code lies in the content after it.
                totalMsg = totalMsg.replace(mas.get(0).getContent(), "");

                SpannableStringBuilder spannableString = MoonUtil.getSpannableString(DemoCache.getContext(), totalMsg, 0.4f,true);

                // Makes the name tappable; the tap re-reads the sender from the cache and needs
                // context to be a LiveActivity.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        ((LiveActivity)context).showUserInfoDialog(ChatRoomMemberCache.getInstance().getChatRoomMember(message.getSessionId(),message.getFromAccount()));
                    }
                },nameStart,nameEnd , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The UnderlineSpan subclass is used only to paint the name in the bubble colour
                // and to turn its underline off; the colour is looked up each time the text is
                // drawn.
                spannableString.setSpan(new UnderlineSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(getJwNameTextColor());
                        ds.setUnderlineText(false);
                    }
                }, nameStart, nameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                bodyText.setText(spannableString);

                // Text is set right away. With several magic codes, each GIF callback reuses
                // the same image view, and only while this row still shows the same message.
                final ChatRoomMessage shown = mes;
                for (MagicAttr ma : mas) {
                    // Each code is looked up in DemoCache.getMagics and the result is formatted by
                    // StaticData into the GIF URL.
                    Glide.with(context).asGif().load(StaticData.formatImageUrl(DemoCache.getMagics().get(ma.getContent()))).into(new SimpleTarget<GifDrawable>() {

                        @Override
                        public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                            if (message != shown) {
                                return;
                            }
                            magicIV.setImageDrawable(resource);
                            resource.start();
                        }
                    });
                }
            }else{
                // Same name spans as above; magicIV is not touched on this path.
                SpannableStringBuilder spannableString = MoonUtil.getSpannableString(DemoCache.getContext(), totalMsg, 0.4f,true);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        ((LiveActivity)context).showUserInfoDialog(ChatRoomMemberCache.getInstance().getChatRoomMember(message.getSessionId(),message.getFromAccount()));
                    }
                },nameStart,nameEnd ,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new UnderlineSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(getJwNameTextColor());
                        ds.setUnderlineText(false);
                    }
                }, nameStart, nameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                bodyText.setText(spannableString);
            }

            // LinkMovementMethod is what routes taps to the ClickableSpan; without it the name
            // would not respond.
            bodyText.setMovementMethod(LinkMovementMethod.getInstance());


            setVipBackagroud();
        }
    }

    /**
     * Uses the sender nick from the message extension. Without an extension it falls back to the
     * cached member of the logged-in account, then to the colon alone; e.g. "Amy" gives "Amy：".
     */
    private String getNameString(){
        String nameStr="";
        if (message.getChatRoomMessageExtension()!=null){
            nameStr= message.getChatRoomMessageExtension().getSenderNick()+"：";
        }else {
            ChatRoomMember mem = ChatRoomMemberCache.getInstance().getChatRoomMember(message.getSessionId(), DemoCache.getAccount());
            if(mem!=null){
                nameStr=mem.getNick()+"：";
            }else {
                nameStr="：";
            }
        }
        return nameStr;
    }
    private void setVipBackagroud(){
        /**0：表示无任何特权
         *  1、vip徽章
         *  2、阶位徽章
         *  3、星座徽章
         *  4、活动徽章
         */
        setBubbleBg(mBubbleType,mBubbleLevel,mBubbleNo);

    }


    /**
     * The guard reads the fields and the branches read the parameters, which hold the same values
     * because setVipBackagroud passes the fields. Type 1 picks a VIP box by level, 2 a rank
     * background, and 4 an activity bubble by number. A type of 3 or any other positive type
     * leaves the background unchanged, and a type or level of 0 or less gives the default box.
     * E.g. type 2 with level 7 gives bg_livechat_houjue.
     */
    private void setBubbleBg(int mBubbleType,int mBubbleLevel,String mBubbleNo){
        Log.e("zmz","气泡:mBubbleType="+this.mBubbleType+",mBubbleLevel="+this.mBubbleLevel+",mBubbleNo="+this.mBubbleNo);
        if (this.mBubbleType>0 && this.mBubbleLevel>0){
            if (mBubbleType==1){
                setVipRes(mBubbleLevel);
            }else if (mBubbleType==2){
                setJwBgRes(mBubbleLevel);
            }else if (mBubbleType==4){
                setActivityBg(mBubbleNo);
            }
        }else {
            layout.setBackgroundResource(R.mipmap.bg_chat_box_def);
        }
    }

    /**
     * Type 1 uses a fixed colour and type 2 a colour by level through setJwNameTextColor; type 3,
     * other types and a type or level of 0 or less keep color_999999.
     */
    private int  getJwNameTextColor(){
        int color = context.getResources().getColor(R.color.color_999999);
        if (mBubbleType>0 && mBubbleLevel>0){
            if (mBubbleType==1){
                color= context.getResources().getColor(R.color.color_eae1bf);
            }else if (mBubbleType==2){
                color=setJwNameTextColor(mBubbleLevel);
            }else if (mBubbleType==3){
                color=context.getResources().getColor(R.color.color_999999);
            }
        }else {
            color=context.getResources().getColor(R.color.color_999999);
        }
        return color;
    }

    /**
     * Only ids 4 to 6 get their own drawables, chosen by whether mBubbleTop is 1. Ids 1 to 3 and 7
     * to 12 get the default box, and any other id leaves the background unchanged.
     */
    private void setConstellationBg(int constellationId) {
        switch (constellationId) {
            case 1:
                layout.setBackgroundResource(R.mipmap.bg_chat_box_def);
                break;
            case 2:
                layout.setBackgroundResource(R.mipmap.bg_chat_box_def);
                break;
            case 3:
                layout.setBackgroundResource(R.mipmap.bg_chat_box_def);
                break;
            case 4:
                if (mBubbleTop==1){
                    layout.setBackgroundResource(R.drawable.bg_constellation_4);
                }else {
                    layout.setBackgroundResource(R.drawable.bg_constellation_other_4);
                }
                break;
            case 5:
                if (mBubbleTop==1){
                    layout.setBackgroundResource(R.drawable.bg_constellation_5);
                }else {
                    layout.setBackgroundResource(R.drawable.bg_constellation_other_5);
                }
                break;
            case 6:
                if (mBubbleTop==1){
                    layout.setBackgroundResource(R.drawable.bg_constellation_6);
                }else {
                    layout.setBackgroundResource(R.drawable.bg_constellation_other_6);
                }
                break;
            case 7:
                layout.setBackgroundResource(R.mipmap.bg_chat_box_def);
                break;
            case 8:
                layout.setBackgroundResource(R.mipmap.bg_chat_box_def);
                break;
            case 9:
                layout.setBackgroundResource(R.mipmap.bg_chat_box_def);
                break;
            case 10:
                layout.setBackgroundResource(R.mipmap.bg_chat_box_def);
                break;
            case 11:
                layout.setBackgroundResource(R.mipmap.bg_chat_box_def);
                break;
            case 12:
                layout.setBackgroundResource(R.mipmap.bg_chat_box_def);
                break;
        }
    }

    /**
     * Levels 1 to 8 map to bg_chat_box_1 to bg_chat_box_8; any other level, e.g. 12, also gets box
     * 8.
     */
    private void setVipRes(int type){
        switch(type){
            case 1:
                layout.setBackgroundResource(R.mipmap.bg_chat_box_1);
                break;
            case 2:
                layout.setBackgroundResource(R.mipmap.bg_chat_box_2);
                break;
            case 3:
                layout.setBackgroundResource(R.mipmap.bg_chat_box_3);
                break;
            case 4:
                layout.setBackgroundResource(R.mipmap.bg_chat_box_4);
                break;
            case 5:
                layout.setBackgroundResource(R.mipmap.bg_chat_box_5);
                break;
            case 6:
                layout.setBackgroundResource(R.mipmap.bg_chat_box_6);
                break;
            case 7:
                layout.setBackgroundResource(R.mipmap.bg_chat_box_7);
                break;
            case 8:
                layout.setBackgroundResource(R.mipmap.bg_chat_box_8);
                break;
            default:
                layout.setBackgroundResource(R.mipmap.bg_chat_box_8);
                break;

        }
    }


    /**
     * Tests whether the bubble number is a suffix of each constant, so "BUBBLE_401" and "401" both
     * pick the first background; a number matching neither leaves the background unchanged.
     */
    private void setActivityBg(String type) {
        if ("BUBBLE_401".endsWith(type)){
            layout.setBackgroundResource(R.mipmap.icon_chat_box_sc);
        }else if ("BUBBLE_402".endsWith(type)){
            layout.setBackgroundResource(R.mipmap.icon_chat_box_tuhao);
        }
    }

    /**
     * The type argument is ignored; the moon background is always set.
     */
    private void setMoonBg(int type){
       layout.setBackgroundResource(R.mipmap.bg_box_moon);
    }
    //处理用户的阶位信息
    private void setJWBg(int type){
            if (TextUtils.isEmpty(mWealthLevel)){
                layout.setBackgroundResource(0);
                return;
            }
            if (!mWealthLevel.contains("_")){
                return;
            }
            String []jw=mWealthLevel.split("_");
            try {
                int order = Integer.parseInt(jw[0]);
                if (order>=6){
                    setJwBgRes(order);
                }else {
                    layout.setBackgroundResource(0);
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
    }

    /**
     * Levels 6 to 10 get their own name colours; any other level falls back to color_999999.
     */
    private int setJwNameTextColor(int type){
        switch (type){
            case 6:
               return context.getResources().getColor(R.color.color_8bacf6);
            case 7:
                return context.getResources().getColor(R.color.color_bb8df0);
            case 8:
                return context.getResources().getColor(R.color.color_e4a0d9);
            case 9:
                return context.getResources().getColor(R.color.color_fffb94);
            case 10:
                return context.getResources().getColor(R.color.color_ffec4e);
        }
        return context.getResources().getColor(R.color.color_999999);
    }

    /**
     * Levels 6 to 10 map to the five rank backgrounds; any other level leaves the current
     * background in place.
     */
    private void setJwBgRes(int type){
        switch (type){
            case 6:
               layout.setBackgroundResource(R.mipmap.bg_livechat_bojue);
               break;
            case 7:
                layout.setBackgroundResource(R.mipmap.bg_livechat_houjue);
                break;
            case 8:
                layout.setBackgroundResource(R.mipmap.bg_livechat_gongjue);
               break;
            case 9:
                layout.setBackgroundResource(R.mipmap.bg_livechat_wang);
               break;
            case 10:
                layout.setBackgroundResource(R.mipmap.bg_livechat_huang);
                break;
        }

    }
}
