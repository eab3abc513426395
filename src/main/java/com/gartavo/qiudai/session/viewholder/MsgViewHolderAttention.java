/*
 * Shows a chat message whose remote extension describes a user: the user's avatar, plus a line
 * that starts with their nickname. Tapping the nickname opens a one-to-one chat with that user.
 * inflateContentView must run before bindContentView, because binding uses the views it stores.
 * Binding first picks the left or right bubble background, then turns the extension map into a
 * user bean and styles the nickname.
 */
package com.gartavo.qiudai.session.viewholder;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.UserBaseInfoBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.util.StaticData;

import java.util.Map;

public class MsgViewHolderAttention extends MsgViewHolderBase {

    private RoundedImageView mUserIcon;

    private TextView mMessageBody;

    private LinearLayout mBg;


    public MsgViewHolderAttention(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        mUserIcon = (RoundedImageView) findViewById(R.id.iv_user_icon);
        mMessageBody = (TextView) findViewById(R.id.tv_message);
        mBg = (LinearLayout) findViewById(R.id.layout_bg);
    }

    @Override
    protected void bindContentView() {
        layoutDirection();
        String msgContent = message.getContent();
        Map<String, Object> info = message.getRemoteExtension();
        if (info != null) {
            // Serializes the map back to JSON and parses it as the bean, so the extension's keys
            // fill the matching bean properties.
            final UserBaseInfoBean userBaseInfoBean = JSON.parseObject(JSON.toJSONString(info), UserBaseInfoBean.class);
            if (null != userBaseInfoBean) {
                mUserIcon.setImageUrl(userBaseInfoBean.getAvatar());
                String msg = userBaseInfoBean.getNickName() + DemoCache.getContext().getString(R.string.msg_code_msg_holder_text_f);
                SpannableStringBuilder style = new SpannableStringBuilder(userBaseInfoBean.getNickName() + DemoCache.getContext().getString(R.string.msg_code_msg_holder_text_f));
                mMessageBody.setText(userBaseInfoBean.getNickName() + "");
                // msg begins with the nickname, so nameStart is 0 and the spans cover only the
                // name; for nickname "Amy" the range is 0 to 3.
                int nameStart = msg.indexOf(userBaseInfoBean.getNickName());
                int nameEnd = nameStart + userBaseInfoBean.getNickName().length();
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(context, P2PMessageActivity.class);
                        // The chat account is the prefix from StaticData joined to the user's uid.
                        intent.putExtra("account", StaticData.getIMHead() + userBaseInfoBean.getUid());//云信内的uid
                        intent.putExtra("nickname", userBaseInfoBean.getNickName());//昵称
                        intent.putExtra("customization", NimUIKitImpl.getCommonP2PSessionCustomization());
                        context.startActivity(intent);
                    }
                };
                // Paints the nickname in a fixed colour and turns off the underline.
                UnderlineSpan underlineSpan = new UnderlineSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#7581f6"));
                        ds.setUnderlineText(false);
                    }
                };

                style.setSpan(clickableSpan, nameStart, nameEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(underlineSpan, nameStart, nameEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mMessageBody.setText(style);
                // Without LinkMovementMethod, taps would not reach the ClickableSpan.
                mMessageBody.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    /**
     * Received messages get the left bubble and sent messages the right one, set on mBg rather
     * than through the background overrides below.
     */
    private void layoutDirection() {
        if (isReceivedMessage()) {// 收到的消息，显示在左侧
            mBg.setBackgroundResource(NimUIKitImpl.getOptions().messageLeftBackground);
        } else {// 发出的消息，显示在右侧
            mBg.setBackgroundResource(NimUIKitImpl.getOptions().messageRightBackground);
        }
    }

    /**
     * Returns the raw message content, not the styled nickname line.
     */
    protected String getDisplayText() {
        return message.getContent();
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_attention;
    }

    /**
     * Both background overrides return 0, since layoutDirection already applies the bubble to mBg.
     */
    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
