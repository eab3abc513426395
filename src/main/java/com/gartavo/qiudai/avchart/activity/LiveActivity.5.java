package com.gartavo.qiudai.avchart.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.callback.OnCompletedCallBack;
import com.gartavo.qiudai.avchart.fragment.GiftCircleDialogFragment;
import com.gartavo.qiudai.avchart.fragment.GiftDialogV4Fragment;
import com.gartavo.qiudai.avchart.helper.ChatRoomMould;
import com.gartavo.qiudai.avchart.helper.LiveOperationHelper;
import com.gartavo.qiudai.avchart.helper.RoomRoleManager;
import com.gartavo.qiudai.avchart.model.BlindRoomHeartValueBean;
import com.gartavo.qiudai.avchart.model.ChangeGameMemberBean;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.ExtInfo;
import com.gartavo.qiudai.avchart.model.QueueMicBean;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.avchart.ui.MicItemBlindView;
import com.gartavo.qiudai.avchart.ui.MicItemBoardView;
import com.gartavo.qiudai.avchart.ui.MicItemFunView;
import com.gartavo.qiudai.avchart.ui.MicItemGameView;
import com.gartavo.qiudai.avchart.ui.MicItemView;
import com.gartavo.qiudai.avchart.ui.WhiteBoardView;
import com.gartavo.qiudai.module.event.EnterRoomEvent;
import com.gartavo.qiudai.module.utils.RoomTools;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomQueueChangeAttachment;
import com.netease.nimlib.sdk.util.Entry;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class LiveActivity extends LivePlayerBaseActivity implements GiftDialogV4Fragment.GetMXChatRoomMembersCallback,
        GiftCircleDialogFragment.GetMXChatRoomMembersCallback, View.OnClickListener, OnCompletedCallBack, WhiteBoardView.WhiteBoardListener {

    private RoomDetail mRoomDetail;
    private ImageView attentionRoomIv, noticeRoomIv;
    int ifAttentionRoom;
    private TextView mClearScreen;
    private String mRoomPwd;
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
                // The request can finish after the activity is destroyed. Without this check, the
                // toast and the exit would run on a dead activity.
                if (isDestroyed()){
                    return;
                }
                e.printStackTrace();
                showToast(getString(R.string.msg_code_enter_room_failed));
                exitChatRoom();
            }

            @Override
            public void onResponse(String s, int i) {
                // Same guard as in onError. The response must not touch views or state once the
                // activity is destroyed.
                if (isDestroyed()){
                    return;
                }
                STResponse response = STResponse.init(s);
                if (!response.isSuccess()) {
                    showToast(response.getMessage());
                    exitChatRoom();
                } else {
                    // A successful response with no parsable body is treated as a failed entry
                    // below.
                    mRoomDetail = response.getObject(RoomDetail.class);
                    if (mRoomDetail != null) {
                        if (mRoomDetail.getSystemTime() > 0) {
                            // Stores server clock minus local clock. For example, a server time of
                            // 1000500 ms and a local time of 1000000 ms give +500. A missing or
                            // zero system time leaves the previous offset untouched.
                            DemoCache.setTimeDiffWithServer(mRoomDetail.getSystemTime() - System.currentTimeMillis());
                        }
                        if (mRoomDetail.getExtInfo() != null){
                            ivRoomIcon.setImageUrl(mRoomDetail.getExtInfo().getIcon());
                            mVoiceType = mRoomDetail.getExtInfo().getSoundQualityType();
                            LogUtils.e("房间音效类型 getSoundQualityType:"+mVoiceType);
                        }
                        // setTitle runs before getRoomData, so mRoomPType and mCategoryId are set
                        // from this detail first. setTitle may also exit the room if the ext info
                        // is missing.
                        setTitle();
                        getRoomData();
                        // The follow state is kept as 1 or 0 next to the icon, so the two always
                        // start out matching the server value.
                        ifAttentionRoom = mRoomDetail.isFollow() ? 1 : 0;
                        attentionRoomIv.setImageResource(mRoomDetail.isFollow() ? R.mipmap.icon_room_attentioned : R.mipmap.icon_room_top_attention);
                        Preferences.saveLong("key_last_enter_room_time", System.currentTimeMillis());
                        // The timestamp is saved and the event is posted only after a usable room
                        // detail was received.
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
        // With no ext info the room can't be shown, so this exits early. From here on info is
        // never null, and the null branch in the next assignment never applies.
        if (mRoomDetail.getExtInfo() == null) {
            showToast(DemoCache.getContext().getString(R.string.msg_code_room_error));
            exitChatRoom();
            return;
        }
        ExtInfo info = mRoomDetail.getExtInfo();
        mRoomPType = info == null ? 0 : mRoomDetail.getExtInfo().getPtype();
        String name = mRoomDetail.getName();
        // A room without black-team info gets category 0.
        mCategoryId = mRoomDetail.getBlackTeamRoomInfo() == null ? 0 : mRoomDetail.getBlackTeamRoomInfo().getCategoryId();
        title.setText(name);
        title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        title.setSingleLine(true);
        title.setSelected(true);
        title.setFocusable(true);
        title.setFocusableInTouchMode(true);
        roomIdTv.setText("ID:" + mRoomDetail.getRoomid());
        if (!RoomTools.isCustomRoom(mRoomPType)) {
            // A missing or empty pv counts as "0". A value that doesn't parse as an int is only
            // logged, and the pv text keeps whatever it showed before.
            String pvStr = ((mRoomDetail.getDynamicInfo() == null) || TextUtils.isEmpty(mRoomDetail.getDynamicInfo().getPv())) ? "0" : mRoomDetail.getDynamicInfo().getPv();
            try {
                int pv = Integer.parseInt(pvStr);
                roomPvTv.setText(Tools.formatThousand(pv));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        noticeRoomIv.setVisibility(View.VISIBLE);
        // The second argument is true only when both the creator and the local account are
        // non-empty and equal.
        setBlackRoomTitleCategory(mRoomDetail.getBlackTeamRoomInfo() == null ? "" : mRoomDetail.getBlackTeamRoomInfo().getCategoryName(),
                !TextUtils.isEmpty(mRoomDetail.getCreator()) && !TextUtils.isEmpty(DemoCache.getAccount()) && DemoCache.getAccount().equals(mRoomDetail.getCreator()));
        // Custom rooms show the room icon; other rooms show the creator's avatar. Both fall back
        // to the default circle avatar.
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
                        // The result is parsed but not acted on; a failed report changes nothing
                        // on screen.
                        STResponse.init(s).isSuccess();
                    }
                });

    }

    private ChannelConfig getChannelConfigByAccount(String account) {
        // Returns null when there are no mic entries or no key matches the account. Callers must
        // handle null.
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
        if (mMicEntries == null || mMicEntries.isEmpty()) {
            isStartLive = false;
            return;
        }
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
        // Exactly one layout routine runs per refresh, chosen by room mode. Any mode not listed
        // falls back to the normal layout.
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

        // Runs after the seat data is filled in, because it reads each seat's current member and
        // on-mic state.
        setConfigMicView();
        setIvApplyMicStatus(isOnMic);

        LogUtils.e("isMineOnMasterPosition="+isMineOnMasterPosition());
        // Only holders of role 1011 in this room see the clear-screen control.
        if (RoomRoleManager.Companion.getInstance().hasRoles(roomId, 1011)){
            mClearScreen.setVisibility(View.VISIBLE);
        }else {
            mClearScreen.setVisibility(View.GONE);
        }

        // With no members, or only one whose index is -2, every seat from 1 up is disabled and
        // live is marked stopped.
        if (mMXMembers == null || mMXMembers.isEmpty() || (mMXMembers.size() == 1 && mMXMembers.get(0).getIndex() == -2)) {
            // The loop starts at 1, so seat 0 is never disabled here.
            for (int i = 1; i < getMicItemViewArray().length; i++) {
                getMicItemView(i).setEnable(i, false);
            }
            isStartLive = false;
        }
    }

    private void showMicListForBlind() {
        String selectAccount = null;
        // Cleared on every refresh, so a hat from an earlier refresh is not drawn again if no
        // holder is found this time.
        getHatGirl = null;
        getHatBoy = null;
        setUpBlindView();
        // The selected account is looked up only when the local user passes the state-two check.
        if (isChosedForBlindStateTwo(DemoCache.getAccount())) {
            selectAccount = (String) mBlindRoomInfo.getSelected().get(Tools.getDDIDForAccount(DemoCache.getAccount()));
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
            // Blind mode uses seats 0 to 8. Entries outside that range are skipped rather than
            // indexed.
            if (channelConfig == null || channelConfig.getIndex() < 0 || channelConfig.getIndex() > 8) {
                continue;
            }
            if (!TextUtils.isEmpty(channelConfig.getAccount()) && !TextUtils.isEmpty(DemoCache.getAccount()) && channelConfig.getAccount().equals(DemoCache.getAccount())) {
                // The local mute follows the seat's microphone flag whenever the seat belongs to
                // this account.
                setLocalMute(channelConfig.isMicrophone());
            }
            final ChatRoomMember member = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, key);
            // Seats whose member isn't cached yet are left as they are. Unlike the fun and normal
            // layouts, no fetch is made.
            if (member != null) {
                ((MicItemBlindView) getMicItemView(channelConfig.getIndex())).setData(member,
                        channelConfig.getIndex(), mBlindRoomInfo, channelConfig, mMicCountDownInfo);
                setMicDataForBlindLogic(selectAccount, key, channelConfig);
            }


        }
        if (mBlindRoomInfo != null) {
            // Hats are drawn only when the blind state is neither 0 nor 4, and only on an occupied
            // seat. The girl hat goes to seats 1 to 4 with true. The boy hat goes to seats 5 to 8
            // with false.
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
        // The listener is set again on every refresh, so board callbacks always reach this
        // activity.
        mBoardLiveView.setWhiteBoardListener(this);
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
            // Board mode also uses seats 0 to 8.
            if (index >= 0 && index < 9) {
                // The local user counts as master only when sitting in seat 0.
                if (index == 0 && key.equals(DemoCache.getAccount())) {
                    isMaster = true;
                }
                // hasBoard means the local user sits in the seat recorded in the board info.
                // boardMember is whoever sits there, which may be someone else.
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
        // This is called once after the loop, so the board view sees the final flags for all
        // seats.
        mBoardLiveView.updateBoardViewForState(mBoardRoomInfo, isMaster, hasBoard, boardMember);
    }


    //显示游戏模式的麦位
    @Override
    protected void showMicListForGame(Map<String, ChangeGameMemberBean> gamerMap, int gameState) {
        // This method overrides the base and is also called with outside state, so it checks for
        // null itself.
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
            // Game mode uses only seats 0 to 7.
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
            final ChatRoomMember member1 = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, key);
            // An uncached member is fetched asynchronously, and the seat fills in when the fetch
            // returns. If the fetch fails or returns no member, the seat stays as it was.
            if (member1 == null) {
                ChatRoomMemberCache.getInstance().fetchMember(roomId, key, (success, member, code) -> {
                    // Errors inside the callback are caught and logged, so a late fetch can't
                    // crash the refresh.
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
                ((MicItemFunView) getMicItemView(channelConfig.getIndex())).setData(member1, channelConfig.getIndex(),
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
            final ChatRoomMember member1 = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, key);
            // Same lazy fetch as in the fun layout, but drawn with MicItemView.
            if (member1 == null) {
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
                ((MicItemView) getMicItemView(channelConfig.getIndex())).setData(member1, channelConfig.getIndex(),
                        channelConfig, mVipMicCache, mHeartBeatInfo, mMicCountDownInfo, roomInfo);
            }


        }
    }

    private void setConfigMicView() {
        if (mChannelInfo != null && mChannelInfo.getConfig() != null) {
            for (ChannelConfig c : mChannelInfo.getConfig()) {
                int index = c.getIndex();
                // Only seats 0 to 8 are configured here. Seat 9 is handled separately below.
                if (index < 0 || index >= 9) {
                    continue;
                }
                if (getMicItemView(index) instanceof MicItemView) {
                    ((MicItemView) getMicItemView(index)).setmRoomMode(this.mRoomMode, mRoomPType);
                }
                // The enabled flag is applied only to empty seats, so a seat someone is sitting in
                // is never disabled by config.
                if (!isOnMic(index))
                    getMicItemView(index).setEnable(index, c.isEnabled());
                getMicItemView(index).setDisAudioForMaster(c.isDisAudio());

                // When the local user sits in this seat, the master mute follows the seat's
                // disAudio flag.
                if (getMicItemView(index).getChatRoomMember() != null && !TextUtils.isEmpty(getMicItemView(index).getChatRoomMember().getAccount())
                        && !TextUtils.isEmpty(DemoCache.getAccount()) && getMicItemView(index).getChatRoomMember().getAccount().equals(DemoCache.getAccount())) {
                    setMasterMuteMic(c.isDisAudio());
                }
            }
        }
        // Seat 9 (the god mic) is always disabled after each config pass.
        mGodMicView.setEnable(9, false);
    }

    private boolean isOnMic(int index) {
        if (mMicEntries != null && mMicEntries.size() > 0) {
            for (Entry<String, String> entry : mMicEntries) {
                // A seat counts as occupied if any "wp_" entry with a value names that index.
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
        // True only when seat 0 is occupied and belongs to the local user.
        return getMicItemView(0).isOnMic() && getMicItemView(0).isMine();
    }


    /**
     * 聊天+在线人数数据
     */
    private void getAllChartRoomMember() {
        // Preloads up to 100 normal members and 50 guests into the member cache. The callbacks do
        // nothing; only the cache fill matters.
        ChatRoomMemberCache.getInstance().fetchRoomMembers(roomId, MemberQueryType.NORMAL, 0, 100, (success, result, code) -> {
        });
        ChatRoomMemberCache.getInstance().fetchRoomMembers(roomId, MemberQueryType.GUEST, 0, 50, (success, result, code) -> {
        });
    }

    private void buildQueueMic(Entry<String, String> entry, ChatRoomQueueChangeAttachment attach) {
        // Every entry is recorded in queueMicEntries. Only those whose state is 0 are added to
        // applyQueues as well.
        queueMicEntries.add(entry);
        QueueMicBean micBean = JSON.parseObject(entry.value, QueueMicBean.class);
        // The returned key is not used.
        LiveOperationHelper.getMicQueueKeyForAccount(DemoCache.getAccount());
        if (micBean.getState() == 0) {
            applyQueues.add(entry);
        }
    }

}
