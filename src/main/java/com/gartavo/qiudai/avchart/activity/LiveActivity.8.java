package com.gartavo.qiudai.avchart.activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.callback.OnCompletedCallBack;
import com.gartavo.qiudai.avchart.fragment.GiftCircleDialogFragment;
import com.gartavo.qiudai.avchart.fragment.GiftDialogV4Fragment;
import com.gartavo.qiudai.avchart.helper.ChatRoomMould;
import com.gartavo.qiudai.avchart.helper.MicHelper;
import com.gartavo.qiudai.avchart.helper.RoomRoleManager;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.ChannelInfo;
import com.gartavo.qiudai.avchart.model.LiveFunctionOperationBean;
import com.gartavo.qiudai.avchart.ui.LiveMoreFunDialog;
import com.gartavo.qiudai.avchart.ui.MicItemBaseView;
import com.gartavo.qiudai.avchart.ui.WhiteBoardView;
import com.gartavo.qiudai.main.activity.LiveChatBgActivity;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.module.event.MainTabEvent;
import com.gartavo.qiudai.module.uc.room.RoomManagerV2Activity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.mode.RoomGameInfoBean;
import com.netease.nim.uikit.mode.RoomModeBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Room screen for the voice chat: mic seats, the host's "more functions" panel, room-mode
 * switching, and the host-triggered magic expressions (dice, rock-paper-scissors, coin, big dice).
 */
public class LiveActivity extends LivePlayerBaseActivity implements GiftDialogV4Fragment.GetMXChatRoomMembersCallback ,
        GiftCircleDialogFragment.GetMXChatRoomMembersCallback, View.OnClickListener, OnCompletedCallBack, WhiteBoardView.WhiteBoardListener {

    /**
     * Configs of the users currently on mic. The magic-expression methods and getMicUserUids
     * iterate this list, so an empty list makes them do nothing or return "".
     */
    private List<ChannelConfig> mMXMembers = new ArrayList<>();
    private Map<String,Integer> mVoiceNotificationCache = new HashMap<>();
    /**
     * Comma-joined mic uids with a leading separator. masterReportAllUserOnMic strips the first
     * character before sending, so the string must keep that leading character or the first uid is
     * cut.
     */
    private String onMicUids = "";
    /**
     * Read both by the menu label (open/close heart mode) and by switchRoomMode, which turns
     * heartbeat off after any successful mode switch.
     */
    boolean isHeartBeatOpen = false;

    @Override
    public MicItemBaseView getMicItemByAccount(String uid) {
        // Matches only seats that are on mic and have a member, so an empty seat is never
        // returned. Returns null when the uid holds no seat.
        for (MicItemBaseView item : getMicItemViewArray()) {
            if (item.isOnMic() && item.getChatRoomMember() != null && item.getChatRoomMember().getAccount().equals(uid)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns early without a user, since the request needs its uid and token. Otherwise it
     * rebuilds mChannelInfo from current fields and sends it as JSON. The server reply and errors
     * are ignored.
     */
    private void modifyRoom() {
        if (mUserBean == null) {
            return;
        }
        if(mChannelInfo == null){
            mChannelInfo = new ChannelInfo();
        }
        mChannelInfo.setChannelName(meetingName);
        // A null or empty mCid is sent as "" rather than null.
        mChannelInfo.setCid(TextUtils.isEmpty(mCid) ? "" : mCid);
        mChannelInfo.setChannelId(cid + "");
        mChannelInfo.setPushUrl("");
        mChannelInfo.setCreator(DemoCache.getAccount());
        mChannelInfo.setRtmpPullUrl("");
        mChannelInfo.setAndroid_version(Tools.getVersionName(LiveActivity.this));
        mChannelInfo.setMaster_type(Tools.getPhoneBrand());

        List<ChannelConfig> mChannelConfigs = new ArrayList<>();
        // Nine seat configs, indexes 0..8. Index 0 gets type 0 and the others type 1. Every seat
        // starts enabled, mic allowed and audio not disabled.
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
        // Each on-mic member gets one roll shown locally through playMagicWithFrom. The same
        // accounts and values, in the same order, are then broadcast in one message. Both lists
        // are filled in lockstep, so position i in one matches position i in the other.
        if (mMXMembers != null && mMXMembers.size() > 0) {
            for (ChannelConfig config : mMXMembers) {
                list.add(config.getAccount());
                // nextInt(6) + 1 gives 1..6. With two members, the values might be [4, 1].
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
                // nextInt(3) + 1 gives 1..3, one of three outcomes per member.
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
                // nextInt(2) + 1 gives 1 or 2, one of two outcomes per member.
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
                // nextInt(9) + 1 gives 1..9 for the big dice.
                int intTemp = new Random().nextInt(9) + 1;
                listInt.add(intTemp);
                playMagicWithFrom(config.getAccount(), "maxshaizi", intTemp);
            }
            MicHelper.getInstance().sendMagicExpression(DemoCache.getAccount(), roomId, "maxshaizi", list, listInt);
        }
    }


    /**
     * Asks before leaving a mode whose round is still running. On confirm it first ends that
     * round: blind is set to state 4, and a board game is stopped. Only then does it request the
     * new mode, always with gameid 0. nowMode here is 1 for blind or 2 for board, not a
     * ChatRoomMould value.
     */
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
                    updateBlindState(4);
                }else if(nowMode == 2){
                    // The board stop is skipped without a view or room info, but the mode switch
                    // below still goes ahead.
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


    /**
     * Leaving blind, board or game mode for normal emits a "stopped" status for the old mode
     * before the request is sent. That status is emitted even if the request later fails.
     */
    private void switchRoomMode(int mode, int gameid){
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

                    // Any successful switch closes an open heartbeat area.
                    if(isHeartBeatOpen){
                        heartBeatMode(!isHeartBeatOpen);
                    }
                    emitGameStatus(true, mode, gameid);
                    if(mUserBean != null){
                        // The analytics event reads mRoomMode and mGameId as the "from" values, so
                        // it relies on them not yet being updated to the new mode when this runs.
                        ValvaviaDataAPI.sharedInstance().onEvent(LiveActivity.this, null,"语聊","click", "语聊-切换模板",  "fromMode=" + mRoomMode +"&fromGameid=" + mGameId + "&toMode="+mode+"&toGameId="+gameid +"&uid="+mUserBean.getUid()+"&roomid="+roomId+"&client=2");
                    }

                }else{
                    // A failure with no message shows nothing.
                    if(!TextUtils.isEmpty(stResponse.getMessage())){
                        showToast(stResponse.getMessage());
                    }
                }
            }
        });
    }

    @Override
    protected void masterReportAllUserOnMic(){
        // Runs only with a logged-in user and more than one character in onMicUids. substring(1)
        // drops the leading separator, so ",a,b" is sent as "a,b".
        if(mUserBean != null && !TextUtils.isEmpty(onMicUids)){
            if(onMicUids.length() > 1){
                RequestClient.addRoomBlindUsers(roomId, mUserBean.getUid(),  onMicUids.substring(1), mUserBean.getAccessToken(), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The response is dropped once the activity is destroyed, so no UI is
                        // touched after teardown.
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
        // Reports one uid, passed as is, with the same endpoint used for the whole mic list.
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
        // Mode entries appear only with role 1007 and a non-empty mRmodes list. Each allowed mode
        // id is matched against the cached mode definitions, and the definition's id picks the
        // icon and label.
        if(RoomRoleManager.Companion.getInstance().hasRoles(roomId, 1007) && mRmodes != null && mRmodes.size() > 0){

            if(DemoCache.getRoomModes() != null && DemoCache.getRoomModes().size() > 0){
                for(Integer item1 : mRmodes){
                    for (RoomModeBean item : DemoCache.getRoomModes()){
                        // item1 is an Integer, so == compares by value only if getRmodeId returns
                        // a primitive int.
                        if(item1 == item.getRmodeId()){
                            if(item.getId() == 1){
                                dataList.add(new LiveFunctionOperationBean( R.mipmap.icon_room_node_fun, item.getRmodeRemark(), null, false));
                            }else if(item.getId() == 2){
                                //相亲
                                dataList.add(new LiveFunctionOperationBean( R.mipmap.icon_master_xiangqin, getString(R.string.msg_code_chat_blind_mode_text), null, false));
                            }else if(item.getId() == 4){
                                dataList.add(new LiveFunctionOperationBean( R.mipmap.icon_room_mode_board, getString(R.string.msg_code_chat_board_mode_text), null, false));
                            }else if(item.getId() == 5){
                                // The game list comes from the matched game-mode entry. If several
                                // entries match, the last one wins. It stays null when there is no
                                // game mode.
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
        // Role 1008 adds the four magic expressions. The heartbeat toggle is offered only in
        // normal, dispatch or fun-normal mode.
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

        // The mute entry is always present, and its icon shows the current voiceMute state.
        settingList.add(new LiveFunctionOperationBean( voiceMute ? R.mipmap.icon_live_more_mute_on : R.mipmap.icon_live_more_mute_off, voiceMute ? getString(R.string.msg_code_chat_cancel_mute) : getString(R.string.msg_code_chat_mute), null, false));

        if(RoomRoleManager.Companion.getInstance().hasRoles(roomId, 14)){
            settingList.add(new LiveFunctionOperationBean( mAllowMsg == 1 ? R.mipmap.icon_master_open_public_screen : R.mipmap.icon_master_close_public_screen, mAllowMsg == 1 ? getString(R.string.msg_code_close_pub_screen) : getString(R.string.msg_code_open_pub_screen), null, false));
        }
        if (RoomRoleManager.Companion.getInstance().hasRoles(roomId, 1009) ||
                RoomRoleManager.Companion.getInstance().hasRoles(roomId, 1010) ||
                RoomRoleManager.Companion.getInstance().hasRoles(roomId, 1012)) {
            settingList.add(new LiveFunctionOperationBean(R.mipmap.icon_room_management, getString(R.string.msg_code_room_manager), null, false));
        }


        // Copied to an effectively final local so the click lambda can capture it.
        final List<RoomGameInfoBean> finalRoomGames = roomGames;
        dialog.setData(dataList, settingList);
        dialog.setOnButtonClickListener((operationBean) -> {
            // Set by toggles that update the list in place, so the dialog stays open. Every other
            // action closes it.
            boolean isReShow = false;
            if(operationBean == null){
                return;
            }

            // Actions are dispatched on the clicked entry's icon resource id. Each id must stay
            // unique among the entries, and the toggles below change an entry's icon to flip which
            // branch it hits next time.
            if(operationBean.getResId() == R.mipmap.icon_master_shazi){
                // Dice config 1 hands the roll to rockDice with the members' numbers. Any other
                // value rolls locally and broadcasts.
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
                if(isHeartBeatOpen){
                    // Stopping heartbeat asks for confirmation first. Starting it does not.
                    showCommonDialg(getString(R.string.msg_code_chat_confirm_stop_heartarea), new Runnable() {
                        @Override
                        public void run() {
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
                // 20 is passed as the mode value for the fun-normal template, the mode checked
                // just above.
                switchRoomMode(20, 0);
            }else if(operationBean.getResId() == R.mipmap.icon_room_node_normal){
                //切换到普通模板
                if(mRoomMode == ChatRoomMould.NORMAL.getValue()){
                    showToast(getString(R.string.msg_code_chat_alraedy_in_the_mode));
                    return;
                }
                // Board states 1 and 2, and blind states 1 to 3, count as a round in progress that
                // needs confirmation. In any other state, including null info, the mode switches
                // directly.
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
                showGameListDialog(finalRoomGames);
            }else if(operationBean.getResId() == R.mipmap.icon_live_more_message){
                //消息列表
                MainActivity.start(this, null);
                EventBus.getDefault().post(new MainTabEvent(2, ""));
                // The app's main screen opens on tab 2 while this room moves to the background
                // instead of finishing.
                moveTaskToBack(true);
                ValvaviaDataAPI.sharedInstance().onEvent(this, null,"语聊房间","click", "点击操作面板-消息",  "roomid=" + roomId);
            }else if(operationBean.getResId() == R.mipmap.icon_live_more_mute_on){
                //取消静音
                setVoiceMute(!voiceMute);
                // Unmute flips the entry to the mute icon and text, so the next click takes the
                // other branch.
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

                // Turning the mic off stops the speaking animation for the own seat. It then
                // records a zero voice level in the cache and pushes a disabled-audio seat config
                // when one is returned.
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
                // Both screens are started with request code 1, so their results share one code.
                startActivityForResult(intent, 1);
            }else if(operationBean.getResId() == R.mipmap.icon_room_management){
                //房间管理
                Intent intent = new Intent(this, RoomManagerV2Activity.class);
                startActivityForResult(intent, 1);
            }else if(operationBean.getResId() == R.mipmap.icon_master_open_public_screen){
                // The open-screen icon means messages are currently allowed (mAllowMsg 1), so
                // clicking it passes 0 to close; the other icon passes 1.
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

    /**
     * Joins members' numbers with commas and no trailing separator. For three members that gives
     * "n1,n2,n3", and an empty list gives "".
     */
    private String getMicUserUids(){
        StringBuilder vboutString= new StringBuilder();
        if(mMXMembers != null && mMXMembers.size() > 0){
            for (int i = 0; i < mMXMembers.size(); i++) {
                vboutString.append(Tools.getDaiDaiNumberFromAccount(mMXMembers.get(i).getAccount()));
                if(mMXMembers.size() - 1 != i){
                    vboutString.append(",");
                }
            }
        }
        return vboutString.toString();
    }
}
