/*
 * Runs the shared side of a voice live room. On creation it registers chat room observers. After a
 * successful room entry it reads the room extension into mode, game and switch fields, and shows
 * the mic, board or game views for that mode. Incoming room messages are sent by their custom
 * "action" to the gift, banner, danmaku, broadcast, board-game and mic handlers. Gift, all-mic and
 * laba broadcast animations play one at a time from FIFO queues; the head stays queued until
 * endAnimHandler or a listener finishes it and starts the next. roomId, mUserBean, mTopBarLayout
 * and several mode views are read here but never assigned in this class.
 */
package com.gartavo.qiudai.avchart.activity;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.gartavo.qiudai.NimApplication;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.DensityUtils;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.Utils.MapObjectUtil;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.adapter.GiftAdapter;
import com.gartavo.qiudai.avchart.base.ui.TActivity;
import com.gartavo.qiudai.avchart.callback.OnCompletedCallBack;
import com.gartavo.qiudai.avchart.constant.GiftType;
import com.gartavo.qiudai.avchart.doodle.TransactionCenter;
import com.gartavo.qiudai.avchart.helper.ChatRoomMould;
import com.gartavo.qiudai.avchart.helper.GiftAnimation;
import com.gartavo.qiudai.avchart.helper.LiveBGMFloatTouchControl;
import com.gartavo.qiudai.avchart.helper.LiveOperationHelper;
import com.gartavo.qiudai.avchart.helper.MicHelper;
import com.gartavo.qiudai.avchart.helper.RoomRoleManager;
import com.gartavo.qiudai.avchart.input.InputConfig;
import com.gartavo.qiudai.avchart.input.InputPanel;
import com.gartavo.qiudai.avchart.model.BlindRoomInfoBean;
import com.gartavo.qiudai.avchart.model.BoardDataBean;
import com.gartavo.qiudai.avchart.model.BoardNineToFiveDataBean;
import com.gartavo.qiudai.avchart.model.BoardNineToFourDataBean;
import com.gartavo.qiudai.avchart.model.BoardRoomInfoBean;
import com.gartavo.qiudai.avchart.model.BoardRoomValueBean;
import com.gartavo.qiudai.avchart.model.BoxGiftBrocastBean;
import com.gartavo.qiudai.avchart.model.BoxMsg;
import com.gartavo.qiudai.avchart.model.CPSuccessedInfoBean;
import com.gartavo.qiudai.avchart.model.ChangeGameBean;
import com.gartavo.qiudai.avchart.model.ChangeGameMemberBean;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.ChannelInfo;
import com.gartavo.qiudai.avchart.model.GameMicStateBean;
import com.gartavo.qiudai.avchart.model.GameResultBean;
import com.gartavo.qiudai.avchart.model.GiftBean;
import com.gartavo.qiudai.avchart.model.GodHoweInfoBean;
import com.gartavo.qiudai.avchart.model.HeartBeatInfoBean;
import com.gartavo.qiudai.avchart.model.LabaReceiveInfoBean;
import com.gartavo.qiudai.avchart.model.MicTimerCountDownInfoBean;
import com.gartavo.qiudai.avchart.model.NationalDayGiftBean;
import com.gartavo.qiudai.avchart.model.OnlineBean;
import com.gartavo.qiudai.avchart.model.OpenBottleNoticeBean;
import com.gartavo.qiudai.avchart.model.OpenBoxGiftBean;
import com.gartavo.qiudai.avchart.model.OpenBoxMsgBean;
import com.gartavo.qiudai.avchart.model.OverAllGiftBean;
import com.gartavo.qiudai.avchart.model.OverAllNoticeCPInfoBean;
import com.gartavo.qiudai.avchart.model.PointLocationBean;
import com.gartavo.qiudai.avchart.model.ReciveDanmuBean;
import com.gartavo.qiudai.avchart.model.RoomType;
import com.gartavo.qiudai.avchart.model.SendBottleMsgBean;
import com.gartavo.qiudai.avchart.model.SendGiftBean;
import com.gartavo.qiudai.avchart.model.UserBaseInfoBean;
import com.gartavo.qiudai.avchart.model.UserCFLevelUpgradeBean;
import com.gartavo.qiudai.avchart.model.UserDanmuInfoBean;
import com.gartavo.qiudai.avchart.model.UserLabaInfoBean;
import com.gartavo.qiudai.avchart.model.UserLevelUpgradeBean;
import com.gartavo.qiudai.avchart.model.VipMicBean;
import com.gartavo.qiudai.avchart.module.GiftAttachment;
import com.gartavo.qiudai.avchart.module.LikeAttachment;
import com.gartavo.qiudai.avchart.module.MessageRecycleViewEx;
import com.gartavo.qiudai.avchart.ui.BlindChosePartnerAnimationView;
import com.gartavo.qiudai.avchart.ui.BlindMasterOperateDialog;
import com.gartavo.qiudai.avchart.ui.BoardAllEndDialog;
import com.gartavo.qiudai.avchart.ui.BoardSigleEndDialog;
import com.gartavo.qiudai.avchart.ui.GameContainerWebView;
import com.gartavo.qiudai.avchart.ui.GameResultDialog;
import com.gartavo.qiudai.avchart.ui.GameResultSSWDDialog;
import com.gartavo.qiudai.avchart.ui.LabaLevelNotEnoughDialog;
import com.gartavo.qiudai.avchart.ui.MicItemBaseView;
import com.gartavo.qiudai.avchart.ui.MicItemBoardView;
import com.gartavo.qiudai.avchart.ui.MicItemGodView;
import com.gartavo.qiudai.avchart.ui.OpenBoxGetGiftForNationalDayDialog;
import com.gartavo.qiudai.avchart.ui.UserLevelCFUpgradeDialog;
import com.gartavo.qiudai.avchart.ui.UserLevelUpgradeDialog;
import com.gartavo.qiudai.avchart.ui.WhiteBoardView;
import com.gartavo.qiudai.avchart.ui.periscope.PeriscopeLayout;
import com.gartavo.qiudai.avchart.ui.rain.RainView;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.main.helper.WealthTitleHelper;
import com.gartavo.qiudai.main.model.SocketIODataBean;
import com.gartavo.qiudai.module.bean.ApiLogBean;
import com.gartavo.qiudai.module.event.MainTabEvent;
import com.gartavo.qiudai.module.utils.FirstRechargeUtil;
import com.gartavo.qiudai.module.utils.RoomTools;
import com.gartavo.qiudai.module.widget.RoomNoticeDialog;
import com.gartavo.qiudai.session.extension.DefaultCustomAttachment;
import com.gartavo.qiudai.widget.GiftBarAdapter;
import com.gartavo.qiudai.widget.combogiflib.periscope.GiftAnimLayout;
import com.gartavo.qiudai.widget.danmuku.DanMuHelper;
import com.gartavo.qiudai.widget.danmuku.model.DanmakuEntity;
import com.gartavo.qiudai.widget.giftlibray.CustormAnim;
import com.gartavo.qiudai.widget.giftlibray.GiftControl;
import com.gartavo.qiudai.widget.giftsurfaceview.GiftSurface2View;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.emoji.EmoticonPickerView;
import com.netease.nim.uikit.business.session.emoji.IEmoticonSelectedListener;
import com.netease.nim.uikit.business.session.emoji.MagicPickerView;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.helper.MessageHelper;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.MagicBean;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.mode.DanMuBean;
import com.netease.nim.uikit.mode.RoomGameInfoBean;
import com.netease.nim.uikit.mode.RoomModeBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.net.UrlManager;
import com.netease.nim.uikit.util.AuditUtils;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomPartClearAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomQueueChangeAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.ChatRoomQueueChangeType;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.util.Entry;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.http.okhttp.callback.StringCallback;

import io.agora.rtc.RtcEngine;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;
import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;

/**
 * Abstract base for the live room screen that holds the shared views, room state and animation
 * queues. It owns the gift, all-mic gift and broadcast queues, the game web area and the chat room
 * observers, handles room messages, gifts, danmaku, laba broadcasts and user info requests, and
 * routes board, game and laba messages to views. It also serves as the chat ModuleProxy and
 * receives emoticon picks. Subclasses supply layouts and connection callbacks, and override the
 * many empty hooks below.
 */
public abstract class LivePlayerBaseActivity extends TActivity implements ModuleProxy, IEmoticonSelectedListener {

    private static final String TAG = LivePlayerBaseActivity.class.getSimpleName();
    /**
     * Polling period for fetchOnlineCount: 30 * 1000 = 30000 ms, so after an immediate first fetch
     * the online count refreshes every 30 seconds.
     */
    private static final int FETCH_ONLINE_PEOPLE_COUNTS_DELTA = 30 * 1000;
    protected int mCategoryId;
    protected String mCid;
    protected long cid;
    //用户信息
    protected UserBean mUserBean;
    protected ChannelInfo mChannelInfo;
    protected BlindRoomInfoBean mBlindRoomInfo;
    protected GodHoweInfoBean mGodHoweInfo;
    protected HeartBeatInfoBean mHeartBeatInfo;
    protected UserDanmuInfoBean mUserDanmuInfo;
    /**
     * Filled by getUserLabaInfo and replaced by every successful sendALaba response. Its level and
     * quantity decide whether the laba button opens input: level 3 or above, or any quantity above
     * 0.
     */
    protected UserLabaInfoBean mUserLabaInfo;
    protected ConstraintLayout mGameLiveView;  //游戏模式
    protected WhiteBoardView mBoardLiveView;   //白板模式
    protected BoardRoomInfoBean mBoardRoomInfo;
    /**
     * Read from blackTeamRoomInfo.ifSkillCard in setViewByRoomType and passed to the message list
     * in findInputViews, which runs later during room entry; it stays 0 when the room has no such
     * info.
     */
    protected int mShowUserTechnicalCard;
    /*
     * 直播间view
     * */
    protected ViewGroup rootView;
    /**
     * Rebuilt by initGameWeb each time a game loads and null before the first GAME mode, so every
     * caller checks it before use.
     */
    protected GameContainerWebView mLiveGameAreaWebView;
    protected FrameLayout mWebGameContainer;
    protected LinearLayout mLiveBottomAreaView;//底部button
    protected RelativeLayout mLiveCenterAreaView;//中间区域
    protected LinearLayout mLiveTopAreaView;//头部
    //声网
    protected RtcEngine mRtcEngine;
    protected LiveBGMFloatTouchControl mLiveBGMFloatTouchControl;
    // view holder
    protected RelativeLayout mQueueMicLayout;
    /****
     * 游戏布局
     ****/
    protected LinearLayout mGameLoadingLayout;
    protected TextView mTvQueueNumber;
    protected AVLoadingIndicatorView mGameLoading;
    // normal mic layout
    private RelativeLayout mNormalLiveMicView;
    private RelativeLayout mBlindLiveMicView;      //盲盒相关布局
    protected RelativeLayout mFunNormalLiveMicView; //妞店语音房模式，普通麦位
    protected MicItemGodView mGodMicView;  //普通模式，大神麦位
    protected BlindChosePartnerAnimationView mChosePartnerAnimation;
    protected FrameLayout mMicGiftLayout;
    private FrameLayout overAllLayout;
    protected LinearLayout overLayout;
    private FrameLayout mAllMicGiftAnimLayout;
    private ImageView mGoRoomForLaba;
    TextView title;
    TextView roomIdTv;
    TextView roomPvTv;
    protected TextView roomType;
    protected TextView mDanmuCount;
    //操作控件
    protected LinearLayout controlContainer;
    // message list view
    protected MessageRecycleViewEx messageListPanel;
    protected View btnMsg;
    protected InputPanel inputPanel;
    private EditText messageEditText;
    protected MagicPickerView mMagicPickerView;
    protected EmoticonPickerView emoticonPickerView; // 表情控件
    /*礼物控件*/
    protected ViewGroup giftLayout;
    protected GridView giftView;
    protected GiftAdapter adapter;
    /**
     * Icon URLs for all-mic gift effects. The head is the effect on screen; endAnimHandler message
     * 4 removes it before starting the next icon.
     */
    private LinkedList<String> mAllMicGiftQueue = new LinkedList<>();
    /**
     * SVGA gift queue. addGiftReceveQueue starts playback only when it was empty. The playing gift
     * stays at the head until endAnimHandler message 1 removes it and plays the new head.
     */
    private LinkedList<SendGiftBean> mRecevieGiftQueue = new LinkedList<>();
    protected LinkedList<PointLocationBean> mChosePartnerAnimationQueue = new LinkedList<>();
    protected LinkedList<CPSuccessedInfoBean> mCPSuccessedAnimationQueue = new LinkedList<>();
    /**
     * Follows the same head-stays-until-done rule: labaEndAnimListener removes the head after its
     * exit animation ends and then plays the next broadcast.
     */
    protected LinkedList<LabaReceiveInfoBean> mLabaBrocastAnimationQueue = new LinkedList<>();
    // 礼物数组
    protected LinkedList<SendGiftBean> mReceiveNormalGiftQueue = new LinkedList<>();
    protected Map<Integer, VipMicBean> mVipMicCache = new HashMap<>();
    /**
     * Set true by buildOpenRoomMsg when the room-open message arrives while this user has an entry
     * in mMicEntries.
     */
    protected boolean isStartLive = false;

    /**
     * Queues the full-width banners for top gifts, open-box, bottle, bottle-gift and CP notices;
     * the click handling for those banners is wired in findGiftLayout.
     */
    private GiftControl giftControl;
    private GiftAnimLayout comboGiftLayout;
    private RelativeLayout giftAnimationViewUp;
    private RelativeLayout giftAnimationViewDown;
    private SVGAImageView iv_svga;
    private ImageView iv_gif;
    protected SVGAImageView iv_svga_bg;
    protected String pullUrl;
    // 聊天室 RoomId
    protected String roomId;
    List<MagicBean> mMagicBeans;
    List<MagicBean> mMagicEmojiBeans = new ArrayList<>();
    Map<String, MagicBean> mMagicMap = new ArrayMap<>();
    //公屏表情
    private RelativeLayout mEmojiLayout; //表情输入区域
    //弹幕
    protected DanMuHelper mDanMuHelper;
    private RelativeLayout mMagicLayout;
    protected ImageView inputBtn;
    protected ImageView magicBtn;
    private ImageView labaBtn;
    protected ImageView giftBtn1; // 送礼物按钮
    protected SVGAImageView giftBtn; // 送礼物按钮
    protected TextView interactionBtn;
    //房间信息
    protected ChatRoomInfo roomInfo;
    protected ImageView masterBtn;
    protected ImageView maseterBlindBtn;
    /**
     * Pending room-entry future, set by enterRoom and cleared by onLoginDone after either outcome.
     */
    private AbortableFuture<EnterChatRoomResultData> enterRequest;
    protected RoundedImageView ivRoomIcon;
    protected PeriscopeLayout periscopeLayout;
    //盲盒游戏相关布局
    protected ImageView mBlindNavigationIV1;
    protected ImageView mBlindNavigationIV2;
    protected ImageView mBlindNavigationArrowIV1;
    protected ImageView mBlindNavigationArrowIV2;
    protected ImageView mBlindNavigationIV3;
    protected ImageView mBlindSetupIV;
    protected TextView mTVExplandeInBlindMode;
    protected ImageView mIvMicStatus;
    protected int mStateForBlindMode;  //盲盒状态
    protected int mLastStateForBlindMode;   //盲盒之前状态
    protected LinearLayout mTopBarLayout;
    protected GiftAnimation giftAnimation;
    protected FrameLayout mMenuLayout;
    protected LinearLayout mMenuLayoutBg;

    // ===================== 这里是底部右边的三个按钮 礼物 排麦 游戏的相关控件 =========================
    protected RelativeLayout mPaidanLayout;
    protected TextView mPaidanButtonText;
    protected LinearLayout mTreasureDetailLayout;
    //竞猜动画
    private RelativeLayout jcLayout;

    // 更多消息提示
    protected TextView moreMsgHint;

    private Animation end;
    private ImageView jcImg;
    private TextView jcNameJW;
    private TextView jcName;
    //竞猜输入框布局
    private TextView tvJcDes;
    private SVGAImageView ivJCAnim;
    //竞猜动画-剧屏
    private RelativeLayout jcLayoutJW;
    private ImageView roomRoleImg;
    private ImageView roomRoleImgJW;
    private ImageView meiliImg;
    private ImageView meiliImgJW;
    private ImageView vipImg;
    private ImageView caifuImg;
    private ImageView caifuImgJW;
    private Animation start;

    /**
     * Only read by getGiftById, which skips its log line while this is true.
     */
    protected boolean savingGift;

    private ImageView ivCardRight;
    //新人卡动画
    private SVGAImageView ivCard;
    private SVGAImageView ivDriver;
    //上线动画
    private View kingRoot;
    private TextView tvKingName;
    private ConstraintLayout clCard;
    //王者头像
    private RoundedImageView ivKingAvatar;
    private TextView tvKingTip;
    private RoundedImageView ivCardAvatar;
    private TextView tvCardContent;
    // 网络质量
    protected RelativeLayout mNetWorkQualityLayout; //网络质量
    /**
     * Room orientation from the extension. getLiveMode requests portrait for 1 and landscape for
     * any other value.
     */
    protected int screenOrientation;
    protected ImageView mNwUpQualityIv; // 上行网络
    protected ImageView mNwDowQualityIv; // 下行网络
    protected MImageView iv_bg;

    protected boolean isStateFourChanged;  //oldState==2，newState==3时变成true

    /**
     * Starts false. updateGiftSurfaceView sets it while an all-mic gift animation shows, and
     * endAnimHandler clears it on message 4.
     */
    private boolean mIsShowing = false;

    //代表我是否开麦权限，即是否刚刚升麦上来
    protected int mMyMicPhoneState = 0;

    /**
     * Copied from the extension's meetingName by getLiveMode.
     */
    protected String meetingName;


    protected HashMap<Integer, RoomType> mRoomTypeMap = new HashMap<>();
    // room list
    protected ArrayList<Integer> mRmodes;

    protected Map<Integer, GiftBean> mGiftMap = new HashMap<>();

    /**
     * Set first in onDestroy so async callbacks (game load ready, board dialogs, enterRoom) skip
     * their UI work after teardown.
     */
    protected boolean isDestroyed = false; // 界面是否已经销毁

    /**
     * 滚屏动画
     * 需要用到队列控制
     */
    protected RelativeLayout mLabaLayout;
    private RoundedImageView mLabaUserHead;
    // 喇叭
    private TextView mLabaCount;
    private TextView mLabaContent;
    private Animation labaStart;
    private Animation labaEnd;

    //雨幕动画
    private RainView mRainView;

    protected boolean localmicMute = false;//是否关闭本地麦音
    protected boolean voiceMute = false; // 是否禁麦
    //控制排麦  mDisableApplyMic
    protected int mDisableApplyMic = 0;
    protected int mAgoraRole = 0;
    /**
     * Written by isMineOnMic from the parsed ChannelConfig index of this user's mic entry; stays
     * -1 until then.
     */
    protected int mUserMicIndex = -1;//用户的麦位
    protected List<MicTimerCountDownInfoBean> mMicCountDownInfo;

    /**
     * Room type checked with RoomTools.isCustomRoom to decide online-count polling and black-room
     * title handling, and handed to the message list.
     */
    protected int mRoomPType;//房间类型

    protected RelativeLayout mTopLayout;
    private SVGAImageView onlineSVGA;//在线svga
    protected RelativeLayout mTopRightRankLayout;
    /**
     * Mic entries keyed by member account, with ChannelConfig JSON as the value. isMineOnMic and
     * isMineOnMicIndex scan it and treat null as no mics.
     */
    protected List<Entry<String, String>> mMicEntries;
    protected List<Entry<String, String>> queueMicEntries = new ArrayList<>();
    /**
     * Apply-for-mic queue in order. getMicQueueIndex returns the 1-based position of this user's
     * queue key, or 0 when the key is absent.
     */
    protected List<Entry<String, String>> applyQueues = new ArrayList<>();
    /**
     * 当前模式 = ChatRoomMould
     */
    protected int mRoomMode = 0;
    /**
     * Starts at -1 until a game is chosen.
     */
    //游戏id
    protected int mGameId = -1;
    protected int mBottomLeftBtnStatus = 0;
    /**
     * Players of the current web game keyed by uid. Every onGameChangeCallback rebuilds it from
     * scratch.
     */
    protected Map<String, ChangeGameMemberBean> mGamerMap = new HashMap<>();
    /**
     * Last state reported by the web game; it is copied onto every player entry in mGamerMap.
     */
    protected int mGameState = 0;
    /**
     * Read from the extension's "screen". When it is 0, sendMessage refuses with a toast; any
     * other value allows sending.
     */
    protected int mAllowMsg = 1;//公屏开关
    //声音类型
    protected int mVoiceType = 1;


    /**
     * Timeout guard for loading a gift's SVGA animation. Start it when a load begins and cancel it
     * once the load succeeds, or onFinish will skip ahead. Only onFinish matters. Tick callbacks are
     * ignored, so the 1000 ms interval has no effect.
     */
    class GiftSvgaLoadingTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public GiftSvgaLoadingTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            // loading the gift animation timed out, move on to the next one
            if (endAnimHandler != null) {
                MLog.e("zhangwei,加载礼物超时", "播放下一个礼物动效");
                // Message 1 runs the same cleanup as a finished animation: it nulls the timer
                // field, hides the gift views, drops the queue head and plays the next gift.
                endAnimHandler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * Non-null only while an SVGA gift is loading or playing; every completion path cancels it and
     * sets it back to null.
     */
    GiftSvgaLoadingTimer mGiftSvgaLoadingTimer;

    // 将收到的聊天室消息按类型分发给对应的处理方法
    Observer<List<ChatRoomMessage>> incomingChatRoomMsg = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            //审核时不接收其他消息
            if (messages == null || messages.isEmpty() || messageListPanel == null || AuditUtils.INSTANCE.isAuditMode()) {
                LogUtils.e("消息return，审核模式" + AuditUtils.INSTANCE.isAuditMode());
                return;
            }
            // Messages for other rooms fail the session id check and are skipped. Only custom
            // messages carry an action; other types go to the attachment branches further down.
            for (ChatRoomMessage message : messages) {
                if (!TextUtils.isEmpty(message.getSessionId()) && message.getSessionId().equals(roomId)) {
                    if (message.getMsgType().getValue() == MsgTypeEnum.custom.getValue()) {
                        DefaultCustomAttachment attachment = (DefaultCustomAttachment) message.getAttachment();
                        Map<String, Object> remoteExt = message.getRemoteExtension();
                        // When the sender set no remote extension, the payload is read as JSON
                        // from the attachment content and stored back on the message, so the
                        // message list sees the same map.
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
                            // Actions are "group-item" strings compared exactly, for example "2-1"
                            // for a gift. An action with no matching branch has no effect.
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
                                    // Status 9 selects the first online banner style; action 2-10
                                    // passes 10 for the second. A sender whose extension has
                                    // enterRoomHide "1" gets no banner.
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
                                    // Acts only on a notice addressed to this account with index
                                    // above 0. An index that is not an Integer throws, gets
                                    // printed and leaves -1, so nothing happens.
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
                                // Actions 4-1, 4-2 and 11-1 are skipped here and never reach the
                                // message list.
                                continue;
                            } else if (action.equals("4-2")) {
                                continue;
                            } else if (action.equals("4-3")) {
                                updateCaifuRank();
                            } else if (action.equals("5-1")) {
                                //音量通知
                                if (remoteExt.containsKey("volumn")) {
                                    // volumn is cast straight to int, so the payload must hold an
                                    // Integer under that key.
                                    int volumn = (int) remoteExt.get("volumn");
                                    volumnChange(message.getFromAccount(), volumn);
                                }
                            } else if (action.equals("5-2")) {
                                if (remoteExt.containsKey("account")) {
                                    // disAudio is cast to boolean directly, so the payload must
                                    // carry it whenever account is present.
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
                                    // Board actions 9-1 to 9-5 act only in BOARD mode. In any
                                    // other mode they are dropped and never reach the message
                                    // list.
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
                                // Action 12-5 wipes the on-screen message list through
                                // clearMessageChat.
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
                                // An opening by this user, whose sender equals the IM head plus
                                // this uid, shows the gift dialog after 500 ms. The open-box
                                // message is saved to the list for every sender.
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
                                // Action 50-50 sends the winning animation through the SVGA gift
                                // queue via onReceivedOverBox.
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
                                    // The gifts list is passed on as a raw List; any exception
                                    // while reading or saving it is caught and printed.
                                    List giftList = (List) remoteExt.get("gifts");
                                    MicHelper.getInstance().saveOpenBoxMsg(messageListPanel, roomId, giftList, message, remoteExt);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else if (message != null && message.getAttachment() instanceof GiftAttachment) {
                        // Gift attachments refresh the gift list for their type and play through
                        // GiftAnimation, not through the SVGA queue.
                        GiftAttachment gift = (GiftAttachment) message.getAttachment();
                        GiftType type = gift.getGiftType();
                        updateGiftList(type);
                        giftAnimation.showGiftAnimation(message, null);
                    } else if (message != null && message.getAttachment() instanceof LikeAttachment) {
                        // Like attachments only add one floating heart.
                        periscopeLayout.addHeart();
                    } else if (message != null && message.getAttachment() instanceof ChatRoomNotificationAttachment) {
                        ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) message.getAttachment();
                        MLog.e("通知类型：" + attachment.getType());
                        LogUtils.e("通知类型:attachment.getType()=" + attachment.getType());
                        String fromAccount = attachment.getOperator();
                        if (attachment.getType() == NotificationType.ChatRoomMemberIn) {
                            // A member-in notice is listed only when its operator is non-empty and
                            // does not start with the IM head prefix.
                            if (!TextUtils.isEmpty(attachment.getOperator()) && !attachment.getOperator().startsWith(StaticData.getIMHead())) {
                                messageListPanel.inComingMessage(message);
                            }

                        } else if (attachment.getType() == NotificationType.ChatRoomMemberExit) {
                        } else if (attachment.getType() == NotificationType.ChatRoomInfoUpdated) {
                            onReceiveChatRoomInfoUpdate(attachment.getExtension());
                        } else if (attachment.getType() == NotificationType.ChatRoomMyRoomRoleUpdated) {
                            // The member is fetched first so its extension is current before the
                            // ext value picks the handler. memberEnter lists the message and plays
                            // the entry banner unless the sender hides entry. memberConfigChange,
                            // memberSKCard and updateMyRoomRole refresh the mic list. A failed
                            // fetch does nothing.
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
                            // A partial clear reloads the whole mic list with no change
                            // attachment.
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
                                // updateViewForOffMic runs only when the key both starts with
                                // "wp_" and equals this account, the content is non-empty and the
                                // change type is POLL.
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
                                // Every keyed queue change, whatever its kind, then reloads the
                                // mic list with the change attached.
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
                            // Only the first target of a kick notice is passed to onMemberKicked.
                            if (attachment.getTargets() != null && attachment.getTargets().size() != 0) {
                                String targetKey = attachment.getTargets().get(0);
                                onMemberKicked(targetKey);
                                messageListPanel.inComingMessage(message);
                                MLog.e("ChatRoomMemberKicked：" + targetKey);
                            }
                        }
                    } else {
                        // Plain text and any other message type: a board wrong-answer marker is
                        // set when it applies, the rain effect checks the text, and then the
                        // message is listed.
                        setBoardWrongAnswer(message);
                        showPicRain(message.getContent()); //中奖飘图标
                        messageListPanel.inComingMessage(message);
                    }
                }
            }
        }
    };


    /**
     * Animation steps on the main thread, chosen by msg.what. 0 hides an entry banner (obj true
     * for jcLayout, false for jcLayoutJW). 1 ends the current SVGA gift and plays the next. 2
     * shows a loaded all-mic bitmap. 3 hides the all-mic layout. 4 ends the all-mic effect and
     * starts the next. 5 starts the laba exit animation. 6 slides out the king banner.
     */
    private Handler endAnimHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    if ((boolean) msg.obj) {
                        jcLayout.startAnimation(end);
                        jcLayout.setVisibility(View.GONE);
                    } else {
                        jcLayoutJW.startAnimation(end);
                        jcLayoutJW.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    // Cancelling here stops a pending timeout from posting a second message 1 and
                    // skipping the gift that follows.
                    if (mGiftSvgaLoadingTimer != null) {
                        mGiftSvgaLoadingTimer.cancel();
                        mGiftSvgaLoadingTimer = null;
                    }
                    isLoadingGiftSvgaAnim = false;
                    iv_gif.setVisibility(View.GONE);
                    // Clearing on stop and detach drops the finished drawable, so the next gift
                    // starts from an empty view.
                    iv_svga.setClearsAfterStop(true);
                    iv_svga.setClearsAfterDetached(true);
                    iv_svga.stopAnimation(true);
                    iv_svga.setVisibility(View.GONE);
                    // The head is the gift that just ended. Removing it makes the next gift the
                    // head; when the queue is empty playGiftAnim gets null and does nothing.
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
                    // Clearing mIsShowing lets updateGiftSurfaceView accept the next bitmap.
                    mAllMicGiftAnimLayout.removeAllViews();
                    mIsShowing = false;
                    if (mAllMicGiftQueue != null && mAllMicGiftQueue.size() > 0) {
                        mAllMicGiftQueue.removeFirst();
                    }
                    showAllMicGiftAnmi(getFirstAllMicQueue());
                    break;
                case 5:
                    // labaEndAnimListener advances the broadcast queue when this exit animation
                    // ends.
                    mLabaLayout.startAnimation(labaEnd);
                    labaEnd.setAnimationListener(labaEndAnimListener);
                    break;
                case 6:
                    // end is shared with the entry banners, so this listener replaces any listener
                    // already set on it.
                    kingRoot.startAnimation(end);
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

    // 小喇叭动画
    Animation.AnimationListener labaEndAnimListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Drops the broadcast that just left and plays the new head if there is one. The
            // layout hides once the queue is empty. playLabaBrocast returns at once on null.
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
    /**
     * Maps chat room link states to loading text or to the connection hooks. LOGINED counts as
     * online; UNLOGIN and NET_BROKEN count as offline. Any other state is only logged.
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
    /**
     * When the IM login status will not recover by itself (wontAutoLogin), the room cache is
     * cleared and the screen closes shortly after.
     */
    Observer<StatusCode> userStatusObserver = code -> {
        LogUtil.i(TAG, "Chat Room user Status:" + StatusCode.typeOfValue(code.getValue()).name());
        if (code.wontAutoLogin()) {
            clearChatRoom();
        }
    };
    /**
     * A conflicting login elsewhere asks the user first through showExitTipDialog. Any other kick
     * shows a toast, broadcasts the close-float-window action and leaves the room at once.
     */
    Observer<ChatRoomKickOutEvent> kickOutObserver = event -> {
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
    /**
     * True from the start of an SVGA gift load until endAnimHandler message 1. It is only read for
     * the log in addGiftReceveQueue.
     */
    boolean isLoadingGiftSvgaAnim = false;
    // 游戏加载回调
    GameContainerWebView.OnWebGameEvent mGameWebEvent = new GameContainerWebView.OnWebGameEvent() {

        /** 加载游戏结束 */
        @Override
        public void onWebLoadReady() {
            // Every callback here returns early outside GAME mode, so web game events change no
            // views after the room has left that mode.
            if (mRoomMode != ChatRoomMould.GAME.getValue()) {
                return;
            }
            if (mGameLoading != null && !isDestroyed && mGameLoadingLayout != null) {
                mGameLoading.hide();
                mGameLoadingLayout.setVisibility(View.GONE);
            }
            // 游戏模式 显示游戏加载区域
            mLiveGameAreaWebView.setVisibility(mRoomMode == 7 ? View.VISIBLE : View.GONE);
            // Checks the literal 7 rather than the GAME constant. Alpha 1 reveals the view that
            // setViewByRoomType left at alpha 0.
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
            // Rebuilds the player map from scratch and stamps each player with the game state.
            // With no members the mic list is still refreshed from the now-empty map; null entries
            // are skipped.
            List<ChangeGameMemberBean> users = data.getMembers();
            mGamerMap.clear();
            if (data.getData() != null) {
                mGameState = data.getData().getState();
            }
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
            // Game type "2" uses the SSWD result dialog; any other type uses the default one.
            // Exceptions from show() are caught and printed.
            if (!TextUtils.isEmpty(result.getGameType()) && "2".equals(result.getGameType())) {
                GameResultSSWDDialog resultDialog = new GameResultSSWDDialog(LivePlayerBaseActivity.this);
                resultDialog.setData(result.getMembers());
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
            // Missing values become empty strings. The uid gets the IM head prefix so it matches
            // chat room account ids. The change is sent to the room and then applied locally.
            String micState = (result != null && !TextUtils.isEmpty(result.getOther())) ? result.getOther() : "";
            String uid = (result != null && !TextUtils.isEmpty(result.getUid())) ? StaticData.getIMHead() + result.getUid() : "";
            MicHelper.getInstance().sendGameMicChangeMsg(roomId, uid, micState);
            micMuteForGame(uid, micState);
        }
    };
    /**
     * Drives fetchOnlineCount. onDestroy cancels it and sets it to null; fetchOnlineCount creates
     * a new one when it finds null.
     */
    Timer timer = new Timer();

    /**
     * The content view is set before anything else so that later lookups find the room layout. The
     * screen stays on while the room is open. Observers are registered here and removed in
     * onDestroy with the same method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayout());
        QMUIStatusBarHelper.translucent(this);
        EventBus.getDefault().register(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        registerObservers(true);
    }

    /**
     * Back first closes an open emoji picker, then an open magic picker; each press handles one of
     * them.
     */
    @Override
    public void onBackPressed() {
        if (emoticonPickerView != null && emoticonPickerView.getVisibility() == View.VISIBLE) {
            hideEmojiLayout();
            return;
        }
        if (mMagicPickerView != null && mMagicPickerView.getVisibility() == View.VISIBLE) {
            hideMagicLayout();
            return;
        }
    }

    /**
     * isDestroyed is set before super so callbacks that check it stop early. Clearing the queues
     * means no further queued animation starts. The online-count timer stops, and room status 0 is
     * sent over the socket to match the 1 sent by updateUI.
     */
    @Override
    protected void onDestroy() {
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
            timer.cancel();
            timer = null;
        }
        emitRoomStatus(false);
    }

    /**
     * Re-inflates the activity layout after a configuration change and binds the views again. The
     * old control container is emptied before findViews inflates the control layout into the new
     * one.
     */
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setContentView(getActivityLayout());
        controlContainer.removeAllViews();
        findViews();
    }

    /**
     * true subscribes and false unsubscribes the same observer instances, so these fields must
     * stay the same objects between the two calls.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, register);
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(onlineStatus, register);
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, register);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, register);
        ChatRoomMemberCache.getInstance().registerObservers(register);
    }

    /**
     * Turns an 80-1 bottle notice into an OverAllGiftBean banner: the bottle title, count and id
     * fill the box fields and the sender becomes from. Notices without gifts are ignored. A click
     * on the banner opens openNewBoxDialog with the bottle id.
     */
    private void showOpenBottleNotice(Map<String, Object> extension) {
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

    /**
     * Shared config for InputActivity launches. startInputActivity rewrites its flags for each
     * type, and lastInputBtnClick records which entry point opened the input.
     */
    private InputConfig inputConfig = new InputConfig();
    /**
     * Danmu styles by id, filled once from DemoCache on the first received danmu while the map is
     * empty.
     */
    private Map<Integer, DanMuBean> danmuMap = new HashMap<>();

    View.OnClickListener baseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves several bottom and blind-mode buttons, chosen by view id;
            // unlisted ids do nothing.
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
                    // The laba input opens for wealth level 3 or above, or while the user still
                    // holds laba quantity; otherwise a dialog shows the wealth titles. Before laba
                    // info has loaded, the click is ignored.
                    if (mUserLabaInfo.getLevel() >= 3 || (mUserLabaInfo != null && mUserLabaInfo.getQuantity() > 0)) {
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

    /**
     * Game id to seq. emitGameStatus builds it once from the room mode with id 5; it stays null
     * until then.
     */
    private Map<Integer, Integer> mGameMap = null;//游戏模式

    /**
     * Turns an 80-4 notice into a banner with a single receiver. Notices missing the sender or the
     * receiver are dropped.
     */
    private void showSendBottleNotice(Map<String, Object> attachment) {
        SendBottleMsgBean data = JSON.parseObject(JSON.toJSONString(attachment), SendBottleMsgBean.class);
        if (data != null && data.getFrom() != null && data.getTo() != null) {
            OverAllGiftBean notice = new OverAllGiftBean();
            notice.setAction(data.getAction());
            notice.setRoomid(data.getRoomId());
            notice.setRoomname(data.getRoomName());
            notice.setBoxName(data.getGiftTitle());
            notice.setGift_num(data.getNum());
            List<UserBaseInfoBean> toList = new ArrayList<>();
            toList.add(data.getTo());
            notice.setTo(toList);
            notice.setFrom(data.getFrom());
            notice.setGiftIcon(data.getGiftPic());

            giftControl.loadGift(notice);
        }
    }


    /**
     * Glide's submit().get() blocks, so the 80x80 bitmap is loaded on a new thread and passed to
     * endAnimHandler as message 2 for display. An empty icon does nothing; a failed load only
     * prints the error.
     */
    private void showAllMicGiftAnmi(String giftIcon) {

        if (TextUtils.isEmpty(giftIcon)) {
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    bitmap = Glide.with(LivePlayerBaseActivity.this)
                            .asBitmap()
                            .load(StaticData.formatImageUrl(giftIcon))
                            .submit(80, 80).get();

                    Message message = new Message();
                    message.what = 2;
                    message.obj = bitmap;
                    endAnimHandler.sendMessage(message);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }).start();


    }


    /**
     * Only one all-mic effect shows at a time: while mIsShowing is set, the bitmap is dropped.
     * Message 4, sent 5000 ms later, clears the layout and starts the next queued icon.
     */
    public void updateGiftSurfaceView(Bitmap bitmap) {
        if (!mIsShowing) {
            mAllMicGiftAnimLayout.removeAllViews();
            mIsShowing = true;
            GiftSurface2View view = new GiftSurface2View(this);
            view.setImageBitmap(bitmap, 1);
            mAllMicGiftAnimLayout.addView(view);
            endAnimHandler.sendEmptyMessageDelayed(4, 5000);
        }
    }

    /**
     * null (empty queue) does nothing. A gift without an SVGA path goes straight to completion,
     * which posts message 1 and moves on to the next gift.
     */
    private void playGiftAnim(SendGiftBean data) {
        if (data != null) {
            Log.e("kpl", "播放礼物: svga="+data.getMt_svg() );

            if (!TextUtils.isEmpty(data.getMt_svg())) {
                playGiftSvgAnim(data);
            } else {
                sendGiftSvgaOnCompelted();
            }
        }
    }

    public void playNormalGiftAnim(SendGiftBean data) {
        showMicAnim(data);
    }


    /**
     * Starts a 10000 ms guard before the network decode; if the gift has not completed by then,
     * the guard's onFinish posts message 1. The file URL is the image host plus the gift's svg
     * path. A malformed URL, a parse error and the end of playback all count as completion.
     */
    private void playGiftSvgAnim(SendGiftBean data) {
        SVGAParser parser = new SVGAParser(LivePlayerBaseActivity.this);
        mGiftSvgaLoadingTimer = new GiftSvgaLoadingTimer(10000, 1000);
        mGiftSvgaLoadingTimer.start();

        isLoadingGiftSvgaAnim = true;

        try {
            URL url = new URL(UrlManager.INSTANCE.getImgHead()+data.getMt_svg());
            parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    MLog.e("mingyu,礼物队列onComplete");
                    iv_gif.setVisibility(View.GONE);
                    iv_svga.setVisibility(View.VISIBLE);
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    iv_svga.setImageDrawable(drawable);
                    iv_svga.startAnimation();
                }

                @Override
                public void onError() {
                    MLog.e("mingyu,礼物队列onError");
                    sendGiftSvgaOnCompelted();
                }
            });

            // The callback is set on the shared view for each gift; onFinished is the normal
            // completion path that advances the queue.
            iv_svga.setCallback(new SVGACallback() {
                @Override
                public void onPause() {

                }

                @Override
                public void onFinished() {
                    sendGiftSvgaOnCompelted();
                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onStep(int i, double v) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            sendGiftSvgaOnCompelted();
        }
    }

    /**
     * Cancels the timeout so it cannot advance the queue a second time, then posts message 1 so
     * cleanup and the next gift run through the handler.
     */
    private void sendGiftSvgaOnCompelted() {

        if (mGiftSvgaLoadingTimer != null) {
            mGiftSvgaLoadingTimer.cancel();
            mGiftSvgaLoadingTimer = null;
        }


        Message message = new Message();
        message.what = 1;
        endAnimHandler.sendMessage(message);
    }


    /**
     * Shows the room entry banner. VIP members use jcLayout. Everyone else uses jcLayoutJW, or an
     * SVGA or card effect chosen by effectType and effectLevel (or effectNo) from the member
     * extension. The extension values are cast directly: wealthLevel, glamourLevel and effectNo as
     * String, and vipId, roleId and effectType as Integer; effectLevel is read with a default of 0.
     */
    private void isVipEnter(boolean isVip, ChatRoomMember member, int bgRes) {
        // Both animations are loaded lazily on first use and then reused by every entry banner.
        if (start == null) {
            start = AnimationUtils.loadAnimation(LivePlayerBaseActivity.this, R.anim.follow_anim_from_right_to_left);
        }

        if (end == null) {
            end = AnimationUtils.loadAnimation(LivePlayerBaseActivity.this, R.anim.follow_anim_from_left_vertical_hidden);
        }

        if (isVip) {
            caifuImg.setImageResource(Tools.getResImg(
                    (String) member.getExtension().get("wealthLevel"), 1));
            meiliImg.setImageResource(Tools.getResImg(
                    (String) member.getExtension().get("glamourLevel"), 2));
            jcImg.setImageResource(bgRes);
            vipImg.setImageResource(Tools.getVipImgRes(
                    (Integer) member.getExtension().get("vipId")
            ));

            String nickname = member.getNick();
            // VIP names longer than 5 characters are cut to 5 plus "...", e.g. an 8-character name
            // shows its first 5 characters.
            if(nickname != null && nickname.length() > 5){
                nickname = nickname.substring(0, 5) + "...";
            }
            jcName.setText(nickname+getString(R.string.msg_res_room_enter));
            jcLayout.setVisibility(View.VISIBLE);
            jcLayout.startAnimation(start);
            endEnterAnim(isVip);
        } else {
            // roleId 1, 2 and 3 each pick a badge image. Any other value, or a missing extension
            // or roleId, hides the badge.
            final int roleId = member.getExtension() == null || member.getExtension().get("roleId") == null ? 0 : (int) member.getExtension().get("roleId");
            if (roleId == 1) {
                roomRoleImgJW.setImageResource(R.mipmap.icon_craator);

            } else if (roleId == 2) {
                roomRoleImgJW.setImageResource(R.mipmap.icon_super_admin);

            } else if (roleId == 3) {
                roomRoleImgJW.setImageResource(R.mipmap.icon_admin);

            } else {
                roomRoleImgJW.setVisibility(View.GONE);
            }


            caifuImgJW.setImageResource(Tools.getResImg(
                    (String) member.getExtension().get("wealthLevel"), 1));
            meiliImgJW.setImageResource(Tools.getResImg(
                    (String) member.getExtension().get("glamourLevel"), 2));
            jcLayoutJW.setBackgroundResource(bgRes);
            int effectLevel = MapObjectUtil.getMapValue(member, "effectLevel", 0);
            int effectType = (int) member.getExtension().get("effectType");

            if (effectType == 2) {
                // Wealth entries (effectType 2) at level 9 or above color characters 3 to 7 of the
                // description. Level 9 uses one title string and any higher level uses the other.
                if (effectLevel >= 9) {
                    jcNameJW.setText(member.getNick());
                    String desc = getString(R.string.msg_res_room_enter_drive)
                            + "["
                            + (effectLevel == 9 ? getString(R.string.msg_res_room_enter_king) : getString(R.string.msg_res_room_enter_emperor))
                            + getString(R.string.msg_res_room_enter_driver_enter);
                    SpannableStringBuilder descText = new SpannableStringBuilder(desc);
                    descText.setSpan(new ForegroundColorSpan(Color.parseColor("#f6d417")),
                            3,
                            7,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    tvJcDes.setText(descText);
                } else {
                    jcNameJW.setText(member.getNick());
                    tvJcDes.setText(getString(R.string.msg_res_room_enter));
                }
            } else {
                jcNameJW.setText(member.getNick());
                tvJcDes.setText(getString(R.string.msg_res_room_enter));
            }

            // Level 9 plays its voice and the SVGA banner. Level 10 plays its voice and the
            // driver-plus-card effect, with the name in white and a second color from name length
            // + 8 to + 14, e.g. 12 to 18 for a 4-character name. Other wealth levels show the
            // plain banner below.
            if (effectType == 2 && effectLevel == 9) {
                playVoice("voice/king/voice_jc_king.mp3");
                svgaAnim("anim/anim_jc_king.svga");
            } else if (effectType == 2 && effectLevel == 10) {
                playVoice("voice/emperor/voice_jc_emperor.mp3");

                SpannableStringBuilder dynamicText = new SpannableStringBuilder();

                String content = member.getNick()
                        + "\n     "
                        + getString(R.string.msg_res_room_enter_emperor_driver_enter);

                dynamicText.append(content);
                dynamicText.setSpan(new ForegroundColorSpan(Color.WHITE),
                        0,
                        member.getNick().length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                dynamicText.setSpan(new ForegroundColorSpan(Color.parseColor("#f6d417")),
                        member.getNick().length() + 8,
                        member.getNick().length() + 14,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                enterAnimV2("anim/anim_driver_emperor.svga",
                        "anim/anim_card_emperor.svga",
                        "psd_40",
                        dynamicText,
                        20);
            } else if (effectType == 15) {
                // effectType 15 shows only the SVGA banner path.
                svgaAnim("anim/anim_jc_year.svga");
            } else if (effectType == 4) {
                //卡片
                String effectNo = (String) member.getExtension().get("effectNo");
                // Each group of effect numbers maps to one card SVGA and card background. 431 and
                // 432 only swap the plain banner background. 439 uses the star card with the name
                // drawn into its text slot. Unlisted numbers show nothing.
                if ("EFFECT_410".equals(effectNo) || "EFFECT_414".equals(effectNo) || "EFFECT_418".equals(effectNo)) {//情侣卡片灵魂
                    enterAnimCardWithHead("anim/anim_jc_spirit_male.svga", R.mipmap.bg_jc_card_spirit_male, 0, member);
                } else if ("EFFECT_411".equals(effectNo) || "EFFECT_415".equals(effectNo) || "EFFECT_419".equals(effectNo)) {//情侣卡片灵魂
                    enterAnimCardWithHead("anim/anim_jc_spirit_female.svga", R.mipmap.bg_jc_card_spirit_female, 0, member);
                } else if ("EFFECT_412".equals(effectNo) || "EFFECT_416".equals(effectNo) || "EFFECT_420".equals(effectNo)) {
                    enterAnimCardWithHead("anim/anim_jc_single_dog.svga", R.mipmap.bg_jc_card_single_dog, 0, member);
                } else if ("EFFECT_421".equals(effectNo) || "EFFECT_422".equals(effectNo) || "EFFECT_423".equals(effectNo)) {
                    enterAnimCardWithHead("anim/anim_jc_fools.svga", R.mipmap.bg_jc_card_fools, 0, member);
                } else if ("EFFECT_424".equals(effectNo) || "EFFECT_425".equals(effectNo) || "EFFECT_426".equals(effectNo)) {
                    enterAnimCardWithHead("anim/anim_jc_taurus_l.svga", R.mipmap.bg_jc_card_taurus_l, 0, member);
                } else if ("EFFECT_427".equals(effectNo) || "EFFECT_428".equals(effectNo) || "EFFECT_429".equals(effectNo)) {
                    enterAnimCardWithHead("anim/anim_jc_taurus_h.svga", R.mipmap.bg_jc_card_taurus_h, 0, member);
                } else if ("EFFECT_431".equals(effectNo)) {
                    jcLayoutJW.setBackgroundResource(R.mipmap.bg_jc_xx);
                    jcLayoutJW.setVisibility(View.VISIBLE);
                    jcLayoutJW.startAnimation(start);
                    endEnterAnim(isVip);
                } else if ("EFFECT_432".equals(effectNo)) {
                    jcLayoutJW.setBackgroundResource(R.mipmap.bg_jc_xg);
                    jcLayoutJW.setVisibility(View.VISIBLE);
                    jcLayoutJW.startAnimation(start);
                    endEnterAnim(isVip);
                } else if ("EFFECT_433".equals(effectNo) || "EFFECT_434".equals(effectNo) || "EFFECT_435".equals(effectNo)) {
                    enterAnimCardWithHead("anim/anim_jc_twin_l.svga", R.mipmap.bg_jc_card_twin_l, 0, member);
                } else if ("EFFECT_436".equals(effectNo) || "EFFECT_437".equals(effectNo) || "EFFECT_438".equals(effectNo)) {
                    enterAnimCardWithHead("anim/anim_jc_twin_h.svga", R.mipmap.bg_jc_card_twin_h, 0, member);
                } else if ("EFFECT_439".equals(effectNo)) {
                    String nickname = member.getNick();
                    // Names longer than 6 characters keep their first 7 plus "...", e.g. a
                    // 10-character name shows 7 characters.
                    if(!TextUtils.isEmpty(nickname) && nickname.length() > 6){
                        nickname = nickname.substring(0, 7) + "...";
                    }
                    nickname += getString(R.string.msg_res_room_enter);
                    SpannableStringBuilder dynamicText = new SpannableStringBuilder();
                    dynamicText.append(nickname);
                    dynamicText.setSpan(new ForegroundColorSpan(Color.WHITE),
                            0,
                            nickname.length(),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    // An empty driver path skips the driver SVGA, so only the star card plays,
                    // with text size 40.
                    enterAnimV2("", "anim/anim_card_stars.svga", "psd_8230", dynamicText, 40);
                    //发光星星
                } else if ("EFFECT_440".equals(effectNo) || "EFFECT_441".equals(effectNo) || "EFFECT_442".equals(effectNo)) {
                    enterAnimCardWithHead("anim/anim_jc_cancer_l.svga", R.mipmap.bg_jc_card_cancer_l, 0, member);
                } else if ("EFFECT_443".equals(effectNo) || "EFFECT_444".equals(effectNo) || "EFFECT_445".equals(effectNo)) {
                    enterAnimCardWithHead("anim/anim_jc_cancer_h.svga", R.mipmap.bg_jc_card_cancer_h, 0, member);
                }
            } else {
                // Other effect types show the plain banner; endEnterAnim hides it again after 3000
                // ms.
                jcLayoutJW.setVisibility(View.VISIBLE);
                jcLayoutJW.startAnimation(start);
                endEnterAnim(isVip);
            }
        }
    }

    /**
     * Fills the card with the avatar, the name cut to 6 characters plus "..." and the entry text,
     * then decodes the asset SVGA. The card slides in only after the decode succeeds and slides
     * out when the SVGA finishes. A card or right value of 0 keeps the current resource. Decode
     * errors show nothing.
     */
    private void enterAnimCardWithHead(final String svga, Integer card, Integer right, ChatRoomMember member) {
        if (start == null) {
            start = AnimationUtils.loadAnimation(LivePlayerBaseActivity.this, R.anim.follow_anim_from_right_to_left);
        }

        if (end == null) {
            end = AnimationUtils.loadAnimation(LivePlayerBaseActivity.this, R.anim.follow_anim_from_left_vertical_hidden);
        }

        if (card != 0) {
            clCard.setBackgroundResource(card);
        }

        ivCardAvatar.setImageUrl(member.getAvatar(), R.mipmap.nim_avatar_default);
        String nickname = member.getNick();
        if(!TextUtils.isEmpty(nickname) && nickname.length() > 6){
            nickname = nickname.substring(0, 6) + "...";
        }

        tvCardContent.setText(nickname + getString(R.string.msg_res_room_enter));

        if (right != 0) {
            ivCardRight.setImageResource(right);
        }

        SVGAParser parser = new SVGAParser(this);
        try {
            parser.decodeFromAssets(svga, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    ivDriver.setImageDrawable(drawable);
                    ivDriver.startAnimation();

                    clCard.setVisibility(View.VISIBLE);
                    clCard.startAnimation(start);
                }

                @Override
                public void onError() {
                }
            });
        } catch (Exception e) {
        }

        ivDriver.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                clCard.startAnimation(end);
                clCard.setVisibility(View.GONE);
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
    }

    /**
     * Plays an asset once through a new MediaPlayer; an IOException such as a missing asset is
     * printed and nothing plays.
     */
    private void playVoice(String assetFile) {
        try {
            MediaPlayer mp = new MediaPlayer();
            mp.reset();
            AssetFileDescriptor descriptor = getAssets().openFd(assetFile);
            mp.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            mp.setLooping(false);
            mp.prepare();
            mp.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs two independent asset SVGAs, the driver on ivDriver and the card on ivCard; each is
     * skipped when its path is empty. The card text is centered, limited to 2 lines at the given
     * size and injected under cardKey as dynamic text. Decode failures are ignored.
     */
    private void enterAnimV2(final String driverAnim, final String cardAnim, String cardKey, SpannableStringBuilder cardContent, float textSize) {

        if (!TextUtils.isEmpty(driverAnim)) {
            SVGAParser parser = new SVGAParser(this);
            try {
                parser.decodeFromAssets(driverAnim, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        ivDriver.setImageDrawable(drawable);
                        ivDriver.startAnimation();
                    }

                    @Override
                    public void onError() {
                    }
                });
            } catch (Exception e) {
            }
        }

        if (!TextUtils.isEmpty(cardAnim)) {
            SVGAParser parser = new SVGAParser(this);
            try {
                parser.decodeFromAssets(cardAnim, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                        TextPaint textPaint = new TextPaint();
                        textPaint.setColor(Color.parseColor("#ffd08f"));
                        textPaint.setTextSize(textSize);
                        StaticLayout staticLayout = StaticLayout.Builder.obtain(cardContent, 0, cardContent.length(), textPaint, 0)
                                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                                .setMaxLines(2)
                                .build();

                        dynamicEntity.setDynamicText(staticLayout, cardKey);
                        SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                        ivCard.setImageDrawable(drawable);
                        ivCard.startAnimation();
                    }

                    @Override
                    public void onError() {
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Routes connection changes to the subclass hooks.
     */
    protected void onOnlineStatusChanged(boolean online){
        if (online) {
            onConnected();
        } else {
            onDisconnected();
        }
    }

    /**
     * ********************** 初始化 ********************
     */

    protected void findViews() {
        // The control layout is inflated first, so lookups after it can also find views that it
        // adds. updateGiftBtn needs both gift buttons bound before it runs.
        findControlViews();
        interactionBtn = (TextView) findView(R.id.interaction_btn);
        giftBtn = (SVGAImageView) findView(R.id.gift_btn);
        giftBtn1 = (ImageView) findView(R.id.gift_btn1);
        updateGiftBtn(FirstRechargeUtil.INSTANCE.isShowFirstDialog());
        findGiftLayout();
        periscopeLayout = (PeriscopeLayout) findViewById(R.id.periscope);
        findBlindView();

        findLabaView();

        magicBtn = (ImageView) findView(R.id.magic_btn);
        magicBtn.setOnClickListener(baseClickListener);

        //网络质量
        findNetWorkQualityLayout();
    }

    /**
     * true shows the static button and hides the SVGA one. false shows the SVGA button, decodes
     * its asset and parks it on frame 0 instead of playing it. Any exception here is swallowed.
     */
    protected void updateGiftBtn(boolean show) {
        try {
            if (show) {
                giftBtn1.setVisibility(View.VISIBLE);
                giftBtn.setVisibility(View.GONE);
            } else {
                giftBtn1.setVisibility(View.GONE);
                giftBtn.setVisibility(View.VISIBLE);

                SVGAParser parser = new SVGAParser(this);
                parser.decodeFromAssets("anim/btn_live_send_gift.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        giftBtn.setVideoItem(videoItem);
                        giftBtn.stepToFrame(0, true);
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        } catch (Exception e) {
        }
    }

    private void findNetWorkQualityLayout() {
        mNetWorkQualityLayout = (RelativeLayout) findView(R.id.layout_network_quality);
        mNwUpQualityIv = (ImageView) findView(R.id.iv_nw_up_type);
        mNwDowQualityIv = (ImageView) findView(R.id.iv_nw_down_type);
    }

    /**
     * Inflates the subclass control layout into the container at full width and wrap height. Each
     * call adds another copy, so onConfigurationChanged empties the container before calling
     * findViews.
     */
    protected void findControlViews() {
        controlContainer = (LinearLayout) findView(R.id.control_container);
        View view = LayoutInflater.from(this).inflate(getControlLayout(), null);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        controlContainer.addView(view, layoutParam);
    }


    /**
     * Runs from enterIMRoomSuccess. A touch on the emoji or magic area closes an open picker and
     * consumes the touch; otherwise it passes on. The white board is set up 5 dp below
     * mTopBarLayout's bottom, so mTopBarLayout, which this class never assigns, must be set and
     * laid out before entry succeeds.
     */
    protected void initBottomButtom() {
        // 底部操作
        btnMsg = findView(R.id.layout_message);
        btnMsg.setOnClickListener(baseClickListener);

        masterBtn = (ImageView) findView(R.id.master_magic_btn);
        masterBtn.setOnClickListener(baseClickListener);
        //盲操
        maseterBlindBtn = (ImageView) findView(R.id.iv_blind_operate);
        maseterBlindBtn.setOnClickListener(baseClickListener);

        // 表情、browse
        emoticonPickerView = (EmoticonPickerView) findView(R.id.emoticon_picker_view);
        emoticonPickerView.setBackgroudTranslucence();
        mMagicPickerView = (MagicPickerView) findView(R.id.emoticon_picker_view_magic);
        mMagicPickerView.setBackgroudTranslucence();


        mEmojiLayout = (RelativeLayout) findView(R.id.layout_emoji);
        mEmojiLayout.setOnTouchListener((v, event) -> {
            if (emoticonPickerView.getVisibility() == View.VISIBLE) {
                hideEmojiLayout();
                return true;
            }
            return false;
        });
        mMagicLayout = (RelativeLayout) findView(R.id.layout_magic_expression);
        mMagicLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mMagicPickerView.getVisibility() == View.VISIBLE) {
                    hideMagicLayout();
                    return true;
                }
                return false;
            }
        });

        mDanmuCount = findView(R.id.tv_danmu_count);

        mNormalLiveMicView = (RelativeLayout) findView(R.id.micLayout_normal);
        mFunNormalLiveMicView = (RelativeLayout) findView(R.id.micLayout_fun_normal);
        mBlindLiveMicView = (RelativeLayout) findView(R.id.micLayout_blind);
        mBoardLiveView = (WhiteBoardView) findView(R.id.micLayout_broad);
        mGameLiveView = (ConstraintLayout) findView(R.id.layout_game_mode_mic);

        // init white board view
        mBoardLiveView.init(this, roomId, mTopBarLayout.getBottom() + Tools.dip2px(this, 5.0F));
    }

    /**
     * The message list is bound and configured only once; later calls reuse it. The input panel is
     * created on the first call and reloaded after that, using a local config with the audio
     * switch, more and emoji buttons hidden. That config is separate from the inputConfig field
     * used for InputActivity. The panel starts hidden and collapsed.
     */
    protected void findInputViews() {
        // container
        Container container = new Container(this, roomId, SessionTypeEnum.ChatRoom, this);

        View view = findViewById(getLayoutId());

        if (messageListPanel == null) {
            messageListPanel = (MessageRecycleViewEx) findView(R.id.messageListView);
            moreMsgHint = (TextView) findView(R.id.moreMsgHint);
            messageListPanel.setData(mRoomPType, mShowUserTechnicalCard, moreMsgHint);
        }

        InputConfig inputConfig = new InputConfig();

        inputConfig.isTextAudioSwitchShow = false;
        inputConfig.isMoreFunctionShow = false;
        inputConfig.isEmojiButtonShow = false;

        // 输入面板
        if (inputPanel == null) {
            inputPanel = new InputPanel(container, view, getActionList(), inputConfig);
        } else {
            inputPanel.reload(container, inputConfig);
        }

        messageEditText = (EditText) findView(R.id.editTextMessage);
        inputBtn = (ImageView) findView(R.id.input_btn);
        inputBtn.setOnClickListener(baseClickListener);

        labaBtn = (ImageView) findView(R.id.laba_btn);
        labaBtn.setOnClickListener(baseClickListener);
        mLabaCount = findView(R.id.tv_laba_count);
        inputPanel.hideInputPanel();
        inputPanel.collapse(true);
    }

    /**
     * Both decode outcomes show the jcLayoutJW banner and schedule its exit in 3000 ms. On success
     * the SVGA plays one loop and is stopped and hidden after 4000 ms.
     */
    private void svgaAnim(String path) {
        ivJCAnim.setVisibility(View.VISIBLE);
        SVGAParser parser = new SVGAParser(this);
        try {
            parser.decodeFromAssets(path, new SVGAParser.ParseCompletion() {

                @Override
                public void onError() {
                    ivJCAnim.stopAnimation(true);
                    ivJCAnim.setVisibility(View.GONE);
                    jcLayoutJW.setVisibility(View.VISIBLE);
                    jcLayoutJW.startAnimation(start);
                    endEnterAnim(false);
                }

                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    jcLayoutJW.setVisibility(View.VISIBLE);
                    jcLayoutJW.startAnimation(start);

                    endEnterAnim(false);


                    ivJCAnim.setVideoItem(videoItem);
                    ivJCAnim.stepToFrame(0, true);
                    ivJCAnim.setLoops(1);
                    ivJCAnim.postDelayed(() -> { // 进场动画播放4秒
                        ivJCAnim.stopAnimation(true);
                        ivJCAnim.setVisibility(View.GONE);
                    }, 4000);
                }
            });
        } catch (Exception e) {
            //ignore
        }

    }
    /**
     * Posts message 0 after 3000 ms. important picks which banner hides: true jcLayout, false
     * jcLayoutJW.
     */
    private void endEnterAnim(boolean important) {

        Message msg = new Message();
        msg.what = 0;
        msg.obj = important;

        endAnimHandler.sendMessageDelayed(msg, 3000);

    }
    /**
     * The payload is converted to OnlineBean and needs a non-null nickName. Empty maps and
     * statuses other than 9 and 10 do nothing. Names over 6 characters become the first 6 plus
     * "...". The name is colored and the rest of the line is white, e.g. a 4-character name is
     * colored on offsets 0 to 4.
     */
    private void onlineAnim(Map<String,Object> map, int status) {

        if (map == null || map.size() == 0) {
            return;
        }
        OnlineBean bean = JSON.parseObject(JSON.toJSONString(map), OnlineBean.class);

        if (status == 9){

            kingRoot.setVisibility(View.VISIBLE);
            ivKingAvatar.setVisibility(View.GONE);
            tvKingName.setVisibility(View.GONE);
            tvKingTip.setVisibility(View.GONE);

            String name = bean.getNickName() ;
            if (name.length() > 6){
                name = name.substring(0,6) + "...";
            }
            String text = name + getString(R.string.msg_res_king_online);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            spannableStringBuilder.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#ffe43b")),
                    0,
                    name.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
            );
            spannableStringBuilder.setSpan(
                    new ForegroundColorSpan(Color.WHITE),
                    name.length(),
                    text.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
            );
            onlineAnimV2("anim/anim_online_king.svga","112_00018",spannableStringBuilder);
        }else if (status == 10){
            kingRoot.setVisibility(View.VISIBLE);
            ivKingAvatar.setVisibility(View.GONE);
            tvKingName.setVisibility(View.GONE);
            tvKingTip.setVisibility(View.GONE);

            String name = bean.getNickName() ;
            if (name.length() > 6){
                name = name.substring(0,6) + "...";
            }
            String text = name + getString(R.string.msg_res_emperor_online);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            spannableStringBuilder.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#ffe43b")),
                    0,
                    name.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
            );
            spannableStringBuilder.setSpan(
                    new ForegroundColorSpan(Color.WHITE),
                    name.length(),
                    text.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
            );
            onlineAnimV2("anim/anim_online_emperor.svga","img_3841908034",spannableStringBuilder);

        }
    }
    /**
     * Decodes an asset SVGA and draws textContent into the frame named by key as a single centered
     * line at size 30. It then plays the SVGA and hides kingRoot when it finishes.
     */
    private void onlineAnimV2(String path,String key ,SpannableStringBuilder textContent) {
        SVGAParser parser = new SVGAParser(this);
        try {
            parser.decodeFromAssets(path, new SVGAParser.ParseCompletion() {

                @Override
                public void onError() {
                }

                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    TextPaint textPaint = new TextPaint();
                    textPaint.setTextSize(30);

                    StaticLayout staticLayout = StaticLayout.Builder.obtain(textContent, 0, textContent.length(), textPaint, 0)
                            .setAlignment(Layout.Alignment.ALIGN_CENTER)
                            .setMaxLines(1).build();

                    dynamicEntity.setDynamicText(staticLayout, key);
                    SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                    onlineSVGA.setImageDrawable(drawable);
                    onlineSVGA.startAnimation();
                    onlineSVGA.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            kingRoot.setVisibility(View.GONE);
                        }

                        @Override
                        public void onPause() {
                        }

                        @Override
                        public void onRepeat() {

                        }

                        @Override
                        public void onStep(int frame, double percentage) {

                        }
                    });
                }
            });
        } catch (Exception e) {
            //ignore
        }

    }


    /**
     * Entry effects are off when the key_room_set_in_show preference is 1, or when the member or
     * its extension is missing. effectType 1 uses the VIP background for the level, 2 the wealth
     * background for the level, and 4 the card background for the effect number. Any other type
     * shows nothing.
     */
    private void vipEnterAnim(ChatRoomMember infoCus) {
        int inshowown = Preferences.getInt("key_room_set_in_show", 0);
        if (infoCus == null || infoCus.getExtension() == null || inshowown == 1) {
            return;
        }
        int effectLevel = MapObjectUtil.getMapValue(infoCus, "effectLevel", 0);
        int effectType = MapObjectUtil.getMapValue(infoCus, "effectType", 0);
        String effectNo = MapObjectUtil.getMapValue(infoCus, "effectNo", "");
        Log.e("zmz", "进场秀:effectLevel=" + effectLevel + "," + "effectType=" + effectType + "," + "effectNo=" + effectNo);
        if (effectType == 1) {
            //vip进场
            isVipEnter(true, infoCus, Tools.getVIPEnterBGRes(effectLevel));
        } else if (effectType == 2) {
            //财富
            isVipEnter(false, infoCus, Tools.getCaifuEnterBGRes(effectLevel));
        } else if (effectType == 3) {

        } else if (effectType == 4) {
            isVipEnter(false, infoCus, Tools.getShouChong(effectNo));
        }
    }


    /**
     * A prompt that cannot be cancelled. Confirming broadcasts the close-float-window action and
     * leaves the room.
     */
    private void showExitTipDialog() {
        final MDialog dialog = new MDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setMessage(getString(R.string.str_room_kick_out_by_conflict_login));
        dialog.setPositiveButton(getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sendBroadcast(new Intent(StaticData.ACTION_CLOSE_FLOAT_WINDOW_FOR_KICKOUT));
                kickOutRoom();
            }
        }, true);
    }

    /**
     * Order matters here. rmode and gameId are parsed before getBlindInfo, which sets mRoomMode
     * and may load the web game with mGameId. setViewByRoomType then lays out views for that mode.
     * Each cast sits in its own try, so a value of the wrong type keeps the old field and is only
     * logged.
     */
    private void enterIMRoomSuccess(EnterChatRoomResultData result) {
        NimUIKit.enterChatRoomSuccess(result, false);

        onLoginDone();
        //初始化底部聊天按钮
        initBottomButtom();
        this.roomInfo = result.getRoomInfo();
        ChatRoomMember member = result.getMember();
        member.setRoomId(roomInfo.getRoomId());
        // Stores this user's member record, tagged with the room id, in the cache that
        // sendMessage, isMineMuted and the input screens read.
        ChatRoomMemberCache.getInstance().saveMyMember(member);
        Map<String, Object> extension = roomInfo.getExtension();
        if (null != extension) {
            int rmode = 0;
            if (extension.containsKey("rmode")) {
                if (extension.get("rmode") != null) {
                    try {
                        rmode = (int) extension.get("rmode");
                    } catch (Exception e) {
                        MLog.e(TAG, "获取房间模板异常");
                    }
                }
            }
            if (extension.containsKey("gameId")) {
                if (extension.get("gameId") != null) {
                    try {
                        mGameId = (int) extension.get("gameId");
                    } catch (Exception e) {
                        MLog.e(TAG, "获取游戏id失败..");
                    }
                }
            }
            if (extension.get("rmodes") != null) {
                try {
                    mRmodes = (ArrayList) extension.get("rmodes");
                } catch (Exception e) {
                    MLog.e(TAG, "获取房间rmodes失败..");
                }
            }
            if (extension.get("screen") != null) {
                try {
                    mAllowMsg = (int) extension.get("screen");
                } catch (Exception e) {
                    MLog.e(TAG, "获取房间公屏开关失败..");
                }
            }
            if (extension.containsKey("microphone")) {
                if (extension.get("microphone") != null) {
                    try {
                        mDisableApplyMic = (int) extension.get("microphone");
                    } catch (Exception e) {
                        MLog.e(TAG, "获取排麦开关异常.");
                    }
                }
            }
            getBlindInfo(rmode);
            setViewByRoomType(extension);
            getLiveMode(extension);
            LogUtils.e("进入聊天室:"+extension.toString());
        }
        findInputViews(); // 查找所有跟输入有关的控件
        setRoomInfo();
        updateUI();
        updateRoomUI(false);
        getUserExtraInfo();
        // Records an analytics event for entering the voice room, tagged with roomId.
        ValvaviaDataAPI.sharedInstance().onEvent(this,
                null,
                "语聊房间",
                "open",
                "进入语聊房间", roomId);

        //增加工会
        initGuild();
    }

    /**
     * Replaces the game web view. An old view still attached to the container is removed and
     * destroyed first. The new one is bound to roomId and the game callbacks, and the loading
     * indicator shows until onWebLoadReady hides it.
     */
    private void initGameWeb() {
        FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        if (mLiveGameAreaWebView != null && mLiveGameAreaWebView.getParent() == mWebGameContainer) {
            mWebGameContainer.removeView(mLiveGameAreaWebView);
            mLiveGameAreaWebView.destroy();
        }
        mLiveGameAreaWebView = new GameContainerWebView(LivePlayerBaseActivity.this);
        mLiveGameAreaWebView.setVisibility(View.VISIBLE);
        mLiveGameAreaWebView.setRoomData(roomId);
        mLiveGameAreaWebView.setOnWebGameEventListener(mGameWebEvent);
        mGameLoading = (AVLoadingIndicatorView) findView(R.id.game_loading);
        mGameLoadingLayout = (LinearLayout) findView(R.id.game_loading_layout);
        mGameLoadingLayout.setVisibility(View.VISIBLE);
        mGameLoading.show();
        mWebGameContainer.addView(mLiveGameAreaWebView, mLayoutParams);
    }

    /**
     * Binds the gift, banner and entry-animation views, and builds GiftAnimation over the two gift
     * animation areas and GiftControl over the banner layout.
     */
    protected void findGiftLayout() {
        giftLayout = (ViewGroup) findView(R.id.gift_layout);
        giftView = (GridView) findView(R.id.gift_grid_view);
        giftAnimationViewDown = (RelativeLayout) findView(R.id.gift_animation_view);
        giftAnimationViewUp = (RelativeLayout) findView(R.id.gift_animation_view_up);
        giftAnimation = new GiftAnimation(giftAnimationViewDown, giftAnimationViewUp);

        overAllLayout = (FrameLayout) findView(R.id.layout_overall_gift);
        overLayout = (LinearLayout) findView(R.id.layout_all);

        giftControl = new GiftControl(this);
        giftControl.setGiftLayout(overAllLayout, 1).setHideMode(false).setCustormAnim(new CustormAnim());
                // Banner clicks: action 2-5 opens the box dialog with the type from getType, and
                // 80-1 opens the bottle dialog by box id. Anything else offers to switch to the
                // banner's room, unless it is this room, which only shows a toast.
                giftControl.setClickLayoutListener(ch -> {
                    if (ch == null)
                        return;
                if(!TextUtils.isEmpty(ch.getAction()) && ch.getAction().equals("2-5")) {
                    openBoxDialog(getType(ch),ch);
                } else if(!TextUtils.isEmpty(ch.getAction()) && ch.getAction().equals("80-1")){
                    openNewBoxDialog(ch.getBoxId());
                }else{
                    if (ch != null && !TextUtils.isEmpty(ch.getRoomid())) {
                        if (roomId.equals(ch.getRoomid())) {
                            showToast(getString(R.string.msg_code_chat_already_in_room));
                            return;
                        }
                    }
                    //切换直播间
                    logoutChatRoom(R.string.jump_other_live, ch.getRoomname(), ch.getRoomid());
                }

                });

        findView(R.id.layout_all);
        comboGiftLayout = (GiftAnimLayout) findView(R.id.giftlayout);
        comboGiftLayout.setGiftAdapterAndCallBack(new GiftBarAdapter());
        // Combo gift bars show at most 4 at once, each for 3000 ms.
        comboGiftLayout.setMaxShowCount(4);
        comboGiftLayout.setMustAnimHide(false);
        comboGiftLayout.setAllowAcrossAnimBug(false);
        comboGiftLayout.setThanQueueClearFirstAndNotAddQueue(false);
        comboGiftLayout.setShowDuration(3000);
        comboGiftLayout.setHidenAnim(com.gartavo.qiudai.R.anim.follow_anim_from_left_vertical_hidden);

        iv_gif = (ImageView) findView(R.id.iv_gift_anim);
        iv_svga = (SVGAImageView) findView(R.id.iv_svg_anim);

        mMicGiftLayout = (FrameLayout) findView(R.id.layout_mic_gift);
        iv_bg = (MImageView) findView(com.solbevex.nuanting.R.id.iv_bg);
        iv_svga_bg = (SVGAImageView) findView(R.id.iv_svga_bg);

        mAllMicGiftAnimLayout = (FrameLayout) findView(R.id.layout_allmic_gift_anim);


        //竞猜动画
        jcLayout = (RelativeLayout) findView(R.id.layout_jc);
        jcImg = (ImageView) findView(R.id.iv_jc_level);
        caifuImg = (ImageView) findView(com.solbevex.nuanting.R.id.iv_caifu);
        meiliImg = (ImageView) findView(com.solbevex.nuanting.R.id.iv_meili);
        roomRoleImg = (ImageView) findView(R.id.iv_role);
        vipImg = (ImageView) findView(R.id.iv_vip);
        jcName = (TextView) findView(com.solbevex.nuanting.R.id.tv_name);
        ivJCAnim = (SVGAImageView) findView(R.id.ivJCAnim);
        ivDriver = (SVGAImageView) findView(R.id.ivDriver);
        ivCard = (SVGAImageView) findView(R.id.ivCard);
        clCard = findView(R.id.clCard);
        ivCardAvatar = findView(R.id.ivCardAvatar);
        tvCardContent = findView(R.id.tvCardContent);
        ivCardRight = findView(R.id.ivCardRight);

        //竞猜动画-剧屏
        jcLayoutJW = (RelativeLayout) findView(R.id.layout_jc_jw);
        caifuImgJW = (ImageView) findView(R.id.iv_caifu_jw);
        meiliImgJW = (ImageView) findView(R.id.iv_meili_jw);
        roomRoleImgJW = (ImageView) findView(R.id.iv_role_jw);
        jcNameJW = findView(R.id.tv_name_jw);

        //获取输入提示View
        tvJcDes = findView(R.id.tvJcDes);

        //王者信息
        kingRoot = findView(R.id.kingRoot);
        //在线人数
        onlineSVGA = findView(R.id.onlineSVGA);
        ivKingAvatar = findView(R.id.ivKingAvatar);
        tvKingName = findView(R.id.tvKingName);
        tvKingTip = findView(R.id.tvKingTip);

        mLiveTopAreaView = (LinearLayout) findView(R.id.layout_top_area);//头部
        mLiveCenterAreaView = (RelativeLayout) findView(R.id.audio_mode_background);//中间區域
        mLiveBottomAreaView = (LinearLayout) findView(R.id.message_list_view_layout);//下部button
        mWebGameContainer = (FrameLayout) findView(R.id.webview_game_container);//game container
        //增加雨雾
        mRainView = (RainView) findView(R.id.rainView);
    }

    /**
     * Matches the trimmed box name against four localized box names and returns 1 to 4 in that
     * order, or 0 when none match. For example, a name equal to the msg_code_chat_box_yin string
     * gives 2. The box name must be non-null.
     */
    private int getType(OverAllGiftBean chartIndtexListData) {
        String name = chartIndtexListData.getBoxName().trim();
        if (name.equals(getString(R.string.msg_code_chat_box_jin)))
            return 1;
        if (name.equals(getString(R.string.msg_code_chat_box_yin)))
            return 2;
        if (name.equals(getString(R.string.msg_code_chat_box_tong)))
            return 3;
        if (name.equals(getString(R.string.msg_code_chat_box_chouqian)))
            return 4;
        return 0;
    }

    /**
     * Does nothing after destroy. Success runs enterIMRoomSuccess. Failure logs the code, closes
     * the progress dialog, calls exitChatRoom, shows a code-specific toast and finishes the task.
     * An exception clears room info and logs in to IM again, and a successful login calls
     * enterRoom again.
     */
    public void enterRoom() {
        if (isDestroyed) {
            return;
        }
        EnterChatRoomData data = new EnterChatRoomData(roomId);
        enterRequest = NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1);
        enterRequest.setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData result) {
                enterIMRoomSuccess(result);
            }

            @Override
            public void onFailed(int code) {
                ApiLogBean apiLogBean = new ApiLogBean();
                apiLogBean.setErrorMsg("nim enter failed code :"+code);
                log(apiLogBean);
                MLog.e("chaisheng","onFailed："+code);
                onLoginDone();
                exitChatRoom();

                if (code == 13003) {
                    showToast(getString(R.string.msg_code_chat_inblacklist_cannot_enter)); // 被拉入黑名单，不能再进入
                } else if (code == 404) {
                    showToast(getString(R.string.msg_code_tips_chatroom_enter_exception)); // 聊天室不存在
                } else {
                    showToast(getString(R.string.msg_code_connect_room_failed) + ",code : " + code); // 登录失败
                }
                finishAndRemoveTask();
            }

            @Override
            public void onException(Throwable exception) {
                ApiLogBean apiLogBean = new ApiLogBean();
                apiLogBean.setErrorMsg("nim enter exception msg :"+exception.getMessage());
                log(apiLogBean);

                exception.printStackTrace();
                MLog.e("chaisheng","进入房间异常："+exception.getMessage());
                clearRoomInfo();
                reLoginIM();
            }
        });
    }

    /**
     * Fills the log bean with the stored user id (empty when none), the room id and the app
     * channel, serializes it with Gson and sends it as the "log" callback parameter of an Adjust
     * event.
     */
    private void log(ApiLogBean logBean) {
        String uid = "";
        UserBean mUser = Preferences.getUser();
        if (mUser != null && !TextUtils.isEmpty(mUser.getUid()))  {
            uid = mUser.getUid();
        }
        logBean.setUid(uid);
        logBean.setRoomId(roomId);
        logBean.setVersion("1.2.4.1");
        logBean.setAppChannel(StaticData.APP_CHANNEL_ID);
        Gson gson = new Gson();
        String json = gson.toJson(logBean);
        AdjustEvent mAdjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN");
        mAdjustEvent.addCallbackParameter("log", json);
        Adjust.trackEvent(mAdjustEvent);
    }


    // 获取登录信息
    private LoginInfo getLoginInfo() {
        // Returns null unless both account and token are stored. Only DemoCache gets the
        // lower-cased account; the LoginInfo keeps the account as stored.
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();

        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            DemoCache.setAccount(account.toLowerCase());
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }

    /**
     * A successful login re-enters the room; failures only log and leave the screen as it is.
     */
    private void reLoginIM() {
        NimUIKit.login(getLoginInfo(), new RequestCallback<LoginInfo>() {

            @Override
            public void onSuccess(LoginInfo param) {
                LogUtil.i(TAG, "chatroom relogin im success");
                enterRoom();
            }

            @Override
            public void onFailed(int code) {
                LogUtil.i(TAG, "chatroom relogin im onFailed:"+code);
            }

            @Override
            public void onException(Throwable exception) {
                exception.printStackTrace();
                LogUtil.i(TAG, "chatroom relogin im exception");
            }
        });
    }

    /**
     * The orientation is requested only when it differs from the current one, e.g. a landscape
     * device with orientation 1 switches to portrait. A non-Integer value would fail the direct
     * cast.
     */
    protected void getLiveMode(Map<String, Object> extension) {
        if (extension != null) {
            if (extension.containsKey("meetingName")) {
                meetingName = (String) extension.get("meetingName");
            }
            if (extension.containsKey("orientation")) {
                screenOrientation = (int) extension.get("orientation");
                int homeActivityOrientation = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 1 : 2;

                if (homeActivityOrientation != screenOrientation) {
                    setRequestedOrientation(screenOrientation == 1 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        }
    }

    /**
     * Runs after either entry outcome: it drops the pending future and closes the progress dialog.
     */
    private void onLoginDone() {
        enterRequest = null;
        DialogMaker.dismissProgressDialog();
    }

    // ---------------------------------- UI update start -----------------------------------
    protected void updateUI() {
        // Custom rooms start online-count polling. Every room reports status 1 over the socket;
        // onDestroy later sends 0.
        if (RoomTools.isCustomRoom(mRoomPType)) {
            fetchOnlineCount();
        }
        emitRoomStatus(true);
    }

    /**
     * A URL ending in svga plays as an animated background unless the key_room_set_bgm preference
     * is 1, in which case the views are left untouched. Any other URL is shown as a static image
     * with bg_chart as fallback.
     */
    private void setRoomBackground(Map<String, Object> extension) {
        HashMap<String, Object> backgroundData = (HashMap<String, Object>) extension.get("background");
        if (backgroundData != null) {
            String backgroundUrl = (String) backgroundData.get("background_android_url");
            if (!TextUtils.isEmpty(backgroundUrl) && backgroundUrl.toLowerCase().endsWith("svga")) {
                if (Preferences.getInt("key_room_set_bgm", 0) == 1) {
                    return;
                }
                iv_svga_bg.setVisibility(View.VISIBLE);
                iv_bg.setVisibility(View.GONE);
                SVGAParser parser = new SVGAParser(this);
                try {
                    parser.decodeFromURL(new URL(UrlManager.INSTANCE.getImgHead() + backgroundUrl), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            iv_svga_bg.setImageDrawable(drawable);
                            iv_svga_bg.startAnimation();
                        }

                        @Override
                        public void onError() {

                        }
                    });
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }

            } else {
                iv_svga_bg.stopAnimation();
                iv_svga_bg.setVisibility(View.GONE);
                iv_bg.setVisibility(View.VISIBLE);
                iv_bg.setImageUrl(backgroundUrl, R.mipmap.bg_chart);
            }
        } else {
            if (mRoomMode == ChatRoomMould.BLIND.getValue()) {
                rootView.setBackgroundResource(R.mipmap.bg_blind);
            } else if (mRoomMode == ChatRoomMould.BOARD.getValue()) {
                rootView.setBackgroundResource(R.mipmap.bg_live_board);
            } else {
                rootView.setBackgroundResource(R.mipmap.bg_chart);
            }
        }
    }

    private boolean normalLiveMicViewVisable() {
        return mRoomMode != 1 && mRoomMode != 2 && mRoomMode != 7;
    }
    /**
     * True for any mode except 0, 1, 2, 7 and 20, e.g. mode 3 gives true.
     */
    private boolean funNormalLiveMicViewVisable() {
        return mRoomMode != 1 && mRoomMode != 2 && mRoomMode != 7 && mRoomMode != 0 && mRoomMode != 20;
    }

    /**
     * The numeric value of each blind-date phase, read through getValue(). The numeric values are
     * the state codes carried by BlindRoomInfoBean.getState().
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

    protected void updateRoomUI(boolean isHidden) {
        if (isHidden) {

            controlContainer.setVisibility(View.GONE);
        } else {

            controlContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads mRoomMode, so getBlindInfo must run before it. Black-room info sets the category and
     * the skill-card flag; if a value has the wrong type, the fields after it keep their old
     * values. GAME mode splits the screen by weights and returns early. Other modes use
     * wrap-content areas and the room's own background or a per-mode default.
     */
    protected void setViewByRoomType(Map<String, Object> extension) {
        //设置黑车房信息
        if (roomInfo != null && roomInfo.getExtension() != null && roomInfo.getExtension().get("blackTeamRoomInfo") != null) {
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
            // The game view stays transparent until onWebLoadReady sets its alpha to 1.
            mLiveGameAreaWebView.setAlpha(0);
        }

        if (mRoomMode == ChatRoomMould.GAME.getValue()) {
            // Game mode weights are top 1 : center 1.8 : bottom 1 on screens taller than 2000 px,
            // otherwise 1 : 2.5 : 1. For example, at 2400 px the center gets 1.8 / 3.8, about 47%
            // of the height.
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
            return;
        }

        mLiveTopAreaView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        mLiveCenterAreaView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        mLiveBottomAreaView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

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

     /**
      * Updates the three-step blind navigation: each step lights once its state is reached (1, 2,
      * 3), and states 0 and 4 show the idle look. Without blind info it resets to idle and zeroes
      * both state fields. With info, it changes views only while the blind mic layout is visible.
      */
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

            // Moving from CHOSE (2) to RESULT (3) sets isStateFourChanged; this method never
            // clears it. For example, states 2 then 3 set it, while 3 then 3 leave it unchanged.
            // The last state is saved for the next comparison.
            if (mBlindRoomInfo != null) {
                mStateForBlindMode = mBlindRoomInfo.getState();
                MLog.e(TAG, "mLastStateForBlindMode= " + mLastStateForBlindMode + ";;;;mStateForBlindMode=" + mStateForBlindMode);
                if (mLastStateForBlindMode == BlindState.CHOSE.getValue() && mStateForBlindMode == BlindState.RESULT.getValue()) {
                    //投票结束,结果开始
                    isStateFourChanged = true;

                }
                mLastStateForBlindMode = mStateForBlindMode;
            }
        }
    }



    /**
     * Schedules a room info fetch now and then every 30000 ms on the Timer thread; each success
     * writes the online count into roomPvTv. Each call adds another schedule to the same timer.
     */
    private void fetchOnlineCount() {
        if(timer == null) {
            timer = new Timer();
        }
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
        }, 0, FETCH_ONLINE_PEOPLE_COUNTS_DELTA);
    }

    /**
     * isChangeRoomBg runs before mRoomMode and mGameId are updated, so it compares the old values
     * with the new extension. 0 (same game mode, new game) destroys the web view, -1 empties the
     * container and hides loading, and 1 keeps the game. getBlindInfo then reloads a game in GAME
     * mode. fetchRoomInfoSuccess runs even with no extension.
     */
    protected void fetchRoomInfo() {
        NIMClient.getService(ChatRoomService.class).fetchRoomInfo(roomId).setCallback(new RequestCallback<ChatRoomInfo>() {
            @Override
            public void onSuccess(ChatRoomInfo param) {
                roomInfo = param;
                Map<String, Object> extension = roomInfo.getExtension();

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
                                    if(!TextUtils.isEmpty(DemoCache.getAccount()) && !TextUtils.isEmpty(creator) && creator.equals(DemoCache.getAccount())){
                                        isCreator = true;
                                    }
                                }
                                String categoryName = "";
                                if (blackTeamInfo != null && blackTeamInfo.get("categoryName") != null) {
                                    try {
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
                                if (mVoiceType != voiceType) {
                                    LogUtils.e("云信:" + "voiceType=" + voiceType + ",当前voiceType=" + mVoiceType);
                                    mVoiceType = voiceType;
                                    switchVoice();
                                }
                            } catch (Exception e) {
                                MLog.e(TAG, "获取soundQualityType异常");
                            }
                        }
                        getBlindInfo(mode);
                        setViewByRoomType(extension);
                    }
                }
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
     * Missing or non-Integer values count as 0. For example, with mRoomMode GAME and mGameId 3:
     * new rmode GAME with gameId 5 gives 0, gameId 3 gives 1, and any non-GAME rmode gives -1.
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

    /**
     * Clears this room's member cache, then finishes the task 50 ms later through the handler.
     */
    private void clearChatRoom() {
        //清空缓存
        ChatRoomMemberCache.getInstance().clearRoomCache(roomId);
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finishAndRemoveTask();
            }
        }, 50);
    }

    /**
     * Tags the message with this user's member type, and refuses it when the user is temp-muted or
     * the public screen is off. The list shows the message right away, whatever the server later
     * answers; failures only toast, with 13004 treated as muted. Returns true once the message is
     * handed to the service.
     */
    @Override
    public boolean sendMessage(IMMessage message) {
        ChatRoomMessage msg = (ChatRoomMessage) message;

        Map<String, Object> ext = message.getRemoteExtension() == null ? new HashMap<String, Object>() : message.getRemoteExtension();

        final ChatRoomMember member = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, DemoCache.getAccount());
        if (member != null && member.getMemberType() != null) {
            ext.put("type", member.getMemberType().getValue());
            msg.setRemoteExtension(ext);
        }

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
                jsonObject.addProperty("uid",mUserBean.getUid());
                jsonObject.addProperty("roomId",roomId);
                LogUtils.e("埋点,发送消息成功："+roomId+",uid="+mUserBean.getUid()+",jsonObject="+jsonObject.toString());
                ValvaviaDataAPI.sharedInstance().onEvent(LivePlayerBaseActivity.this, null, "房间", "click", "发公屏消息", jsonObject.toString());

            }

            @Override
            public void onFailed(int code) {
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

    /**
     * No input actions by default; the list goes to the InputPanel built in findInputViews.
     */
    protected List<BaseAction> getActionList() {
        return new ArrayList<>();
    }

    /**
     * Opens the main screen, posts a MainTabEvent for tab 2 over EventBus, moves this room to the
     * background without finishing it and records an analytics click.
     */
    private void jumpP2PMsg() {
        MainActivity.start(this,null);
        EventBus.getDefault().post(new MainTabEvent(2,""));
        moveTaskToBack(true);
        ValvaviaDataAPI.sharedInstance().onEvent(LivePlayerBaseActivity.this, null, "语聊房间", "click", "消息", "roomid="+roomId);

    }



    private void showBlindExplandDialog() {
        Intent intent = new Intent(this, BlindModeExplandActivity.class);
        startActivityForResult(intent, 1234);
    }

    /**
     * The dialog gets the current blind state and calls back to report the users on mic or to
     * check whether all mics are empty.
     */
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
     * type 0 is text with emoji and danmu, 1 danmu, 2 laba, 3 the emoji layout; the shared flags
     * are rewritten on every call. Danmu gets the VIP id and danmu info only when the cached
     * member has a vipId. Sent text passes local anti-spam, then goes to sendADanmu, sendALaba or
     * the public screen.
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
            if (chatRoomMember != null && chatRoomMember.getExtension() != null && chatRoomMember.getExtension().get("vipId") != null) {
                int vid = (int) chatRoomMember.getExtension().get("vipId");
                inputConfig.setVipId(vid);
                inputConfig.setDanmuInfoBean(mUserDanmuInfo);
            }
        } else if (type == 2) {
            inputConfig.setLabaInfo(mUserLabaInfo);
        }else if(type==3){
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
                        if (type == 1) {
                            sendADanmu(sendText, style);
                        } else if (type == 2) {
                            sendALaba(sendText);
                        } else {
                            // -1 (off mic) and 3 (this user is drawing) send the text as-is and
                            // skip the rain check. 1 (correct) is reported once and masked, e.g.
                            // "cat" becomes "***". 2 (wrong) passes true to the send call.
                            int isAnswer = isBoardAnswer(text);
                            if (isAnswer == 3 || isAnswer == -1) {
                                inputPanel.onTextMessageSendButtonPressed(sendText, false);
                                return;
                            }
                            if (isAnswer == 1) {//发的答案是对的，用*遮盖


                                if (!alreadyAnswerRightBoard()) {
                                    reportRightAnser(text);
                                }
                                StringBuilder answer2XX = new StringBuilder();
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

    /**
     * A null style passes a null color; nothing happens when mDanMuHelper is null.
     */
    private void addRoomDanmaku(DanmakuEntity danmakuEntity, DanMuBean style) {
        if (mDanMuHelper != null) {
            mDanMuHelper.setDanmuTextColor(style == null ? null : style.getStyle());
            mDanMuHelper.addDanMu(danmakuEntity, false);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // InputActivity's request code is handled here. A result with RESULT_OK is expected to
        // carry EXTRA_TEXT, which is used without a null check.
        if (resultCode == Activity.RESULT_OK && requestCode == InputActivity.REQUEST_CODE) {
            String text = data.getStringExtra("EXTRA_TEXT");
            MoonUtil.identifyFaceExpressionSmall(DemoCache.getContext(), messageEditText, text, 0);
            messageEditText.setSelection(text.length());
            inputPanel.hideInputPanel();
            // EXTRA_MODE reopens input in another form: 1 the emoji layout (type 3), 2 toggles the
            // action panel, 3 text (type 0), 4 danmu (type 1), 5 laba (type 2). 0 or any other
            // value just closes the panel.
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


    /**
     * When this user sent the gift, member data is refreshed with memberConfigChange, and a
     * success reloads the mic list.
     */
    protected void onGiftReceived(SendGiftBean sendGiftBean) {
        if (!TextUtils.isEmpty(sendGiftBean.getFrom())) {
            if (sendGiftBean.getFrom().equals(DemoCache.getAccount())) {
                getMemberExtra("memberConfigChange");
            }
        }
    }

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

    /**
     * Stickers are offered only to members with vipId 4 or more and a non-empty magic list. A
     * missing member, extension or vipId turns them off.
     */
    private void showEmojiLayout() {
        messageEditText.requestFocus();
        emoticonPickerView.setCustom(true);
        ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, DemoCache.getAccount());
        boolean withMagic = true;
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


    /**
     * The "/DEL" key is ignored. Any other key replaces the current selection (negative positions
     * clamp to 0), is also sent at once as its own message, and the picker closes.
     */
    @Override
    public void onEmojiSelected(String key) {
        MLog.e("点击了表情：" + key);
        Editable mEditable = messageEditText.getText();
        if (!key.equals("/DEL")) {
            int start = messageEditText.getSelectionStart();
            int end = messageEditText.getSelectionEnd();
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
     * Does nothing without a user or a room id. A successful member request reloads the mic list;
     * fixSelf is true only for memberEnter.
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
                                getAllMicList(null, "memberEnter".equals(notifyExt));
                            }
                        }
                    });
        }
    }

    /**
     * Also stores this user's mic index in mUserMicIndex when the entry value parses. An entry
     * with an empty value still counts as on mic.
     */
    protected boolean isMineOnMic() {
        if (mMicEntries == null) {
            return false;
        }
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
     * Returns the ChannelConfig index of accid's entry. An entry for accid with an empty value is
     * skipped, and -1 means no list, no match or no parsed config.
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
     * true silences all remote audio streams; the flag is recorded even when there is no engine.
     */
    protected void setVoiceMute(boolean mute) { //true代表关闭
        MLog.e("设置声音禁用");
        if (mRtcEngine != null) {
            mRtcEngine.muteAllRemoteAudioStreams(mute);
        }
        this.voiceMute = mute;
    }


    /**
     * true stops publishing the local audio stream; localmicMute records the choice even without
     * an engine.
     */
    protected void setLocalMute(boolean mute) {
        if (mRtcEngine != null) {
            mRtcEngine.muteLocalAudioStream(mute);
        }
        localmicMute=mute;//记录本地是否禁用自己的麦音
    }

    /**
     * mute true calls enableLocalAudio(false), which turns local audio capture off; false turns it
     * back on.
     */
    protected void setMasterMuteMic(boolean mute) {
        if (mRtcEngine != null) {
            mRtcEngine.enableLocalAudio(mute ? false : true);
        }
    }

    /**
     * Returns null while the map is empty or has no entry for the id.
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
     * The static pic becomes the icon. Animation is queued only when the sender is in the member
     * cache and the gift-animation preference is 0: SVGA gifts go to the SVGA queue and others to
     * the normal queue. An uncached sender is fetched, and this gift is not animated. The message
     * is listed only when box_name is null.
     */
    private void onReceivedGift(Map<String, Object> data, IMMessage message) {
        String s = JSON.toJSONString(data);
        Log.e("zmz", "onReceivedGift:" + s);
        SendGiftBean sendGiftBean = JSON.parseObject(s, SendGiftBean.class);
        if (sendGiftBean != null) {
            onGiftReceived(sendGiftBean);
            sendGiftBean.setGiftIcon(sendGiftBean.getStatic_pic());
            ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, sendGiftBean.getFrom());
            if (chatRoomMember != null) {
                if (Preferences.getInt("key_room_set_gift_animation", 0) == 0) {//默认0，不关闭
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
            messageListPanel.inComingMessage(message);//盲盒不进公屏
        }
    }

    /**
     * The banner icon comes from static_pic; mt_gif is copied over when present.
     */
    private void onReceivedOverAllGift(Map<String, Object> data) {
        OverAllGiftBean overAllGiftBean = JSON.parseObject(JSON.toJSONString(data), OverAllGiftBean.class);
        if (overAllGiftBean != null) {
            overAllGiftBean.setGiftIcon(overAllGiftBean.getStatic_pic());
            if (!TextUtils.isEmpty(overAllGiftBean.getMt_gif())) {
                overAllGiftBean.setMtGif(overAllGiftBean.getMt_gif());
            }

            giftControl.loadGift(overAllGiftBean);
        }
    }

    /**
     * Each CP pair becomes its own 6-1 banner, with user 1 as sender and user 2 as receiver, all
     * sharing the notice's room id and name.
     */
    private void onReceivedOverAllCPSuccess(Map<String, Object> data) {
        String s = JSON.toJSONString(data);

        MLog.e("chaisheng", s);
        OverAllGiftBean overAllGiftBean = JSON.parseObject(s, OverAllGiftBean.class);
        if (overAllGiftBean != null && (overAllGiftBean.getCps() != null && overAllGiftBean.getCps().size() > 0)) {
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

    /**
     * Resolves the style by barrageId; an unknown id gives null, which addRoomDanmaku accepts.
     */
    private void onReceivedADanmu(Map<String, Object> data, String fromAccount) {
        String json = JSON.toJSONString(data);
        MLog.e("chaisheng", json);
        ReciveDanmuBean bean = JSON.parseObject(json, ReciveDanmuBean.class);
        if (bean == null) {
            return;
        }
        if (danmuMap == null || danmuMap.size() == 0) {
            List<DanMuBean> list = DemoCache.getDanmuLevel();
            if (list != null && list.size() > 0) {
                for (DanMuBean lDanmuBean : list) {
                    danmuMap.put(lDanmuBean.getId(), lDanmuBean);
                }
            }
        }
        if (danmuMap != null) {
            onReceivedADanmu(bean.getMsg(), danmuMap.get(bean.getBarrageId()), fromAccount);
        }
    }

    /**
     * Calls onRoomOpen, then lists the message, fetching the creator first when not cached; a
     * failed fetch drops the message. The payload must carry a non-null creator.
     */
    private void buildOpenRoomMsg(Map<String, Object> map, IMMessage message) {
        onRoomOpen();
        String uid = map.get("creator").toString();
        if (ChatRoomMemberCache.getInstance().getChatRoomMember(
                roomId, uid) == null) {
            ChatRoomMemberCache.getInstance().fetchMember(roomId, uid,
                    new SimpleCallback<ChatRoomMember>() {
                        @Override
                        public void onResult(boolean success, ChatRoomMember result, int code) {
                            if (success) {
                                messageListPanel.inComingMessage(message);
                            }
                        }
                    });
        } else {
            messageListPanel.inComingMessage(message);
        }
        if (isMineOnMic()) {
            isStartLive = true;
        }
    }

    /**
     * Counts repeated gift ids so each distinct gift gets one banner, e.g. [7, 7, 9] gives gift 7
     * count 2 and gift 9 count 1. Icons come from giftList keyed by the id string, otherwise from
     * the shared giftPic. Banner order follows HashMap iteration.
     */
    private void showOpenBoxNotice(BoxGiftBrocastBean bean) {
        HashMap<Integer, Integer> giftCounts = new HashMap<>();
        for (Integer giftId : bean.getGifts()) {
            if (giftCounts.containsKey(giftId)) {
                int oldValue = giftCounts.get(giftId);
                giftCounts.put(giftId, oldValue + 1);
            } else {
                giftCounts.put(giftId, 1);
            }
        }
        for (Map.Entry<Integer, Integer> gift : giftCounts.entrySet()) {
            OverAllGiftBean overAllBean = new OverAllGiftBean();
            overAllBean.setAction(bean.getAction());
            overAllBean.setRoomid(bean.getRoomid());
            overAllBean.setRoomname(bean.getRoomname());
            overAllBean.setBoxName(bean.getBoxName());
            overAllBean.setGift_id(String.valueOf(gift.getKey()));
            overAllBean.setGift_num(gift.getValue());
            overAllBean.setBoxNum(bean.getBoxNum());
            overAllBean.setBoxId(bean.getBoxId());
            overAllBean.setFrom(bean.getFromExt());
            overAllBean.setToExt(bean.getToExt());
            if (bean.getGiftList() != null) {
                overAllBean.setGiftIcon(bean.getGiftList().get(overAllBean.getGift_id()));
            } else if (!TextUtils.isEmpty(bean.getGiftPic())) {
                overAllBean.setGiftIcon(bean.getGiftPic());
            }
            giftControl.loadGift(overAllBean);
        }
    }

    /**
     * Notices without fromExt are dropped.
     */
    private void buildOpenBoxTopNotice(Map<String, Object> map) {
        String gitfJson = JSON.toJSONString(map);
        BoxGiftBrocastBean boxGiftBrocastBean = JSON.parseObject(gitfJson, BoxGiftBrocastBean.class);
        if (boxGiftBrocastBean != null && boxGiftBrocastBean.getFromExt() != null) {
            showOpenBoxNotice(boxGiftBrocastBean);
        }
    }

    /**
     * Needs a from value and a parsed bean. An uncached sender is fetched first, and the message
     * is saved only if that fetch succeeds.
     */
    protected void buildOpenBoxMsg(Map<String, Object> map, IMMessage message) {
        String gitfJson = JSON.toJSONString(map);
        final OpenBoxMsgBean openBoxMsgBean = JSON.parseObject(gitfJson, OpenBoxMsgBean.class);
        if (map.containsKey("from") && openBoxMsgBean != null) {
            String from = map.get("from").toString();
            if (!TextUtils.isEmpty(from)) {
                if (ChatRoomMemberCache.getInstance().getChatRoomMember(
                        roomId, from) == null) {
                    ChatRoomMemberCache.getInstance().fetchMember(roomId, from,
                            new SimpleCallback<ChatRoomMember>() {
                                @Override
                                public void onResult(boolean success, ChatRoomMember result, int code) {
                                    if (success) {
                                        MicHelper.getInstance().saveOpenBoxMsg(messageListPanel, roomId,openBoxMsgBean.getGifts(),message,map);
                                    }
                                }
                            });
                } else {
                    MicHelper.getInstance().saveOpenBoxMsg(messageListPanel, roomId,openBoxMsgBean.getGifts(),message,map);
                }
            }
        }
    }

    private void upgradePrompt(Map<String, Object> map) {
        String gitfJson = JSON.toJSONString(map);
        UserLevelUpgradeBean mGiftJson = JSON.parseObject(gitfJson, UserLevelUpgradeBean.class);
        UserLevelUpgradeDialog userLevelUpgradeDialog = new UserLevelUpgradeDialog(LivePlayerBaseActivity.this, false);
        userLevelUpgradeDialog.setData(mGiftJson);
        userLevelUpgradeDialog.show();
    }

    /**
     * After the dialog, if the notice concerns this user (its uid matches this account's id and a
     * wealth level is present), laba info is reloaded because the laba button checks that level.
     */
    private void upgradeCFPrompt(Map<String, Object> map) {
        String gitfJson = JSON.toJSONString(map);
        UserCFLevelUpgradeBean mGiftJson = JSON.parseObject(gitfJson, UserCFLevelUpgradeBean.class);
        UserLevelCFUpgradeDialog userLevelUpgradeDialog = new UserLevelCFUpgradeDialog(this, false);
        userLevelUpgradeDialog.setData(mGiftJson);
        userLevelUpgradeDialog.show();
        if (mGiftJson != null && mGiftJson.getFromExt() != null && !TextUtils.isEmpty(mGiftJson.getFromExt().getWealthLevel())
                && !TextUtils.isEmpty(mGiftJson.getFromExt().getUid())
                && mGiftJson.getFromExt().getUid().equals(Tools.getDDIDForAccount(DemoCache.getAccount()))) {
            getUserLabaInfo();
        }
    }

    /**
     * winningApp is used as both icon and SVGA path, so the win plays through the SVGA gift queue
     * with count 1 and the winning sound.
     */
    private void onReceivedOverBox(Map<String, Object> map) {
        String json = JSON.toJSONString(map);
        BoxMsg boxMsg = JSON.parseObject(json, BoxMsg.class);
        if (boxMsg != null) {
            SendGiftBean sendGiftBean = new SendGiftBean();
            sendGiftBean.setGiftIcon(boxMsg.getWinningApp());
            sendGiftBean.setApp_voice(boxMsg.getWinningSound());
            sendGiftBean.setMt_svg(boxMsg.getWinningApp());
            sendGiftBean.setGift_num(1);
            addGiftReceveQueue(sendGiftBean);
        }
    }

    public MessageRecycleViewEx getMessageListPanel() {
        return messageListPanel;
    }

    /**
     * Returns the head without removing it, or an empty string when the queue is empty, which
     * showAllMicGiftAnmi treats as nothing to show.
     */
    private String getFirstAllMicQueue() {
        String data = mAllMicGiftQueue.size() > 0 ? mAllMicGiftQueue.getFirst() : "";
        MLog.e("mAllMicGiftQueue.size", mAllMicGiftQueue.size() + "");
        return data;
    }

    /**
     * Plays at once only when the queue was empty; otherwise the gift waits until message 1
     * reaches it. The playing gift stays at the head.
     */
    private void addGiftReceveQueue(SendGiftBean data) {
        MLog.e("chaisheng,礼物队列个数", mRecevieGiftQueue.size() + ";" + (isLoadingGiftSvgaAnim ? "还在加载中" : "加载完成"));
        if (mRecevieGiftQueue.size() == 0) {
            mRecevieGiftQueue.add(data);
            playGiftAnim(data);
        } else {
            mRecevieGiftQueue.add(data);
        }
    }

    /**
     * Same rule as the SVGA queue: only the first gift into an empty queue is passed to
     * showMicAnim.
     */
    private void addNormalGiftReceveQueue(SendGiftBean data) {
        MLog.e("chaisheng,普通礼物队列个数", mReceiveNormalGiftQueue.size() + "");
        if (mReceiveNormalGiftQueue.size() == 0) {
            mReceiveNormalGiftQueue.add(data);
            playNormalGiftAnim(data);
        } else {
            mReceiveNormalGiftQueue.add(data);
        }
    }

    /**
     * Returns the head without removing it, or null when the queue is empty.
     */
    private SendGiftBean getFirstGiftQueue() {
        SendGiftBean data = mRecevieGiftQueue.size() > 0 ? mRecevieGiftQueue.getFirst() : null;
        MLog.e("mRecevieGiftQueue.size", mRecevieGiftQueue.size() + "");
        return data;
    }

    private void findBlindView() {
        mBlindNavigationIV1 = findView(R.id.iv_navigation_1);
        mBlindNavigationIV2 = findView(R.id.iv_navigation_2);
        mBlindNavigationIV3 = findView(R.id.iv_navigation_3);
        mBlindNavigationArrowIV1 = findView(R.id.iv_navigation_arrow_1);
        mBlindNavigationArrowIV2 = findView(R.id.iv_navigation_arrow_2);
        mBlindSetupIV = findView(R.id.iv_setup);
        mTVExplandeInBlindMode = findView(R.id.tv_explain);
        mChosePartnerAnimation = findView(R.id.view_chose_partner_animation);

        mTVExplandeInBlindMode.setOnClickListener(baseClickListener);
    }

    /**
     * Sets mRoomMode from the given mode. BLIND keeps blind values. BOARD, GAME and all other
     * modes clear them; GAME also loads the web game for mGameId, and other modes drop
     * mBlindRoomInfo.
     */
    protected void getBlindInfo(int roomMode) {
        if (roomMode == ChatRoomMould.BLIND.getValue()) {
            mRoomMode = ChatRoomMould.BLIND.getValue();
        } else if (roomMode == ChatRoomMould.BOARD.getValue()) {
            mRoomMode = ChatRoomMould.BOARD.getValue();
            clearValueForBlind();
        } else if (roomMode == ChatRoomMould.GAME.getValue()) {
            mRoomMode = ChatRoomMould.GAME.getValue();
            loadWebGame(mGameId);
            clearValueForBlind();
        } else {
            mRoomMode = roomMode;
            mBlindRoomInfo = null;
            clearValueForBlind();
        }
    }

    /**
     * Builds a fresh web view and starts the game with this user's mic index (-1 when off mic) and
     * the id passed in, which callers supply as mGameId.
     */
    private void loadWebGame(int roomId) {
        initGameWeb();
        mLiveGameAreaWebView.startLoad(isMineOnMicIndex(DemoCache.getAccount()), roomId);
    }

    //----------------BLIND----------------//

    protected boolean isMineMuted() {
        // Only a temp mute counts; an uncached member is treated as not muted.
        ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId,
                DemoCache.getAccount());
        if (chatRoomMember != null) {
            return chatRoomMember.isTempMuted();
        }
        return false;
    }

    /**
     * 发射一个弹幕
     *
     * @param danmuText
     */
    private void sendADanmu(String danmuText, DanMuBean bean) {
        // A null style stops silently; empty text or a muted user gets a toast. On success the
        // local count drops by one only for style id 1, e.g. 3 becomes 2. At 0 the badge hides,
        // and counts above 99 show "…". Code 2 opens the recharge dialog with true.
        if (bean == null) {
            return;
        }
        if (TextUtils.isEmpty(danmuText)) {
            showToast(getString(R.string.msg_code_chat_enter_content_tips));
            return;
        }
        if (isMineMuted()) {
            showToast(getString(R.string.msg_code_chat_muted_for_cannot_senddanmu));
            return;
        }
        RequestClient.sendDanmu(mUserBean.getUid(), mUserBean.getAccessToken(), roomId, Tools.encodeUrl(danmuText), bean.getId() + "", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String s, int i) {
                STResponse result = STResponse.init(s);
                if (result.isSuccess()) {
                    if (mUserDanmuInfo != null && mUserDanmuInfo.getAmount() > 0&&bean.getId()==1) {
                        mUserDanmuInfo.setAmount(mUserDanmuInfo.getAmount() - 1);
                        if (mUserDanmuInfo.getAmount() > 0) {
                            mDanmuCount.setVisibility(View.VISIBLE);
                            mDanmuCount.setText(mUserDanmuInfo.getAmount() > 99 ? "…" : mUserDanmuInfo.getAmount() + "");
                        } else {
                            mDanmuCount.setVisibility(View.GONE);
                        }
                    }
                } else if (result.getCode() == 2) {
                    LivePlayerBaseActivity.this.showFastRechargeDialog(true);
                } else {
                    LivePlayerBaseActivity.this.showToast(result.getMessage());
                }
            }
        });
    }

    /**
     * 发射一个喇叭
     *
     * @param labaText
     */
    private void sendALaba(String labaText) {

        // Same checks as danmu; the request also carries getHostId. A success replaces
        // mUserLabaInfo with the server's copy and refreshes the badge. Code 2 opens the recharge
        // dialog with false.
        if (TextUtils.isEmpty(labaText)) {
            showToast(getString(R.string.msg_code_chat_enter_content_tips));
            return;
        }
        if (isMineMuted()) {
            showToast(getString(R.string.msg_code_chat_muted_for_cannot_sendlaba));
            return;
        }
        MLog.e("chaisheng", "hostId = " + getHostId());
        RequestClient.sendLaba(mUserBean.getUid(), mUserBean.getAccessToken(), Tools.encodeUrl(labaText), roomId, getHostId(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String s, int i) {
                STResponse result = STResponse.init(s);
                if (result.isSuccess()) {
                    mUserLabaInfo = result.getObject(UserLabaInfoBean.class);
                    if (mUserLabaInfo != null) {
                        mLabaCount.setVisibility(mUserLabaInfo.getQuantity() > 0 ? View.VISIBLE : View.GONE);
                        mLabaCount.setText(mUserLabaInfo.getQuantity() > 99 ? "…" : mUserLabaInfo.getQuantity() + "");
                    }
                } else if (result.getCode() == 2) {
                    LivePlayerBaseActivity.this.showFastRechargeDialog(false);
                } else {
                    LivePlayerBaseActivity.this.showToast(result.getMessage());
                }
            }
        });
    }

    /**
     * 收到一条弹幕
     */
    private void onReceivedADanmu(String descrption, DanMuBean pic, String fromAccount) {

        // Entity type 1. Name and avatar are set only when the sender is in the member cache; the
        // text is URL-decoded.
        DanmakuEntity danmakuEntity = new DanmakuEntity();
        danmakuEntity.setType(1);

        ChatRoomMember member = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, fromAccount);

        if (member != null) {
            danmakuEntity.setName(member.getNick());
            danmakuEntity.setAvatar(member.getAvatar());
        }
        danmakuEntity.setText(Tools.decodeUrl(descrption));

        addRoomDanmaku(danmakuEntity, pic);

    }

    private void getUserExtraInfo() {
        getUserLabaInfo();
        getUserDanmuInfo();
    }

    /**
     * Refreshes the laba badge (hidden at 0, "…" above 99) and stores the level as the cached
     * wealth level.
     */
    private void getUserLabaInfo() {
        if (mUserBean == null) {
            return;
        }
        RequestClient.userLabaInfo(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String s, int i) {
                STResponse result = STResponse.init(s);
                if (result.isSuccess()) {
                    mUserLabaInfo = result.getObject(UserLabaInfoBean.class);
                    if (mUserLabaInfo != null) {
                        mLabaCount.setVisibility(mUserLabaInfo.getQuantity() > 0 ? View.VISIBLE : View.GONE);
                        mLabaCount.setText(mUserLabaInfo.getQuantity() > 99 ? "…" : mUserLabaInfo.getQuantity() + "");
                        DemoCache.setWealthLevel(mUserLabaInfo.getLevel());
                    }
                }
            }
        });
    }

    /**
     * Requests danmu info with argument 1 and shows the badge when the amount is above 0, with "…"
     * above 99.
     */
    private void getUserDanmuInfo() {
        if (mUserBean == null) {
            return;
        }
        RequestClient.userDanmuInfo(1, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String s, int i) {
                STResponse result = STResponse.init(s);
                if (result.isSuccess()) {
                    mUserDanmuInfo = result.getObject(UserDanmuInfoBean.class);
                    if (mUserDanmuInfo != null && mUserDanmuInfo.getAmount() > 0) {
                        mDanmuCount.setVisibility(View.VISIBLE);
                        mDanmuCount.setText(mUserDanmuInfo.getAmount() > 99 ? "…" : mUserDanmuInfo.getAmount() + "");
                    }
                }
            }
        });
    }

    /**
     * 喇叭广播到来
     */

    private void onReceivedLaba(Map<String, Object> map) {

        // Both animations are loaded once and reused; every notice goes through the queue.
        if (labaStart == null) {

            labaStart = AnimationUtils.loadAnimation(this, R.anim.follow_anim_from_right_to_center);

        }

        if (labaEnd == null) {
            labaEnd = AnimationUtils.loadAnimation(this, R.anim.follow_anim_from_center_to_left);
        }

        String text = JSON.toJSONString(map);
        LabaReceiveInfoBean info = JSON.parseObject(text, LabaReceiveInfoBean.class);
        addLabaBrocastQueue(info);
    }

    private void playLabaBrocast(LabaReceiveInfoBean info) {
        // A broadcast without a sender is skipped, removed from the queue head, and the next one
        // is played.
        if (info == null || info.getFromUser() == null) {
            if (mLabaBrocastAnimationQueue.size() > 0 && mLabaBrocastAnimationQueue.getFirst() == info) {
                mLabaBrocastAnimationQueue.removeFirst();
                playLabaBrocast(pollFristForLabaQueue());
            }
            return;
        }
        // Shows the broadcast, and message 5 starts the exit animation after 8000 ms; the end of
        // that animation advances the queue.
        mLabaLayout.setVisibility(View.VISIBLE);
        mLabaLayout.startAnimation(labaStart);
        setupLabaView(info);
        Message msg = new Message();
        msg.what = 5;
        endAnimHandler.sendMessageDelayed(msg, 8000);

    }

    /**
     * Plays at once only when the queue was empty; the head stays queued until its exit animation
     * ends.
     */
    private void addLabaBrocastQueue(LabaReceiveInfoBean bean) {
        if (mLabaBrocastAnimationQueue.size() == 0) {
            mLabaBrocastAnimationQueue.add(bean);
            playLabaBrocast(bean);
        } else {
            mLabaBrocastAnimationQueue.add(bean);
        }
    }

    /**
     * 取喇叭队列中的第一条，不从队列移除
     */
    private LabaReceiveInfoBean pollFristForLabaQueue() {
        if (mLabaBrocastAnimationQueue.size() > 0) {
            return mLabaBrocastAnimationQueue.getFirst();
        }
        return null;
    }

    private void findLabaView() {
        mLabaLayout = (RelativeLayout) findView(R.id.layout_laba);
        mLabaUserHead = (RoundedImageView) findView(R.id.iv_laba_user_head);
        mGoRoomForLaba = (ImageView) findViewById(R.id.btn_go);
        mLabaContent = (TextView) findViewById(R.id.tv_laba_content);
    }


    /**
     * The go button is bound again for each broadcast: the same room shows a toast, and another
     * room goes to logoutChatRoom.
     */
    private void setupLabaView(LabaReceiveInfoBean labaReceiveInfoBean) {
        mLabaUserHead.setImageUrl(labaReceiveInfoBean.getFromUser().getAvatar());
        mLabaContent.setText(labaReceiveInfoBean.getFromUser().getNickname() + ":" + Tools.decodeUrl(labaReceiveInfoBean.getMsg()));
        mGoRoomForLaba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(labaReceiveInfoBean.getRoomid()) && roomId.equals(labaReceiveInfoBean.getRoomid())) {
                    showToast(getString(R.string.msg_code_chat_already_in_room));
                    return;
                }
                //弹框
                logoutChatRoom(R.string.jump_other_live, labaReceiveInfoBean.getRoomname(), labaReceiveInfoBean.getRoomid());
            }
        });
    }

    /**
     * 节日礼物-替换国庆节礼物
     */
    private void onReceivedGQBoxGift(NationalDayGiftBean labaReceiveInfoBean) {
        if (labaReceiveInfoBean == null) return;
        OpenBoxGetGiftForNationalDayDialog mOpenBoxGetGiftForNationalDayDialog = new OpenBoxGetGiftForNationalDayDialog(LivePlayerBaseActivity.this, false);
        mOpenBoxGetGiftForNationalDayDialog.setData(labaReceiveInfoBean);
        mOpenBoxGetGiftForNationalDayDialog.show();
    }

    /**
     * Id of the input panel root looked up in findInputViews.
     */
    protected abstract int getLayoutId();

    /**
     * Set as content in onCreate and again in onConfigurationChanged.
     */
    protected abstract int getActivityLayout();

    /**
     * Empty here; banner and laba clicks call it to switch rooms.
     */
    void logoutChatRoom(int type, String roomName, String roomId) {
    }

    /**
     * Called when the room link reaches LOGINED.
     */
    protected abstract void onConnected();

    /**
     * Called on UNLOGIN and NET_BROKEN.
     */
    protected abstract void onDisconnected();

    protected boolean isHoster() {
        return false;
    }

    /**
     * Sent with each laba request; empty by default.
     */
    protected String getHostId() {
        return "";
    }


    protected void setOtherMicMuted(String account, boolean muted) {

    }

    protected void getAllGiftToCache() {
    }

    /**
     * ******************************* 公共业务处理***********************************************
     */

    /**
     * 角色操作：11 重置房间后回调，10 上麦
     */
    protected void operationRoomRole(String account, int type, OnCompletedCallBack callBack) {
        // type 11 resets the room and then calls back with the account's id, or an empty string
        // without an account. type 10 calls upMicrophone(0, 0). Other types do nothing.
        String ddid = !TextUtils.isEmpty(account) ? Tools.getDDIDForAccount(account) : "";
        if (type == 11) {
            RoomRoleManager.Companion.getInstance().resetRoom(roomId, success -> {
                if (success && callBack != null) {
                    callBack.onCompleted(type, ddid);
                }
                return null;
            });
        } else if (type == 10) {
            upMicrophone(0, 0);
        }
    }

    /**
     * 自己在申请上麦队列中的位置（从1开始），不在队列中返回0
     */
    protected int getMicQueueIndex() {
        // e.g. this user's key in second place in applyQueues gives 2.
        for (int i = 0; i < applyQueues.size(); i++) {
            if (applyQueues.get(i).key.equals(LiveOperationHelper.getMicQueueKeyForAccount(DemoCache.getAccount()))) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * ******************************* 包厢房模式 ***********************************************
     */

    /**
     * 接受画板
     */
    private void onReceivedBoardData(Map<String, Object> extension) {

        // Only the data part is passed to TransactionCenter, with this room and account.
        BoardDataBean boardData = JSON.parseObject(JSON.toJSONString(extension), BoardDataBean.class);
        if (boardData != null) {
            // *****包厢房模式 接受别人消息
            TransactionCenter.getInstance().onReceive(roomId, DemoCache.getAccount(), boardData.getData());
        }
    }

    /**
     * 画手开始选题
     */
    private void boardStartChooseWord(Map<String, Object> extension, IMMessage imMessage) {

        // Failing casts leave index -1, sessId -1 and uid 0. For an index from 0 to 8, the
        // chooser's tile counts down 15 seconds. If the chooser is this user, a word list is
        // requested with the account on mic 0 (empty when vacant), and the session is set when
        // sessId is valid. Otherwise the waiting view shows the chooser's uid.
        int index, sessId, uid;

        index = -1;
        sessId = -1;
        uid = 0;

        try {
            index = (int) extension.get("index");
            sessId = (int) extension.get("sessid");
            uid = (int) extension.get("uid");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (index >= 0 && index < 9) {
            MicItemBoardView mMicItemBoardView = (MicItemBoardView) getMicItemView(index);
            mMicItemBoardView.startCountDown(15);
            String gameAccount = "";
            if (getMicItemView(0).getChatRoomMember() != null) {
                gameAccount = getMicItemView(0).getChatRoomMember().getAccount();
            }

            if (isMineOnMicIndex(DemoCache.getAccount()) == index) {
                //轮到你画
                mBoardLiveView.queryRandThesaurus(gameAccount, roomId);
                if (sessId >= 0) {
                    mBoardLiveView.setSessionInfo(sessId, index);
                }
            } else {
                mBoardLiveView.setWaiterView(roomId, uid + "");
            }
            messageListPanel.inComingMessage(imMessage);
        }
        // The base getMicItemViewArray returns null, so a subclass must override it before board
        // messages arrive. Every other board tile stops its countdown and clears.
        MicItemBaseView[] list = getMicItemViewArray();
        for (MicItemBaseView item : list) {
            if (item.getIndex() == index) continue;
            if (item instanceof MicItemBoardView) {
                ((MicItemBoardView) item).cancelCountDown();
                ((MicItemBoardView) item).clearTopState();
            }
        }
    }

    /**
     * 画手正在画
     */
    private void boardStartDrawWord(Map<String, Object> extension) {
        // The drawer's tile counts down 90 seconds; other board tiles from 0 to 8 are stopped and
        // cleared.
        int index;
        index = -1;
        try {
            index = (int) extension.get("index");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (index >= 0 && index < 9) {
            MicItemBoardView mMicItemBoardView = (MicItemBoardView) getMicItemView(index);
            mMicItemBoardView.startCountDown(90);
        }
        MicItemBaseView[] list = getMicItemViewArray();
        for (MicItemBaseView item : list) {
            if (item.getIndex() < 0 || item.getIndex() >= 9) continue;
            if (item.getIndex() == index) continue;
            if (item instanceof MicItemBoardView) {
                ((MicItemBoardView) item).cancelCountDown();
                ((MicItemBoardView) item).clearTopState();
            }
        }
    }

    /**
     * 签画结束
     */
    private void boardSignEnd(Map<String, Object> extension) {
        // Only a notice with an answer opens the round-end dialog, and not after destroy. Once the
        // dialog's image view exists, the board is copied into it and then cleared.
        Log.e("zmz", "你画:" + extension.toString());
        BoardNineToFourDataBean boardNineToFourDataBean = JSON.parseObject(JSON.toJSONString(extension), BoardNineToFourDataBean.class);
        if (boardNineToFourDataBean != null) {
            if (!TextUtils.isEmpty(boardNineToFourDataBean.getAnswer())) {
                if (isDestroyed) return;
                BoardSigleEndDialog boardSigleEndDialog = new BoardSigleEndDialog(this);
                boardSigleEndDialog.setViewInitedListener(new BoardSigleEndDialog.ViewInitedListenr() {
                    @Override
                    public void inited(ImageView iv) {
                        if (mBoardLiveView != null) {
                            mBoardLiveView.getSnot(iv);
                            mBoardLiveView.clearBoard();
                        }
                    }
                });
                boardSigleEndDialog.setData(boardNineToFourDataBean, roomId);
                boardSigleEndDialog.show();
            }
        }
    }

    /**
     * 游戏结算
     */
    private void boardGameEnd(Map<String, Object> extension) {

        // Clears the board first, then shows the final result dialog unless the screen is
        // destroyed.
        if (mBoardLiveView != null) {
            mBoardLiveView.clearBoard();
        }

        BoardNineToFiveDataBean boardNineToFiveDataBean = JSON.parseObject(JSON.toJSONString(extension), BoardNineToFiveDataBean.class);
        if (boardNineToFiveDataBean != null) {
            if (isDestroyed) return;
            BoardAllEndDialog boardAllEndDialog = new BoardAllEndDialog(this);
            boardAllEndDialog.setData(boardNineToFiveDataBean);
            boardAllEndDialog.show();
        }
    }

    /**
     * 显示猜错宝箱图标
     */
    private void setBoardWrongAnswer(IMMessage imMessage) {
        // During state 2, a message flagged boardAnswer 1 marks its sender's tile with the wrong
        // guess, unless the sender is the current drawer or not on mics 0 to 8.
        if (mRoomMode == ChatRoomMould.BOARD.getValue()) {
            if (mBoardRoomInfo != null && mBoardRoomInfo.getState() == 2) {
                if (imMessage != null && imMessage.getRemoteExtension() != null) {

                    Map<String, Object> extension = imMessage.getRemoteExtension();

                    if (!extension.containsKey("boardAnswer") || extension.get("boardAnswer") == null)
                        return;

                    if ((int) extension.get("boardAnswer") == 1) {
                        //你画消息且开始游戏才印象界面
                        int meMicIndex = isMineOnMicIndex(imMessage.getFromAccount());
                        if (meMicIndex >= 0 && mBoardRoomInfo.getIndex() != meMicIndex && meMicIndex < 9 && getMicItemView(meMicIndex) instanceof MicItemBoardView) {
                            ((MicItemBoardView) getMicItemView(meMicIndex)).setWrongAnswerView(imMessage.getContent());
                        }
                    }
                }
            }
        }


    }

    /**
     * 判断自己是否是自己发言及是否正确
     */
    private int isBoardAnswer(String content) {
        // 0 means not a candidate: empty text, a state other than 2, or a length different from
        // the answer. -1 means off mic and 3 means this user is drawing. For answer "cat", "cat"
        // gives 1, while "dog" gives 2 and marks this user's tile.
        if (!TextUtils.isEmpty(content)) {
            if (mBoardRoomInfo != null && mBoardRoomInfo.getState() == 2) {
                if (!TextUtils.isEmpty(mBoardRoomInfo.getAnswer()) && mBoardRoomInfo.getAnswer().length() == content.length()) {
                    int meMicIndex = isMineOnMicIndex(DemoCache.getAccount());
                    if (meMicIndex == -1) return -1;
                    if (meMicIndex == mBoardRoomInfo.getIndex()) return 3;
                    if (content.equals(mBoardRoomInfo.getAnswer())) {
                        return 1;
                    } else {
                        if (!content.equals(mBoardRoomInfo.getAnswer())) {
                            int meMicIndex1 = isMineOnMicIndex(DemoCache.getAccount());
                            if (meMicIndex1 >= 0 && mBoardRoomInfo.getIndex() != meMicIndex1 && meMicIndex1 < 9 && getMicItemView(meMicIndex1) instanceof MicItemBoardView) {
                                ((MicItemBoardView) getMicItemView(meMicIndex1)).setWrongAnswerView(content);
                            }
                        }
                        return 2;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * 判断自己是否回答正确
     */
    private boolean alreadyAnswerRightBoard() {
        // True when this user's entry in the board data has a grade above 0; the send path then
        // skips reportRightAnser.
        if (mBoardRoomInfo != null && mBoardRoomInfo.getData() != null) {
            Map<String, BoardRoomValueBean> hashMap = mBoardRoomInfo.getData();
            if (hashMap != null && mUserBean != null && !TextUtils.isEmpty(mUserBean.getUid())) {
                if (hashMap.containsKey(mUserBean.getUid())) {
                    BoardRoomValueBean valueBean = hashMap.get(mUserBean.getUid());
                    if (valueBean != null) {
                        return valueBean.getGrade() > 0;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 上报正确答案
     */
    private void reportRightAnser(String answer) {
        // Sends the answer with the board's answer, session and round ids; a failure is only
        // logged.
        RequestClient.verificationUserAnswer(roomId, mBoardRoomInfo.getAnswerId(), mBoardRoomInfo.getSessid(), mBoardRoomInfo.getRondaid(), answer, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (!stResponse.isSuccess()) {
                    MLog.e(TAG, "上报正确答案失败，" + stResponse.getMessage());
                }
            }
        });
    }


    /**
     * 展示一个共同
     */
    public void showCommonDialg(String content, View.OnClickListener clickListener) {

        // Confirm runs the listener and then dismisses; cancel only dismisses.
        MDialog dialog = new MDialog(this);
        dialog.setMessage(content);
        dialog.setPositiveButton(getString(R.string.ok), view -> {
            clickListener.onClick(view);
            dialog.dismiss();
        });
        dialog.setNegativeButton(getString(R.string.cancel), view -> dialog.dismiss());
    }

    /**
     * 谁是卧底游戏中根据消息控制麦克风状态
     */
    private void controlMicStateForGameWodi(Map<String, Object> extension) {
        if (mRoomMode != ChatRoomMould.GAME.getValue()) {
            return;
        }
        // A non-string or missing other or account value becomes an empty string before
        // micMuteForGame.
        String account = "";
        String other;
        if (extension.containsKey("other") && extension.get("other") instanceof String) {
            other = (String) extension.get("other");
        } else {
            other = "";
        }
        if (extension.containsKey("account") && extension.get("account") instanceof String) {
            account = (String) extension.get("account");
        }
        MLog.e("chaisheng", "other = " + other + ";account = " + account);
        micMuteForGame(account, other);
    }

    /**
     * Sent only while the app socket is connected; otherwise the update is dropped. The payload is
     * the command bean as JSON, with status 1 or 0, under the "chatStatus" event.
     */
    protected void emitRoomStatus(boolean open) {
        NimApplication application = (NimApplication) getApplication();
        if (application.getSocket() != null && application.getSocket().connected()) {
            SocketIODataBean commandBean = SocketIODataBean.getCommandBean();
            commandBean.setRoomid(roomId);
            commandBean.setStatus(open ? 1 : 0);
            application.getSocket().emit("chatStatus", new Gson().toJson(commandBean));
        }
    }

    /**
     * 上报游戏状态，盲选为0、你画为1，游戏模式取对应游戏的seq
     */
    protected void emitGameStatus(boolean start, int mode, int gameId) {
        // Modes other than GAME, BLIND and BOARD send nothing. BLIND sends seq 0 and BOARD seq 1.
        if (mode != ChatRoomMould.GAME.getValue() && mode != ChatRoomMould.BLIND.getValue()
                && mode != ChatRoomMould.BOARD.getValue()) {
            return;
        }
        NimApplication application = (NimApplication) getApplication();
        if (application.getSocket() != null && application.getSocket().connected()) {
            SocketIODataBean commandBean = SocketIODataBean.getCommandBean();
            commandBean.setRoomid(roomId);
            commandBean.setStatus(start ? 1 : 0);
            if (mode != ChatRoomMould.BLIND.getValue() && mode != ChatRoomMould.BOARD.getValue()) {
                // The game map is built once from the room mode whose id is 5. Nothing is sent
                // without room modes or when the game id is non-positive or unknown. For example,
                // a game with id 12 and seq 3 sends seq 3.
                if (mGameMap == null) {
                    List<RoomModeBean> roomModes = DemoCache.getRoomModes();
                    List<RoomGameInfoBean> games = null;
                    if (roomModes == null || roomModes.size() == 0) {
                        return;
                    }
                    for (RoomModeBean roomMode : roomModes) {
                        if (roomMode.getId() == 5) {
                            games = roomMode.getGames();
                        }
                    }
                    if (games != null && games.size() > 0) {
                        mGameMap = new HashMap<>();
                        for (RoomGameInfoBean game : games) {
                            mGameMap.put(game.getId(), game.getSeq());
                        }
                    }
                }
                if (mGameMap == null || mGameMap.size() <= 0 || gameId <= 0 || mGameMap.get(gameId) == null) {
                    return;
                }
                commandBean.setSeq(mGameMap.get(gameId).intValue());
            } else {
                commandBean.setSeq(mode == ChatRoomMould.BLIND.getValue() ? 0 : 1);
            }
            application.getSocket().emit("gameStatus", new Gson().toJson(commandBean));
        }
    }

    /**
     * Starts the rain effect only in the period Tools.isDuanwuTime reports, and only for text
     * containing the fixed keyword.
     */
    private void showPicRain(String content) {
        if (!TextUtils.isEmpty(content) && Tools.isDuanwuTime() && content.contains("端午节")) {
            mRainView.setImgResId(R.mipmap.icon_pic_rain_duanwu);
            mRainView.start(true);
        }
    }

    private void clearMessageChat() {
        messageListPanel.reset();
    }

    /**
     * Inflated into controlContainer by findControlViews.
     */
    protected abstract int getControlLayout();

    protected void exitChatRoom() {
    }

    protected void showMagicEmoticon(Map<String, Object> extension) {
    }

    protected void showDiceEmoticon(Map<String, Object> extension) {
    }

    protected void clearRoomInfo() {
    }

    protected void clearValueForBlind() {
    }

    protected void onMemberKicked(String account) {
    }

    /**
     * Receives the extension of a room info update notice.
     */
    protected void onReceiveChatRoomInfoUpdate(Map<String, Object> extension) {
    }

    protected void onRoomOpen() {
    }

    // 麦克风禁音
    protected void micMute(MicItemBaseView mMicItemBaseView) {
    }

    protected void setRoomInfo() {
    }

    public boolean isMineOnMasterPosition() {
        return false;
    }

    protected boolean isMicAllEmpty() {
        return true;
    }


    /*
     * 刷新麦列表
     * */
    protected void showMicList() {

    }

    /**
     * Receives the head of mReceiveNormalGiftQueue.
     */
    protected void showMicAnim(SendGiftBean sendGiftBean) {
    }

    protected void setBlackRoomTitleCategory(String category, boolean isKTV) {
    }

    protected void micMuteForGame(String gameIndex, String muteIndexs) {
    }

    protected void micSelfMute(String account, boolean isMuted) {
    }

    protected void playMagicWithFrom(String froms, String tos, int canAnim) {
    }

    protected void upMicrophone(int position, int mode) {
    }

    protected void getMagicList() {
    }

    //下麦后
    protected void updateViewForOffMic() {
    }

    /**
     * Called with the sender and index from a 3-1 notice addressed to this user.
     */
    protected void takeOnMic(String account, int index) {
    }

    protected void initializeEngine() {
    }

    /**
     * attachment is null for a full reload; fixSelf is true only after a memberEnter refresh.
     */
    protected void getAllMicList(ChatRoomQueueChangeAttachment attachment, boolean fixSelf) {
    }

    protected void switchVoice() {
    }

    protected void volumnChange(String uid, int volume) {
    }

    protected void kickOutRoom() {
    }

    protected void masterReportAllUserOnMic() {
    }

    protected void showMasterFunMenu() {
    }

    /**
     * 开始游戏公屏模式切换方法
     */
    protected void showMicListForGame(Map<String, ChangeGameMemberBean> micQueueStr, int withFix) {
    }

    protected void closeRoom() {
    }

    /**
     * Returns null here, while the board handlers cast its result, so board-mode subclasses must
     * override it.
     */
    public MicItemBaseView getMicItemView(int index) {
        return null;
    }

    public MicItemBaseView[] getMicItemViewArray() {
        return null;
    }

    public MicItemBaseView getMicItemByAccount(String account) {
        return null;
    }

    protected void updateCaifuRank() {
    }

    protected void updateGiftList(GiftType giftType) {
    }

    protected void initGuild() {
    }

    protected void setMasterBlindOperate(){}


    /**
     * Called at the end of every successful fetchRoomInfo.
     */
    protected void fetchRoomInfoSuccess() {
    }

    @Override
    public boolean isLongClickEnabled() {
        return false;
    }


    public void showFastRechargeDialog(boolean isMy) {
    }

    public void showRechargeDialog(int i, boolean isBoxWithKey, int dollRectvieTimes) {
    }

    public void openBoxDialog(int i, OverAllGiftBean overAllGiftBean) {
    }

    public void openNewBoxDialog(int i) {
    }
}
