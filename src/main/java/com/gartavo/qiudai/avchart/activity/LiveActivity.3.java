package com.gartavo.qiudai.avchart.activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.DensityUtils;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.adapter.GiftAdapter;
import com.gartavo.qiudai.avchart.callback.OnCompletedCallBack;
import com.gartavo.qiudai.avchart.fragment.GiftCircleDialogFragment;
import com.gartavo.qiudai.avchart.fragment.GiftDialogV4Fragment;
import com.gartavo.qiudai.avchart.model.Gift;
import com.gartavo.qiudai.avchart.model.GiftListBean;
import com.gartavo.qiudai.avchart.model.QueueMicBean;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.avchart.model.UserBagBean;
import com.gartavo.qiudai.avchart.ui.MicItemBaseView;
import com.gartavo.qiudai.avchart.ui.MicItemBlindView;
import com.gartavo.qiudai.avchart.ui.MicItemBoardView;
import com.gartavo.qiudai.avchart.ui.MicItemFunView;
import com.gartavo.qiudai.avchart.ui.MicItemGameView;
import com.gartavo.qiudai.avchart.ui.MicItemGodView;
import com.gartavo.qiudai.avchart.ui.MicItemView;
import com.gartavo.qiudai.avchart.ui.WhiteBoardView;
import com.gartavo.qiudai.module.widget.guild.ChatGuildView;
import com.gartavo.qiudai.widget.danmuku.DanMuHelper;
import com.gartavo.qiudai.widget.danmuku.DanMuView;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nimlib.sdk.util.Entry;
import com.opensource.svgaplayer.SVGAImageView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.shizhefei.view.indicator.BannerComponent;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 语音聊天房间界面
 */
public class LiveActivity extends LivePlayerBaseActivity implements GiftDialogV4Fragment.GetMXChatRoomMembersCallback, GiftCircleDialogFragment.GetMXChatRoomMembersCallback, View.OnClickListener, OnCompletedCallBack, WhiteBoardView.WhiteBoardListener {
    private TextView rechargeBtn;//充值按钮
    private TextView diamondTv;//钻石
    private ViewPager mBannerPager01;
    private Indicator mBannerIndicator01;
    private ViewPager mBannerPager02;
    private LinearLayout mBanner02;
    private Indicator mBannerIndicator02;
    private RelativeLayout mBanner01;
    private BannerComponent bannerComponent01;
    private BannerComponent bannerComponent02;
    private ImageView mBannerCloseIv;
    private ImageView mOpenBox;//开宝箱
    private SVGAImageView mOpenBottle;//漂流瓶
    private ImageView mChouqian;//抽签
    SVGAImageView hostVoiceAnim;

    private RelativeLayout newMessageContent;
    private LinearLayout newMessageLayout;

    private ImageView attentionRoomIv;
    private ImageView noticeRoomIv;
    private TextView mClearScreen;
    private ChatGuildView guildChat;
    private RoomDetail mRoomDetail;
    private ImageView mIconMore;
    private TextView mUnReadMessage;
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
    private Animation topAnim;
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

        setupGridMenu();
        RelativeLayout menuLayout = findView(R.id.topbar);
        DensityUtils.getScreenH(LiveActivity.this);
        // The top bar gets these layout params: its top margin equals the status bar height, so
        // the bar sits below it, and its height is fixed at 48dp. The same params object is then
        // given to newMessageContent, so both views share these values.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) menuLayout.getLayoutParams();
        lp.topMargin = QMUIStatusBarHelper.getStatusbarHeight(LiveActivity.this);
        lp.height = Tools.dip2px(LiveActivity.this, 48);
        lp.weight = -1;
        menuLayout.setLayoutParams(lp);
        newMessageContent.setLayoutParams(lp);

        // Nine ordinary seats, iv_user0 to iv_user8. Index 0 is the host seat and is set up with
        // setEnable(0, false) at once, unlike the other eight.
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
        // Slot 0 is treated apart from the other seats in every mode; each mode's array repeats
        // this call on its own index 0.
        mAudioUserImages[0].setEnable(0, false);

        mGodMicView = findView(R.id.iv_user_god);//神位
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
                // Only the client in the god seat passes the seat on when the countdown ends, so
                // the queue is polled once, not once by every member in the room.
                if (mGodMicView.getChatRoomMember() != null && mGodMicView.getChatRoomMember().getAccount().equals(DemoCache.getAccount())) {
                    //倒数结束回调
                    pollQueueForGodMic(DemoCache.getAccount());
                }
            }
        });

        // Ten slots in total: indexes 0 to 8 alias the nine entries of mAudioUserImages, and the
        // last index (9) holds mGodMicView, so code that walks every mic slot reaches the god seat
        // through this array and not through mAudioUserImages.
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
        // mutate() gives this view its own copy of the background drawable, so changing the alpha
        // here does not change other views that use the same drawable resource.
        mNoticeTextView.getBackground().mutate().setAlpha(16);
        DanMuView danMuView = findView(R.id.view_danmuku);//初始化弹幕
        danMuView.prepare();
        mDanMuHelper = new DanMuHelper(this);
        mDanMuHelper.add(danMuView);
        // On screens 1920 pixels tall or less, the notice is limited to three lines.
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



        // This handler consumes every touch (it returns true) and hides the menu. The analytics
        // event is sent only when the menu was visible before the touch.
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

        // Both indicators use a white floating bar of height 0.
        mBannerIndicator01.setScrollBar(new ColorBar(getApplicationContext(), Color.WHITE, 0, ScrollBar.Gravity.BOTTOM_FLOAT));
        mBannerIndicator02.setScrollBar(new ColorBar(getApplicationContext(), Color.WHITE, 0, ScrollBar.Gravity.BOTTOM_FLOAT));
        bannerComponent01 = new BannerComponent(mBannerIndicator01, mBannerPager01, false);
        bannerComponent02 = new BannerComponent(mBannerIndicator02, mBannerPager02, false);
        // Only banner 2 gets its adapter here; banner 1 has no adapter set in this method.
        bannerComponent02.setAdapter(bannerAdapter02);
        mBannerCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button hides only the first banner; the second banner keeps showing.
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
                // Mic entries share one list; only keys with the "queue_" prefix are queue
                // records, and other entries are skipped before the value is parsed.
                if (entry != null && !TextUtils.isEmpty((String) entry.key) && ((String) entry.key).startsWith("queue_")) {
                    //用户排队数量及状态
                    if (!TextUtils.isEmpty((String) entry.value)) {
                        // A queue record's key is "queue_" followed by the account, so for account
                        // "abc" the key is "queue_abc".
                        String key = "queue_" + account;
                        if (((String) entry.key).equals(key)) {
                            QueueMicBean bean = JSON.parseObject((String) entry.value, QueueMicBean.class);
                            // The user counts as queued only when the record's state is 1; any
                            // other state returns false, just like a missing record.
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
        // onMicUids is only passed on through substring(1), which drops its first character, so
        // the guard needs a length above 1. For example, ",12,34" becomes "12,34". With the empty
        // default "" nothing starts.
        if (mUserBean != null && !TextUtils.isEmpty(onMicUids) && onMicUids.length() > 1) {
            if (isRevoke) {
                // On revoke no dialog is shown, and session and round are sent as "0" and "0".
                mBoardLiveView.setStartGame(roomId, onMicUids.substring(1), true, "0", "0");
            } else {
                // A fresh start needs the board room info for its session and round ids; if it is
                // still null, nothing happens and no message is shown.
                if (mBoardRoomInfo != null) {
                    MDialog dialog = new MDialog(LiveActivity.this);
                    dialog.setMessage(getString(R.string.msg_code_chat_long_text_b));
                    dialog.setPositiveButton(getString(R.string.ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // onMicUids and mBoardRoomInfo are read when OK is pressed, not when
                            // the dialog is built, so changes made while the dialog is open are
                            // used.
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
        String account = "";
        // Seat 0 is the host seat; when it is empty, an empty account is sent to the word query.
        if (getMicItemView(0).getChatRoomMember() != null) {
            account = getMicItemView(0).getChatRoomMember().getAccount();
        }
        mBoardLiveView.queryRandThesaurus(account, roomId);
    }

    @Override
    public void chooseWord(int position) {
        mBoardLiveView.chooseWord(roomId, position);
    }

    private List<Gift> giftList = new ArrayList<>();
    private List<GiftListBean> mGiftList = new ArrayList<>();

    @Override
    protected void findGiftLayout() {
        super.findGiftLayout();
        adapter = new GiftAdapter(giftList, this);
        giftView.setAdapter(adapter);
    }

    /**
     * 加载界面数据
     */
    @Override
    protected void updateUI() {
        super.updateUI();

        // Any open tip dialog is closed before the room data starts loading.
        tipDialogDissmiss();

        getAllChartRoomMember();  // 获取聊天室成员

        getMemberExtra("memberEnter");

        getTop();
        insertLocalMsg();

        getBottleGiftToCache();// 缓存漂流瓶礼物
        enter();
        // The dictionary is only fetched when no sw app id is cached yet, so later entries into a
        // room skip this request.
        if (TextUtils.isEmpty(DemoCache.getSwAppid())) {
            getDict();
        }
        getToken();
    }


    /**
     * 获取礼物列表
     */
    private void getGiftListV2() {
        // Gift list loading is a chain: when the list succeeds, the user bag is fetched next, and
        // getUserBag(false) builds the panel. A failure at either step only prints the stack
        // trace, and the gift panel is left unchanged.
        RequestClient.getGiftListV2(roomId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    // This replaces the whole list, so gifts from an earlier load are dropped.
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
                    // The wealth level is fetched only after the gift panel is built, and only
                    // when the bag request succeeds.
                    buildGiftPanelData(result, first);

                    getWealthLevel();
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }
        });
    }

}
