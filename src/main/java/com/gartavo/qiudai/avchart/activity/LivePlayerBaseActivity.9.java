package com.gartavo.qiudai.avchart.activity;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.base.ui.TActivity;
import com.gartavo.qiudai.avchart.helper.ChatRoomMould;
import com.gartavo.qiudai.avchart.helper.MicHelper;
import com.gartavo.qiudai.avchart.model.BlindRoomInfoBean;
import com.gartavo.qiudai.avchart.model.BoxGiftBrocastBean;
import com.gartavo.qiudai.avchart.model.BoxMsg;
import com.gartavo.qiudai.avchart.model.LabaReceiveInfoBean;
import com.gartavo.qiudai.avchart.model.OpenBoxMsgBean;
import com.gartavo.qiudai.avchart.model.OverAllGiftBean;
import com.gartavo.qiudai.avchart.model.ReciveDanmuBean;
import com.gartavo.qiudai.avchart.model.SendGiftBean;
import com.gartavo.qiudai.avchart.model.UserCFLevelUpgradeBean;
import com.gartavo.qiudai.avchart.model.UserDanmuInfoBean;
import com.gartavo.qiudai.avchart.model.UserLabaInfoBean;
import com.gartavo.qiudai.avchart.model.UserLevelUpgradeBean;
import com.gartavo.qiudai.avchart.module.MessageRecycleViewEx;
import com.gartavo.qiudai.avchart.ui.BlindChosePartnerAnimationView;
import com.gartavo.qiudai.avchart.ui.GameContainerWebView;
import com.gartavo.qiudai.avchart.ui.UserLevelCFUpgradeDialog;
import com.gartavo.qiudai.avchart.ui.UserLevelUpgradeDialog;
import com.gartavo.qiudai.widget.danmuku.model.DanmakuEntity;
import com.gartavo.qiudai.widget.giftlibray.GiftControl;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.business.session.emoji.IEmoticonSelectedListener;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.mode.DanMuBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

/**
 * Base activity for live rooms: room messages, gifts, danmaku, laba broadcasts
 * and user info requests.
 */
public abstract class LivePlayerBaseActivity extends TActivity implements ModuleProxy, IEmoticonSelectedListener {
    protected UserBean mUserBean;
    protected BlindRoomInfoBean mBlindRoomInfo;
    protected RelativeLayout mLabaLayout;
    protected TextView mDanmuCount;
    protected MessageRecycleViewEx messageListPanel;
    protected boolean isStartLive = false;
    protected String roomId;
    protected UserLabaInfoBean mUserLabaInfo;
    protected UserDanmuInfoBean mUserDanmuInfo;
    protected int mRoomMode = 0;
    private TextView mLabaCount;
    private Animation labaStart;
    private Animation labaEnd;
    private LinkedList<String> mAllMicGiftQueue = new LinkedList<>();
    private LinkedList<SendGiftBean> mRecevieGiftQueue = new LinkedList<>();
    protected LinkedList<LabaReceiveInfoBean> mLabaBrocastAnimationQueue = new LinkedList<>();
    protected LinkedList<SendGiftBean> mReceiveNormalGiftQueue = new LinkedList<>();
    private GiftControl giftControl;

    protected GameContainerWebView mLiveGameAreaWebView;
    protected int mGameId = -1;

    /**
     * Builds a ReciveDanmuBean from the raw message map by serializing it back to JSON, then
     * resolves its barrage id against danmuMap before showing it.
     */
    private void onReceivedADanmu(Map<String, Object> data, String fromAccount) {
        String json = JSON.toJSONString(data);
        MLog.e("chaisheng", json);
        ReciveDanmuBean bean = JSON.parseObject(json, ReciveDanmuBean.class);
        if (bean == null) {
            return;
        }
        // danmuMap is filled lazily from DemoCache the first time a danmaku arrives; if the cache
        // has no levels the map stays empty and the lookup below yields null.
        if (danmuMap == null || danmuMap.size() == 0) {
            List<DanMuBean> list = DemoCache.getDanmuLevel();
            if (list != null && list.size() > 0) {
                for (DanMuBean lDanmuBean : list) {
                    danmuMap.put(lDanmuBean.getId(), lDanmuBean);
                }
            }
        }
        // danmuMap is initialized at declaration, so this check does not skip the call; an unknown
        // barrage id passes a null DanMuBean on to addRoomDanmaku.
        if (danmuMap != null) {
            onReceivedADanmu(bean.getMsg(), danmuMap.get(bean.getBarrageId()), fromAccount);
        }
    }

    /**
     * Marks the room as open, then shows the open message only once the creator is known to the
     * member cache, so the panel can resolve the creator's member data.
     */
    private void buildOpenRoomMsg(Map<String, Object> map, IMMessage message) {
        onRoomOpen();
        // Assumes the map always carries "creator"; a missing key throws a NullPointerException
        // here, before the message is shown.
        String uid = map.get("creator").toString();
        if (ChatRoomMemberCache.getInstance().getChatRoomMember(
                roomId, uid) == null) {
            // The message is added from the fetch callback, so it can arrive after later messages;
            // on a failed fetch it is dropped.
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
        // isStartLive is only ever set to true here, never cleared, so a later mic change does not
        // reset it.
        if (isMineOnMic()) {
            isStartLive = true;
        }
    }

    /**
     * Collapses the box's gift id list into one notice per distinct id with its count, e.g. gifts
     * [3, 3, 7] give gift 3 x2 and gift 7 x1.
     */
    private void showOpenBoxNotice(BoxGiftBrocastBean bean) {
        HashMap<Integer, Integer> newList = new HashMap<>();
        for (Integer giftId : bean.getGifts()) {
            if (newList.containsKey(giftId)) {
                int oldValue = newList.get(giftId);
                newList.put(giftId, oldValue + 1);
            } else {
                newList.put(giftId, 1);
            }
        }
        Set<Map.Entry<Integer, Integer>> mapValue = newList.entrySet();
        // HashMap iteration order is not the order of the gift list, so notices for different
        // gifts may be loaded in any order.
        for (Map.Entry<Integer, Integer> gift : mapValue) {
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
            // A per-gift icon map takes priority; when it exists but lacks the id, the icon is set
            // to null and getGiftPic is not used as a fallback.
            if (bean.getGiftList() != null) {
                overAllBean.setGiftIcon(bean.getGiftList().get(overAllBean.getGift_id()));
            } else if (!TextUtils.isEmpty(bean.getGiftPic())) {
                overAllBean.setGiftIcon(bean.getGiftPic());
            }
            giftControl.loadGift(overAllBean);
        }
    }

    private void buildOpenBoxTopNotice(Map<String, Object> map) {
        String gitfJson = JSON.toJSONString(map);
        BoxGiftBrocastBean boxGiftBrocastBean = JSON.parseObject(gitfJson, BoxGiftBrocastBean.class);
        // Without sender info the broadcast is ignored, since each notice copies getFromExt into
        // its "from" field.
        if (boxGiftBrocastBean != null && boxGiftBrocastBean.getFromExt() != null) {
            showOpenBoxNotice(boxGiftBrocastBean);
        }
    }

    /**
     * Saves an open-box message only when the map has a non-empty "from"; as with the room-open
     * message, an unknown sender is fetched first and the message is dropped if that fetch fails.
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

    /**
     * The dialog is shown even if parsing yields null; setData then receives null.
     */
    private void upgradePrompt(Map<String, Object> map) {
        String gitfJson = JSON.toJSONString(map);
        UserLevelUpgradeBean mGiftJson = JSON.parseObject(gitfJson, UserLevelUpgradeBean.class);
        UserLevelUpgradeDialog userLevelUpgradeDialog = new UserLevelUpgradeDialog(LivePlayerBaseActivity.this, false);
        userLevelUpgradeDialog.setData(mGiftJson);
        userLevelUpgradeDialog.show();
    }

    private void upgradeCFPrompt(Map<String, Object> map) {
        String gitfJson = JSON.toJSONString(map);
        UserCFLevelUpgradeBean mGiftJson = JSON.parseObject(gitfJson, UserCFLevelUpgradeBean.class);
        UserLevelCFUpgradeDialog userLevelUpgradeDialog = new UserLevelCFUpgradeDialog(this, false);
        userLevelUpgradeDialog.setData(mGiftJson);
        userLevelUpgradeDialog.show();
        // The laba info is refreshed only when the upgrade belongs to the current account,
        // compared through Tools.getDDIDForAccount, and carries a wealth level.
        if (mGiftJson != null && mGiftJson.getFromExt() != null && !TextUtils.isEmpty(mGiftJson.getFromExt().getWealthLevel())
                && !TextUtils.isEmpty(mGiftJson.getFromExt().getUid())
                && mGiftJson.getFromExt().getUid().equals(Tools.getDDIDForAccount(DemoCache.getAccount()))) {
            getUserLabaInfo();
        }
    }

    /**
     * Turns a box-result message into a single gift animation, reusing winningApp for both the
     * icon and the animation source.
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
     * Returns "" rather than null when the all-mic queue is empty, so callers can rely on a
     * non-null string.
     */
    private String getFirstAllMicQueue() {
        String data = mAllMicGiftQueue.size() > 0 ? mAllMicGiftQueue.getFirst() : "";
        MLog.e("mAllMicGiftQueue.size", mAllMicGiftQueue.size() + "");
        return data;
    }

    /**
     * The head of the queue is the gift currently playing: playback starts only when the queue was
     * empty, and later gifts wait behind it. The head must be removed when its animation ends, or
     * nothing else ever plays.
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
     * Same head-is-playing rule as addGiftReceveQueue, for the normal gift queue.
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
     * Peeks at the head without removing it; null when the queue is empty.
     */
    private SendGiftBean getFirstGiftQueue() {
        SendGiftBean data = mRecevieGiftQueue.size() > 0 ? mRecevieGiftQueue.getFirst() : null;
        MLog.e("mRecevieGiftQueue.size", mRecevieGiftQueue.size() + "");
        return data;
    }

    //----------------BLIND----------------//

    protected BlindChosePartnerAnimationView mChosePartnerAnimation;
    protected ImageView mBlindNavigationIV1;
    protected ImageView mBlindNavigationIV2;
    protected ImageView mBlindNavigationIV3;
    protected ImageView mBlindNavigationArrowIV1;
    protected ImageView mBlindNavigationArrowIV2;
    protected ImageView mBlindSetupIV;
    protected TextView mTVExplandeInBlindMode;

    private void findBlindView() {
        mBlindNavigationIV1 = findView(R.id.iv_navigation_1);
        mBlindNavigationIV2 = findView(R.id.iv_navigation_2);
        mBlindNavigationIV3 = findView(R.id.iv_navigation_3);
        mBlindNavigationArrowIV1 = findView(R.id.iv_navigation_arrow_1);
        mBlindNavigationArrowIV2 = findView(R.id.iv_navigation_arrow_2);
        mBlindSetupIV = findView(R.id.iv_setup);
        mTVExplandeInBlindMode = findView(R.id.tv_explain);
        mChosePartnerAnimation = findView(R.id.view_chose_partner_animation);

        // mTVExplandeInBlindMode must exist in the layout; findView returning null would throw
        // here.
        mTVExplandeInBlindMode.setOnClickListener(baseClickListener);
    }

    /**
     * Sets mRoomMode from the server mode. Only BLIND keeps the blind values; every other mode
     * clears them, and GAME also starts loading the game web view with mGameId, which defaults to
     * -1.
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
            // For modes not listed above, mBlindRoomInfo is dropped as well.
            mRoomMode = roomMode;
            mBlindRoomInfo = null;
            clearValueForBlind();
        }
    }

    /**
     * The parameter is passed to the web view as the id to load; in getBlindInfo it receives
     * mGameId, not the chat room id.
     */
    private void loadWebGame(int roomId) {
        initGameWeb();
        mLiveGameAreaWebView.startLoad(isMineOnMicIndex(DemoCache.getAccount()), roomId);
    }

    boolean isLoadingGiftSvgaAnim = false;

    //----------------BLIND----------------//

    protected boolean isMineMuted() {
        ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId,
                DemoCache.getAccount());
        if (chatRoomMember != null) {
            boolean isMuted = chatRoomMember.isTempMuted();
            return isMuted;
        }
        return false;
    }

    /**
     * 发射一个弹幕
     *
     * @param danmuText
     */
    private void sendADanmu(String danmuText, DanMuBean bean) {
        // A null danmaku type is ignored silently, while empty text and muting show a toast.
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
        // The text is URL-encoded before sending; onReceivedADanmu decodes it on arrival.
        RequestClient.sendDanmu(mUserBean.getUid(), mUserBean.getAccessToken(), roomId, Tools.encodeUrl(danmuText), bean.getId() + "", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String s, int i) {
                STResponse result = STResponse.init(s);
                if (result.isSuccess()) {
                    // Only danmaku type 1 uses the local counter, which is decremented locally
                    // instead of re-fetched; above 99 the badge shows "…".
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
                    // On success the server returns the updated laba balance, which replaces the
                    // cached info.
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

        DanmakuEntity danmakuEntity = new DanmakuEntity();
        // Received danmaku use type 1; name and avatar stay unset when the sender is not in the
        // member cache.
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
                        // The wealth level cached in DemoCache is updated from every successful
                        // laba info response.
                        DemoCache.setWealthLevel(mUserLabaInfo.getLevel());
                    }
                }
            }
        });
    }

    private void getUserDanmuInfo() {
        if (mUserBean == null) {
            return;
        }
        // Requests info for danmaku type 1, matching the local decrement in sendADanmu. The badge
        // is only made visible here, never hidden on zero.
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

        // Animations are loaded once and reused for every later broadcast.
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
        // A broadcast without a sender is skipped, but it still stays in the queue.
        if (info == null || info.getFromUser() == null) {
            return;
        }
        mLabaLayout.setVisibility(View.VISIBLE);
        mLabaLayout.startAnimation(labaStart);
        setupLabaView(info);
        Message msg = new Message();
        // Message 5 is handled by endAnimHandler to end the banner after 8000 ms, which is 8 s on
        // screen.
        msg.what = 5;
        endAnimHandler.sendMessageDelayed(msg, 8000);

    }

    /**
     * The queue head is the banner being shown; later broadcasts wait until it is removed.
     */
    private void addLabaBrocastQueue(LabaReceiveInfoBean bean) {
        if (mLabaBrocastAnimationQueue.size() == 0) {
            mLabaBrocastAnimationQueue.add(bean);
            playLabaBrocast(bean);
        } else {
            mLabaBrocastAnimationQueue.add(bean);
        }
    }

    private Map<Integer, DanMuBean> danmuMap = new HashMap<Integer, DanMuBean>();
}
