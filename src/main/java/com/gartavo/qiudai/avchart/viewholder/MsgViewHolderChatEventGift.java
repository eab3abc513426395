/*
 * Binds an activity gift message. The remote extension is parsed into EventGiftBean, whose
 * activity name, event text, gift name with count and gift image fill the row. The sender's uid
 * from fromExt is then looked up in the chat-room member cache to show a level-prefixed nickname
 * and avatar.
 */
package com.gartavo.qiudai.avchart.viewholder;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.avchart.model.EventGiftBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.solbevex.nuanting.R;

/**
 * 活动礼物消息
 */
public class MsgViewHolderChatEventGift extends ChatRoomBaseHolder {


    private RoundedImageView mUserIcon;
    private TextView tvActName;
    private TextView mNickName;
    private TextView tvAction;
    private TextView tvGiftName;
    private MImageView mGiftIcon;
    private String roomId;

    public MsgViewHolderChatEventGift(View itemView) {
        super(itemView);
        mUserIcon = (RoundedImageView) itemView.findViewById(R.id.ivAvatar);
        // tvActName and tvGiftName resolve against com.gartavo.qiudai.R, while the other ids use
        // the imported R; all of them must exist in the inflated layout.
        tvActName = (TextView) itemView.findViewById(com.gartavo.qiudai.R.id.tvActName);
        mNickName = (TextView) itemView.findViewById(R.id.tvNickname);
        tvAction = (TextView) itemView.findViewById(R.id.tvAction);
        tvGiftName = (TextView) itemView.findViewById(com.gartavo.qiudai.R.id.tvGiftName);
        mGiftIcon = (MImageView) itemView.findViewById(R.id.ivGift);
    }

    @Override
    public void bindView(IMMessage message) {
        if (message.getMsgType().getValue() != MsgTypeEnum.custom.getValue()) {
            return;
        }
        roomId = message.getSessionId();
        // The extension map is turned back into JSON so fastjson can bind it to EventGiftBean.
        EventGiftBean bean = JSON.parseObject(JSON.toJSONString(message.getRemoteExtension()), EventGiftBean.class);
        if (bean == null) {
            return;
        }

        tvActName.setText("[" + bean.getActivityName() + "]");
        tvAction.setText(bean.getEvent_text());
        // Gift name "Rose" with count 3 is shown as "RoseX3".
        tvGiftName.setText(bean.getGift_name() + "X" + bean.getGift_num());
        // 礼物图标
        mGiftIcon.setImageUrl(StaticData.formatImageUrl(bean.getGift_img()));


        if (bean.getFromExt() != null) {
            String uid = bean.getFromExt().getUid();
            // Adds the IM account prefix only when it is missing, so the cache lookup always uses
            // the full account id; uid must be non-null here.
            if(!uid.startsWith(StaticData.getIMHead())){
                uid = StaticData.getIMHead() + uid;
            }
            ChatRoomMember mChatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, uid);
            // When the sender is not cached, the nickname and avatar are cleared,
            // while the other fields have already been updated.
            if (mChatRoomMember == null) {
                mNickName.setText("");
                mUserIcon.setImageDrawable(null);
                return;
            }

            // getLevel receives the raw uid from fromExt, not the prefixed id used for the cache
            // lookup.
            String name = getLevel(message, bean.getFromExt().getUid()) +mChatRoomMember.getNick();
            SpannableStringBuilder spannableString = MoonUtil.getSpannableString(DemoCache.getContext(), name, 0.4f, true);

            mNickName.setText(spannableString);
            mUserIcon.setImageUrl(mChatRoomMember.getAvatar());
        }
    }
}
