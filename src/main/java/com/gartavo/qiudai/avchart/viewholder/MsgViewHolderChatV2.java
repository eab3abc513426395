/*
 * Renders a chat-room text message as a row: sender avatar, nickname and badge images, then either
 * an animated magic GIF or the formatted text, inside a bubble background chosen from the sender's
 * bubble type, level and code. bindView drives everything. It first calls the inherited
 * buildUserExt for the sender, and the avatar, badge and bubble steps then read fields held by
 * ChatRoomBaseHolder (userHeadUrl, mBubbleType, mBubbleLevel, mBubbleNo). Background choice goes
 * through setBubbleBg, which hands off to setVipRes, setJwBgRes or setActivityBg. Tapping the
 * nickname opens LiveActivity's user-info dialog for the sender.
 */
package com.gartavo.qiudai.avchart.viewholder;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.emoji.MagicAttr;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.util.MLog;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class MsgViewHolderChatV2 extends ChatRoomBaseHolder {

    /**
     * Looks up each child view once per holder. ivRole, ivNew and magicIV are resolved through
     * com.solbevex.nuanting.R, while the rest use this package's R, so the row layout must carry
     * all of these ids.
     */
    public MsgViewHolderChatV2(View itemView) {
        super(itemView);
        ivUserHead = itemView.findViewById(R.id.ivUserHead);
        ivRole = itemView.findViewById(com.solbevex.nuanting.R.id.ivRole);
        ivNew = itemView.findViewById(com.solbevex.nuanting.R.id.ivNew);
        ivCF = itemView.findViewById(R.id.ivCF);
        ivML = itemView.findViewById(R.id.ivML);
        ivVip = itemView.findViewById(R.id.ivVip);
        bodyText = itemView.findViewById(R.id.body);
        magicIV = itemView.findViewById(com.solbevex.nuanting.R.id.iv_magic);
        nick=itemView.findViewById(R.id.nick);
        layout=itemView.findViewById(R.id.layout);
    }

    private RoundedImageView ivUserHead;
    private ImageView ivRole;
    private ImageView ivNew;
    private ImageView ivCF, ivML, ivVip;
    private TextView bodyText;
    private ImageView magicIV;

    private TextView nick;
    private ConstraintLayout layout;

    @Override
    public void bindView(IMMessage data) {
        // Only text messages are handled; a null message or any other type returns without
        // touching the views.
        if (data == null || data.getMsgType().getValue() != MsgTypeEnum.text.getValue()) {
            return;
        }
        // Called first with the sender account, because the avatar URL and bubble fields read
        // below belong to the base holder and are only read after this call.
        buildUserExt(data, data.getFromAccount());
        // A null or empty avatar URL falls back to the bundled default circle image.
        if (TextUtils.isEmpty(userHeadUrl)) {
            ivUserHead.setImageResource(R.mipmap.nim_avatar_default_circle);
        } else {
            ivUserHead.setImageUrl(userHeadUrl);
        }
        // The nickname and the five badge images are filled by base-class helpers from the same
        // sender data.
        setNickName(nick);
        setRoleImg(ivRole);
        setNewerImg(ivNew);
        setCFImg(ivCF);
        setMLImg(ivML);
        setVipImg(ivVip);
        // Content with magic markers yields a non-empty list. Each entry's content is the key into
        // DemoCache.getMagics(), and the value found there, passed through
        // StaticData.formatImageUrl, is the GIF address.
        List<MagicAttr> attrs = MoonUtil.containsMagic(data.getContent());
        if (attrs != null && attrs.size() > 0) {
            MLog.e("dev_one", attrs.get(0).getContent());
            for (final MagicAttr attr : attrs) {
                // Each GIF loads asynchronously and is started only once Glide delivers it; every
                // entry draws into the single magicIV.
                Glide.with(context)
                        .asGif()
                        .load(StaticData.formatImageUrl(DemoCache.getMagics().get(attr.getContent())))
                        .into(new SimpleTarget<GifDrawable>() {
                            @Override
                            public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                                magicIV.setImageDrawable(resource);
                                resource.start();
                            }
                        });
            }
            // Visibility switches right away, before any GIF arrives, so the text view is hidden
            // for magic messages.
            magicIV.setVisibility(View.VISIBLE);
            bodyText.setVisibility(View.GONE);
        } else {
            // Plain content is turned into a spannable by MoonUtil.getSpannableString, using
            // DemoCache's context, the message text, 0.4f and true.
            SpannableStringBuilder spannableString = MoonUtil.getSpannableString(
                    DemoCache.getContext(), data.getContent(), 0.4f, true);
           
            bodyText.setText(spannableString);
            magicIV.setVisibility(View.GONE);
            bodyText.setVisibility(View.VISIBLE);
        }
        // The background is reapplied on every bind from the base-class bubble fields.
        setVipBackagroud();
        // The member is looked up from ChatRoomMemberCache at tap time by session id and sender
        // account. The cast requires the holder's context to be a LiveActivity.
        nick.setOnClickListener(view -> {
            ChatRoomMember member = ChatRoomMemberCache.getInstance().getChatRoomMember(data.getSessionId(),
                    data.getFromAccount());
            LiveActivity liveActivity=(LiveActivity)context;
            liveActivity.showUserInfoDialog(member);
        });



    }

    /**
     * Returns a name followed by a full-width colon. A ChatRoomMessage with an extension uses its
     * sender nick, so nick "abc" gives "abc：". Otherwise the cache is searched for
     * DemoCache.getAccount() in the message's session, and with no cached member only "：" is
     * returned.
     */
    private String getNameString(IMMessage data) {
        String name = "：";
        if (data instanceof ChatRoomMessage) {
            ChatRoomMessage msg = (ChatRoomMessage) data;
            if (msg.getChatRoomMessageExtension() != null) {
                return msg.getChatRoomMessageExtension().getSenderNick() + name;
            }
        }
        ChatRoomMember roomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(
                data.getSessionId(), DemoCache.getAccount());
        if (roomMember != null) {
            name = roomMember.getNick() + name;
        }
        return name;
    }

    /**
     * Passes the three base-class bubble fields straight to setBubbleBg.
     */
    private void setVipBackagroud() {
        setBubbleBg(mBubbleType, mBubbleLevel, mBubbleNo);
    }
    /**
     * The guard reads the fields rather than the parameters. Only when type and level are both
     * positive is the type dispatched; otherwise the default box is used. For example, type 2 with
     * level 7 reaches setJwBgRes(7) and bg_livechat_houjue, while type 0 or level 0 gives
     * bg_chat_box_def.
     */
    private void setBubbleBg(int bubbleType, int lv, String bubbleNo) {
        Log.e("dev_two","气泡:mBubbleType="+mBubbleType+",mBubbleLevel="+mBubbleLevel+",mBubbleNo="+mBubbleNo);
        if(mBubbleType>0&&mBubbleLevel>0){
            if (bubbleType == 1) {
                setVipRes(lv);
            } else if (bubbleType == 2) {
                setJwBgRes(lv);
            } else if (bubbleType == 3) {

            } else if (bubbleType == 4) {
                setActivityBg(bubbleNo);
            }
        }else {
            layout.setBackgroundResource(R.mipmap.bg_chat_box_def);
        }

    }
    /**
     * The name colour uses the same guard as the bubble. Type 1 gives color_eae1bf, type 2 defers
     * to setJwNameTextColor with the level, and any other type, or a non-positive type or level,
     * gives color_999999.
     */
    private int getJwNameTextColor() {
        if(mBubbleType>0&&mBubbleLevel>0){
            if (mBubbleType == 1) {
                return context.getResources().getColor(R.color.color_eae1bf);
            } else if (mBubbleType == 2) {
                return setJwNameTextColor(mBubbleLevel);
            }else {
                return context.getResources().getColor(R.color.color_999999);
            }
        }else {
            return context.getResources().getColor(R.color.color_999999);
        }
    }

    /**
     * Levels 1 to 8 pick the matching bg_chat_box image, and any other level falls to box 8, so
     * level 12 also shows bg_chat_box_8.
     */
    private void setVipRes(int level) {
        switch (level) {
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
     * Matches the bubble code against fixed BUBBLE_ strings, mostly in groups of three codes that
     * share one drawable. The first two tests pass when bubbleNo is a suffix of the constant, so
     * "401" matches the first branch. A code that matches nothing leaves the current background in
     * place.
     */
    private void setActivityBg(String bubbleNo) {
        if ("BUBBLE_401".endsWith(bubbleNo)) {
            layout.setBackgroundResource(R.mipmap.icon_chat_box_sc);
        } else if ("BUBBLE_402".endsWith(bubbleNo)) {
            layout.setBackgroundResource(R.mipmap.icon_chat_box_tuhao);
        } else if ("BUBBLE_410".equals(bubbleNo) ||
                "BUBBLE_414".equals(bubbleNo) ||
                "BUBBLE_418".equals(bubbleNo)) {
            layout.setBackgroundResource(R.drawable.bg_bubble_spirit_male);
        } else if ("BUBBLE_411".equals(bubbleNo) ||
                "BUBBLE_415".equals(bubbleNo) ||
                "BUBBLE_419".equals(bubbleNo)) {
            layout.setBackgroundResource(R.drawable.bg_bubble_spirit_female);
        } else if ("BUBBLE_412".equals(bubbleNo) ||
                "BUBBLE_416".equals(bubbleNo) ||
                "BUBBLE_420".equals(bubbleNo)) {
            layout.setBackgroundResource(R.drawable.bg_bubble_single_dog);
        } else if ("BUBBLE_421".equals(bubbleNo) ||
                "BUBBLE_422".equals(bubbleNo) ||
                "BUBBLE_423".equals(bubbleNo)) {
            layout.setBackgroundResource(R.drawable.bg_bubble_fools);
        } else if ("BUBBLE_424".equals(bubbleNo) ||
                "BUBBLE_425".equals(bubbleNo) ||
                "BUBBLE_426".equals(bubbleNo)) {
            layout.setBackgroundResource(R.drawable.bg_bubble_taurus_l);
        } else if ("BUBBLE_427".equals(bubbleNo) ||
                "BUBBLE_428".equals(bubbleNo) ||
                "BUBBLE_429".equals(bubbleNo)) {
            layout.setBackgroundResource(R.drawable.bg_bubble_taurus_h);
        } else if ("BUBBLE_430".equals(bubbleNo)) {
            layout.setBackgroundResource(R.mipmap.icon_chat_box_sc);
        } else if ("BUBBLE_431".equals(bubbleNo)) {
            layout.setBackgroundResource(R.mipmap.bg_bubble_xx);
        } else if ("BUBBLE_432".equals(bubbleNo)) {
            layout.setBackgroundResource(R.mipmap.bg_bubble_xg);
        } else if ("BUBBLE_433".equals(bubbleNo) ||
                "BUBBLE_434".equals(bubbleNo) ||
                "BUBBLE_435".equals(bubbleNo)) {
            layout.setBackgroundResource(R.drawable.bg_bubble_twin_l);
        } else if ("BUBBLE_436".equals(bubbleNo) ||
                "BUBBLE_437".equals(bubbleNo) ||
                "BUBBLE_438".equals(bubbleNo)) {
            layout.setBackgroundResource(R.drawable.bg_bubble_twin_h);
        } else if ("BUBBLE_439".equals(bubbleNo)) {
            layout.setBackgroundResource(R.drawable.bg_bubble_stars);
        } else if ("BUBBLE_440".equals(bubbleNo) ||
                "BUBBLE_441".equals(bubbleNo) ||
                "BUBBLE_442".equals(bubbleNo)) {
            layout.setBackgroundResource(R.drawable.bg_bubble_cancer_l);
        } else if ("BUBBLE_443".equals(bubbleNo) ||
                "BUBBLE_444".equals(bubbleNo) ||
                "BUBBLE_445".equals(bubbleNo)) {
            layout.setBackgroundResource(R.drawable.bg_bubble_cancer_h);
        }
    }


    /**
     * Levels 6 to 10 have their own colours, and any other level, such as 5 or 11, returns
     * color_999999.
     */
    private int setJwNameTextColor(int level) {
        int color = 0;
        switch (level) {
            case 6:
                color = context.getResources().getColor(R.color.color_8bacf6);
                break;
            case 7:
                color = context.getResources().getColor(R.color.color_bb8df0);
                break;
            case 8:
                color = context.getResources().getColor(R.color.color_e4a0d9);
                break;
            case 9:
                color = context.getResources().getColor(R.color.color_fffb94);
                break;
            case 10:
                color = context.getResources().getColor(R.color.color_ffec4e);
                break;
            default:
                color = context.getResources().getColor(R.color.color_999999);
                break;
        }

        return color;
    }

    /**
     * Levels 6 to 9 pick specific backgrounds; every other level, including 10 and anything below
     * 6, uses bg_livechat_huang.
     */
    private void setJwBgRes(int level) {
        switch (level) {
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
            default:
                layout.setBackgroundResource(R.mipmap.bg_livechat_huang);
                break;
        }
    }
}
