package com.gartavo.qiudai.avchart.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.callback.OnCompletedCallBack;
import com.gartavo.qiudai.avchart.fragment.GiftCircleDialogFragment;
import com.gartavo.qiudai.avchart.fragment.GiftDialogV4Fragment;
import com.gartavo.qiudai.avchart.helper.ChatRoomMould;
import com.gartavo.qiudai.avchart.helper.RoomRoleManager;
import com.gartavo.qiudai.avchart.model.BlindRoomHeartValueBean;
import com.gartavo.qiudai.avchart.model.CPSuccessedInfoBean;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.PointLocationBean;
import com.gartavo.qiudai.avchart.ui.ApplyOnMicListDialog;
import com.gartavo.qiudai.avchart.ui.BlindChosePartnerAnimationView;
import com.gartavo.qiudai.avchart.ui.BlindChosePartnerDialog;
import com.gartavo.qiudai.avchart.ui.CPSussessAnimationView;
import com.gartavo.qiudai.avchart.ui.MicItemBaseView;
import com.gartavo.qiudai.avchart.ui.MicItemBlindView;
import com.gartavo.qiudai.avchart.ui.WhiteBoardView;
import com.gartavo.qiudai.main.model.DicBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.util.Entry;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

public class LiveActivity extends LivePlayerBaseActivity implements
        GiftDialogV4Fragment.GetMXChatRoomMembersCallback,
        GiftCircleDialogFragment.GetMXChatRoomMembersCallback,
        View.OnClickListener, OnCompletedCallBack,
        WhiteBoardView.WhiteBoardListener {
    private QMUITipDialog mTipDialog;

    BlindRoomHeartValueBean getHatGirl = null;
    BlindRoomHeartValueBean getHatBoy = null;
    ApplyOnMicListDialog applyOnMicListDialog = null;


    protected boolean isMeOnMicAndChosePartner(int index) {
        // Valid mic indexes are 0 to 8; anything else is rejected before the view lookup.
        if (index < 0 || index > 8) {
            return false;
        }
        MicItemBaseView itemView = getMicItemView(index);
        // Returns false when the target slot holds the current user, so nobody can choose
        // themselves. Returns true only when the current user is in one of the mic entries.
        if (itemView.getChatRoomMember() != null &&
                !TextUtils.isEmpty(itemView.getChatRoomMember().getAccount())
                && itemView.getChatRoomMember().getAccount().equals(DemoCache.getAccount())) {
            return false;
        }
        for (Entry<String, ChannelConfig> mMicEntry : mMicEntries) {
            if (!TextUtils.isEmpty(mMicEntry.key)
                    && mMicEntry.key.equals(DemoCache.getAccount())) {
                return true;
            }
        }
        return false;
    }

    private void showBlindChoseConfirmDialog(int index) {
        if (index < 0 || index > 8) {
            return;
        }
        MicItemBaseView itemView = getMicItemView(index);
        ChatRoomMember chatRoomMember = itemView.getChatRoomMember();
        // An empty slot gives no one to choose, so no dialog is shown.
        if (chatRoomMember == null) {
            return;
        }

        BlindChosePartnerDialog blindChosePartnerDialog = new BlindChosePartnerDialog(this);
        blindChosePartnerDialog.setConfirmButtomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chosePartner(chatRoomMember.getAccount());
                blindChosePartnerDialog.dismiss();
            }
        });
        blindChosePartnerDialog.setData(index, chatRoomMember.getAvatar(), chatRoomMember.getNick());
        blindChosePartnerDialog.show();
    }


    /**
     * 选伴侣
     * @param account
     */
    private void chosePartner(String account) {
        if (mUserBean == null) {
            return;
        }
        // The follow request sends the ddids of the current user and the chosen account, and a
        // failed response only raises a toast.
        RequestClient.follow(roomId, Tools.getDDIDForAccount(DemoCache.getAccount()), Tools.getDDIDForAccount(account), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                // The activity may be destroyed while the request is in flight, so the response is
                // dropped and no UI is touched.
                if (isDestroyed()) {
                    return;
                }
                STResponse stResponse = STResponse.init(response);
                if (!stResponse.isSuccess()) {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * 是否选中伴侣心形效果
     */
    private boolean isChosedForBlindStateTwo(String account) {
        return mBlindRoomInfo != null
                && mBlindRoomInfo.getSelected() != null
                && mBlindRoomInfo.getState() == BlindState.CHOSE.getValue()
                && mBlindRoomInfo.getSelected().containsKey(Tools.getDDIDForAccount(account));
    }

    private void setMicDataForBlindLogic(
            final String ddid, final String account, final ChannelConfig channelConfig) {
        int index = channelConfig.getIndex();
        if (index < 0 || index > 8) {
            return;
        }
        ((MicItemBlindView) getMicItemView(index)).setHatVisable(false);

        if (mRoomMode != ChatRoomMould.BLIND.getValue() || mBlindRoomInfo == null) {
            return;
        }

        // The slot lights up when the passed ddid belongs to this account.
        if(!TextUtils.isEmpty(ddid) && Tools.getDDIDForAccount(account).equals(ddid)) {
            ((MicItemBlindView) getMicItemView(index)).setLight();
        }

        if (isChosedForBlindStateTwo(account)) {
            ((MicItemBlindView) getMicItemView(index)).setChosedText(getString(R.string.msg_code_chat_blind_choosed));
        }

        /** 选伴动画流程 */
        if (mBlindRoomInfo != null && mBlindRoomInfo.getState() == LivePlayerBaseActivity.BlindState.RESULT.getValue()) {
            ((MicItemBlindView) getMicItemView(index)).setLight();
            if (mBlindRoomInfo.getSelected() != null) {
                String bDdid = mBlindRoomInfo.getSelected().get(Tools.getDDIDForAccount(account));
                // The account of the chosen partner is rebuilt by putting the IM prefix in front
                // of the ddid, because channel configs are keyed by account and not by ddid.
                ChannelConfig bChannelConfig = getChannelConfigByAccount(StaticData.getIMHead() + bDdid);
                final MicItemBaseView bMicItemView = bChannelConfig != null ? getMicItemView(bChannelConfig.getIndex())
                        : null;
                MLog.e("chaisheng111111111111111111111", "" + bMicItemView);
                if (bMicItemView != null) {
                    MLog.e("chaisheng", "已选" + bChannelConfig.getIndex());
                    ((MicItemBlindView) getMicItemView(index)).setChosedText(getString(R.string.msg_code_chat_blind_choosed_text) + bChannelConfig.getIndex());
                    // The flight animation is queued only while the state-four flag is set; that
                    // flag is cleared once the last queued animation ends.
                    if (isStateFourChanged) {
                        int[] start = new int[2];
                        int[] end = new int[2];

                        // The start point is read in screen coordinates and the end point in
                        // window coordinates, so the two agree only when the window sits at the
                        // screen origin.
                        getMicItemView(index).getLocationOnScreen(start);
                        bMicItemView.getLocationInWindow(end);

                        PointLocationBean pointLocationBean = new PointLocationBean();
                        pointLocationBean.setStart(start);
                        pointLocationBean.setEnd(end);
                        addChosePartnerQueue(pointLocationBean);
                    }
                }
            }
        }

        /** 头纱 */
        Map<String, BlindRoomHeartValueBean> blindRoomHeartValueBeanMap
                = mBlindRoomInfo.getData();
        if (blindRoomHeartValueBeanMap == null || !blindRoomHeartValueBeanMap.containsKey(Tools.getDDIDForAccount(account))) {
            return;
        }

        BlindRoomHeartValueBean blindRoomHeartValueBean = blindRoomHeartValueBeanMap.get(Tools.getDDIDForAccount(account));
        // A grade below 1 leaves the user out of the veil contest.
        if (blindRoomHeartValueBean == null || blindRoomHeartValueBean.getGrade() < 1) {
            return;
        }
        // The index and account are written onto the shared bean so the tie rule and the CP view
        // can tell which slot holds the veil.
        blindRoomHeartValueBean.setIndex(index);
        blindRoomHeartValueBean.setAccount(account);
        // Slot 0 is the host and takes no part in the veil contest, and an entry only counts while
        // its slot is on mic.
        if (index > 0 && index <= 4 && getMicItemView(index).isOnMic()) {
            addAndCompareGirlHeartValue(blindRoomHeartValueBean);
        } else if (index > 4 && index <= 8 && getMicItemView(index).isOnMic()) {
            addAndCompareBoyHeartValue(blindRoomHeartValueBean);
        }
    }

    /**
     * 比较女生头纱
     * @param blindRoomHeartValueBean
     */
    private BlindRoomHeartValueBean addAndCompareGirlHeartValue(BlindRoomHeartValueBean blindRoomHeartValueBean) {
        // The girl with the most hearts, from mic slots 1 to 4, keeps the veil. On a tie the lower
        // mic index wins. For example, two girls with 30 hearts at slots 2 and 3 leave slot 2
        // holding it.
        if (getHatGirl == null) {
            getHatGirl = blindRoomHeartValueBean;
            return getHatGirl;
        }
        if (blindRoomHeartValueBean.getHeart() > getHatGirl.getHeart()) {
            getHatGirl = blindRoomHeartValueBean;
            return getHatGirl;
        } else if (blindRoomHeartValueBean.getHeart() == getHatGirl.getHeart()) {
            if (blindRoomHeartValueBean.getIndex() < getHatGirl.getIndex()) {
                getHatGirl = blindRoomHeartValueBean;
                return getHatGirl;
            }
            return getHatGirl;
        } else {
            return getHatGirl;
        }
    }

    /**
     * 比较男生头纱
     * @param blindRoomHeartValueBean
     */
    private BlindRoomHeartValueBean addAndCompareBoyHeartValue(BlindRoomHeartValueBean blindRoomHeartValueBean) {
        // The boy with the most hearts, from mic slots 5 to 8, keeps the veil, with the same
        // lower-index tie rule as for girls.
        if (getHatBoy == null) {
            getHatBoy = blindRoomHeartValueBean;
            return getHatBoy;
        }
        if (blindRoomHeartValueBean.getHeart() > getHatBoy.getHeart()) {
            getHatBoy = blindRoomHeartValueBean;
            return getHatBoy;
        } else if (blindRoomHeartValueBean.getHeart() == getHatBoy.getHeart()) {
            if (blindRoomHeartValueBean.getIndex() < getHatBoy.getIndex()) {
                getHatBoy = blindRoomHeartValueBean;
                return getHatBoy;
            }
            return getHatBoy;
        } else {
            return getHatBoy;
        }
    }


    @Override
    protected void clearValueForBlind() {
        getHatGirl = null;
        getHatBoy = null;
        maseterBlindBtn.setVisibility(View.GONE);
    }

    @Override
    protected void setMasterBlindOperate() {
        // Only the occupant of mic slot 0, the host, sees the master blind button.
        if (mRoomMode == ChatRoomMould.BLIND.getValue() && getMicItemView(0).getChatRoomMember() != null && getMicItemView(0).getChatRoomMember().getAccount().equals(DemoCache.getAccount())) {
            maseterBlindBtn.setVisibility(View.VISIBLE);
        }

        /** 清空头纱 */
        if (mBlindRoomInfo == null || mBlindRoomInfo.getState() == 0 || mBlindRoomInfo.getState() == 4) {
            getHatGirl = null;
            getHatBoy = null;
        }
    }


    /** 选择伴侣头像动画 */
    private void addChosePartnerQueue(PointLocationBean pointLocationBean) {
        // An empty queue means no animation is running, so playback starts here; otherwise the
        // entry waits and the end listener of the running animation will reach it.
        if (mChosePartnerAnimationQueue.size() == 0) {
            mChosePartnerAnimationQueue.add(pointLocationBean);
            playChosePartnerAnimation(pointLocationBean);
        } else {
            mChosePartnerAnimationQueue.add(pointLocationBean);
        }
    }

    private PointLocationBean getFirstChosePartnerAnimationQueue() {
        PointLocationBean pointLocation = mChosePartnerAnimationQueue.size() > 0 ? mChosePartnerAnimationQueue.getFirst() : null;
        MLog.e("mChosePartnerAnimationQueue.size", "" + mChosePartnerAnimationQueue.size());
        return pointLocation;
    }


    private void playChosePartnerAnimation(PointLocationBean pointLocationBean) {
        if (pointLocationBean == null) {
            return;
        }
        int[] start = pointLocationBean.getStart();
        int[] end = pointLocationBean.getEnd();
        int height = getMicItemView(1).getMeasuredHeight();
        int width = getMicItemView(1).getMeasuredWidth();

        // The start and end points come from the top-left of each mic view plus half the width and
        // height of mic slot 1, so the animation runs centre to centre on the assumption that
        // every mic slot has the same size as slot 1.
        mChosePartnerAnimation.setStartAndEndPoint(start[0] + width / 2, start[1] + height / 2, end[0] + width / 2, end[1] + height / 2);
        mChosePartnerAnimation.setOnAnimationEndListener(new BlindChosePartnerAnimationView.onAnimationEnd() {
            @Override
            public void onAnimationEnd() {
                // When the queue holds one entry, the animation that just ended is the last one,
                // so the state-four flag is cleared and CP matches are checked only after every
                // partner-choice animation has played.
                if (mChosePartnerAnimationQueue.size() == 1) {
                    isStateFourChanged = false;
                    checkCPSuccess();
                    if (mBlindRoomInfo != null && mBlindRoomInfo.getState() == 3) {
                        playCPSuccessAnimation(getFirstCpSussessAnimationBean());
                    }
                }
                // The finished entry is removed only after the size check above, so it counts
                // toward that size; playing the next head then continues the chain, and a null
                // head stops it in playChosePartnerAnimation.
                if (mChosePartnerAnimationQueue.size() > 0) {
                    mChosePartnerAnimationQueue.removeFirst();
                }
                playChosePartnerAnimation(getFirstChosePartnerAnimationQueue());
            }
        });
        mChosePartnerAnimation.startAnimation();
    }


    /** CP */
    private void playCPSuccessAnimation(CPSuccessedInfoBean cpSuccessedInfoBean) {
        CPSussessAnimationView cpSussessAnimationView = (CPSussessAnimationView) findView(R.id.view_cp_success_layout);
        // The queue is checked instead of the argument, so an empty queue hides the view and ends
        // the chain that viewClosed restarts.
        if (mCPSuccessedAnimationQueue.size() == 0) {
            cpSussessAnimationView.setVisibility(View.GONE);
            return;
        }

        ObjectAnimator alpha = ObjectAnimator.ofFloat(cpSussessAnimationView, "alpha", 0f, 1f);
        alpha.setDuration(1500);
        alpha.start();
        cpSussessAnimationView.setVisibility(View.VISIBLE);
        cpSussessAnimationView.setData(cpSuccessedInfoBean);
        cpSussessAnimationView.setUserHat(getHatGirl, getHatBoy);
        cpSussessAnimationView.setOnViewClosedListener(new CPSussessAnimationView.onViewClosedListener() {
            @Override
            public void viewClosed() {
                // The shown entry is dropped only when the view is closed, so the head of the
                // queue is always the entry on screen, and checkCPSuccess will not queue that pair
                // again.
                if (mCPSuccessedAnimationQueue.size() > 0) {
                    mCPSuccessedAnimationQueue.removeFirst();
                    cpSussessAnimationView.clearHeartsAnimation();
                }
                playCPSuccessAnimation(getFirstCpSussessAnimationBean());
            }
        });
    }

    private CPSuccessedInfoBean getFirstCpSussessAnimationBean() {
        CPSuccessedInfoBean cpSuccessedInfoBean = mCPSuccessedAnimationQueue.size() > 0 ? mCPSuccessedAnimationQueue.getFirst() : null;
        MLog.e("mCPSuccessedAnimationQueue.size", "" + mCPSuccessedAnimationQueue.size());
        return cpSuccessedInfoBean;
    }




    /** Queues a CP success entry for every mutual selection that is not queued yet. */
    private void checkCPSuccess() {
        if (mRoomMode != ChatRoomMould.BLIND.getValue() || mBlindRoomInfo == null || mBlindRoomInfo.getSelected() == null) {
            return;
        }
        Map<String, String> selected = mBlindRoomInfo.getSelected();
        Map<String, BlindRoomHeartValueBean> blindRoomHeartValueBeanMap = mBlindRoomInfo.getData();
        Set<String> keySet = selected.keySet();
        Iterator<String> iterator = keySet.iterator();
        while (iterator.hasNext()) {
            String girlUid = iterator.next();
            String boyUid = selected.get(girlUid);
            boolean isExistenceOfBoyUidOrGirlUidList = false;
            // A pair is skipped if either uid already appears on either side of a queued entry, so
            // each user takes part in at most one queued CP animation.
            for (CPSuccessedInfoBean item : mCPSuccessedAnimationQueue) {
                if ((!TextUtils.isEmpty(item.getGirlUid()) && item.getGirlUid().equals(girlUid))
                        || (!TextUtils.isEmpty(item.getBoyUid()) && item.getBoyUid().equals(boyUid))
                        || (!TextUtils.isEmpty(item.getGirlUid()) && item.getGirlUid().equals(boyUid))
                        || (!TextUtils.isEmpty(item.getBoyUid()) && item.getBoyUid().equals(girlUid))) {
                    isExistenceOfBoyUidOrGirlUidList = true;
                    break;
                }
            }
            // Only a mutual choice counts: the chosen uid must in turn have chosen this key. For
            // example, selected holding A to B and B to A queues one entry; the B key is then
            // skipped because A is already queued.
            if (!isExistenceOfBoyUidOrGirlUidList && selected.containsKey(boyUid) && selected.get(boyUid).equals(girlUid)) {
                CPSuccessedInfoBean cpSuccessedInfoBean = new CPSuccessedInfoBean();
                cpSuccessedInfoBean.setGirlUid(girlUid);
                cpSuccessedInfoBean.setBoyUid(boyUid);
                cpSuccessedInfoBean.setRoomid(roomId);
                if (blindRoomHeartValueBeanMap != null) {
                    BlindRoomHeartValueBean girlBlindRoomHeartValueBean = blindRoomHeartValueBeanMap.get(girlUid);
                    int girlHeart = girlBlindRoomHeartValueBean != null ? girlBlindRoomHeartValueBean.getHeart() : 0;
                    BlindRoomHeartValueBean boyBlindRoomHeartValueBean = blindRoomHeartValueBeanMap.get(boyUid);
                    int boyHeart = boyBlindRoomHeartValueBean != null ? boyBlindRoomHeartValueBean.getHeart() : 0;
                    // A side missing from the heart map counts as 0. For example, hearts of 12 and
                    // 8 give a total of 20.
                    cpSuccessedInfoBean.setTotal(girlHeart + boyHeart);
                } else {
                    cpSuccessedInfoBean.setTotal(0);
                }
                mCPSuccessedAnimationQueue.add(cpSuccessedInfoBean);
            }
        }

        MLog.e("chaisheng", "mCPSuccessedAnimationQueue.size = " + mCPSuccessedAnimationQueue.size());
    }

    private void tipDialogDissmiss() {
        if (isDestroyed) {
            return;
        }
        if (mTipDialog != null) {
            mTipDialog.dismiss();
        }
    }

    @Override
    protected String getHostId() {
        ChatRoomMember member = getMicItemView(0).getChatRoomMember();
        if (member != null) {
            String account = member.getAccount();
            if (!TextUtils.isEmpty(account)) {
                // Returns an empty string when slot 0 has no member or no account.
                return Tools.getDaiDaiNumberFromAccount(account);
            }
        }
        return "";
    }


    /**
     * 获取字典表
     */
    private void getDict() {
        RequestClient.getDicts(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isDestroyed()) {
                    return;
                }
                STResponse stResponse = STResponse.init(response);
                // The raw response is cached only for code 200. The image and video paths are
                // replaced only when both are non-empty, so the two prefixes always change
                // together.
                if (stResponse.getCode() == 200) {
                    Preferences.saveString("dic", response);
                    DicBean dicBean = stResponse.getObject(DicBean.class);
                    if (dicBean == null) {
                        return;
                    }
                    if (dicBean.getPath() != null
                            && !TextUtils.isEmpty(dicBean.getPath().getImgPath())
                            && !TextUtils.isEmpty(dicBean.getPath().getBaseVideoPath())) {
                        StaticData.IMAGE_HEAD = dicBean.getPath().getImgPath();
                        StaticData.VIDEO_HEAD = dicBean.getPath().getBaseVideoPath();
                    }
                    if (dicBean.getBarrageConfig() != null) {
                        DemoCache.setDanmuLevel(dicBean.getBarrageConfig());
                    }
                    if (dicBean.getRoomFuncList() != null) {
                        DemoCache.setRoomRoleList(dicBean.getRoomFuncList());
                    }
                    if (dicBean.getRoleList() != null) {
                        DemoCache.setRoomRoles(dicBean.getRoleList());
                    }
                    if (dicBean.getRoomModeList() != null) {
                        DemoCache.setRoomModes(dicBean.getRoomModeList());
                    }
                    if (dicBean.getSystemTime() > 0) {
                        // The stored offset is server time minus local time, so adding it to local
                        // time gives the server clock. For example, server 1000 and local 900
                        // store 100.
                        DemoCache.setTimeDiffWithServer(dicBean.getSystemTime() - System.currentTimeMillis());
                    }

                    if (dicBean.getThirdConfig() != null) {
                        DemoCache.setSwAppid(dicBean.getThirdConfig().getSwAppId());
                    }
                    DemoCache.setGodTrenchStatus(dicBean.getGodTrenchStatus());
                    StaticData.GUOQING_ON = dicBean.getIsNationShow() == 1;
                }
            }
        });
    }


    private void getToken() {
        UserBean userBean = Preferences.getUser();
        if (userBean == null) {
            return;
        }
        RequestClient.getToken(userBean.getUid(),
                userBean.getAccessToken(),
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isDestroyed()) {
                            return;
                        }
                        STResponse stResponse = STResponse.init(response);
                        if (stResponse.getCode() == 200) {
                            UserBean bean = stResponse.getObject(UserBean.class);
                            DemoCache.setPhoneBindState(bean.getIsBindPhone());
                            DemoCache.setBindPhone(bean.getBindPhone());
                            DemoCache.setYouthStatus(bean.getYouthStatus());
                            DemoCache.setIsSetYouth(bean.getIsSetYouth());
                            DemoCache.setSysYouth(bean.getSysYouth());
                        }
                    }
                });
    }

    private void toMasterMic() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                .request(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS)
                .subscribe(PermissionsGranted -> {
                    if (PermissionsGranted) {
                        getMeetingName();
                        mTipDialog.show();
                        // Slot 0 is the host slot, and the role is set to broadcaster so the audio
                        // engine sends this user's voice.
                        mUserMicIndex = 0;

                        if (mRtcEngine != null) {
                            mAgoraRole = io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER;
                            mRtcEngine.setClientRole(mAgoraRole);
                        }
                        if(mChannelInfo != null) {
                            ValvaviaDataAPI.sharedInstance().onEvent(
                                    this,
                                    null,
                                    "语聊房间",
                                    "click",
                                    "上麦",
                                    "roomid=" + roomId + "&channelId=" + mChannelInfo.getChannelId()
                                            + "&channelName=" + mChannelInfo.getChannelName()
                                            +"&pushUrl=" + mChannelInfo.getPushUrl()
                                            +"&rtmpPullUrl=" + mChannelInfo.getRtmpPullUrl()
                                            +"&creator=" + mUserBean.getUid() + "&index=0");
                        }
                    } else {
                        showToast("请开启麦克风权限并开始上麦互动");
                    }
                });
    }

    @Override
    public void onCompleted(int type, String obj) {
        // Type 10 is the callback that moves the current user to the master mic.
        if (type == 10) {
            toMasterMic();
        }
    }

    /**
     * 显示等待上麦列表
     */
    private void showWaitMicDialog(int index) {
        showApplyMicListDialog();
    }

    private void showSwitchConfirm(final int index) {
        final MDialog dialog = new MDialog(this);
        dialog.setTitle(getString(R.string.picture_prompt));
        dialog.setMessage(getString(R.string.msg_code_chat_long_text_c));
        dialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upMicrophone(0, index);
                dialog.dismiss();
            }
        });
    }

    private void showApplyMicListDialog() {
        applyOnMicListDialog = new ApplyOnMicListDialog();
        applyOnMicListDialog.setData(applyQueues, roomId, RoomRoleManager.Companion.getInstance().hasRoles(roomId, 1000), mDisableApplyMic == 0);
            // A null entry from the apply list is ignored. Index -1 leaves the choice of mic slot
            // to the next dialog.
            applyOnMicListDialog.setOperatOnClickListener(bean -> {
                if (bean == null) {
                    return;
                }
            showChooseMicIndexDialog(bean.getUid(), -1);
        });
        applyOnMicListDialog.show(getSupportFragmentManager());
    }

}
