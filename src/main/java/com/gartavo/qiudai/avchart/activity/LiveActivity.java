package com.gartavo.qiudai.avchart.activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import com.blankj.utilcode.util.LogUtils;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.avchart.callback.OnCompletedCallBack;
import com.gartavo.qiudai.avchart.fragment.GiftCircleDialogFragment;
import com.gartavo.qiudai.avchart.fragment.GiftDialogV4Fragment;
import com.gartavo.qiudai.avchart.model.ActivityBean;
import com.gartavo.qiudai.avchart.model.NationalDayRankBean;
import com.gartavo.qiudai.avchart.model.NationalDayRankTopOneBean;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.avchart.ui.ApplyOnMicListDialog;
import com.gartavo.qiudai.avchart.ui.LiveBGMDialog;
import com.gartavo.qiudai.avchart.ui.WhiteBoardView;
import com.gartavo.qiudai.main.activity.AccusationActivity;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.module.utils.AdJumpUtil;
import com.gartavo.qiudai.module.utils.FirstRechargeUtil;
import com.gartavo.qiudai.module.utils.GuildCheckUtil;
import com.gartavo.qiudai.module.utils.RoomTools;
import com.gartavo.qiudai.module.widget.guild.ChatGuildView;
import com.gartavo.qiudai.module.widget.idcardcamera.utils.CommonUtils;
import com.gartavo.qiudai.module.widget.share.ShareDialog;
import com.gartavo.qiudai.module.widget.share.base.ShareDefault;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.module.MagicBean;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.net.UrlManager;
import com.netease.nim.uikit.util.ServiceUtils;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.shizhefei.view.indicator.BannerComponent;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class LiveActivity extends LivePlayerBaseActivity implements
        GiftDialogV4Fragment.GetMXChatRoomMembersCallback, GiftCircleDialogFragment.GetMXChatRoomMembersCallback,
        View.OnClickListener, OnCompletedCallBack, WhiteBoardView.WhiteBoardListener {
    private OptionReciver mOptionReciver;

    private QMUITipDialog mTipDialog;

    private List<String> mBannerImgs01 = new ArrayList<String>();
    private List<NationalDayRankTopOneBean> mBannerImgs02 = new ArrayList<>();
    private BannerComponent bannerComponent01;
    private RelativeLayout mBanner01;

    private BannerComponent bannerComponent02;
    private LinearLayout mBanner02;

    private Handler handler_first_recharge=new Handler();
    private LinearLayout newMessageLayout;
    private Animation topAnim;
    private String mRoomPwd;
    private RoomDetail mRoomDetail;
    private boolean isGiftInit=false;
    private long mLastClearTime = 0L;
    boolean isMagiceShow = false;
    List<ActivityBean> mActivitys;

    NationalDayRankBean mGQrankBean;
    private ChatGuildView guildChat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("LiveActivity","onCreate()");
        mUserBean=Preferences.getUser();
        mRoomPwd=getIntent().getStringExtra("password");
        roomId = getIntent().getStringExtra("roomId");
        // Without a logged-in user or a room id the room cannot be joined, so the activity
        // finishes and removes its task before any views, receivers or observers are set up.
        if (mUserBean == null || TextUtils.isEmpty(roomId)) {
            finishAndRemoveTask();
            return;
        }
        findViews();
        // The views must exist before updateRoomUI runs, so findViews comes first.
        updateRoomUI(true);

        initLoadingDialog();
        getRoomDetail(roomId);
        mOptionReciver = new OptionReciver();
        // Both receivers and the message observer are registered here. They are paired with an
        // unregister elsewhere in the lifecycle, so they must not be registered twice.
        registerReceiver(mOptionReciver,new IntentFilter("action_option"));
        registerReceiver(closeLiveReceiver,new IntentFilter("action_close_live"));
        registerObservers(true);
        FirstRechargeUtil.INSTANCE.initConfig();
        // The first-recharge runnable fires once, 2 * 60 * 1000 = 120000 ms after the room opens.
        handler_first_recharge.postDelayed(runnable_first_recharge, 2 * 60 * 1000);
    }

    @Override
    protected void initGuild() {
        super.initGuild();
        // The chat guide overlay is shown only once. After that the flag is already set and the
        // guide stays hidden.
        if (GuildCheckUtil.INSTANCE.isChatShowGuild()) {
            guildChat.setVisibility(View.GONE);
        } else {
            RelativeLayout messageView = findViewById(R.id.layout_message);
            if (messageView == null) return;
            // The 500 ms delay lets layout finish first. Otherwise getX/getY and the canvas copies
            // of the message view and gift button would still be empty or at zero.
            messageView.postDelayed(() -> {
                GuildCheckUtil.INSTANCE.setChatShowGuild(true);
                guildChat.setVisibility(View.VISIBLE);
                Bitmap bitmap = GuildCheckUtil.INSTANCE.copyByCanvas2(messageView);
                guildChat.setMsgBtn(bitmap, messageView.getX(), messageView.getY());
                // The gift button the guide copies depends on whether the first-recharge dialog is
                // active, because giftBtn1 and giftBtn are shown in the same spot.
                if (FirstRechargeUtil.INSTANCE.isShowFirstDialog()) {
                    Bitmap bitmap5 = GuildCheckUtil.INSTANCE.copyByCanvas2(giftBtn1);
                    guildChat.setGiftBtn(bitmap5, giftBtn1.getX(), giftBtn1.getY());
                } else {
                    Bitmap bitmap5 = GuildCheckUtil.INSTANCE.copyByCanvas2(giftBtn);
                    guildChat.setGiftBtn(bitmap5, giftBtn.getX(), giftBtn.getY());
                }
            }, 500);
        }
    }

    /**
     * This runs after the room detail has loaded. enterRoom comes first, and the config and magic
     * requests only fill side panels.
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
        mTipDialog.setCanceledOnTouchOutside(false);
        mTipDialog.show();
    }

    private void getHomeConfig(){
        if(mUserBean == null){
            return;
        }

        // The number 3 is passed as-is to the home config request.
        RequestClient.getHomeConfig(mUserBean.getUid(), mUserBean.getAccessToken(), 3, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                // The network callback can arrive after the activity is gone, so it returns early
                // instead of touching views.
                if(isDestroyed()){
                    return;
                }

                STResponse res = STResponse.init(response);
                if(res.isSuccess()){
                    mActivitys = res.getList(ActivityBean.class);
                    // The banner is shown only when at least one activity comes back. Each pic is
                    // appended to mBannerImgs01, and the list is not cleared first.
                    if(mActivitys != null && mActivitys.size() > 0){//广告
                        for (ActivityBean bean : mActivitys){
                            mBannerImgs01.add(bean.getPic());
                        }
                        // Passing true selects the first banner (activities). Passing false
                        // selects the rank banner.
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
                    // addFunMagic rebuilds mMagicEmojiBeans from mMagicBeans. The loop below must
                    // run after it, so it walks the merged list.
                    if (mMagicBeans != null) {
                        addFunMagic();
                        Map<String, String> magics = new HashMap<>();
                        for (MagicBean bean : mMagicEmojiBeans) {
                            if(bean == null){
                                continue;
                            }
                            mMagicMap.put(bean.getId(), bean);
                            // The four local entries are kept out of the text-emoji map. Every
                            // other magic maps "[name]" to its picture for chat text.
                            if(!bean.getId().equals("shaizi") && !bean.getId().equals("shouzhang")
                                    &&!bean.getId().equals("gold")&&!bean.getId().equals("maxshaizi")) {
                                magics.put("["+bean.getName()+"]", bean.getPic());
                                // DemoCache gets the growing map on every match. Its final state
                                // holds all remote magics.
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
        if(mMagicEmojiBeans == null){
            return;
        }

        // The list is cleared so that repeated responses do not duplicate the local entries.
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
        // The big dice uses the same picture id as the regular dice.
        magicBean3.setPic("2131231478");
        magicBean3.setLocal(true);

        // The items are inserted at index 0 in reverse. The final order is shaizi, shouzhang,
        // gold, maxshaizi, and then the server magics follow. For example, with two server items
        // the list has six entries, and index 4 is the first server item.
        mMagicEmojiBeans.add(0, magicBean3);
        mMagicEmojiBeans.add(0, magicBean2);
        mMagicEmojiBeans.add(0, magicBean1);
        mMagicEmojiBeans.add(0, magicBean);

        // mMagicBeans is non-null here because the only caller checks it first.
        mMagicEmojiBeans.addAll(mMagicBeans);
    }

    private void updateActivityView(boolean isOneBtn) {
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

    /**
     * The tab views are blank placeholders. Only the pages show content.
     */
    private IndicatorViewPager.IndicatorViewPagerAdapter bannerAdapter01 = new IndicatorViewPager.IndicatorViewPagerAdapter() {
        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = new View(container.getContext());
            }

            return convertView;
        }

        @Override
        public View getViewForPage(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = new MImageView(getApplicationContext());
                convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }

            // The page position indexes mActivitys directly, so getCount must stay in step with
            // that list.
            ActivityBean activityBean = mActivitys.get(position);
            if(activityBean != null){
                if(convertView instanceof MImageView){
                    ((MImageView)convertView).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ((MImageView)convertView).setImageUrl(activityBean.getPic());

                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Repeat taps are dropped so the ad jump does not open twice.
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
            // A null list gives 0 pages, so the banner can be attached before the config arrives.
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
            if (convertView == null) {
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_gq_rank_user_item, container, false);
            }

            // These pages read mBannerImgs02, and getCount returns its size.
            NationalDayRankTopOneBean bean = mBannerImgs02.get(position);
            if (bean != null) {
                RoundedImageView avatar = convertView.findViewById(R.id.iv_user_icon);
                RelativeLayout rl = convertView.findViewById(R.id.layout);

                avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // An empty avatar URL falls back to the default round avatar.
                if (TextUtils.isEmpty(bean.getAvatar())){
                    avatar.setImageResource(R.mipmap.nim_avatar_default_circle);
                }else {
                    avatar.setImageUrl(bean.getAvatar());
                }
                rl.setOnClickListener(view -> {
                    // Taps do nothing until the rank data in mGQrankBean is set.
                    if (mGQrankBean != null) {
                        // An ifGod value of 1 opens the profile page. Any other value opens a
                        // one-to-one chat.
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

    ApplyOnMicListDialog applyOnMicListDialog = null;

    View.OnClickListener popItemOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // Each popup item carries its PopupWindow as the view tag. The window is dismissed
            // after any item, including ids not listed below.
            PopupWindow popupWindow = (PopupWindow) v.getTag();
            Intent go = null;
            switch (v.getId()) {
                case R.id.pop_share_layout:
                    String url = UrlManager.INSTANCE.getH5Head() + "/room/index.html?roomid=" + roomInfo.getRoomId() + "&channelId=" + StaticData.APP_CHANNEL_ID + "&appCode=NT_001&channelCode=" + StaticData.APP_CHANNEL_ID;

                    // Custom rooms add ptype=3 to the share link.
                    if(RoomTools.isCustomRoom(mRoomPType)){
                        url = url + "&ptype=3";
                    }

                    String iconUrl="";
                    // The room icon is used only when the detail, its ext info and the icon are
                    // all present. Otherwise the share goes out with an empty icon URL.
                    if (mRoomDetail!=null&&mRoomDetail.getExtInfo()!=null&&!TextUtils.isEmpty(mRoomDetail.getExtInfo().getIcon())){
                        iconUrl=StaticData.formatImageUrl(mRoomDetail.getExtInfo().getIcon());
                    }
                    ShareDialog dialog = new ShareDialog();
                    dialog.setShareType(new ShareDefault(LiveActivity.this, iconUrl, url, getString(R.string.msg_res_share_room_page_title, roomInfo.getName()), ""));
                    ValvaviaDataAPI.sharedInstance().onEvent(LiveActivity.this, v, "语聊房间", "click", "点击分享", roomInfo.getRoomId());
                    // Each completed share is logged with its source and target, separately from
                    // the tap event above.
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
                    showCommonDialg(getString(R.string.msg_code_chat_long_text_a),new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // The room operation is sent with an empty target and code 11. The
                            // toast appears in the callback.
                            operationRoomRole("", 11, (onSuccess, roleType) -> {
                                showToast(getString(R.string.msg_code_chat_reset_ok));
                            });
                        }
                    });
                    break;
                case R.id.pop_inform_layout:
                    go = new Intent(LiveActivity.this, AccusationActivity.class);
                    // Report type "2" is passed along with the room id being reported.
                    go.putExtra("toReportId", roomId);
                    go.putExtra("toReportType", "2");
                    startActivityForResult(go, 1);
                    break;
            }
            popupWindow.dismiss();
        }
    };

    private void registerObservers(boolean register) {
        // The same method both registers and unregisters, chosen by the flag.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageReceiverObserver, register);
    }

    private void showInComingMessageView(IMMessage imMessage) {
        newMessageLayout.setVisibility(View.VISIBLE);
        newMessageLayout.startAnimation(topAnim);
        newMessageLayout.setOnClickListener(v -> {
            // The tap opens a one-to-one chat with the sender of the incoming message.
            if (imMessage == null) return;
            toP2PChat(imMessage.getSessionId(), imMessage.getFromNick());
        });
        // Handler message 3 fires 2000 ms later, to go with the banner shown above.
        mPostHandler.sendEmptyMessageDelayed(3, 2000);
    }

    /**
     * Agora calls these methods on its own thread. UI work is posted with runOnUiThread, or sent
     * to mPostHandler.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onClientRoleChanged(int oldRole, int newRole) {
            MLog.e("chaisheng","onClientRoleChanged()=====oldRole；newRole"+oldRole+newRole);

            LogUtils.e("声网 ---------- onClientRoleChanged:oldRole=" + oldRole + ",newRole=" + newRole + ",mUserMicIndex=" + mUserMicIndex);
            // The seat setup runs only for a move from audience to broadcaster while a mic index
            // is held (>= 0). A negative index means no seat.
            if (oldRole == Constants.CLIENT_ROLE_AUDIENCE && newRole == Constants.CLIENT_ROLE_BROADCASTER && mUserMicIndex >= 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        joinChannelSuccess(mUserMicIndex);
                    }
                });
            }

            // When moving back to audience, background music is stopped and marked as not playing.
            // On the UI thread the float control is hidden and pending message 8 is cancelled.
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
            reportDataPoint("进入房间");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The uid is masked to show it as unsigned. For example, -1 is logged as
                    // 4294967295.
                    Log.i("agora", "Join channel success, uid: " + (uid & 0xFFFFFFFFL) +"；；；channel = " + channel);

                    // The loading dialog from onCreate is dismissed only once the channel join
                    // succeeds.
                    tipDialogDissmiss();
                }
            });

        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            super.onNetworkQuality(uid, txQuality, rxQuality);
            // Agora reports the local user as uid 0, so only the local network quality is
            // forwarded as message 9, with tx in arg1 and rx in arg2.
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
            if (speakers != null && speakers.length != 0){
                MLog.e("chaisheng","speakers = "+speakers.length +  "totalVolume:" + totalVolume);
                // If the only speaker is the local user (uid 0) at volume 0, all mic animations
                // stop and nothing else is sent.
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
                // Non-silent speaker lists go to the handler as message 10.
                Message message = new Message();
                message.what = 10;
                message.obj = speakers;
                mPostHandler.sendMessage(message);
            }else {
                // An empty or null speaker array sends message 11.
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

}
