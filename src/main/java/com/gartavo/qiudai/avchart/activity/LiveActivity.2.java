package com.gartavo.qiudai.avchart.activity;
import android.Manifest;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.backing.Music;
import com.gartavo.qiudai.avchart.callback.OnCompletedCallBack;
import com.gartavo.qiudai.avchart.fragment.GiftCircleDialogFragment;
import com.gartavo.qiudai.avchart.fragment.GiftDialogV4Fragment;
import com.gartavo.qiudai.avchart.helper.ChatRoomMould;
import com.gartavo.qiudai.avchart.helper.LiveBGMFloatTouchControl;
import com.gartavo.qiudai.avchart.helper.LiveOperationHelper;
import com.gartavo.qiudai.avchart.helper.MicHelper;
import com.gartavo.qiudai.avchart.model.BoardRoomInfoBean;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.Gift;
import com.gartavo.qiudai.avchart.model.QueueMicBean;
import com.gartavo.qiudai.avchart.ui.ApplyOnMicListDialog;
import com.gartavo.qiudai.avchart.ui.LiveBGMDialog;
import com.gartavo.qiudai.avchart.ui.MicItemBaseView;
import com.gartavo.qiudai.avchart.ui.WhiteBoardView;
import com.gartavo.qiudai.module.utils.RoomTools;
import com.gartavo.qiudai.widget.blurredgridmenu.GridMenu;
import com.gartavo.qiudai.widget.blurredgridmenu.GridMenuFragment;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.shizhefei.view.indicator.BannerComponent;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.http.okhttp.callback.StringCallback;
import io.agora.rtc.RtcEngine;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class LiveActivity extends LivePlayerBaseActivity implements GiftDialogV4Fragment.GetMXChatRoomMembersCallback, GiftCircleDialogFragment.GetMXChatRoomMembersCallback, View.OnClickListener, OnCompletedCallBack, WhiteBoardView.WhiteBoardListener {

    private GridMenuFragment mGridMenuFragment;
    private BannerComponent bannerComponent01;
    // 消息未读view
    private TextView mUnReadMessage;
    MusicTimeCount musicTimeCount;
    private List<Gift> giftList = new ArrayList<>();
    // 宫格菜单
    private List<GridMenu> menus = new ArrayList<>();

    private Handler handler_first_recharge = new Handler();

    private OptionReciver mOptionReciver;

    private void initUnreadView(int unReadCount) {
        int unreadCount = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        mUnReadMessage.setVisibility(unreadCount <= 0 && unReadCount <= 0 ? View.GONE : View.VISIBLE);
        String nums = unreadCount > 99 ? "…" : unreadCount + "";
        mUnReadMessage.setText(nums);
        menus.get(0).setUnread(unreadCount);
        if (mGridMenuFragment != null) {
            mGridMenuFragment.setupMenu(menus);
            mGridMenuFragment.refresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("LiveActivity", "onResume()");
        mPostHandler.sendEmptyMessage(2);
        if (mRoomMode == ChatRoomMould.BOARD.getValue()) {
            if (mBoardLiveView != null && mBoardLiveView.getDoodleView() != null) {
                mBoardLiveView.getDoodleView().onResume();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        MLog.e("liveOnstop()");
        Log.e("LiveActivity", "onStop()");
        if (mRoomMode == ChatRoomMould.BOARD.getValue()) {
            if (mBoardLiveView != null && mBoardLiveView.getDoodleView() != null) {
                mBoardLiveView.getDoodleView().onStop();
            }
        }
    }

    @Override
    public void onBackPressed() {
        LogUtils.e("onBackPressed");
        if (emoticonPickerView != null && emoticonPickerView.getVisibility() == View.VISIBLE) {
            hideEmojiLayout();
        } else if (mMagicPickerView != null && mMagicPickerView.getVisibility() == View.VISIBLE) {
            hideMagicLayout();
        } else {
            if (mMenuLayoutBg.getVisibility() == View.VISIBLE) {
                mMenuLayoutBg.setVisibility(View.GONE);
                ValvaviaDataAPI.sharedInstance().onEvent(this, null, "语聊房间", "click", "点击更多-关闭", "roomid="+roomId);
            } else {
                moveTaskToBack(true);
            }
        }
    }

    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        handler_first_recharge.removeCallbacks(runnable_first_recharge);
        return super.moveTaskToBack(nonRoot);
    }

    @Override
    protected void onDestroy() {
        giftList.clear();
        if (bannerComponent01 != null) {
            bannerComponent01.stopAutoPlay();
        }
        Log.e("LiveActivity", "onDestroy()");
        registerObservers(false);
        super.onDestroy();

        handler_first_recharge.removeCallbacks(runnable_first_recharge);
        ChatRoomMemberCache.getInstance().registerObservers(false);
        unregisterReceiver(closeLiveReceiver);
        unregisterReceiver(mOptionReciver);
        EventBus.getDefault().unregister(this);
        if (mTipDialog != null)
            mTipDialog.dismiss();
        if(mLiveGameAreaWebView != null){
            mLiveGameAreaWebView.destroy();
        }
        if (mRtcEngine != null) {
            mAgoraRole = io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE;
            mRtcEngine.setClientRole(mAgoraRole);
            mRtcEngine.leaveChannel();
            RtcEngine.destroy();
            LiveBGMDialog.isPlaying = false;
        }
        if (musicTimeCount != null) {
            musicTimeCount.cancel();
            musicTimeCount = null;
        }
        mPostHandler.removeCallbacksAndMessages(null);
        if(mLiveBGMFloatTouchControl != null)
            mLiveBGMFloatTouchControl.destoryFloat();
    }

    @Override
    public void logoutChatRoom(int type, String eventId, String name) {
        MLog.e("LiveActivity", "logoutChatRoom");
        if(isStartLive)
            releaseRtc(true);
        if (type == R.string.jump_other_live) {
            moveTaskToBack(true);
            ChatRoomEnterUtils.getInstance().enterRoom(name);
        }
    }

    /**
     * 退出聊天室并清除缓存，结束页面
     */
    private void clearChatRoom() {
        Log.e("LiveActivity", "clearChatRoom()");
        NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
        ChatRoomMemberCache.getInstance().clearRoomCache(roomId);
        finishAndRemoveTask();
    }

    private void joinChannel(int position) {
        new RxPermissions(this).request(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS).subscribe(granted -> {
            if (granted) {
                mUserMicIndex = position;
                if (mRtcEngine != null) {
                    mAgoraRole = io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER;
                    mRtcEngine.setClientRole(mAgoraRole);
                }
            } else {
                showToast("请开启麦克风权限并开始上麦互动");
            }
        });
    }

    private void joinChannelSuccess(int mic) {
        reportDataPoint("上麦");
        boolean isOwnerSlot = mic == 0;
        Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_join_chatroom_success), Toast.LENGTH_SHORT).show();
        if (null != mRtcEngine) {
            mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
            if(mLiveBGMFloatTouchControl == null){
                mLiveBGMFloatTouchControl = new LiveBGMFloatTouchControl(this, new LiveBGMFloatTouchControl.BgmFloatClickListener() {
                    @Override
                    public void onClick() {
                        openBGMPage();
                    }
                });
            }
            mLiveBGMFloatTouchControl.showFloat();
        }
        isStartLive = true;
        MLog.e("chaisheng", "joinChannelSuccess");
        if (isOwnerSlot) {
            //发送创建房间这条消息
            MicHelper.getInstance().sendCreateRoomMsg(messageListPanel, roomId, DemoCache.getAccount());
            channelReport();
            modifyRoom();
            setVoiceMute(false);
            maseterBlindBtn.setVisibility(mRoomMode == ChatRoomMould.BLIND.getValue() ? View.VISIBLE : View.GONE);
            if (mRoomMode == ChatRoomMould.DISPATCH.getValue()) {
                mPaidanLayout.setVisibility(View.VISIBLE);
                mPaidanButtonText.setText(getString(R.string.msg_code_chat_paidan_button_master_text));
            } else mPaidanLayout.setVisibility(View.GONE);
            masterBtn.setVisibility(View.VISIBLE);
        } else {
            mPaidanLayout.setVisibility(View.GONE);
        }
        if (mRoomMode == ChatRoomMould.BLIND.getValue()) {
            reportMyselfOnMic(Tools.getDDIDForAccount(DemoCache.getAccount()));
        }
        if (mRoomMode == ChatRoomMould.GAME.getValue()) {
            if (mLiveGameAreaWebView != null)
                mLiveGameAreaWebView.reportUserMicState(mic );
        }

        magicBtn.setVisibility(View.VISIBLE);
        inputBtn.setImageResource(R.mipmap.bg_live_bottom_chat_on_mic);
    }

    class MusicTimeCount extends CountDownTimer {
        long mLeft;

        public MusicTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            mLeft = millisInFuture;
        }

        @Override
        public void onFinish() {
            if (mMusicList == null || mMusicList.size() == 0)
                return;
            Music mNextMusic = getNextMusic();
            if (mNextMusic != null) {
                playMusic(mNextMusic);
            } else {
                playMusic(mMusicList.get(0));
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {
            MLog.e("chaisheng", "live:mLeft = " + millisUntilFinished);
        }
    }

    @Override
    protected int getMicQueueIndex() {
        int index = 0;
        if (applyQueues == null || applyQueues.size() == 0) {
            return index;
        }
        for (int i = 0; i < applyQueues.size(); i++) {
            if (applyQueues.get(i).key.equals(LiveOperationHelper.getMicQueueKeyForAccount(DemoCache.getAccount()))) {
                index = i + 1;
                break;
            }
        }
        return index;
    }

    private void setIvApplyMicStatus(boolean listjoin) {
        if (!RoomTools.isCustomRoom(mRoomPType) && isHoster()) {//是否是房主
            updateApplyMicButton();
            return;
        }
        if (listjoin) {//是否已经在麦上
            mBottomLeftBtnStatus = localmicMute ? 1 : 2;
        } else {
            int freeIndex = getFreeMic();
            if (freeIndex == -1) {
                mBottomLeftBtnStatus = mDisableApplyMic == 0 ? 4 : 3;
            } else
                mBottomLeftBtnStatus = 0;
        }

        if (mBottomLeftBtnStatus == 1) {// 闭麦
            mIvMicStatus.setImageResource(R.mipmap.icon_live_off_mic);
        } else if (mBottomLeftBtnStatus == 2) {// 开麦
            mIvMicStatus.setImageResource(R.mipmap.icon_live_on_mic);
        } else if (mBottomLeftBtnStatus == 3) {
            mIvMicStatus.setImageResource(R.mipmap.icon_apply_on_mic_open);
        } else if (mBottomLeftBtnStatus == 4) {
            mIvMicStatus.setImageResource(R.mipmap.icon_apply_on_mic_off);
        } else {
            mIvMicStatus.setImageResource(R.mipmap.icon_onwheat);
        }
        updateApplyMicButton();
    }

    ApplyOnMicListDialog applyOnMicListDialog = null;

    private void updateApplyMicButton() {
        Collections.sort(applyQueues, (o1, o2) -> {
            int result = 0;
            if (o1 == null || o1.value == null)
                result = 1;
            else if (o2 == null || o2.value == null)
                result = -1;
            else {
                QueueMicBean a = JSON.parseObject((String) o1.value, QueueMicBean.class);
                QueueMicBean b = JSON.parseObject((String) o2.value, QueueMicBean.class);
                if (a.getTime() <= b.getTime()) //按申请时间排序
                    result = -1;   //小则在前
                else
                    result = 1;    //大在后
            }
            return result;
        });
        if (applyOnMicListDialog != null && applyOnMicListDialog.isAdded() && applyOnMicListDialog.isVisible())
            applyOnMicListDialog.reload(applyQueues);
        int localMicIndex = getMicQueueIndex();
        if (localMicIndex > 0) {
            mTvQueueNumber.setText(localMicIndex + "/" + applyQueues.size());
        } else
            mTvQueueNumber.setText(String.valueOf(applyQueues.size()));
    }

    private int getFreeMic() {
        int micCount = 0;
        if (mRoomMode == ChatRoomMould.NORMAL.getValue() || mRoomMode == ChatRoomMould.BLIND.getValue() || mRoomMode == ChatRoomMould.DISPATCH.getValue())
            micCount = 9;
        else if (mRoomMode == ChatRoomMould.FUN_NORMAL.getValue() || mRoomMode == ChatRoomMould.GAME.getValue())
            micCount = 8;
        else if (mRoomMode == ChatRoomMould.BOARD.getValue())
            micCount = 6;
        for (int i = micCount - 1; i >= 0; i--) {
            MicItemBaseView item = getMicItemViewArray()[i];
            if (!item.isOnMic && item.mEnable) {
                return i;
            }
        }
        return -1;
    }

    private void addQueue(int index, boolean DisAudio) {
        if (!mTipDialog.isShowing() && !isDestroyed)
            mTipDialog.show();
        ChannelConfig channelConfig = new ChannelConfig();
        channelConfig.setAccount(DemoCache.getAccount());
        channelConfig.setIndex(index);
        channelConfig.setVolumn(0);
        channelConfig.setNick(mUserBean.getNickname());
        channelConfig.setMicrophone(true);
        channelConfig.setDisAudio(DisAudio);
        channelConfig.setEnabled(true);
        channelConfig.setClient(Tools.getPhoneBrand());
        channelConfig.setAndroid_version(Tools.getVersionName(DemoCache.getContext()));
        String value = JSON.toJSONString(channelConfig);
        NIMClient.getService(ChatRoomService.class).updateQueueEx(roomId, DemoCache.getAccount(), value, true).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                tipDialogDissmiss();
                if (mRoomMode == ChatRoomMould.BOARD.getValue()) {
                    if (mBoardRoomInfo != null) {
                        if (mBoardRoomInfo.getState() == 2 || mBoardRoomInfo.getState() == 1) {
                            reportMicInBoardMode(mBoardRoomInfo, index);
                        }
                    }
                }
                if (mRoomMode == ChatRoomMould.BLIND.getValue() || mRoomMode == ChatRoomMould.BOARD.getValue() || mRoomMode == ChatRoomMould.GAME.getValue())
                    emitGameStatus(true, mRoomMode, mGameId);
            }

            @Override
            public void onFailed(int code) {
                tipDialogDissmiss();
            }

            @Override
            public void onException(Throwable exception) {
                tipDialogDissmiss();
            }
        });
    }

    /**
     * 白板模式中上下麦时，向服务器上报麦位
     *
     * @param msgBean
     */
    private void reportMicInBoardMode(BoardRoomInfoBean msgBean, int index) {
        RequestClient.upAndDownReport(roomId, msgBean.getSessid(), msgBean.getRondaid(), msgBean.getState(), index, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isDestroyed())
                    return;
                STResponse.init(response).isSuccess();
            }
        });
    }

    private QMUITipDialog mTipDialog;
}
