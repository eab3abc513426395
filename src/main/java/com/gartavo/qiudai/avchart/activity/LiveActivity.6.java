package com.gartavo.qiudai.avchart.activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.callback.OnCompletedCallBack;
import com.gartavo.qiudai.avchart.fragment.BoxDialogFragment;
import com.gartavo.qiudai.avchart.fragment.GiftCircleDialogFragment;
import com.gartavo.qiudai.avchart.fragment.GiftDialogV4Fragment;
import com.gartavo.qiudai.avchart.helper.RoomRoleManager;
import com.gartavo.qiudai.avchart.model.BlindRoomBean;
import com.gartavo.qiudai.avchart.model.BoardRoomBean;
import com.gartavo.qiudai.avchart.model.BoxTypeBean;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.ChannelInfo;
import com.gartavo.qiudai.avchart.model.GodHoweBean;
import com.gartavo.qiudai.avchart.model.HeartBeatBean;
import com.gartavo.qiudai.avchart.model.MicTimerCountDownBean;
import com.gartavo.qiudai.avchart.model.NewUserRewardBean;
import com.gartavo.qiudai.avchart.model.OverAllGiftBean;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.avchart.mvp.lot.view.DrawLotsFragment;
import com.gartavo.qiudai.avchart.ui.WhiteBoardView;
import com.gartavo.qiudai.main.dialog.UpdateBlackRoomDialog;
import com.gartavo.qiudai.module.bean.FirstRechargeBean;
import com.gartavo.qiudai.module.chat.box.LuckBoxDialog;
import com.gartavo.qiudai.module.utils.FirstRechargeUtil;
import com.gartavo.qiudai.module.utils.RoomTools;
import com.gartavo.qiudai.module.widget.FirstRechargeDialog;
import com.gartavo.qiudai.module.widget.FirstRechargeResultDialog;
import com.gartavo.qiudai.widget.blurredgridmenu.GridMenu;
import com.gartavo.qiudai.widget.blurredgridmenu.GridMenuFragment;
import com.gartavo.qiudai.widget.dialog.FastRechargeDialog;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomQueueChangeAttachment;
import com.netease.nimlib.sdk.util.Entry;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;
import io.agora.rtc.RtcEngine;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import okhttp3.Call;

public class LiveActivity extends LivePlayerBaseActivity implements GiftDialogV4Fragment.GetMXChatRoomMembersCallback, GiftCircleDialogFragment.GetMXChatRoomMembersCallback,
        View.OnClickListener, OnCompletedCallBack, WhiteBoardView.WhiteBoardListener {

    private boolean isInit;

    private ImageView mOpenBox;
    private BoxDialogFragment mDialogFragment;
    private ImageView mChouqian;
    private BoxTypeBean mChouqianBoxType;
    private DrawLotsFragment drawLotsFragment;
    private GridMenuFragment mGridMenuFragment;

    private List<ChannelConfig> mMXMembers = new ArrayList<>();
    private RoomDetail mRoomDetail;

    private NewUserRewardBean mReward;

    private List<GridMenu> menus = new ArrayList<GridMenu>();

    private TextView diamondTv;

    private ImageView attentionRoomIv;

    int ifAttentionRoom;

    private List<BoxTypeBean> mBoxTypes = new ArrayList<>();
    private List<BoxTypeBean> mLuckBoxTypes = new ArrayList<>();
    private String onMicUids = "";

    boolean isHeartBeatOpen = false;

    boolean mHostMuted = false;

    private LuckBoxDialog mBoxDialogFragment;

    private FastRechargeDialog mFastRechargeDialog;

    @Override
    protected void getAllMicList(ChatRoomQueueChangeAttachment attachment, boolean isFirstEnter) {
        NIMClient.getService(ChatRoomService.class).fetchQueue(roomId).setCallback(new RequestCallback<List<Entry<String, String>>>() {
            @Override
            public void onSuccess(List<Entry<String, String>> mMicEntries) {
                // The callback replaces every mic-derived collection from scratch, so each fetch
                // is a full snapshot; entries from an earlier fetch never survive into this one.
                LiveActivity.this.mMicEntries = mMicEntries;
                queueMicEntries.clear();
                applyQueues.clear();
                mMXMembers.clear();
                onMicUids = "";
                // Reset before the loop so that a queue without a HEARTBEAT_DATA entry ends with
                // the heartbeat info cleared further down.
                isHeartBeatOpen = false;
                // A null or empty queue skips parsing but still falls through to add the creator
                // seat, mark the activity initialised and refresh the mic list.
                if (LiveActivity.this.mMicEntries != null && LiveActivity.this.mMicEntries.size() != 0) {
                    for (Entry<String, String> item : LiveActivity.this.mMicEntries) {
                        // Entries with an empty key or value are skipped entirely, so they neither
                        // occupy a seat nor add to onMicUids.
                        if (!TextUtils.isEmpty(item.key) && !TextUtils.isEmpty(item.value)) {
                            LogUtils.e("item.key=" + item.key + ",item.value=" + item.value);
                            if (item.key.equals("MIC_CONFIG_DATA")) { //频道信息
                                // MLog and pullUrl dereference the parse result, so a
                                // MIC_CONFIG_DATA value that parses to null throws here inside the
                                // callback.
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
                                // On first entry, finding our own account already seated means a
                                // stale seat; we step down, restart the engine and return, which
                                // skips the rest of this snapshot including showMicList.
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

                                // Builds a comma-led list, e.g. two seated users give ",id1,id2";
                                // readers must tolerate the leading comma.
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
                                // Presence of the key alone marks heartbeat as open, even when its
                                // value parses to null.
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
                // In non-custom rooms the creator is prepended as a synthetic seat with index -2,
                // so it sorts ahead of every real seat. mRoomDetail must already be set or this
                // throws.
                if (!RoomTools.isCustomRoom(mRoomPType) && mRoomDetail.getCreatorInfo() != null) {
                    ChannelConfig channelConfig = new ChannelConfig();
                    channelConfig.setAccount(StaticData.getIMHead() + mRoomDetail.getCreatorInfo().getUid());
                    channelConfig.setIndex(-2);
                    mMXMembers.add(0, channelConfig);
                }

                // Set only after a successful fetch; a failed or thrown fetch leaves the previous
                // state and isInit untouched.
                isInit = true;

                if (!isHeartBeatOpen) {
                    mHeartBeatInfo = null;
                }

                // The engine is recreated only on first entry, after the snapshot is parsed, so
                // channel info and pullUrl from this fetch are in place before initializeEngine
                // runs.
                if (isFirstEnter) {
                    if (mRtcEngine != null)
                        RtcEngine.destroy();

                    initializeEngine();
                }

                showMicList();
            }

            // Failures are silently ignored, so the mic list keeps its last contents.
            @Override
            public void onFailed(int i) {
            }

            @Override
            public void onException(Throwable throwable) {
            }
        });
    }

    /**
     * Returns the live list, not a copy; callers see later refreshes and the re-sorting done on
     * gift-receiver clicks.
     */
    @Override
    public List<ChannelConfig> getAll() {
        return mMXMembers;
    }


    @Override
    public NewUserRewardBean getRewardCount() {
        return mReward;
    }

    @Override
    public void recharge(String isFirst, boolean isHasFirst) {
        // An empty isFirst is treated as 0; any other non-numeric text throws
        // NumberFormatException.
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

    /**
     * The toast is shown on every call, before deciding which dialog to open.
     */
    public void showRechargeDialog(boolean isHasFirst) {
        showToast(DemoCache.getContext().getString(R.string.msg_code_gift_operate_e));
        if (isHasFirst && FirstRechargeUtil.INSTANCE.isShowFirstDialog()) {
            FirstRechargeUtil.INSTANCE.showFirstDialog(this, new FirstRechargeDialog.FirstRechargeCallBack() {
                @Override
                public void success(FirstRechargeBean.ListBean listBean) {
                    // The gift button is updated before the destroyed check, so it runs even if
                    // the activity has already gone.
                    updateGiftBtn(false);
                    if (isDestroyed()) return;
                    new FirstRechargeResultDialog(LiveActivity.this, listBean).show();
                }
            });
        } else {
            // The quick-recharge dialog is created once and reused, and the isShowing check blocks
            // a second one on rapid taps.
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
                // Ensures the first entry is the "all" receiver; addFirstData is called whenever
                // the list is empty or its head account is not "all".
                if (mMXMembers == null || mMXMembers.size() == 0) {
                    addFirstData();
                } else {
                    if (mMXMembers != null && mMXMembers.size() > 0) {
                        if (!"all".equals(mMXMembers.get(0).getAccount())) {
                            addFirstData();
                        }
                    }
                }

                // Always evaluates to 0 because the height is subtracted from itself.
                int offsetY = (v.getHeight() - v.getHeight()) / 2;

                // The comparator never returns 0, so equal indexes compare as greater in both
                // directions; Collections.sort may then throw "Comparison method violates its
                // general contract" on some inputs.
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
                // Assumes the diamond text is a plain integer; formatted or empty text throws
                // NumberFormatException.
                showRechargeDialog(Integer.parseInt(diamondTv.getText().toString()), false, 2);
                break;
            case R.id.tv_room_type:
                // Only the room creator can open the room-type dialog; other users' taps do
                // nothing.
                if (!TextUtils.isEmpty(mRoomDetail.getCreator()) && !TextUtils.isEmpty(DemoCache.getAccount()) && DemoCache.getAccount().equals(mRoomDetail.getCreator())) {
                    UpdateBlackRoomDialog updateRoomDialog = new UpdateBlackRoomDialog();
                    updateRoomDialog.setRoomId(roomId);
                    updateRoomDialog.show(getSupportFragmentManager());
                }
                break;
            case R.id.iv_room_icon:
                if (mRoomDetail != null && mRoomDetail.getCreatorInfo() != null && !RoomTools.isCustomRoom(mRoomPType))
                    showUserInfoDialog(ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, StaticData.getIMHead() + mRoomDetail.getCreatorInfo().getUid()));
                break;
            case R.id.layout_paidai_button: //拍档
                if (isMineOnMasterPosition()) {
                    break;
                }
                getMeetingName();
                // Applying for a seat needs the first seat occupied and a non-empty mic snapshot;
                // otherwise the chat has not begun.
                if (!getMicItemView(0).isOnMic() || mMicEntries == null || mMicEntries.size() == 0) {
                    showToast(DemoCache.getContext().getString(R.string.msg_code_chat_nobegin));
                    // This returns instead of breaking, which ends onClick the same way since
                    // nothing follows the switch.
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
        RoomRoleManager.Companion.getInstance().switchMic(roomId,
                posi + "", isMute, new Function1() {
                    @Override
                    public Object invoke(Object o) {
                        return null;
                    }
                });
    }

    private void clickBottomLeftBtn() {
        // Host in a non-custom room toggles only the local mute, flipping mHostMuted after the
        // call so the icon shows the new state.
        if (!RoomTools.isCustomRoom(mRoomPType) && isHoster()) {
            setLocalMute(!mHostMuted);
            mHostMuted = !mHostMuted;
            mIvMicStatus.setImageResource(mHostMuted ? R.mipmap.icon_live_off_mic : R.mipmap.icon_live_on_mic);
        } else {
            // Status codes: 0 apply for a seat, 1 and 2 change mic audio to unmuted and muted, 3
            // grab a seat, 4 banned from applying. Any other value does nothing.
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
                changeMicAudio(-1, false);
            } else if (mBottomLeftBtnStatus == 2) {
                changeMicAudio(-1, true);
            } else if (mBottomLeftBtnStatus == 3) { //抢麦
                // Grabs a seat directly only when not seated and not already ahead in the queue
                // (queue index 0 or less); otherwise the apply list is shown.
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
        // The fragment is built once with the first box type passed in; later calls with a
        // different type reuse the original instance.
        if (drawLotsFragment == null) {
            drawLotsFragment = DrawLotsFragment.newInstance(boxInfo, mRoomDetail.getRoomid());
        }
        // Prevents adding the same fragment twice while it is shown or being removed.
        if (!drawLotsFragment.isAdded() && !drawLotsFragment.isVisible() && !drawLotsFragment.isRemoving()) {
            goFragment(drawLotsFragment);
        }
    }

    @Override
    public void openNewBoxDialog(int index) {
        if (mBoxDialogFragment == null) {
            // Created once with the list instance held in mLuckBoxTypes, so later changes to that
            // list's contents are seen while changes to the reference are not.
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
        // Position 4 is the draw-lots entry; all other positions go to the box dialog.
        if (postion != 4) {
            // When the local box button is hidden, the notice is treated as a jump to the room
            // named in overAllGiftBean instead.
            if (mOpenBox.getVisibility() == View.VISIBLE) {
                if (mDialogFragment == null) {
                    mDialogFragment = BoxDialogFragment.newInstance(mBoxTypes, roomId);
                }
                if (!mDialogFragment.isAdded() && !mDialogFragment.isVisible() && !mDialogFragment.isRemoving()) {
                    mDialogFragment.setmIndex(postion);
                    goFragment(mDialogFragment);
                }
            } else {
                // A notice for the current room only shows a toast; a null bean does nothing.
                if (overAllGiftBean != null && !TextUtils.isEmpty(overAllGiftBean.getRoomid()) && roomId.equals(overAllGiftBean.getRoomid())) {
                    showToast(getString(R.string.msg_code_chat_already_in_room));
                    return;
                }
                if (overAllGiftBean != null)
                    logoutChatRoom(R.string.jump_other_live, overAllGiftBean.getRoomname(), overAllGiftBean.getRoomid());
            }
        } else {
            if (mChouqian.getVisibility() == View.VISIBLE) {
                // If mChouqianBoxType is still null, a newly created fragment receives null as its
                // box info.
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
                // The response may arrive after the activity is gone, so view updates are skipped
                // then.
                if (isDestroyed())
                    return;
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    showToast(DemoCache.getContext().getString(R.string.msg_code_chat_attention_success));
                    // 1 marks the room as followed; cancelAttition sets it back to 0.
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
        // Each call appends five more entries to menus without clearing it, so repeated calls
        // duplicate the items.
        mGridMenuFragment = new GridMenuFragment();
        menus.add(new GridMenu(getString(R.string.msg_code_chat_message_title), R.mipmap.icon_live_meesage, 0));
        menus.add(new GridMenu(getString(R.string.msg_code_chat_uc_title), R.mipmap.icon_live_user_center, 0));
        menus.add(new GridMenu(getString(R.string.msg_code_chat_recharge_title), R.mipmap.icon_live_chongzhi, 0));

        menus.add(new GridMenu(getString(R.string.msg_code_chat_share_title), R.mipmap.icon_live_share, 0));
        menus.add(new GridMenu(getString(R.string.msg_code_chat_attention), R.mipmap.icon_live_oper_attention, 0));
    }
}
