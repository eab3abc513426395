package com.gartavo.qiudai.avchart.activity;

import android.text.TextUtils;
import android.util.Log;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.LogUtils;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.avchart.base.ui.TActivity;
import com.gartavo.qiudai.avchart.constant.GiftType;
import com.gartavo.qiudai.avchart.helper.ChatRoomMould;
import com.gartavo.qiudai.avchart.helper.GiftAnimation;
import com.gartavo.qiudai.avchart.helper.MicHelper;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.NationalDayGiftBean;
import com.gartavo.qiudai.avchart.model.OpenBoxGiftBean;
import com.gartavo.qiudai.avchart.module.GiftAttachment;
import com.gartavo.qiudai.avchart.module.LikeAttachment;
import com.gartavo.qiudai.avchart.module.MessageRecycleViewEx;
import com.gartavo.qiudai.avchart.ui.periscope.PeriscopeLayout;
import com.gartavo.qiudai.session.extension.DefaultCustomAttachment;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.business.session.emoji.IEmoticonSelectedListener;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.util.AuditUtils;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomPartClearAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomQueueChangeAttachment;
import com.netease.nimlib.sdk.msg.constant.ChatRoomQueueChangeType;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import java.util.List;
import java.util.Map;

public abstract class LivePlayerBaseActivity extends TActivity implements ModuleProxy, IEmoticonSelectedListener {

    private static final String TAG = LivePlayerBaseActivity.class.getSimpleName();


    protected GiftAnimation giftAnimation;
    protected MessageRecycleViewEx messageListPanel;
    protected PeriscopeLayout periscopeLayout;

    /**
     * 当前模式 = ChatRoomMould
     */
    protected int mRoomMode = 0;



    // 聊天室 RoomId
    protected String roomId;


    protected UserBean mUserBean;

    // 将收到的聊天室消息按类型分发给对应的处理方法
    Observer<List<ChatRoomMessage>> incomingChatRoomMsg = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            //审核时不接收其他消息
            if (messages == null || messages.isEmpty() || messageListPanel == null || AuditUtils.INSTANCE.isAuditMode()) {
                LogUtils.e("消息return，审核模式" + AuditUtils.INSTANCE.isAuditMode());
                return;
            }
            for (ChatRoomMessage message : messages) {
                if (!TextUtils.isEmpty(message.getSessionId()) && message.getSessionId().equals(roomId)) {
                    if (message.getMsgType().getValue() == MsgTypeEnum.custom.getValue()) {
                        DefaultCustomAttachment attachment = (DefaultCustomAttachment) message.getAttachment();
                        Map<String, Object> remoteExt = message.getRemoteExtension();
                        if (remoteExt == null && attachment != null && !TextUtils.isEmpty(attachment.getContent())) {
                            remoteExt = JSON.parseObject(attachment.getContent(), new TypeReference<Map<String, Object>>() {
                            });
                            message.setRemoteExtension(remoteExt);
                        }
                        Log.d("ZZYY", String.valueOf(remoteExt));
                        if (remoteExt == null || !remoteExt.containsKey("action")) {
                            continue;
                        } else {
                            if (remoteExt.get("action") == null) {
                                return;
                            }
                            String action = remoteExt.get("action").toString();
                            MLog.e("自定义消息action：" + action);
                            if (action.equals("1-1")) {
                                buildOpenRoomMsg(remoteExt, message);
                            } else if (action.equals("1-2")) {
                                //关闭房间通知
                                closeRoom();
                                messageListPanel.inComingMessage(message);
                            } else if (action.equals("2-1")) {
                                //礼物消息通知
                                onReceivedGift(remoteExt, message);
                            } else if (action.equals("2-2")) {
                                messageListPanel.inComingMessage(message);
                            } else if (action.equals("2-3")) {
                                //全服/房间内Top礼物
                                onReceivedOverAllGift(remoteExt);
                            } else if (action.equals("2-4")) {
                                //魔法表情
                                showMagicEmoticon(remoteExt);
                            } else if (action.equals("2-5")) {
                                //开箱子全服Top
                                buildOpenBoxTopNotice(remoteExt);
                            } else if (action.equals("2-6")) {
                                //开箱子全服和礼物弹幕
                                buildOpenBoxMsg(remoteExt, message);
                            } else if (action.equals("2-7")) {
                                //角色升级提示
                                upgradePrompt(remoteExt);
                            } else if (action.equals("2-8")) {
                                //财富等级提升
                                upgradeCFPrompt(remoteExt);
                            } else if (action.equals("2-9")) {
                                //进入房间动画

                                if (message.getChatRoomMessageExtension() != null
                                        && message.getChatRoomMessageExtension().getSenderExtension() != null
                                        && message.getChatRoomMessageExtension().getSenderExtension().containsKey("enterRoomHide")
                                        && "1".equals(String.valueOf(message.getChatRoomMessageExtension().getSenderExtension().get("enterRoomHide")))) {
                                    //进入房间隐身
                                } else {
                                    onlineAnim(remoteExt, 9);
                                }
                            } else if (action.equals("2-10")) {
                                //进入房间动画

                                if (message.getChatRoomMessageExtension() != null
                                        && message.getChatRoomMessageExtension().getSenderExtension() != null
                                        && message.getChatRoomMessageExtension().getSenderExtension().containsKey("enterRoomHide")
                                        && "1".equals(String.valueOf(message.getChatRoomMessageExtension().getSenderExtension().get("enterRoomHide")))) {
                                    //进入房间隐身
                                } else {
                                    onlineAnim(remoteExt, 10);
                                }
                            } else if (action.equals("3-1")) {
                                //上麦通知
                                if (remoteExt.containsKey("account") && remoteExt.get("index") != null) {
                                    String account = remoteExt.get("account").toString();
                                    int index = -1;
                                    try {
                                        index = (int) remoteExt.get("index");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (account.equals(DemoCache.getAccount()) && index > 0) {
                                        takeOnMic(message.getFromAccount(), index);
                                    }
                                }

                            } else if (action.equals("3-2")) {
                                //说话通知
                                messageListPanel.inComingMessage(message);
                            } else if (action.equals("4-1")) {
                                continue;
                            } else if (action.equals("4-2")) {
                                continue;
                            } else if (action.equals("4-3")) {
                                updateCaifuRank();
                            } else if (action.equals("5-1")) {
                                //音量通知
                                if (remoteExt.containsKey("volumn")) {
                                    int volumn = (int) remoteExt.get("volumn");
                                    volumnChange(message.getFromAccount(), volumn);
                                }
                            } else if (action.equals("5-2")) {
                                if (remoteExt.containsKey("account")) {
                                    boolean mute = (boolean) remoteExt.get("disAudio");
                                    micSelfMute(remoteExt.get("account").toString(), mute);
                                }
                            } else if (action.equals("5-3")) {
                                //上下麦状态控制
                                controlMicStateForGameWodi(remoteExt);
                            } else if (action.equals("6-1")) {
                                //cp提示
                                onReceivedOverAllCPSuccess(remoteExt);
                            } else if (action.equals("7-1")) {
                                //全服弹幕
                                onReceivedADanmu(remoteExt, message.getFromAccount());
                            } else if (action.equals("8-1")) {
                                //全频播放声音特效
                                onReceivedLaba(remoteExt);
                            } else if (action.equals("9-1")) {
                                //你画我猜数据
                                if (mRoomMode == ChatRoomMould.BOARD.getValue())
                                    onReceivedBoardData(remoteExt);
                            } else if (action.equals("9-2")) {
                                //开始选择题目
                                if (mRoomMode == ChatRoomMould.BOARD.getValue())
                                    boardStartChooseWord(remoteExt, message);
                            } else if (action.equals("9-3")) {
                                //游戏开始发题
                                if (mRoomMode == ChatRoomMould.BOARD.getValue()) {
                                    boardStartDrawWord(remoteExt);
                                    messageListPanel.inComingMessage(message);
                                }
                            } else if (action.equals("9-4")) {
                                //题目结束
                                if (mRoomMode == ChatRoomMould.BOARD.getValue()) {
                                    boardSignEnd(remoteExt);
                                    messageListPanel.inComingMessage(message);
                                }
                            } else if (action.equals("9-5")) {
                                //游戏结束
                                if (mRoomMode == ChatRoomMould.BOARD.getValue()) {
                                    boardGameEnd(remoteExt);
                                    messageListPanel.inComingMessage(message);
                                }
                            } else if (action.equals("11-1")) {
                                continue;
                            } else if (action.equals("12-3")) {
                                //导入麦位表情框--骰子游戏
                                showDiceEmoticon(remoteExt);
                            } else if (action.equals("12-5")) {
                                clearMessageChat();
                            } else if ("50-1".equals(action)) {
                                OpenBoxGiftBean openBoxGiftBean = JSON.parseObject(JSON.toJSONString(remoteExt), OpenBoxGiftBean.class);
                                if (message != null
                                        && !TextUtils.isEmpty(message.getFromAccount()) && message.getFromAccount().equals(StaticData.getIMHead() + mUserBean.getUid())) {
                                    endAnimHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                        }

                                    }, 500L);
                                }
                            } else if ("50-2".equals(action)) {
                                NationalDayGiftBean giftBean = JSON.parseObject(JSON.toJSONString(remoteExt), NationalDayGiftBean.class);
                                if (giftBean != null) {
                                    if (message != null
                                            && !TextUtils.isEmpty(message.getFromAccount()) && message.getFromAccount().equals(StaticData.getIMHead() + mUserBean.getUid())) {  //表示自己开箱子的礼物展示，需要延迟展示动画
                                        endAnimHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                onReceivedGQBoxGift(giftBean);
                                            }

                                        }, 500L);
                                    }
                                    MicHelper.getInstance().saveOpenBoxGiftMsg(messageListPanel, roomId, giftBean, message.getFromAccount());
                                }

                            } else if ("50-50".equals(action)) {
                                onReceivedOverBox(remoteExt);
                            } else if (action.equals("80-1")) {
                                //展示开瓶动画
                                showOpenBottleNotice(remoteExt);
                            } else if (action.equals("80-2")) {
                                //展示开瓶进度
                                messageListPanel.inComingMessage(message);
                            } else if (action.equals("80-3")) {
                                //展示开瓶进度
                                messageListPanel.inComingMessage(message);
                            } else if (action.equals("80-4")) {
                                //展示赠送好友爆瓶成功消息
                                showSendBottleNotice(remoteExt);
                            } else if ("815-1".equals(action)) {
                                try {
                                    List giftList = (List) remoteExt.get("gifts");
                                    MicHelper.getInstance().saveOpenBoxMsg(messageListPanel, roomId, giftList, message, remoteExt);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else if (message != null && message.getAttachment() instanceof GiftAttachment) {
                        GiftAttachment gift = (GiftAttachment) message.getAttachment();
                        GiftType type = gift.getGiftType();
                        updateGiftList(type);
                        giftAnimation.showGiftAnimation(message, null);
                    } else if (message != null && message.getAttachment() instanceof LikeAttachment) {
                        periscopeLayout.addHeart();
                    } else if (message != null && message.getAttachment() instanceof ChatRoomNotificationAttachment) {
                        ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) message.getAttachment();
                        MLog.e("通知类型：" + attachment.getType());
                        LogUtils.e("通知类型:attachment.getType()=" + attachment.getType());
                        String fromAccount = attachment.getOperator();
                        if (attachment.getType() == NotificationType.ChatRoomMemberIn) {
                            if (!TextUtils.isEmpty(attachment.getOperator()) && !attachment.getOperator().startsWith(StaticData.getIMHead())) {
                                messageListPanel.inComingMessage(message);
                            }

                        } else if (attachment.getType() == NotificationType.ChatRoomMemberExit) {
                        } else if (attachment.getType() == NotificationType.ChatRoomInfoUpdated) {
                            onReceiveChatRoomInfoUpdate(attachment.getExtension());
                        } else if (attachment.getType() == NotificationType.ChatRoomMyRoomRoleUpdated) {
                            final Map<String,Object> map = attachment.getExtension();
                            ChatRoomMemberCache.getInstance().fetchMember(roomId, fromAccount, new SimpleCallback<ChatRoomMember>() {
                                @Override
                                public void onResult(boolean success, ChatRoomMember member, int code) {
                                    if (success) {
                                        if(map!=null && map.containsKey("ext")){
                                            final String ext = map.get("ext").toString();
                                            MLog.e("chaisheng ||ChatRoomMyRoomRoleUpdated:" , ext);

                                            if (!TextUtils.isEmpty(ext)) {
                                                if (ext.equals("memberEnter")) {
                                                    //有特权的成员进入聊天室

                                                    if (message.getChatRoomMessageExtension() != null
                                                            && message.getChatRoomMessageExtension().getSenderExtension() != null
                                                            && message.getChatRoomMessageExtension().getSenderExtension().containsKey("enterRoomHide")
                                                            && "1".equals(String.valueOf(message.getChatRoomMessageExtension().getSenderExtension().get("enterRoomHide")))) {
                                                        //进入房间隐身
                                                    } else {
                                                        messageListPanel.inComingMessage(message);
                                                        //只写VIP特权房间进入动画
                                                        vipEnterAnim(member);
                                                    }
                                                } else if (ext.equals("memberConfigChange") ||
                                                        ext.equals("memberSKCard")) {
                                                    //用户状态变化--窗口状态，头像框
                                                    showMicList();
                                                } else if("updateMyRoomRole".equals(ext)){
                                                    //更新成员角色--禁言
                                                    showMicList();
                                                }
                                            }
                                        }
                                    }
                                }
                            });

                        } else if (attachment.getType() == NotificationType.ChatRoomQueueBatchChange
                                || attachment.getType() == NotificationType.ChatRoomQueueChange) {
                            if (message.getAttachment() instanceof ChatRoomPartClearAttachment) {
                                //...清空部分麦位上 申请连麦的人 队列数据
                                getAllMicList(null, false);
                            } else {
                                //...队列变化
                                ChatRoomQueueChangeAttachment chatRoom = (ChatRoomQueueChangeAttachment) message.getAttachment();
                                if (TextUtils.isEmpty(chatRoom.getKey())) {
                                    MLog.e(TAG, "Error: Queue is null key!");
                                    return;
                                }
                                if (chatRoom.getKey().startsWith("wp_")) {
                                    if (!TextUtils.isEmpty(chatRoom.getContent())) {
                                        ChannelConfig config = JSON.parseObject(chatRoom.getContent(), ChannelConfig.class);
                                        if (!TextUtils.isEmpty(DemoCache.getAccount()) && chatRoom.getKey().equals(DemoCache.getAccount())) {
                                            if (chatRoom.getChatRoomQueueChangeType().equals(ChatRoomQueueChangeType.POLL)) {
                                                MLog.e("chaisheng", "0119ChatRoomQueueBatchChange");
                                                updateViewForOffMic();
                                            }
                                        }
                                    }
                                }
                                getAllMicList(chatRoom, false);
                            }
                        } else if (attachment.getType() == NotificationType.ChatRoomManagerAdd) {
                            messageListPanel.inComingMessage(message);
                        } else if (attachment.getType() == NotificationType.ChatRoomManagerRemove) {
                            messageListPanel.inComingMessage(message);
                        } else if (attachment.getType() == NotificationType.ChatRoomRoomMuted) {
                            messageListPanel.inComingMessage(message);
                        } else if (attachment.getType() == NotificationType.ChatRoomMemberTempMuteAdd) {
                            messageListPanel.inComingMessage(message);
                        } else if (attachment.getType() == NotificationType.ChatRoomMemberTempMuteRemove) {
                            messageListPanel.inComingMessage(message);
                        } else if (attachment.getType() == NotificationType.ChatRoomRoomDeMuted) {
                            messageListPanel.inComingMessage(message);
                        } else if (attachment.getType() == NotificationType.ChatRoomMemberMuteAdd) {
                            messageListPanel.inComingMessage(message);
                        } else if (attachment.getType() == NotificationType.ChatRoomMemberMuteRemove) {
                            messageListPanel.inComingMessage(message);
                        } else if (attachment.getType() == NotificationType.ChatRoomMemberKicked) {
                            if (attachment.getTargets() != null && attachment.getTargets().size() != 0) {
                                String targetKey = (String) attachment.getTargets().get(0);
                                onMemberKicked(targetKey);
                                messageListPanel.inComingMessage(message);
                                MLog.e("ChatRoomMemberKicked：" + targetKey);
                            }
                        }
                    } else {
                        setBoardWrongAnswer(message);
                        showPicRain(message.getContent()); //中奖飘图标
                        messageListPanel.inComingMessage(message);
                    }
                }
            }
        }
    };

}
