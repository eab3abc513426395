package com.gartavo.qiudai.avchart.activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import com.blankj.utilcode.util.LogUtils;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.Utils.notchtools.helper.DeviceBrandTools;
import com.gartavo.qiudai.avchart.backing.Music;
import com.gartavo.qiudai.avchart.callback.OnCompletedCallBack;
import com.gartavo.qiudai.avchart.callback.OnMicrophoneCompletedCallBack;
import com.gartavo.qiudai.avchart.fragment.GiftCircleDialogFragment;
import com.gartavo.qiudai.avchart.fragment.GiftDialogV4Fragment;
import com.gartavo.qiudai.avchart.helper.ChatRoomMould;
import com.gartavo.qiudai.avchart.helper.MicHelper;
import com.gartavo.qiudai.avchart.helper.RoomRoleManager;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.GodHoweInfoBean;
import com.gartavo.qiudai.avchart.model.MasterChooseMicQueueDialogChangeMessageEvent;
import com.gartavo.qiudai.avchart.model.MessageRefreshMicQueueChangeEvent;
import com.gartavo.qiudai.avchart.model.MessageRefreshUserPacketEvent;
import com.gartavo.qiudai.avchart.model.RefreshUpdateUserTechnicalEvent;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.avchart.ui.ApplyOnMicListDialog;
import com.gartavo.qiudai.avchart.ui.GodMicClickDialog;
import com.gartavo.qiudai.avchart.ui.GodMicTipsDialog;
import com.gartavo.qiudai.avchart.ui.LiveBGMDialog;
import com.gartavo.qiudai.avchart.ui.MasterChooseMicIndexDialog;
import com.gartavo.qiudai.avchart.ui.MicItemBaseView;
import com.gartavo.qiudai.avchart.ui.MoreGameListDialog;
import com.gartavo.qiudai.avchart.ui.WhiteBoardView;
import com.gartavo.qiudai.chatroom.widget.LiveRankDialog;
import com.gartavo.qiudai.event.WXPayStateChange;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.module.event.MainTabEvent;
import com.gartavo.qiudai.module.event.OpenPacketEvent;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.RoomGameInfoBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.AESEncrypt;
import com.netease.nim.uikit.util.AuditUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.util.Entry;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;
import io.agora.rtc.RtcEngine;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天室界面
 */
public class LiveActivity extends LivePlayerBaseActivity implements GiftDialogV4Fragment.GetMXChatRoomMembersCallback, GiftCircleDialogFragment.GetMXChatRoomMembersCallback, View.OnClickListener, OnCompletedCallBack, WhiteBoardView.WhiteBoardListener {

    // view
    private ImageView mIconMore;

    // data
    private RoomDetail mRoomDetail;
    private QMUITipDialog mTipDialog;

    class MusicTimeCount extends CountDownTimer {
        long mLeft;

        public MusicTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // mLeft keeps the starting duration only. onTick does not update it.
            mLeft = millisInFuture;
        }

        @Override
        public void onFinish() {
            // When the track timer ends, the next track is played. If getNextMusic returns null,
            // playback wraps to the first entry. An empty or null list stops playback.
            if (mMusicList != null && mMusicList.size() != 0) {
                Music music = getNextMusic();
                if (music != null) {
                    playMusic(music);
                } else {
                    playMusic(mMusicList.get(0));
                }
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            MLog.e("chaisheng", "live:mLeft = " + millisUntilFinished);
        }
    }

    /**
     * The call returns early with no room id. The tip dialog is shown only while the activity is
     * alive, and onAfter dismisses it under the same check. The callback receives 1 only on a
     * successful response.
     */
    private void rowMicrophone(int position, String ddid, String nick, String icon, int from, OnMicrophoneCompletedCallBack callBack) {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        if (!isDestroyed()) {
            mTipDialog.show();
        }
        RequestClient.rowMicrophone(roomId, position, ddid, nick, icon, from, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error only the trace is printed. The dialog is still closed by
                // onAfter.
                e.printStackTrace();
            }

            @Override
            public void onResponse(String s, int id) {
                if (LiveActivity.this.isDestroyed()) {
                    return;
                }
                STResponse res = STResponse.init(s);
                if (res.isSuccess()) {
                    if (callBack != null) {
                        callBack.onFinished(1);
                    }
                } else {
                    if (!TextUtils.isEmpty(res.getMessage())) {
                        showToast(res.getMessage());
                    }
                }
            }

            @Override
            public void onAfter(int id) {
                if (!LiveActivity.this.isDestroyed()) {
                    mTipDialog.dismiss();
                }
            }
        });

    }

    MasterChooseMicIndexDialog masterChooseMicIndexDialog;
    MusicTimeCount musicTimeCount;

    private void showChooseMicIndexDialog(String inviteDDid, int from) {
        // Mic slot 0 must be occupied and the mic entry list must be non-empty before a slot can
        // be chosen. Otherwise a "not started" toast is shown.
        if (!getMicItemView(0).isOnMic() || mMicEntries == null || mMicEntries.size() == 0) {
            showToast(getString(R.string.msg_code_chat_nobegin));
            return;
        }

        masterChooseMicIndexDialog = new MasterChooseMicIndexDialog(this);
        masterChooseMicIndexDialog.setData(roomId, mMicEntries, from, mRoomMode);
        // 12 is passed as the invite source for a slot chosen from this dialog. Removing someone
        // from the mic later uses 13 with index -1.
        masterChooseMicIndexDialog.setOnConfirmButtonClickListener(micIndex -> inviteMicrophone(inviteDDid, micIndex, 12));
        masterChooseMicIndexDialog.show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserPacketRefreshEvent(MessageRefreshUserPacketEvent event) {
        //刷新用户背包礼物
        getUserBoxGift();
    }

    ApplyOnMicListDialog applyOnMicListDialog = null;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMicQueueChangeRefreshEvent(MessageRefreshMicQueueChangeEvent event) {
        // The dialog reloads only while it is added and visible, so queue events that arrive while
        // it is closed are dropped.
        if (applyOnMicListDialog != null && applyOnMicListDialog.isAdded() && applyOnMicListDialog.isVisible()) {
            MLog.e("chaisheng11==onMicQueueChangeRefreshEvent", "MessageRefreshMicQueueChangeEvent");
            applyOnMicListDialog.reload(applyQueues);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void masterChooseMicRefreshEvent(MasterChooseMicQueueDialogChangeMessageEvent event) {
        // This is updated only while the dialog is showing. A dialog that is not showing builds
        // from mMicEntries the next time it is created.
        if (masterChooseMicIndexDialog != null && masterChooseMicIndexDialog.isShowing()) {
            MLog.e("chaisheng22==masterChooseMicIndexDialog", "masterChooseMicRefreshEvent");
            masterChooseMicIndexDialog.update(mMicEntries);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabEvent(MainTabEvent event) {
        //将聊天室移至后台
        moveTaskToBack(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabEvent(WXPayStateChange event) {
        //微信支付状态变化后重新进入当前聊天室
        enterLiveRoom();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterEvent(OpenPacketEvent event) {
        // If the menu overlay is visible, the event only hides it. The gift panel opens only when
        // the overlay is already hidden.
        if (mMenuLayoutBg.getVisibility() == View.VISIBLE) {
            mMenuLayoutBg.setVisibility(View.GONE);
        } else {
            showButtomGift(null, true);
        }
    }

    //重新进入当前聊天室
    public void enterLiveRoom() {
        // Nothing happens when no room id is cached. Otherwise this activity is started again with
        // the cached room id as the "roomId" extra.
        if (TextUtils.isEmpty(DemoCache.getRoomId())) {
            return;
        }
        startActivity(new Intent(this, getClass("com.gartavo.qiudai.avchart.activity.LiveActivity"))
                .putExtra("roomId", DemoCache.getRoomId()));
    }

    /**
     * This returns null when the class cannot be loaded. The Intent built from it in enterLiveRoom
     * would then have no target class.
     */
    private static Class getClass(String clazz) {
        Class cs = null;
        try {
            cs = Class.forName(clazz);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return cs;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserUpdateTechnicalEvent(RefreshUpdateUserTechnicalEvent event) {
        //更新用户技能证
        getMemberExtra("memberSKCard");
    }


    @Override
    protected void updateViewForOffMic() {
        MLog.e("chaisheng", "0119updateViewForOffMic");
        inputBtn.setImageResource(R.mipmap.bg_live_bottom_chat);
        magicBtn.setVisibility(View.GONE);
        maseterBlindBtn.setVisibility(View.GONE);

        // The RTC connection is released before the game-mode report and the mixing stop, and
        // mRtcEngine is still null-checked afterwards.
        releaseRtc(true);
        if ((mRoomMode == ChatRoomMould.GAME.getValue()) && mLiveGameAreaWebView != null) {
            // -1 reports that the user has left the mic to the game web view.
            mLiveGameAreaWebView.reportUserMicState(-1);// 游戏模式下下麦也需要上报
        }
        if (mRtcEngine != null) {
            mRtcEngine.stopAudioMixing();
        }
        // The timer is cancelled and then cleared, so onFinish cannot start the next track after
        // the user has left the mic.
        if (musicTimeCount != null) {
            musicTimeCount.cancel();
            musicTimeCount = null;
        }
        LiveBGMDialog.isPlaying = false;
        setBgmFloat();
        localmicMute = false;
        if (mLiveBGMFloatTouchControl != null) {
            mLiveBGMFloatTouchControl.hideFloat();
        }

        // Blind, board and game modes are told that this user's game status is now off.
        if (mRoomMode == ChatRoomMould.BLIND.getValue() ||
                mRoomMode == ChatRoomMould.BOARD.getValue() ||
                mRoomMode == ChatRoomMould.GAME.getValue()) {
            emitGameStatus(false, mRoomMode, mGameId);
        }
        // -1 marks that the user holds no mic slot.
        mUserMicIndex = -1;
    }

    private void updateBlindState(int state) {
        UserBean userBean = Preferences.getUser();
        if (userBean == null) {
            return;
        }

        RequestClient.setRoomBlindState(roomId, userBean.getUid(), state, userBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String s, int id) {
                // The response code is read but not acted on.
                STResponse.init(s).getCode();
            }
        });
    }

    /**
     * 拥有对应角色时显示重置按钮
     */
    private void getResetButtonForMyRole(View v, PopupWindow p) {
        // Role 4 unlocks the reset entry. Its click listener is still attached at 312 whether or
        // not the entry is shown.
        if (RoomRoleManager.Companion.getInstance().hasRoles(roomId, 4)) {
            v.findViewById(R.id.pop_reset_layout_p).setVisibility(View.VISIBLE);
            v.findViewById(R.id.pop_reset_layout).setTag(p);
        }
    }

    private void initTopRightPop() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.view_popup_live_top_right, null, false);
        // A focusable popup, so a touch outside it closes it.
        PopupWindow p = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Each item carries the popup as its tag, so the shared click handler can dismiss the
        // right window.
        popupView.findViewById(R.id.pop_share_layout).setTag(p);
        popupView.findViewById(R.id.pop_inform_layout).setTag(p);
        popupView.findViewById(R.id.pop_kefu_layout).setTag(p);
        popupView.findViewById(R.id.pop_exit_layout).setTag(p);

        getResetButtonForMyRole(popupView, p);

        popupView.findViewById(R.id.pop_share_layout).setOnClickListener(popItemOnClick);
        popupView.findViewById(R.id.pop_inform_layout).setOnClickListener(popItemOnClick);
        popupView.findViewById(R.id.pop_kefu_layout).setOnClickListener(popItemOnClick);
        popupView.findViewById(R.id.pop_exit_layout).setOnClickListener(popItemOnClick);

        popupView.findViewById(R.id.pop_reset_layout).setOnClickListener(popItemOnClick);

        p.showAsDropDown(mIconMore);
    }

    /**
     * @param isClean true 时传 1，false 时传 0
     */
    final void heartBeatMode(boolean isClean) {
        // isClean true is sent as type 1 and false as type 0. A failed response shows the server's
        // message.
        int type;
        if (isClean)
            type = 1;
        else
            type = 0;
        RequestClient.loveGame(roomId, type, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String s, int id) {
                if (LiveActivity.this.isDestroyed()) {
                    return;
                }
                STResponse res = STResponse.init(s);
                if (!res.isSuccess()) {
                    showToast(res.getMessage());
                }
            }
        });
    }

    /**
     * 设置上神的相关逻辑
     */
    private void setUpGodHownLogic() {
        if (!mGodMicView.isOnMic) {
            mGodMicView.bindGodMic(mGodHoweInfo);
        } else {
            if (mGodMicView.getChatRoomMember() != null
                    && !TextUtils.isEmpty(mGodMicView.getChatRoomMember().getAccount())
                    && mGodMicView.getChatRoomMember().getAccount().equals(DemoCache.getAccount())) {//本人上了上神麦
                // The user is on the god mic, but the server's holder uid differs from the user's
                // own id. The tips dialog opens once per session because of the flag, and the view
                // refreshes only the countdown from the server.
                if (mGodHoweInfo != null
                        && !TextUtils.isEmpty(mGodHoweInfo.getUid())
                        && !mGodHoweInfo.getUid().equals(Tools.getDDIDForAccount(mGodMicView.getChatRoomMember().getAccount()))) {
                    if (!isShowDialogOnGodMic) {
                        isShowDialogOnGodMic = true;
                        showGodMicByTips(mGodHoweInfo);
                    }
                    //不更新信息 请求接口更新倒计时即可
                    mGodMicView.updateGodMicTimeCount(mGodHoweInfo, false);
                } else {
                    //只更新倒计时即可
                    mGodMicView.updateGodMicTimeCount(mGodHoweInfo, true);
                }
            } else {//非本人上了上神麦
                // If any id is missing, or the holder matches the server's uid, only the countdown
                // is updated. A mismatch means the information is not refreshed.
                if (mGodMicView.getChatRoomMember() == null
                        || mGodHoweInfo == null
                        || TextUtils.isEmpty(mGodHoweInfo.getUid())
                        || TextUtils.isEmpty(mGodMicView.getChatRoomMember().getAccount())
                        || mGodHoweInfo.getUid().equals(Tools.getDDIDForAccount(mGodMicView.getChatRoomMember().getAccount()))) {
                    //只更新倒计时即可
                    mGodMicView.updateGodMicTimeCount(mGodHoweInfo, true);
                } else {
                    //不更新信息 请求接口更新倒计时即可
                    mGodMicView.updateGodMicTimeCount(mGodHoweInfo, false);
                }
            }
        }
    }

    /**
     * 弹出神麦操作框
     */
    private void showGodMicByClick(GodHoweInfoBean bean) {
        GodMicClickDialog godMicClickFragment = new GodMicClickDialog();
        // Without a uid the dialog opens empty. Otherwise it receives mGodHoweInfo, not the bean
        // argument.
        if (bean == null || TextUtils.isEmpty(bean.getUid())) {
            godMicClickFragment.show(getSupportFragmentManager());
        } else {
            godMicClickFragment.setData(mGodHoweInfo);
            goFragment(godMicClickFragment);
        }
    }

    /**
     * 自动弹出的神麦操作框
     */
    private void showGodMicByTips(GodHoweInfoBean bean) {
        GodMicTipsDialog godMicTipsDialog = new GodMicTipsDialog();
        if (bean == null || TextUtils.isEmpty(bean.getUid())) {
            godMicTipsDialog.show(getSupportFragmentManager());
        } else {
            // The remaining time falls back to 0 when there is no god mic view.
            long leftTime = 0;
            if (mGodMicView != null) {
                leftTime = mGodMicView.getNowMillisInFuture();
            }
            godMicTipsDialog.setData(mGodHoweInfo, leftTime);
            goFragment(godMicTipsDialog);
        }
    }

    private void clearOnMicUser() {
        for (Entry<String, String> entry : mMicEntries) {
            // Only non-empty keys starting with "wp_" are polled out of the queue, and never the
            // current user's own key. Null entries are skipped.
            if (entry == null || TextUtils.isEmpty(entry.key) || !entry.key.startsWith("wp_") || entry.key.equals(DemoCache.getAccount())) {
                continue;
            }
            NIMClient.getService(ChatRoomService.class).pollQueue(roomId, entry.key).setCallback(new RequestCallback<Entry<String, String>>() {
                @Override
                public void onSuccess(Entry<String, String> result) {
                }

                @Override
                public void onFailed(int code) {
                }

                @Override
                public void onException(Throwable exception) {
                }
            });
        }
    }

    private Map<String, Integer> mVoiceNotificationCache = new HashMap<>();

    private void pollQueueForGodMic(String account) {
        NIMClient.getService(ChatRoomService.class).pollQueue(roomId, account).setCallback(new RequestCallback<Entry<String, String>>() {
            @Override
            public void onSuccess(Entry<String, String> result) {
            }

            @Override
            public void onFailed(int code) {
                MLog.e("CHAISHENG", "pollQueueForGodMic onFailed + code=" + code);
            }

            @Override
            public void onException(Throwable exception) {
                MLog.e("CHAISHENG", "pollQueueForGodMic onException + code=" + exception);
            }
        });
    }

    private boolean isShowDialogOnGodMic = false;
    private int mAgoraProfile = 0;

    /**
     * 进入聊天室房间排行
     */
    private void toRoomRank(final int position) {
        // A fast repeated click is ignored so that two rank dialogs cannot stack up.
        if (Tools.isFastClick()) {
            LogUtils.e("防止快速Click");
            return;
        }
        LiveRankDialog liveRankDialog = new LiveRankDialog();
        LogUtils.e("roomId=" + roomId);
        // The creator uid falls back to "" when the room detail or the creator info is missing.
        liveRankDialog.setData(roomId, mMicEntries, position, mChannelInfo, mRoomPType, mRoomDetail != null && mRoomDetail.getCreatorInfo() != null ? mRoomDetail.getCreatorInfo().getUid() : "");
        liveRankDialog.setOnRoomRankUserClickListener(new LiveRankDialog.OnRoomRankUserClickListener() {
            @Override
            public void sendGift(ChatRoomMember chatRoomMember) {
                LogUtils.e("LiveActivity -> chatRoomMember=" + chatRoomMember);
                if (chatRoomMember != null) {
                    showButtomGift(chatRoomMember, false);
                }
            }

            //用户自己下麦
            @Override
            public void leavelMic(String account) {
                showToast(getString(R.string.msg_code_chat_off_mic_ok));
            }

            //主播将其他人下麦
            @Override
            public void takeOtherLeaveMic(String ddid) {
                if (!TextUtils.isEmpty(ddid)) {
                    // The account is converted to its id. An empty account is sent as "".
                    ddid = Tools.getDDIDForAccount(ddid);
                } else {
                    ddid = "";
                }
                inviteMicrophone(ddid, -1, 13);
            }

            @Override
            public void kickout(String account) {
                showToast(getString(R.string.msg_code_chat_kick_out_ok));
            }

            @Override
            public void toGodDetail(String ddid) {
                startActivityForResult(new Intent(LiveActivity.this, GodInfoActivity.class).putExtra("godUid", ddid), 1);
            }

            //主播对其他人开麦或关麦
            @Override
            public void muteOtherMic(boolean isMute, int position) {
                // Only positions 1 to 8 are affected. Slot 0 and out-of-range values are ignored.
                if (position > 0 && position <= 8) {
                    MicItemBaseView micItemBaseView1 = getMicItemView(position);
                    micItemBaseView1.setDisAudio(isMute);
                }
            }

            //主播将其他人上麦
            @Override
            public void takeToMic(String ddid) {
                if (!TextUtils.isEmpty(ddid)) {
                    ddid = Tools.getDDIDForAccount(ddid);
                } else {
                    ddid = "";
                }
                showChooseMicIndexDialog(ddid, -1);
            }
        });

        liveRankDialog.show(getSupportFragmentManager());
    }

    private void showGameListDialog(List<RoomGameInfoBean> data) {
        MoreGameListDialog gameListDialog = new MoreGameListDialog();

        gameListDialog.setData(data);

        gameListDialog.setOnButtonClickListener(bean -> {
            if (mRoomMode == ChatRoomMould.GAME.getValue()) {
                // Choosing the game that is already active only shows a toast and keeps the dialog
                // open. Any other choice switches the room to mode 7 with that game id.
                if (mGameId == bean.getId()) {
                    showToast(getString(R.string.msg_code_chat_alraedy_in_the_game_mode));
                    return;
                }
            }
            gameListDialog.dismiss();
            switchRoomMode(7, bean.getId());
        });

        gameListDialog.show(getSupportFragmentManager());
    }

    @Override
    protected void micMuteForGame(String userId, String muteState) {
        // Only a user who holds a mic reacts.
        if (!isMineOnMic())
            return;

        ChannelConfig config = getChannelConfigByAccount(DemoCache.getAccount());
        // The user's mic is opened when muteState is "1" or when the user started the action;
        // every other case mutes it.
        if ((!TextUtils.isEmpty(muteState) && "1".equals(muteState)) || (!TextUtils.isEmpty(userId) && userId.equals(DemoCache.getAccount()))) {//muteState 为 1 或动作发起者是自己时开麦
            muteSelf(config, false);
        } else {//其余关麦
            muteSelf(config, true);
        }
    }

    /**
     * The local state, the channel config and the queue are updated together. The speaking
     * animation stops and a voice level of 0 is both broadcast and cached for the user.
     */
    private void muteSelf(ChannelConfig config, boolean mute) {
        setLocalMute(mute);
        config.setDisAudio(mute);
        upDateQueue(config);

        MicItemBaseView item = getMicItemByAccount(DemoCache.getAccount());
        if (item != null) {
            item.stopAnim();
        }
        MicHelper.getInstance().sendVoiceChangeMsg(roomId, 0);
        mVoiceNotificationCache.put(DemoCache.getAccount(), 0);
    }

    @Override
    protected void initializeEngine() {

        // In audit mode the method returns before mRtcEngine is assigned, so any code that uses
        // the engine has to tolerate it staying null.
        if (AuditUtils.INSTANCE.isAuditMode()) {
            LogUtils.e("审核模式，不进行声网初始化");
            return;
        }

        // Any failure while creating or configuring the engine is logged and then rethrown as a
        // RuntimeException, so an engine setup error crashes the activity instead of leaving a
        // half-configured mRtcEngine behind.
        try {
            //声网ID
            String appId = AESEncrypt.decrypt(DemoCache.getSwAppid(), "YOUR_AES_KEY");
            //解密失败不进行声网的初始化
            if (TextUtils.isEmpty(appId)) {
                showToast("身份验证失败！");
                exitChatRoom();
                return;
            }
            mRtcEngine = RtcEngine.create(getBaseContext(), appId, mRtcEventHandler);

            mRtcEngine.setChannelProfile(1);
            //声网推流码率控制
            MLog.e("chaisheng", "isMiui=" + DeviceBrandTools.getInstance().isMiui());
            // Voice type 1 selects profile 0; every other voice type selects profile 4. MIUI
            // devices then get scenario 3 and all other devices get scenario 4.
            if (mVoiceType == 1) {
                mAgoraProfile = 0;
            } else {
                mAgoraProfile = 4;
            }
            if (DeviceBrandTools.getInstance().isMiui()) {
                mRtcEngine.setAudioProfile(mAgoraProfile, 3);
            } else {
                mRtcEngine.setAudioProfile(mAgoraProfile, 4);
            }

            //激活声音大小检测机制
            mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
            // Volume indication is reported every 5000 ms with smoothing factor 3, and the final
            // true also reports the local user's own volume.
            mRtcEngine.enableAudioVolumeIndication(5000, 3, true);

            // The token is requested only after the engine exists and is configured, so the engine
            // is ready by the time the token comes back.
            getAgoraToken();
        } catch (Exception e) {
            Log.e("LiveActivity", Log.getStackTraceString(e));

            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }
}
