package com.gartavo.qiudai.avchart.activity;
import android.os.CountDownTimer;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.avchart.adapter.GiftAdapter;
import com.gartavo.qiudai.avchart.base.ui.TActivity;
import com.gartavo.qiudai.avchart.helper.GiftAnimation;
import com.gartavo.qiudai.avchart.helper.LiveBGMFloatTouchControl;
import com.gartavo.qiudai.avchart.input.InputPanel;
import com.gartavo.qiudai.avchart.model.BlindRoomInfoBean;
import com.gartavo.qiudai.avchart.model.BoardRoomInfoBean;
import com.gartavo.qiudai.avchart.model.CPSuccessedInfoBean;
import com.gartavo.qiudai.avchart.model.ChangeGameMemberBean;
import com.gartavo.qiudai.avchart.model.ChannelInfo;
import com.gartavo.qiudai.avchart.model.GiftBean;
import com.gartavo.qiudai.avchart.model.GodHoweInfoBean;
import com.gartavo.qiudai.avchart.model.HeartBeatInfoBean;
import com.gartavo.qiudai.avchart.model.LabaReceiveInfoBean;
import com.gartavo.qiudai.avchart.model.MicTimerCountDownInfoBean;
import com.gartavo.qiudai.avchart.model.PointLocationBean;
import com.gartavo.qiudai.avchart.model.RoomType;
import com.gartavo.qiudai.avchart.model.SendGiftBean;
import com.gartavo.qiudai.avchart.model.UserDanmuInfoBean;
import com.gartavo.qiudai.avchart.model.UserLabaInfoBean;
import com.gartavo.qiudai.avchart.model.VipMicBean;
import com.gartavo.qiudai.avchart.module.MessageRecycleViewEx;
import com.gartavo.qiudai.avchart.ui.BlindChosePartnerAnimationView;
import com.gartavo.qiudai.avchart.ui.GameContainerWebView;
import com.gartavo.qiudai.avchart.ui.MicItemGodView;
import com.gartavo.qiudai.avchart.ui.WhiteBoardView;
import com.gartavo.qiudai.avchart.ui.periscope.PeriscopeLayout;
import com.gartavo.qiudai.avchart.ui.rain.RainView;
import com.gartavo.qiudai.widget.combogiflib.periscope.GiftAnimLayout;
import com.gartavo.qiudai.widget.danmuku.DanMuHelper;
import com.gartavo.qiudai.widget.giftlibray.GiftControl;
import com.netease.nim.uikit.business.session.emoji.EmoticonPickerView;
import com.netease.nim.uikit.business.session.emoji.IEmoticonSelectedListener;
import com.netease.nim.uikit.business.session.emoji.MagicPickerView;
import com.netease.nim.uikit.business.session.module.MagicBean;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.util.Entry;
import com.opensource.svgaplayer.SVGAImageView;
import com.wang.avi.AVLoadingIndicatorView;

import io.agora.rtc.RtcEngine;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Abstract base for the live room screen that holds the shared views, room state and animation
 * queues. Subclasses fill these in; it also serves as the chat ModuleProxy and receives emoticon
 * picks.
 */
public abstract class LivePlayerBaseActivity extends TActivity implements ModuleProxy, IEmoticonSelectedListener {

    private static final String TAG = LivePlayerBaseActivity.class.getSimpleName();
    /**
     * 30 * 1000 ms, meaning the online people count is refreshed every 30 seconds.
     */
    private static final int FETCH_ONLINE_PEOPLE_COUNTS_DELTA = 30 * 1000;
    protected int mCategoryId;
    protected String mCid;
    /**
     * Room id kept both as text in mCid and as a number here. The two must describe the same room.
     */
    protected long cid;
    protected UserBean mUserBean;
    protected ChannelInfo mChannelInfo;
    protected BlindRoomInfoBean mBlindRoomInfo;
    protected GodHoweInfoBean mGodHoweInfo;
    protected HeartBeatInfoBean mHeartBeatInfo;
    protected UserDanmuInfoBean mUserDanmuInfo;
    protected UserLabaInfoBean mUserLabaInfo;
    protected ConstraintLayout mGameLiveView;
    protected WhiteBoardView mBoardLiveView;
    protected BoardRoomInfoBean mBoardRoomInfo;
    protected int mShowUserTechnicalCard;
    protected ViewGroup rootView;
    protected GameContainerWebView mLiveGameAreaWebView;
    protected FrameLayout mWebGameContainer;
    protected LinearLayout mLiveBottomAreaView;
    protected RelativeLayout mLiveCenterAreaView;
    protected LinearLayout mLiveTopAreaView;
    protected RtcEngine mRtcEngine;
    protected LiveBGMFloatTouchControl mLiveBGMFloatTouchControl;
    // view holder
    protected RelativeLayout mQueueMicLayout;
    protected LinearLayout mGameLoadingLayout;
    protected TextView mTvQueueNumber;
    protected AVLoadingIndicatorView mGameLoading;
    private RelativeLayout mNormalLiveMicView;
    private RelativeLayout mBlindLiveMicView;      //盲盒相关布局
    protected RelativeLayout mFunNormalLiveMicView;
    protected MicItemGodView mGodMicView;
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
    protected LinearLayout controlContainer;
    protected MessageRecycleViewEx messageListPanel;
    protected View btnMsg;
    protected InputPanel inputPanel;
    private EditText messageEditText;
    protected MagicPickerView mMagicPickerView;
    protected EmoticonPickerView emoticonPickerView;
    protected ViewGroup giftLayout;
    protected GridView giftView;
    protected GiftAdapter adapter;
    /**
     * Each animation source has its own FIFO queue, so different kinds never block each other.
     * LinkedList keeps taking from the head cheap.
     */
    private LinkedList<String> mAllMicGiftQueue = new LinkedList<>();
    private LinkedList<SendGiftBean> mRecevieGiftQueue = new LinkedList<>();
    protected LinkedList<PointLocationBean> mChosePartnerAnimationQueue = new LinkedList<>();
    protected LinkedList<CPSuccessedInfoBean> mCPSuccessedAnimationQueue = new LinkedList<>();
    protected LinkedList<LabaReceiveInfoBean> mLabaBrocastAnimationQueue = new LinkedList<>();
    protected LinkedList<SendGiftBean> mReceiveNormalGiftQueue = new LinkedList<>();
    /**
     * Keyed by an Integer, so a second entry with the same key replaces the first.
     */
    protected Map<Integer, VipMicBean> mVipMicCache = new HashMap<>();
    protected boolean isStartLive = false;

    private GiftControl giftControl;
    private GiftAnimLayout comboGiftLayout;
    private RelativeLayout giftAnimationViewUp;
    private RelativeLayout giftAnimationViewDown;
    private SVGAImageView iv_svga;
    private ImageView iv_gif;
    protected SVGAImageView iv_svga_bg;
    protected String pullUrl;
    protected String roomId;
    List<MagicBean> mMagicBeans;
    /**
     * Starts empty rather than null, unlike mMagicBeans, which stays null until assigned.
     */
    List<MagicBean> mMagicEmojiBeans = new ArrayList<>();
    /**
     * ArrayMap stays compact for the small number of magic entries. Lookups are binary searches
     * rather than hashing into buckets.
     */
    Map<String, MagicBean> mMagicMap = new ArrayMap<>();
    //公屏表情
    private RelativeLayout mEmojiLayout;
    protected DanMuHelper mDanMuHelper;
    private RelativeLayout mMagicLayout;
    protected ImageView inputBtn;
    protected ImageView magicBtn;
    private ImageView labaBtn;
    protected ImageView giftBtn1;
    protected SVGAImageView giftBtn;
    protected TextView interactionBtn;
    protected ChatRoomInfo roomInfo;
    protected ImageView masterBtn;
    protected ImageView maseterBlindBtn;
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
    protected int mStateForBlindMode;
    protected int mLastStateForBlindMode;
    protected LinearLayout mTopBarLayout;
    protected GiftAnimation giftAnimation;
    protected FrameLayout mMenuLayout;
    protected LinearLayout mMenuLayoutBg;

    // ===================== 这里是底部右边的三个按钮 礼物 排麦 游戏的相关控件 =========================
    protected RelativeLayout mPaidanLayout;
    protected TextView mPaidanButtonText;
    protected LinearLayout mTreasureDetailLayout;
    private RelativeLayout jcLayout;

    // 更多消息提示
    protected TextView moreMsgHint;

    private Animation end;
    private ImageView jcImg;
    private TextView jcNameJW;
    private TextView jcName;
    private TextView tvJcDes;
    private SVGAImageView ivJCAnim;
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
     * Set while a gift save is in progress, so a repeated tap does not start a second save.
     */
    protected boolean savingGift;

    private ImageView ivCardRight;
    private SVGAImageView ivCard;
    private SVGAImageView ivDriver;
    private View kingRoot;
    private TextView tvKingName;
    private ConstraintLayout clCard;
    private RoundedImageView ivKingAvatar;
    private TextView tvKingTip;
    private RoundedImageView ivCardAvatar;
    private TextView tvCardContent;
    protected RelativeLayout mNetWorkQualityLayout;
    protected int screenOrientation;
    protected ImageView mNwUpQualityIv;
    protected ImageView mNwDowQualityIv;
    protected MImageView iv_bg;

    protected boolean isStateFourChanged;

    /**
     * Starts false and is only set by subclasses.
     */
    private boolean mIsShowing = false;

    //代表我是否开麦权限，即是否刚刚升麦上来
    protected int mMyMicPhoneState = 0;

    protected String meetingName;


    protected HashMap<Integer, RoomType> mRoomTypeMap = new HashMap<>();
    protected ArrayList<Integer> mRmodes;

    protected Map<Integer, GiftBean> mGiftMap = new HashMap<>();

    /**
     * Checked by async callbacks so they stop touching views once the screen has been torn down.
     */
    protected boolean isDestroyed = false;

    protected RelativeLayout mLabaLayout;
    private RoundedImageView mLabaUserHead;
    private TextView mLabaCount;
    private TextView mLabaContent;
    private Animation labaStart;
    private Animation labaEnd;

    private RainView mRainView;

    protected boolean localmicMute = false;
    /**
     * Separate from localmicMute. This flag is the room-level mic ban, while the other is the
     * user's own mute.
     */
    protected boolean voiceMute = false; // 是否禁麦
    protected int mDisableApplyMic = 0;
    protected int mAgoraRole = 0;
    /**
     * Starts at -1, which is not a valid seat position.
     */
    protected int mUserMicIndex = -1;//用户的麦位
    protected List<MicTimerCountDownInfoBean> mMicCountDownInfo;

    protected int mRoomPType;//房间类型

    protected RelativeLayout mTopLayout;
    private SVGAImageView onlineSVGA;
    protected RelativeLayout mTopRightRankLayout;
    protected List<Entry<String, String>> mMicEntries;
    /**
     * Starts as an empty list so it can be iterated before the first server update. mMicEntries,
     * by contrast, starts null.
     */
    protected List<Entry<String, String>> queueMicEntries = new ArrayList<>();
    protected List<Entry<String, String>> applyQueues = new ArrayList<>();
    protected int mRoomMode = 0;
    /**
     * Starts at -1 until a game is chosen.
     */
    protected int mGameId = -1;
    protected int mBottomLeftBtnStatus = 0;
    protected Map<String, ChangeGameMemberBean> mGamerMap = new HashMap<>();
    protected int mGameState = 0;
    /**
     * Starts at 1. The room begins with messages allowed until the room state says otherwise.
     */
    protected int mAllowMsg = 1;
    protected int mVoiceType = 1;


    /**
     * Timeout guard for loading a gift's SVGA animation. Start it when a load begins and cancel it
     * once the load succeeds, or onFinish will skip ahead.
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
            // The countdown runs for millisInFuture ms from start(). For example, (5000, 1000)
            // gives about five ticks and then onFinish.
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
                endAnimHandler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * One shared timer instance, so starting a new load should cancel the previous one first, or
     * two timeouts can each advance the queue.
     */
    GiftSvgaLoadingTimer mGiftSvgaLoadingTimer;

}
