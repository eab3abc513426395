package com.gartavo.qiudai.avchart.activity;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.blankj.utilcode.util.LogUtils;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.callback.OnCompletedCallBack;
import com.gartavo.qiudai.avchart.fragment.GiftCircleDialogFragment;
import com.gartavo.qiudai.avchart.fragment.GiftDialogV4Fragment;
import com.gartavo.qiudai.avchart.helper.ChatRoomMould;
import com.gartavo.qiudai.avchart.helper.MicHelper;
import com.gartavo.qiudai.avchart.model.BoxTypeBean;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.GiftListBean;
import com.gartavo.qiudai.avchart.model.NewUserRewardBean;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.avchart.model.UserTopBean;
import com.gartavo.qiudai.avchart.ui.NewUserRewardDialog;
import com.gartavo.qiudai.avchart.ui.UserInfoV2Dialog;
import com.gartavo.qiudai.avchart.ui.WhiteBoardView;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.module.chat.ForbiddenWordsActivity;
import com.gartavo.qiudai.module.utils.MobclickAgentUtils;
import com.gartavo.qiudai.module.utils.RoomTools;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.mode.WalletType;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.util.Entry;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 语聊房界面
 */
public class LiveActivity extends LivePlayerBaseActivity implements View.OnClickListener, OnCompletedCallBack,
        GiftDialogV4Fragment.GetMXChatRoomMembersCallback, GiftCircleDialogFragment.GetMXChatRoomMembersCallback,
        WhiteBoardView.WhiteBoardListener {

    private RoomDetail mRoomDetail;
    private boolean isInit;// 语聊房初始化成功

    private boolean isGiftInit = false;
    private List<GiftListBean> mGiftList = new ArrayList<>();
    private List<ChannelConfig> mMXMembers = new ArrayList<>();
    private List<BoxTypeBean> mBoxTypes = new ArrayList<>();
    private List<BoxTypeBean> mLuckBoxTypes = new ArrayList<>();//联运礼物盒子
    Map<Integer, BoxTypeBean> mBottleMap = new HashMap<>();
    private GiftDialogV4Fragment giftDialogFragment;
    private WalletItem diamondWallet;
    private TextView diamondTv, mTopRightTitle;
    int ifAttentionRoom;
    private ImageView attentionRoomIv;
    private RelativeLayout mTopRightRankOneLayout;
    private RelativeLayout mTopRightRankTwoLayout;
    private RelativeLayout mTopRightRankThreeLayout;
    private RoundedImageView mTopRightRankOneHead;
    private RoundedImageView mTopRightRankTwoHead;
    private RoundedImageView mTopRightRankThreeHead;
    private TextView mTopRightRankBg;
    private NewUserRewardBean reward;


    private void getIfAttition() {
        RequestClient.ifAttition(roomId, "room", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // The request can finish after the activity is gone. Returning here keeps the
                // callback from touching views of a destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    // 1 means the current user follows this room. Any other value shows the
                    // "follow" icon.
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
        // Result from a picker that returns a member account. resultCode 1 is a custom code, not
        // RESULT_OK. data and its "account" extra are read without a null check.
        if (requestCode == 0 && resultCode == 1) {
            String account = data.getStringExtra("account");
            // Cached chat room members are keyed by the full IM account, so a bare id gets the IM
            // head prefixed before the lookup. An account that already has it is left unchanged.
            if (!account.startsWith(StaticData.getIMHead())) {
                account = StaticData.getIMHead() + account;
            }
            ChatRoomMember member = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, account);

            // Only opens the gift dialog when the member is still in the cache for this room. An
            // unknown account does nothing.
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

    /**
     * Puts an "all mic" entry with account "all" at index 0 of the member list. Every call adds
     * another such entry, so callers must run it once per list fill.
     */
    private void addFirstData() {
        if (mMXMembers == null) {
            mMXMembers = new ArrayList<>();
        }
        ChannelConfig channelConfig1 = new ChannelConfig();
        channelConfig1.setNick(getString(R.string.msg_code_chat_all_mic_text));
        channelConfig1.setAccount("all");
        mMXMembers.add(0, channelConfig1);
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
                    // The wallet is tagged as DIAMOND before use. The open gift dialog gets the
                    // same amount, so both labels agree.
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
                    // The rank background width is rebuilt from zero for each response, so
                    // repeated calls do not grow it.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTopRightRankBg.getLayoutParams();
                    // With no ranked users the background keeps a fixed 55dp width and shows the
                    // title text in place of avatars.
                    int width = Tools.dip2px(LiveActivity.this, 55);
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
                        // At most three avatars are shown. Any extra entries are ignored.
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
                            // The width is set per avatar count: 27dp for one, 38dp for two, 57dp
                            // for three. These must match the overlap of the avatar slots in the
                            // layout.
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
                            // size is 3 here. A null entry or an empty avatar url falls back to
                            // the default circle image, so a slot is never left with a stale
                            // picture.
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
        // The gift dialog needs the gift list and room detail, so it is refused with a toast until
        // both are loaded.
        if (!isGiftInit || mRoomDetail == null) {
            showToast(getString(R.string.msg_code_chat_gift_init_for_wait));
            return;
        }
        // Double taps are dropped so the same fragment is not added twice in one frame.
        if (Tools.isFastClick()) {
            LogUtils.e("防止快速Click");
        } else {
            // One dialog instance is reused. Its data and target member are reset on every open.
            if (giftDialogFragment == null) {
                giftDialogFragment = GiftDialogV4Fragment.newInstance();
            }
            giftDialogFragment.setMXChatRoomMembersCallbackListener(this);
            giftDialogFragment.setData(mGiftList, mRoomDetail, mBoxTypes, member, mRoomMode, mBottleMap, mLuckBoxTypes, isShowReward);
            // If the fragment is already attached, showing, or being removed, it is not added
            // again, which would throw IllegalStateException.
            if (!giftDialogFragment.isAdded() && !giftDialogFragment.isVisible() && !giftDialogFragment.isRemoving()) {
                goFragment(giftDialogFragment);
            }
        }
    }

    /**
     * The fragment's simple class name is its tag. If a fragment with that tag already exists it
     * is shown, not added again.
     */
    public void goFragment(DialogFragment dialogFragment) {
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
        // Allowing state loss lets a dialog open after onSaveInstanceState.
        // executePendingTransactions then applies it at once, so isAdded() is true on the next
        // call.
        beginTransaction.commitAllowingStateLoss();
        childFragmentManager.executePendingTransactions();
    }

    //显示用户详细信息弹窗
    public void showUserInfoDialog(ChatRoomMember member) {
        if (member == null) {
            return;
        }
        showInfoDialog(member);

    }


    private void showInfoDialog(ChatRoomMember chatRoomMember) {
        UserInfoV2Dialog userInfoDialog = new UserInfoV2Dialog();
        userInfoDialog.setData(chatRoomMember, roomId, mMicEntries, mChannelInfo);
        // The official-host flag is set only when the card's account is the room creator's IM
        // account and the room is not a custom room. If any value is missing, the flag is left at
        // the dialog's default.
        if (mRoomDetail != null && mRoomDetail.getCreatorInfo() != null && chatRoomMember != null && !TextUtils.isEmpty(chatRoomMember.getAccount()) && !TextUtils.isEmpty(mRoomDetail.getCreatorInfo().getUid())) {
            userInfoDialog.isOfficialHost(!RoomTools.isCustomRoom(mRoomPType) && chatRoomMember.getAccount().equals(StaticData.getIMHead() + mRoomDetail.getCreatorInfo().getUid()));
        }
        // chatRoomMember is read without a null check here. showUserInfoDialog screens out null,
        // but other callers of this method must do the same.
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
                // An empty account gives an empty uid, and the request is still sent.
                String uid;
                if (!TextUtils.isEmpty(chatRoomMember.getAccount())) {
                    uid = Tools.getDDIDForAccount(chatRoomMember.getAccount());
                } else {
                    uid = "";
                }
                // -1 and 13 are passed through unchanged to inviteMicrophone, which is declared
                // outside this class.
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
                // Mic slots are 1 to 8. Any index outside that range is ignored.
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
                // Request 10 has no branch in onActivityResult, so its result is dropped.
                startActivityForResult(intent, 10);
            }
        });
        goFragment(userInfoDialog);

    }





    private void toP2PChat(String account, String nickName) {
        Intent intent = new Intent(this, P2PMessageActivity.class);
        // The account is reduced to its id first and the IM head added again, so it carries
        // exactly one prefix whether or not the input had one.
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
                // On 200 the new-user reward may be shown. A null reward, an empty id or id "0"
                // means there is nothing to show.
                if (res.getCode() == 200) {
                    MobclickAgentUtils.enterRoom();
                    reward = res.getObject(NewUserRewardBean.class);
                    if (reward != null && !TextUtils.isEmpty(reward.getId()) && !"0".equals(reward.getId())
                    ) {
                        NewUserRewardDialog mNewUserRewardDialog = new NewUserRewardDialog(LiveActivity.this, false);
                        mNewUserRewardDialog.setData(reward);
                        mNewUserRewardDialog.show();
                    }
                    // If no gift has been given yet, message 12 is posted to mPostHandler after 60
                    // 000 ms (one minute).
                    if (reward != null && !reward.isGiveGift()) {
                        mPostHandler.sendEmptyMessageDelayed(12, 60 * 1000);
                    }
                } else if (res.getCode() == 401) {
                    // 401 closes the whole task, not just this screen.
                    finishAndRemoveTask();
                }

            }

            // onAfter runs after both success and error, so the gift list is always requested once
            // entry finishes.
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                getGiftListV2();
            }
        });
    }

    @Override
    protected void kickOutRoom() {
        // The member cache is cleared before leaving, so a later entry does not read stale members
        // of this room.
        super.kickOutRoom();
        ChatRoomMemberCache.getInstance().clearRoomCache(roomId);
        // In game mode the game web view is told the user's mic state is -1.
        if (mLiveGameAreaWebView != null && mRoomMode == ChatRoomMould.GAME.getValue()) {
            mLiveGameAreaWebView.reportUserMicState(-1);
        }
        NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
        clearRoomInfo();
        // finishAndRemoveTask runs 50 ms after the exit call instead of at once.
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

}
