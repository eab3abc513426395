/*
 * Runs a voice chat room screen: it loads the room by id and optional password, then keeps seat
 * grids, queue badges, gift panels, magic effects and background music in step with the chat room
 * queue and a voice engine. Room detail comes first (getRoomDetail), and its success sets the
 * title and calls getRoomData; updateUI then starts the member, ranking, gift, entry and token
 * requests. getAllMicList rereads the whole queue and rebuilds mMicEntries, mMXMembers,
 * applyQueues and onMicUids from it; on first entry it also recreates the engine, whose token
 * request ends in joinAgoraChannel. Engine callbacks arrive off the main thread and reach the
 * views through runOnUiThread or the numbered messages of mPostHandler. mRoomMode picks the seat
 * array that every seat lookup uses, and the own seat UI only switches on when the engine reports
 * the change to broadcaster (joinChannelSuccess).
 */
package com.gartavo.qiudai.avchart.activity;
import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.util.DensityUtils;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.Utils.notchtools.helper.DeviceBrandTools;
import com.gartavo.qiudai.avchart.adapter.GiftAdapter;
import com.gartavo.qiudai.avchart.backing.Music;
import com.gartavo.qiudai.avchart.callback.OnCompletedCallBack;
import com.gartavo.qiudai.avchart.callback.OnMicrophoneCompletedCallBack;
import com.gartavo.qiudai.avchart.constant.GiftConstant;
import com.gartavo.qiudai.avchart.constant.GiftType;
import com.gartavo.qiudai.avchart.fragment.BoxDialogFragment;
import com.gartavo.qiudai.avchart.fragment.GiftCircleDialogFragment;
import com.gartavo.qiudai.avchart.fragment.GiftDialogV4Fragment;
import com.gartavo.qiudai.avchart.helper.ChatRoomMould;
import com.gartavo.qiudai.avchart.helper.GiftCache;
import com.gartavo.qiudai.avchart.helper.LiveBGMFloatTouchControl;
import com.gartavo.qiudai.avchart.helper.LiveOperationHelper;
import com.gartavo.qiudai.avchart.helper.MicHelper;
import com.gartavo.qiudai.avchart.helper.RoomRoleManager;
import com.gartavo.qiudai.avchart.helper.SendGiftToMicAnim;
import com.gartavo.qiudai.avchart.model.ActivityBean;
import com.gartavo.qiudai.avchart.model.AgoraTokenBean;
import com.gartavo.qiudai.avchart.model.BlindRoomBean;
import com.gartavo.qiudai.avchart.model.BlindRoomHeartValueBean;
import com.gartavo.qiudai.avchart.model.BoardRoomBean;
import com.gartavo.qiudai.avchart.model.BoardRoomInfoBean;
import com.gartavo.qiudai.avchart.model.BoxTypeBean;
import com.gartavo.qiudai.avchart.model.CPSuccessedInfoBean;
import com.gartavo.qiudai.avchart.model.ChangeGameMemberBean;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.ChannelInfo;
import com.gartavo.qiudai.avchart.model.ExtInfo;
import com.gartavo.qiudai.avchart.model.Gift;
import com.gartavo.qiudai.avchart.model.GiftBean;
import com.gartavo.qiudai.avchart.model.GiftListBean;
import com.gartavo.qiudai.avchart.model.GodHoweBean;
import com.gartavo.qiudai.avchart.model.GodHoweInfoBean;
import com.gartavo.qiudai.avchart.model.HeartBeatBean;
import com.gartavo.qiudai.avchart.model.LiveFunctionOperationBean;
import com.gartavo.qiudai.avchart.model.MagicBrocastBean;
import com.gartavo.qiudai.avchart.model.MasterChooseMicQueueDialogChangeMessageEvent;
import com.gartavo.qiudai.avchart.model.MessageRefreshMicQueueChangeEvent;
import com.gartavo.qiudai.avchart.model.MessageRefreshUserPacketEvent;
import com.gartavo.qiudai.avchart.model.MicTimerCountDownBean;
import com.gartavo.qiudai.avchart.model.NationalDayRankBean;
import com.gartavo.qiudai.avchart.model.NationalDayRankTopOneBean;
import com.gartavo.qiudai.avchart.model.NewUserRewardBean;
import com.gartavo.qiudai.avchart.model.OverAllGiftBean;
import com.gartavo.qiudai.avchart.model.PointLocationBean;
import com.gartavo.qiudai.avchart.model.QueueMicBean;
import com.gartavo.qiudai.avchart.model.RefreshUpdateUserTechnicalEvent;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.avchart.model.SendGiftBean;
import com.gartavo.qiudai.avchart.model.UserBagBean;
import com.gartavo.qiudai.avchart.model.UserTopBean;
import com.gartavo.qiudai.avchart.mvp.lot.view.DrawLotsFragment;
import com.gartavo.qiudai.avchart.ui.ApplyOnMicListDialog;
import com.gartavo.qiudai.avchart.ui.BlindChosePartnerAnimationView;
import com.gartavo.qiudai.avchart.ui.BlindChosePartnerDialog;
import com.gartavo.qiudai.avchart.ui.CPSussessAnimationView;
import com.gartavo.qiudai.avchart.ui.ChatDialog;
import com.gartavo.qiudai.avchart.ui.GodMicClickDialog;
import com.gartavo.qiudai.avchart.ui.GodMicTipsDialog;
import com.gartavo.qiudai.avchart.ui.GuideSendGiftDialog;
import com.gartavo.qiudai.avchart.ui.LiveBGMDialog;
import com.gartavo.qiudai.avchart.ui.LiveMoreFunDialog;
import com.gartavo.qiudai.avchart.ui.MasterChooseMicIndexDialog;
import com.gartavo.qiudai.avchart.ui.MicItemBaseView;
import com.gartavo.qiudai.avchart.ui.MicItemBlindView;
import com.gartavo.qiudai.avchart.ui.MicItemBoardView;
import com.gartavo.qiudai.avchart.ui.MicItemFunView;
import com.gartavo.qiudai.avchart.ui.MicItemGameView;
import com.gartavo.qiudai.avchart.ui.MicItemGodView;
import com.gartavo.qiudai.avchart.ui.MicItemView;
import com.gartavo.qiudai.avchart.ui.MoreGameListDialog;
import com.gartavo.qiudai.avchart.ui.NewUserRewardDialog;
import com.gartavo.qiudai.avchart.ui.UserInfoV2Dialog;
import com.gartavo.qiudai.avchart.ui.WhiteBoardView;
import com.gartavo.qiudai.chatroom.widget.LiveRankDialog;
import com.gartavo.qiudai.event.WXPayStateChange;
import com.gartavo.qiudai.main.activity.AccusationActivity;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.main.activity.LiveChatBgActivity;
import com.gartavo.qiudai.main.activity.OneKeyDispatchActivity;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.main.dialog.UpdateBlackRoomDialog;
import com.gartavo.qiudai.main.model.DicBean;
import com.gartavo.qiudai.module.bean.FirstRechargeBean;
import com.gartavo.qiudai.module.chat.ForbiddenWordsActivity;
import com.gartavo.qiudai.module.chat.box.LuckBoxDialog;
import com.gartavo.qiudai.module.event.EnterRoomEvent;
import com.gartavo.qiudai.module.event.MainTabEvent;
import com.gartavo.qiudai.module.event.OpenPacketEvent;
import com.gartavo.qiudai.module.uc.room.RoomManagerV2Activity;
import com.gartavo.qiudai.module.utils.AdJumpUtil;
import com.gartavo.qiudai.module.utils.FirstRechargeUtil;
import com.gartavo.qiudai.module.utils.GuildCheckUtil;
import com.gartavo.qiudai.module.utils.MobclickAgentUtils;
import com.gartavo.qiudai.module.utils.RoomTools;
import com.gartavo.qiudai.module.utils.base64.Base64;
import com.gartavo.qiudai.module.widget.FirstRechargeDialog;
import com.gartavo.qiudai.module.widget.FirstRechargeResultDialog;
import com.gartavo.qiudai.module.widget.guild.ChatGuildView;
import com.gartavo.qiudai.module.widget.idcardcamera.utils.CommonUtils;
import com.gartavo.qiudai.module.widget.share.ShareDialog;
import com.gartavo.qiudai.module.widget.share.base.ShareDefault;
import com.gartavo.qiudai.session.extension.DefaultCustomAttachment;
import com.gartavo.qiudai.wallet.activity.DiamondRechargeActivity;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.gartavo.qiudai.widget.blurredgridmenu.GridMenu;
import com.gartavo.qiudai.widget.blurredgridmenu.GridMenuFragment;
import com.gartavo.qiudai.widget.danmuku.DanMuHelper;
import com.gartavo.qiudai.widget.danmuku.DanMuView;
import com.gartavo.qiudai.widget.dialog.FastRechargeDialog;
import com.gartavo.qiudai.widget.dialog.QMUIBottomSheet;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.module.MagicBean;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.mode.RoomGameInfoBean;
import com.netease.nim.uikit.mode.RoomModeBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.mode.WalletType;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.net.UrlManager;
import com.netease.nim.uikit.util.AESEncrypt;
import com.netease.nim.uikit.util.AuditUtils;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.netease.nim.uikit.util.ServiceUtils;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomQueueChangeAttachment;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.util.Entry;
import com.opensource.svgaplayer.SVGAImageView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.shizhefei.view.indicator.BannerComponent;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 语音聊天房间界面
 * Room screen for the voice chat: mic seat grids for each room mode, the host's "more functions"
 * panel, room-mode switching, the host-triggered magic expressions (dice, rock-paper-scissors,
 * coin, big dice), gift and magic animations on seats, screen clearing and mic queue upkeep.
 */
public class LiveActivity extends LivePlayerBaseActivity implements
        GiftDialogV4Fragment.GetMXChatRoomMembersCallback, GiftCircleDialogFragment.GetMXChatRoomMembersCallback,
        View.OnClickListener, OnCompletedCallBack, WhiteBoardView.WhiteBoardListener {
    /**
     * Receiver for "action_option" broadcasts. It is created and registered in onCreate only after
     * the early exit checks pass, so onDestroy treats a non-null value as the sign that both
     * receivers were registered and must now be unregistered.
     */
    private OptionReciver mOptionReciver;

    /**
     * Loading dialog that initLoadingDialog builds and shows in onCreate. A joined engine channel,
     * updateUI and every queue write callback hide it through tipDialogDissmiss; addQueue and
     * toMasterMic show it again while their own work is pending.
     */
    private QMUITipDialog mTipDialog;

    private List<String> mBannerImgs01 = new ArrayList<String>();
    /**
     * Top-one entries behind the second banner. bannerAdapter02 reads both its page content and
     * its page count straight from this list, so the list and the pager must change together.
     */
    private List<NationalDayRankTopOneBean> mBannerImgs02 = new ArrayList<>();
    private BannerComponent bannerComponent01;
    private RelativeLayout mBanner01;

    private BannerComponent bannerComponent02;
    private LinearLayout mBanner02;

    /**
     * Created while the activity is built, on that thread. The first-recharge runnable is posted
     * on it two minutes after onCreate and removed again when the task moves to the back or the
     * activity is destroyed.
     */
    private Handler handler_first_recharge=new Handler();
    private LinearLayout newMessageLayout;
    private Animation topAnim;
    private String mRoomPwd;
    /**
     * Room detail from getRoomDetail. It stays null until that request succeeds, which is why many
     * handlers check it before use.
     */
    private RoomDetail mRoomDetail;
    /**
     * Turns true only when buildGiftPanelData finishes a full build (getBag false). Until then
     * showButtomGift shows a wait toast instead of opening the panel.
     */
    private boolean isGiftInit=false;
    /**
     * Time in ms of the last accepted screen clear. clearScreen refuses any new request made
     * within 3000 ms of this value.
     */
    private long mLastClearTime = 0L;
    boolean isMagiceShow = false;
    /**
     * Activity banners from getHomeConfig. bannerAdapter01 takes its pages and click targets from
     * this list by position, and reports zero pages while the list is still null.
     */
    List<ActivityBean> mActivitys;

    NationalDayRankBean mGQrankBean;
    private ChatGuildView guildChat;

    /**
     * Closes this room when asked to ("action_close_live": a logout, the room's entry closed
     * elsewhere, or going to another room); a room named by the sender ("roomId") is entered next.
     */
    private final BroadcastReceiver closeLiveReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String nextRoomId = intent.getStringExtra("roomId");
            // A request that names this same room is ignored, so the current room is not torn down
            // and entered again.
            if (!TextUtils.isEmpty(nextRoomId) && nextRoomId.equals(roomId)) {
                return;
            }
            // exitChatRoom clears the cached room and finishes this task; after that the next
            // room, if one was named, is entered by id with the sender's password.
            exitChatRoom();
            if (!TextUtils.isEmpty(nextRoomId)) {
                ChatRoomEnterUtils.getInstance().enterRoomByPwd(DemoCache.getContext(), nextRoomId, intent.getStringExtra("password"));
            }
        }
    };

    /** Two minutes in the room: the first-recharge offer, once a room (FirstRechargeUtil decides). */
    private final Runnable runnable_first_recharge = () -> FirstRechargeUtil.INSTANCE.chatTimeCheck(roomId, this, listBean -> {
        updateGiftBtn(false);
        // The check-in callback can arrive after the activity is gone, and a dialog must not be
        // shown on a destroyed activity.
        if (!isDestroyed()) {
            new FirstRechargeResultDialog(LiveActivity.this, listBean).show();
        }
    });

    /** One-to-one messages that come while in the room: the unread count and a banner of the last. */
    private final Observer<List<IMMessage>> messageReceiverObserver = messages -> {
        // Empty batches and batches that arrive after destroy are dropped, since the work below
        // touches views.
        if (messages == null || messages.isEmpty() || isDestroyed()) {
            return;
        }
        // The batch size keeps the badge visible even when the service's total unread count reads
        // zero. Only the newest message of the batch gets the sliding banner.
        initUnreadView(messages.size());
        showInComingMessageView(messages.get(messages.size() - 1));
    };

    /** The room's buttons not handled by onClick: back, gifts, the seats, the notice, follow, online. */
    private final View.OnClickListener buttonClickListener = v -> {
        int id = v.getId();
        if (id == R.id.btn_back) {
            onBackPressed();
        } else if (id == R.id.gift_btn || id == R.id.gift_btn1) {
            showButtomGift(null, false);
        } else if (id == R.id.gift_layout) {
            giftLayout.setVisibility(View.GONE);
        } else if (v == mGodMicView) {
            // The god seat goes to toGodMic with 9, which is its place at the end of the ten-seat
            // array used by normal and dispatch modes.
            toGodMic(9);
        } else if (v instanceof MicItemBaseView) {
            // Seats are matched by identity against the current mode's array, so the loop index is
            // exactly the seat number toMic needs; a view from another mode's grid matches nothing
            // and does nothing.
            MicItemBaseView[] seats = getMicItemViewArray();
            for (int i = 0; i < seats.length; i++) {
                if (seats[i] == v) {
                    toMic(i);
                }
            }
        } else if (id == R.id.layout_notice || id == R.id.iv_room_notice) {
            showNiticeDialog();
        } else if (id == R.id.iv_room_attention) {
            // ifAttentionRoom holds 1 when the room is followed, so one icon toggles between the
            // unfollow and follow requests.
            if (LiveActivity.this.ifAttentionRoom == 1) {
                cancelAttition();
            } else {
                attition();
            }
        } else if (id == R.id.tv_room_pv) {
            // The value 4 is passed through as the rank dialog's starting position.
            toRoomRank(4);
        }
    };

    /**
     * Work posted from other threads and timers, by what: 2 unread count, 3 hide the new message
     * banner, 4 end a seat's magic (obj), 7 count down the playing track (arg1 ms), 8 play the next
     * track, 9 network quality (arg1 up, arg2 down), 10 who speaks (obj: the engine's speakers),
     * 11 nobody speaks, 12 the send-gift guide.
     */
    private final Handler mPostHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Messages can outlive the activity, so views are never touched once it is destroyed.
            if (isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 2:
                    // Message 2 passes a count of 0, leaving the badge entirely to the service's
                    // total unread count.
                    initUnreadView(0);
                    break;
                case 3:
                    // Message 3 hides the incoming-message banner that showInComingMessageView
                    // posted two seconds earlier.
                    newMessageLayout.setVisibility(View.GONE);
                    break;
                case 4:
                    // Message 4 carries in obj the seat whose magic picture has ended. Clearing
                    // isMagiceShow here is what lets onMagicSelected start the next magic.
                    MicItemBaseView seat = (MicItemBaseView) msg.obj;
                    seat.mMagic.setImageDrawable(null);
                    seat.mMagicLayout.setVisibility(View.GONE);
                    isMagiceShow = false;
                    break;
                case 7:
                    // Message 7 carries in arg1 the track length left, in ms; the countdown it
                    // starts plays the next track when it runs out.
                    startMusicTimerCount(msg.arg1);
                    break;
                case 8:
                    if (mMusicList != null && !mMusicList.isEmpty()) {
                        // Message 8 plays the next track by play mode, or the first track when the
                        // mode yields none; it follows a missing local file or a failed remote
                        // load.
                        Music next = getNextMusic();
                        playMusic(next != null ? next : mMusicList.get(0));
                    }
                    break;
                case 9:
                    // Message 9 is only logged: arg1 and arg2 are the engine's send and receive
                    // quality for the local user.
                    MLog.e("LiveActivity", "network quality up=" + msg.arg1 + " down=" + msg.arg2);
                    break;
                case 10:
                    // Message 10 keeps only speakers with a volume above zero. uid 0 stands for
                    // the local user and maps to the own account; any other uid becomes the IM
                    // head prefix plus the numeric uid, the same form that seats compare against
                    // their members' accounts.
                    Map<String, Integer> speakers = new HashMap<>();
                    for (IRtcEngineEventHandler.AudioVolumeInfo info : (IRtcEngineEventHandler.AudioVolumeInfo[]) msg.obj) {
                        if (info.volume > 0) {
                            speakers.put(info.uid == 0 ? DemoCache.getAccount() : StaticData.getIMHead() + info.uid, info.volume);
                        }
                    }
                    setMicAnim(speakers);
                    // The own voice is reported as 1 only when the local user is among the
                    // speakers, and as 0 otherwise.
                    reportMyVoice(speakers.containsKey(DemoCache.getAccount()) ? 1 : 0);
                    break;
                case 11:
                    // Message 11 means the engine reported no speakers at all, so every seat and
                    // the host voice animation stop and the own voice is reported as silent.
                    clearMicAnim();
                    reportMyVoice(0);
                    break;
                case 12:
                    // Message 12 is posted 60 s after entry when the entry reward says no gift has
                    // been given yet; cancelShowGiftGuide removes it before it fires.
                    showSendGiftGuide();
                    break;
                default:
                    break;
            }
        }
    };

    /** Tells the room when the own voice starts (1) or stops (0), so the others light the seat. */
    private void reportMyVoice(int voice) {
        // A voice change is sent only when it differs from the last state sent and the user is
        // live. This turns the frequent volume reports into one message per change; for example,
        // the reports 1, 1, 0 send 1 and then 0.
        Integer last = mVoiceNotificationCache.get(DemoCache.getAccount());
        if (isStartLive && (last == null || last != voice)) {
            MicHelper.getInstance().sendVoiceChangeMsg(roomId, voice);
            mVoiceNotificationCache.put(DemoCache.getAccount(), voice);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("LiveActivity","onCreate()");
        // The logged-in user and the room id are both required; without either the task ends here,
        // before any view, receiver or request is set up.
        mUserBean=Preferences.getUser();
        mRoomPwd=getIntent().getStringExtra("password");
        roomId = getIntent().getStringExtra("roomId");
        if (mUserBean == null || TextUtils.isEmpty(roomId)) {
            finishAndRemoveTask();
            return;
        }
        // The views must exist before updateRoomUI runs and before any request whose callback
        // writes into them.
        findViews();
        updateRoomUI(true);

        initLoadingDialog();
        // Room detail drives the rest of the start-up: its success sets the title and calls
        // getRoomData, and its failure exits the room.
        getRoomDetail(roomId);
        mOptionReciver = new OptionReciver();
        // Both receivers are registered as not exported, and onDestroy unregisters them.
        UI.registerNotExported(this, mOptionReciver, new IntentFilter("action_option"));
        UI.registerNotExported(this, closeLiveReceiver, new IntentFilter("action_close_live"));
        // Starts watching one-to-one messages; onDestroy calls this again with false to stop.
        registerObservers(true);
        FirstRechargeUtil.INSTANCE.initConfig();
        // 2 * 60 * 1000 = 120000 ms, that is two minutes in the room, before the first-recharge
        // check runs.
        handler_first_recharge.postDelayed(runnable_first_recharge, 2 * 60 * 1000);
    }

    @Override
    protected void initGuild() {
        super.initGuild();
        // The guide is shown only once: after the flag is set, the overlay stays hidden on every
        // later visit.
        if (GuildCheckUtil.INSTANCE.isChatShowGuild()) {
            guildChat.setVisibility(View.GONE);
        } else {
            RelativeLayout messageView = findViewById(R.id.layout_message);
            if (messageView == null) return;
            // Waits 500 ms so that the message view and the gift button are laid out before their
            // bitmaps and positions are copied into the overlay.
            messageView.postDelayed(() -> {
                GuildCheckUtil.INSTANCE.setChatShowGuild(true);
                guildChat.setVisibility(View.VISIBLE);
                Bitmap bitmap = GuildCheckUtil.INSTANCE.copyByCanvas2(messageView);
                guildChat.setMsgBtn(bitmap, messageView.getX(), messageView.getY());
                // The copied gift button follows the first-recharge flag: giftBtn1 while the
                // first-recharge dialog is still offered, giftBtn otherwise.
                if (FirstRechargeUtil.INSTANCE.isShowFirstDialog()) {
                    Bitmap giftBtnBitmap = GuildCheckUtil.INSTANCE.copyByCanvas2(giftBtn1);
                    guildChat.setGiftBtn(giftBtnBitmap, giftBtn1.getX(), giftBtn1.getY());
                } else {
                    Bitmap giftBtnBitmap = GuildCheckUtil.INSTANCE.copyByCanvas2(giftBtn);
                    guildChat.setGiftBtn(giftBtnBitmap, giftBtn.getX(), giftBtn.getY());
                }
            }, 500);
        }
    }

    /**
     * Called from getRoomDetail's success after the title is set: base-class room entry first,
     * then the home banners, then the magic list.
     */
    private void getRoomData() {
        enterRoom();
        getHomeConfig();
        getMagicList();
    }

    private void initLoadingDialog(){
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.msg_code_loading))
                .create();
        // Touching outside does not close the dialog; only tipDialogDissmiss or a direct dismiss
        // does.
        mTipDialog.setCanceledOnTouchOutside(false);
        mTipDialog.show();
    }

    private void getHomeConfig(){
        if(mUserBean == null){
            return;
        }

        // The value 3 is passed through as the config type. Failures are only logged.
        RequestClient.getHomeConfig(mUserBean.getUid(), mUserBean.getAccessToken(), 3, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                if(isDestroyed()){
                    return;
                }

                STResponse res = STResponse.init(response);
                if(res.isSuccess()){
                    mActivitys = res.getList(ActivityBean.class);
                    // Each activity's picture is collected and the first banner starts auto play;
                    // a response without activities leaves that banner hidden.
                    if(mActivitys != null && mActivitys.size() > 0){//广告
                        for (ActivityBean bean : mActivitys){
                            mBannerImgs01.add(bean.getPic());
                        }
                        updateActivityView(true);
                    }
                }else{
                    showToast(res.getMessage());
                }
            }
        });
    }

    @Override
    protected void getMagicList() {
        RequestClient.getMagicList(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isDestroyed()) {
                    return;
                }

                STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    mMagicBeans = res.getList(MagicBean.class);
                    // addFunMagic puts the four local game magics in front of the server list.
                    // Every bean is then indexed by id in mMagicMap, which playMagicWithFrom reads
                    // to find picture urls.
                    if (mMagicBeans != null) {
                        addFunMagic();
                        Map<String, String> magics = new HashMap<>();
                        for (MagicBean bean : mMagicEmojiBeans) {
                            if(bean == null){
                                continue;
                            }
                            mMagicMap.put(bean.getId(), bean);
                            // The four game magics are kept out of the bracketed text map, so only
                            // server magics are stored under "[name]" keys; the shared map is
                            // stored again after each addition.
                            if(!bean.getId().equals("shaizi") && !bean.getId().equals("shouzhang")
                                    &&!bean.getId().equals("gold")&&!bean.getId().equals("maxshaizi")) {
                                magics.put("["+bean.getName()+"]", bean.getPic());
                                DemoCache.setMagics(magics);
                            }
                        }


                    }
                } else {
                    showToast(res.getMessage());
                }
            }
        });
    }

    private void addFunMagic() {
        // Requires mMagicEmojiBeans to exist. It is cleared first so that a repeated load does not
        // stack duplicates.
        if(mMagicEmojiBeans == null){
            return;
        }

        mMagicEmojiBeans.clear();

        // Local magic pictures are stored as drawable resource ids in string form
        MagicBean magicBean = new MagicBean();
        magicBean.setId("shaizi");
        magicBean.setName(getString(R.string.msg_code_chat_shaizi));
        magicBean.setPic("2131231478");
        magicBean.setLocal(true);

        MagicBean magicBean1 = new MagicBean();
        magicBean1.setId("shouzhang");
        magicBean1.setName(getString(R.string.msg_code_chat_caiquan));
        magicBean1.setPic("2131231479");
        magicBean1.setLocal(true);


        MagicBean magicBean2=new MagicBean();
        magicBean2.setId("gold");
        magicBean2.setName(getString(R.string.msg_code_chat_coin));
        magicBean2.setPic("2131231474");
        magicBean2.setLocal(true);

        MagicBean magicBean3=new MagicBean();
        magicBean3.setId("maxshaizi");
        magicBean3.setName(getString(R.string.msg_code_chat_big_shaizi));
        // The big dice uses the same picture string as the dice.
        magicBean3.setPic("2131231478");
        magicBean3.setLocal(true);

        // Each item is inserted at index 0, so the final order is dice, hand, coin, big dice,
        // followed by every server magic from mMagicBeans.
        mMagicEmojiBeans.add(0, magicBean3);
        mMagicEmojiBeans.add(0, magicBean2);
        mMagicEmojiBeans.add(0, magicBean1);
        mMagicEmojiBeans.add(0, magicBean);

        mMagicEmojiBeans.addAll(mMagicBeans);
    }

    private void updateActivityView(boolean isOneBtn) {
        // true fills and starts the activity banner; false does the same for the rank banner,
        // whose adapter initBanners has already set.
        if(isOneBtn){
            mBanner01.setVisibility(View.VISIBLE);
            bannerComponent01.setAdapter(bannerAdapter01);
            bannerComponent01.startAutoPlay();
        } else {
            mBanner02.setVisibility(View.VISIBLE);
            bannerComponent02.setAdapter(bannerAdapter02);
            bannerComponent02.startAutoPlay();

        }


    }

    private IndicatorViewPager.IndicatorViewPagerAdapter bannerAdapter01 = new IndicatorViewPager.IndicatorViewPagerAdapter() {
        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // The indicator only needs one placeholder per tab, so a plain view is reused whenever
            // one is handed in.
            if (convertView == null) {
                convertView = new View(container.getContext());
            }

            return convertView;
        }

        @Override
        public View getViewForPage(int position, View convertView, ViewGroup container) {
            // Pages are image views filled from mActivitys at the same position; a recycled view
            // keeps its layout and only gets a new url and a new click target.
            if (convertView == null) {
                convertView = new MImageView(getApplicationContext());
                convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }

            ActivityBean activityBean = mActivitys.get(position);
            if(activityBean != null){
                if(convertView instanceof MImageView){
                    ((MImageView)convertView).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ((MImageView)convertView).setImageUrl(activityBean.getPic());

                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Rapid repeated taps are ignored, so one tap opens one page.
                            if(CommonUtils.isFastClick()){
                                return;
                            }
                            LogUtils.e("广告Bean:"+activityBean.toString());
                            AdJumpUtil.adJump(LiveActivity.this, activityBean.getBannerName(),activityBean.getUrl(), true, 4, false, true, true);
                        }
                    });
                }
            }

            return convertView;
        }

        @Override
        public int getCount() {
            // Zero pages while mActivitys is still null, which also keeps getViewForPage from
            // reading it.
            return mActivitys == null ? 0 : mActivitys.size();
        }
    };


    private IndicatorViewPager.IndicatorViewPagerAdapter bannerAdapter02 = new IndicatorViewPager.IndicatorViewPagerAdapter() {
        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = new View(container.getContext());
            }

            return convertView;
        }

        @Override
        public View getViewForPage(int position, View convertView, ViewGroup container) {
            // Rank pages inflate a user item once and then rebind the avatar and the click action
            // for each position.
            if (convertView == null) {
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_gq_rank_user_item, container, false);
            }

            NationalDayRankTopOneBean bean = mBannerImgs02.get(position);
            if (bean != null) {
                RoundedImageView avatar = convertView.findViewById(R.id.iv_user_icon);
                RelativeLayout rl = convertView.findViewById(R.id.layout);

                avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // An empty avatar url falls back to the default circle picture.
                if (TextUtils.isEmpty(bean.getAvatar())){
                    avatar.setImageResource(R.mipmap.nim_avatar_default_circle);
                }else {
                    avatar.setImageUrl(bean.getAvatar());
                }
                rl.setOnClickListener(view -> {
                    // Clicks act only when mGQrankBean is set. A god entry (ifGod 1) opens the god
                    // detail page; any other entry opens a private chat with that user.
                    if (mGQrankBean != null) {
                        if (bean.getIfGod()==1){
                            Intent go = new Intent(LiveActivity.this, GodInfoActivity.class);
                            go.putExtra("godUid", bean.getUid());
                            startActivityForResult(go, 1);
                        }else {
                            toP2PChat(bean.getUid(), bean.getNickName());
                        }
                    }
                });
            }

            return convertView;
        }

        @Override
        public int getCount() {
            return mBannerImgs02.size();
        }
    };

    /**
     * Kept so queue updates can reload the list while it shows; a new dialog replaces it on each
     * call to showApplyMicListDialog.
     */
    ApplyOnMicListDialog applyOnMicListDialog = null;

    View.OnClickListener popItemOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // Each item's tag is the popup that initTopRightPop created, so every branch ends by
            // dismissing it.
            PopupWindow popupWindow = (PopupWindow) v.getTag();
            Intent go = null;
            switch (v.getId()) {
                case R.id.pop_share_layout:
                    // The share link carries the room id and the channel id; custom rooms add
                    // ptype=3.
                    String url = UrlManager.INSTANCE.getH5Head() + "/room/index.html?roomid=" + roomInfo.getRoomId() + "&channelId=" + StaticData.APP_CHANNEL_ID + "&appCode=NT_001&channelCode=" + StaticData.APP_CHANNEL_ID;

                    if(RoomTools.isCustomRoom(mRoomPType)){
                        url = url + "&ptype=3";
                    }

                    String iconUrl="";
                    // The share icon is the room icon when room detail has one, and empty
                    // otherwise.
                    if (mRoomDetail!=null&&mRoomDetail.getExtInfo()!=null&&!TextUtils.isEmpty(mRoomDetail.getExtInfo().getIcon())){
                        iconUrl=StaticData.formatImageUrl(mRoomDetail.getExtInfo().getIcon());
                    }
                    ShareDialog dialog = new ShareDialog();
                    dialog.setShareType(new ShareDefault(LiveActivity.this, iconUrl, url, getString(R.string.msg_res_share_room_page_title, roomInfo.getName()), ""));
                    // Two events are logged: the share click now and, through the item listener,
                    // the chosen source and target later.
                    ValvaviaDataAPI.sharedInstance().onEvent(LiveActivity.this, v, "语聊房间", "click", "点击分享", roomInfo.getRoomId());
                    dialog.setShareItemListener((source, shareTo) -> ValvaviaDataAPI.sharedInstance().onEvent(LiveActivity.this, v, "房间分享" + roomInfo.getRoomId(), "click", "点击分享" + source + "到" + shareTo, roomInfo.getRoomId()));
                    dialog.show(getSupportFragmentManager());

                    ValvaviaDataAPI.sharedInstance().onEvent(LiveActivity.this, null, "语聊房间", "click", "点击更多-分享房间", "roomid=" + roomId);
                    break;
                case R.id.pop_kefu_layout:
                    ServiceUtils.startSobotChat(LiveActivity.this);
                    break;
                case R.id.pop_exit_layout:
                    exitChatRoom();
                    break;

                case R.id.pop_reset_layout:
                    // Reset asks for confirmation first. operationRoomRole then runs with an empty
                    // account and operation 11, and its callback shows the done toast.
                    showCommonDialg(getString(R.string.msg_code_chat_long_text_a),new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            operationRoomRole("", 11, (onSuccess, roleType) -> {
                                showToast(getString(R.string.msg_code_chat_reset_ok));
                            });
                        }
                    });
                    break;
                case R.id.pop_inform_layout:
                    // Reports the room itself: the target id is this room's id and the type is
                    // "2".
                    go = new Intent(LiveActivity.this, AccusationActivity.class);
                    go.putExtra("toReportId", roomId);
                    go.putExtra("toReportType", "2");
                    startActivityForResult(go, 1);
                    break;
            }
            popupWindow.dismiss();
        }
    };

    private void registerObservers(boolean register) {
        // One observer serves both directions: true registers it and false unregisters it.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageReceiverObserver, register);
    }

    private void showInComingMessageView(IMMessage imMessage) {
        newMessageLayout.setVisibility(View.VISIBLE);
        // The banner slides in from the top; a tap opens a chat with the sender, and message 3
        // hides the banner 2000 ms later.
        newMessageLayout.startAnimation(topAnim);
        newMessageLayout.setOnClickListener(v -> {
            if (imMessage == null) return;
            toP2PChat(imMessage.getSessionId(), imMessage.getFromNick());
        });
        mPostHandler.sendEmptyMessageDelayed(3, 2000);
    }

    /**
     * Engine callbacks run on an engine thread, so every view change below goes through
     * runOnUiThread or mPostHandler.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onClientRoleChanged(int oldRole, int newRole) {
            MLog.e("chaisheng","onClientRoleChanged()=====oldRole；newRole"+oldRole+newRole);

            LogUtils.e("声网 ---------- onClientRoleChanged:oldRole=" + oldRole + ",newRole=" + newRole + ",mUserMicIndex=" + mUserMicIndex);
            // A switch from audience to broadcaster, with a seat index recorded by joinChannel or
            // toMasterMic, means the own seat request took effect; joinChannelSuccess then
            // switches the seat UI on.
            if (oldRole == Constants.CLIENT_ROLE_AUDIENCE && newRole == Constants.CLIENT_ROLE_BROADCASTER && mUserMicIndex >= 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        joinChannelSuccess(mUserMicIndex);
                    }
                });
            }

            // A switch from broadcaster to audience ends the own turn: mixing stops, the pending
            // next-track message 8 is dropped and the music float hides, so no track keeps playing
            // after leaving the seat.
            if (oldRole == Constants.CLIENT_ROLE_BROADCASTER && newRole == Constants.CLIENT_ROLE_AUDIENCE && mRtcEngine != null) {

                mRtcEngine.stopAudioMixing();
                LiveBGMDialog.isPlaying = false;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setBgmFloat();
                        mPostHandler.removeMessages(8);
                        if (mLiveBGMFloatTouchControl != null) {
                            mLiveBGMFloatTouchControl.hideFloat();
                        }
                    }
                });
                reportDataPoint("下麦");
            }
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            LogUtils.e("onJoinChannelSuccess: roomId=" + channel + ",uid=" + uid + "," + System.currentTimeMillis() / 1000);
            // Counted as entering the room; the loading dialog then closes on the UI thread.
            reportDataPoint("进入房间");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // uid & 0xFFFFFFFFL prints the int uid as unsigned; for example -1 prints as
                    // 4294967295.
                    Log.i("agora", "Join channel success, uid: " + (uid & 0xFFFFFFFFL) +"；；；channel = " + channel);

                    tipDialogDissmiss();
                }
            });

        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            super.onNetworkQuality(uid, txQuality, rxQuality);
            // uid 0 is the local user's own quality, which is the only one forwarded.
            if (uid == 0) {
                Message message = new Message();
                message.what = 9;
                message.arg1 = txQuality;
                message.arg2 = rxQuality;
                mPostHandler.sendMessage(message);
            }
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            super.onAudioVolumeIndication(speakers, totalVolume);
            // A report holding only the local user at volume 0 stops all seat animations directly
            // and sends nothing. Any other non-empty report becomes message 10, and an empty
            // report becomes message 11.
            if (speakers != null && speakers.length != 0){
                MLog.e("chaisheng","speakers = "+speakers.length +  "totalVolume:" + totalVolume);
                if(speakers != null && speakers.length == 1){
                    AudioVolumeInfo sp = speakers[0];
                    if(sp != null && sp.uid == 0 && sp.volume == 0){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopAllMicAnim();
                            }
                        });
                        return;
                    }

                }
                Message message = new Message();
                message.what = 10;
                message.obj = speakers;
                mPostHandler.sendMessage(message);
            }else {
                Message message = new Message();
                message.what = 11;
                mPostHandler.sendMessage(message);
            }


        }

        @Override
        public void onAudioRouteChanged(int routing) {
            super.onAudioRouteChanged(routing);

            MLog.e("chaisheng","routing = "+routing);
        }

        @Override
        public void onUserOffline(int i, int i1) {

        }
    };


    private GridMenuFragment mGridMenuFragment;
    // 消息未读view
    private TextView mUnReadMessage;
    MusicTimeCount musicTimeCount;
    /*所有礼物集合*/
    private List<Gift> giftList = new ArrayList<>();
    // 宫格菜单
    private List<GridMenu> menus = new ArrayList<>();

    private void initUnreadView(int unReadCount) {
        // The badge shows when either the service's total or the passed count is above zero. The
        // text shows the total, or "…" when it is above 99; for example, 120 unread messages show
        // "…".
        int unreadCount = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        mUnReadMessage.setVisibility(unreadCount <= 0 && unReadCount <= 0 ? View.GONE : View.VISIBLE);
        String nums = unreadCount > 99 ? "…" : unreadCount + "";
        mUnReadMessage.setText(nums);
        // Index 0 of menus is the message entry that setupGridMenu adds first, so it receives the
        // same total.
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
        // Message 2 refreshes the unread badge on returning from other screens.
        mPostHandler.sendEmptyMessage(2);
        // In board mode the drawing surface follows the activity lifecycle.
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
        // Back closes the innermost open layer first: the emoji picker, then the magic picker,
        // then the menu. With none open, the task goes to the background instead of finishing, so
        // the room stays joined.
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
        // Every path that sends the room to the background, back included, cancels the pending
        // first-recharge check.
        handler_first_recharge.removeCallbacks(runnable_first_recharge);
        return super.moveTaskToBack(nonRoot);
    }

    @Override
    protected void onDestroy() {
        // The observers are unregistered before super.onDestroy; all the remaining cleanup runs
        // after it.
        giftList.clear();
        if (bannerComponent01 != null) {
            bannerComponent01.stopAutoPlay();
        }
        Log.e("LiveActivity", "onDestroy()");
        registerObservers(false);
        super.onDestroy();

        handler_first_recharge.removeCallbacks(runnable_first_recharge);
        ChatRoomMemberCache.getInstance().registerObservers(false);
        // mOptionReciver is set only once onCreate has passed its checks, so a non-null value
        // means both receivers were registered.
        if (mOptionReciver != null) {
            unregisterReceiver(closeLiveReceiver);
            unregisterReceiver(mOptionReciver);
        }
        EventBus.getDefault().unregister(this);
        if (mTipDialog != null)
            mTipDialog.dismiss();
        if(mLiveGameAreaWebView != null){
            mLiveGameAreaWebView.destroy();
        }
        // The engine is set back to audience, leaves the channel and is destroyed, and the
        // background music state is reset.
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
        // Drops every pending handler message, such as magic ends, next tracks and the gift guide,
        // so none of them runs after destroy.
        mPostHandler.removeCallbacksAndMessages(null);
        if(mLiveBGMFloatTouchControl != null)
            mLiveBGMFloatTouchControl.destoryFloat();
    }

    @Override
    public void logoutChatRoom(int type, String eventId, String name) {
        MLog.e("LiveActivity", "logoutChatRoom");
        // Clears the live flag when the user was live.
        if(isStartLive)
            releaseRtc(true);
        // Jumping to another room keeps this task in the background and enters the other room by
        // the third argument; openBoxDialog passes a room id there.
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
        // Leaves the chat room and drops its cached members before finishing the task.
        NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
        ChatRoomMemberCache.getInstance().clearRoomCache(roomId);
        finishAndRemoveTask();
    }

    private void joinChannel(int position) {
        // Both audio permissions are needed. The requested seat index is kept so
        // onClientRoleChanged can confirm the seat once the engine switches to broadcaster.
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
        // Seat 0 is the owner seat.
        boolean isOwnerSlot = mic == 0;
        Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_join_chatroom_success), Toast.LENGTH_SHORT).show();
        if (null != mRtcEngine) {
            mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
            // The music float is created once and shown on every successful seat join; a tap on it
            // opens the music dialog.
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
        // Only the owner seat announces the room, reports the channel, writes the default seat
        // config with modifyRoom and unmutes playback; it also sets the blind and dispatch buttons
        // according to the mode.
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
        // In blind mode every new seat holder reports itself; in game mode the game page learns
        // the seat index.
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

    @Override
    protected int getMicQueueIndex() {
        // Returns the 1-based place of the own queue key in applyQueues, or 0 when it is absent or
        // the queue is empty; for example, keys [a, b, own] give 3. updateApplyMicButton sorts the
        // list before calling this.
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
        // The host of a non-custom room does not use this button's queue states; only the queue
        // count is refreshed.
        if (!RoomTools.isCustomRoom(mRoomPType) && isHoster()) {//是否是房主
            updateApplyMicButton();
            return;
        }
        // Status codes read by clickBottomLeftBtn: on a seat, 1 (muted) or 2 (unmuted); off a
        // seat, 0 when a free seat exists, otherwise 4 when mDisableApplyMic is 0 and 3 when it is
        // not.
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

    private void updateApplyMicButton() {
        // Sorts queue entries by application time, oldest first; entries without a value go last.
        // Each compare parses both JSON values again.
        Collections.sort(applyQueues, (o1, o2) -> {
            int result = 0;
            if (o1 == null || o1.value == null)
                result = 1;
            else if (o2 == null || o2.value == null)
                result = -1;
            else {
                QueueMicBean a = JSON.parseObject(o1.value, QueueMicBean.class);
                QueueMicBean b = JSON.parseObject(o2.value, QueueMicBean.class);
                if (a.getTime() <= b.getTime()) //按申请时间排序
                    result = -1;   //小则在前
                else
                    result = 1;    //大在后
            }
            return result;
        });
        // An open list dialog reloads from the same sorted list.
        if (applyOnMicListDialog != null && applyOnMicListDialog.isAdded() && applyOnMicListDialog.isVisible())
            applyOnMicListDialog.reload(applyQueues);
        // Queued users see place/total, for example "3/5"; everyone else sees only the total, for
        // example "5".
        int localMicIndex = getMicQueueIndex();
        if (localMicIndex > 0) {
            mTvQueueNumber.setText(localMicIndex + "/" + applyQueues.size());
        } else
            mTvQueueNumber.setText(String.valueOf(applyQueues.size()));
    }

    private int getFreeMic() {
        // Seat counts per mode: 9 for normal, blind and dispatch, 8 for fun and game, 6 for board.
        // Any other mode keeps 0, so the loop is skipped and -1 is returned.
        int micCount = 0;
        if (mRoomMode == ChatRoomMould.NORMAL.getValue() || mRoomMode == ChatRoomMould.BLIND.getValue() || mRoomMode == ChatRoomMould.DISPATCH.getValue())
            micCount = 9;
        else if (mRoomMode == ChatRoomMould.FUN_NORMAL.getValue() || mRoomMode == ChatRoomMould.GAME.getValue())
            micCount = 8;
        else if (mRoomMode == ChatRoomMould.BOARD.getValue())
            micCount = 6;
        // Scans from the highest seat down, so it returns the highest-numbered seat that is both
        // empty and unlocked; for example, with seats 8 and 7 taken and 6 free, it returns 6.
        for (int i = micCount - 1; i >= 0; i--) {
            MicItemBaseView item = getMicItemViewArray()[i];
            if (!item.isOnMic && item.mEnable) {
                return i;
            }
        }
        return -1;
    }

    private void addQueue(int index, boolean DisAudio) {
        // The loading dialog shows until the queue write answers.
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
        // Writes the own seat config as JSON under the own account key. The last argument marks
        // the entry as transient, so the chat room drops it when the member leaves.
        NIMClient.getService(ChatRoomService.class).updateQueueEx(roomId, DemoCache.getAccount(), value, true).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                tipDialogDissmiss();
                // A board round in state 1 or 2 also reports the new seat to the server.
                if (mRoomMode == ChatRoomMould.BOARD.getValue()) {
                    if (mBoardRoomInfo != null) {
                        if (mBoardRoomInfo.getState() == 2 || mBoardRoomInfo.getState() == 1) {
                            reportMicInBoardMode(mBoardRoomInfo, index);
                        }
                    }
                }
                // Blind, board and game modes announce after the write that the game is on.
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
        // Reports the session, round, state and seat index; the reply is only parsed.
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

    private TextView rechargeBtn;//充值按钮
    private TextView diamondTv;//钻石
    private ViewPager mBannerPager01;
    private Indicator mBannerIndicator01;
    private ViewPager mBannerPager02;
    private Indicator mBannerIndicator02;
    private ImageView mBannerCloseIv;
    private ImageView mOpenBox;//开宝箱
    private SVGAImageView mOpenBottle;//漂流瓶
    private ImageView mChouqian;//抽签
    SVGAImageView hostVoiceAnim;

    private RelativeLayout newMessageContent;

    private ImageView attentionRoomIv;
    private ImageView noticeRoomIv;
    private TextView mClearScreen;
    private ImageView mIconMore;
    private MicItemBaseView[] mAudioUserImages;
    private MicItemBaseView[] mBaseMicItemImages;
    private MicItemBaseView[] mBlindAudioUserImages;
    private MicItemBaseView[] mBoardUserImages;
    private MicItemBaseView[] mGameModeUserImages;
    private MicItemBaseView[] mFunModeUserImages;
    private TextView mTopRightRankBg;
    private TextView mTopRightTitle;
    private RelativeLayout mTopRightRankThreeLayout;
    private RelativeLayout mTopRightRankTwoLayout;
    private RelativeLayout mTopRightRankOneLayout;
    private RoundedImageView mTopRightRankOneHead;
    private RoundedImageView mTopRightRankTwoHead;
    private RoundedImageView mTopRightRankThreeHead;
    private TextView mNoticeTextView;
    private Animation buttomAnim;
    private String onMicUids = "";

    @Override
    protected void findViews() {
        super.findViews();

        rootView = findView(R.id.live_layout);
        findView(R.id.message_list_view_layout).setOnClickListener(this);

        title = findView(R.id.tv_title);
        roomIdTv = findView(R.id.tv_room_id);
        roomPvTv = findView(R.id.tv_room_pv);
        mTopBarLayout = findView(R.id.layout_topbar);
        // Resource 0 clears the top bar's background.
        mTopBarLayout.setBackgroundResource(0);
        mMenuLayout = findView(R.id.layout_menu);
        mMenuLayoutBg = findView(R.id.layout_menu_bg);
        attentionRoomIv = findView(R.id.iv_room_attention);
        noticeRoomIv = findView(R.id.iv_room_notice);
        mClearScreen = findViewById(R.id.clearScreen);
        ivRoomIcon = findView(R.id.iv_room_icon);
        hostVoiceAnim = findView(R.id.host_anim_voice);
        guildChat = findView(R.id.guild_chat);

        QMUIAlphaImageButton backBtn = findView(R.id.btn_back);
        backBtn.setOnClickListener(buttonClickListener);
        roomType = findView(R.id.tv_room_type);
        roomType.setOnClickListener(this);
        // Room detail exists here only when the views are rebuilt, as after a configuration
        // change, so the title is restored then.
        if (mRoomDetail != null) {
            setTitle();
        }

        diamondTv = findViewById(R.id.tv_zuanshi);
        rechargeBtn = findViewById(R.id.tv_chongzhi);
        mIconMore = findView(R.id.icon_more);
        mUnReadMessage = findView(R.id.tv_message_count);
        mIconMore.setOnClickListener(this);
        mIconMore.setVisibility(View.VISIBLE);
        newMessageLayout = findView(R.id.layout_new_message);
        newMessageContent = findView(R.id.layout_new_message_content);

        // The grid menu items are added here, before any unread refresh reads index 0 of menus.
        setupGridMenu();
        RelativeLayout topBar = findView(R.id.topbar);
        DensityUtils.getScreenH(LiveActivity.this);
        // The top bar sits below the status bar with a height of 48 dp. The same params object is
        // given to the incoming-message content, so the banner lands where the top bar is.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) topBar.getLayoutParams();
        lp.topMargin = QMUIStatusBarHelper.getStatusbarHeight(LiveActivity.this);
        lp.height = Tools.dip2px(LiveActivity.this, 48);
        lp.weight = -1;
        topBar.setLayoutParams(lp);
        newMessageContent.setLayoutParams(lp);

        // Nine seats for the default grid; seat 0 starts disabled, as in every mode grid below.
        mAudioUserImages = new MicItemView[9];//麦位用户头像
        mAudioUserImages[0] = findView(R.id.iv_user0);
        mAudioUserImages[1] = findView(R.id.iv_user1);
        mAudioUserImages[2] = findView(R.id.iv_user2);
        mAudioUserImages[3] = findView(R.id.iv_user3);
        mAudioUserImages[4] = findView(R.id.iv_user4);
        mAudioUserImages[5] = findView(R.id.iv_user5);
        mAudioUserImages[6] = findView(R.id.iv_user6);
        mAudioUserImages[7] = findView(R.id.iv_user7);
        mAudioUserImages[8] = findView(R.id.iv_user8);
        mAudioUserImages[0].setEnable(0, false);

        mGodMicView = findView(R.id.iv_user_god);//神位
        // The god seat's timer: with one minute left the holder sees the tips dialog, and at zero
        // the holder removes the own queue entry.
        mGodMicView.setTimeCountListener(new MicItemGodView.timeCountListener() {
            @Override
            public void oneMinLeft() {
                //倒数一分钟回调
                if (mGodMicView.getChatRoomMember() != null && mGodMicView.getChatRoomMember().getAccount().equals(DemoCache.getAccount())) {
                    showGodMicByTips(mGodHoweInfo);
                }
            }

            @Override
            public void countDownFinish() {
                if (mGodMicView.getChatRoomMember() != null && mGodMicView.getChatRoomMember().getAccount().equals(DemoCache.getAccount())) {
                    //倒数结束回调
                    pollQueueForGodMic(DemoCache.getAccount());
                }
            }
        });

        // Ten entries: seats 0 to 8 and then the god seat at 9. Normal and dispatch modes use this
        // array.
        mBaseMicItemImages = new MicItemBaseView[10];//全部麦位，最后一位为神位
        for (int i = 0; i < mBaseMicItemImages.length; i++) {
            if (i == mBaseMicItemImages.length - 1) {
                //最后一位  神位
                mBaseMicItemImages[i] = mGodMicView;
            } else {
                mBaseMicItemImages[i] = mAudioUserImages[i];
            }
        }

        mBlindAudioUserImages = new MicItemBlindView[9];//盲盒模式 麦位用户头像
        mBlindAudioUserImages[0] = findView(R.id.iv_blind_user0);
        mBlindAudioUserImages[1] = findView(R.id.iv_blind_user1);
        mBlindAudioUserImages[2] = findView(R.id.iv_blind_user2);
        mBlindAudioUserImages[3] = findView(R.id.iv_blind_user3);
        mBlindAudioUserImages[4] = findView(R.id.iv_blind_user4);
        mBlindAudioUserImages[5] = findView(R.id.iv_blind_user5);
        mBlindAudioUserImages[6] = findView(R.id.iv_blind_user6);
        mBlindAudioUserImages[7] = findView(R.id.iv_blind_user7);
        mBlindAudioUserImages[8] = findView(R.id.iv_blind_user8);
        mBlindAudioUserImages[0].setEnable(0, false);


        mBoardUserImages = new MicItemBoardView[9];//画板模式 麦位用户头像
        mBoardUserImages[0] = findView(R.id.iv_board_user0);
        mBoardUserImages[1] = findView(R.id.iv_board_user1);
        mBoardUserImages[2] = findView(R.id.iv_board_user2);
        mBoardUserImages[3] = findView(R.id.iv_board_user3);
        mBoardUserImages[4] = findView(R.id.iv_board_user4);
        mBoardUserImages[5] = findView(R.id.iv_board_user5);
        mBoardUserImages[6] = findView(R.id.iv_board_user6);
        mBoardUserImages[7] = findView(R.id.iv_board_user7);
        mBoardUserImages[8] = findView(R.id.iv_board_user8);
        mBoardUserImages[0].setEnable(0, false);

        mGameModeUserImages = new MicItemGameView[9];//游戏模式 麦位用户头像
        mGameModeUserImages[0] = findView(R.id.iv_game_user0);
        mGameModeUserImages[1] = findView(R.id.iv_game_user1);
        mGameModeUserImages[2] = findView(R.id.iv_game_user2);
        mGameModeUserImages[3] = findView(R.id.iv_game_user3);
        mGameModeUserImages[4] = findView(R.id.iv_game_user4);
        mGameModeUserImages[5] = findView(R.id.iv_game_user5);
        mGameModeUserImages[6] = findView(R.id.iv_game_user6);
        mGameModeUserImages[7] = findView(R.id.iv_game_user7);
        mGameModeUserImages[8] = findView(R.id.iv_game_user8);
        mGameModeUserImages[0].setEnable(0, false);

        mFunModeUserImages = new MicItemFunView[9];//娱乐模式 麦位用户头像
        mFunModeUserImages[0] = findView(R.id.iv_fun_user0);
        mFunModeUserImages[1] = findView(R.id.iv_fun_user1);
        mFunModeUserImages[2] = findView(R.id.iv_fun_user2);
        mFunModeUserImages[3] = findView(R.id.iv_fun_user3);
        mFunModeUserImages[4] = findView(R.id.iv_fun_user4);
        mFunModeUserImages[5] = findView(R.id.iv_fun_user5);
        mFunModeUserImages[6] = findView(R.id.iv_fun_user6);
        mFunModeUserImages[7] = findView(R.id.iv_fun_user7);
        mFunModeUserImages[8] = findView(R.id.iv_fun_user8);
        mFunModeUserImages[0].setEnable(0, false);


        mTopLayout = findView(R.id.layout_room_top);

        mTopRightRankLayout = findView(R.id.layout_top_right_rank);
        mTopRightRankBg = findView(R.id.bg_top_right_rank);
        mTopRightTitle = findView(R.id.tv_rank_title);
        mTopRightRankThreeLayout = findView(R.id.layout_live_daily_top_three);
        mTopRightRankTwoLayout = findView(R.id.layout_live_daily_top_two);
        mTopRightRankOneLayout = findView(R.id.layout_live_daily_top_one);
        mTopRightRankOneHead = findView(R.id.iv_top_right_rank_one);
        mTopRightRankTwoHead = findView(R.id.iv_top_right_rank_two);
        mTopRightRankThreeHead = findView(R.id.iv_top_right_rank_three);

        mTopRightRankLayout.setVisibility(View.VISIBLE);
        mTopRightRankLayout.setOnClickListener(this);

        mTreasureDetailLayout = findView(R.id.layout_top_detail);
        mTopLayout.setOnClickListener(this);
        rootView.setOnClickListener(this);
        mClearScreen.setOnClickListener(this);
        mNoticeTextView = findView(R.id.tv_notice);
        // mutate keeps the alpha change (16 of 255) from reaching other views that share the same
        // drawable.
        mNoticeTextView.getBackground().mutate().setAlpha(16);
        DanMuView danMuView = findView(R.id.view_danmuku);//初始化弹幕
        danMuView.prepare();
        mDanMuHelper = new DanMuHelper(this);
        mDanMuHelper.add(danMuView);
        // Screens up to 1920 px tall cap the notice at three lines.
        if (Tools.getScreenHeight(this) <= 1920) {
            mNoticeTextView.setMaxLines(3);
        }
        topAnim = AnimationUtils.loadAnimation(this, R.anim.enter_top);
        buttomAnim = AnimationUtils.loadAnimation(this, R.anim.enter_bottom);

        mOpenBox = findView(R.id.iv_open_box);
        mOpenBottle = findView(R.id.iv_open_bottle);
        mChouqian = findView(R.id.iv_open_chouqian);
        mQueueMicLayout = findView(R.id.layout_queue_mic);
        mIvMicStatus = findView(R.id.btn_mic_status);
        mTvQueueNumber = findView(R.id.tv_queue_mic_number);
        mPaidanLayout = findView(R.id.layout_paidai_button);
        mPaidanButtonText = findView(R.id.tv_paidai_button);
        mPaidanLayout.setOnClickListener(this);

        initBanners();
        setListener();//事件



        // Any touch on the menu backdrop closes the menu and is consumed; a close is logged only
        // when the menu was open.
        mMenuLayoutBg.setOnTouchListener((v, event) -> {
            if (mMenuLayoutBg.getVisibility() == View.VISIBLE) {
                ValvaviaDataAPI.sharedInstance().onEvent(LiveActivity.this, v, "语聊房间", "click", "点击更多-关闭", "roomid=" + roomId);
            }
            mMenuLayoutBg.setVisibility(View.GONE);
            return true;
        });

    }

    private void initBanners() {
        mBanner01 = findView(R.id.layout_banner_1);
        mBannerPager01 = findView(R.id.banner_viewPager1);
        mBannerIndicator01 = findView(R.id.banner_indicator1);
        mBannerCloseIv = findView(R.id.iv_close_banner);

        mBanner02 = findView(R.id.layout_banner_2);
        mBannerPager02 = findView(R.id.banner_viewPager2);
        mBannerIndicator02 = findView(R.id.banner_indicator2);

        mBannerIndicator01.setScrollBar(new ColorBar(getApplicationContext(), Color.WHITE, 0, ScrollBar.Gravity.BOTTOM_FLOAT));
        mBannerIndicator02.setScrollBar(new ColorBar(getApplicationContext(), Color.WHITE, 0, ScrollBar.Gravity.BOTTOM_FLOAT));
        bannerComponent01 = new BannerComponent(mBannerIndicator01, mBannerPager01, false);
        bannerComponent02 = new BannerComponent(mBannerIndicator02, mBannerPager02, false);
        // The rank banner gets its adapter here; the activity banner gets its adapter only in
        // updateActivityView.
        bannerComponent02.setAdapter(bannerAdapter02);
        mBannerCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBanner01.setVisibility(View.GONE);
            }
        });
    }

    public void playHostVoiceAnim() {
        hostVoiceAnim.setVisibility(View.VISIBLE);
        hostVoiceAnim.startAnimation();
    }

    public void stopHostVoiceAnim() {
        hostVoiceAnim.stopAnimation();
        hostVoiceAnim.setVisibility(View.GONE);
    }

    /**
     * 用户是否排队
     */
    private boolean isApplyQueueExist(String account) {
        if (mMicEntries != null) {
            for (Entry entry : mMicEntries) {
                if (entry != null && !TextUtils.isEmpty((String) entry.key) && ((String) entry.key).startsWith("queue_")) {
                    //用户排队数量及状态
                    if (!TextUtils.isEmpty((String) entry.value)) {
                        String key = "queue_" + account;
                        if (((String) entry.key).equals(key)) {
                            QueueMicBean bean = JSON.parseObject((String) entry.value, QueueMicBean.class);
                            if (bean.getState() == 1) {
                                return true;
                            }
                        }
                    }

                }
            }
        }
        return false;
    }

    @Override
    public void startGame(boolean isRevoke) {
        // getAllMicList builds onMicUids as ",uid,uid", so a length above 1 means at least one
        // seat, and substring(1) drops the leading comma; for example ",11,22" becomes "11,22".
        if (mUserBean != null && !TextUtils.isEmpty(onMicUids) && onMicUids.length() > 1) {
            // A revoke starts at once with "0" for both session and round; otherwise the host
            // confirms first and the current board session and round are sent.
            if (isRevoke) {
                mBoardLiveView.setStartGame(roomId, onMicUids.substring(1), true, "0", "0");
            } else {
                if (mBoardRoomInfo != null) {
                    MDialog dialog = new MDialog(LiveActivity.this);
                    dialog.setMessage(getString(R.string.msg_code_chat_long_text_b));
                    dialog.setPositiveButton(getString(R.string.ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mBoardLiveView.setStartGame(roomId, onMicUids.substring(1), false, mBoardRoomInfo.getSessid(), mBoardRoomInfo.getRondaid());
                            dialog.dismiss();
                        }
                    });
                    dialog.setNegativeButton(getString(R.string.msg_code_chat_cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        }
    }

    @Override
    public void changeWords() {
        // The word request is sent for the seat 0 holder, or with an empty account when seat 0 is
        // empty.
        String account = "";
        if (getMicItemView(0).getChatRoomMember() != null) {
            account = getMicItemView(0).getChatRoomMember().getAccount();
        }
        mBoardLiveView.queryRandThesaurus(account, roomId);
    }

    @Override
    public void chooseWord(int position) {
        mBoardLiveView.chooseWord(roomId, position);
    }

    private List<GiftListBean> mGiftList = new ArrayList<>();

    @Override
    protected void findGiftLayout() {
        super.findGiftLayout();
        // The adapter wraps giftList, which updateGiftList grows in place.
        adapter = new GiftAdapter(giftList, this);
        giftView.setAdapter(adapter);
    }

    /**
     * 加载界面数据
     */
    @Override
    protected void updateUI() {
        super.updateUI();

        // Room data is ready at this point, so the loading dialog closes and the member, ranking,
        // local notice, bottle, entry and token requests start.
        tipDialogDissmiss();

        getAllChartRoomMember();  // 获取聊天室成员

        getMemberExtra("memberEnter");

        getTop();
        insertLocalMsg();

        getBottleGiftToCache();// 缓存漂流瓶礼物
        enter();
        // The dictionary is fetched only when no engine app id is cached yet; getDict caches that
        // id, and initializeEngine decrypts it.
        if (TextUtils.isEmpty(DemoCache.getSwAppid())) {
            getDict();
        }
        getToken();
    }


    /**
     * 获取礼物列表
     */
    private void getGiftListV2() {
        // Gift tabs load first; only on success does the bag request (false) build the panel and
        // mark it ready.
        RequestClient.getGiftListV2(roomId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    mGiftList = stResponse.getList(GiftListBean.class);
                    getUserBag(false);
                }
            }
        });
    }

    /**
     * 拿到自己的背包列表
     */
    private void getUserBag(boolean first) {
        // first is passed on to buildGiftPanelData as getBag: true refreshes the bag without
        // touching isGiftInit.
        RequestClient.getUserBag(roomId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    UserBagBean result = stResponse.getObject(UserBagBean.class);
                    buildGiftPanelData(result, first);

                    // The wealth level is cached after each panel build.
                    getWealthLevel();
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }
        });
    }

    /**
     * Set once the queue has been read by getAllMicList; seat actions check it and ask the user to
     * wait until then.
     */
    private boolean isInit;// 语聊房初始化成功
    /**
     * The last voice state (1 speaking, 0 silent) sent per account; only the own account is ever
     * written.
     */
    private Map<String, Integer> mVoiceNotificationCache = new HashMap<>();
    private boolean isShowDialogOnGodMic = false;

    private void buildGiftPanelData(UserBagBean result, boolean getBag) {
        // Needs both the bag and the gift tabs; if either is missing, the panel and isGiftInit
        // stay unchanged.
        if (result == null) return;
        if (mGiftList == null || mGiftList.size() == 0) {
            return;
        }
        GiftListBean mBacpKPakeGiftListBean;
        // The backpack tab is always the last tab and is found by its type id; when it is missing,
        // one is built here and appended at the end.
        if (mGiftList.get(mGiftList.size() - 1) != null && mGiftList.get(mGiftList.size() - 1).getGiftTypeId() == StaticData.GIFT_BACKPAKE) {
            mBacpKPakeGiftListBean = mGiftList.get(mGiftList.size() - 1);
        } else {
            mBacpKPakeGiftListBean = new GiftListBean();
            mBacpKPakeGiftListBean.setGiftTypeId(StaticData.GIFT_BACKPAKE);
            mBacpKPakeGiftListBean.setGiftTypeName(getString(R.string.msg_code_chat_backpack));

        }
        List<GiftBean> giftBeans = new ArrayList<>();
        // Bag content order: bottles first, then boxes, then plain bag items.
        if (result.getBottleList() != null && result.getBottleList().size() > 0) {
            mLuckBoxTypes = result.getBottleList();
            for (BoxTypeBean bean : result.getBottleList()) {
                GiftBean gift = new GiftBean();
                gift.setBriefPic(bean.getBriefPic());
                gift.setLuxuryPic(bean.getLuxuryPic());
                gift.setGiftName(bean.getBottleName());
                // Bottles are marked with bag type 1 and carry their prize, coupon and price
                // fields into the panel.
                gift.setBagType(1);
                gift.setGiftType(bean.getId());
                gift.setAnimationApp(bean.getAnimationApp());
                gift.setGivePropId(bean.getGivePropId());
                gift.setGivePropName(bean.getGivePropName());
                gift.setGivePropPic(bean.getGivePropPic());
                gift.setGivePropTerm(bean.getGivePropTerm());
                gift.setGivePropUnit(bean.getGivePropTermUnit());
                gift.setOnceDiamond(bean.getOnceDiamond());
                gift.set_bottleId(bean.getId());
                gift.setLuckCouponName(bean.getLuckCouponName());
                gift.setLuckCouponPic(bean.getLuckCouponPic());
                if (bean.getGifts() != null) {
                    gift.setGifts(bean.getGifts());
                }
                giftBeans.add(gift);
            }
            // The bottle opener shows and animates only when bottles exist.
            mOpenBottle.setVisibility(View.VISIBLE);
            mOpenBottle.startAnimation();
        } else {
            mOpenBottle.setVisibility(View.GONE);
            mOpenBottle.stopAnimation(true);
        }
        if (result.getBoxList() != null && result.getBoxList().size() > 0) {
            mBoxTypes = result.getBoxList();
            for (BoxTypeBean bean : result.getBoxList()) {
                // Kept for openLotsDialog, which both the draw button and openBoxDialog with
                // position 4 use.
                if (bean.getId() == 4) mChouqianBoxType = bean; // the lucky draw (抽签)
                GiftBean gift = new GiftBean();
                gift.setBriefPic(bean.getBriefPic());
                gift.setLuxuryPic(bean.getLuxuryPic());
                gift.setGiftName(bean.getBoxName());
                gift.setGiftType(bean.getId());
                giftBeans.add(gift);
            }
            // Only one of the two openers shows: the box opener appears only when the bottle
            // opener is hidden.
            if (mOpenBottle.getVisibility() == View.GONE) {
                mOpenBox.setVisibility(View.VISIBLE);
            } else {
                mOpenBox.setVisibility(View.GONE);
            }
        } else {
            mOpenBox.setVisibility(View.GONE);
        }
        if (result.getBagList() != null) {
            giftBeans.addAll(result.getBagList());
        }
        // The new list replaces the existing backpack tab's contents, or goes into the tab just
        // built.
        if (mGiftList.get(mGiftList.size() - 1) != null && mGiftList.get(mGiftList.size() - 1).getGiftTypeId() == StaticData.GIFT_BACKPAKE) {
            mGiftList.get(mGiftList.size() - 1).setGiftWebVoList(giftBeans);
        } else {
            mBacpKPakeGiftListBean.setGiftWebVoList(giftBeans);
            mGiftList.add(mBacpKPakeGiftListBean);
        }
        // Only a full build (getBag false) marks the panel as ready.
        if (!getBag) {
            isGiftInit = true;
        }
    }


    /**
     * 获取用户的等级财富并添加缓存
     */
    private void getWealthLevel() {
        if (mUserBean == null) {
            return;
        }
        String wealthLevelStr = mUserBean.getWealthLevel();
        // Levels like "12_3" keep the part before the underscore, giving 12.
        if (wealthLevelStr.contains("_")) {
            String[] value = wealthLevelStr.split("_");
            if (value != null && value.length > 0) {
                wealthLevelStr = value[0];
            }
        }
        DemoCache.setWealthLevel(Integer.parseInt(wealthLevelStr));
    }

    @Override
    protected void getAllGiftToCache() {
        // savingGift stays true until the map is saved on a background thread, and turns false on
        // any failure.
        savingGift = true;
        RequestClient.getGiftList(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
                savingGift = false;
            }

            @Override
            public void onResponse(String s, int i) {
                STResponse result = STResponse.init(s);
                if (result.isSuccess()) {
                    final List<GiftListBean> giftLists = result.getList(GiftListBean.class);
                    if (null == giftLists) return;
                    Thread t = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Saving runs off the main thread; mGiftMap is filled from there.
                            saveToGiftMap(giftLists);
                        }
                    });
                    t.start();
                } else {
                    savingGift = false;
                }
            }
        });
    }

    private void getBottleGiftToCache() {
        RequestClient.queryBottleGift(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String s, int i) {
                STResponse result = STResponse.init(s);
                if (result.isSuccess()) {
                    final List<BoxTypeBean> giftLists = result.getList(BoxTypeBean.class);
                    // Bottle boxes are indexed by id off the main thread.
                    Thread t = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            saveToBottleGiftMap(giftLists);
                        }
                    });
                    t.start();
                }
            }
        });
    }

    Map<Integer, BoxTypeBean> mBottleMap = new HashMap<>();

    private void saveToBottleGiftMap(List<BoxTypeBean> giftLists) {
        // A null or empty list keeps the previous map; otherwise the map is cleared and refilled
        // by id.
        if (giftLists == null || giftLists.size() == 0) return;
        mBottleMap.clear();
        for (BoxTypeBean boxTypeBean : giftLists) {
            if (boxTypeBean == null) continue;
            mBottleMap.put(boxTypeBean.getId(), boxTypeBean);
        }
    }

    private void saveToGiftMap(List<GiftListBean> giftLists) {
        // Flattens every tab into one map keyed by gift id, where a later duplicate id overwrites
        // an earlier one; savingGift is cleared when done.
        for (GiftListBean gift : giftLists) {
            if (gift == null || gift.getGiftWebVoList() == null || gift.getGiftWebVoList().size() == 0)
                continue;
            for (GiftBean giftBean : gift.getGiftWebVoList()) {
                if (giftBean == null) continue;
                mGiftMap.put(giftBean.getGiftId(), giftBean);
            }
        }
        savingGift = false;
    }

    private void addUserBoxTab() {
        if (mGiftList != null && mGiftList.size() > 0 && mGiftList.get(mGiftList.size() - 1) != null && mGiftList.get(mGiftList.size() - 1).getGiftTypeId() == StaticData.GIFT_BACKPAKE) {
            return;
        }
        GiftListBean boxTab = new GiftListBean();
        boxTab.setGiftTypeId(StaticData.GIFT_BACKPAKE);
        boxTab.setGiftTypeName(getString(R.string.msg_code_chat_backpack));
        boxTab.setGiftWebVoList(new ArrayList<>());
        boxTab.setGiftTypeStatus(1);
        mGiftList.add(boxTab);
        getBoxType();
    }

    public void getUserBoxGift() {
        // Refreshes the bag contents only (true), leaving isGiftInit alone.
        getUserBag(true);
    }

    private void getBoxType() {
        RequestClient.getBoxType(mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String s, int i) {
                if (isDestroyed()) return;
                STResponse res = STResponse.init(s);
                if (res.isSuccess()) {
                    mBoxTypes = res.getList(BoxTypeBean.class);
                } else {
                    showToast(res.getMessage());
                }
            }
        });
    }

    private List<BoxTypeBean> mBoxTypes = new ArrayList<>();
    /**
     * Bottle types from the bag, handed to the bottle dialog and to the gift panel.
     */
    private List<BoxTypeBean> mLuckBoxTypes = new ArrayList<>();//联运礼物盒子

    /**
     * 相关监听设置
     */
    private void setListener() {
        // Gift buttons, seats, notice, follow and viewer count go to buttonClickListener; the
        // other controls go to this activity's onClick.
        giftBtn.setOnClickListener(buttonClickListener);
        giftBtn1.setOnClickListener(buttonClickListener);
        giftLayout.setOnClickListener(buttonClickListener);
        mOpenBox.setOnClickListener(this);
        mOpenBottle.setOnClickListener(this);
        mChouqian.setOnClickListener(this);
        rechargeBtn.setOnClickListener(this);
        mQueueMicLayout.setOnClickListener(this);
        mIvMicStatus.setOnClickListener(this);
        ivRoomIcon.setOnClickListener(this);
        for (int i = 0; i < mAudioUserImages.length; i++) {
            mAudioUserImages[i].setOnClickListener(buttonClickListener);
        }
        for (int i = 0; i < mBlindAudioUserImages.length; i++) {
            mBlindAudioUserImages[i].setOnClickListener(buttonClickListener);
        }
        for (int i = 0; i < mBoardUserImages.length; i++) {
            mBoardUserImages[i].setOnClickListener(buttonClickListener);
        }
        for (int i = 0; i < mGameModeUserImages.length; i++) {
            mGameModeUserImages[i].setOnClickListener(buttonClickListener);
        }
        for (int i = 0; i < mFunModeUserImages.length; i++) {
            mFunModeUserImages[i].setOnClickListener(buttonClickListener);
        }
        mGodMicView.setOnClickListener(buttonClickListener);
        findView(R.id.layout_notice).setOnClickListener(buttonClickListener);
        noticeRoomIv.setOnClickListener(buttonClickListener);
        attentionRoomIv.setOnClickListener(buttonClickListener);
        roomPvTv.setOnClickListener(buttonClickListener);
    }


    /**
     * 获取会议名字
     */
    private void getMeetingName() {
        // Keeps meetingName equal to the channel name from the queue config; callers refresh it
        // before seat actions.
        if (mChannelInfo != null) {
            meetingName = mChannelInfo.getChannelName();
        }
    }

    private void toGodMic(int position) {
        // Tapping the god seat while holding it leaves the seat; when someone else holds it, that
        // member's card opens.
        if (mGodMicView.isMine()) {
            downMicrophone(0);
        } else {
            if (mGodMicView.isOnMic) {
                showUserInfoDialog(mGodMicView.mChatRoomMember);
            } else {
                // An empty god seat waits for the first queue read.
                if (!isInit) {
                    showToast(DemoCache.getContext().getString(R.string.msg_code_chat_syncing_for_wait));
                    return;
                }
                int mineIndex = isMineOnMicIndex(DemoCache.getAccount());
                // When the god seat record belongs to someone else, the click dialog opens for
                // that record; when it is the own user's, the seat can be taken only while off
                // every seat and while the host is live.
                if (mGodHoweInfo != null && !TextUtils.isEmpty(mGodHoweInfo.getUid())) {
                    if (mUserBean == null || TextUtils.isEmpty(mUserBean.getUid()) || !mGodHoweInfo.getUid().equals(mUserBean.getUid())) {
                        showGodMicByClick(mGodHoweInfo);
                    } else {
                        isShowDialogOnGodMic = false;
                        // mineIndex 0 is the owner seat, whose holder cannot move to the god seat;
                        // a negative index means the user holds no seat.
                        if (mineIndex == 0) {
                            showToast(getString(R.string.msg_code_chat_master_cannot_switch_godmic));
                        } else if (mineIndex <= 0) {
                            getMeetingName();
                            if (getMicItemView(0).isOnMic() && (mMicEntries != null) && (mMicEntries.size() != 0)) {       //房主已上麦且麦位已获取
                                // Takes seat 9 through the engine role change, which then confirms
                                // it.
                                joinChannel(position);
                            } else {
                                showToast(getString(R.string.msg_code_chat_nobegin));        //房主未开始音视频
                            }
                        }
                    }
                } else {
                    showGodMicByClick(null);
                }
            }
        }
    }

    private void toMic(int position) {
        // Tapping the own seat leaves it (downMicrophone with 0).
        if (getMicItemView(position).isMine()) {                                                //如果点击的是我自己，取消上麦
            downMicrophone(0);
        } else {
            if (getMicItemView(position).isOnMic()) {
                // In the blind choosing state, a seated user tapping another seated user may
                // choose them, unless the user holds seat 0 or has already chosen; otherwise the
                // member card opens.
                if (mBlindRoomInfo != null && mBlindRoomInfo.getState() == BlindState.CHOSE.getValue() && isMeOnMicAndChosePartner(position)) {
                    if (getMicItemView(position).getChatRoomMember() != null && (getMicItemView(0).getChatRoomMember() == null || !getMicItemView(0).getChatRoomMember().getAccount().equals(DemoCache.getAccount())) && !isChosedForBlindStateTwo(DemoCache.getAccount())) {
                        showBlindChoseConfirmDialog(position);
                    } else {
                        if (getMicItemView(position).getChatRoomMember() != null) {
                            showUserInfoDialog(ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, getMicItemView(position).getChatRoomMember().getAccount()));
                        }
                    }
                } else {
                    if (getMicItemView(position).getChatRoomMember() != null && !TextUtils.isEmpty(getMicItemView(position).getChatRoomMember().getAccount()))
                        showUserInfoDialog(ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, getMicItemView(position).getChatRoomMember().getAccount()));
                }
            } else {
                getMeetingName();
                boolean isEnable = getMicItemView(position).isEnable();
                boolean isMestar = isHoster();
                // Role 1006 (seat management): the host of a non-custom room toggles the lock,
                // while others get the seat menu on an open seat and unlock a locked one.
                if (RoomRoleManager.Companion.getInstance().hasRoles(roomId, 1006)) {//拥有麦位管理角色
                    if (isMestar && !RoomTools.isCustomRoom(mRoomPType)) {
                        switchMic(position, !isEnable);
                    } else {
                        if (isEnable) {
                            showToMicMenu(position);

                        } else {
                            switchMic(position, !isEnable);
                        }

                    }
                } else {
                    // Without that role, the host of a custom room may sit on an open seat, the
                    // host of any other room only gets a toast, and everyone else requests the
                    // seat.
                    if (isMestar) {                                                                 //房主
                        if (RoomTools.isCustomRoom(mRoomPType)) {
                            if (isEnable) {
                                onMic(position);
                            } else {
                                showToast(getString(R.string.msg_code_chat_mic_closed));
                            }
                        } else {
                            showToast(isEnable ? "房主无法上麦" : "没有权限");
                        }
                    } else {                                                                        //用户
                        onMic(position);
                    }
                }

            }

        }
    }

    private void showToMicMenu(int position) {
        // Needs the host seated and the queue loaded, the first read done, and the user not muted.
        if (!(getMicItemView(0).isOnMic() && (mMicEntries != null) && (mMicEntries.size() != 0))) {
            showToast(DemoCache.getContext().getString(R.string.msg_code_chat_nobegin));        //房主未开始音视频
            return;
        }
        if (!isInit) {
            showToast(getString(R.string.msg_code_chat_syncing_for_wait));
            return;
        }
        if (isMineMuted()) {
            showToast(getString(R.string.msg_code_chat_muted_for_apply_onmic));
            return;
        }

        List<QMUIBottomSheet.BottomListSheetBuilder.BottomSheetListItemData> list = new ArrayList<>();
        // Items: the seat title, sit, lock or open depending on the current state, and cancel;
        // showBottomSheet dispatches on these texts.
        list.add(new QMUIBottomSheet.BottomListSheetBuilder.BottomSheetListItemData((position) + getString(R.string.msg_code_chat_mic_number_tip), getResources().getColor(R.color.color_333333), 17, null));
        list.add(new QMUIBottomSheet.BottomListSheetBuilder.BottomSheetListItemData(DemoCache.getContext().getString(R.string.msg_code_chat_on_mic), getResources().getColor(R.color.color_7f73f0), 17, Typeface.defaultFromStyle(Typeface.BOLD)));
        String text = getString(R.string.msg_code_chat_open_mic);
        if (getMicItemView(position).isEnable()) {
            text = getString(R.string.msg_code_chat_lock_mic);
        }
        list.add(new QMUIBottomSheet.BottomListSheetBuilder.BottomSheetListItemData(text, getResources().getColor(R.color.color_7f73f0), 17, Typeface.defaultFromStyle(Typeface.BOLD)));
        list.add(new QMUIBottomSheet.BottomListSheetBuilder.BottomSheetListItemData(getString(R.string.msg_code_chat_cancel), getResources().getColor(R.color.color_666666), 17, null));
        showBottomSheet(list, position);
    }

    private void onMic(int position) {
        // The same checks as the menu, then a seat request for that position with avatar index 0.
        if (getMicItemView(0).isOnMic() && (mMicEntries != null) && (mMicEntries.size() != 0)) {
            if (!isInit) {
                showToast(getString(R.string.msg_code_chat_syncing_for_wait));
                return;
            }
            if (isMineMuted()) {
                showToast(getString(R.string.msg_code_chat_muted_for_apply_onmic));
                return;
            }
            upMicrophone(0, position);
        } else {
            showToast(DemoCache.getContext().getString(R.string.msg_code_chat_nobegin));        //房主未开始音视频
        }
    }

    /*更新礼物列表*/
    @Override
    protected void updateGiftList(GiftType type) {
        // Counts one entry per gift type: an existing entry grows by one, and a new type starts at
        // 1 with its title and picture from GiftConstant; each gift is also cached per room.
        if (!updateGiftCount(type)) {
            giftList.add(new Gift(type, GiftConstant.titles[type.getValue()], 1, GiftConstant.images[type.getValue()]));
        }
        // 缓存礼物
        GiftCache.getInstance().saveGift(roomId, type.getValue());
    }

    /*已有同类礼物时数量加一*/
    private boolean updateGiftCount(GiftType type) {
        for (Gift gift : giftList) {
            if (type == gift.getGiftType()) {
                gift.setCount((gift.getCount() + 1));
                return true;
            }
        }
        return false;
    }

    private void releaseRtc(boolean isUI) {
        isStartLive = false;
        String roomId = this.meetingName;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The views are looked up again and the room UI redrawn after a configuration change.
        findViews();
        updateRoomUI(true);
    }

    @Override
    protected void onConnected() {
        LogUtil.i("LiveActivity", "live on connected");

        // After a reconnect, the god seat holder checks the timer again.
        if (mGodMicView != null && mGodMicView.isMine()) {
            if (mGodHoweInfo == null) {
                // With no god record, the holder leaves.
                pollQueueForGodMic(DemoCache.getAccount());
            } else {
                if (mGodHoweInfo != null && !TextUtils.isEmpty(mGodHoweInfo.getUid()) && !mGodHoweInfo.getUid().equals(mUserBean.getUid())) {
                    long nowTime = System.currentTimeMillis() + DemoCache.getTimeDiffWithServer();
                    // Remaining seconds = (countDown * 1000 - elapsed ms) / 1000, using
                    // server-corrected time; the holder leaves once more than 60 s have passed
                    // since the end. For example, countDown 300 s started 400 s ago gives (300000
                    // - 400000) / 1000 = -100, and 60 - 100 = -40 ≤ 0, so the holder leaves.
                    int during = (int) ((mGodHoweInfo.getCountDown() * 1000 - (nowTime - mGodHoweInfo.getStartTime())) / 1000L);
                    if (60 + during <= 0)
                        pollQueueForGodMic(DemoCache.getAccount());
                }
            }
        }
        // The queue is read again after every reconnect, not as a first entry.
        getAllMicList(null, false);
    }

    @Override
    protected void onDisconnected() {
        LogUtil.i("LiveActivity", "live on disconnected");
    }

    @Override
    protected void micMute(MicItemBaseView currMic) {
        super.micMute(currMic);
        if (currMic == null) return;
        // The own seat animation stops and a silent state is sent directly, without the change
        // check of reportMyVoice; it is cached so the next report compares against it.
        MicItemBaseView views = getMicItemByAccount(DemoCache.getAccount());
        if (views != null) {
            views.stopAnim();
        }
        MicHelper.getInstance().sendVoiceChangeMsg(roomId, 0);
        mVoiceNotificationCache.put(DemoCache.getAccount(), 0);
    }

    /**
     * 重置房间信息
     */
    @Override
    protected void setRoomInfo() {
        if (mRoomDetail == null) return;
        // Caches the current room for other screens.
        DemoCache.setRoomId(mRoomDetail.getRoomid());
        DemoCache.setLastEnterRoomId(mRoomDetail.getRoomid());
        DemoCache.setRoomIcon(mRoomDetail.getExtInfo().getIcon());
        DemoCache.setRoomName(mRoomDetail.getName());
    }


    /**
     * 1 when the room is followed, else 0; set from room detail and from the follow requests.
     */
    int ifAttentionRoom;
    /**
     * Seat configs from the "wp_" entries, with a host placeholder at index -2 first in non-custom
     * rooms and an "all" entry added by addFirstData. Gift dialogs get this list through getAll,
     * and the magic and dice actions iterate over it.
     */
    private List<ChannelConfig> mMXMembers = new ArrayList<>();

    private void getRoomDetail(String roomId) {
        if (mUserBean == null) {
            return;
        }
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        RequestClient.getRoomDetailByPwd(roomId, mRoomPwd, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A network failure on this first request ends the room.
                if (isDestroyed()){
                    return;
                }
                e.printStackTrace();
                showToast(getString(R.string.msg_code_enter_room_failed));
                exitChatRoom();
            }

            @Override
            public void onResponse(String s, int i) {
                if (isDestroyed()){
                    return;
                }
                STResponse response = STResponse.init(s);
                if (!response.isSuccess()) {
                    showToast(response.getMessage());
                    exitChatRoom();
                } else {
                    mRoomDetail = response.getObject(RoomDetail.class);
                    if (mRoomDetail != null) {
                        // Server time minus local time is cached, so countdowns such as the god
                        // seat's use server time.
                        if (mRoomDetail.getSystemTime() > 0) {
                            DemoCache.setTimeDiffWithServer(mRoomDetail.getSystemTime() - System.currentTimeMillis());
                        }
                        if (mRoomDetail.getExtInfo() != null){
                            ivRoomIcon.setImageUrl(mRoomDetail.getExtInfo().getIcon());
                            // The sound quality type picks the engine audio profile in
                            // initializeEngine and in switchVoice.
                            mVoiceType = mRoomDetail.getExtInfo().getSoundQualityType();
                            LogUtils.e("房间音效类型 getSoundQualityType:"+mVoiceType);
                        }
                        setTitle();
                        // setTitle sets mRoomPType and mCategoryId before the room data requests
                        // start.
                        getRoomData();
                        ifAttentionRoom = mRoomDetail.isFollow() ? 1 : 0;
                        attentionRoomIv.setImageResource(mRoomDetail.isFollow() ? R.mipmap.icon_room_attentioned : R.mipmap.icon_room_top_attention);
                        // Saves the entry time and tells subscribers that a room was entered.
                        Preferences.saveLong("key_last_enter_room_time", System.currentTimeMillis());
                        EventBus.getDefault().post(new EnterRoomEvent());
                    } else {
                        showToast(getString(R.string.msg_code_enter_room_failed));
                        exitChatRoom();
                    }
                }
            }
        });
    }

    private void setTitle() {
        // A room without extra info cannot be shown, so it is exited.
        if (mRoomDetail.getExtInfo() == null) {
            showToast(DemoCache.getContext().getString(R.string.msg_code_room_error));
            exitChatRoom();
            return;
        }
        ExtInfo info = mRoomDetail.getExtInfo();
        mRoomPType = info == null ? 0 : mRoomDetail.getExtInfo().getPtype();
        String name = mRoomDetail.getName();
        mCategoryId = mRoomDetail.getBlackTeamRoomInfo() == null ? 0 : mRoomDetail.getBlackTeamRoomInfo().getCategoryId();
        title.setText(name);
        title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        title.setSingleLine(true);
        title.setSelected(true);
        title.setFocusable(true);
        title.setFocusableInTouchMode(true);
        roomIdTv.setText("ID:" + mRoomDetail.getRoomid());
        // Only non-custom rooms show the view count, formatted by thousands; a count that does not
        // parse leaves the text as it was.
        if (!RoomTools.isCustomRoom(mRoomPType)) {
            String pvStr = ((mRoomDetail.getDynamicInfo() == null) || TextUtils.isEmpty(mRoomDetail.getDynamicInfo().getPv())) ? "0" : mRoomDetail.getDynamicInfo().getPv();
            try {
                int pv = Integer.parseInt(pvStr);
                roomPvTv.setText(Tools.formatThousand(pv));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        noticeRoomIv.setVisibility(View.VISIBLE);
        // The category text gets a creator flag, true when the own account created the room.
        setBlackRoomTitleCategory(mRoomDetail.getBlackTeamRoomInfo() == null ? "" : mRoomDetail.getBlackTeamRoomInfo().getCategoryName(),
                !TextUtils.isEmpty(mRoomDetail.getCreator()) && !TextUtils.isEmpty(DemoCache.getAccount()) && DemoCache.getAccount().equals(mRoomDetail.getCreator()));
        // Custom rooms show the room icon and others the creator's avatar, each with a default
        // picture.
        if (RoomTools.isCustomRoom(mRoomPType)) {
            if (mRoomDetail.getExtInfo() != null) {
                ivRoomIcon.setImageUrl(mRoomDetail.getExtInfo().getIcon());
            } else {
                ivRoomIcon.setImageResource(R.mipmap.nim_avatar_default_circle);
            }
        } else {
            if (mRoomDetail.getCreatorInfo() != null && !TextUtils.isEmpty(mRoomDetail.getCreatorInfo().getAvatar())) {
                ivRoomIcon.setImageUrl(mRoomDetail.getCreatorInfo().getAvatar());
            } else {
                ivRoomIcon.setImageResource(R.mipmap.nim_avatar_default_circle);
            }
        }
    }

    private void channelReport(){
        if (mUserBean == null) {
            return;
        }
        MLog.e("房主IM账号："+DemoCache.getAccount());
        // Reports the channel with cid for the room owner; the reply is parsed but not acted on.
        RequestClient.channelReport(mUserBean.getUid(), mUserBean.getAccessToken(),
                DemoCache.getAccount(), roomId, cid+"",
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        if (isDestroyed()) {
                            return;
                        }
                        STResponse.init(s).isSuccess();
                    }
                });

    }

    private ChannelConfig getChannelConfigByAccount(String account) {
        // Looks up the entry whose key equals the account and parses its value; returns null when
        // the queue is empty or no key matches.
        if (mMicEntries == null || mMicEntries.isEmpty()) {
            return null;
        }
        for (Entry<String, String> entry : mMicEntries) {
            if (TextUtils.isEmpty(entry.key)) {
                continue;
            }
            if (account.equals(entry.key)) {
                return JSON.parseObject(entry.value, ChannelConfig.class);
            }

        }
        return null;
    }

    @Override
    protected synchronized void showMicList() {
        // An empty queue means nothing is live yet, so the method stops before touching any seat.
        if (mMicEntries == null || mMicEntries.isEmpty()) {
            isStartLive = false;
            return;
        }
        // The engine role follows the queue: a user with no seat who still broadcasts is switched
        // to audience and the off-seat reset runs, and a seated user still in audience is switched
        // to broadcaster.
        boolean isOnMic = isMineOnMic();
        // role 1: broadcaster, role 2: audience
        if (!isOnMic && mAgoraRole == 1 && mRtcEngine != null) {
            mAgoraRole = 2;
            mRtcEngine.setClientRole(mAgoraRole);
            MLog.e("chaisheng", "不在麦上，有声音");
            MLog.e("chaisheng", "0119showMicList");
            updateViewForOffMic();
        } else if (isOnMic && mAgoraRole == 2 && mRtcEngine != null) {
            mAgoraRole = 1;
            mRtcEngine.setClientRole(mAgoraRole);
            MLog.e("chaisheng", "在麦上，无声音");
        }
        // Each mode fills its own grid.
        if (mRoomMode == ChatRoomMould.BLIND.getValue()) {//盲
            showMicListForBlind();
        } else if (mRoomMode == ChatRoomMould.BOARD.getValue()) {
            showMicListForBoard();
        } else if (mRoomMode == ChatRoomMould.GAME.getValue()) {
            showMicListForGame(mGamerMap, mGameState);
        } else if (mRoomMode == ChatRoomMould.FUN_NORMAL.getValue()) {
            showMicListForFun();
        } else {
            showMicListForNormal();
        }

        // Locks and master mute come from the channel config once the seats are filled; the bottom
        // button state follows.
        setConfigMicView();
        setIvApplyMicStatus(isOnMic);

        LogUtils.e("isMineOnMasterPosition="+isMineOnMasterPosition());
        // Role 1011 shows the clear-screen button.
        if (RoomRoleManager.Companion.getInstance().hasRoles(roomId, 1011)){
            mClearScreen.setVisibility(View.VISIBLE);
        }else {
            mClearScreen.setVisibility(View.GONE);
        }

        // No seats, or only the host placeholder (-2), disables seats 1 and up and clears the live
        // flag.
        if (mMXMembers == null || mMXMembers.isEmpty() || (mMXMembers.size() == 1 && mMXMembers.get(0).getIndex() == -2)) {
            for (int i = 1; i < getMicItemViewArray().length; i++) {
                getMicItemView(i).setEnable(i, false);
            }
            isStartLive = false;
        }
    }

    private void showMicListForBlind() {
        // The hat holders are worked out again on every refresh.
        String selectAccount = null;
        getHatGirl = null;
        getHatBoy = null;
        setUpBlindView();
        // selectAccount is the ddid that the own user chose in the choosing state; it is used to
        // light that seat.
        if (isChosedForBlindStateTwo(DemoCache.getAccount())) {
            selectAccount = mBlindRoomInfo.getSelected().get(Tools.getDDIDForAccount(DemoCache.getAccount()));
        }
        for (Entry<String, String> entry : mMicEntries) {
            String key = entry.key;
            String value = entry.value;
            if (TextUtils.isEmpty(key)
                    || !key.startsWith("wp_")
                    || TextUtils.isEmpty(value)) {
                continue;
            }
            final ChannelConfig channelConfig = JSON.parseObject(value, ChannelConfig.class);
            // Only seats 0 to 8 count; other indices and values that do not parse are skipped.
            if (channelConfig == null || channelConfig.getIndex() < 0 || channelConfig.getIndex() > 8) {
                continue;
            }
            // The own seat's microphone flag sets the local mute.
            if (!TextUtils.isEmpty(channelConfig.getAccount()) && !TextUtils.isEmpty(DemoCache.getAccount()) && channelConfig.getAccount().equals(DemoCache.getAccount())) {
                setLocalMute(channelConfig.isMicrophone());
            }
            final ChatRoomMember member = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, key);
            // In blind mode, members missing from the cache are skipped, whereas normal and fun
            // modes fetch them.
            if (member != null) {
                ((MicItemBlindView) getMicItemView(channelConfig.getIndex())).setData(member,
                        channelConfig.getIndex(), mBlindRoomInfo, channelConfig, mMicCountDownInfo);
                setMicDataForBlindLogic(selectAccount, key, channelConfig);
            }


        }
        if (mBlindRoomInfo != null) {
            // Hats show only in active states (not 0 or 4): the girl-side hat on seats 1 to 4 and
            // the boy-side hat on seats 5 to 8, and only on occupied seats.
            if (mBlindRoomInfo.getState() != 0 && mBlindRoomInfo.getState() != 4) {
                if (getHatGirl != null
                        && getHatGirl.getIndex() > 0
                        && getHatGirl.getIndex() <= 4 && getMicItemView(getHatGirl.getIndex()).isOnMic()) {
                    ((MicItemBlindView) (getMicItemView(getHatGirl.getIndex()))).setHat(true, getHatGirl.getGrade());
                }
                if (getHatBoy != null
                        && getHatBoy.getIndex() > 4
                        && getHatBoy.getIndex() <= 8 && getMicItemView(getHatBoy.getIndex()).isOnMic()) {
                    ((MicItemBlindView) (getMicItemView(getHatBoy.getIndex()))).setHat(false, getHatBoy.getGrade());
                }
            }
        }

        setMasterBlindOperate();


    }

    BlindRoomHeartValueBean getHatGirl = null;
    BlindRoomHeartValueBean getHatBoy = null;

    private void showMicListForBoard() {
        mBoardLiveView.setWhiteBoardListener(this);
        // isMaster is true when the own account is on seat 0, hasBoard when the own account holds
        // the seat with the board, and boardMember is whoever holds that seat.
        boolean isMaster = false;
        boolean hasBoard = false;
        ChatRoomMember boardMember = null;
        for (Entry<String, String> entry : mMicEntries) {
            String key = entry.key;
            String value = entry.value;
            if (TextUtils.isEmpty(key)
                    || !key.startsWith("wp_")
                    || TextUtils.isEmpty(value)) {
                continue;
            }
            final ChannelConfig channelConfig = JSON.parseObject(value, ChannelConfig.class);
            final ChatRoomMember member = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, key);
            if (member == null || channelConfig == null) {
                continue;
            }
            int index = channelConfig.getIndex();
            // Board seats 0 to 8 are filled; the board view then gets the state and the roles.
            if (index >= 0 && index < 9) {
                if (index == 0 && key.equals(DemoCache.getAccount())) {
                    isMaster = true;
                }
                if (mBoardRoomInfo != null &&
                        channelConfig.getIndex() == mBoardRoomInfo.getIndex() &&
                        DemoCache.getAccount().equals(key)) {
                    hasBoard = true;
                }
                if (mBoardRoomInfo != null && mBoardRoomInfo.getIndex() == channelConfig.getIndex()) {
                    boardMember = member;
                }
                ((MicItemBoardView) getMicItemView(channelConfig.getIndex())).setData(member, channelConfig.getIndex(),
                        mBoardRoomInfo, channelConfig, mMicCountDownInfo);
            }
        }
        mBoardLiveView.updateBoardViewForState(mBoardRoomInfo, isMaster, hasBoard, boardMember);
    }


    //显示游戏模式的麦位
    @Override
    protected void showMicListForGame(Map<String, ChangeGameMemberBean> gamerMap, int gameState) {
        // Game mode fills seats 0 to 7 only.
        if (mMicEntries == null)
            return;
        for (Entry<String, String> entry : mMicEntries) {
            String key = entry.key;
            String value = entry.value;
            if (TextUtils.isEmpty(key)
                    || !key.startsWith("wp_")
                    || TextUtils.isEmpty(value)) {
                continue;
            }
            final ChannelConfig channelConfig = JSON.parseObject(value, ChannelConfig.class);
            if (channelConfig == null || channelConfig.getIndex() < 0
                    || channelConfig.getIndex() > 7) {
                continue;
            }
            if (!TextUtils.isEmpty(channelConfig.getAccount())
                    && !TextUtils.isEmpty(DemoCache.getAccount())
                    && channelConfig.getAccount().equals(DemoCache.getAccount())) {
                setLocalMute(channelConfig.isMicrophone());
            }
            final ChatRoomMember member = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, key);
            if (member != null) {
                ((MicItemGameView) getMicItemView(channelConfig.getIndex())).setData(member, channelConfig,
                        gamerMap, mMicCountDownInfo, gameState);
            }


        }
    }

    private void showMicListForFun() {
        for (Entry<String, String> entry : mMicEntries) {
            String key = entry.key;
            String value = entry.value;
            if (TextUtils.isEmpty(key)
                    || !key.startsWith("wp_")
                    || TextUtils.isEmpty(value)) {
                continue;
            }
            final ChannelConfig channelConfig = JSON.parseObject(value, ChannelConfig.class);
            if (channelConfig == null || channelConfig.getIndex() < 0
                    || channelConfig.getIndex() > 8) {
                continue;
            }
            if (!TextUtils.isEmpty(channelConfig.getAccount()) && !TextUtils.isEmpty(DemoCache.getAccount()) && channelConfig.getAccount().equals(DemoCache.getAccount())) {
                setLocalMute(channelConfig.isMicrophone());
            }
            final ChatRoomMember cachedMember = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, key);
            // A member missing from the cache is fetched, and the seat is filled when the fetch
            // answers if the index is still below 10; errors in that callback are caught and only
            // logged.
            if (cachedMember == null) {
                ChatRoomMemberCache.getInstance().fetchMember(roomId, key, (success, member, code) -> {
                    try {
                        if (!success || member == null) {
                            return;
                        }
                        if (channelConfig != null && channelConfig.getIndex() >= 0 && channelConfig.getIndex() < 10) {
                            ((MicItemFunView) getMicItemView(channelConfig.getIndex())).setData(member, channelConfig.getIndex(),
                                    channelConfig, mVipMicCache, mHeartBeatInfo, mMicCountDownInfo, roomInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } else {
                ((MicItemFunView) getMicItemView(channelConfig.getIndex())).setData(cachedMember, channelConfig.getIndex(),
                        channelConfig, mVipMicCache, mHeartBeatInfo, mMicCountDownInfo, roomInfo);
            }


        }
    }

    private void showMicListForNormal() {
        for (Entry<String, String> entry : mMicEntries) {
            String key = entry.key;
            String value = entry.value;
            if (TextUtils.isEmpty(key)
                    || !key.startsWith("wp_")
                    || TextUtils.isEmpty(value)) {
                continue;
            }
            final ChannelConfig channelConfig = JSON.parseObject(value, ChannelConfig.class);
            if (channelConfig == null || channelConfig.getIndex() < 0
                    || channelConfig.getIndex() > 8) {
                continue;
            }
            if (!TextUtils.isEmpty(channelConfig.getAccount()) && !TextUtils.isEmpty(DemoCache.getAccount()) && channelConfig.getAccount().equals(DemoCache.getAccount())) {
                setLocalMute(channelConfig.isMicrophone());
            }
            final ChatRoomMember cachedMember = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, key);
            // Same flow as fun mode, with the plain seat view type.
            if (cachedMember == null) {
                ChatRoomMemberCache.getInstance().fetchMember(roomId, key, (success, member, code) -> {
                    try {
                        if (!success || member == null) {
                            return;
                        }
                        if (channelConfig != null && channelConfig.getIndex() >= 0 && channelConfig.getIndex() < 10) {
                            ((MicItemView) getMicItemView(channelConfig.getIndex())).setData(member, channelConfig.getIndex(),
                                    channelConfig, mVipMicCache, mHeartBeatInfo, mMicCountDownInfo, roomInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } else {
                ((MicItemView) getMicItemView(channelConfig.getIndex())).setData(cachedMember, channelConfig.getIndex(),
                        channelConfig, mVipMicCache, mHeartBeatInfo, mMicCountDownInfo, roomInfo);
            }


        }
    }

    private void setConfigMicView() {
        // Applies the channel's per-seat config: the room mode on plain seats, the enabled flag
        // only on empty seats, the host mute flag on every seat, and the own master mute when the
        // seat is the user's own.
        if (mChannelInfo != null && mChannelInfo.getConfig() != null) {
            for (ChannelConfig c : mChannelInfo.getConfig()) {
                int index = c.getIndex();
                if (index < 0 || index >= 9) {
                    continue;
                }
                if (getMicItemView(index) instanceof MicItemView) {
                    ((MicItemView) getMicItemView(index)).setmRoomMode(this.mRoomMode, mRoomPType);
                }
                if (!isOnMic(index))
                    getMicItemView(index).setEnable(index, c.isEnabled());
                getMicItemView(index).setDisAudioForMaster(c.isDisAudio());

                if (getMicItemView(index).getChatRoomMember() != null && !TextUtils.isEmpty(getMicItemView(index).getChatRoomMember().getAccount())
                        && !TextUtils.isEmpty(DemoCache.getAccount()) && getMicItemView(index).getChatRoomMember().getAccount().equals(DemoCache.getAccount())) {
                    setMasterMuteMic(c.isDisAudio());
                }
            }
        }
        // This pass always marks the god seat as disabled.
        mGodMicView.setEnable(9, false);
    }

    private boolean isOnMic(int index) {
        // True when any "wp_" entry's config names that seat index.
        if (mMicEntries != null && mMicEntries.size() > 0) {
            for (Entry<String, String> entry : mMicEntries) {
                if (!TextUtils.isEmpty(entry.key) && entry.key.startsWith("wp_") && !TextUtils.isEmpty(entry.value)) {
                    ChannelConfig channelConfig = JSON.parseObject(entry.value, ChannelConfig.class);
                    if(channelConfig.getIndex() == index){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean isMineOnMasterPosition() {
        // True only when the own account holds seat 0.
        return getMicItemView(0).isOnMic() && getMicItemView(0).isMine();
    }


    /**
     * 聊天+在线人数数据
     */
    private void getAllChartRoomMember() {
        // Loads up to 100 regular members and 50 guests from offset 0; the callbacks ignore the
        // results.
        ChatRoomMemberCache.getInstance().fetchRoomMembers(roomId, MemberQueryType.NORMAL, 0, 100, (success, result, code) -> {
        });
        ChatRoomMemberCache.getInstance().fetchRoomMembers(roomId, MemberQueryType.GUEST, 0, 50, (success, result, code) -> {
        });
    }

    private void buildQueueMic(Entry<String, String> entry, ChatRoomQueueChangeAttachment attach) {
        // Every queue entry is kept; only entries in state 0 count as applications in applyQueues.
        queueMicEntries.add(entry);
        QueueMicBean micBean = JSON.parseObject(entry.value, QueueMicBean.class);
        LiveOperationHelper.getMicQueueKeyForAccount(DemoCache.getAccount());
        if (micBean.getState() == 0) {
            applyQueues.add(entry);
        }
    }


    private BoxDialogFragment mDialogFragment;
    private BoxTypeBean mChouqianBoxType;
    private DrawLotsFragment drawLotsFragment;

    private NewUserRewardBean mReward;

    boolean isHeartBeatOpen = false;

    boolean mHostMuted = false;

    private LuckBoxDialog mBoxDialogFragment;

    private FastRechargeDialog mFastRechargeDialog;

    @Override
    protected void getAllMicList(ChatRoomQueueChangeAttachment attachment, boolean isFirstEnter) {
        // Reads the whole queue again and rebuilds every derived list from it, so the lists never
        // mix old and new entries.
        NIMClient.getService(ChatRoomService.class).fetchQueue(roomId).setCallback(new RequestCallback<List<Entry<String, String>>>() {
            @Override
            public void onSuccess(List<Entry<String, String>> mMicEntries) {
                LiveActivity.this.mMicEntries = mMicEntries;
                // Derived state is reset before parsing: the queue lists, the seat configs, the
                // on-seat uids and the heartbeat flag.
                queueMicEntries.clear();
                applyQueues.clear();
                mMXMembers.clear();
                onMicUids = "";
                isHeartBeatOpen = false;
                if (LiveActivity.this.mMicEntries != null && LiveActivity.this.mMicEntries.size() != 0) {
                    for (Entry<String, String> item : LiveActivity.this.mMicEntries) {
                        if (!TextUtils.isEmpty(item.key) && !TextUtils.isEmpty(item.value)) {
                            LogUtils.e("item.key=" + item.key + ",item.value=" + item.value);
                            // Known keys: MIC_CONFIG_DATA for channel info, "queue_" for
                            // applications, "wp_" for seats, and DATING_DATA, BOARD_DATA,
                            // HEARTBEAT_DATA, GAD_HOWE and POSITION_TIMER for mode and timer data.
                            if (item.key.equals("MIC_CONFIG_DATA")) { //频道信息
                                mChannelInfo = JSON.parseObject(item.value,
                                        ChannelInfo.class);
                                MLog.e("LiveActivity", "" + mChannelInfo.getChannelId());
                                pullUrl = mChannelInfo.getRtmpPullUrl();
                                LogUtils.e("房间数据: mChannelInfo=" + mChannelInfo + ",pullUrl=" + pullUrl);
                            }

                            if (item.key.startsWith("queue_")) { //排麦
                                LogUtils.e("排麦数据: key=" + item.key);
                                buildQueueMic(item, attachment);
                            }

                            if (item.key.startsWith("wp_")) {
                                // On first entry, an own seat already in the queue is released and
                                // the engine recreated; the method returns at once, so the rest of
                                // this read and showMicList are skipped.
                                if (isFirstEnter) {
                                    if (item.key.equals(DemoCache.getAccount())) {
                                        downMicrophone(0);

                                        if (mRtcEngine != null) {
                                            RtcEngine.destroy();
                                        }

                                        initializeEngine();
                                        return;
                                    }
                                }

                                ChannelConfig channelConfig = JSON.parseObject(item.value,
                                        ChannelConfig.class);

                                //加入到mic列表中
                                mMXMembers.add(channelConfig);

                                // onMicUids collects ",ddid" for each seat, for example ",11,22";
                                // its users drop the leading comma.
                                onMicUids += "," + Tools.getDDIDForAccount(item.key);
                                LogUtils.e("麦上数据:key=" + item.key + ",value=" + item.value);
                            }

                            if (item.key.equals("DATING_DATA")) {
                                BlindRoomBean tempInfo = JSONObject.parseObject(item.value, BlindRoomBean.class);
                                if (tempInfo != null)
                                    mBlindRoomInfo = tempInfo.getSdata();
                            }
                            if (item.key.equals("BOARD_DATA")) {
                                BoardRoomBean tempInfo = JSONObject.parseObject(item.value, BoardRoomBean.class);
                                if (tempInfo != null)
                                    mBoardRoomInfo = tempInfo.getSdata();
                            }
                            if (item.key.equals("HEARTBEAT_DATA")) {
                                isHeartBeatOpen = true;
                                HeartBeatBean tempInfo = JSONObject.parseObject(item.value, HeartBeatBean.class);
                                if (tempInfo != null)
                                    mHeartBeatInfo = tempInfo.getSdata();
                                else
                                    mHeartBeatInfo = null;
                            }
                            if (item.key.equals("GAD_HOWE")) {
                                GodHoweBean tempInfo = JSONObject.parseObject(item.value, GodHoweBean.class);
                                if (tempInfo != null)
                                    mGodHoweInfo = tempInfo.getSdata();
                            }
                            if (item.key.equals("POSITION_TIMER")) {
                                MicTimerCountDownBean tempInfo = JSONObject.parseObject(item.value, MicTimerCountDownBean.class);
                                if (tempInfo != null)
                                    mMicCountDownInfo = tempInfo.getSdata();
                            }
                        }
                    }
                }
                // Non-custom rooms put the creator first with index -2, a placeholder that
                // showMicList treats as no seat.
                if (!RoomTools.isCustomRoom(mRoomPType) && mRoomDetail.getCreatorInfo() != null) {
                    ChannelConfig channelConfig = new ChannelConfig();
                    channelConfig.setAccount(StaticData.getIMHead() + mRoomDetail.getCreatorInfo().getUid());
                    channelConfig.setIndex(-2);
                    mMXMembers.add(0, channelConfig);
                }

                isInit = true;

                // A missing HEARTBEAT_DATA entry clears any old heartbeat data.
                if (!isHeartBeatOpen) {
                    mHeartBeatInfo = null;
                }

                // First entry creates a fresh engine, which then fetches a token and joins the
                // channel.
                if (isFirstEnter) {
                    if (mRtcEngine != null)
                        RtcEngine.destroy();

                    initializeEngine();
                }

                showMicList();
            }

            @Override
            public void onFailed(int i) {
            }

            @Override
            public void onException(Throwable throwable) {
            }
        });
    }

    @Override
    public List<ChannelConfig> getAll() {
        // Returns the list itself rather than a copy, so callers see later rebuilds.
        return mMXMembers;
    }


    @Override
    public NewUserRewardBean getRewardCount() {
        return mReward;
    }

    @Override
    public void recharge(String isFirst, boolean isHasFirst) {
        // An empty isFirst counts as 0; isHasFirst is passed as the request flag and 2 as the gift
        // id.
        showRechargeDialog(TextUtils.isEmpty(isFirst) ? 0 : Integer.parseInt(isFirst), isHasFirst, 2);
    }

    @Override
    public void showFastRecharge() {
        showRechargeDialog(true);
    }

    @Override
    public void showFastRechargeDialog(boolean isHasFirst) {
        showRechargeDialog(isHasFirst);
    }

    public void showRechargeDialog(boolean isHasFirst) {
        // The insufficient-balance toast shows first in both cases.
        showToast(DemoCache.getContext().getString(R.string.msg_code_gift_operate_e));
        // The first-recharge offer wins when it is allowed; otherwise one fast recharge dialog is
        // reused and never shown twice at once.
        if (isHasFirst && FirstRechargeUtil.INSTANCE.isShowFirstDialog()) {
            FirstRechargeUtil.INSTANCE.showFirstDialog(this, new FirstRechargeDialog.FirstRechargeCallBack() {
                @Override
                public void success(FirstRechargeBean.ListBean listBean) {
                    updateGiftBtn(false);
                    if (isDestroyed()) return;
                    new FirstRechargeResultDialog(LiveActivity.this, listBean).show();
                }
            });
        } else {
            if (mFastRechargeDialog == null)
                mFastRechargeDialog = new FastRechargeDialog(LiveActivity.this);
            if (mFastRechargeDialog.isShowing()) {
                LogUtils.e("return !!!!!1");
                return; //防止快速连击弹出2个.
            }
            mFastRechargeDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_queue_mic:
                getMeetingName();
                showApplyMicListDialog();
                break;
            case R.id.iv_open_bottle:
                openNewBoxDialog(0);
                break;
            case R.id.iv_open_chouqian:
                // The draw button does nothing until the bag lists box id 4.
                if (mChouqianBoxType != null) {
                    openLotsDialog(mChouqianBoxType);
                }
                break;
            case R.id.iv_open_box:
            case R.id.iv_open_box_two:
                openBoxDialog(0, null);
                break;

            case R.id.btn_mic_status:
                clickBottomLeftBtn();
                break;
            case R.id.layout_bgm_float:
                openBGMPage();
                break;

            case R.id.layout_top_right_rank:
            case R.id.layout_treasure:
            case R.id.layout_room_top:
                toRoomRank(0);
                ValvaviaDataAPI.sharedInstance().onEvent(this, v, "语聊房间", "click", "点击房间榜单", "roomid=" + roomId);
                break;

            case R.id.id_gift_receiver:
                // Makes sure the "all" entry is first in mMXMembers, then sorts the list by seat
                // index.
                if (mMXMembers == null || mMXMembers.size() == 0) {
                    addFirstData();
                } else {
                    if (mMXMembers != null && mMXMembers.size() > 0) {
                        if (!"all".equals(mMXMembers.get(0).getAccount())) {
                            addFirstData();
                        }
                    }
                }

                int offsetY = (v.getHeight() - v.getHeight()) / 2;

                Collections.sort(mMXMembers, new Comparator<ChannelConfig>() {
                    @Override
                    public int compare(ChannelConfig o1, ChannelConfig o2) {
                        if (o1.getIndex() < o2.getIndex()) {
                            return -1;
                        } else {
                            return 1;
                        }
                    }
                });
                break;
            case R.id.icon_more:
                initTopRightPop();
                ValvaviaDataAPI.sharedInstance().onEvent(this, v, "语聊房间", "click", "点击房间右上角更多", "roomid=" + roomId);
                break;
            case R.id.clearScreen:
                clearScreen();
                break;
            case R.id.layout_menu:
            case R.id.live_layout:
            case R.id.message_list_view_layout:
                if (mMenuLayoutBg.getVisibility() == View.VISIBLE) {
                    ValvaviaDataAPI.sharedInstance().onEvent(this, v, "语聊房间", "click", "点击更多-关闭", "roomid=" + roomId);
                }
                mMenuLayoutBg.setVisibility(View.GONE);
                break;

            case R.id.tv_chongzhi:
                // The shown diamond count is parsed as the amount; with the request flag false,
                // the recharge page opens directly.
                showRechargeDialog(Integer.parseInt(diamondTv.getText().toString()), false, 2);
                break;
            case R.id.tv_room_type:
                // Only the creator may edit the room category.
                if (!TextUtils.isEmpty(mRoomDetail.getCreator()) && !TextUtils.isEmpty(DemoCache.getAccount()) && DemoCache.getAccount().equals(mRoomDetail.getCreator())) {
                    UpdateBlackRoomDialog updateRoomDialog = new UpdateBlackRoomDialog();
                    updateRoomDialog.setRoomId(roomId);
                    updateRoomDialog.show(getSupportFragmentManager());
                }
                break;
            case R.id.iv_room_icon:
                // The header icon opens the creator's card in non-custom rooms.
                if (mRoomDetail != null && mRoomDetail.getCreatorInfo() != null && !RoomTools.isCustomRoom(mRoomPType))
                    showUserInfoDialog(ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, StaticData.getIMHead() + mRoomDetail.getCreatorInfo().getUid()));
                break;
            case R.id.layout_paidai_button: //拍档
                // The owner seat holder opens the dispatch page; others need the host live and
                // must not be muted, and then see the queue list.
                if (isMineOnMasterPosition()) {
                    startActivity(new Intent(this, OneKeyDispatchActivity.class).putExtra("roomid", roomId));
                    break;
                }
                getMeetingName();
                if (!getMicItemView(0).isOnMic() || mMicEntries == null || mMicEntries.size() == 0) {
                    showToast(DemoCache.getContext().getString(R.string.msg_code_chat_nobegin));
                    return;
                }
                if (isMineMuted()) {
                    showToast(DemoCache.getContext().getString(R.string.msg_code_chat_muted_for_apply_onmic));
                    return;
                }
                //申请上麦
                showWaitMicDialog(-1);
                break;
        }
    }

    private void switchMic(int posi, boolean isMute) {
        // The boolean is the seat's new enabled state, as the callers use it: false locks and true
        // opens. The result is ignored.
        RoomRoleManager.Companion.getInstance().switchMic(roomId,
                posi + "", isMute, new Function1() {
                    @Override
                    public Object invoke(Object o) {
                        return null;
                    }
                });
    }

    private void clickBottomLeftBtn() {
        // The host of a non-custom room toggles local mute through mHostMuted and swaps the icon
        // to match.
        if (!RoomTools.isCustomRoom(mRoomPType) && isHoster()) {
            setLocalMute(!mHostMuted);
            mHostMuted = !mHostMuted;
            mIvMicStatus.setImageResource(mHostMuted ? R.mipmap.icon_live_off_mic : R.mipmap.icon_live_on_mic);
        } else {
            // Other users act according to mBottomLeftBtnStatus, set by setIvApplyMicStatus.
            if (mBottomLeftBtnStatus == 0) { //自动上麦 索要麦位 从第一个麦位开始找
                getMeetingName();
                if (!getMicItemView(0).isOnMic() || mMicEntries == null || mMicEntries.size() == 0) {
                    showToast(DemoCache.getContext().getString(R.string.msg_code_chat_nobegin));
                    return;
                }

                if (isMineMuted()) {
                    showToast(DemoCache.getContext().getString(R.string.msg_code_chat_muted_for_apply_onmic));
                    return;
                }

                //申请上麦
                upMicrophone(0, -1);
            } else if (mBottomLeftBtnStatus == 1) {
                // Status 1 unmutes and status 2 mutes the own seat; -1 is passed as the seat
                // index.
                changeMicAudio(-1, false);
            } else if (mBottomLeftBtnStatus == 2) {
                changeMicAudio(-1, true);
            } else if (mBottomLeftBtnStatus == 3) { //抢麦
                // Status 3: a user neither seated nor queued requests a seat, and anyone else sees
                // the queue.
                if (!isMineOnMic() && getMicQueueIndex() <= 0) {
                    upMicrophone(0, -1);
                } else {
                    showApplyMicListDialog();
                }
            } else if (mBottomLeftBtnStatus == 4) { //禁言
                showToast(getString(R.string.msg_code_disable_apply_onmic));
            }
        }
    }

    private void openLotsDialog(BoxTypeBean boxInfo) {
        // Created once with the first box info and the room id; it is added only when it is not
        // already added, visible or being removed.
        if (drawLotsFragment == null) {
            drawLotsFragment = DrawLotsFragment.newInstance(boxInfo, mRoomDetail.getRoomid());
        }
        if (!drawLotsFragment.isAdded() && !drawLotsFragment.isVisible() && !drawLotsFragment.isRemoving()) {
            goFragment(drawLotsFragment);
        }
    }

    @Override
    public void openNewBoxDialog(int index) {
        // Same single-instance pattern, with the tab index set before it shows.
        if (mBoxDialogFragment == null) {
            mBoxDialogFragment = LuckBoxDialog.newInstance(mLuckBoxTypes, roomId);
        }
        if (!mBoxDialogFragment.isAdded() && !mBoxDialogFragment.isVisible() && !mBoxDialogFragment.isRemoving()) {
            mBoxDialogFragment.setmIndex(index);
            goFragment(mBoxDialogFragment);
        }
    }

    @Override
    public void openBoxDialog(int postion, OverAllGiftBean overAllGiftBean) {
        Log.e("zmz", "type=" + postion);
        // Position 4 is the draw box. Other positions open the box dialog only when the box opener
        // shows here; otherwise a gift from another room jumps to that room, and a gift from this
        // room only shows a toast.
        if (postion != 4) {
            if (mOpenBox.getVisibility() == View.VISIBLE) {
                if (mDialogFragment == null) {
                    mDialogFragment = BoxDialogFragment.newInstance(mBoxTypes, roomId);
                }
                if (!mDialogFragment.isAdded() && !mDialogFragment.isVisible() && !mDialogFragment.isRemoving()) {
                    mDialogFragment.setmIndex(postion);
                    goFragment(mDialogFragment);
                }
            } else {
                if (overAllGiftBean != null && !TextUtils.isEmpty(overAllGiftBean.getRoomid()) && roomId.equals(overAllGiftBean.getRoomid())) {
                    showToast(getString(R.string.msg_code_chat_already_in_room));
                    return;
                }
                // logoutChatRoom receives the room id as its name argument and enters that room.
                if (overAllGiftBean != null)
                    logoutChatRoom(R.string.jump_other_live, overAllGiftBean.getRoomname(), overAllGiftBean.getRoomid());
            }
        } else {
            if (mChouqian.getVisibility() == View.VISIBLE) {
                openLotsDialog(mChouqianBoxType);
            } else {
                if (overAllGiftBean != null && !TextUtils.isEmpty(overAllGiftBean.getRoomid()) && roomId.equals(overAllGiftBean.getRoomid())) {
                    showToast(getString(R.string.msg_code_chat_already_in_room));
                    return;
                }
                if (overAllGiftBean != null)
                    logoutChatRoom(R.string.jump_other_live, overAllGiftBean.getRoomname(), overAllGiftBean.getRoomid());
            }
        }

    }

    private void attition() {
        RequestClient.setFolloweRoom(roomId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                if (isDestroyed())
                    return;
                STResponse stResponse = STResponse.init(response);
                // On success the local follow flag and icon flip and the follow is logged.
                if (stResponse.isSuccess()) {
                    showToast(DemoCache.getContext().getString(R.string.msg_code_chat_attention_success));
                    ifAttentionRoom = 1;
                    attentionRoomIv.setImageResource(R.mipmap.icon_room_attentioned);
                    ValvaviaDataAPI.sharedInstance().onEvent(LiveActivity.this, null, "语聊房间", "click", "关注房间成功", "" + roomId);
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    private void cancelAttition() {
        RequestClient.cancelFolloweRoom(roomId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                if (isDestroyed())
                    return;
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    showToast(getString(R.string.msg_code_chat_cancel_attention_success));
                    ifAttentionRoom = 0;
                    attentionRoomIv.setImageResource(R.mipmap.icon_room_top_attention);
                    ValvaviaDataAPI.sharedInstance().onEvent(LiveActivity.this, null, "语聊房间", "click", "取消关注房间成功", "" + roomId);
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    private void setupGridMenu() {
        mGridMenuFragment = new GridMenuFragment();
        // Messages must stay first, because initUnreadView writes the unread count into index 0 of
        // menus.
        menus.add(new GridMenu(getString(R.string.msg_code_chat_message_title), R.mipmap.icon_live_meesage, 0));
        menus.add(new GridMenu(getString(R.string.msg_code_chat_uc_title), R.mipmap.icon_live_user_center, 0));
        menus.add(new GridMenu(getString(R.string.msg_code_chat_recharge_title), R.mipmap.icon_live_chongzhi, 0));

        menus.add(new GridMenu(getString(R.string.msg_code_chat_share_title), R.mipmap.icon_live_share, 0));
        menus.add(new GridMenu(getString(R.string.msg_code_chat_attention), R.mipmap.icon_live_oper_attention, 0));
    }


    private GiftDialogV4Fragment giftDialogFragment;
    private WalletItem diamondWallet;
    private NewUserRewardBean reward;


    private void getIfAttition() {
        RequestClient.ifAttition(roomId, "room", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (isDestroyed()) {
                    return;
                }
                STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    ifAttentionRoom = res.getObject(Integer.class);
                    attentionRoomIv.setImageResource(ifAttentionRoom == 1 ? R.mipmap.icon_room_attentioned : R.mipmap.icon_room_top_attention);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MLog.e("chaisheng", "requestCode" + requestCode + "resultCode" + resultCode);
        // Request 0 returning 1 opens the gift panel for the returned account, adding the IM head
        // prefix when it is missing.
        if (requestCode == 0 && resultCode == 1) {
            String account = data.getStringExtra("account");
            if (!account.startsWith(StaticData.getIMHead())) {
                account = StaticData.getIMHead() + account;
            }
            ChatRoomMember member = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, account);

            if (member != null) {
                showButtomGift(member, false);
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            getDiamond();
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            if (giftDialogFragment != null) {
                giftDialogFragment.getDiamond();
            }
        } else if (requestCode == 4 && resultCode == 0) {
            getUserBoxGift();
        }
    }

    private void addFirstData() {
        if (mMXMembers == null) {
            mMXMembers = new ArrayList<>();
        }
        ChannelConfig allMicConfig = new ChannelConfig();
        allMicConfig.setNick(getString(R.string.msg_code_chat_all_mic_text));
        // A pseudo-member with account "all" goes at the front, shown as the all-seats choice.
        allMicConfig.setAccount("all");
        mMXMembers.add(0, allMicConfig);
    }

    private void getDiamond() {
        if (mUserBean == null) {
            return;
        }
        RequestClient.getAllDiamond(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isDestroyed()) {
                    return;
                }
                STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    // The diamond amount goes to the header and, when it is open, to the gift
                    // dialog.
                    diamondWallet = res.getObject(WalletItem.class);
                    if (diamondWallet == null) {
                        return;
                    }
                    diamondWallet.setWalletType(WalletType.DIAMOND);
                    diamondTv.setText(diamondWallet.getDiamondAmount() + "");
                    if (giftDialogFragment != null) {
                        giftDialogFragment.setDiamondAmount(diamondWallet.getDiamondAmount());
                    }
                }
            }
        });
    }


    private void getTop() {
        if (mUserBean == null) {
            return;
        }
        // 1 and 1 are passed through to the top list request.
        RequestClient.getTop(mUserBean.getUid(), mUserBean.getAccessToken(), roomId, 1, 1, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isDestroyed()) {
                    return;
                }
                STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    List<UserTopBean> datas = res.getList(UserTopBean.class);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTopRightRankBg.getLayoutParams();
                    int width = Tools.dip2px(LiveActivity.this, 55);
                    // An empty list shows only the title, at a width of 55 dp. Otherwise the width
                    // starts at 0 and grows by 27, 38 or 57 dp for one, two or three avatars; for
                    // example, two entries give 38 dp.
                    if (datas == null || datas.size() == 0) {
                        layoutParams.width = width;
                        mTopRightRankBg.setLayoutParams(layoutParams);
                        mTopRightRankOneLayout.setVisibility(View.GONE);
                        mTopRightRankTwoLayout.setVisibility(View.GONE);
                        mTopRightRankThreeLayout.setVisibility(View.GONE);
                        mTopRightTitle.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        mTopRightTitle.setVisibility(View.GONE);
                        layoutParams.width = 0;
                        // At most three avatars show, each with the default picture when its url
                        // is empty.
                        int size = datas.size() > 3 ? 3 : datas.size();
                        mTopRightRankOneLayout.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
                        mTopRightRankTwoLayout.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
                        mTopRightRankThreeLayout.setVisibility(size > 2 ? View.VISIBLE : View.GONE);
                        if (size == 1) {
                            if (datas.get(0) != null && !TextUtils.isEmpty(datas.get(0).getAvatar())) {
                                mTopRightRankOneHead.setImageUrl(datas.get(0).getAvatar());
                            } else {
                                mTopRightRankOneHead.setImageResource(R.mipmap.nim_avatar_default_circle);
                            }
                            layoutParams.width += Tools.dip2px(LiveActivity.this, 27);
                        } else if (size == 2) {
                            if (datas.get(0) != null && !TextUtils.isEmpty(datas.get(0).getAvatar())) {
                                mTopRightRankOneHead.setImageUrl(datas.get(0).getAvatar());
                            } else {
                                mTopRightRankOneHead.setImageResource(R.mipmap.nim_avatar_default_circle);
                            }
                            if (datas.get(1) != null && !TextUtils.isEmpty(datas.get(1).getAvatar())) {
                                mTopRightRankTwoHead.setImageUrl(datas.get(1).getAvatar());
                            } else {
                                mTopRightRankTwoHead.setImageResource(R.mipmap.nim_avatar_default_circle);
                            }
                            layoutParams.width += Tools.dip2px(LiveActivity.this, 38);
                        } else {
                            if (datas.get(0) != null && !TextUtils.isEmpty(datas.get(0).getAvatar())) {
                                mTopRightRankOneHead.setImageUrl(datas.get(0).getAvatar());
                            } else {
                                mTopRightRankOneHead.setImageResource(R.mipmap.nim_avatar_default_circle);
                            }
                            if (datas.get(1) != null && !TextUtils.isEmpty(datas.get(1).getAvatar())) {
                                mTopRightRankTwoHead.setImageUrl(datas.get(1).getAvatar());
                            } else {
                                mTopRightRankTwoHead.setImageResource(R.mipmap.nim_avatar_default_circle);
                            }
                            if (datas.get(2) != null && !TextUtils.isEmpty(datas.get(2).getAvatar())) {
                                mTopRightRankThreeHead.setImageUrl(datas.get(2).getAvatar());
                            } else {
                                mTopRightRankThreeHead.setImageResource(R.mipmap.nim_avatar_default_circle);
                            }
                            layoutParams.width += Tools.dip2px(LiveActivity.this, 57);
                        }
                        mTopRightRankBg.setLayoutParams(layoutParams);
                    }
                }
            }
        });
    }



    private void showButtomGift(ChatRoomMember member, boolean isShowReward) {
        // The panel needs the gift tabs built and room detail loaded.
        if (!isGiftInit || mRoomDetail == null) {
            showToast(getString(R.string.msg_code_chat_gift_init_for_wait));
            return;
        }
        if (Tools.isFastClick()) {
            LogUtils.e("防止快速Click");
        } else {
            // One fragment is reused: its data is refreshed each time, and it is added only when
            // it is not already shown or leaving.
            if (giftDialogFragment == null) {
                giftDialogFragment = GiftDialogV4Fragment.newInstance();
            }
            giftDialogFragment.setMXChatRoomMembersCallbackListener(this);
            giftDialogFragment.setData(mGiftList, mRoomDetail, mBoxTypes, member, mRoomMode, mBottleMap, mLuckBoxTypes, isShowReward);
            if (!giftDialogFragment.isAdded() && !giftDialogFragment.isVisible() && !giftDialogFragment.isRemoving()) {
                goFragment(giftDialogFragment);
            }
        }
    }

    public void goFragment(DialogFragment dialogFragment) {
        // The tag is the class's simple name, so one instance per dialog class is kept; an
        // existing one is shown instead of added again.
        if (isDestroyed) {
            return;
        }
        FragmentManager childFragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
        if (childFragmentManager.findFragmentByTag(dialogFragment.getClass().getSimpleName()) == null) {
            beginTransaction.add(dialogFragment, dialogFragment.getClass().getSimpleName());
        } else {
            beginTransaction.show(dialogFragment);
        }
        // Committing with state loss allowed lets dialogs open after state is saved; pending
        // transactions run at once, so isAdded is true right after.
        beginTransaction.commitAllowingStateLoss();
        childFragmentManager.executePendingTransactions();
    }

    //显示用户详细信息弹窗
    public void showUserInfoDialog(ChatRoomMember member) {
        // No card is shown without a member.
        if (member == null) {
            return;
        }
        showInfoDialog(member);

    }


    private void showInfoDialog(ChatRoomMember chatRoomMember) {
        UserInfoV2Dialog userInfoDialog = new UserInfoV2Dialog();
        userInfoDialog.setData(chatRoomMember, roomId, mMicEntries, mChannelInfo);
        // The card marks the creator of a non-custom room as the official host.
        if (mRoomDetail != null && mRoomDetail.getCreatorInfo() != null && chatRoomMember != null && !TextUtils.isEmpty(chatRoomMember.getAccount()) && !TextUtils.isEmpty(mRoomDetail.getCreatorInfo().getUid())) {
            userInfoDialog.isOfficialHost(!RoomTools.isCustomRoom(mRoomPType) && chatRoomMember.getAccount().equals(StaticData.getIMHead() + mRoomDetail.getCreatorInfo().getUid()));
        }
        ValvaviaDataAPI.sharedInstance().onEvent(this, null, "语聊房间", "open", "查看用户卡片", "roomid=" + roomId + "&" + Tools.getDDIDForAccount(chatRoomMember.getAccount()));
        userInfoDialog.setUserDialogItemClickListener(new UserInfoV2Dialog.OnUserDialogItemClickListener() {

            @Override
            public void sendGift() {
                showButtomGift(chatRoomMember, false);
                userInfoDialog.dismiss();
                ValvaviaDataAPI.sharedInstance().onEvent(LiveActivity.this, null, "语聊房间", "click", "点击用户卡片-送礼物", "roomid=" + roomId + "&to=" + Tools.getDDIDForAccount(chatRoomMember.getAccount()));
            }

            @Override
            public void setAdmin() {

            }

            @Override
            public void takeOtherLeaveMic() {
                String uid;
                if (!TextUtils.isEmpty(chatRoomMember.getAccount())) {
                    uid = Tools.getDDIDForAccount(chatRoomMember.getAccount());
                } else {
                    uid = "";
                }
                // -1 and 13 are passed through unchanged to inviteMicrophone.
                inviteMicrophone(uid, -1, 13);
                userInfoDialog.dismiss();
            }

            @Override
            public void LeavelMic() {
            }

            @Override
            public void kickout() {

                showToast(getString(R.string.msg_code_chat_kick_out_ok));
                userInfoDialog.dismiss();
            }

            @Override
            public void tochat() {
                userInfoDialog.dismiss();
                toP2PChat(chatRoomMember.getAccount(), chatRoomMember.getNick());
                ValvaviaDataAPI.sharedInstance().onEvent(LiveActivity.this, null, "语聊房间", "click", "点击用户卡片-私聊", "roomid=" + roomId + "&to=" + Tools.getDDIDForAccount(chatRoomMember.getAccount()));
            }

            @Override
            public void toGodDetail() {
                userInfoDialog.dismiss();
                startActivityForResult(new Intent(LiveActivity.this, GodInfoActivity.class).putExtra("godUid", Tools.getDaiDaiNumberFromAccount(chatRoomMember.getAccount())), 1);
                ValvaviaDataAPI.sharedInstance().onEvent(LiveActivity.this, null, "语聊房间", "click", "点击用户卡片-找TA陪玩", "roomid=" + roomId + "&to=" + Tools.getDDIDForAccount(chatRoomMember.getAccount()));
            }

            @Override
            public void muteOtherMic(boolean muteState, int micIndex) {
                // Only seats 1 to 8 take the mute change locally.
                if (micIndex > 0 && micIndex <= 8) {
                    getMicItemView(micIndex).setDisAudio(muteState);
                }
            }

            @Override
            public void takeToMic() {
                String uid;
                if (!TextUtils.isEmpty(chatRoomMember.getAccount())) {
                    uid = Tools.getDDIDForAccount(chatRoomMember.getAccount());
                } else {
                    uid = "";
                }
                showChooseMicIndexDialog(uid, -1);
                ValvaviaDataAPI.sharedInstance().onEvent(LiveActivity.this, null, "语聊房间", "click", "点击用户卡片-抱TA上麦", "roomid=" + roomId + "&to=" + uid);
                userInfoDialog.dismiss();
            }

            @Override
            public void forbidden(String account) {

                Intent intent = new Intent(LiveActivity.this, ForbiddenWordsActivity.class);
                intent.putExtra("roomId", roomId);
                intent.putExtra("operationToId", account);
                startActivityForResult(intent, 10);
            }
        });
        goFragment(userInfoDialog);

    }





    private void toP2PChat(String account, String nickName) {
        Intent intent = new Intent(this, P2PMessageActivity.class);
        // The account is turned into the IM head prefix plus the user number before the chat
        // opens.
        intent.putExtra("account", StaticData.getIMHead() + Tools.getDDIDForAccount(account));
        intent.putExtra("nickname", nickName);
        intent.putExtra("customization", NimUIKitImpl.getCommonP2PSessionCustomization());
        startActivityForResult(intent, 1);
    }

    private void enter() {
        if (mUserBean == null) {
            return;
        }
        RequestClient.enterRoom(mUserBean.getUid(), mUserBean.getAccessToken(), roomId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("LIVE", "enter error");
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                // On success, a new-user reward shows when its id is set and not "0", and the gift
                // guide is scheduled for 60 s later when no gift has been given yet; a disabled
                // token ends the task.
                if (res.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    MobclickAgentUtils.enterRoom();
                    reward = res.getObject(NewUserRewardBean.class);
                    if (reward != null && !TextUtils.isEmpty(reward.getId()) && !"0".equals(reward.getId())
                    ) {
                        NewUserRewardDialog mNewUserRewardDialog = new NewUserRewardDialog(LiveActivity.this, false);
                        mNewUserRewardDialog.setData(reward);
                        mNewUserRewardDialog.show();
                    }
                    if (reward != null && !reward.isGiveGift()) {
                        mPostHandler.sendEmptyMessageDelayed(12, 60 * 1000);
                    }
                } else if (res.getCode() == STResponse.RESPONSE_CODE_TOKEN_DISABLE) {
                    finishAndRemoveTask();
                }

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // The gift list loads after every entry answer, whether it succeeded or not.
                getGiftListV2();
            }
        });
    }

    @Override
    protected void kickOutRoom() {
        super.kickOutRoom();
        ChatRoomMemberCache.getInstance().clearRoomCache(roomId);
        // In game mode the game page is told that the user now has no seat (-1).
        if (mLiveGameAreaWebView != null && mRoomMode == ChatRoomMould.GAME.getValue()) {
            mLiveGameAreaWebView.reportUserMicState(-1);
        }
        NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
        clearRoomInfo();
        // Finishing waits 50 ms after leaving the room.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finishAndRemoveTask();
            }
        }, 50);
    }

    @Override
    protected void clearRoomInfo() {
        DemoCache.setRoomName(null);
        DemoCache.setRoomId(null);
        DemoCache.setRoomIcon(null);
    }

    //从麦序队列中移除，由管理员操作时抱上麦
    private void pollQueue(final String key, final boolean isByAdmin, final boolean iskickout) {
        NIMClient.getService(ChatRoomService.class).pollQueue(roomId, key).setCallback(new RequestCallback<Entry<String, String>>() {
            @Override
            public void onSuccess(Entry<String, String> stringStringEntry) {
                MLog.e("从队列中移除成功");
                LogUtils.e("从队列中移除成功 key=" + key);
                if (isByAdmin && !iskickout) {
                    MicHelper.getInstance().takeOnMic(messageListPanel, roomId, key, false);
                }
                isInit = true;
            }

            @Override
            public void onFailed(int i) {

            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
    }

    @Override
    public MicItemBaseView getMicItemByAccount(String uid) {
        for (MicItemBaseView item : getMicItemViewArray()) {
            // Only occupied seats match, so a stale member left on an empty seat is ignored.
            if (item.isOnMic() && item.getChatRoomMember() != null && item.getChatRoomMember().getAccount().equals(uid)) {
                return item;
            }
        }
        return null;
    }

    private void modifyRoom() {
        if (mUserBean == null) {
            return;
        }
        // Creates the channel info when the queue held none.
        if(mChannelInfo == null){
            mChannelInfo = new ChannelInfo();
        }
        mChannelInfo.setChannelName(meetingName);
        mChannelInfo.setCid(TextUtils.isEmpty(mCid) ? "" : mCid);
        mChannelInfo.setChannelId(cid + "");
        mChannelInfo.setPushUrl("");
        mChannelInfo.setCreator(DemoCache.getAccount());
        mChannelInfo.setRtmpPullUrl("");
        mChannelInfo.setAndroid_version(Tools.getVersionName(LiveActivity.this));
        mChannelInfo.setMaster_type(Tools.getPhoneBrand());

        List<ChannelConfig> mChannelConfigs = new ArrayList<>();
        // Nine default seats: seat 0 is type 0 and the rest type 1, all open, with the microphone
        // on and unmuted. The whole info is sent as JSON and the reply is ignored.
        for (int i = 0; i < 9; i++) {
            ChannelConfig channelConfig = new ChannelConfig();
            channelConfig.setIndex(i);
            channelConfig.setType(i == 0 ? 0 : 1);
            channelConfig.setEnabled(true);
            channelConfig.setMicrophone(true);
            channelConfig.setDisAudio(false);
            mChannelConfigs.add(channelConfig);
        }
        mChannelInfo.setConfig(mChannelConfigs);
        RequestClient.modifyRoom(mUserBean.getUid(), mUserBean.getAccessToken(), roomId, cid + "",
                JSON.toJSONString(mChannelInfo), false, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });
    }

    private void masterShaiziClick(){
        List<String> list = new ArrayList<>();
        List<Integer> listInt = new ArrayList<>();
        // Every entry of mMXMembers, including the host placeholder and the "all" entry, gets its
        // own roll of 1 to 6. Each roll plays locally, and all rolls go out in one message with
        // accounts and numbers in the same order; for example, two seats might send [4, 2].
        if (mMXMembers != null && mMXMembers.size() > 0) {
            for (ChannelConfig config : mMXMembers) {
                list.add(config.getAccount());
                int intTemp = new Random().nextInt(6) + 1;
                listInt.add(intTemp);
                playMagicWithFrom(config.getAccount(), "shaizi", intTemp);
            }
            MicHelper.getInstance().sendMagicExpression(DemoCache.getAccount(), roomId, "shaizi", list, listInt);
        }
    }

    private void masterCaiquanClick(){
        List<String> list = new ArrayList<>();
        List<Integer> listInt = new ArrayList<>();
        if (mMXMembers != null && mMXMembers.size() > 0) {
            for (ChannelConfig config : mMXMembers) {
                list.add(config.getAccount());
                // Hand game: 1 to 3 per entry, with the same flow as the dice.
                int intTemp = new Random().nextInt(3) + 1;
                listInt.add(intTemp);
                playMagicWithFrom(config.getAccount(), "shouzhang", intTemp);
            }
            MicHelper.getInstance().sendMagicExpression(DemoCache.getAccount(), roomId, "shouzhang", list, listInt);
        }
    }

    private void masterGoldClick(){
        List<String> list = new ArrayList<>();
        List<Integer> listInt = new ArrayList<>();
        if (mMXMembers != null && mMXMembers.size() > 0) {
            for (ChannelConfig config : mMXMembers) {
                list.add(config.getAccount());
                // Coin: 1 or 2 per entry.
                int intTemp = new Random().nextInt(2) + 1;
                listInt.add(intTemp);
                playMagicWithFrom(config.getAccount(), "gold", intTemp);
            }
            MicHelper.getInstance().sendMagicExpression(DemoCache.getAccount(), roomId, "gold", list, listInt);
        }
    }

    private void masterBigShaiziClick(){
        List<String> list = new ArrayList<>();
        List<Integer> listInt = new ArrayList<>();
        if (mMXMembers != null && mMXMembers.size() > 0) {
            for (ChannelConfig config : mMXMembers) {
                list.add(config.getAccount());
                // Big dice: 1 to 9 per entry.
                int intTemp = new Random().nextInt(9) + 1;
                listInt.add(intTemp);
                playMagicWithFrom(config.getAccount(), "maxshaizi", intTemp);
            }
            MicHelper.getInstance().sendMagicExpression(DemoCache.getAccount(), roomId, "maxshaizi", list, listInt);
        }
    }


    private void  switchRoomModeConfirmDialog(int mode, int nowMode){
        MDialog dialog = new MDialog(this);
        dialog.setMessage(getString(R.string.msg_code_chat_gaming_tips));
        dialog.setNegativeButton(getString(R.string.msg_code_chat_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // nowMode: 1 = blind, 2 = board
                if(nowMode == 1){
                    // Leaving an active blind round first sets its state to 4.
                    updateBlindState(4);
                }else if(nowMode == 2){
                    // An active board round is ended with the current session and round before the
                    // switch.
                    if(mBoardLiveView != null && mBoardRoomInfo != null){
                        mBoardLiveView.setStartGame(roomId, onMicUids, false, mBoardRoomInfo.getSessid(), mBoardRoomInfo.getRondaid());
                    }
                }
                switchRoomMode(mode, 0);
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    private void switchRoomMode(int mode, int gameid){
        // Going to normal from blind, board or game mode first announces the end of that game.
        if(mode == ChatRoomMould.NORMAL.getValue() && (mRoomMode == ChatRoomMould.BLIND.getValue() || mRoomMode == ChatRoomMould.BOARD.getValue() || mRoomMode == ChatRoomMould.GAME.getValue())){
            emitGameStatus(false, mRoomMode, mGameId);
        }
        RequestClient.modifyRoomMode(roomId, mode, gameid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {

                    // A successful switch turns an open heartbeat area off and then announces the
                    // new mode and game.
                    if(isHeartBeatOpen){
                        heartBeatMode(!isHeartBeatOpen);
                    }
                    emitGameStatus(true, mode, gameid);
                    if(mUserBean != null){
                        ValvaviaDataAPI.sharedInstance().onEvent(LiveActivity.this, null,"语聊","click", "语聊-切换模板",  "fromMode=" + mRoomMode +"&fromGameid=" + mGameId + "&toMode="+mode+"&toGameId="+gameid +"&uid="+mUserBean.getUid()+"&roomid="+roomId+"&client=2");
                    }

                }else{
                    if(!TextUtils.isEmpty(stResponse.getMessage())){
                        showToast(stResponse.getMessage());
                    }
                }
            }
        });
    }

    @Override
    protected void masterReportAllUserOnMic(){
        // Reports every seated user (onMicUids without its leading comma) in one request; the
        // result code is not used.
        if(mUserBean != null && !TextUtils.isEmpty(onMicUids)){
            if(onMicUids.length() > 1){
                RequestClient.addRoomBlindUsers(roomId, mUserBean.getUid(),  onMicUids.substring(1), mUserBean.getAccessToken(), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if(isDestroyed()) {
                            return;
                        }
                        STResponse result = STResponse.init(response);
                        int code = result.getCode();

                    }
                });
            }

        }
    }

    protected void  reportMyselfOnMic(String uid){
        if(mUserBean == null){
            return;
        }
        // Reports a single uid to the same endpoint.
        RequestClient.addRoomBlindUsers(roomId, mUserBean.getUid(),  uid, mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                if(isDestroyed()) {
                    return;
                }
                STResponse result = STResponse.init(response);
                int code = result.getCode();

            }
        });
    }

    /**
     * 更多功能
     */
    @Override
    protected void showMasterFunMenu() {
        LiveMoreFunDialog dialog = new LiveMoreFunDialog();
        List<RoomGameInfoBean> roomGames = null;
        List<LiveFunctionOperationBean> dataList =  new ArrayList<>();
        // Role 1007 adds one item per room mode of this room, matched by mode id against the
        // cached modes: mode ids 1, 2, 4, 5 and 6 map to fun, blind, board, game and normal, and
        // the game item also keeps its game list.
        if(RoomRoleManager.Companion.getInstance().hasRoles(roomId, 1007) && mRmodes != null && mRmodes.size() > 0){

            if(DemoCache.getRoomModes() != null && DemoCache.getRoomModes().size() > 0){
                for(Integer rmodeId : mRmodes){
                    for (RoomModeBean item : DemoCache.getRoomModes()){
                        // rmodeId is an Integer, so == compares by value only if getRmodeId returns
                        // a primitive int.
                        if(rmodeId == item.getRmodeId()){
                            if(item.getId() == 1){
                                dataList.add(new LiveFunctionOperationBean( R.mipmap.icon_room_node_fun, item.getRmodeRemark(), null, false));
                            }else if(item.getId() == 2){
                                //相亲
                                dataList.add(new LiveFunctionOperationBean( R.mipmap.icon_master_xiangqin, getString(R.string.msg_code_chat_blind_mode_text), null, false));
                            }else if(item.getId() == 4){
                                dataList.add(new LiveFunctionOperationBean( R.mipmap.icon_room_mode_board, getString(R.string.msg_code_chat_board_mode_text), null, false));
                            }else if(item.getId() == 5){
                                roomGames = item.getGames();
                                dataList.add(new LiveFunctionOperationBean( R.mipmap.icon_room_mode_game, getString(R.string.msg_code_chat_game_mode_text), null, false));

                            }else if(item.getId() == 6){
                                //普通
                                dataList.add(new LiveFunctionOperationBean( R.mipmap.icon_room_node_normal, getString(R.string.msg_code_chat_normal_mode_text), null, false));
                            }

                        }
                    }

                }

            }

        }
        // Role 1008 adds the four magics and, in normal, dispatch and fun modes, the heartbeat
        // toggle.
        if(RoomRoleManager.Companion.getInstance().hasRoles(roomId, 1008)){
            dataList.add(new LiveFunctionOperationBean( R.mipmap.icon_master_shazi, getString(R.string.msg_code_chat_shaizi), null, false));
            dataList.add(new LiveFunctionOperationBean( R.mipmap.icon_master_shouzhang, getString(R.string.msg_code_chat_caiquan), null, false));
            dataList.add(new LiveFunctionOperationBean( R.mipmap.icon_master_coin, getString(R.string.msg_code_chat_coin), null, false));
            dataList.add(new LiveFunctionOperationBean( R.mipmap.icon_master_big_shaizi, getString(R.string.msg_code_chat_big_shaizi), null, false));

            if(mRoomMode == ChatRoomMould.NORMAL.getValue() || mRoomMode == ChatRoomMould.DISPATCH.getValue() || mRoomMode == ChatRoomMould.FUN_NORMAL.getValue()){
                dataList.add(new LiveFunctionOperationBean( R.mipmap.icon_master_heartbeat, getString(isHeartBeatOpen ? R.string.msg_code_chat_close_heart_mode : R.string.msg_code_chat_open_heart_mode), null, false));
            }
        }

        List<LiveFunctionOperationBean> settingList = new ArrayList<>();

        // Settings: playback mute for everyone, the public screen toggle with role 14, and room
        // management with role 1009, 1010 or 1012.
        settingList.add(new LiveFunctionOperationBean( voiceMute ? R.mipmap.icon_live_more_mute_on : R.mipmap.icon_live_more_mute_off, voiceMute ? getString(R.string.msg_code_chat_cancel_mute) : getString(R.string.msg_code_chat_mute), null, false));

        if(RoomRoleManager.Companion.getInstance().hasRoles(roomId, 14)){
            settingList.add(new LiveFunctionOperationBean( mAllowMsg == 1 ? R.mipmap.icon_master_open_public_screen : R.mipmap.icon_master_close_public_screen, mAllowMsg == 1 ? getString(R.string.msg_code_close_pub_screen) : getString(R.string.msg_code_open_pub_screen), null, false));
        }
        if (RoomRoleManager.Companion.getInstance().hasRoles(roomId, 1009) ||
                RoomRoleManager.Companion.getInstance().hasRoles(roomId, 1010) ||
                RoomRoleManager.Companion.getInstance().hasRoles(roomId, 1012)) {
            settingList.add(new LiveFunctionOperationBean(R.mipmap.icon_room_management, getString(R.string.msg_code_room_manager), null, false));
        }


        final List<RoomGameInfoBean> finalRoomGames = roomGames;
        dialog.setData(dataList, settingList);
        dialog.setOnButtonClickListener((operationBean) -> {
            // The dialog closes after any action except the mute toggles, which flip their own
            // item and refresh it in place.
            boolean isReShow = false;
            if(operationBean == null){
                return;
            }

            if(operationBean.getResId() == R.mipmap.icon_master_shazi){
                // Dice config 1 lets the server roll for the seated users' list; otherwise the
                // rolls are made locally.
                if(DemoCache.getDiceConfig() == 1){
                    rockDice(getMicUserUids(), "shaizi");
                }else{
                    masterShaiziClick();
                }
            }else  if(operationBean.getResId() == R.mipmap.icon_master_shouzhang){
                masterCaiquanClick();
            }else  if(operationBean.getResId() == R.mipmap.icon_master_coin){
                masterGoldClick();
            }else  if(operationBean.getResId() == R.mipmap.icon_master_big_shaizi){
                if(DemoCache.getDiceConfig() == 1){
                    rockDice(getMicUserUids(), "maxshaizi");
                }else{
                    masterBigShaiziClick();
                }
            }else if(operationBean.getResId() == R.mipmap.icon_master_heartbeat){
                // Turning the heartbeat area off asks for confirmation first; turning it on does
                // not.
                if(isHeartBeatOpen){
                    showCommonDialg(getString(R.string.msg_code_chat_confirm_stop_heartarea), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            heartBeatMode(!isHeartBeatOpen);
                        }
                    });
                }else{
                    heartBeatMode(!isHeartBeatOpen);
                }
            }else if(operationBean.getResId() == R.mipmap.icon_room_node_fun){
                if(mRoomMode == ChatRoomMould.FUN_NORMAL.getValue()){
                    showToast(getString(R.string.msg_code_chat_alraedy_in_the_mode));
                    return;
                }
                switchRoomMode(20, 0);
            }else if(operationBean.getResId() == R.mipmap.icon_room_node_normal){
                //切换到普通模板
                if(mRoomMode == ChatRoomMould.NORMAL.getValue()){
                    showToast(getString(R.string.msg_code_chat_alraedy_in_the_mode));
                    return;
                }
                // Switching to normal during an active board round (state 1 or 2) or an active
                // blind round (state 1 to 3) asks for confirmation first.
                if(mRoomMode == ChatRoomMould.BOARD.getValue() && mBoardRoomInfo != null && (mBoardRoomInfo.getState() == 1 || mBoardRoomInfo.getState() == 2)){
                    switchRoomModeConfirmDialog(0, 2);
                }else if(mRoomMode == ChatRoomMould.BLIND.getValue() && mBlindRoomInfo != null && (mBlindRoomInfo.getState() == 1 || mBlindRoomInfo.getState() == 2 || mBlindRoomInfo.getState() == 3)){
                    switchRoomModeConfirmDialog(0, 1);
                }else{
                    switchRoomMode(0, 0);
                }
            }else if(operationBean.getResId() == R.mipmap.icon_master_xiangqin){
                //相亲模板
                if(mRoomMode == ChatRoomMould.BLIND.getValue()){
                    showToast(getString(R.string.msg_code_chat_alraedy_in_the_mode));
                    return;
                }
                if(mRoomMode == ChatRoomMould.BOARD.getValue() && mBoardRoomInfo != null && (mBoardRoomInfo.getState() == 1 || mBoardRoomInfo.getState() == 2)){
                    switchRoomModeConfirmDialog(1, 2);
                }else{
                    switchRoomMode(1, 0);
                }
            }else if(operationBean.getResId() == R.mipmap.icon_room_mode_board){
                if(mRoomMode == ChatRoomMould.BOARD.getValue()){
                    showToast(getString(R.string.msg_code_chat_alraedy_in_the_mode));
                    return;
                }
                if(mRoomMode == ChatRoomMould.BLIND.getValue() && mBlindRoomInfo != null && (mBlindRoomInfo.getState() == 1 || mBlindRoomInfo.getState() == 2 || mBlindRoomInfo.getState() == 3)){
                    switchRoomModeConfirmDialog(2, 1);
                }else{
                    switchRoomMode(2, 0);
                }
            }else if(operationBean.getResId() == R.mipmap.icon_room_mode_game){
                // The game item opens the game list of the matched game mode.
                showGameListDialog(finalRoomGames);
            }else if(operationBean.getResId() == R.mipmap.icon_live_more_message){
                //消息列表
                MainActivity.start(this, null);
                EventBus.getDefault().post(new MainTabEvent(2, ""));
                moveTaskToBack(true);
                ValvaviaDataAPI.sharedInstance().onEvent(this, null,"语聊房间","click", "点击操作面板-消息",  "roomid=" + roomId);
            }else if(operationBean.getResId() == R.mipmap.icon_live_more_mute_on){
                //取消静音
                setVoiceMute(!voiceMute);
                operationBean.setText(getString(R.string.msg_code_chat_mute));
                operationBean.setResId(R.mipmap.icon_live_more_mute_off);
                dialog.refreshList(false);
                isReShow = true;
            }else if(operationBean.getResId() == R.mipmap.icon_live_more_mute_off){
                //静音
                setVoiceMute(!voiceMute);
                operationBean.setText(getString(R.string.msg_code_chat_cancel_mute));
                operationBean.setResId(R.mipmap.icon_live_more_mute_on);
                dialog.refreshList(false);
                isReShow = true;
            }else if(operationBean.getResId() == R.mipmap.icon_live_more_on_mic){
                //闭麦
                operationBean.setText(getString(R.string.msg_code_chat_open_micphone));
                operationBean.setResId(R.mipmap.icon_live_more_off_mic);
                dialog.refreshList(false);

                MicItemBaseView itemView = getMicItemByAccount(DemoCache.getAccount());

                if(itemView != null){
                    itemView.stopAnim();
                }
                mVoiceNotificationCache.put(DemoCache.getAccount(), 0);
                ChannelConfig channelConfig =  getChannelConfigDisaudio(DemoCache.getAccount(), true);
                if(channelConfig != null){
                    upDateQueue(channelConfig);
                }
                isReShow = true;
            }else if(operationBean.getResId() == R.mipmap.icon_room_backgroud){
                //聊天背景
                Intent intent = new Intent(this, LiveChatBgActivity.class);
                intent.putExtra("roomid", roomId);
                startActivityForResult(intent, 1);
            }else if(operationBean.getResId() == R.mipmap.icon_room_management){
                //房间管理
                Intent intent = new Intent(this, RoomManagerV2Activity.class);
                startActivityForResult(intent, 1);
            }else if(operationBean.getResId() == R.mipmap.icon_master_open_public_screen){
                // The open icon (messages allowed) sends 0, and the closed icon sends 1.
                closeMsgScreen(0);
            }else if(operationBean.getResId() == R.mipmap.icon_master_close_public_screen){
                closeMsgScreen(1);
            }

            if(!isReShow){
                dialog.dismiss();
            }

        });
        dialog.show(getSupportFragmentManager());
    }

    private String getMicUserUids(){
        StringBuilder micUserUids= new StringBuilder();
        // Joins the user numbers of mMXMembers with commas; for example, two entries give "a,b".
        if(mMXMembers != null && mMXMembers.size() > 0){
            for (int i = 0; i < mMXMembers.size(); i++) {
                micUserUids.append(Tools.getDaiDaiNumberFromAccount(mMXMembers.get(i).getAccount()));
                if(mMXMembers.size() - 1 != i){
                    micUserUids.append(",");
                }
            }
        }
        return micUserUids.toString();
    }

    
    
    private void closeMsgScreen(int state) {
        RequestClient.clearPubScreen(state, roomId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    // State 1 shows the allowed toast, and 0 the not-allowed toast.
                    showToast(state == 1 ? DemoCache.getContext().getString(R.string.msg_code_allow_send_msg) : DemoCache.getContext().getString(R.string.msg_code_not_allow_send_msg));
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    
    private void rockDice(String userId, String type) {
        // The server does the roll; only a failed request shows a message.
        RequestClient.rockDice(userId, roomId, type, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (!stResponse.isSuccess()) {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    
    private void clearScreen() {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        long curTime = System.currentTimeMillis();
        // Requests within 3000 ms of the last accepted one are refused. For example, with requests
        // at 0 ms and 2500 ms the second is refused, and the stamp only moves on acceptance.
        if (curTime - mLastClearTime < 3000) {
            showToast(getString(R.string.operation_too_frequent_one));
            return;
        }
        mLastClearTime = curTime;
        RequestClient.cleanScreen(roomId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (!stResponse.isSuccess()) {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    
    private void showBottomSheet(List<QMUIBottomSheet.BottomListSheetBuilder.BottomSheetListItemData> data, int index) {
        if (null == data || data.size() == 0) {
            return;
        }
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        for (int i = 0; i < data.size(); i++) {
            builder.addItem(data.get(i));
        }

        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int pos, String tag) {
                dialog.dismiss();
                // Items are matched by their text: lock, sit or open. The title and cancel items
                // only dismiss the sheet.
                if (tag.equals(getString(R.string.msg_code_chat_lock_mic))) {
                    switchMic(index, false);
                    if (mChannelInfo != null && getMicItemView(0).getChatRoomMember() != null) {
                        // Logs the lock with the channel fields when the channel info and a seat 0
                        // holder both exist.
                        ValvaviaDataAPI.sharedInstance().onEvent(LiveActivity.this, null, "语聊房间", "click", "锁麦", "roomid=" + roomId + "&channelId=" + mChannelInfo.getChannelId() + "&channelName=" + mChannelInfo.getChannelName() + "&pushUrl=" + mChannelInfo.getPushUrl() + "&rtmpPullUrl=" + mChannelInfo.getRtmpPullUrl() + "&creator=" + Tools.getDDIDForAccount(getMicItemView(0).getChatRoomMember().getAccount()) + "&index=" + index);
                    }
                } else if (tag.equals(getString(R.string.msg_code_chat_on_mic))) {
                    onMic(index);
                } else if (tag.equals(getString(R.string.msg_code_chat_open_mic))) {
                    switchMic(index, true);
                }
            }
        }).build().show();
    }

    @Override
    protected void onReceiveChatRoomInfoUpdate(Map<String, Object> extensionMap) {
        LogUtils.e("房间信息更新回调:" + extensionMap);
        // Only an "ext" value of "roomChange" fetches room info again, which ends in showMicList.
        if (extensionMap == null || (extensionMap != null && extensionMap.size() == 0)) {
        } else {
            MLog.e("chaisheng", (extensionMap == null || (extensionMap != null && extensionMap.size() == 0)) + "|" + extensionMap.containsKey("data") + "|" + extensionMap.containsKey("ext") + extensionMap.get("ext"));
            if (extensionMap.containsKey("ext")) {
                if (extensionMap.get("ext") != null && extensionMap.get("ext").equals("roomChange")) {
                    fetchRoomInfo();
                }

            }
        }
    }


    /**
     * 获取公屏消息状态
     */
    public int getScreenMsgAllowState() {
        return mAllowMsg;
    }

    @Override
    protected void fetchRoomInfoSuccess() {
        super.fetchRoomInfoSuccess();
        LogUtils.e("fetchRoomInfoSuccess:showMicList");
        showMicList();
    }

    @Override
    protected void updateCaifuRank() {
        super.updateCaifuRank();
    }

    @Override
    protected void closeRoom() {
        super.closeRoom();
        //移除麦上和麦下所有用户
        for (int i = 0; i < getMicItemViewArray().length; i++) {
            getMicItemView(i).setEnable(i, false);
        }

        mMicEntries.clear();
        releaseRtc(true);
    }

    @Override
    protected void takeOnMic(String account, int mic) {
        super.takeOnMic(account, mic);
        showTakeOnDialog(account, mic);

    }

    
    private void showTakeOnDialog(String account, int index) {
        ChatDialog chatDialog = new ChatDialog(this);
        chatDialog.setTitle(getString(R.string.msg_code_chat_take_mic_yaoqing));
        chatDialog.setCanceledOnTouchOutside(false);
        chatDialog.setMessage(getString(R.string.msg_code_chat_master_take_mic_request_confrim));

        chatDialog.setPositiveButton(getString(R.string.agree), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A muted user cannot accept the invitation.
                if (isMineMuted()) {
                    showToast(getString(R.string.msg_code_chat_muted_cannot_on_mic));
                    chatDialog.dismiss();
                    return;
                }
                // Accepting requests the offered seat with avatar index 1.
                upMicrophone(1, index);
                chatDialog.dismiss();
            }
        });
        chatDialog.setNegativeButton(getString(R.string.reject), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatDialog.dismiss();
            }
        });

        chatDialog.show();

    }

    
    private void offMicAndPollQueue() {
        if (TextUtils.isEmpty(DemoCache.getAccount())) {
            return;
        }

        String queueKey = LiveOperationHelper.getMicQueueKeyForAccount(DemoCache.getAccount());

        if (queueMicEntries != null && queueMicEntries.size() > 0 && !TextUtils.isEmpty(queueKey)) {
            for (Entry<String, String> entry : queueMicEntries) {
                if (!TextUtils.isEmpty(entry.key) && entry.key.equals(queueKey)) {
                    pollQueue(entry.key, false, false);
                    break;
                }
            }
        }
    }

    
    private void offOtherMicAndPollQueue(String account) {
        if (TextUtils.isEmpty(DemoCache.getAccount())) {
            return;
        }

        if (TextUtils.isEmpty(account)) {
            return;
        }

        String queueKey = "queue_" + account;

        if (queueMicEntries != null && queueMicEntries.size() > 0 && !TextUtils.isEmpty(queueKey)) {
            for (Entry<String, String> entry : queueMicEntries) {
                if (!TextUtils.isEmpty(entry.key) && entry.key.equals(queueKey)) {
                    pollQueue(entry.key, false, false);
                    break;
                }
            }
        }
    }

    
    private int getNexEmptyIndex() {
        for (int i = 1; i < getMicItemViewArray().length; i++) {
            MicItemBaseView child = getMicItemView(i);
            if (!child.isOnMic()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 麦位 1-4 与 5-8 两边都有人时才返回 false
     */
    @Override
    protected boolean isMicAllEmpty() {
        boolean haveLeft = false;
        boolean haveRight = false;
        for (MicItemBaseView mv : getMicItemViewArray()) {
            if (mv.getIndex() > 0 && mv.getIndex() <= 4 && mv.isOnMic) {
                haveLeft = true;
            } else if (mv.getIndex() > 4 && mv.getIndex() <= 8 && mv.isOnMic) {
                haveRight = true;
            }

        }
        return !(haveLeft && haveRight);
    }

    @Override
    protected void volumnChange(String account, int stats) {
        super.volumnChange(account, stats);
        MLog.e("account:" + account);
        MicItemBaseView micItemView = getMicItemByAccount(account);
        if (null != micItemView) {
            // Status 1 plays the seat's speaking animation; any other status stops it.
            if (stats == 1) {
                micItemView.playAnim();
            } else {
                micItemView.stopAnim();
            }
        }
    }


    @Override
    protected void setOtherMicMuted(String otherAccount, boolean mute) {
        super.setOtherMicMuted(otherAccount, mute);
        // Only the own account's mute is written back into the queue.
        if (otherAccount.equals(DemoCache.getAccount())) {
            upDateQueue(getChannelConfigDisaudio(otherAccount, mute));
        }
    }

    
    private ChannelConfig getChannelConfigDisaudio(String account, boolean disaudio) {
        ChannelConfig channelConfig = null;
        // Returns a freshly parsed copy with disAudio set, so mMicEntries keeps the old value
        // until the next read; returns null when no entry key equals the account.
        if (mMicEntries == null || (mMicEntries != null && mMicEntries.size() == 0) || TextUtils.isEmpty(account)) {
            return channelConfig;
        }
        for (Entry entry : mMicEntries) {
            if (!TextUtils.isEmpty((String) entry.key) && ((String) entry.key).equals(account)) {
                channelConfig = JSON.parseObject((String) entry.value, ChannelConfig.class);
                channelConfig.setDisAudio(disaudio);

                break;
            }
        }

        return channelConfig;
    }

    
    private void upDateQueue(ChannelConfig channelConfig) {
        if (channelConfig == null) {
            return;
        }
        String s = JSON.toJSONString(channelConfig);
        // A transient queue write of the given config under its account; the results are only
        // logged.
        NIMClient.getService(ChatRoomService.class).updateQueueEx(roomId, channelConfig.getAccount(), s,
                true).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                MLog.e("chaisheng", "success");
            }

            @Override
            public void onFailed(int code) {
                MLog.e("chaisheng", "onfailed");
            }

            @Override
            public void onException(Throwable exception) {
                MLog.e("chaisheng", "onException");
                exception.fillInStackTrace();
            }
        });
    }


    @Override
    public void showRechargeDialog(int orderDiamond, boolean isRequest, int giftId) {
        if (isRequest) {
            MDialog dialog = new MDialog(LiveActivity.this);
            // With the request flag the user confirms first. The amount passes as orderDiamond /
            // 100 in integer math; for example, 1050 gives 10.0.
            dialog.setMessage(getString(R.string.msg_code_chat_yue_notenought_for_recharge));
            dialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setPositiveButtonTextColor(Color.parseColor("#826cf6"));
            dialog.setPositiveButton(getString(R.string.msg_code_chat_recharge_title), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LiveActivity.this, DiamondRechargeActivity.class);
                    intent.putExtra("dd_recharge_money", Double.parseDouble(String.valueOf(orderDiamond / 100)));
                    //跳转
                    startActivityForResult(intent, 1);
                    dialog.dismiss();
                }
            });
        } else {
            //跳转
            Intent intent = new Intent(LiveActivity.this, DiamondRechargeActivity.class);
            startActivityForResult(intent, 1);
        }

    }

    protected SendGiftBean getFirstNormalGiftQueue() {
        SendGiftBean sendGiftBean = null;
        // Peeks at the head of the normal gift queue without removing it.
        if (mReceiveNormalGiftQueue.size() > 0) {
            sendGiftBean = mReceiveNormalGiftQueue.getFirst();
        }
        MLog.e("mReceiveNormalGiftQueue.size", "" + mReceiveNormalGiftQueue.size());
        return sendGiftBean;
    }

    //显示送礼到麦位的动画
    @Override
    protected void showMicAnim(SendGiftBean sendGiftBean) {
        SendGiftToMicAnim sendGiftToMicAnim = new SendGiftToMicAnim(sendGiftBean, mMXMembers, getMicItemViewArray(), mMicGiftLayout, ivRoomIcon, mRoomPType);
        // The head is the gift playing now: when its animation ends it is removed and the next
        // head, if any, plays, so queued gifts play one at a time.
        sendGiftToMicAnim.setOnNormalGiftAnim(() -> {
            //这里需要将上一次的删除一下
            if (mReceiveNormalGiftQueue != null && mReceiveNormalGiftQueue.size() > 0) {
                mReceiveNormalGiftQueue.removeFirst();
            }
            SendGiftBean firstGiftBean = getFirstNormalGiftQueue();
            if (firstGiftBean != null) {
                showMicAnim(firstGiftBean);
            }
        });

        sendGiftToMicAnim.showAnim();
    }


    @Override
    protected void showMagicEmoticon(Map<String, Object> map) {
        MagicBrocastBean magicBrocastBean = JSON.parseObject(JSON.toJSONString(map), MagicBrocastBean.class);
        if (magicBrocastBean != null) {
            // One target uses its number, or 0, which a seat shows as 1. Several targets read nums
            // by position and expect one entry per target, with 1 for a null entry.
            List<String> uids = magicBrocastBean.getTo();
            List<Integer> nums = magicBrocastBean.getShaizi_num();
            if (uids == null || uids.size() == 0) {
                return;
            }

            if (uids.size() == 1) {
                String uid = uids.get(0);
                int num = 0;
                if (nums != null && nums.size() > 0 && nums.get(0) != null) {
                    num = nums.get(0);
                }
                playMagicWithFrom(uid, magicBrocastBean.getEmoji_id(), num);
            } else {
                for (int i = 0; i < uids.size(); i++) {
                    String uid = uids.get(i);
                    int num = 1;
                    if (nums.get(i) != null) {
                        num = nums.get(i);
                    }
                    playMagicWithFrom(uid, magicBrocastBean.getEmoji_id(), num);
                }
            }
        }
    }

    

    @Override
    public void onMagicSelected(String magicId) {
        if (isMineMuted()) {
            showToast(getString(R.string.msg_code_chat_muted_for_send_magic));
            return;
        }
        // Only one magic may be started while isMagiceShow is true. It is set after sending and is
        // cleared when a seat's magic ends (handler message 4).
        if (isMagiceShow) {
            return;
        }
        List<String> accounts = new ArrayList<>();
        accounts.add(DemoCache.getAccount());

        List<Integer> nums = new ArrayList<>();
        int num = 1;
        //骰子和手掌需要特殊处理数量
        if (magicId.equals("shaizi") || magicId.equals("shouzhang")
                || magicId.equals("gold") || magicId.equals("maxshaizi")) {
            // Game magics roll locally: dice 1 to 6, hand 1 to 3, coin 1 or 2, big dice 1 to 9.
            // Other magics send an empty number list.
            Random random = new Random();
            if (magicId.equals("shaizi")) {
                num = random.nextInt(6) + 1;
            } else if (magicId.equals("shouzhang")) {
                num = random.nextInt(3) + 1;
            } else if (magicId.equals("gold")) {
                num = random.nextInt(2) + 1;
            } else if (magicId.equals("maxshaizi")) {
                num = random.nextInt(9) + 1;
            }
            nums.add(num);
        }
        // With dice config 1 the server rolls for the own uid and nothing plays locally here;
        // otherwise the magic is broadcast and played on the own seat.
        if (DemoCache.getDiceConfig() == 1 && (magicId.equals("shaizi") || magicId.equals("maxshaizi"))) {
            rockDice(mUserBean.getUid(), magicId);
        } else {
            MicHelper.getInstance().sendMagicExpression(DemoCache.getAccount(), roomId, magicId, accounts, nums);
            playMagicWithFrom(DemoCache.getAccount(), magicId, num);
        }
        isMagiceShow = true;
        hideMagicLayout();

    }

    @Override
    protected void showDiceEmoticon(Map<String, Object> map) {
        MagicBrocastBean magicBrocastBean = JSON.parseObject(JSON.toJSONString(map), MagicBrocastBean.class);
        if (magicBrocastBean != null && !TextUtils.isEmpty(magicBrocastBean.getNumList())) {
            // numList is Base64 of a JSON int array, for example "[3,5]"; it is decoded and parsed
            // with Gson, and the targets and numbers are then handled as in showMagicEmoticon.
            String dice = new String(Base64.getDecoder().decode(magicBrocastBean.getNumList().getBytes()));
            Gson gson = new Gson();
            List<Integer> nums = gson.fromJson(dice, new TypeToken<ArrayList<Integer>>() {
            }.getType());
            List<String> uids = magicBrocastBean.getTo();
            if (uids == null || uids.size() == 0) {
                return;
            }
            if (uids.size() == 1) {
                String uid = uids.get(0);
                int num = 0;
                if (nums != null && nums.size() > 0 && nums.get(0) != null) {
                    num = nums.get(0);
                }
                playMagicWithFrom(uid, magicBrocastBean.getEmoji_id(), num);
            } else {
                for (int i = 0; i < uids.size(); i++) {
                    String uid = uids.get(i);
                    int num = 1;
                    if (nums.get(i) != null) {
                        num = nums.get(i);
                    }
                    playMagicWithFrom(uid, magicBrocastBean.getEmoji_id(), num);
                }
            }
        }
    }

    @Override
    protected void playMagicWithFrom(String fromAccount, String magicId, int finalNum) {
        // Plays on every occupied seat of the current grid that the account holds.
        for (MicItemBaseView itemView : getMicItemViewArray()) {
            if (itemView.getChatRoomMember() != null
                    && !TextUtils.isEmpty(fromAccount)
                    && fromAccount.equals(itemView.getChatRoomMember().getAccount())
                    && itemView.isOnMic()) {
                String magicUrl = "";
                // The picture url comes from mMagicMap; an unknown id plays with an empty url.
                if (mMagicMap.get(magicId) != null) {
                    magicUrl = mMagicMap.get(magicId).getPic();
                }
                long stopPlayTime = 7000l;
                Message message = new Message();
                // Game magics show their number (0 shows as 1) and end after 3000 ms, other magics
                // after 7000 ms, both through message 4.
                if (magicId.equals("shaizi") || magicId.equals("shouzhang")
                        || magicId.equals("gold") || magicId.equals("maxshaizi")) {
                    //播放骰子、石头、剪刀的动画
                    itemView.playMagic(magicUrl, true);
                    //设置显示点数
                    itemView.setmNum(finalNum == 0 ? 1 : finalNum);
                    //告诉handler是不是停止骰子动画
                    message.arg1 = 1;
                    stopPlayTime = 3000l;
                } else {
                    itemView.playMagic(magicUrl, false);
                }
                //保存上次播放魔法的时间
                itemView.setLastMagicShowTime(System.currentTimeMillis());
                //保存播放的魔法id
                itemView.setMagicId(magicId);
                //删除魔法
                message.obj = itemView;
                message.what = 4;
                mPostHandler.sendMessageDelayed(message, stopPlayTime);

            }
        }
    }

    @Override
    public MicItemBaseView[] getMicItemViewArray() {
        MicItemBaseView[] viewArray = null;

        // Fun, blind, board and game modes use their nine-seat arrays; normal and dispatch use the
        // ten-seat array with the god seat; any other mode uses the plain nine-seat array.
        if (mRoomMode == ChatRoomMould.FUN_NORMAL.getValue()) {
            viewArray = mFunModeUserImages;
        } else if (mRoomMode == ChatRoomMould.BLIND.getValue()) {
            viewArray = mBlindAudioUserImages;
        } else if (mRoomMode == ChatRoomMould.BOARD.getValue()) {
            viewArray = mBoardUserImages;
        } else if (mRoomMode == ChatRoomMould.GAME.getValue()) {
            viewArray = mGameModeUserImages;
        } else if (mRoomMode == ChatRoomMould.NORMAL.getValue() || mRoomMode == ChatRoomMould.DISPATCH.getValue()) {
            viewArray = mBaseMicItemImages;
        } else {
            viewArray = mAudioUserImages;
        }
        return viewArray;
    }

    @Override
    public MicItemBaseView getMicItemView(int index) {
        MicItemBaseView itemView = null;
        // Indices outside 0 to 8 get a new view of the mode's type that is not on screen, so
        // callers never get null but changes to that view never show; this also applies to 9, the
        // god seat's place.
        if (mRoomMode == ChatRoomMould.BLIND.getValue()) {//盲盒房模式下只显示九张
            if (index < 0 || index > 8) {
                itemView = new MicItemBlindView(this);
            } else {
                itemView = mBlindAudioUserImages[index];
            }
        }else if (mRoomMode == ChatRoomMould.BOARD.getValue()){
            if (index < 0 || index > 8) {
                itemView = new MicItemBoardView(this);
            } else {
                itemView = mBoardUserImages[index];
            }
        } else if (mRoomMode == ChatRoomMould.GAME.getValue()) {
            if (index < 0 || index > 8) {
                itemView = new MicItemGameView(this);
            } else {
                itemView = mGameModeUserImages[index];
            }
        }else if (mRoomMode == ChatRoomMould.FUN_NORMAL.getValue()) {
            if (index < 0 || index > 8) {
                itemView = new MicItemFunView(this);
            } else {
                itemView = mFunModeUserImages[index];
            }
        } else {
            if (index < 0 || index > 8) {
                itemView = new MicItemView(this);
            } else {
                itemView = mAudioUserImages[index];
            }
        }
        return itemView;
    }


    protected boolean isMeOnMicAndChosePartner(int index) {
        // False for indices outside 0 to 8 or when the seat is the user's own; true when the own
        // account is any queue key, that is, when it holds a seat.
        if (index < 0 || index > 8) {
            return false;
        }
        MicItemBaseView itemView = getMicItemView(index);
        if (itemView.getChatRoomMember() != null &&
                !TextUtils.isEmpty(itemView.getChatRoomMember().getAccount())
                && itemView.getChatRoomMember().getAccount().equals(DemoCache.getAccount())) {
            return false;
        }
        for (Entry<String, String> mMicEntry : mMicEntries) {
            if (!TextUtils.isEmpty(mMicEntry.key)
                    && mMicEntry.key.equals(DemoCache.getAccount())) {
                return true;
            }
        }
        return false;
    }

    private void showBlindChoseConfirmDialog(int index) {
        if (index < 0 || index > 8) {
            return;
        }
        MicItemBaseView itemView = getMicItemView(index);
        ChatRoomMember chatRoomMember = itemView.getChatRoomMember();
        if (chatRoomMember == null) {
            return;
        }

        BlindChosePartnerDialog blindChosePartnerDialog = new BlindChosePartnerDialog(this);
        blindChosePartnerDialog.setConfirmButtomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming sends the choice of that seat's member.
                chosePartner(chatRoomMember.getAccount());
                blindChosePartnerDialog.dismiss();
            }
        });
        blindChosePartnerDialog.setData(index, chatRoomMember.getAvatar(), chatRoomMember.getNick());
        blindChosePartnerDialog.show();
    }


    /**
     * 选伴侣
     * @param account
     */
    private void chosePartner(String account) {
        if (mUserBean == null) {
            return;
        }
        // Sends the choice as the own ddid and the chosen ddid; only a failure shows a message.
        RequestClient.follow(roomId, Tools.getDDIDForAccount(DemoCache.getAccount()), Tools.getDDIDForAccount(account), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isDestroyed()) {
                    return;
                }
                STResponse stResponse = STResponse.init(response);
                if (!stResponse.isSuccess()) {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * 是否选中伴侣心形效果
     */
    private boolean isChosedForBlindStateTwo(String account) {
        // selected maps a chooser's ddid to the chosen ddid, so this tests, only in the choosing
        // state, whether the account has made a choice.
        return mBlindRoomInfo != null
                && mBlindRoomInfo.getSelected() != null
                && mBlindRoomInfo.getState() == BlindState.CHOSE.getValue()
                && mBlindRoomInfo.getSelected().containsKey(Tools.getDDIDForAccount(account));
    }

    private void setMicDataForBlindLogic(
            final String ddid, final String account, final ChannelConfig channelConfig) {
        // Every seat's hat is hidden first; the hat holders are set again after the loop.
        int index = channelConfig.getIndex();
        if (index < 0 || index > 8) {
            return;
        }
        ((MicItemBlindView) getMicItemView(index)).setHatVisable(false);

        if (mRoomMode != ChatRoomMould.BLIND.getValue() || mBlindRoomInfo == null) {
            return;
        }

        // Lights the seat of the user the own account chose.
        if(!TextUtils.isEmpty(ddid) && Tools.getDDIDForAccount(account).equals(ddid)) {
            ((MicItemBlindView) getMicItemView(index)).setLight();
        }

        if (isChosedForBlindStateTwo(account)) {
            ((MicItemBlindView) getMicItemView(index)).setChosedText(getString(R.string.msg_code_chat_blind_choosed));
        }

        /** 选伴动画流程 */
        if (mBlindRoomInfo != null && mBlindRoomInfo.getState() == LivePlayerBaseActivity.BlindState.RESULT.getValue()) {
            ((MicItemBlindView) getMicItemView(index)).setLight();
            // In the result state each seat lights up and shows the seat number of the user it
            // chose. With isStateFourChanged set, an animation from this seat to that seat is
            // queued, using screen and window positions for the start and the end.
            if (mBlindRoomInfo.getSelected() != null) {
                String bDdid = mBlindRoomInfo.getSelected().get(Tools.getDDIDForAccount(account));
                ChannelConfig bChannelConfig = getChannelConfigByAccount(StaticData.getIMHead() + bDdid);
                final MicItemBaseView bMicItemView = bChannelConfig != null ? getMicItemView(bChannelConfig.getIndex())
                        : null;
                MLog.e("chaisheng111111111111111111111", "" + bMicItemView);
                if (bMicItemView != null) {
                    MLog.e("chaisheng", "已选" + bChannelConfig.getIndex());
                    ((MicItemBlindView) getMicItemView(index)).setChosedText(getString(R.string.msg_code_chat_blind_choosed_text) + bChannelConfig.getIndex());
                    if (isStateFourChanged) {
                        int[] start = new int[2];
                        int[] end = new int[2];

                        getMicItemView(index).getLocationOnScreen(start);
                        bMicItemView.getLocationInWindow(end);

                        PointLocationBean pointLocationBean = new PointLocationBean();
                        pointLocationBean.setStart(start);
                        pointLocationBean.setEnd(end);
                        addChosePartnerQueue(pointLocationBean);
                    }
                }
            }
        }

        /** 头纱 */
        Map<String, BlindRoomHeartValueBean> blindRoomHeartValueBeanMap
                = mBlindRoomInfo.getData();
        // Hearts: only members with a grade of 1 or more compete for a hat, on the girl side for
        // seats 1 to 4 and on the boy side for seats 5 to 8.
        if (blindRoomHeartValueBeanMap == null || !blindRoomHeartValueBeanMap.containsKey(Tools.getDDIDForAccount(account))) {
            return;
        }

        BlindRoomHeartValueBean blindRoomHeartValueBean = blindRoomHeartValueBeanMap.get(Tools.getDDIDForAccount(account));
        if (blindRoomHeartValueBean == null || blindRoomHeartValueBean.getGrade() < 1) {
            return;
        }
        blindRoomHeartValueBean.setIndex(index);
        blindRoomHeartValueBean.setAccount(account);
        if (index > 0 && index <= 4 && getMicItemView(index).isOnMic()) {
            addAndCompareGirlHeartValue(blindRoomHeartValueBean);
        } else if (index > 4 && index <= 8 && getMicItemView(index).isOnMic()) {
            addAndCompareBoyHeartValue(blindRoomHeartValueBean);
        }
    }

    /**
     * 比较女生头纱
     * @param blindRoomHeartValueBean
     */
    private BlindRoomHeartValueBean addAndCompareGirlHeartValue(BlindRoomHeartValueBean blindRoomHeartValueBean) {
        // The highest heart wins, and on a tie the lower seat index wins; for example, 30 hearts
        // on seats 2 and 1 give seat 1. A lower heart keeps the current holder.
        if (getHatGirl == null) {
            getHatGirl = blindRoomHeartValueBean;
            return getHatGirl;
        }
        if (blindRoomHeartValueBean.getHeart() > getHatGirl.getHeart()) {
            getHatGirl = blindRoomHeartValueBean;
            return getHatGirl;
        } else if (blindRoomHeartValueBean.getHeart() == getHatGirl.getHeart()) {
            if (blindRoomHeartValueBean.getIndex() < getHatGirl.getIndex()) {
                getHatGirl = blindRoomHeartValueBean;
                return getHatGirl;
            }
            return getHatGirl;
        } else {
            return getHatGirl;
        }
    }

    /**
     * 比较男生头纱
     * @param blindRoomHeartValueBean
     */
    private BlindRoomHeartValueBean addAndCompareBoyHeartValue(BlindRoomHeartValueBean blindRoomHeartValueBean) {
        // The same rule applies on the boy side.
        if (getHatBoy == null) {
            getHatBoy = blindRoomHeartValueBean;
            return getHatBoy;
        }
        if (blindRoomHeartValueBean.getHeart() > getHatBoy.getHeart()) {
            getHatBoy = blindRoomHeartValueBean;
            return getHatBoy;
        } else if (blindRoomHeartValueBean.getHeart() == getHatBoy.getHeart()) {
            if (blindRoomHeartValueBean.getIndex() < getHatBoy.getIndex()) {
                getHatBoy = blindRoomHeartValueBean;
                return getHatBoy;
            }
            return getHatBoy;
        } else {
            return getHatBoy;
        }
    }


    @Override
    protected void clearValueForBlind() {
        getHatGirl = null;
        getHatBoy = null;
        maseterBlindBtn.setVisibility(View.GONE);
    }

    @Override
    protected void setMasterBlindOperate() {
        // The blind host button shows for the seat 0 holder in blind mode.
        if (mRoomMode == ChatRoomMould.BLIND.getValue() && getMicItemView(0).getChatRoomMember() != null && getMicItemView(0).getChatRoomMember().getAccount().equals(DemoCache.getAccount())) {
            maseterBlindBtn.setVisibility(View.VISIBLE);
        }

        /** 清空头纱 */
        if (mBlindRoomInfo == null || mBlindRoomInfo.getState() == 0 || mBlindRoomInfo.getState() == 4) {
            getHatGirl = null;
            getHatBoy = null;
        }
    }


    /** 选择伴侣头像动画 */
    private void addChosePartnerQueue(PointLocationBean pointLocationBean) {
        // The queue head is the animation playing now; the first item starts at once, and later
        // items wait for the end callback.
        if (mChosePartnerAnimationQueue.size() == 0) {
            mChosePartnerAnimationQueue.add(pointLocationBean);
            playChosePartnerAnimation(pointLocationBean);
        } else {
            mChosePartnerAnimationQueue.add(pointLocationBean);
        }
    }

    private PointLocationBean getFirstChosePartnerAnimationQueue() {
        PointLocationBean pointLocation = mChosePartnerAnimationQueue.size() > 0 ? mChosePartnerAnimationQueue.getFirst() : null;
        MLog.e("mChosePartnerAnimationQueue.size", "" + mChosePartnerAnimationQueue.size());
        return pointLocation;
    }


    private void playChosePartnerAnimation(PointLocationBean pointLocationBean) {
        if (pointLocationBean == null) {
            return;
        }
        int[] start = pointLocationBean.getStart();
        int[] end = pointLocationBean.getEnd();
        // The centers use seat 1's measured size for every seat.
        int height = getMicItemView(1).getMeasuredHeight();
        int width = getMicItemView(1).getMeasuredWidth();

        mChosePartnerAnimation.setStartAndEndPoint(start[0] + width / 2, start[1] + height / 2, end[0] + width / 2, end[1] + height / 2);
        mChosePartnerAnimation.setOnAnimationEndListener(new BlindChosePartnerAnimationView.onAnimationEnd() {
            @Override
            public void onAnimationEnd() {
                // When the last queued animation ends, the flag clears, mutual choices are queued
                // and, in state 3, the CP success animation starts.
                if (mChosePartnerAnimationQueue.size() == 1) {
                    isStateFourChanged = false;
                    checkCPSuccess();
                    if (mBlindRoomInfo != null && mBlindRoomInfo.getState() == 3) {
                        playCPSuccessAnimation(getFirstCpSussessAnimationBean());
                    }
                }
                // The finished head is removed and the next one plays; an empty queue passes null,
                // which stops the chain.
                if (mChosePartnerAnimationQueue.size() > 0) {
                    mChosePartnerAnimationQueue.removeFirst();
                }
                playChosePartnerAnimation(getFirstChosePartnerAnimationQueue());
            }
        });
        mChosePartnerAnimation.startAnimation();
    }


    /** CP */
    private void playCPSuccessAnimation(CPSuccessedInfoBean cpSuccessedInfoBean) {
        CPSussessAnimationView cpSussessAnimationView = (CPSussessAnimationView) findView(R.id.view_cp_success_layout);
        // An empty queue hides the view and stops the chain.
        if (mCPSuccessedAnimationQueue.size() == 0) {
            cpSussessAnimationView.setVisibility(View.GONE);
            return;
        }

        // Fades in over 1500 ms with the pair and both hat holders; closing removes the head and
        // shows the next pair.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(cpSussessAnimationView, "alpha", 0f, 1f);
        alpha.setDuration(1500);
        alpha.start();
        cpSussessAnimationView.setVisibility(View.VISIBLE);
        cpSussessAnimationView.setData(cpSuccessedInfoBean);
        cpSussessAnimationView.setUserHat(getHatGirl, getHatBoy);
        cpSussessAnimationView.setOnViewClosedListener(new CPSussessAnimationView.onViewClosedListener() {
            @Override
            public void viewClosed() {
                if (mCPSuccessedAnimationQueue.size() > 0) {
                    mCPSuccessedAnimationQueue.removeFirst();
                    cpSussessAnimationView.clearHeartsAnimation();
                }
                playCPSuccessAnimation(getFirstCpSussessAnimationBean());
            }
        });
    }

    private CPSuccessedInfoBean getFirstCpSussessAnimationBean() {
        CPSuccessedInfoBean cpSuccessedInfoBean = mCPSuccessedAnimationQueue.size() > 0 ? mCPSuccessedAnimationQueue.getFirst() : null;
        MLog.e("mCPSuccessedAnimationQueue.size", "" + mCPSuccessedAnimationQueue.size());
        return cpSuccessedInfoBean;
    }




    /** Queues a CP success entry for every mutual selection that is not queued yet. */
    private void checkCPSuccess() {
        if (mRoomMode != ChatRoomMould.BLIND.getValue() || mBlindRoomInfo == null || mBlindRoomInfo.getSelected() == null) {
            return;
        }
        // A pair is mutual when selected[girl] = boy and selected[boy] = girl. Since the map holds
        // both directions, a pair is skipped when either uid is already queued in either role; for
        // example, {A: B, B: A} queues A with B once. The total is the sum of both hearts, with
        // missing entries counting as 0.
        Map<String, String> selected = mBlindRoomInfo.getSelected();
        Map<String, BlindRoomHeartValueBean> blindRoomHeartValueBeanMap = mBlindRoomInfo.getData();
        Set<String> keySet = selected.keySet();
        Iterator<String> iterator = keySet.iterator();
        while (iterator.hasNext()) {
            String girlUid = iterator.next();
            String boyUid = selected.get(girlUid);
            boolean isExistenceOfBoyUidOrGirlUidList = false;
            for (CPSuccessedInfoBean item : mCPSuccessedAnimationQueue) {
                if ((!TextUtils.isEmpty(item.getGirlUid()) && item.getGirlUid().equals(girlUid))
                        || (!TextUtils.isEmpty(item.getBoyUid()) && item.getBoyUid().equals(boyUid))
                        || (!TextUtils.isEmpty(item.getGirlUid()) && item.getGirlUid().equals(boyUid))
                        || (!TextUtils.isEmpty(item.getBoyUid()) && item.getBoyUid().equals(girlUid))) {
                    isExistenceOfBoyUidOrGirlUidList = true;
                    break;
                }
            }
            if (!isExistenceOfBoyUidOrGirlUidList && selected.containsKey(boyUid) && selected.get(boyUid).equals(girlUid)) {
                CPSuccessedInfoBean cpSuccessedInfoBean = new CPSuccessedInfoBean();
                cpSuccessedInfoBean.setGirlUid(girlUid);
                cpSuccessedInfoBean.setBoyUid(boyUid);
                cpSuccessedInfoBean.setRoomid(roomId);
                if (blindRoomHeartValueBeanMap != null) {
                    BlindRoomHeartValueBean girlBlindRoomHeartValueBean = blindRoomHeartValueBeanMap.get(girlUid);
                    int girlHeart = girlBlindRoomHeartValueBean != null ? girlBlindRoomHeartValueBean.getHeart() : 0;
                    BlindRoomHeartValueBean boyBlindRoomHeartValueBean = blindRoomHeartValueBeanMap.get(boyUid);
                    int boyHeart = boyBlindRoomHeartValueBean != null ? boyBlindRoomHeartValueBean.getHeart() : 0;
                    cpSuccessedInfoBean.setTotal(girlHeart + boyHeart);
                } else {
                    cpSuccessedInfoBean.setTotal(0);
                }
                mCPSuccessedAnimationQueue.add(cpSuccessedInfoBean);
            }
        }

        MLog.e("chaisheng", "mCPSuccessedAnimationQueue.size = " + mCPSuccessedAnimationQueue.size());
    }

    private void tipDialogDissmiss() {
        if (isDestroyed) {
            return;
        }
        if (mTipDialog != null) {
            mTipDialog.dismiss();
        }
    }

    @Override
    protected String getHostId() {
        // The seat 0 holder's user number, or an empty string when seat 0 is empty.
        ChatRoomMember member = getMicItemView(0).getChatRoomMember();
        if (member != null) {
            String account = member.getAccount();
            if (!TextUtils.isEmpty(account)) {
                return Tools.getDaiDaiNumberFromAccount(account);
            }
        }
        return "";
    }


    /**
     * 获取字典表
     */
    public static void getDict() {
        RequestClient.getDicts(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    // The raw response is saved under "dic" before parsing.
                    Preferences.saveString("dic", response);
                    DicBean dicBean = stResponse.getObject(DicBean.class);
                    if (dicBean == null) {
                        return;
                    }
                    // The image and video heads change only when both paths are present.
                    if (dicBean.getPath() != null
                            && !TextUtils.isEmpty(dicBean.getPath().getImgPath())
                            && !TextUtils.isEmpty(dicBean.getPath().getBaseVideoPath())) {
                        StaticData.IMAGE_HEAD = dicBean.getPath().getImgPath();
                        StaticData.VIDEO_HEAD = dicBean.getPath().getBaseVideoPath();
                    }
                    if (dicBean.getBarrageConfig() != null) {
                        DemoCache.setDanmuLevel(dicBean.getBarrageConfig());
                    }
                    if (dicBean.getRoomFuncList() != null) {
                        DemoCache.setRoomRoleList(dicBean.getRoomFuncList());
                    }
                    if (dicBean.getRoleList() != null) {
                        DemoCache.setRoomRoles(dicBean.getRoleList());
                    }
                    if (dicBean.getRoomModeList() != null) {
                        DemoCache.setRoomModes(dicBean.getRoomModeList());
                    }
                    // Also refreshes the server time offset and caches the engine app id that
                    // initializeEngine needs.
                    if (dicBean.getSystemTime() > 0) {
                        DemoCache.setTimeDiffWithServer(dicBean.getSystemTime() - System.currentTimeMillis());
                    }

                    if (dicBean.getThirdConfig() != null) {
                        DemoCache.setSwAppid(dicBean.getThirdConfig().getSwAppId());
                    }
                    DemoCache.setGodTrenchStatus(dicBean.getGodTrenchStatus());
                    StaticData.GUOQING_ON = dicBean.getIsNationShow() == 1;
                    AuditUtils.INSTANCE.setAuditMode(dicBean.getAuditMode() == 1);
                }
            }
        });
    }


    private void getToken() {
        UserBean userBean = Preferences.getUser();
        if (userBean == null) {
            return;
        }
        RequestClient.getToken(userBean.getUid(),
                userBean.getAccessToken(),
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isDestroyed()) {
                            return;
                        }
                        STResponse stResponse = STResponse.init(response);
                        if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            // Refreshes the phone binding and youth mode flags.
                            UserBean bean = stResponse.getObject(UserBean.class);
                            DemoCache.setPhoneBindState(bean.getIsBindPhone());
                            DemoCache.setBindPhone(bean.getBindPhone());
                            DemoCache.setYouthStatus(bean.getYouthStatus());
                            DemoCache.setIsSetYouth(bean.getIsSetYouth());
                            DemoCache.setSysYouth(bean.getSysYouth());
                        }
                    }
                });
    }

    private void toMasterMic() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                .request(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS)
                .subscribe(PermissionsGranted -> {
                    if (PermissionsGranted) {
                        getMeetingName();
                        // Seat 0 is the owner seat; the engine role change then confirms it
                        // through onClientRoleChanged.
                        mTipDialog.show();
                        mUserMicIndex = 0;

                        if (mRtcEngine != null) {
                            mAgoraRole = io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER;
                            mRtcEngine.setClientRole(mAgoraRole);
                        }
                        if(mChannelInfo != null) {
                            ValvaviaDataAPI.sharedInstance().onEvent(
                                    this,
                                    null,
                                    "语聊房间",
                                    "click",
                                    "上麦",
                                    "roomid=" + roomId + "&channelId=" + mChannelInfo.getChannelId()
                                            + "&channelName=" + mChannelInfo.getChannelName()
                                            +"&pushUrl=" + mChannelInfo.getPushUrl()
                                            +"&rtmpPullUrl=" + mChannelInfo.getRtmpPullUrl()
                                            +"&creator=" + mUserBean.getUid() + "&index=0");
                        }
                    } else {
                        showToast("请开启麦克风权限并开始上麦互动");
                    }
                });
    }

    @Override
    public void onCompleted(int type, String obj) {
        // Type 10 is the owner seat request answered for joinAgoraChannel's operationRoomRole.
        if (type == 10) {
            toMasterMic();
        }
    }

    /**
     * 显示等待上麦列表
     */
    private void showWaitMicDialog(int index) {
        // The index is not used; the queue list opens.
        showApplyMicListDialog();
    }

    private void showSwitchConfirm(final int index) {
        final MDialog dialog = new MDialog(this);
        dialog.setTitle(getString(R.string.picture_prompt));
        dialog.setMessage(getString(R.string.msg_code_chat_long_text_c));
        dialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upMicrophone(0, index);
                dialog.dismiss();
            }
        });
    }

    private void showApplyMicListDialog() {
        applyOnMicListDialog = new ApplyOnMicListDialog();
        // Role 1000 turns on the admin view; picking an applicant opens the seat chooser, which
        // then invites them.
        applyOnMicListDialog.setData(applyQueues, roomId, RoomRoleManager.Companion.getInstance().hasRoles(roomId, 1000), mDisableApplyMic == 0);
            applyOnMicListDialog.setOperatOnClickListener(bean -> {
                if (bean == null) {
                    return;
                }
            showChooseMicIndexDialog(bean.getUid(), -1);
        });
        applyOnMicListDialog.show(getSupportFragmentManager());
    }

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

    private void showChooseMicIndexDialog(String inviteDDid, int from) {
        // Needs the host live and the queue loaded.
        if (!getMicItemView(0).isOnMic() || mMicEntries == null || mMicEntries.size() == 0) {
            showToast(getString(R.string.msg_code_chat_nobegin));
            return;
        }

        masterChooseMicIndexDialog = new MasterChooseMicIndexDialog(this);
        masterChooseMicIndexDialog.setData(roomId, mMicEntries, from, mRoomMode);
        // The chosen seat is sent as an invitation with 12 as the replace flag.
        masterChooseMicIndexDialog.setOnConfirmButtonClickListener(micIndex -> inviteMicrophone(inviteDDid, micIndex, 12));
        masterChooseMicIndexDialog.show();
    }


    /**
     * A bag refresh event reloads the bag only.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserPacketRefreshEvent(MessageRefreshUserPacketEvent event) {
        //刷新用户背包礼物
        getUserBoxGift();
    }

    /**
     * Reloads the open queue list from applyQueues.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMicQueueChangeRefreshEvent(MessageRefreshMicQueueChangeEvent event) {
        if (applyOnMicListDialog != null && applyOnMicListDialog.isAdded() && applyOnMicListDialog.isVisible()) {
            MLog.e("chaisheng11==onMicQueueChangeRefreshEvent", "MessageRefreshMicQueueChangeEvent");
            applyOnMicListDialog.reload(applyQueues);
        }
    }

    /**
     * Refreshes the open seat chooser with the current queue.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void masterChooseMicRefreshEvent(MasterChooseMicQueueDialogChangeMessageEvent event) {
        if (masterChooseMicIndexDialog != null && masterChooseMicIndexDialog.isShowing()) {
            MLog.e("chaisheng22==masterChooseMicIndexDialog", "masterChooseMicRefreshEvent");
            masterChooseMicIndexDialog.update(mMicEntries);
        }
    }

    /**
     * Moves the room to the background.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabEvent(MainTabEvent event) {
        //将聊天室移至后台
        moveTaskToBack(true);
    }

    /**
     * A pay state change reopens the cached room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabEvent(WXPayStateChange event) {
        //微信支付状态变化后重新进入当前聊天室
        enterLiveRoom();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterEvent(OpenPacketEvent event) {
        if (mMenuLayoutBg.getVisibility() == View.VISIBLE) {
            mMenuLayoutBg.setVisibility(View.GONE);
        } else {
            showButtomGift(null, true);
        }
    }

    //重新进入当前聊天室
    public void enterLiveRoom() {
        // With no cached room there is nothing to reopen; otherwise this activity class, looked up
        // by name, starts with that room id.
        if (TextUtils.isEmpty(DemoCache.getRoomId())) {
            return;
        }
        startActivity(new Intent(this, getClass("com.gartavo.qiudai.avchart.activity.LiveActivity"))
                .putExtra("roomId", DemoCache.getRoomId()));
    }

    private static Class getClass(String clazz) {
        Class cs = null;
        try {
            // Returns null when the class is not found.
            cs = Class.forName(clazz);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return cs;
    }

    /**
     * Reloads member extras for the skill cards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserUpdateTechnicalEvent(RefreshUpdateUserTechnicalEvent event) {
        //更新用户技能证
        getMemberExtra("memberSKCard");
    }


    @Override
    protected void updateViewForOffMic() {
        MLog.e("chaisheng", "0119updateViewForOffMic");
        // Resets the own seat UI: the chat icon changes, the magic and blind buttons hide, and the
        // live flag goes off.
        inputBtn.setImageResource(R.mipmap.bg_live_bottom_chat);
        magicBtn.setVisibility(View.GONE);
        maseterBlindBtn.setVisibility(View.GONE);

        releaseRtc(true);
        if ((mRoomMode == ChatRoomMould.GAME.getValue()) && mLiveGameAreaWebView != null) {
            mLiveGameAreaWebView.reportUserMicState(-1);// 游戏模式下下麦也需要上报
        }
        // Music stops, its timer is cancelled and the float hides, since the user no longer
        // broadcasts.
        if (mRtcEngine != null) {
            mRtcEngine.stopAudioMixing();
        }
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

        if (mRoomMode == ChatRoomMould.BLIND.getValue() ||
                mRoomMode == ChatRoomMould.BOARD.getValue() ||
                mRoomMode == ChatRoomMould.GAME.getValue()) {
            emitGameStatus(false, mRoomMode, mGameId);
        }
        // -1 keeps a later role change from being taken as a seat join.
        mUserMicIndex = -1;
    }

    private void updateBlindState(int state) {
        UserBean userBean = Preferences.getUser();
        if (userBean == null) {
            return;
        }

        // Sends the blind state; the reply code is read but not used.
        RequestClient.setRoomBlindState(roomId, userBean.getUid(), state, userBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String s, int id) {
                STResponse.init(s).getCode();
            }
        });
    }

    /**
     * 拥有对应角色时显示重置按钮
     */
    private void getResetButtonForMyRole(View v, PopupWindow p) {
        // Role 4 shows the reset item and tags it with the popup, so popItemOnClick can dismiss
        // it.
        if (RoomRoleManager.Companion.getInstance().hasRoles(roomId, 4)) {
            v.findViewById(R.id.pop_reset_layout_p).setVisibility(View.VISIBLE);
            v.findViewById(R.id.pop_reset_layout).setTag(p);
        }
    }

    private void initTopRightPop() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.view_popup_live_top_right, null, false);
        // A focusable popup shown under the more icon; each item's tag is the popup, used for
        // dismissal.
        PopupWindow p = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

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
        // Callers pass !isHeartBeatOpen, so an open area sends 0 and a closed one sends 1.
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
        // Without a record or a uid the plain dialog shows directly; with one, it gets the data
        // and goes through goFragment.
        GodMicClickDialog godMicClickFragment = new GodMicClickDialog();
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
        // The tips dialog also gets the time left on the god seat's countdown, or 0 when the seat
        // view is missing.
        GodMicTipsDialog godMicTipsDialog = new GodMicTipsDialog();
        if (bean == null || TextUtils.isEmpty(bean.getUid())) {
            godMicTipsDialog.show(getSupportFragmentManager());
        } else {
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

    private void pollQueueForGodMic(String account) {
        // Removes the account's queue entry; failures are only logged.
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

    /**
     * Audio profile sent to the engine: 0 for sound quality type 1, 4 otherwise.
     */
    private int mAgoraProfile = 0;

    /**
     * 进入聊天室房间排行
     */
    private void toRoomRank(final int position) {
        // Rapid repeated taps are ignored.
        if (Tools.isFastClick()) {
            LogUtils.e("防止快速Click");
            return;
        }
        LiveRankDialog liveRankDialog = new LiveRankDialog();
        LogUtils.e("roomId=" + roomId);
        // The dialog gets the queue, the start tab, the channel, the room type and the creator
        // uid, or an empty uid when there is no creator info.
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
                // Accounts become user numbers before the off-seat invitation.
                if (!TextUtils.isEmpty(ddid)) {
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
                // Only seats 1 to 8 take the mute locally.
                if (position > 0 && position <= 8) {
                    MicItemBaseView micItemBaseView = getMicItemView(position);
                    micItemBaseView.setDisAudio(isMute);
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
            // Picking the game already running in game mode only shows a toast; any other game
            // switches to mode 7 with its id.
            if (mRoomMode == ChatRoomMould.GAME.getValue()) {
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
        // Only a seated user reacts.
        if (!isMineOnMic())
            return;

        ChannelConfig config = getChannelConfigByAccount(DemoCache.getAccount());
        // Unmutes when muteState is "1" or the own account started the action; mutes otherwise.
        if ((!TextUtils.isEmpty(muteState) && "1".equals(muteState)) || (!TextUtils.isEmpty(userId) && userId.equals(DemoCache.getAccount()))) {//muteState 为 1 或动作发起者是自己时开麦
            muteSelf(config, false);
        } else {//其余关麦
            muteSelf(config, true);
        }
    }

    private void muteSelf(ChannelConfig config, boolean mute) {
        // Mutes or unmutes locally, writes disAudio to the queue, stops the own animation and
        // sends voice 0.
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

        // Audit mode skips the engine entirely.
        if (AuditUtils.INSTANCE.isAuditMode()) {
            LogUtils.e("审核模式，不进行声网初始化");
            return;
        }

        try {
            //声网ID
            String appId = AESEncrypt.decrypt(DemoCache.getSwAppid(), "YOUR_AES_KEY");
            //解密失败不进行声网的初始化
            if (TextUtils.isEmpty(appId)) {
                // An empty decrypted app id exits the room.
                showToast("身份验证失败！");
                exitChatRoom();
                return;
            }
            mRtcEngine = RtcEngine.create(getBaseContext(), appId, mRtcEventHandler);

            // Profile 1 is passed as the channel profile.
            mRtcEngine.setChannelProfile(1);
            //声网推流码率控制
            MLog.e("chaisheng", "isMiui=" + DeviceBrandTools.getInstance().isMiui());
            // Audio profile 0 for sound quality type 1, else 4; devices that the brand check flags
            // pass scenario 3, all others 4.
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
            // Volume reports arrive every 5000 ms, with smoothing 3 and local voice detection on;
            // they feed onAudioVolumeIndication.
            mRtcEngine.enableAudioVolumeIndication(5000, 3, true);

            // The token request ends in joinAgoraChannel.
            getAgoraToken();
        } catch (Exception e) {
            Log.e("LiveActivity", Log.getStackTraceString(e));

            // Any engine setup failure is rethrown as a RuntimeException carrying the stack trace.
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    private String mAgoraToken;

    private List<Music> mMusicList;

    private void getAgoraToken() {
        RequestClient.getAgoraToken(roomId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isDestroyed()) {
                    return;
                }
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    AgoraTokenBean agoraTokenBean = stResponse.getObject(AgoraTokenBean.class);
                    if (agoraTokenBean != null) {
                        mAgoraToken = agoraTokenBean.getToken();
                        // The channel is joined only with a non-empty token.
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
        // Event payload: uid, room id and a timestamp in ms.
        jsonObject.addProperty("uid", mUserBean.getUid());
        jsonObject.addProperty("room_id", roomId);
        jsonObject.addProperty("event_timestamp", System.currentTimeMillis());
        LogUtils.e("埋点:" + clickName + "," + jsonObject.toString());

        ValvaviaDataAPI.sharedInstance().onEvent(this, null, "房间", "click", clickName, jsonObject.toString());
    }

    private void setMicAnim(Map<String, Integer> speakersMap) {
        if (speakersMap == null || speakersMap.size() == 0) {
            return;
        }
        // Occupied seats whose member account is in the map animate; every other seat stops.
        MicItemBaseView[] view = getMicItemViewArray();
        for (MicItemBaseView v : view) {
            if (v != null && v.isOnMic() && v.getChatRoomMember() != null
                    && speakersMap.containsKey(v.getChatRoomMember().getAccount())) {
                v.playAnim();
            } else {
                v.stopAnim();
            }
        }
    }

    private void clearMicAnim() {
        // Stops every seat and the host voice animation.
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
            // A uid that is not numeric falls back to 0 for the engine uid.
            int uid = 0;
            try {
                uid = Integer.parseInt(mUserBean.getUid());
            } catch (Exception e) {
                e.printStackTrace();
            }
            mRtcEngine.joinChannel(token, roomId, null, uid);
            // The host of a non-custom room stays muted locally until unmuting with the bottom
            // button; everyone else joins as audience (2).
            if (isHoster() && !RoomTools.isCustomRoom(mRoomPType)) {//房主上麦
                RxPermissions permissions = new RxPermissions(LiveActivity.this);
                // Once the permission is granted the host takes the first seat (type 10), whose
                // joinChannel makes the engine's role broadcaster; until then the host stays in
                // whatever role the engine gave on join.
                permissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS)
                        .subscribe(granted -> {
                            if (granted) {
                                operationRoomRole(DemoCache.getAccount(), 10, LiveActivity.this);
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

    /**
     * Countdown for the playing track; at the end the next track by play mode plays, or the first
     * one.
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
            if (mMusicList == null || mMusicList.size() == 0)
                return;
            Music nextMusic = getNextMusic();
            if (nextMusic != null) {
                playMusic(nextMusic);
            } else {
                playMusic(mMusicList.get(0));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //每隔countDownInterval毫秒会回调一次onTick()方法
            MLog.e("chaisheng", "live:mLeft = " + millisUntilFinished);

        }
    }

    private Music getNextMusic() {
        if (mMusicList == null)
            return null;
        int size = mMusicList.size();
        Music nextMusic = null;
        // Mode 0 loops the list, so index size-1 is followed by 0 (for example, index 4 of 5 gives
        // track 0); mode 1 picks at random; mode 2 repeats the current track. A null result falls
        // back to the first track when the list is not empty.
        if (LiveBGMDialog.mPlayMode == 0) {//列表循环
            if (LiveBGMDialog.mPlayingMuisc != null) {
                int pIndex = LiveBGMDialog.mPlayingMuisc.getpIndex();
                if (pIndex >= 0 && pIndex < size) {
                    if (pIndex + 1 == size) {
                        nextMusic = mMusicList.get(0);
                    } else {
                        nextMusic = mMusicList.get(pIndex + 1);
                    }
                }
            }
        } else if (LiveBGMDialog.mPlayMode == 1) {//随机播放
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

    private void playMusic(final Music music) {
        // isLoadingMusic 1 blocks overlapping loads. It is set before loading and reset to 0 on
        // success, or to 2 on a remote failure.
        if (LiveBGMDialog.isLoadingMusic == 1){
            return;
        }
        if (music == null)
            return;
        LiveBGMDialog.mPlayingMuisc = music;
        LiveBGMDialog.isLoadingMusic = 1;
        if (mBgmDialog != null && mBgmDialog.isAdded()) {
            mBgmDialog.refreshMusicList(music);
        }
        setBgmFloat();
        // Local files start at once; remote tracks need a url from the server first.
        if (music.isLocal()) {
            playLocalMusic(music);
        } else {
            playRemoteMusic(music);
        }
    }

    private void playLocalMusic(Music music) {
        if (TextUtils.isEmpty(music.getFileUrl())) {
            return;
        }
        // A missing file skips to the next track after 1000 ms.
        if (!new File(music.getFileUrl()).exists()) {
            LiveBGMDialog.isLoadingMusic = 0;
            mPostHandler.sendEmptyMessageDelayed(8, 1000);
            return;
        }
        // Mixes the file once (loop 1) and starts the countdown with its stored duration.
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
                // Failures mark the load as failed (2) and try the next track after 5000 ms.
                LiveBGMDialog.isLoadingMusic = 2;
                mPostHandler.sendEmptyMessageDelayed(8, 5000);
            }

            @Override
            public void onResponse(String response, int id) {
                if (isDestroyed) {
                    return;
                }
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    String data = stResponse.getData();
                    MLog.e("chaisheng", "Live:data = " + data);
                    // Starting the mix and reading its duration run on a new thread; a known
                    // duration starts the countdown through message 7, otherwise the next track is
                    // tried after 5000 ms.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            int i = mRtcEngine.startAudioMixing(data, false, false, 1);
                            int d = mRtcEngine.getAudioMixingDuration();
                            LiveBGMDialog.isLoadingMusic = 0;
                            MLog.e("chaisheng", "Live:aaa = " + i + ";url = " + data + ";duration =" + d);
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

    private void sendMessageForMusicTimerCount(int time) {
        // Message 7 hands the length to the main thread, so the CountDownTimer is created there.
        Message message = new Message();
        message.arg1 = time;
        message.what = 7;
        mPostHandler.sendMessage(message);
    }

    private void startMusicTimerCount(int time) {
        MLog.e("chaisheng", "left:" + time);
        // Any running countdown is cancelled and replaced, so only one timer runs at a time.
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

    private void openBGMPage() {
        // The music dialog does not open while a track is loading.
        if (LiveBGMDialog.isLoadingMusic == 1){
            showToast(getString(R.string.msg_code_music_loading_wait));
            return;
        }
        mBgmDialog = new LiveBGMDialog();
        mBgmDialog.setCallBack(new LiveBGMDialog.LiveBGMCallBack() {
            @Override
            public void getMusics(List<Music> musics) {
                // The dialog hands back its track list, which the next-track picks read.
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
                // A resume (step true) restarts the countdown with the time left; a pause cancels
                // it.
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

        // The announcement is inserted locally as a custom message tagged androidInsertNotice.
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
        // The same local message, tagged androidInvite.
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
        // A local tip tagged androidTips, carrying the tips text.
        map.put("action", "androidTips");
        message.setRemoteExtension(map);
        messageListPanel.inComingMessage(message);
    }

    private void insertLocalMsg() {
        // Local messages need an announcement and the message panel; notice, invite and tips are
        // inserted in that order.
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
        // Audit mode refuses seats.
        if (AuditUtils.INSTANCE.isAuditMode()) {
            showToast("无权限");
            LogUtils.e("审核模式,无上麦权限");
            return;
        }
        // An answer with an index below 0 opens the queue list; otherwise the engine role change
        // is requested for that seat.
        RoomRoleManager.Companion.getInstance().upMicrophone(roomId, String.valueOf(avatorIndex), String.valueOf(captionType), Tools.getPhoneBrand(), microphoneConfig -> {
            if (microphoneConfig != null) {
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
        // These wrappers pass straight through to RoomRoleManager and ignore the result.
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
        // Clears the cached room before leaving the chat room and finishing.
        clearRoomInfo();
        clearChatRoom();
    }

    @Override
    protected boolean isHoster() {
        // True when the room creator's uid and the own uid are both present and equal.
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
        // Rejoins with the cached token after a sound quality change, using the same profile
        // choice as initializeEngine; nothing happens before the first token arrives.
        if (mRtcEngine != null && !TextUtils.isEmpty(mAgoraToken) && mUserBean != null && !TextUtils.isEmpty(mUserBean.getUid())) {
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
            mRtcEngine.joinChannel(mAgoraToken, roomId, null, uid);
        }
    }

    public class OptionReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Actions: takeToMic opens the seat chooser, takeOtherLeaveMic sends an off-seat
            // invitation with replace flag 13, kickout only shows a toast, and muteOtherMic mutes
            // seats 1 to 8 locally; accounts become user numbers first.
            if (intent == null)
                return;
            String account = intent.getStringExtra("account");
            String action = intent.getStringExtra("action");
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
                inviteMicrophone(account, -1, 13);
            } else if (action.equals("kickout")) {
                showToast(getString(R.string.msg_code_chat_kick_out_ok));
            } else if (action.equals("muteOtherMic")) {
                int index = intent.getIntExtra("index", 0);
                boolean mute = intent.getBooleanExtra("mute", false);
                if (index > 0 && index <= 8) {
                    MicItemBaseView view = getMicItemView(index);
                    view.setDisAudio(mute);
                }
            }
        }
    }

    public void showShareDialog() {
        // The same link as the popup share item, but without channelCode; custom rooms add
        // ptype=3.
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
        // The guide needs the reward's gift name and a seat 0 holder, and is skipped when the user
        // is that holder.
        if (reward != null && reward.getGiveGiftName() != null && !TextUtils.isEmpty(getHostId()) && mUserBean != null && mUserBean.getUid() != null) {
            if (getHostId().equals(mUserBean.getUid())) {
                return;
            }
            GuideSendGiftDialog dialog = new GuideSendGiftDialog();
            dialog.setData(reward.getGiveGiftId(), reward.getGiveGiftName(), getHostId(), roomId);
            goFragment(dialog);
        }
    }

    public void cancelShowGiftGuide() {
        // Drops a pending guide message.
        if (mPostHandler != null) {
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
