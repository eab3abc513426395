package com.gartavo.qiudai.avchart.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.base.ui.TActivity;
import com.gartavo.qiudai.avchart.input.InputConfig;
import com.gartavo.qiudai.avchart.input.InputPanel;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.GiftBean;
import com.gartavo.qiudai.avchart.model.OverAllGiftBean;
import com.gartavo.qiudai.avchart.model.OverAllNoticeCPInfoBean;
import com.gartavo.qiudai.avchart.model.SendGiftBean;
import com.gartavo.qiudai.avchart.model.UserBaseInfoBean;
import com.gartavo.qiudai.avchart.model.UserDanmuInfoBean;
import com.gartavo.qiudai.avchart.model.UserLabaInfoBean;
import com.gartavo.qiudai.avchart.module.MessageRecycleViewEx;
import com.gartavo.qiudai.avchart.ui.BlindMasterOperateDialog;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.module.event.MainTabEvent;
import com.gartavo.qiudai.module.widget.RoomNoticeDialog;
import com.gartavo.qiudai.widget.danmuku.DanMuHelper;
import com.gartavo.qiudai.widget.danmuku.model.DanmakuEntity;
import com.gartavo.qiudai.widget.giftlibray.GiftControl;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.emoji.EmoticonPickerView;
import com.netease.nim.uikit.business.session.emoji.IEmoticonSelectedListener;
import com.netease.nim.uikit.business.session.emoji.MagicPickerView;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.helper.MessageHelper;
import com.netease.nim.uikit.business.session.module.MagicBean;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.mode.DanMuBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.util.Entry;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import io.agora.rtc.RtcEngine;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public abstract class LivePlayerBaseActivity extends TActivity implements ModuleProxy, IEmoticonSelectedListener {
    protected String roomId;
    //房间信息
    protected ChatRoomInfo roomInfo;
    protected MessageRecycleViewEx messageListPanel;
    protected InputPanel inputPanel;
    protected EmoticonPickerView emoticonPickerView;
    protected MagicPickerView mMagicPickerView;
    List<MagicBean> mMagicEmojiBeans = new ArrayList<>();
    //弹幕
    protected DanMuHelper mDanMuHelper;
    protected List<Entry<String, String>> mMicEntries;
    protected UserBean mUserBean;
    protected UserDanmuInfoBean mUserDanmuInfo;
    protected UserLabaInfoBean mUserLabaInfo;

    protected Map<Integer, GiftBean> mGiftMap = new HashMap<>();
    protected boolean savingGift;
    protected boolean voiceMute = false;//是否关闭声音
    protected boolean localmicMute=false;//是否关闭本地麦音
    protected int mUserMicIndex = -1;
    protected int mAllowMsg = 1;

    protected int mStateForBlindMode;

    List<MagicBean> mMagicBeans;

    //声网
    protected RtcEngine mRtcEngine;
    @Override
    public boolean sendMessage(IMMessage message) {
        ChatRoomMessage msg = (ChatRoomMessage) message;

        // The existing remote extension is reused when present, so keys set by the caller are kept
        // and only "type" is added or overwritten.
        Map<String, Object> ext = message.getRemoteExtension() == null ? new HashMap<String, Object>() : message.getRemoteExtension();

        final ChatRoomMember member = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, DemoCache.getAccount());
        // The member type is attached only when the cached member and its type are known.
        // Otherwise the message goes out without a "type" key.
        if (member != null && member.getMemberType() != null) {
            ext.put("type", member.getMemberType().getValue());
            msg.setRemoteExtension(ext);
        }

        // The mute checks run after the extension is set but before anything is sent, so a muted
        // user or a room with mAllowMsg == 0 returns false and nothing reaches the panel.
        if (member != null && member.isTempMuted()) {
            Toast.makeText(DemoCache.getContext(), getString(R.string.msg_code_chat_muted_cannot_sendmsg), Toast.LENGTH_SHORT).show();
            return false;
        }

        // 判断房间属性，是否允许发送消息
        if (mAllowMsg == 0) {
            this.showToast(DemoCache.getContext().getString(R.string.msg_code_not_allow_send_msg));
            return false;
        }
        NIMClient.getService(ChatRoomService.class).sendMessage(msg, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void v) {

                JsonObject jsonObject=new JsonObject();
                // mUserBean is read here without a null check, so it must be set before any send
                // succeeds.
                jsonObject.addProperty("uid",mUserBean.getUid());
                jsonObject.addProperty("roomId",roomId);
                LogUtils.e("埋点,发送消息成功："+roomId+",uid="+mUserBean.getUid()+",jsonObject="+jsonObject.toString());
                ValvaviaDataAPI.sharedInstance().onEvent(LivePlayerBaseActivity.this, null, "房间", "click", "发公屏消息", jsonObject.toString());

            }

            @Override
            public void onFailed(int code) {
                // Code 13004 gets its own muted message. Every other failure code is appended to a
                // generic failure text.
                if (code == 13004) {
                    Toast.makeText(DemoCache.getContext(), getString(R.string.msg_code_chat_muted), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(DemoCache.getContext(), getString(R.string.msg_code_chat_sendmsg_failed_code) + code, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onException(Throwable exception) {
                Toast.makeText(DemoCache.getContext(), getString(R.string.msg_code_chat_sendmsg_failed_text), Toast.LENGTH_SHORT).show();
            }
        });
        // The message is added to the local list as soon as it is queued, before the send callback
        // fires. A send that later fails still stays on screen, and only a toast reports the
        // failure.
        messageListPanel.inComingMessage(message);
        return true;
    }

    @Override
    public void onInputPanelExpand() {
           controlContainer.setVisibility(View.GONE);

    }

    @Override
    public void shouldCollapseInputPanel() {
        inputPanel.collapse(false);
        controlContainer.setVisibility(View.VISIBLE);
    }

    protected List<BaseAction> getActionList() {
        List<BaseAction> actions = new ArrayList<>();
        return actions;
    }



    private InputConfig inputConfig = new InputConfig();

    private void jumpP2PMsg() {
        MainActivity.start(this,null);
        EventBus.getDefault().post(new MainTabEvent(2,""));
        // The room keeps running in the background while MainActivity opens on the tab posted just
        // before.
        moveTaskToBack(true);
        ValvaviaDataAPI.sharedInstance().onEvent(LivePlayerBaseActivity.this, null, "语聊房间", "click", "消息", "roomid="+roomId);

    }



    private void showBlindExplandDialog() {
        Intent intent1 = new Intent(this, BlindModeExplandActivity.class);
        // Request code 1234 is not handled in onActivityResult here.
        startActivityForResult(intent1, 1234);
    }

    private void showBlindMasterOperateDialog() {
        BlindMasterOperateDialog blindMasterOperateDialog = new BlindMasterOperateDialog(this);
        blindMasterOperateDialog.setData(roomId, mStateForBlindMode, new BlindMasterOperateDialog.CallBackOnStateOne() {
            @Override
            public void masterReportData() {
                masterReportAllUserOnMic();
            }

            @Override
            public boolean checkAllMicEmpty() {
                return isMicAllEmpty();
            }
        });
        blindMasterOperateDialog.show();
    }


    /**
     * type picks the input layout: 0 is emoji plus danmu, 1 is the danmu selector, 2 is the laba
     * title, and 3 is the magic emoji layout. Exactly one of the four flags is true for 0 to 3.
     */
    private void startInputActivity(int type) {
        inputConfig.setEmojiAndDanmu(type == 0);
        inputConfig.setDanmuSelectorShow(type == 1);
        inputConfig.setLabaTitleShow(type == 2);
        inputConfig.setEmojiLayoutShow(type == 3);

        inputConfig.isTextAudioSwitchShow = true;
        if (type == 0) {
            inputConfig.setDanmuInfoBean(mUserDanmuInfo);
        } else if (type == 1) {
            ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, DemoCache.getAccount());
            // The VIP id and danmu info are set only when the cached member carries a "vipId"
            // extension. The cast assumes that value is boxed as an Integer.
            if (chatRoomMember != null && chatRoomMember.getExtension() != null && chatRoomMember.getExtension().get("vipId") != null) {
                int vid = (int) chatRoomMember.getExtension().get("vipId");
                inputConfig.setVipId(vid);
                inputConfig.setDanmuInfoBean(mUserDanmuInfo);
            }
        } else if (type == 2) {
            inputConfig.setLabaInfo(mUserLabaInfo);
        }else if(type==3){
            // inputConfig is a shared field, so values set by an earlier type, such as the VIP id,
            // carry over into later calls.
            inputConfig.setMagicBeans(mMagicBeans);
            inputConfig.setRoomId(roomId);
        }
        InputActivity.startActivityForResult(this,
                messageEditText.getText().toString(), inputConfig, new InputActivity.InputActivityProxy() {
                    @Override
                    public void onSendMessage(String text, DanMuBean style) {
                        if (isMineMuted()) {
                            showToast(getString(R.string.msg_code_chat_muted_cannot_sendmsg));
                            return;
                        }
                        String sendText = MessageHelper.getInstance().checkLoclAntiSpam(text);
                        MLog.e("发送的文本：" + sendText);
                        // type matches the value passed to startInputActivity: 1 sends a danmu, 2
                        // sends a laba, and every other value goes to the public screen.
                        if (type == 1) {
                            sendADanmu(sendText, style);
                        } else if (type == 2) {
                            sendALaba(sendText);
                        } else {
                            // Answer handling: -1 or 3 sends the raw anti-spam text and returns
                            // without the picture rain. 1 masks the text before sending. 2 sends
                            // with the second flag set.
                            int isAnswer = isBoardAnswer(text);
                            if (isAnswer == 3 || isAnswer == -1) {
                                inputPanel.onTextMessageSendButtonPressed(sendText, false);
                                return;
                            }
                            if (isAnswer == 1) {//发的答案是对的，用*遮盖


                                if (!alreadyAnswerRightBoard()) {
                                    // The correct answer is reported only once per board, but it
                                    // is masked on every send.
                                    reportRightAnser(text);
                                }
                                StringBuilder answer2XX = new StringBuilder();
                                // The mask has one '*' per char of the original text, not of
                                // sendText. For example, "apple" becomes "*****".
                                for (int i = 0; i < text.length(); i++) {
                                    answer2XX.append("*");
                                }
                                sendText = answer2XX.toString();
                            }
                            showPicRain(sendText);
                            inputPanel.onTextMessageSendButtonPressed(sendText, isAnswer == 2);
                        }

                    }

                    @Override
                    public void onMagicClick(String title,String url) {
                        onStickerSelected(title,url);
                    }
                });
    }

    private void addRoomDanmaku(DanmakuEntity danmakuEntity, DanMuBean style) {
        if (mDanMuHelper != null) {
            mDanMuHelper.setDanmuTextColor(style.getStyle());
            mDanMuHelper.addDanMu(danmakuEntity, false);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 20 is handled here. A result with RESULT_OK is expected to carry
        // EXTRA_TEXT, which is used without a null check.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            String text = data.getStringExtra("EXTRA_TEXT");
            MoonUtil.identifyFaceExpressionSmall(DemoCache.getContext(), messageEditText, text, 0);
            messageEditText.setSelection(text.length());
            inputPanel.hideInputPanel();
            // EXTRA_MODE tells the next step: 1 is magic emoji, 2 is the action panel, 3 is plain
            // input, 4 is danmu, 5 is laba, and 0 or any other value does nothing more.
            int mode = data.getIntExtra("EXTRA_MODE", 0);
            if (mode == 1) { //魔法表情
                inputConfig.lastInputBtnClick = 3;
                startInputActivity(3);
            } else if (mode == 2) {
                inputPanel.toggleActionPanelLayout();

            } else if (mode == 3) {
                startInputActivity(0);
            } else if (mode == 4) {
                inputConfig.lastInputBtnClick = 1;
                startInputActivity(1);
            } else if (mode == 5) {
                startInputActivity(2);
            }

        }
    }


    protected void onGiftReceived(SendGiftBean sendGiftBean) {
        if (!TextUtils.isEmpty(sendGiftBean.getFrom())) {
            // Only gifts sent by the current account trigger a refresh of the member's
            // configuration.
            if (sendGiftBean.getFrom().equals(DemoCache.getAccount())) {
                getMemberExtra("memberConfigChange");
            }
        }
    }



    private EditText messageEditText;
    protected LinearLayout controlContainer;

    protected void hideEmojiLayout() {
        if (emoticonPickerView != null) {
            emoticonPickerView.setBackgroudTranslucence();
            emoticonPickerView.setVisibility(View.GONE);
        }
    }

    protected void hideMagicLayout() {
        if (mMagicPickerView != null) {
            mMagicPickerView.setBackgroudTranslucence();
            mMagicPickerView.setVisibility(View.GONE);
        }
    }

    private void showEmojiLayout() {
        messageEditText.requestFocus();
        emoticonPickerView.setCustom(true);
        ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, DemoCache.getAccount());
        boolean withMagic = true;
        // Magic stickers are offered only to members whose cached "vipId" is 4 or more and only
        // when mMagicBeans is non-empty. A missing member or extension disables them.
        if (chatRoomMember == null || chatRoomMember.getExtension() == null || chatRoomMember.getExtension().get("vipId") == null) {
            withMagic = false;
        } else {
            int vid = (int) chatRoomMember.getExtension().get("vipId");
            if (vid < 4) {
                withMagic = false;
            } else {
                if (mMagicBeans == null || mMagicBeans.size() <= 0) {
                    withMagic = false;
                }
            }
        }
        emoticonPickerView.setWithSticker(withMagic);
        emoticonPickerView.setVisibility(View.VISIBLE);

        // The magic list is passed even when withMagic is false, so visibility depends only on
        // setWithSticker.
        emoticonPickerView.setMagics(mMagicBeans);
        emoticonPickerView.show(this);
    }

    private void showMagicLayout() {
        messageEditText.requestFocus();
        mMagicPickerView.setCustom(true);
        mMagicPickerView.setMagics(mMagicEmojiBeans);
        mMagicPickerView.setVisibility(View.VISIBLE);
        mMagicPickerView.show(this);
    }


    @Override
    public void onStickerSelected(String category, String style) {
        inputPanel.onTextMessageSendButtonPressed(style,false);

    }


    @Override
    public void onEmojiSelected(String key) {
        MLog.e("点击了表情：" + key);
        Editable mEditable = messageEditText.getText();
        // "/DEL" is ignored here. Every other key is written over the current selection and then
        // sent right away as its own message.
        if (!key.equals("/DEL")) {
            int start = messageEditText.getSelectionStart();
            int end = messageEditText.getSelectionEnd();
            // A selection index can be -1 when the field has no cursor, so it is clamped to 0 to
            // keep replace within bounds.
            start = (start < 0 ? 0 : start);
            end = (end < 0 ? 0 : end);
            mEditable.replace(start, end, key);
            inputPanel.onTextMessageSendButtonPressed(key,false);
            hideEmojiLayout();
        }
    }



    protected void showNiticeDialog() {
        if (roomInfo != null) {
            new RoomNoticeDialog(this, roomInfo, roomId).show();

        }
    }


    /**
     * This does nothing until both mUserBean and roomId are available.
     */
    protected void getMemberExtra(final String notifyExt) {
        if (mUserBean != null && !TextUtils.isEmpty(roomId)) {
            RequestClient.member(mUserBean.getUid(), roomId, Tools.getVersionName(DemoCache.getContext()), Tools.getPhoneBrand(), notifyExt,
                    new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            STResponse res = STResponse.init(response);
                            if (res.isSuccess()) {
                                // The mic list is refreshed only after a successful member
                                // request. The boolean passed along is true only for the
                                // "memberEnter" notification.
                                getAllMicList(null, "memberEnter".equals(notifyExt));
                            }
                        }
                    });
        }
    }

    protected boolean isMineOnMic() {
        if (mMicEntries == null) {
            return false;
        }
        // mMicEntries maps an account to a JSON ChannelConfig. A matching key counts as on-mic
        // even if its value is empty or does not parse, and in that case mUserMicIndex keeps its
        // old value.
        for (Entry<String, String> entry : mMicEntries) {
            if (!TextUtils.isEmpty(entry.key) && !TextUtils.isEmpty(DemoCache.getAccount()) && entry.key.equals(DemoCache.getAccount())) {
                if (!TextUtils.isEmpty(entry.value)) {
                    ChannelConfig channelConfig = JSON.parseObject(entry.value, ChannelConfig.class);
                    if (channelConfig!=null) {
                        mUserMicIndex = channelConfig.getIndex();
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * This returns the mic index of accid, or -1 when the list is missing or the account is not
     * found.
     */
    protected int isMineOnMicIndex(String accid) {
        if (mMicEntries == null) {
            return -1;
        }
        for (Entry<String, String> entry : mMicEntries) {
            if (!TextUtils.isEmpty(entry.key) && !TextUtils.isEmpty(accid) && entry.key.equals(accid)) {
                if (!TextUtils.isEmpty(entry.value)) {
                    ChannelConfig channelConfig = JSON.parseObject(entry.value, ChannelConfig.class);
                    if (channelConfig != null) {
                        return channelConfig.getIndex();
                    }
                    return -1;
                }
            }
        }
        return -1;
    }






    /**
     * This mutes or unmutes all remote audio. The flag is stored even when the engine is not
     * created yet, so callers can apply it later.
     */
    protected void setVoiceMute(boolean mute) { //true代表关闭
        MLog.e("设置声音禁用");
        if (mRtcEngine != null) {
            mRtcEngine.muteAllRemoteAudioStreams(mute);
        }
        this.voiceMute = mute;
    }


    /**
     * This stops or restarts sending the local stream. It is tracked separately from the remote
     * mute.
     */
    protected void setLocalMute(boolean mute) {
        if (mRtcEngine != null) {
            mRtcEngine.muteLocalAudioStream(mute);
        }
        localmicMute=mute;//记录本地是否禁用自己的麦音
    }

    /**
     * This switches local audio capture off when mute is true, unlike setLocalMute, which only
     * stops publishing the stream.
     */
    protected void setMasterMuteMic(boolean mute) {
        if (mRtcEngine != null) {
            mRtcEngine.enableLocalAudio(mute ? false : true);
        }
    }

    /**
     * An empty gift map returns null for every id. Callers must handle null until the map is
     * filled.
     */
    public GiftBean getGiftById(int giftId) {
        if (mGiftMap == null || mGiftMap.size() == 0) {
            if (!savingGift) {
                MLog.e("chaisheng", "getGiftById");
            }
            return null;
        }
        return mGiftMap.get(giftId);
    }

    /**
     * The raw map is turned into JSON and back to map it onto SendGiftBean by field name.
     */
    private void onReceivedGift(Map<String, Object> data, IMMessage message) {
        String s = JSON.toJSONString(data);
        Log.e("zmz", "onReceivedGift:" + s);
        SendGiftBean sendGiftBean = JSON.parseObject(s, SendGiftBean.class);
        if (sendGiftBean != null) {
            onGiftReceived(sendGiftBean);
            sendGiftBean.setGiftIcon(sendGiftBean.getStatic_pic());
            ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, sendGiftBean.getFrom());
            // Animations play only for senders already in the member cache and only when the
            // "key_room_set_gift_animation" preference is 0, its default. Unknown senders are
            // fetched so that later gifts can be shown, but this gift is not animated.
            if (chatRoomMember != null) {
                if (Preferences.getInt("key_room_set_gift_animation", 0) == 0) {//默认0，不关闭
                    // A non-empty mt_svg selects the SVGA queue. All other gifts use the normal
                    // queue.
                    if (!TextUtils.isEmpty(sendGiftBean.getMt_svg())) {
                        addGiftReceveQueue(sendGiftBean);
                    } else {
                        addNormalGiftReceveQueue(sendGiftBean);
                    }

                }
            } else {
                ChatRoomMemberCache.getInstance().fetchMember(roomId, sendGiftBean.getFrom(), new SimpleCallback<ChatRoomMember>() {
                    @Override
                    public void onResult(boolean success, ChatRoomMember result, int code) {
                    }
                });
            }
        }
        if (sendGiftBean != null && sendGiftBean.getBox_name() == null && TextUtils.isEmpty(sendGiftBean.getBox_name())) {
            // Gifts without a box name go to the public screen. Blind-box gifts do not.
            messageListPanel.inComingMessage(message);//盲盒不进公屏
        }
    }

    private void onReceivedOverAllGift(Map<String, Object> data) {
        String s = JSON.toJSONString(data);

        OverAllGiftBean overAllGiftBean = JSON.parseObject(s, OverAllGiftBean.class);
        if (overAllGiftBean != null) {
            overAllGiftBean.setGiftIcon(overAllGiftBean.getStatic_pic());
            // mt_gif is copied only when it is present, so an empty value does not overwrite the
            // existing gif.
            if (!TextUtils.isEmpty(overAllGiftBean.getMt_gif())) {
                overAllGiftBean.setMtGif(overAllGiftBean.getMt_gif());
            }

            giftControl.loadGift(overAllGiftBean);
        }
    }

    private GiftControl giftControl;

    private void onReceivedOverAllCPSuccess(Map<String, Object> data) {
        String s = JSON.toJSONString(data);

        MLog.e("chaisheng", s);
        OverAllGiftBean overAllGiftBean = JSON.parseObject(s, OverAllGiftBean.class);
        // A missing or empty cps list shows nothing.
        if (overAllGiftBean != null && (overAllGiftBean.getCps() != null && overAllGiftBean.getCps().size() > 0)) {
            // Each CP pair becomes its own banner: side 1 is the sender and side 2 is the
            // receiver. All banners share the parent's room id and room name and use action "6-1".
            for (OverAllNoticeCPInfoBean bean : overAllGiftBean.getCps()) {
                OverAllGiftBean tempBean = new OverAllGiftBean();
                UserBaseInfoBean userBaseInfoBean = new UserBaseInfoBean();
                userBaseInfoBean.setNickname(bean.getNickname1());
                userBaseInfoBean.setAvatar(bean.getAvatar1());
                tempBean.setFrom(userBaseInfoBean);
                UserBaseInfoBean receivedInfoBean = new UserBaseInfoBean();
                receivedInfoBean.setAvatar(bean.getAvatar2());
                receivedInfoBean.setNickname(bean.getNickname2());
                tempBean.setReceiver(receivedInfoBean);
                tempBean.setRoomid(overAllGiftBean.getRoomid());
                tempBean.setRoomname(overAllGiftBean.getRoomname());
                tempBean.setAction("6-1");
                giftControl.loadGift(tempBean);
            }

        }
    }


}
