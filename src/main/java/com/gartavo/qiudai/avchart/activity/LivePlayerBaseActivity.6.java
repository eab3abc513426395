package com.gartavo.qiudai.avchart.activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.avchart.base.ui.TActivity;
import com.gartavo.qiudai.avchart.helper.ChatRoomMould;
import com.gartavo.qiudai.avchart.helper.GiftAnimation;
import com.gartavo.qiudai.avchart.model.OverAllGiftBean;
import com.gartavo.qiudai.avchart.ui.GameContainerWebView;
import com.gartavo.qiudai.avchart.ui.rain.RainView;
import com.gartavo.qiudai.module.bean.ApiLogBean;
import com.gartavo.qiudai.module.utils.RoomTools;
import com.gartavo.qiudai.widget.GiftBarAdapter;
import com.gartavo.qiudai.widget.combogiflib.periscope.GiftAnimLayout;
import com.gartavo.qiudai.widget.giftlibray.CustormAnim;
import com.gartavo.qiudai.widget.giftlibray.GiftControl;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.emoji.IEmoticonSelectedListener;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.UrlManager;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.wang.avi.AVLoadingIndicatorView;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class LivePlayerBaseActivity extends TActivity implements ModuleProxy,
        IEmoticonSelectedListener {
    private GiftAnimLayout comboGiftLayout;
    private static final String TAG = LivePlayerBaseActivity.class.getSimpleName();
    // data
    protected ChatRoomInfo roomInfo;
    protected boolean isDestroyed = false; // 界面是否已经销毁
    private AbortableFuture<EnterChatRoomResultData> enterRequest;

    private RelativeLayout giftAnimationViewDown;
    private RelativeLayout giftAnimationViewUp;
    protected GiftAnimation giftAnimation;
    protected int mRoomMode = 0;
    protected int screenOrientation;

    // base view
    protected ViewGroup rootView;

    protected FrameLayout mMicGiftLayout;

    private ImageView iv_gif;
    private SVGAImageView iv_svga;

    protected MImageView iv_bg;
    protected SVGAImageView iv_svga_bg;


    /*礼物控件*/
    protected ViewGroup giftLayout;
    protected GridView giftView;
    private GiftControl giftControl;
    private FrameLayout overAllLayout;
    protected LinearLayout overLayout;

    //竞猜动画
    private RelativeLayout jcLayout;
    private ImageView jcImg;
    private ImageView caifuImg;
    private ImageView meiliImg;
    private TextView jcName;
    private ImageView roomRoleImg;
    private ImageView vipImg;
    private SVGAImageView ivJCAnim;
    private SVGAImageView ivDriver;
    //竞猜动画-剧屏
    private RelativeLayout jcLayoutJW;
    private ImageView caifuImgJW;
    private ImageView meiliImgJW;
    private TextView jcNameJW;
    private ImageView roomRoleImgJW;
    //新人卡动画
    private SVGAImageView ivCard;
    private ConstraintLayout clCard;
    private RoundedImageView ivCardAvatar;
    private TextView tvCardContent;
    private ImageView ivCardRight;
    //竞猜输入框布局
    private TextView tvJcDes;

    //王者头像
    private RoundedImageView ivKingAvatar;
    private TextView tvKingName;
    private TextView tvKingTip;

    private View kingRoot;

    //在线用户总数动画
    private SVGAImageView onlineSVGA;

    private FrameLayout mAllMicGiftAnimLayout;

    //当前房间的类型
    protected int mRoomPType;
    // room list
    protected ArrayList<Integer> mRmodes;
    protected String meetingName;
    //===============游戏
    protected GameContainerWebView mLiveGameAreaWebView;
    protected AVLoadingIndicatorView mGameLoading;
    protected FrameLayout mWebGameContainer;
    protected LinearLayout mGameLoadingLayout;
    protected int mGameId = -1;
    protected int mDisableApplyMic = 0;
    protected int mAllowMsg = 1;//公屏开关
    protected LinearLayout mLiveTopAreaView;//头部
    protected RelativeLayout mLiveCenterAreaView;//中间区域
    protected LinearLayout mLiveBottomAreaView;//底部button

    //雨幕动画
    private RainView mRainView;

    protected String roomId;
    private void enterIMRoomSuccess(EnterChatRoomResultData result) {
        NimUIKit.enterChatRoomSuccess(result, false);

        onLoginDone();
        //初始化底部聊天按钮
        initBottomButtom();
        // The NIM UI kit is notified and the progress dialog is closed before roomInfo is
        // assigned, so nothing in onLoginDone or initBottomButtom can read this room's info yet.
        this.roomInfo = result.getRoomInfo();
        ChatRoomMember member = result.getMember();
        // The member is tagged with the room id before caching so the member cache can key it by
        // room.
        member.setRoomId(roomInfo.getRoomId());
        ChatRoomMemberCache.getInstance().saveMyMember(member);
        Map<String, Object> extension = roomInfo.getExtension();
        if (null != extension) {
            int rmode = 0;
            if (extension.containsKey("rmode")) {
                if (extension.get("rmode") != null) {
                    try {
                        // Each extension value is cast inside its own try, so a missing or
                        // mistyped key only logs and keeps the field default (rmode 0, mGameId -1,
                        // mAllowMsg 1, mDisableApplyMic 0) without blocking room entry.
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
            // These three calls run only when the room carries an extension map; with a null
            // extension the mode, background and orientation keep their previous values.
            getBlindInfo(rmode);
            setViewByRoomType(extension);
            getLiveMode(extension);
            LogUtils.e("进入聊天室:"+extension.toString());
        }
        // Input views are looked up after the extension is parsed and before setRoomInfo and the
        // UI refresh, which then read the fields set above.
        findInputViews(); // 查找所有跟输入有关的控件
        setRoomInfo();
        updateUI();
        updateRoomUI(false);
        getUserExtraInfo();
        ValvaviaDataAPI.sharedInstance().onEvent(this,
                null,
                "语聊房间",
                "open",
                "进入语聊房间", roomId);

        //增加工会
        initGuild();
    }

    private void initGameWeb() {
        // The game view fills its container; the loading indicator is shown before the view is
        // attached, so it is visible while the game page loads.
        FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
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
                giftControl.setClickLayoutListener(ch -> {
                    // A null item is ignored; the later null check on ch never fails because of
                    // this return.
                    if (ch == null)
                        return;
                // Actions "2-5" and "80-1" open box dialogs; any other action, including an empty
                // one, is treated as a jump to the room named in the item.
                if(!TextUtils.isEmpty(ch.getAction()) && ch.getAction().equals("2-5")) {
                    openBoxDialog(getType(ch),ch);
                } else if(!TextUtils.isEmpty(ch.getAction()) && ch.getAction().equals("80-1")){
                    openNewBoxDialog(ch.getBoxId());
                }else{
                    // A click on the room already shown only toasts; otherwise the current room is
                    // left to switch to the other one.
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
        // The combo gift bar shows at most four entries, each staying for 3000 ms before the hide
        // animation.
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

    private int getType(OverAllGiftBean chartIndtexListData) {
        // Box names are matched against localized strings after trimming, giving 1 to 4; an
        // unmatched name yields 0. A null box name throws here.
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

    public void enterRoom() {
        // Entry is skipped after destruction, which also stops the reLoginIM to enterRoom loop
        // from reopening a closed screen.
        if (isDestroyed) {
            return;
        }
        EnterChatRoomData data = new EnterChatRoomData(roomId);
        // The returned future is kept so onLoginDone can drop it once the request settles.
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

                // 13003 is the blacklist case and 404 means the room does not exist; all other
                // codes show the raw code in the toast.
                if (code == 13003) {
                    showToast(getString(R.string.msg_code_chat_inblacklist_cannot_enter)); // 被拉入黑名单，不能再进入
                } else if (code == 404) {
                    showToast(getString(R.string.msg_code_tips_chatroom_enter_exception)); // 聊天室不存在
                } else {
                    showToast(getString(R.string.msg_code_connect_room_failed) + ",code : " + code); // 登录失败
                }
                // A failed entry always closes the activity and its task, after the room state has
                // been cleared by exitChatRoom.
                finishAndRemoveTask();
            }

            @Override
            public void onException(Throwable exception) {
                ApiLogBean apiLogBean = new ApiLogBean();
                apiLogBean.setErrorMsg("nim enter exception msg :"+exception.getMessage());
                log(apiLogBean);

                exception.printStackTrace();
                MLog.e("chaisheng","进入房间异常："+exception.getMessage());
                // An exception, unlike a failure code, keeps the screen open: room info is cleared
                // and the IM login is retried, and a successful login calls enterRoom again. A
                // failed relogin only logs, leaving the screen without a room.
                clearRoomInfo();
                reLoginIM();
            }
        });
    }

    private void log(ApiLogBean logBean) {
        // An empty uid is sent when no user or uid is stored.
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
        // The whole log bean is serialized to JSON and sent as a single callback parameter on the
        // tracking event.
        AdjustEvent mAdjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN");
        mAdjustEvent.addCallbackParameter("log", json);
        Adjust.trackEvent(mAdjustEvent);
    }


    // 获取登录信息
    private LoginInfo getLoginInfo() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();

        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            // The cached account is lowercased while the LoginInfo keeps the original case.
            DemoCache.setAccount(account.toLowerCase());
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }

    private void reLoginIM() {
        // getLoginInfo returns null when the stored account or token is empty, and that null is
        // passed straight to the login call.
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

    protected void getLiveMode(Map<String, Object> extension) {
        if (extension != null) {
            if (extension.containsKey("meetingName")) {
                meetingName = (String) extension.get("meetingName");
            }
            if (extension.containsKey("orientation")) {
                // An absent key leaves screenOrientation unchanged; a key present with a null or
                // non-Integer value throws here, unlike the guarded reads in enterIMRoomSuccess.
                // Values: 1 means portrait, any other value is treated as landscape.
                screenOrientation = (int) extension.get("orientation");
                int homeActivityOrientation = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 1 : 2;

                // Rotation is requested only when the current configuration differs, so a room
                // that already matches the device orientation does not restart the activity
                // through a configuration change.
                if (homeActivityOrientation != screenOrientation) {
                    setRequestedOrientation(screenOrientation == 1 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        }
    }

    private void onLoginDone() {
        enterRequest = null;
        DialogMaker.dismissProgressDialog();
    }

    // ---------------------------------- UI update start -----------------------------------
    protected void updateUI() {
        if (RoomTools.isCustomRoom(mRoomPType)) {
            fetchOnlineCount();
        }
        emitRoomStatus(true);
    }

    private void setRoomBackground(Map<String, Object> extension) {
        HashMap<String, Object> backgroundData = (HashMap<String, Object>) extension.get("background");
        if (backgroundData != null) {
            String backgroundUrl = (String) backgroundData.get("background_android_url");
            // Only URLs ending in "svga", in any case, are played as animations, and only when the
            // saved "key_room_set_bgm" preference is not 1; with that flag set, the method returns
            // and the current background is left as is.
            if (!TextUtils.isEmpty(backgroundUrl) && backgroundUrl.toLowerCase().endsWith("svga")) {
                if (Preferences.getInt("key_room_set_bgm", 0) == 1) {
                    return;
                }
                iv_svga_bg.setVisibility(View.VISIBLE);
                iv_bg.setVisibility(View.GONE);
                SVGAParser parser = new SVGAParser(this);
                try {
                    // Relative SVGA paths are prefixed with the image host before parsing; a
                    // malformed result is only printed, and a parse error leaves the SVGA view
                    // visible but empty.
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
                // Any non-SVGA or empty URL stops a running SVGA background and falls back to the
                // static image, with bg_chart as the placeholder.
                iv_svga_bg.stopAnimation();
                iv_svga_bg.setVisibility(View.GONE);
                iv_bg.setVisibility(View.VISIBLE);
                iv_bg.setImageUrl(backgroundUrl, R.mipmap.bg_chart);
            }
        } else {
            // Without background data the background depends on the room mode, with bg_chart for
            // any mode other than BLIND and BOARD.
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
        // Mic views are hidden for modes 1, 2 and 7; the variant below also hides them for modes 0
        // and 20.
        return mRoomMode != 1 && mRoomMode != 2 && mRoomMode != 7;
    }
    private boolean funNormalLiveMicViewVisable() {
        return mRoomMode != 1 && mRoomMode != 2 && mRoomMode != 7 && mRoomMode != 0 && mRoomMode != 20;
    }
}
