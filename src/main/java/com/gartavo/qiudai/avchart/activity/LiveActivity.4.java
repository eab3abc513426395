package com.gartavo.qiudai.avchart.activity;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.callback.OnCompletedCallBack;
import com.gartavo.qiudai.avchart.constant.GiftConstant;
import com.gartavo.qiudai.avchart.constant.GiftType;
import com.gartavo.qiudai.avchart.fragment.GiftCircleDialogFragment;
import com.gartavo.qiudai.avchart.fragment.GiftDialogV4Fragment;
import com.gartavo.qiudai.avchart.helper.GiftCache;
import com.gartavo.qiudai.avchart.helper.MicHelper;
import com.gartavo.qiudai.avchart.helper.RoomRoleManager;
import com.gartavo.qiudai.avchart.model.BoxTypeBean;
import com.gartavo.qiudai.avchart.model.Gift;
import com.gartavo.qiudai.avchart.model.GiftBean;
import com.gartavo.qiudai.avchart.model.GiftListBean;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.avchart.model.UserBagBean;
import com.gartavo.qiudai.avchart.ui.MicItemBaseView;
import com.gartavo.qiudai.avchart.ui.WhiteBoardView;
import com.gartavo.qiudai.module.utils.RoomTools;
import com.gartavo.qiudai.widget.dialog.QMUIBottomSheet;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.opensource.svgaplayer.SVGAImageView;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * des: 音视频通话界面
 */

public class LiveActivity extends LivePlayerBaseActivity implements GiftDialogV4Fragment.GetMXChatRoomMembersCallback, GiftCircleDialogFragment.GetMXChatRoomMembersCallback, View.OnClickListener, OnCompletedCallBack, WhiteBoardView.WhiteBoardListener {
    private RoomDetail mRoomDetail;
    private boolean isInit;
    private MicItemBaseView[] mAudioUserImages;
    private MicItemBaseView[] mBlindAudioUserImages;
    private MicItemBaseView[] mBoardUserImages;
    private MicItemBaseView[] mGameModeUserImages;
    private MicItemBaseView[] mFunModeUserImages;
    private ImageView mChouqian;
    private SVGAImageView mOpenBottle;
    private ImageView mOpenBox;
    private Map<String, Integer> mVoiceNotificationCache = new HashMap<>();
    private boolean isShowDialogOnGodMic = false;

    /**
     * =========================================底部礼物面板=================================================
     */
    /*所有礼物集合*/
    private List<Gift> giftList = new ArrayList<>();
    private List<GiftListBean> mGiftList = new ArrayList<>();

    /**
     * Rebuilds the backpack tab's items from a bag response: bottles first, then boxes, then plain
     * bag items, in that order. Returns without change when the response is null or no gift tabs
     * have loaded yet, so the backpack tab is never created before the regular tabs exist.
     */
    private void buildGiftPanelData(UserBagBean result, boolean getBag) {
        if (result == null) return;
        if (mGiftList == null || mGiftList.size() == 0) {
            return;
        }
        GiftListBean mBacpKPakeGiftListBean;
        // The backpack tab is kept as the last entry of mGiftList. If the last entry already is
        // the backpack, it is reused so repeated refreshes do not append a second backpack tab.
        if (mGiftList.get(mGiftList.size() - 1) != null && mGiftList.get(mGiftList.size() - 1).getGiftTypeId() == StaticData.GIFT_BACKPAKE) {
            mBacpKPakeGiftListBean = mGiftList.get(mGiftList.size() - 1);
        } else {
            mBacpKPakeGiftListBean = new GiftListBean();
            mBacpKPakeGiftListBean.setGiftTypeId(StaticData.GIFT_BACKPAKE);
            mBacpKPakeGiftListBean.setGiftTypeName(getString(R.string.msg_code_chat_backpack));

        }
        List<GiftBean> giftBeans = new ArrayList<>();
        // Each bottle becomes a GiftBean with bag type 1. Its id is stored both as gift type and
        // as bottle id, so later code can tell bottles apart from boxes and ordinary bag items.
        if (result.getBottleList() != null && result.getBottleList().size() > 0) {
            mLuckBoxTypes = result.getBottleList();
            for (BoxTypeBean bean : result.getBottleList()) {
                GiftBean gift = new GiftBean();
                gift.setBriefPic(bean.getBriefPic());
                gift.setLuxuryPic(bean.getLuxuryPic());
                gift.setGiftName(bean.getBottleName());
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
            // The bottle entry button is shown and animated only while the user holds at least one
            // bottle. Otherwise the animation is stopped so it does not keep running on a hidden
            // view.
            mOpenBottle.setVisibility(View.VISIBLE);
            mOpenBottle.startAnimation();
        } else {
            mOpenBottle.setVisibility(View.GONE);
            mOpenBottle.stopAnimation(true);
        }
        if (result.getBoxList() != null && result.getBoxList().size() > 0) {
            mBoxTypes = result.getBoxList();
            for (BoxTypeBean bean : result.getBoxList()) {
                GiftBean gift = new GiftBean();
                gift.setBriefPic(bean.getBriefPic());
                gift.setLuxuryPic(bean.getLuxuryPic());
                gift.setGiftName(bean.getBoxName());
                gift.setGiftType(bean.getId());
                giftBeans.add(gift);
            }
            // The box button is shown only when the bottle button is hidden. The two never appear
            // together, and bottles take priority, which is why this check must run after the
            // bottle branch above.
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
        // The last-tab check is repeated here instead of reusing the earlier result. Only a newly
        // built backpack bean gets appended, and an existing backpack tab has its list replaced in
        // place.
        if (mGiftList.get(mGiftList.size() - 1) != null && mGiftList.get(mGiftList.size() - 1).getGiftTypeId() == StaticData.GIFT_BACKPAKE) {
            mGiftList.get(mGiftList.size() - 1).setGiftWebVoList(giftBeans);
        } else {
            mBacpKPakeGiftListBean.setGiftWebVoList(giftBeans);
            mGiftList.add(mBacpKPakeGiftListBean);
        }
        // Only the initial load (getBag false) marks the gift panel as initialised. Later bag
        // refreshes leave the flag as it is.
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
        // A wealth level may arrive as "N_suffix". Only the part before the first underscore is
        // kept, so "12_3" is cached as 12. A value that is not numeric makes parseInt throw.
        String wealthLevelStr = mUserBean.getWealthLevel();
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
        // savingGift stays true from the request until the map is filled or the request fails. On
        // success it is cleared only by saveToGiftMap at the end of its work.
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
                    // An empty parse result returns early without clearing savingGift, so the flag
                    // stays set.
                    if (null == giftLists) return;
                    // The id-to-gift map is filled on a background thread so a large gift list
                    // does not block the callback thread.
                    Thread t = new Thread(new Runnable() {
                        @Override
                        public void run() {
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
                    // The bottle map is filled on a separate thread. A null or empty list is
                    // ignored there and keeps the previous map.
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
        if (giftLists == null || giftLists.size() == 0) return;
        // The map is cleared only after the input is known to be non-empty, so a failed or empty
        // response never wipes the cached bottles. The map is keyed by bottle id, and for
        // duplicate ids the later entry wins.
        mBottleMap.clear();
        for (BoxTypeBean boxTypeBean : giftLists) {
            if (boxTypeBean == null) continue;
            mBottleMap.put(boxTypeBean.getId(), boxTypeBean);
        }
    }

    /**
     * This runs off the main thread. Tabs or gifts that are null or empty are skipped, and a later
     * gift with the same id overwrites an earlier one. Clearing savingGift at the end marks the
     * cache as ready.
     */
    private void saveToGiftMap(List<GiftListBean> giftLists) {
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


    private boolean isGiftInit = false;

    /**
     * This appends an empty backpack tab with status 1 only when the last tab is not already the
     * backpack, so it is idempotent. Box types are then fetched for the new tab.
     */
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
                // The response can arrive after the activity is gone. Skipping it avoids toasts
                // and state changes on a destroyed screen.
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
    private List<BoxTypeBean> mLuckBoxTypes = new ArrayList<>();


    /**
     * ==============================================视图操作
     **/

    private TextView rechargeBtn;                   //充值按钮

    private ImageView noticeRoomIv;
    private ImageView attentionRoomIv;

    /**
     * 相关监听设置
     */
    private void setListener() {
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
        if (mChannelInfo != null) {
            meetingName = mChannelInfo.getChannelName();
        }
    }

    /**
     * Handles a tap on the god mic. If the user is on it, tapping steps down. If someone else
     * holds it, tapping opens their profile. An empty seat needs sync to be finished first.
     */
    private void toGodMic(int position) {
        if (mGodMicView.isMine()) {
            downMicrophone(0);
        } else {
            if (mGodMicView.isOnMic) {
                showUserInfoDialog(mGodMicView.mChatRoomMember);
            } else {
                if (!isInit) {
                    showToast(DemoCache.getContext().getString(R.string.msg_code_chat_syncing_for_wait));
                    return;
                }
                int mineIndex = isMineOnMicIndex(DemoCache.getAccount());
                if (mGodHoweInfo != null && !TextUtils.isEmpty(mGodHoweInfo.getUid())) {
                    // When a reservation exists for someone other than the current user, or the
                    // user is unknown, the reservation info is shown instead of joining.
                    if (mUserBean == null || TextUtils.isEmpty(mUserBean.getUid()) || !mGodHoweInfo.getUid().equals(mUserBean.getUid())) {
                        showGodMicByClick(mGodHoweInfo);
                    } else {
                        isShowDialogOnGodMic = false;
                        // Index 0 is the host seat, and the host cannot move to the god mic. A
                        // negative index means not seated, so only then is the channel joined, and
                        // only if the host is on mic and the mic list is loaded. A positive index
                        // does nothing.
                        if (mineIndex == 0) {
                            showToast(getString(R.string.msg_code_chat_master_cannot_switch_godmic));
                        } else if (mineIndex <= 0) {
                            getMeetingName();
                            if (getMicItemView(0).isOnMic() && (mMicEntries != null) && (mMicEntries.size() != 0)) {       //房主已上麦且麦位已获取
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
        // The order of checks matters. First the user's own seat is handled, which steps down.
        // Then an occupied seat, which leads to choosing or a profile. Then an empty seat, which
        // leads to mic management or going up.
        if (getMicItemView(position).isMine()) {                                                //如果点击的是我自己，取消上麦
            downMicrophone(0);
        } else {
            if (getMicItemView(position).isOnMic()) {
                // During the blind-date choosing phase, tapping a partner opens the choose
                // confirmation. This happens only if the user is not the host on seat 0 and has
                // not already chosen. Otherwise the profile is shown.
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
                // Role 1006 is the mic-management role. For a host outside a custom room, tapping
                // an empty seat toggles its lock directly. Others get the seat menu for an open
                // seat, or unlock a locked one.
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
                    // Without that role, a host can only take an open seat in a custom room.
                    // Regular users always try to go up.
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
        // The checks run in order: the host must be live with mic entries loaded, the room must be
        // synced, and the user must not be muted. Each failure returns with a toast before the
        // menu is built.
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
        // The menu rows are the seat title, going up on the mic, a lock or open toggle that
        // reflects the current seat state, and cancel. showBottomSheet depends on this position
        // order.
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
        // Going up requires the host on seat 0 and a non-empty mic list, then a finished sync,
        // then a user who is not muted.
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
        // A gift type already in the list has its count raised. A new type is added with count 1,
        // with title and image indexed by the type's value.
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
        // Views are looked up again and the room UI redrawn, because a configuration change can
        // swap the layout.
        findViews();
        updateRoomUI(true);
    }

    @Override
    protected void onConnected() {
        LogUtil.i("LiveActivity", "live on connected");

        if (mGodMicView != null && mGodMicView.isMine()) {
            if (mGodHoweInfo == null) {
                pollQueueForGodMic(DemoCache.getAccount());
            } else {
                // If the user sits on the god mic under someone else's reservation, the queue is
                // polled again once the reservation plus a 60-second grace has passed. The current
                // time is corrected by the server time offset. For example, with a 300 s countdown
                // and 400 s elapsed, during is -100, so 60 + during is -40 and the queue is
                // polled.
                if (mGodHoweInfo != null && !TextUtils.isEmpty(mGodHoweInfo.getUid()) && !mGodHoweInfo.getUid().equals(mUserBean.getUid())) {
                    long nowTime = System.currentTimeMillis() + DemoCache.getTimeDiffWithServer();
                    int during = (int) ((mGodHoweInfo.getCountDown() * 1000 - (nowTime - mGodHoweInfo.getStartTime())) / 1000L);
                    if (60 + during <= 0)
                        pollQueueForGodMic(DemoCache.getAccount());
                }
            }
        }
        // The mic list is always resynced after a reconnect, because seat state may have changed
        // while offline.
        getAllMicList(null, false);
    }

    @Override
    protected void onDisconnected() {
        LogUtil.i("LiveActivity", "live on disconnected");
    }

    @Override
    protected void micMute(MicItemBaseView currMic) {
        super.micMute(currMic);
        // After a mute, the user's speaking animation is stopped. A volume of 0 is broadcast and
        // cached so others stop showing the user as speaking.
        if (currMic == null) return;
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
        DemoCache.setRoomId(mRoomDetail.getRoomid());
        DemoCache.setLastEnterRoomId(mRoomDetail.getRoomid());
        // getExtInfo is dereferenced without a check, so room details must carry ext info.
        DemoCache.setRoomIcon(mRoomDetail.getExtInfo().getIcon());
        DemoCache.setRoomName(mRoomDetail.getName());
    }

}
