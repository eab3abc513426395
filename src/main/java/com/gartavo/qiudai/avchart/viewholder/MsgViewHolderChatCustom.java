/*
 * Renders a chat-room custom message as one line of text. getBodyString reads the message's remote
 * extension, picks a branch by its "action" value, and fills per-bind fields: the body text, an
 * optional prebuilt spannable, recipient names, two flags and the sending member. bindView then
 * turns those fields into the TextView content. System-flagged messages show the body or the
 * prebuilt spans as they are, and action 11-1 shows plain text in a fixed colour. All other
 * messages get a level prefix and the sender's nickname, with click and colour spans on the
 * nickname and, for gifts, on the recipient list.
 */
package com.gartavo.qiudai.avchart.viewholder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.model.BoardNineToFiveDataBean;
import com.gartavo.qiudai.avchart.model.BoardNineToFiveListDataBean;
import com.gartavo.qiudai.avchart.model.ElevenToOneDataBean;
import com.gartavo.qiudai.avchart.model.SendGiftBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;
import java.util.Map;

public class MsgViewHolderChatCustom extends ChatRoomBaseHolder {


    private TextView bodyText;
    private TextView nameText;
    private LinearLayout layout;

    /**
     * Prebuilt text set only by getSystemBody for actions 9-2 and 9-3; when non-null, bindView
     * shows it instead of mBodyString for system messages.
     */
    private SpannableStringBuilder mSpannableStringBuilder;
    /**
     * Message text without the sender prefix; when it is null or empty, bindView stops after
     * clearing the view.
     */
    private String mBodyString;
    //    收到礼物的人
    private String toNameText;
    /**
     * First recipient account of a gift message; the recipient click span opens this member even
     * when several names are listed.
     */
    private String toAccount;
    /**
     * Set for the 9-x actions and the two android notice actions; such messages skip the sender
     * prefix and all click spans.
     */
    private boolean isSystemMsg;
    private boolean isGodMicMsg;
    /**
     * Sender looked up in the member cache at the end of getBodyString; bindView needs it for
     * non-system messages and draws nothing more when it is null.
     */
    private ChatRoomMember mChatRoomMember;
    /**
     * Session id of the message being bound; both member lookups in getBodyString and
     * getSystemBody use it.
     */
    private String roomId;
    //礼物名称
    private String giftName;
    private String giftUrl;
    /**
     * Colours read from the layout once, so each bind can undo the colour overrides that earlier
     * binds put on the shared view.
     */
    private ColorStateList defaultBodyColors;


    public MsgViewHolderChatCustom(View itemView) {
        super(itemView);
        bodyText = (TextView) itemView.findViewById(R.id.nim_message_item_text_body);
        nameText = (TextView) itemView.findViewById(R.id.message_item_name);
        layout = (LinearLayout) itemView.findViewById(R.id.layout);
        defaultBodyColors = bodyText.getTextColors();
    }

    /**
     * Only custom-type messages are drawn. Any other type returns with the body text cleared.
     */
    @Override
    public void bindView(final IMMessage message) {
        // Clearing first means a reused holder shows nothing stale when any branch below returns
        // early.
        bodyText.setText("");
        bodyText.setTextColor(defaultBodyColors);
        if (message.getMsgType().getValue() != MsgTypeEnum.custom.getValue()) {
            return;
        }
        // Must be set before getBodyString runs, because its member lookups read roomId.
        roomId = message.getSessionId();
        // Fills mBodyString, the flags and mChatRoomMember as side effects; every check below
        // reads those fields.
        getBodyString(message);

        if (TextUtils.isEmpty(mBodyString)) {
            return;
        }

        // System messages get no sender prefix and no click spans; text prebuilt by getSystemBody
        // is preferred over the plain body.
        if (isSystemMsg) {//系统消息
            if (mSpannableStringBuilder != null) {
                bodyText.setText(mSpannableStringBuilder);
            } else {
                bodyText.setText(mBodyString);
            }

            layout.setBackgroundResource(R.mipmap.bg_chat_box_def);
            return;
        }

        // The nickname is already part of mBodyString for this action, so it is shown without the
        // sender prefix or spans.
        if (isGodMicMsg) {
            bodyText.setText(mBodyString);
            bodyText.setTextColor(Color.parseColor("#ffdb87"));

            layout.setBackgroundResource(R.mipmap.bg_chat_box_def);
            return;
        }


        // Everything below needs the sender; without a cached member the view keeps the cleared
        // text.
        if (mChatRoomMember == null) {
            return;
        }


        final String nickName = mChatRoomMember.getNick();

        String content = "";
        // Content is the level text, then the nickname, then the body.
        content = getLevel(message, mChatRoomMember.getAccount()) + nickName + mBodyString;

        // indexOf returns the first match. For example, with a 4-character level part and nick
        // "Ann", beginIndex is 4 and endIndex is 7.
        int beginIndex = content.indexOf(nickName);
        int endIndex = beginIndex + nickName.length();

        int beginIndex2 = 0;
        int endIndex2 = 0;
        // The recipient bounds stay 0 when no recipient names were built for this message.
        if (!TextUtils.isEmpty(toNameText)) {
            beginIndex2 = content.indexOf(toNameText);
            endIndex2 = beginIndex2 + toNameText.length();
        }


        int beginIndex3 = 0;
        int endIndex3 = 0;
        if (!TextUtils.isEmpty(giftName)) {
            beginIndex3 = content.indexOf(giftName);
            endIndex3 = beginIndex3 + giftName.length();
        }

        SpannableStringBuilder ss = MoonUtil.getSpannableString(DemoCache.getContext(), content, 0.4f, true);



        // Tapping the nickname opens the sender's info dialog; the cast means this only works when
        // the holder's context is a LiveActivity.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                ((LiveActivity) context).showUserInfoDialog(mChatRoomMember);

            }


        };
        ss.setSpan(clickableSpan, beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Only recolours the nickname and turns underlining off, so despite its type no underline
        // is drawn.
        UnderlineSpan ulSpan = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.color_999999));
                ds.setUnderlineText(false);
            }
        };
        ss.setSpan(ulSpan, beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        //礼物接受人
        if (beginIndex2 != 0) {
            // Recipient spans are added only when beginIndex2 is non-zero, which excludes messages
            // without recipient text.
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (TextUtils.isEmpty(toAccount)){
                        return;
                    }
                    // The member is looked up when tapped, so the cache contents at click time
                    // decide what the dialog shows.
                    ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(message.getSessionId(), toAccount);
                    ((LiveActivity) context).showUserInfoDialog(chatRoomMember);
                }
            };
            ss.setSpan(clickableSpan2, beginIndex2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            UnderlineSpan ulSpan2 = new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(context.getResources().getColor(R.color.color_999999));
                    ds.setUnderlineText(false);
                }
            };
            ss.setSpan(ulSpan2, beginIndex2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        bodyText.setText(ss);
        // LinkMovementMethod is required for the ClickableSpans to receive taps.
        bodyText.setMovementMethod(LinkMovementMethod.getInstance());

        layout.setBackgroundResource(R.mipmap.bg_chat_box_def);


    }

    /**
     * Parses the remote extension into the per-bind fields. The "action" key selects the branch,
     * and the account comes from "creator", else from "account"; gift messages replace it with the
     * sender. Actions not listed here leave mBodyString null, so bindView draws nothing.
     */
    private void getBodyString(IMMessage message) {
        // Reset so that the previous message bound to this holder does not leak its body, spans,
        // recipients or flags.
        mBodyString = null;
        mSpannableStringBuilder = null;
        toNameText = null;
        toAccount = null;
        isSystemMsg = false;
        isGodMicMsg = false;
        String account = "";
        String actionType = "";

        Map<String, Object> map = message.getRemoteExtension();
        if (map != null && map.containsKey("action")) {
            // Read only when "action" exists; without it the account stays empty and the method
            // returns just below.
            actionType = map.get("action").toString();
            if (map.containsKey("creator")) {
                account = map.get("creator").toString();
            } else if (map.containsKey("account")) {
                account = map.get("account").toString();
            }

        }
        if (TextUtils.isEmpty(actionType)) {
            return;
        }
        if (actionType.equals("1-1")) {
            mBodyString = DemoCache.getContext().getString(R.string.msg_code_chat_holder_text_1_1);
        } else if (actionType.equals("1-2")) {
            mBodyString = DemoCache.getContext().getString(R.string.msg_code_chat_holder_text_1_2);
        } else if (actionType.equals("1-3")) {
            // 1-3 has no message body
        } else if (actionType.equals("2-1")) {
            // The whole extension map is serialised back to JSON so fastjson can bind it onto
            // SendGiftBean.
            SendGiftBean bean = JSON.parseObject(JSON.toJSONString(map), SendGiftBean.class);
            account = bean.getFrom();
            StringBuilder sb = new StringBuilder();
            // Joins the nicknames of cached recipients with commas and skips uncached ones. For
            // example, recipients [a, b, c] with b uncached give "A,C".
            for (int i = 0; i < bean.getTo().size(); i++) {
                ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(message.getSessionId(), bean.getTo().get(i));
                if (chatRoomMember != null) {
                    sb.append(chatRoomMember.getNick());
                    if (i != bean.getTo().size() - 1) {
                        sb.append(",");
                    }
                }
            }

            toNameText = sb.toString();
            toAccount = bean.getTo().get(0);
            giftName = bean.getTitle();
            giftUrl = bean.getGiftIcon();

            // Body is the gift resource text, the names, a space, the gift title, " x" and the
            // count; names "A,C", title "Rose" and count 3 append "A,C Rose x3".
            mBodyString = DemoCache.getContext().getString(R.string.msg_code_chat_holder_text_2_1) + sb.toString() + " " + giftName + " x" + bean.getGift_num();
        } else if (actionType.equals("3-1")) {
            mBodyString = DemoCache.getContext().getString(R.string.msg_code_chat_holder_text_3_1);
        } else if (actionType.equals("3-2")) {
            mBodyString = DemoCache.getContext().getString(R.string.msg_code_chat_holder_text_3_2);
        } else if (actionType.equals("9-2") || actionType.equals("9-3") || actionType.equals("9-4") || actionType.equals("9-5")) {
            // All four 9-x actions count as system messages, even when the nested branch leaves
            // the body unset.
            isSystemMsg = true;
            if ("9-2".equals(actionType)) {
                // The uid value is cast directly to int, so it has to arrive in the map as an
                // Integer.
                if (map.get("uid") != null) {
                    int uid = (int) map.get("uid");
                    // getSystemBody sets the body only if the member under the IM prefix plus uid
                    // is cached; otherwise mBodyString stays null and nothing is shown.
                    getSystemBody(uid + "", DemoCache.getContext().getString(R.string.msg_code_chat_holder_text_9_2));
                }

            } else if ("9-3".equals(actionType)) {
                if (map.get("uid") != null) {
                    int uid = (int) map.get("uid");
                    getSystemBody(uid + "", DemoCache.getContext().getString(R.string.msg_code_chat_holder_text_9_3));
                }
            } else if ("9-4".equals(actionType)) {
                // The answer is wrapped between the resource text and closing punctuation, and any
                // result text is appended; without an answer only the result remains.
                if (map.get("answer") != null) {
                    String answer = (String) map.get("answer");
                    mBodyString = DemoCache.getContext().getString(R.string.msg_code_chat_holder_text_9_4_a) +
                            answer +
                            "】。";
                } else {
                    mBodyString = "";
                }

                if (map.get("result") != null) {
                    String result = (String) map.get("result");
                    mBodyString = mBodyString + result;

                }
            } else if ("9-5".equals(actionType)) {
                mBodyString = DemoCache.getContext().getString(R.string.msg_code_chat_holder_text_9_5);
                if (map != null) {
                    // Re-parses the extension as a board bean and appends one entry per row:
                    // nickname, a space, the score, then a suffix resource.
                    BoardNineToFiveDataBean dataBean = JSON.parseObject(JSON.toJSONString(map), BoardNineToFiveDataBean.class);
                    if (dataBean != null) {
                        List<BoardNineToFiveListDataBean> data = dataBean.getData();
                        if (data != null && data.size() > 0) {
                            for (BoardNineToFiveListDataBean boardInfo : data) {
                                mBodyString = mBodyString + boardInfo.getNick() + " " + boardInfo.getScore() + DemoCache.getContext().getString(R.string.msg_code_chat_holder_text_9_5_b);
                            }
                        }
                    }
                }

            }
        } else if ("11-1".equals(actionType)) {
            isGodMicMsg = true;
            ElevenToOneDataBean eleven = JSON.parseObject(JSON.toJSONString(map), ElevenToOneDataBean.class);
            // Text is the nickname, a resource, the consumed amount and a second resource, all
            // taken from the extension.
            mBodyString = eleven.getNickName() + DemoCache.getContext().getString(R.string.msg_code_chat_holder_text_11_1_a) + eleven.getConsumeMoney() + DemoCache.getContext().getString(R.string.msg_code_chat_holder_text_11_1_b);
        } else if ("androidInsertNotice".equals(actionType)) {
            isSystemMsg = true;
            mBodyString = message.getContent();
            // The notice colour is set directly on the view; bindView restores the default
            // colour at the start of each bind.
            bodyText.setTextColor(Color.parseColor("#7dffe2"));
        } else if ("androidTips".equals(actionType)) {
            // Handled exactly like the notice branch above.
            isSystemMsg = true;
            mBodyString = message.getContent();
            bodyText.setTextColor(Color.parseColor("#7dffe2"));
        }

        // Looks up the sender only when an account was found; otherwise mChatRoomMember is left
        // unchanged.
        if (!TextUtils.isEmpty(account)) {
            mChatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, account);
        }

    }

    /**
     * Builds "nick   action" with three spaces for the member found under the IM prefix plus uid,
     * and recolours the nickname with a span from 0 to its length; for nick "Bo" the span covers
     * [0, 2). The local variable shadows the field, so the sender field is not touched.
     */
    private void getSystemBody(String uid, String action) {
        ChatRoomMember mChatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, StaticData.getIMHead() + uid);
        if (mChatRoomMember != null) {
            mBodyString = mChatRoomMember.getNick() + "   " + action;
            int beginIndex = mChatRoomMember.getNick().length();
            mSpannableStringBuilder = new SpannableStringBuilder(mBodyString);
            UnderlineSpan ulSpan = new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(context.getResources().getColor(R.color.green_4DC0A4));
                    ds.setUnderlineText(false);
                }
            };
            mSpannableStringBuilder.setSpan(ulSpan, 0, beginIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }


}
