package com.gartavo.qiudai.avchart.activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.blankj.utilcode.util.LogUtils;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.DensityUtils;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.avchart.base.ui.TActivity;
import com.gartavo.qiudai.avchart.helper.ChatRoomMould;
import com.gartavo.qiudai.avchart.model.BlindRoomInfoBean;
import com.gartavo.qiudai.avchart.ui.GameContainerWebView;
import com.gartavo.qiudai.avchart.ui.MicItemGodView;
import com.gartavo.qiudai.avchart.ui.WhiteBoardView;
import com.gartavo.qiudai.module.utils.RoomTools;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.emoji.IEmoticonSelectedListener;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.opensource.svgaplayer.SVGAImageView;
import com.wang.avi.AVLoadingIndicatorView;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public abstract class LivePlayerBaseActivity extends TActivity implements ModuleProxy, IEmoticonSelectedListener {
    protected boolean isDestroyed = false;
    /*
     * 直播间view
     * */
    protected ViewGroup rootView;
    protected WhiteBoardView mBoardLiveView;   //白板模式
    //用户信息
    protected UserBean mUserBean;
    protected RelativeLayout mPaidanLayout;
    //房间类型
    protected int mRoomMode = 0;
    //游戏id
    protected int mGameId = -1;
    //操作控件
    protected LinearLayout controlContainer;
    protected RelativeLayout mFunNormalLiveMicView; //妞店语音房模式，普通麦位
    protected MicItemGodView mGodMicView;  //普通模式，大神麦位
    protected ConstraintLayout mGameLiveView;  //游戏模式
    protected FrameLayout mWebGameContainer;

    protected AVLoadingIndicatorView mGameLoading;
    protected LinearLayout mGameLoadingLayout;

    protected GameContainerWebView mLiveGameAreaWebView ;

    protected ChatRoomInfo roomInfo;
    protected String roomId;
    //声音类型
    protected int mVoiceType = 1;

    protected int mCategoryId;
    protected int mShowUserTechnicalCard;
    //控制排麦  mDisableApplyMic
    protected int mDisableApplyMic = 0;
    //控制公屏功能，mAllowMsg
    protected int mAllowMsg = 1;

    protected LinearLayout mLiveTopAreaView;
    protected RelativeLayout mLiveCenterAreaView;
    protected LinearLayout mLiveBottomAreaView;
    protected MImageView iv_bg;
    protected SVGAImageView iv_svga_bg;

    TextView roomPvTv;
    private static final String TAG = LivePlayerBaseActivity.class.getSimpleName();
    Timer timer = new Timer();

    /**
     * The numeric values are the state codes carried by BlindRoomInfoBean.getState().
     */
    public enum BlindState {
        NONE(0),
        CHAT(1),
        CHOSE(2),
        RESULT(3),
        OVER(4);
        private int value = 0;

        private BlindState(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    //盲盒
    private RelativeLayout mBlindLiveMicView;
    protected int mStateForBlindMode;  //盲盒状态
    protected int mLastStateForBlindMode;   //盲盒之前状态
    protected BlindRoomInfoBean mBlindRoomInfo;
    protected ImageView mBlindNavigationArrowIV1;
    protected ImageView mBlindNavigationArrowIV2;
    protected ImageView mBlindNavigationIV1;
    protected ImageView mBlindNavigationIV2;
    protected ImageView mBlindNavigationIV3;
    protected ImageView mBlindSetupIV;
    /**
     * This is set to true only on the 2 to 3 transition; nothing shown here sets it back to false.
     */
    protected boolean isStateFourChanged;  //oldState==2，newState==3时变成true

    /**
     * The method only toggles controlContainer: true hides it (GONE), false shows it.
     */
    protected void updateRoomUI(boolean isHidden) {
        if (isHidden) {

            controlContainer.setVisibility(View.GONE);
        } else {

            controlContainer.setVisibility(View.VISIBLE);
        }
    }

    private RelativeLayout mNormalLiveMicView;

    protected int mRoomPType;
    protected void setViewByRoomType(Map<String, Object> extension) {
        //设置黑车房信息
        if (roomInfo != null && roomInfo.getExtension() != null && roomInfo.getExtension().get("blackTeamRoomInfo") != null) {
            // Values that are missing or not Integer end up in the catch. The fields then keep
            // their earlier values, or a partial update if only the second cast fails.
            HashMap<String, Object> blackTeamInfo = (HashMap<String, Object>) roomInfo.getExtension().get("blackTeamRoomInfo");
            try {
                mCategoryId = (int) blackTeamInfo.get("categoryId");
                mShowUserTechnicalCard = (int) blackTeamInfo.get("ifSkillCard");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogUtils.e("聊天室类型:"+mRoomMode);
        mGodMicView.setVisibility(View.GONE);
        //妞店模式或者普通模式
        mNormalLiveMicView.setVisibility(funNormalLiveMicViewVisable() ? View.VISIBLE : View.GONE);
        mFunNormalLiveMicView.setVisibility(mRoomMode == ChatRoomMould.FUN_NORMAL.getValue() ? View.VISIBLE : View.GONE);
        mNormalLiveMicView.setVisibility(mRoomMode == ChatRoomMould.NORMAL.getValue() ? View.VISIBLE : View.GONE);

        mBlindLiveMicView.setVisibility(mRoomMode == ChatRoomMould.BLIND.getValue() ? View.VISIBLE : View.GONE);
        mBoardLiveView.setVisibility(mRoomMode == ChatRoomMould.BOARD.getValue() ? View.VISIBLE : View.GONE);
        //打单模式
        mPaidanLayout.setVisibility((mRoomMode == ChatRoomMould.DISPATCH.getValue() &&mUserBean!=null && mUserBean.getIfGod() == 1) ? View.VISIBLE : View.GONE);
        mGameLiveView.setVisibility(mRoomMode == ChatRoomMould.GAME.getValue() ? View.VISIBLE : View.GONE);

        if (mLiveGameAreaWebView != null) {
            mLiveGameAreaWebView.setVisibility(mRoomMode == ChatRoomMould.GAME.getValue() ? View.VISIBLE : View.GONE);
            // The game web view is made visible but fully transparent here, so it takes its space
            // without showing content yet.
            mLiveGameAreaWebView.setAlpha(0);
        }

        if (mRoomMode == ChatRoomMould.GAME.getValue()) {
            int screenH = DensityUtils.getScreenH(this);
            //游戏模式
            mLiveTopAreaView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    0, 1));
            mLiveCenterAreaView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    0, screenH>2000?1.8f:2.5f));
            mLiveBottomAreaView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    0, 1));

            //房间背景
            rootView.setBackgroundResource(R.mipmap.bg_room_game_fddr);

            iv_svga_bg.stopAnimation();
            iv_svga_bg.setVisibility(View.GONE);
            iv_bg.setVisibility(View.GONE);
            // Game mode returns early, so the server "background" extension and the per-mode
            // background resources below never apply to game rooms.
            return;
        }

        mLiveTopAreaView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        mLiveCenterAreaView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        mLiveBottomAreaView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        // A non-null "background" entry takes priority over every built-in mode background. Modes
        // not listed in the else branch keep whatever background rootView already has.
        if (extension.containsKey("background") && extension.get("background") != null) {
            setRoomBackground(extension);
        } else {
            if (mRoomMode == ChatRoomMould.NORMAL.getValue()) {//普通
                //房间背景
                rootView.setBackgroundResource(R.mipmap.bg_chart);
            } else if (mRoomMode == ChatRoomMould.DISPATCH.getValue()) {//打单
                //房间背景
                rootView.setBackgroundResource(R.mipmap.bg_chart);
            } else if (mRoomMode == ChatRoomMould.BLIND.getValue()) {
                //房间背景
                rootView.setBackgroundResource(R.mipmap.bg_blind);
            }
            else if (mRoomMode == ChatRoomMould.BOARD.getValue()) {
                //房间背景
                rootView.setBackgroundResource(R.mipmap.bg_live_board);
            }
        }
    }

     protected void setUpBlindView() {
        //无盲盒信息时恢复默认导航栏状态
        if (mBlindRoomInfo == null) {
            mBlindNavigationIV1.setImageResource(R.mipmap.icon_blind_navigation_1);
            mBlindNavigationIV2.setImageResource(R.mipmap.icon_blind_navigation_2);
            mBlindNavigationIV3.setImageResource(R.mipmap.icon_blind_navigation_3);
            mBlindNavigationArrowIV1.setImageResource(R.mipmap.icon_blind_arrow_nomal);
            mBlindNavigationArrowIV2.setImageResource(R.mipmap.icon_blind_arrow_nomal);

            mBlindSetupIV.setImageResource(R.mipmap.icon_blind_setup_1);
            mStateForBlindMode = 0;
            mLastStateForBlindMode = 0;

            return;
        }

        //更新盲盒数据
        if (mBlindRoomInfo != null && mBlindLiveMicView.getVisibility() == View.VISIBLE) {
            int state = mBlindRoomInfo.getState();
            // The case numbers match BlindState values: 0 NONE, 1 CHAT, 2 CHOSE, 3 RESULT, 4 OVER.
            // OVER shows the same images as NONE. Any other value leaves the images untouched but
            // is still stored as the current state.
            switch (state) {
                case 0: {
                    mBlindNavigationIV1.setImageResource(R.mipmap.icon_blind_navigation_1);
                    mBlindNavigationIV2.setImageResource(R.mipmap.icon_blind_navigation_2);
                    mBlindNavigationIV3.setImageResource(R.mipmap.icon_blind_navigation_3);
                    mBlindNavigationArrowIV1.setImageResource(R.mipmap.icon_blind_arrow_nomal);
                    mBlindNavigationArrowIV2.setImageResource(R.mipmap.icon_blind_arrow_nomal);

                    mBlindSetupIV.setImageResource(R.mipmap.icon_blind_setup_1);
                    break;
                }
                case 1: {  //发言
                    mBlindNavigationIV1.setImageResource(R.mipmap.icon_blind_navigation_enable_1);
                    mBlindNavigationIV2.setImageResource(R.mipmap.icon_blind_navigation_2);
                    mBlindNavigationIV3.setImageResource(R.mipmap.icon_blind_navigation_3);
                    mBlindNavigationArrowIV1.setImageResource(R.mipmap.icon_blind_arrow_nomal);
                    mBlindNavigationArrowIV2.setImageResource(R.mipmap.icon_blind_arrow_nomal);

                    mBlindSetupIV.setImageResource(R.mipmap.icon_blind_setup_2);
                    break;
                }
                case 2: {   //投票
                    mBlindNavigationIV1.setImageResource(R.mipmap.icon_blind_navigation_enable_1);
                    mBlindNavigationIV2.setImageResource(R.mipmap.icon_blind_navigation_enable_2);
                    mBlindNavigationIV3.setImageResource(R.mipmap.icon_blind_navigation_3);
                    mBlindNavigationArrowIV1.setImageResource(R.mipmap.icon_blind_arrow_check);
                    mBlindNavigationArrowIV2.setImageResource(R.mipmap.icon_blind_arrow_nomal);

                    mBlindSetupIV.setImageResource(R.mipmap.icon_blind_setup_3);
                    break;
                }
                case 3: {  //结果
                    mBlindNavigationIV1.setImageResource(R.mipmap.icon_blind_navigation_enable_1);
                    mBlindNavigationIV2.setImageResource(R.mipmap.icon_blind_navigation_enable_2);
                    mBlindNavigationIV3.setImageResource(R.mipmap.icon_blind_navigation_enable_3);
                    mBlindNavigationArrowIV1.setImageResource(R.mipmap.icon_blind_arrow_check);
                    mBlindNavigationArrowIV2.setImageResource(R.mipmap.icon_blind_arrow_check);

                    mBlindSetupIV.setImageResource(R.mipmap.icon_blind_setup_4);
                    break;
                }
                case 4: {  //结束
                    mBlindNavigationIV1.setImageResource(R.mipmap.icon_blind_navigation_1);
                    mBlindNavigationIV2.setImageResource(R.mipmap.icon_blind_navigation_2);
                    mBlindNavigationIV3.setImageResource(R.mipmap.icon_blind_navigation_3);
                    mBlindNavigationArrowIV1.setImageResource(R.mipmap.icon_blind_arrow_nomal);
                    mBlindNavigationArrowIV2.setImageResource(R.mipmap.icon_blind_arrow_nomal);

                    mBlindSetupIV.setImageResource(R.mipmap.icon_blind_setup_1);
                    break;
                }
            }

            if (mBlindRoomInfo != null) {
                mStateForBlindMode = mBlindRoomInfo.getState();
                MLog.e(TAG, "mLastStateForBlindMode= " + mLastStateForBlindMode + ";;;;mStateForBlindMode=" + mStateForBlindMode);
                // This detects the single step from CHOSE (2) to RESULT (3). It needs the previous
                // state, so mLastStateForBlindMode must be compared before it is overwritten
                // below. A jump from 1 straight to 3 does not set the flag.
                if (mLastStateForBlindMode == BlindState.CHOSE.getValue() && mStateForBlindMode == BlindState.RESULT.getValue()) {
                    //投票结束,结果开始
                    isStateFourChanged = true;

                }
                // This updates the remembered state only after the comparison above, so the next
                // call sees this call's state as "last".
                mLastStateForBlindMode = mStateForBlindMode;
            }
        }
    }



    private void fetchOnlineCount() {
        // A null timer is recreated, so this can run again after the timer field has been cleared.
        if(timer == null) {
            timer = new Timer();
        }
        // The first fetch runs immediately (delay 0), then repeats every 30 000 ms on the Timer's
        // background thread until the timer is cancelled.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                NIMClient.getService(ChatRoomService.class).fetchRoomInfo(roomId).setCallback(new RequestCallback<ChatRoomInfo>() {
                    @Override
                    public void onSuccess(ChatRoomInfo param) {
                        roomPvTv.setText("" + param.getOnlineUserCount());
                    }

                    @Override
                    public void onFailed(int code) {
                        LogUtil.d(TAG, "fetch room info failed:" + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        LogUtil.d(TAG, "fetch room info exception:" + exception);
                    }
                });
            }
        }, 0, 30 * 1000);
    }

    protected void fetchRoomInfo() {
        NIMClient.getService(ChatRoomService.class).fetchRoomInfo(roomId).setCallback(new RequestCallback<ChatRoomInfo>() {
            @Override
            public void onSuccess(ChatRoomInfo param) {
                roomInfo = param;
                Map<String, Object> extension = roomInfo.getExtension();

                // The comparison has to run before mGameId is overwritten further down, because
                // isChangeRoomBg compares the new extension against the previous game id and room
                // mode. Result 0 hides and destroys only the game web view, while -1 also empties
                // the game container and hides the loading indicator.
                int changeRoomBg = isChangeRoomBg(extension); //1同一游戏 0同为游戏模式但游戏id不同 -1其他
                if (changeRoomBg == 0 && mLiveGameAreaWebView!=null){
                    mLiveGameAreaWebView.setAlpha(0);
                    mLiveGameAreaWebView.destroy();
                }
                if (changeRoomBg == -1) {
                    //销毁
                    if (mWebGameContainer != null) {
                        mWebGameContainer.removeAllViews();
                    }
                    if (mLiveGameAreaWebView != null) {
                        mLiveGameAreaWebView.destroy();
                    }

                    // The loading indicator is touched only while the activity is not marked
                    // destroyed and both views exist.
                    if (mGameLoading != null && !isDestroyed) {
                        if (null != mGameLoadingLayout) {
                            mGameLoading.hide();
                            mGameLoadingLayout.setVisibility(View.GONE);
                        }
                    }
                }

                if (extension != null) {
                    if (extension != null) {
                        int mode = 0;
                        if (extension.containsKey("rmode") && extension.get("rmode") != null) {
                            try {
                                // A non-Integer rmode makes the cast throw. mode then stays 0, and
                                // that is what getBlindInfo receives.
                                mode = (int) extension.get("rmode");
                            } catch (Exception e) {
                                MLog.e(TAG, "获取房间模板异常");
                            }
                        }

                        if (extension.containsKey("gameId") && extension.get("gameId") != null) {
                            try {
                                mGameId = (int) extension.get("gameId");
                            } catch (Exception e) {
                                MLog.e(TAG, "获取游戏id失败..");
                            }
                        }

                        if (RoomTools.isCustomRoom(mRoomPType)){
                            //设置黑车房信息
                            if (extension.get("blackTeamRoomInfo") != null) {
                                HashMap<String, Object> blackTeamInfo = (HashMap<String, Object>) extension.get("blackTeamRoomInfo");
                                boolean isCreator = false;
                                if((extension.get("creator")) != null){
                                    String creator = (String) extension.get("creator");
                                    // Creator status requires both the account and the creator to
                                    // be non-empty and equal. An empty account never counts as
                                    // creator.
                                    if(!TextUtils.isEmpty(DemoCache.getAccount()) && !TextUtils.isEmpty(creator) && creator.equals(DemoCache.getAccount())){
                                        isCreator = true;
                                    }
                                }
                                String categoryName = "";
                                if (blackTeamInfo != null && blackTeamInfo.get("categoryName") != null) {
                                    try {
                                        // A non-String categoryName falls back to an empty string
                                        // rather than aborting the title update.
                                        categoryName = (String) blackTeamInfo.get("categoryName");
                                    } catch (Exception e) {
                                        categoryName = "";
                                    }
                                }
                                setBlackRoomTitleCategory(categoryName,isCreator);
                            }
                        }

                        if (extension.containsKey("screen") && extension.get("screen") != null) {
                            try {
                                mAllowMsg = (int) extension.get("screen");
                            } catch (Exception e) {
                                MLog.e(TAG, "获取公屏开关异常.");
                            }
                        }
                        //获取是否允许排麦
                        if (extension.containsKey("microphone") && extension.get("microphone") != null) {
                            try {
                                mDisableApplyMic = (int) extension.get("microphone");
                            } catch (Exception e) {
                                MLog.e(TAG, "获取排麦开关异常.");
                            }
                        }
                        //获取voice
                        if (extension.containsKey("soundQualityType")) {
                            try {
                                int voiceType = (int) extension.get("soundQualityType");
                                // switchVoice runs only when the type actually changes, so
                                // repeated room-info fetches with the same value do not re-switch.
                                if (mVoiceType != voiceType) {
                                    LogUtils.e("云信:" + "voiceType=" + voiceType + ",当前voiceType=" + mVoiceType);
                                    mVoiceType = voiceType;
                                    switchVoice();
                                }
                            } catch (Exception e) {
                                MLog.e(TAG, "获取soundQualityType异常");
                            }
                        }
                        // Blind info is requested before the views are laid out for the room mode;
                        // setViewByRoomType then sets visibility from mRoomMode.
                        getBlindInfo(mode);
                        setViewByRoomType(extension);
                    }
                }
                // This is called on every successful fetch, even when the room has no extension.
                fetchRoomInfoSuccess();
            }

            @Override
            public void onFailed(int code) {
                LogUtil.d(TAG, "fetch room info failed:" + code);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtil.d(TAG, "fetch room info exception:" + exception);
            }
        });

    }

    /**
     * This returns 1 when the new extension keeps game mode with the same game id, and 0 when it
     * keeps game mode with a different id. In every other case it returns -1, including a missing
     * extension. A missing or non-integer gameId or rmode counts as 0.
     */
    protected int isChangeRoomBg(Map<String, Object> extension) {
        int gameIdNew = 0;
        int rModeNew = 0;
        if (extension != null && extension.containsKey("gameId") && extension.get("gameId") != null) {
            try {
                gameIdNew = (int) extension.get("gameId");
            } catch (Exception e) {
                MLog.e(TAG, "获取游戏id失败..");
            }
        }
        if (extension != null && extension.containsKey("rmode") && extension.get("rmode") != null) {
            try {
                rModeNew = (int) extension.get("rmode");
            } catch (Exception e) {
                MLog.e(TAG, "获取房间模板异常");
            }
        }
        //同为游戏模式且游戏id相同返回1，游戏id不同返回0，否则返回-1
        if (mRoomMode == rModeNew && mRoomMode == ChatRoomMould.GAME.getValue() && mGameId == gameIdNew) {
            return 1;
        } else if (mRoomMode == rModeNew && mRoomMode == ChatRoomMould.GAME.getValue()) {
            return 0;
        } else {
            return -1;
        }
    }

    private void clearChatRoom() {
        //清空缓存
        ChatRoomMemberCache.getInstance().clearRoomCache(roomId);
        // Finishing is deferred 50 ms through the activity handler, after the member cache for
        // this room has been cleared.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finishAndRemoveTask();
            }
        }, 50);
    }
}
