package com.gartavo.qiudai.avchart.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.callback.OnCompletedCallBack;
import com.gartavo.qiudai.avchart.fragment.GiftCircleDialogFragment;
import com.gartavo.qiudai.avchart.fragment.GiftDialogV4Fragment;
import com.gartavo.qiudai.avchart.helper.ChatRoomMould;
import com.gartavo.qiudai.avchart.helper.LiveOperationHelper;
import com.gartavo.qiudai.avchart.helper.MicHelper;
import com.gartavo.qiudai.avchart.helper.SendGiftToMicAnim;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.MagicBrocastBean;
import com.gartavo.qiudai.avchart.model.SendGiftBean;
import com.gartavo.qiudai.avchart.ui.ChatDialog;
import com.gartavo.qiudai.avchart.ui.MicItemBaseView;
import com.gartavo.qiudai.avchart.ui.MicItemBlindView;
import com.gartavo.qiudai.avchart.ui.MicItemBoardView;
import com.gartavo.qiudai.avchart.ui.MicItemFunView;
import com.gartavo.qiudai.avchart.ui.MicItemGameView;
import com.gartavo.qiudai.avchart.ui.MicItemView;
import com.gartavo.qiudai.avchart.ui.WhiteBoardView;
import com.gartavo.qiudai.module.utils.base64.Base64;
import com.gartavo.qiudai.wallet.activity.DiamondRechargeActivity;
import com.gartavo.qiudai.widget.dialog.QMUIBottomSheet;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.util.Entry;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;

/**
 * Live voice-room screen: mic seat grids for each room mode, gift and magic animations on seats,
 * screen clearing and mic queue upkeep.
 */
public class LiveActivity extends LivePlayerBaseActivity implements GiftDialogV4Fragment.GetMXChatRoomMembersCallback, GiftCircleDialogFragment.GetMXChatRoomMembersCallback, View.OnClickListener, OnCompletedCallBack, WhiteBoardView.WhiteBoardListener {

    
    private MicItemBaseView[] mAudioUserImages;
    
    private MicItemBaseView[] mFunModeUserImages;
    
    private MicItemBaseView[] mBlindAudioUserImages;
    
    private MicItemBaseView[] mGameModeUserImages;
    
    private MicItemBaseView[] mBoardUserImages;

    
    private MicItemBaseView[] mBaseMicItemImages;
    
    private List<ChannelConfig> mMXMembers = new ArrayList<>();
    
    private long mLastClearTime = 0;

    boolean isMagiceShow = false;

    
    
    private void closeMsgScreen(int state) {
        // A state of 1 means public messages are allowed again, and any other value means they are
        // closed. This only picks the success toast.
        RequestClient.clearPubScreen(state, roomId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    showToast(state == 1 ? DemoCache.getContext().getString(R.string.msg_code_allow_send_msg) : DemoCache.getContext().getString(R.string.msg_code_not_allow_send_msg));
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    
    private void rockDice(String userId, String type) {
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
        // A clear within 3000 ms of the last one is refused. The timestamp is set before the
        // request, so a failed request still starts the wait.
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
                // Menu items are matched by their shown text against string resources, so labels
                // must stay unique and in step with how the list is built.
                if (tag.equals(getString(R.string.msg_code_chat_lock_mic))) {
                    switchMic(index, false);
                    // The lock event is only logged when seat 0 has a member, because the creator
                    // field comes from seat 0.
                    if (mChannelInfo != null && getMicItemView(0).getChatRoomMember() != null) {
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
        // Only an "ext" value of "roomChange" reloads room info. An empty or null map is ignored.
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
                // A muted user who accepts the invite gets a toast and stays off mic.
                if (isMineMuted()) {
                    showToast(getString(R.string.msg_code_chat_muted_cannot_on_mic));
                    chatDialog.dismiss();
                    return;
                }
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

        // Only the current user's queue entry is polled out, found by the key from
        // LiveOperationHelper. The loop stops at the first match.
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

        // This key is built by hand as "queue_" plus the account. It has to match the key format
        // that LiveOperationHelper produces.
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
        // The search starts at 1 because seat 0 is skipped. It returns -1 when every seat from 1
        // up is taken.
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
        // Seats 1-4 count as the left side and 5-8 as the right. Seat 0 is never counted. Example:
        // people on seats 2 and 6 give false; people only on 1 and 3 give true.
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
        // Only the current user's own mute change is written back to the chat room queue.
        if (otherAccount.equals(DemoCache.getAccount())) {
            upDateQueue(getChannelConfigDisaudio(otherAccount, mute));
        }
    }

    
    private ChannelConfig getChannelConfigDisaudio(String account, boolean disaudio) {
        ChannelConfig channelConfig = null;
        if (mMicEntries == null || (mMicEntries != null && mMicEntries.size() == 0) || TextUtils.isEmpty(account)) {
            return channelConfig;
        }
        for (Entry entry : mMicEntries) {
            if (!TextUtils.isEmpty((String) entry.key) && ((String) entry.key).equals(account)) {
                // The stored seat JSON is parsed again and only disAudio is changed. The result is
                // null if the account has no mic entry.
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
        // The queue entry is keyed by account and holds the whole ChannelConfig as JSON.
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
        // With isRequest, a confirm dialog is built but no show() is called on it here. Without
        // isRequest, the recharge screen opens directly.
        if (isRequest) {
            MDialog dialog = new MDialog(LiveActivity.this);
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
                    // Integer division happens before the conversion, so 1234 becomes 12.0 and the
                    // remainder is dropped.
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
        // Returns null on an empty queue, and the caller then stops the chain.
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
        // The map is turned back into JSON to bind it to MagicBrocastBean. With one target a
        // missing number becomes 0, which shows as 1. With several targets each uid i uses
        // nums[i], defaulting to 1 only when that element is null.
        MagicBrocastBean magicBrocastBean = JSON.parseObject(JSON.toJSONString(map), MagicBrocastBean.class);
        if (magicBrocastBean != null) {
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
                // nums is indexed in step with uids, so it must be non-null and at least as long
                // as uids here.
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
        // not cleared in this class.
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
        // When the dice config is 1, real dice ids are rolled by the server and the local roll is
        // not used. The result is expected to come back through showDiceEmoticon. Otherwise the
        // magic is broadcast and played on the sender's own seat right away.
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
            // numList holds a Base64 string that decodes to a JSON integer array. It is parsed the
            // same way as the numbers in showMagicEmoticon.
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
                // As in showMagicEmoticon, nums must line up with uids by index.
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
        for (MicItemBaseView itemView : getMicItemViewArray()) {
            // Only a seat that is on mic and held by fromAccount plays the effect. An empty or
            // unknown account plays nothing.
            if (itemView.getChatRoomMember() != null
                    && !TextUtils.isEmpty(fromAccount)
                    && fromAccount.equals(itemView.getChatRoomMember().getAccount())
                    && itemView.isOnMic()) {
                String magicUrl = "";
                if (mMagicMap.get(magicId) != null) {
                    magicUrl = mMagicMap.get(magicId).getPic();
                }
                // Non-dice magic stays for 7 s. Dice-like magic stops after 3 s and carries arg1 =
                // 1, so the handler for what = 4 can tell the two kinds apart.
                long stopPlayTime = 7000l;
                Message message = new Message();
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

        // The grid is picked by mRoomMode on every call, so callers must not cache the array
        // across a mode change. NORMAL and DISPATCH share mBaseMicItemImages, and any unlisted
        // mode falls back to mAudioUserImages.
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
        // Each mode holds seats 0..8. An index outside that range gets a new detached view of the
        // matching type instead of throwing, so writes to it reach no visible seat.
        MicItemBaseView itemView = null;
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

}
