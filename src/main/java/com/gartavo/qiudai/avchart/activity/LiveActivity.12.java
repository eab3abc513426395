package com.gartavo.qiudai.avchart.activity;
import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.Utils.notchtools.helper.DeviceBrandTools;
import com.gartavo.qiudai.avchart.backing.Music;
import com.gartavo.qiudai.avchart.callback.OnCompletedCallBack;
import com.gartavo.qiudai.avchart.fragment.GiftCircleDialogFragment;
import com.gartavo.qiudai.avchart.fragment.GiftDialogV4Fragment;
import com.gartavo.qiudai.avchart.helper.RoomRoleManager;
import com.gartavo.qiudai.avchart.model.AgoraTokenBean;
import com.gartavo.qiudai.avchart.model.NewUserRewardBean;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.avchart.ui.GuideSendGiftDialog;
import com.gartavo.qiudai.avchart.ui.LiveBGMDialog;
import com.gartavo.qiudai.avchart.ui.MicItemBaseView;
import com.gartavo.qiudai.avchart.ui.WhiteBoardView;
import com.gartavo.qiudai.module.utils.RoomTools;
import com.gartavo.qiudai.module.widget.share.ShareDialog;
import com.gartavo.qiudai.module.widget.share.base.ShareDefault;
import com.gartavo.qiudai.session.extension.DefaultCustomAttachment;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.net.UrlManager;
import com.netease.nim.uikit.util.AuditUtils;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;

public class LiveActivity extends LivePlayerBaseActivity implements GiftDialogV4Fragment.GetMXChatRoomMembersCallback, GiftCircleDialogFragment.GetMXChatRoomMembersCallback, View.OnClickListener, OnCompletedCallBack, WhiteBoardView.WhiteBoardListener {
    private int mAgoraProfile = 0;
    boolean mHostMuted = false;
    private String mAgoraToken;

    private RoomDetail mRoomDetail;
    private List<Music> mMusicList;

    private NewUserRewardBean reward;

    private void getAgoraToken() {
        RequestClient.getAgoraToken(roomId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                // The response may arrive after the activity is gone; joining a channel then would
                // act on a torn-down screen.
                if (isDestroyed()) {
                    return;
                }
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    AgoraTokenBean agoraTokenBean = stResponse.getObject(AgoraTokenBean.class);
                    if (agoraTokenBean != null) {
                        mAgoraToken = agoraTokenBean.getToken();
                        // Only a non-empty token triggers a join; a failed or empty response
                        // leaves mAgoraToken unset, which also makes switchVoice do nothing.
                        if (!TextUtils.isEmpty(mAgoraToken)) {
                            joinAgoraChannel(mAgoraToken);
                        }
                    }
                }
            }
        });
    }

    private void reportDataPoint(String clickName) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uid", mUserBean.getUid());
        jsonObject.addProperty("room_id", roomId);
        jsonObject.addProperty("event_timestamp", System.currentTimeMillis());
        LogUtils.e("埋点:" + clickName + "," + jsonObject.toString());

        ValvaviaDataAPI.sharedInstance().onEvent(this, null, "房间", "click", clickName, jsonObject.toString());
    }

    private void setMicAnim(Map<String, Integer> speakersMap) {
        // A null or empty speaker report returns before touching any seat, so animations already
        // playing keep running; clearMicAnim or stopAllMicAnim is what stops them.
        if (speakersMap == null || speakersMap.size() == 0) {
            return;
        }
        MicItemBaseView[] view = getMicItemViewArray();
        for (MicItemBaseView v : view) {
            // A speaker map entry only lights a seat whose view is on the mic and holds a member
            // whose account is a key; every other seat is stopped, so a seat whose member stops
            // speaking loses its animation on the next report.
            if (v != null && v.isOnMic() && v.getChatRoomMember() != null
                    && speakersMap.containsKey(v.getChatRoomMember().getAccount())) {
                v.playAnim();
            } else {
                // This branch also runs for a null view, so the array must hold no null entries or
                // this call throws.
                v.stopAnim();
            }
        }
    }

    private void clearMicAnim() {
        MicItemBaseView[] micItemViews = getMicItemViewArray();
        for (MicItemBaseView v : micItemViews) {
            v.stopAnim();
        }
        stopHostVoiceAnim();
    }

    private void stopAllMicAnim() {
        MicItemBaseView[] view = getMicItemViewArray();
        for (MicItemBaseView v : view) {
            if (v.isOnMic() && v.getChatRoomMember() != null) {
                v.stopAnim();
            }
        }
        stopHostVoiceAnim();
    }

    protected void joinAgoraChannel(String token) {
        if (mUserBean != null && !TextUtils.isEmpty(mUserBean.getUid())) {
            // A uid that is not a decimal int (or overflows int) leaves uid at 0 and the join
            // still goes ahead with that value.
            int uid = 0;
            try {
                uid = Integer.parseInt(mUserBean.getUid());
            } catch (Exception e) {
                e.printStackTrace();
            }
            mRtcEngine.joinChannel(token, roomId, null, uid);
            // The host of a non-custom room asks for the microphone permissions but joins muted:
            // the local stream is muted and the mic icon shows off before the user grants
            // anything, and mHostMuted records that state.
            if (isHoster() && !RoomTools.isCustomRoom(mRoomPType)) {//房主上麦
                RxPermissions permissions = new RxPermissions(LiveActivity.this);
                // The role change to broadcaster happens only after the permission result arrives,
                // so until then the host stays in whatever role the engine gave on join.
                permissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS)
                        .subscribe(granted -> {
                            if (granted) {
                                // 1: broadcaster
                                mRtcEngine.setClientRole(1);
                            } else {
                                showToast("请开启麦克风权限并开始语音互动");
                            }
                        });
                setLocalMute(true);
                mIvMicStatus.setImageResource(R.mipmap.icon_live_off_mic);
                mHostMuted = true;
            } else {//普通麦上麦
                // 2: audience
                mRtcEngine.setClientRole(2);
            }
        }
    }

    MusicTimeCount musicTimeCount;

    /**
     * Counts down one track's length and starts the next track when it ends; the tick interval
     * only drives logging.
     */
    class MusicTimeCount extends CountDownTimer {
        long mLeft;

        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick
         *                          <p>
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         */
        public MusicTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            mLeft = millisInFuture;
        }

        @Override
        public void onFinish() {
            // With no list loaded there is nothing to advance to, so playback stops when the
            // current track runs out.
            if (mMusicList == null || mMusicList.size() == 0)
                return;
            Music nextMusic = getNextMusic();
            if (nextMusic != null) {
                playMusic(nextMusic);
            } else {
                // Falls back to the first track if no next one can be chosen.
                playMusic(mMusicList.get(0));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //每隔countDownInterval毫秒会回调一次onTick()方法
            MLog.e("chaisheng", "live:mLeft = " + millisUntilFinished);

        }
    }

    /**
     * Picks the next track by LiveBGMDialog.mPlayMode: 0 steps forward and wraps, 1 picks at
     * random, 2 repeats the current one. Any other mode, or an unusable index, falls back to the
     * first track when the list is not empty.
     */
    private Music getNextMusic() {
        if (mMusicList == null)
            return null;
        int size = mMusicList.size();
        Music nextMusic = null;
        if (LiveBGMDialog.mPlayMode == 0) {//列表循环
            if (LiveBGMDialog.mPlayingMuisc != null) {
                int getpIndex = LiveBGMDialog.mPlayingMuisc.getpIndex();
                if (getpIndex >= 0 && getpIndex < size) {
                    // Wraps from the last track to the first: with 5 tracks, index 4 gives index
                    // 0.
                    if (getpIndex + 1 == size) {
                        nextMusic = mMusicList.get(0);
                    } else {
                        nextMusic = mMusicList.get(getpIndex + 1);
                    }
                }
            }
        } else if (LiveBGMDialog.mPlayMode == 1) {//随机播放
            // nextInt throws on a bound of 0, so random mode with an empty list throws here
            // instead of returning null.
            int num = new Random().nextInt(size);
            nextMusic = mMusicList.get(num);
            MLog.e("chaisheng", "live:num = " + num);
        } else if (LiveBGMDialog.mPlayMode == 2) {//单曲循环
            nextMusic = LiveBGMDialog.mPlayingMuisc;
        }
        if (nextMusic == null && size > 0) {
            nextMusic = mMusicList.get(0);
        }
        return nextMusic;
    }

    /**
     * LiveBGMDialog.isLoadingMusic acts as a lock shared with the dialog: 1 means a load is in
     * flight, 0 means done, 2 means the last remote load failed. A call while it is 1 is dropped.
     */
    private void playMusic(final Music music) {
        if (LiveBGMDialog.isLoadingMusic == 1){
            return;
        }
        if (music == null)
            return;
        // The playing track and the loading flag are set before the load starts, so getNextMusic
        // and the dialog see the new track even if loading fails.
        LiveBGMDialog.mPlayingMuisc = music;
        LiveBGMDialog.isLoadingMusic = 1;
        if (mBgmDialog != null && mBgmDialog.isAdded()) {
            mBgmDialog.refreshMusicList(music);
        }
        setBgmFloat();
        if (music.isLocal()) {
            playLocalMusic(music);
        } else {
            playRemoteMusic(music);
        }
    }

    private void playLocalMusic(Music music) {
        // An empty path returns with the loading flag still 1, which blocks every later playMusic
        // call and openBGMPage until something resets it.
        if (TextUtils.isEmpty(music.getFileUrl())) {
            return;
        }
        // A missing local file releases the lock and posts message 8 after one second.
        if (!new File(music.getFileUrl()).exists()) {
            LiveBGMDialog.isLoadingMusic = 0;
            mPostHandler.sendEmptyMessageDelayed(8, 1000);
            return;
        }
        mRtcEngine.startAudioMixing(music.getFileUrl(), false, false, 1);
        LiveBGMDialog.isLoadingMusic = 0;
        sendMessageForMusicTimerCount(music.getDuration());
    }

    private void playRemoteMusic(Music music) {
        RequestClient.playLiveBgm(music.getId(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isDestroyed()) {
                    return;
                }
                e.printStackTrace();
                // A failed remote request marks the load as failed (2), releasing the lock, and
                // retries through message 8 after five seconds.
                LiveBGMDialog.isLoadingMusic = 2;
                mPostHandler.sendEmptyMessageDelayed(8, 5000);
            }

            @Override
            public void onResponse(String response, int id) {
                // Unlike onError, this checks the isDestroyed field rather than calling
                // isDestroyed().
                if (isDestroyed) {
                    return;
                }
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    String data = stResponse.getData();
                    MLog.e("chaisheng", "Live:data = " + data);
                    // Mixing starts on a separate thread; the timer itself is started through
                    // mPostHandler, since a CountDownTimer belongs on a looper thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            int i = mRtcEngine.startAudioMixing(data, false, false, 1);
                            int d = mRtcEngine.getAudioMixingDuration();
                            LiveBGMDialog.isLoadingMusic = 0;
                            MLog.e("chaisheng", "Live:aaa = " + i + ";url = " + data + ";duration =" + d);
                            // A duration of 0 or less cannot drive the countdown, so the track is
                            // retried through message 8 instead.
                            if (d > 0) {
                                sendMessageForMusicTimerCount(d);
                            } else {
                                mPostHandler.sendEmptyMessageDelayed(8, 5000);
                            }
                        }
                    }).start();
                } else {
                    showToast(stResponse.getMessage());
                    LiveBGMDialog.isLoadingMusic = 2;
                    mPostHandler.sendEmptyMessageDelayed(8, 5000);
                }
            }
        });
    }

    /**
     * Posts message 7 with the duration in arg1; the handler is expected to pass it to
     * startMusicTimerCount. Values are in milliseconds, as the timer takes them.
     */
    private void sendMessageForMusicTimerCount(int time) {
        Message message = new Message();
        message.arg1 = time;
        message.what = 7;
        mPostHandler.sendMessage(message);
    }

    /**
     * Any running countdown is cancelled first so two timers never both fire onFinish and skip a
     * track.
     */
    private void startMusicTimerCount(int time) {
        MLog.e("chaisheng", "left:" + time);
        if (musicTimeCount == null) {
            musicTimeCount = new MusicTimeCount(time, 1000);
        } else {
            musicTimeCount.cancel();
            musicTimeCount = new MusicTimeCount(time, 1000);
        }
        musicTimeCount.start();
    }

    private void setBgmFloat() {
        if (mLiveBGMFloatTouchControl != null) {
            mLiveBGMFloatTouchControl.setUpView();
        }
    }

    private LiveBGMDialog mBgmDialog;

    /**
     * Opening the picker while a track is loading is refused, so the dialog cannot start a second
     * load.
     */
    private void openBGMPage() {
        if (LiveBGMDialog.isLoadingMusic == 1){
            showToast(getString(R.string.msg_code_music_loading_wait));
            return;
        }
        mBgmDialog = new LiveBGMDialog();
        mBgmDialog.setCallBack(new LiveBGMDialog.LiveBGMCallBack() {
            @Override
            public void getMusics(List<Music> musics) {
                mMusicList = musics;
            }

            @Override
            public void play(Music music, int left) {
                if (music == null)
                    return;
                MLog.e("chaisheng", "Live: left = " + left);
                LiveBGMDialog.mPlayingMuisc = music;
                sendMessageForMusicTimerCount(left);
            }

            @Override
            public void pause(boolean step, int left) {
                // step true restarts the countdown from the remaining time after a resume; false
                // cancels it on pause. Neither branch creates a timer if none existed yet.
                if (step) {
                    if (musicTimeCount != null) {
                        musicTimeCount.cancel();
                        musicTimeCount = new MusicTimeCount(left, 1000);
                        musicTimeCount.start();
                    }
                } else {
                    if (musicTimeCount != null) {
                        musicTimeCount.cancel();
                    }
                }
                setBgmFloat();
            }
        });
        mBgmDialog.setData(mRtcEngine);
        mBgmDialog.show(getSupportFragmentManager());
    }

    private void buildNoticeMsg() {

        DefaultCustomAttachment mAttachment = new DefaultCustomAttachment();

        String content = roomInfo.getAnnouncement();

        IMMessage message = null;
        message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, mAttachment, content);
        message.setContent(roomInfo.getAnnouncement());
        Map<String, Object> map = new HashMap<>();
        map.put("action", "androidInsertNotice");
        message.setRemoteExtension(map);
        messageListPanel.inComingMessage(message);
    }

    private void inviteMsg() {
        DefaultCustomAttachment mAttachment = new DefaultCustomAttachment();
        String content = roomInfo.getAnnouncement();
        IMMessage message = null;
        message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, mAttachment, content);
        Map<String, Object> map = new HashMap<>();
        map.put("action", "androidInvite");
        message.setRemoteExtension(map);
        messageListPanel.inComingMessage(message);
    }

    private void localTipsMsg() {
        DefaultCustomAttachment mAttachment = new DefaultCustomAttachment();
        String content = roomInfo.getAnnouncement();
        IMMessage message = null;
        message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, mAttachment, content);
        message.setContent(DemoCache.getContext().getString(R.string.msg_code_room_local_msg_tips));
        Map<String, Object> map = new HashMap<>();
        map.put("action", "androidTips");
        message.setRemoteExtension(map);
        messageListPanel.inComingMessage(message);
    }

    /**
     * The three local messages need a non-empty announcement and a message panel; all three are
     * shown locally only through inComingMessage, in the order notice, invite, tips.
     */
    private void insertLocalMsg() {
        if (roomInfo == null || TextUtils.isEmpty(roomInfo.getAnnouncement()))
            return;
        if (messageListPanel == null)
            return;
        buildNoticeMsg();
        inviteMsg();
        localTipsMsg();
    }

    @Override
    public void onItemFooterClick(IMMessage message) {

    }

    public int getCategoryId() {
        return mCategoryId;
    }

    public int getShowUserTechnicalCard() {
        return mShowUserTechnicalCard;
    }

    @Override
    protected void upMicrophone(int avatorIndex, int captionType) {
        if (AuditUtils.INSTANCE.isAuditMode()) {
            showToast("无权限");
            LogUtils.e("审核模式,无上麦权限");
            return;
        }
        RoomRoleManager.Companion.getInstance().upMicrophone(roomId, String.valueOf(avatorIndex), String.valueOf(captionType), Tools.getPhoneBrand(), microphoneConfig -> {
            if (microphoneConfig != null) {
                // A negative index from the server means no seat was given, so the apply-for-mic
                // list is shown instead of joining.
                if (microphoneConfig.getIndex() < 0) {
                    showApplyMicListDialog();
                } else {
                    joinChannel(microphoneConfig.getIndex());
                }
            }

            return null;
        });
    }

    @Override
    protected void micSelfMute(String account, boolean selfMute) {

    }

    private void changeMicAudio(int index, boolean isMute) {
        RoomRoleManager.Companion.getInstance().changeAudio(roomId, "" + index, isMute, result -> null);
    }

    private void inviteMicrophone(String account, int index, int needReplace) {
        RoomRoleManager.Companion.getInstance().inviteMicrophone(roomId, account, String.valueOf(index), needReplace, result -> null);
    }

    private void downMicrophone(int index) {
        RoomRoleManager.Companion.getInstance().downMicrophone(roomId, index, result -> null);
    }


    @Override
    protected void onRoomOpen() {
    }

    @Override
    protected void exitChatRoom() {
        clearRoomInfo();
        clearChatRoom();
    }

    @Override
    protected boolean isHoster() {
        // True only when both the creator and the current user have non-empty uids and they are
        // equal; before room details load this is false.
        return mRoomDetail != null && mUserBean != null
                && mRoomDetail.getCreatorInfo() != null
                && !TextUtils.isEmpty(mRoomDetail.getCreatorInfo().getUid())
                && !TextUtils.isEmpty(mUserBean.getUid())
                && mRoomDetail.getCreatorInfo().getUid().equals(mUserBean.getUid());
    }

    protected boolean isHoster(String uid) {
        return mRoomDetail != null && mRoomDetail.getCreatorInfo() != null
                && !TextUtils.isEmpty(mRoomDetail.getCreatorInfo().getUid())
                && !TextUtils.isEmpty(uid)
                && mRoomDetail.getCreatorInfo().getUid().equals(uid);
    }

    @Override
    protected void switchVoice() {
        if (mRtcEngine != null && !TextUtils.isEmpty(mAgoraToken) && mUserBean != null && !TextUtils.isEmpty(mUserBean.getUid())) {
            // Voice type 1 selects profile 0, any other type profile 4; MIUI devices get scenario
            // 3, the rest scenario 4.
            mAgoraProfile = mVoiceType == 1 ? 0 : 4;
            if (DeviceBrandTools.getInstance().isMiui()) {
                mRtcEngine.setAudioProfile(mAgoraProfile, 3);
            } else {
                mRtcEngine.setAudioProfile(mAgoraProfile, 4);
            }
            int uid = 0;
            try {
                uid = Integer.parseInt(mUserBean.getUid());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Joins again with the stored token so the new profile takes effect; nothing runs
            // until a token has been received.
            mRtcEngine.joinChannel(mAgoraToken, roomId, null, uid);
        }
    }

    public class OptionReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;
            String account = intent.getStringExtra("account");
            String action = intent.getStringExtra("action");
            // An intent without an "action" extra throws here, since action is dereferenced
            // directly.
            if (action.equals("leavelMic")) {
            } else if (action.equals("takeToMic")) {
                if (!TextUtils.isEmpty(account)) {
                    account = Tools.getDDIDForAccount(account);
                } else {
                    account = "";
                }
                showChooseMicIndexDialog(account, -1);
            } else if (action.equals("takeOtherLeaveMic")) {//下麦
                if (!TextUtils.isEmpty(account)) {
                    account = Tools.getDDIDForAccount(account);
                } else {
                    account = "";
                }
                showToast(getString(R.string.msg_code_take_off_mic_ok));
                // Index -1 with 13 as needReplace is the request used to take another member off
                // the mic.
                inviteMicrophone(account, -1, 13);
            } else if (action.equals("kickout")) {
                showToast(getString(R.string.msg_code_chat_kick_out_ok));
            } else if (action.equals("muteOtherMic")) {
                int index = intent.getIntExtra("index", 0);
                boolean mute = intent.getBooleanExtra("mute", false);
                // Only seats 1 to 8 are handled; the default of 0 for a missing extra is ignored.
                if (index > 0 && index <= 8) {
                    MicItemBaseView view = getMicItemView(index);
                    view.setDisAudio(mute);
                }
            }
        }
    }

    public void showShareDialog() {
        // Builds the share link from the room id and channel; custom rooms add ptype=3 so the page
        // can tell them apart.
        String url = UrlManager.INSTANCE.getH5Head() + "/room/index.html?roomid=" + roomInfo.getRoomId() + "&channelId=" + StaticData.APP_CHANNEL_ID + "&appCode=NT_001";
        if (RoomTools.isCustomRoom(mRoomPType)) {
            url = url + "&ptype=3";//专属房的标识
        }
        String imageUrl = "";
        if (mRoomDetail != null && mRoomDetail.getExtInfo() != null && !TextUtils.isEmpty(mRoomDetail.getExtInfo().getIcon())) {
            imageUrl = StaticData.formatImageUrl(mRoomDetail.getExtInfo().getIcon());
        }
        ShareDialog shareDialog = new ShareDialog();
        shareDialog.setShareType(new ShareDefault(this, imageUrl, url, getString(R.string.msg_res_share_room_page_title, roomInfo.getName()), ""));
        shareDialog.show(getSupportFragmentManager());
    }

    private void showSendGiftGuide() {
        if (reward != null && reward.getGiveGiftName() != null && !TextUtils.isEmpty(getHostId()) && mUserBean != null && mUserBean.getUid() != null) {
            // Hosts are never shown the guide to send a gift to themselves.
            if (getHostId().equals(mUserBean.getUid())) {
                return;
            }
            GuideSendGiftDialog dialog = new GuideSendGiftDialog();
            dialog.setData(reward.getGiveGiftId(), reward.getGiveGiftName(), getHostId(), roomId);
            goFragment(dialog);
        }
    }

    public void cancelShowGiftGuide() {
        if (mPostHandler != null) {
            // Message 12 is the pending gift-guide prompt; removing it stops the guide from
            // showing later.
            mPostHandler.removeMessages(12);
        }
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.live_player_activity;
    }

    @Override
    protected int getControlLayout() {
        return R.layout.live_audio_control_layout;
    }

    @Override
    protected int getLayoutId() {
        return R.id.live_layout;
    }
}
