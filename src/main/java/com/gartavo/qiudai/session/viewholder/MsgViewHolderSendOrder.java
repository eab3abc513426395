/*
 * Shows a dispatched-order card message. On bind it styles the card by direction, wires click and
 * long-click, and reads the remote extension map: "cardInfo" becomes the order bean and "fromInfo"
 * supplies the sender's nickname. The labels are then filled from string-resource prefixes plus
 * the bean's fields. The "to chat" button, wired once at inflate, compares the order's room with
 * the room held in DemoCache. With no current room, or the same room, it opens the live activity
 * for that room directly. With a different room it first asks for confirmation and, on OK,
 * broadcasts a close request carrying the order's room id.
 */
package com.gartavo.qiudai.session.viewholder;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.mode.PaidanBean;

import java.util.HashMap;
import java.util.Map;

public class MsgViewHolderSendOrder extends MsgViewHolderBase {

    //派单详情
    private LinearLayout mPaidanLayout;
    //游戏名称
    private TextView mGameName;
    //等级
    private TextView mLevel;
    //内容
    private TextView mContent;
    //房间名称
    private TextView mRoomName;
    //派单人
    private TextView mPaidanPeople;
    //去聊聊
    private Button mToChatBtn;
    /**
     * Assigned only when a bound message carries "cardInfo". It is read later by the button
     * handler and by switchLiveRoom.
     */
    private PaidanBean mPaidanBean;


    public MsgViewHolderSendOrder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_send_order;
    }

    @Override
    protected void inflateContentView() {
        mPaidanLayout = (LinearLayout) findViewById(R.id.layout_paidan);
        mGameName = (TextView) findViewById(R.id.tv_game_name);
        mLevel = (TextView) findViewById(R.id.tv_level);
        mContent = (TextView) findViewById(R.id.tv_content);
        mRoomName = (TextView) findViewById(R.id.tv_room_name);
        mPaidanPeople = (TextView) findViewById(R.id.tv_paidan_people);
        mToChatBtn = (Button) findViewById(R.id.btn_toChat);
        // Wired once at inflate rather than per bind, so it reads whichever bean the latest bind
        // left in the field.
        mToChatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before any order has been parsed does nothing.
                if (mPaidanBean == null) return;
                // The live activity class is loaded by name through getCls, and the order's room
                // id is passed as the "roomId" extra.
                if (TextUtils.isEmpty(DemoCache.getRoomId())) {
                    context.startActivity(new Intent(context, getCls("com.gartavo.qiudai.avchart.activity.LiveActivity")).putExtra("roomId", mPaidanBean.getRoomid()));
                } else {
                    // Only a different room goes through the confirmation dialog.
                    if (!DemoCache.getRoomId().equals(mPaidanBean.getRoomid())) {
                        logoutChatRoom(R.string.switch_live_room);
                    } else {
                        context.startActivity(new Intent(context, getCls("com.gartavo.qiudai.avchart.activity.LiveActivity")).putExtra("roomId", mPaidanBean.getRoomid()));
                    }
                }
            }
        });
    }

    public void logoutChatRoom(int msgCode) {
        EasyAlertDialogHelper.createOkCancelDiolag(context, null, context.getString(msgCode), context.getString(R.string.confirm), context.getString(R.string.cancel), true, new EasyAlertDialogHelper.OnDialogActionListener() {
            @Override
            public void doOkAction() {
                switchLiveRoom();
            }

            @Override
            public void doCancelAction() {
            }
        }).show();
    }

    /**
     * Reached only from the dialog, which the button opens after its null check on mPaidanBean.
     */
    public void switchLiveRoom() {
        Intent closeIntent = new Intent("action_close_live");
        closeIntent.putExtra("roomId", mPaidanBean.getRoomid());
        context.sendBroadcast(closeIntent);
    }

    /**
     * @param className 类全路径
     * @return 得到全类名的Class对象
     */
    private Class getCls(String className) {
        // If the class cannot be found, the stack trace is printed and null is returned.
        Class<?> clss = null;
        try {
            clss = Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return clss;
    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    @Override
    protected void bindContentView() {
        layoutDirection();
        // Taps go to the base class's item-click handling, and long presses use the base holder's
        // shared long-click listener.
        mPaidanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        mPaidanLayout.setOnLongClickListener(longClickListener);

        Map<String, Object> remoteExtension = message.getRemoteExtension();
        String paidanPeopleName = null;
        if (remoteExtension != null && !remoteExtension.isEmpty()) {
            if (remoteExtension.containsKey("action")) {
                String action = (String) remoteExtension.get("action");
            }
            if (remoteExtension.containsKey("cardInfo")) {
                // The map is serialized back to JSON with fastjson and parsed into PaidanBean, so
                // its keys fill the bean's matching properties. For example, a map with roomid
                // "r1" gives a bean whose getRoomid() is "r1".
                HashMap<String, Object> paidanMap = (HashMap<String, Object>) remoteExtension.get("cardInfo");
                String paidanBeanStr = JSON.toJSONString(paidanMap);
                mPaidanBean = JSON.parseObject(paidanBeanStr, PaidanBean.class);
            }
            if (remoteExtension.containsKey("fromInfo")) {
                HashMap<String, Object> fromInfo = (HashMap<String, Object>) remoteExtension.get("fromInfo");
                // The sender's nickname is taken from the "nickanme" key of fromInfo. When that
                // key or fromInfo is missing, the name stays null.
                if (fromInfo != null && fromInfo.containsKey("nickanme")) {
                    paidanPeopleName = fromInfo.get("nickanme").toString();
                }
            }
        }
        // Without a parsed order the labels keep their earlier text.
        if (mPaidanBean == null) return;
        SpannableStringBuilder gameBuilder = new SpannableStringBuilder(context.getString(R.string.msg_code_order_holder_text_f) + mPaidanBean.getCategoryName());
        mGameName.setText(gameBuilder);
        // A level such as "Gold" is appended to the label prefix. An empty level shows the prefix
        // alone, and the content label below follows the same rule.
        if (!TextUtils.isEmpty(mPaidanBean.getLevel())) {
            SpannableStringBuilder levelBuilder = new SpannableStringBuilder(context.getString(R.string.msg_code_order_holder_text_e) + mPaidanBean.getLevel());
            mLevel.setText(levelBuilder);
        } else {
            mLevel.setText(context.getString(R.string.msg_code_order_holder_text_e));
        }
        if (!TextUtils.isEmpty(mPaidanBean.getContent())) {
            SpannableStringBuilder contentBuilder = new SpannableStringBuilder(context.getString(R.string.msg_code_order_holder_text_c) + mPaidanBean.getContent());
            mContent.setText(contentBuilder);
        } else {
            mContent.setText(context.getString(R.string.msg_code_order_holder_text_c));
        }
        mRoomName.setText(context.getString(R.string.msg_code_order_holder_text_b) + mPaidanBean.getRoomName());
        // An empty nickname leaves only the label prefix.
        mPaidanPeople.setText(context.getString(R.string.msg_code_order_holder_text_a) + (TextUtils.isEmpty(paidanPeopleName) ? "" : paidanPeopleName));
    }

    /**
     * Received cards use the left background with 15 dp left padding, and sent cards mirror this
     * with 15 dp right padding.
     */
    private void layoutDirection() {
        if (isReceivedMessage()) {
            mPaidanLayout.setBackgroundResource(NimUIKitImpl.getOptions().messageLeftBackground);
            mPaidanLayout.setPadding(ScreenUtil.dip2px(15), ScreenUtil.dip2px(8), ScreenUtil.dip2px(10), ScreenUtil.dip2px(8));
        } else {
            mPaidanLayout.setBackgroundResource(NimUIKitImpl.getOptions().messageRightBackground);
            mPaidanLayout.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(8), ScreenUtil.dip2px(15), ScreenUtil.dip2px(8));
        }
    }

    /**
     * Returns the fixed order label string, not the message content.
     */
    protected String getDisplayText() {
        return context.getString(R.string.msg_code_order_holder_paidan);
    }
}
