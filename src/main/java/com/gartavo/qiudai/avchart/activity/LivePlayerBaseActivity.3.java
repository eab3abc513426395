package com.gartavo.qiudai.avchart.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.avchart.adapter.GiftAdapter;
import com.gartavo.qiudai.avchart.base.ui.TActivity;
import com.gartavo.qiudai.avchart.helper.ChatRoomMould;
import com.gartavo.qiudai.avchart.helper.MicHelper;
import com.gartavo.qiudai.avchart.input.InputConfig;
import com.gartavo.qiudai.avchart.model.ChangeGameBean;
import com.gartavo.qiudai.avchart.model.ChangeGameMemberBean;
import com.gartavo.qiudai.avchart.model.GameMicStateBean;
import com.gartavo.qiudai.avchart.model.GameResultBean;
import com.gartavo.qiudai.avchart.model.LabaReceiveInfoBean;
import com.gartavo.qiudai.avchart.model.OpenBottleNoticeBean;
import com.gartavo.qiudai.avchart.model.OverAllGiftBean;
import com.gartavo.qiudai.avchart.model.SendGiftBean;
import com.gartavo.qiudai.avchart.model.UserLabaInfoBean;
import com.gartavo.qiudai.avchart.ui.GameContainerWebView;
import com.gartavo.qiudai.avchart.ui.GameResultDialog;
import com.gartavo.qiudai.avchart.ui.GameResultSSWDDialog;
import com.gartavo.qiudai.avchart.ui.LabaLevelNotEnoughDialog;
import com.gartavo.qiudai.main.helper.WealthTitleHelper;
import com.gartavo.qiudai.widget.giftlibray.GiftControl;
import com.netease.nim.uikit.business.session.emoji.EmoticonPickerView;
import com.netease.nim.uikit.business.session.emoji.IEmoticonSelectedListener;
import com.netease.nim.uikit.business.session.emoji.MagicPickerView;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.mode.DanMuBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.opensource.svgaplayer.SVGAImageView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.wang.avi.AVLoadingIndicatorView;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;

/**
 * Base screen for a live chat room. It owns the gift, all-mic gift and broadcast queues, the game
 * web area and the chat room observers, and subclasses supply the layout and views.
 */
public abstract class LivePlayerBaseActivity extends TActivity implements ModuleProxy, IEmoticonSelectedListener {

    private final static String TAG = LivePlayerBaseActivity.class.getSimpleName();
    protected GiftAdapter adapter;
    protected LinearLayout controlContainer;
    protected EmoticonPickerView emoticonPickerView;
    protected MagicPickerView mMagicPickerView;
    protected String roomId;
    protected boolean isDestroyed = false;
    private boolean mIsShowing = false;
    // 礼物数组
    protected LinkedList<SendGiftBean> mReceiveNormalGiftQueue = new LinkedList<>();
    private Animation end;
    private Animation labaEnd;
    private ImageView iv_gif;
    private SVGAImageView iv_svga;
    private View kingRoot;
    private SVGAImageView onlineSVGA;
    private RelativeLayout jcLayout;
    private RelativeLayout jcLayoutJW;
    /**
     * Every animation step ends by posting to this handler, so each queue advances one item at a
     * time on the main thread. The message codes are 0 to hide an effect layout, 1 for the end of
     * a gift animation, 2 for a decoded gift frame, 3 to hide the all-mic layout, 4 for the end of
     * an all-mic effect, 5 for the end of a broadcast and 6 for the end of the king entrance.
     */
    private Handler endAnimHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    // obj must be a Boolean here. A null obj throws on unboxing.
                    if ((boolean) msg.obj) {
                        jcLayout.startAnimation(end);
                        jcLayout.setVisibility(View.GONE);
                    } else {
                        jcLayoutJW.startAnimation(end);
                        jcLayoutJW.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    // This cancels the load timeout so a late timer cannot finish the same gift a
                    // second time.
                    if (mGiftSvgaLoadingTimer != null) {
                        mGiftSvgaLoadingTimer.cancel();
                        mGiftSvgaLoadingTimer = null;
                    }
                    isLoadingGiftSvgaAnim = false;
                    iv_gif.setVisibility(View.GONE);
                    // The view is set to clear after stop and after detach before it is stopped,
                    // so the last frame does not stay on screen.
                    iv_svga.setClearsAfterStop(true);
                    iv_svga.setClearsAfterDetached(true);
                    iv_svga.stopAnimation(true);
                    iv_svga.setVisibility(View.GONE);
                    // The gift that just played is still at the head of the queue. It is removed
                    // only now and then the next head is played, so an empty queue stops the
                    // chain.
                    if (mRecevieGiftQueue != null && mRecevieGiftQueue.size() > 0) {
                        mRecevieGiftQueue.removeFirst();
                    }
                    playGiftAnim(getFirstGiftQueue());
                    break;
                case 2:
                    Bitmap bitmap = (Bitmap) msg.obj;
                    updateGiftSurfaceView(bitmap);
                    break;
                case 3:
                    mAllMicGiftAnimLayout.setVisibility(View.GONE);
                    break;
                case 4:
                    mAllMicGiftAnimLayout.removeAllViews();
                    mIsShowing = false;
                    // As with gifts, the shown effect stays at the head until it finishes. The
                    // mIsShowing flag is reset first so the next item can start.
                    if (mAllMicGiftQueue != null && mAllMicGiftQueue.size() > 0) {
                        mAllMicGiftQueue.removeFirst();
                    }
                    showAllMicGiftAnmi(getFirstAllMicQueue());
                    break;
                case 5:
                    mLabaLayout.startAnimation(labaEnd);
                    // The listener is attached after startAnimation, but before the animation can
                    // end on this thread, so the queue still advances.
                    labaEnd.setAnimationListener(labaEndAnimListener);
                    break;
                case 6:
                    kingRoot.startAnimation(end);
                    // A new listener replaces any earlier one on the shared end animation. Any
                    // other layout that plays end later will also hide kingRoot when it finishes.
                    end.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            kingRoot.setVisibility(View.GONE);
                            onlineSVGA.stopAnimation(true);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    break;
            }
        }

    };
    private FrameLayout mAllMicGiftAnimLayout;
    private LinkedList<String> mAllMicGiftQueue = new LinkedList<>();
    private LinkedList<SendGiftBean> mRecevieGiftQueue = new LinkedList<>();
    private GiftControl giftControl;
    protected RelativeLayout mLabaLayout;

    // 小喇叭动画
    Animation.AnimationListener labaEndAnimListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The finished broadcast is removed from the head and the next one starts. The layout
            // is hidden only once the queue is empty.
            if (mLabaBrocastAnimationQueue != null && mLabaBrocastAnimationQueue.size() > 0) {
                mLabaBrocastAnimationQueue.removeFirst();
            }
            playLabaBrocast(pollFristForLabaQueue());
            if (mLabaBrocastAnimationQueue.size() == 0) {
                mLabaLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };
    protected LinkedList<LabaReceiveInfoBean> mLabaBrocastAnimationQueue = new LinkedList<>();
    /****
     * 游戏布局
     ****/
    protected LinearLayout mGameLoadingLayout;
    protected AVLoadingIndicatorView mGameLoading;
    protected UserBean mUserBean;
    protected UserLabaInfoBean mUserLabaInfo;
    protected int mRoomMode = 0;
    protected GameContainerWebView mLiveGameAreaWebView;
    protected Map<String, ChangeGameMemberBean> mGamerMap = new HashMap<>();
    protected int mGameState = 0;
    /**
     * CONNECTING and LOGINING only update the loading text. LOGINED and UNLOGIN report the online
     * state. Among states that will still log in again by themselves, only NET_BROKEN reports
     * offline.
     */
    Observer<ChatRoomStatusChangeData> onlineStatus = data -> {
        if (data.status == StatusCode.CONNECTING) {
            DialogMaker.updateLoadingMessage(getString(R.string.nim_status_connecting));
        } else if (data.status == StatusCode.UNLOGIN) {
            onOnlineStatusChanged(false);
        } else if (data.status == StatusCode.LOGINING) {
            DialogMaker.updateLoadingMessage(getString(R.string.nim_status_logining));
        } else if (data.status == StatusCode.LOGINED) {
            onOnlineStatusChanged(true);
        } else if (!data.status.wontAutoLogin()) {
            if (data.status == StatusCode.NET_BROKEN) {
                onOnlineStatusChanged(false);
            }
        }
        MLog.e(TAG, "Chat Room Online Status:" + data.status.name());
    };
    Observer<StatusCode> userStatusObserver = code -> {
        LogUtil.i(TAG, "Chat Room user Status:" + StatusCode.typeOfValue(code.getValue()).name());
        // States such as a kick or a forbidden login will not log in again by themselves, so the
        // room is cleared.
        if (code.wontAutoLogin()) {
            clearChatRoom();
        }
    };
    Observer<ChatRoomKickOutEvent> kickOutObserver = event -> {
        // A login from another device gets an exit tip dialog. Any other kick reason closes the
        // home float window by broadcast and leaves the room.
        if (event.getReason() == ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_CONFLICT_LOGIN) {
            showExitTipDialog();
        } else {
            showToast(getString(R.string.msg_code_chat_kicked));
            // 踢出，关闭首页的floatwindow
            Intent mIntent = new Intent(StaticData.ACTION_CLOSE_FLOAT_WINDOW_FOR_KICKOUT);
            sendBroadcast(mIntent);
            kickOutRoom();
        }
    };
    GiftSvgaLoadingTimer mGiftSvgaLoadingTimer;
    boolean isLoadingGiftSvgaAnim = false;
    // 游戏加载回调
    GameContainerWebView.OnWebGameEvent mGameWebEvent = new GameContainerWebView.OnWebGameEvent() {

        /** 加载游戏结束 */
        @Override
        public void onWebLoadReady() {
            // Every game callback returns early unless the room is in game mode. Results that
            // arrive after the mode changes are dropped.
            if (mRoomMode != ChatRoomMould.GAME.getValue()) {
                return;
            }
            if (mGameLoading != null && !isDestroyed && mGameLoadingLayout != null) {
                mGameLoading.hide();
                mGameLoadingLayout.setVisibility(View.GONE);
            }
            // 游戏模式 显示游戏加载区域
            mLiveGameAreaWebView.setVisibility(mRoomMode == 7 ? View.VISIBLE : View.GONE);
            mLiveGameAreaWebView.setAlpha(mRoomMode == 7 ? 1 : 0);
        }

        /**
         * 游戏变更回调
         */
        @Override
        public void onGameChangeCallback(ChangeGameBean data) {
            if (mRoomMode != ChatRoomMould.GAME.getValue()) {
                return;
            }
            List<ChangeGameMemberBean> users = data.getMembers();
            // The map is rebuilt from the latest member list each time, so players who are not
            // listed are dropped. Every member gets the game state of the whole room.
            mGamerMap.clear();
            if (data.getData() != null) {
                mGameState = data.getData().getState();
            }
            // An empty list still refreshes the mic list with the cleared map, so the seats get
            // reset.
            if (users == null || users.size() == 0) {
                showMicListForGame(mGamerMap, mGameState);
                return;
            }
            for (ChangeGameMemberBean change : users) {
                if (change == null) {
                    continue;
                }
                change.setState(mGameState);
                mGamerMap.put(change.getUid(), change);
            }
            showMicListForGame(mGamerMap, mGameState);
        }

        @Override
        public void onGameResultCallback(GameResultBean result) {
            if (mRoomMode != ChatRoomMould.GAME.getValue()) {
                return;
            }
            if (result == null || result.getMembers() == null) {
                return;
            }
            // Game type "2" uses its own result dialog. Every other type uses the generic one.
            if (!TextUtils.isEmpty(result.getGameType()) && "2".equals(result.getGameType())) {
                GameResultSSWDDialog resultDialog = new GameResultSSWDDialog(LivePlayerBaseActivity.this);
                resultDialog.setData(result.getMembers());
                // show() is wrapped because the activity may already be finishing when the result
                // arrives.
                try {
                    resultDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                GameResultDialog resultDialog = new GameResultDialog(LivePlayerBaseActivity.this);
                resultDialog.setData(result.getMembers());
                try {
                    resultDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        /**游戏区域麦克风回调**/
        @Override
        public void onGameChangeMicStateCallback(GameMicStateBean result) {
            if (mRoomMode != ChatRoomMould.GAME.getValue()) {
                return;
            }
            String micState = (result != null && !TextUtils.isEmpty(result.getOther())) ? result.getOther() : "";
            // The uid is given the IM account prefix. A missing result sends empty strings for
            // both the uid and the mic state.
            String uid = (result != null && !TextUtils.isEmpty(result.getUid())) ? StaticData.getIMHead() + result.getUid() : "";
            MicHelper.getInstance().sendGameMicChangeMsg(roomId, uid, micState);
            micMuteForGame(uid, micState);
        }
    };
    Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayout());
        // The status bar is made translucent after setContentView, so the layout draws under it.
        QMUIStatusBarHelper.translucent(this);
        EventBus.getDefault().register(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // This must be matched by registerObservers(false) in onDestroy, or the NIM services keep
        // a reference to this activity.
        registerObservers(true);
    }

    @Override
    public void onBackPressed() {
        if (emoticonPickerView != null && emoticonPickerView.getVisibility() == View.VISIBLE) {
            hideEmojiLayout();
            return;
        }
        // The back key only closes an open picker. With no picker shown nothing happens, and the
        // activity stays open.
        if (mMagicPickerView != null && mMagicPickerView.getVisibility() == View.VISIBLE) {
            hideMagicLayout();
            return;
        }
    }

    @Override
    protected void onDestroy() {
        // The flag is set first so callbacks that are still in flight, such as onWebLoadReady, see
        // the activity as destroyed.
        isDestroyed = true;
        super.onDestroy();
        registerObservers(false);
        adapter = null;
        if (mAllMicGiftQueue != null) {
            mAllMicGiftQueue.clear();
        }
        if (mRecevieGiftQueue != null) {
            mRecevieGiftQueue.clear();
        }
        if (mLabaBrocastAnimationQueue != null) {
            mLabaBrocastAnimationQueue.clear();
        }
        if (mReceiveNormalGiftQueue != null) {
            mReceiveNormalGiftQueue.clear();
        }
        if (timer != null) {
            // A cancelled Timer cannot be used again, so the field is set to null.
            timer.cancel();
            timer = null;
        }
        emitRoomStatus(false);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The layout is inflated again for the new configuration. The controls are cleared and the
        // views are bound again through findViews().
        setContentView(getActivityLayout());
        controlContainer.removeAllViews();
        findViews();
    }

    private void registerObservers(boolean register) {
        // The register flag is passed to every observer, so one call subscribes to all of them or
        // unsubscribes from all of them.
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, register);
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(onlineStatus, register);
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, register);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, register);
        ChatRoomMemberCache.getInstance().registerObservers(register);
    }

    private void showOpenBottleNotice(Map<String, Object> extension) {
        // The map is round-tripped through JSON to get a typed bean. A notice with no gifts is
        // ignored.
        OpenBottleNoticeBean entry = JSON.parseObject(JSON.toJSONString(extension), OpenBottleNoticeBean.class);
        if (entry != null && entry.getGifts() != null) {
            OverAllGiftBean recevied = new OverAllGiftBean();
            recevied.setAction(entry.getAction());
            recevied.setRoomid(entry.getRoomid());
            recevied.setRoomname(entry.getRoomname());
            recevied.setBoxName(entry.getGifts().getGiftTitle());
            recevied.setGift_num(entry.getNum());
            recevied.setBoxNum(entry.getBottleNum());
            recevied.setBoxId(entry.getBottleId());
            recevied.setFrom(entry.getFromExt());
            recevied.setGiftIcon(entry.getGifts().getGiftPic());
            giftControl.loadGift(recevied);
        }
    }

    private InputConfig inputConfig = new InputConfig();
    private Map<Integer, DanMuBean> danmuMap = new HashMap<>();

    View.OnClickListener baseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.magic_btn:
                    showMagicLayout();
                    break;
                case R.id.master_magic_btn:
                    showMasterFunMenu();
                    break;
                case R.id.laba_btn:
                    if (mUserLabaInfo == null) {
                        return;
                    }
                    // Users at broadcast level 3 or higher can broadcast without having any in
                    // stock. Lower levels need a quantity above 0.
                    if (mUserLabaInfo.getLevel() >= 3 || (mUserLabaInfo != null && mUserLabaInfo.getQuantity() > 0)) {
                        // The input screen is posted rather than started at once.
                        // lastInputBtnClick records which button opened it, with 2 for broadcast
                        // and 0 for text.
                        getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                inputConfig.lastInputBtnClick = 2;
                                startInputActivity(2);
                            }
                        });
                    } else {
                        LabaLevelNotEnoughDialog labaLevelNotEnoughDialog = new LabaLevelNotEnoughDialog(LivePlayerBaseActivity.this);
                        labaLevelNotEnoughDialog.setData(WealthTitleHelper.getAllTitle(mUserBean.getWealthLevel()));
                        MLog.e("chaisheng","WealthTitleHelper.getAllTitle(mUserBean.getWealthLevel())="+WealthTitleHelper.getAllTitle(mUserBean.getWealthLevel()));
                        labaLevelNotEnoughDialog.show();
                    }

                    break;
                case R.id.input_btn:
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            inputConfig.lastInputBtnClick = 0;
                            startInputActivity(0);
                        }
                    });
                    break;
                case R.id.layout_message://私信
                    jumpP2PMsg();
                    break;
                case R.id.tv_explain://包厢
                    showBlindExplandDialog();
                    break;
                case R.id.iv_blind_operate://包厢操作
                    showBlindMasterOperateDialog();
                    break;
            }
        }
    };

    private Map<Integer, Integer> mGameMap = null;

}
