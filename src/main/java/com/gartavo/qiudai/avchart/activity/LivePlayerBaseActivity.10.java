package com.gartavo.qiudai.avchart.activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.gartavo.qiudai.NimApplication;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.base.ui.TActivity;
import com.gartavo.qiudai.avchart.callback.OnCompletedCallBack;
import com.gartavo.qiudai.avchart.constant.GiftType;
import com.gartavo.qiudai.avchart.doodle.TransactionCenter;
import com.gartavo.qiudai.avchart.helper.ChatRoomMould;
import com.gartavo.qiudai.avchart.helper.LiveOperationHelper;
import com.gartavo.qiudai.avchart.helper.RoomRoleManager;
import com.gartavo.qiudai.avchart.model.BoardDataBean;
import com.gartavo.qiudai.avchart.model.BoardNineToFiveDataBean;
import com.gartavo.qiudai.avchart.model.BoardNineToFourDataBean;
import com.gartavo.qiudai.avchart.model.BoardRoomInfoBean;
import com.gartavo.qiudai.avchart.model.BoardRoomValueBean;
import com.gartavo.qiudai.avchart.model.ChangeGameMemberBean;
import com.gartavo.qiudai.avchart.model.LabaReceiveInfoBean;
import com.gartavo.qiudai.avchart.model.NationalDayGiftBean;
import com.gartavo.qiudai.avchart.model.OverAllGiftBean;
import com.gartavo.qiudai.avchart.model.SendGiftBean;
import com.gartavo.qiudai.avchart.module.MessageRecycleViewEx;
import com.gartavo.qiudai.avchart.ui.BoardAllEndDialog;
import com.gartavo.qiudai.avchart.ui.BoardSigleEndDialog;
import com.gartavo.qiudai.avchart.ui.MicItemBaseView;
import com.gartavo.qiudai.avchart.ui.MicItemBoardView;
import com.gartavo.qiudai.avchart.ui.OpenBoxGetGiftForNationalDayDialog;
import com.gartavo.qiudai.avchart.ui.WhiteBoardView;
import com.gartavo.qiudai.avchart.ui.rain.RainView;
import com.gartavo.qiudai.main.model.SocketIODataBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.emoji.IEmoticonSelectedListener;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.mode.RoomGameInfoBean;
import com.netease.nim.uikit.mode.RoomModeBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomQueueChangeAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.util.Entry;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Base screen for live chat-room activities. It holds room state (room id, mode, board-game info,
 * the mic apply queue) and routes board, game and laba messages to views. Subclasses supply
 * layouts and connection callbacks, and override the many empty hooks below.
 */
public abstract class LivePlayerBaseActivity extends TActivity implements ModuleProxy, IEmoticonSelectedListener {

    private final static String TAG = LivePlayerBaseActivity.class.getSimpleName();

    protected boolean isDestroyed = false;
    protected UserBean mUserBean;
    protected BoardRoomInfoBean mBoardRoomInfo;
    protected String roomId;

    /**
     * 滚屏动画
     * 需要用到队列控制
     */
    protected RelativeLayout mLabaLayout;

    private RoundedImageView mLabaUserHead;

    private ImageView mGoRoomForLaba;

    private TextView mLabaContent;

    protected WhiteBoardView mBoardLiveView;

    /**
     * Laba broadcasts wait here so they play one at a time. The head of the queue is the item
     * currently shown; callers remove it once its animation ends.
     */
    protected LinkedList<LabaReceiveInfoBean> mLabaBrocastAnimationQueue = new LinkedList<>();

    /**
     * Mic apply queue entries in server order. The list position gives the user's place in line
     * (see getMicQueueIndex).
     */
    protected List<Entry<String, String>> applyQueues = new ArrayList<>();

    private RainView mRainView;

    protected MessageRecycleViewEx messageListPanel;

    protected int mRoomMode = 0;

    /**
     * Built lazily from cached room modes on the first game-mode emit, then reused. It maps game
     * id to seq. It stays null if no mode with id 5 has games, so every later game emit returns
     * early until data arrives.
     */
    private Map<Integer, Integer> mGameMap = null;//游戏模式

    /**
     * 取喇叭队列中的第一条，不从队列移除
     */
    private LabaReceiveInfoBean pollFristForLabaQueue() {
        // Returns null when empty instead of throwing, as LinkedList.getFirst would.
        if (mLabaBrocastAnimationQueue.size() > 0) {
            return mLabaBrocastAnimationQueue.getFirst();
        }
        return null;
    }

    private void findLabaView() {
        mLabaLayout = (RelativeLayout) findView(R.id.layout_laba);
        mLabaUserHead = (RoundedImageView) findView(R.id.iv_laba_user_head);
        mGoRoomForLaba = (ImageView) findViewById(R.id.btn_go);
        mLabaContent = (TextView) findViewById(R.id.tv_laba_content);
    }


    /**
     * The click handler captures this bean. Each call replaces the listener, so the button always
     * jumps to the room of the broadcast currently shown.
     */
    private void setupLabaView(LabaReceiveInfoBean labaReceiveInfoBean) {
        mLabaUserHead.setImageUrl(labaReceiveInfoBean.getFromUser().getAvatar());
        mLabaContent.setText(labaReceiveInfoBean.getFromUser().getNickname() + ":" + Tools.decodeUrl(labaReceiveInfoBean.getMsg()));
        mGoRoomForLaba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumping to the room the user is already in only shows a toast. An empty room id
                // skips that check and goes on to the logout prompt.
                if (!TextUtils.isEmpty(labaReceiveInfoBean.getRoomid()) && roomId.equals(labaReceiveInfoBean.getRoomid())) {
                    showToast(getString(R.string.msg_code_chat_already_in_room));
                    return;
                }
                //弹框
                logoutChatRoom(R.string.jump_other_live, labaReceiveInfoBean.getRoomname(), labaReceiveInfoBean.getRoomid());
            }
        });
    }

    /**
     * 节日礼物-替换国庆节礼物
     */
    private void onReceivedGQBoxGift(NationalDayGiftBean labaReceiveInfoBean) {
        // Null payloads are ignored, so no empty dialog is shown.
        if (labaReceiveInfoBean == null) return;
        OpenBoxGetGiftForNationalDayDialog mOpenBoxGetGiftForNationalDayDialog = new OpenBoxGetGiftForNationalDayDialog(LivePlayerBaseActivity.this, false);
        mOpenBoxGetGiftForNationalDayDialog.setData(labaReceiveInfoBean);
        mOpenBoxGetGiftForNationalDayDialog.show();
    }

    protected abstract int getLayoutId();

    protected abstract int getActivityLayout();

    void logoutChatRoom(int type, String roomName, String roomId) {
    }

    protected abstract void onConnected();

    protected abstract void onDisconnected();

    protected boolean isHoster() {
        return false;
    }

    protected String getHostId() {
        return "";
    }


    protected void setOtherMicMuted(String account, boolean muted) {

    }

    protected void getAllGiftToCache() {
    }

    /**
     * ******************************* 公共业务处理***********************************************
     */

    /**
     * 角色操作：11 重置房间后回调，10 上麦
     */
    protected void operationRoomRole(String account, int type, OnCompletedCallBack callBack) {
        // An empty or null account gives an empty ddid rather than calling the converter.
        String ddid = !TextUtils.isEmpty(account) ? Tools.getDDIDForAccount(account) : "";
        // Type 11 reports completion only after the reset succeeds. On failure the callback is
        // never invoked. Type 10 ignores both account and callback. Any other type does nothing.
        if (type == 11) {
            RoomRoleManager.Companion.getInstance().resetRoom(roomId, success -> {
                if (success && callBack != null) {
                    callBack.onCompleted(type, ddid);
                }
                return null;
            });
        } else if (type == 10) {
            upMicrophone(0, 0);
        }
    }

    /**
     * 自己在申请上麦队列中的位置（从1开始），不在队列中返回0
     */
    protected int getMicQueueIndex() {
        // Linear scan comparing each entry key with the queue key derived from the current
        // account. Example: own key at list index 2 returns 3.
        for (int i = 0; i < applyQueues.size(); i++) {
            if (applyQueues.get(i).key.equals(LiveOperationHelper.getMicQueueKeyForAccount(DemoCache.getAccount()))) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * ******************************* 包厢房模式 ***********************************************
     */

    /**
     * 接受画板
     */
    private void onReceivedBoardData(Map<String, Object> extension) {

        // The map is round-tripped through JSON text to bind it to the bean. Fields missing from
        // the extension stay at their defaults.
        BoardDataBean boardData = JSON.parseObject(JSON.toJSONString(extension), BoardDataBean.class);
        if (boardData != null) {
            // *****包厢房模式 接受别人消息
            TransactionCenter.getInstance().onReceive(roomId, DemoCache.getAccount(), boardData.getData());
        }
    }

    /**
     * 画手开始选题
     */
    private void boardStartChooseWord(Map<String, Object> extension, IMMessage imMessage) {

        // The defaults mark "not parsed": index -1 fails the 0..8 range check, and sessId -1 skips
        // setSessionInfo.
        int index, sessId, uid;

        index = -1;
        sessId = -1;
        uid = 0;

        // Any key that is missing or not an int throws on unboxing or cast. Fields assigned before
        // the failure keep their parsed values; later ones keep their defaults.
        try {
            index = (int) extension.get("index");
            sessId = (int) extension.get("sessid");
            uid = (int) extension.get("uid");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only mic seats 0–8 take part in the board game. Example: index 9 or -1 skips the
        // countdown and the drawer setup.
        if (index >= 0 && index < 9) {
            MicItemBoardView mMicItemBoardView = (MicItemBoardView) getMicItemView(index);
            // The drawer has 15 seconds to pick a word.
            mMicItemBoardView.startCountDown(15);
            String gameAccount = "";
            // Seat 0's member account is sent as the game account for the word query. It stays
            // empty when seat 0 has no member.
            if (getMicItemView(0).getChatRoomMember() != null) {
                gameAccount = getMicItemView(0).getChatRoomMember().getAccount();
            }

            // Only the drawer queries words and stores the session. Everyone else gets the waiting
            // view keyed by the drawer's uid.
            if (isMineOnMicIndex(DemoCache.getAccount()) == index) {
                //轮到你画
                mBoardLiveView.queryRandThesaurus(gameAccount, roomId);
                if (sessId >= 0) {
                    mBoardLiveView.setSessionInfo(sessId, index);
                }
            } else {
                mBoardLiveView.setWaiterView(roomId, uid + "");
            }
            messageListPanel.inComingMessage(imMessage);
        }
        // Stops countdowns and top badges on every other seat. If the index failed to parse it is
        // -1, so no seat is skipped and all of them are cleared.
        MicItemBaseView[] list = getMicItemViewArray();
        for (MicItemBaseView item : list) {
            if (item.getIndex() == index) continue;
            if (item instanceof MicItemBoardView) {
                ((MicItemBoardView) item).cancelCountDown();
                ((MicItemBoardView) item).clearTopState();
            }
        }
    }

    /**
     * 画手正在画
     */
    private void boardStartDrawWord(Map<String, Object> extension) {
        int index;
        index = -1;
        try {
            index = (int) extension.get("index");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (index >= 0 && index < 9) {
            MicItemBoardView mMicItemBoardView = (MicItemBoardView) getMicItemView(index);
            // The drawing phase lasts 90 seconds.
            mMicItemBoardView.startCountDown(90);
        }
        MicItemBaseView[] list = getMicItemViewArray();
        for (MicItemBaseView item : list) {
            // Unlike the choose-word phase, seats outside 0..8 are never touched here.
            if (item.getIndex() < 0 || item.getIndex() >= 9) continue;
            if (item.getIndex() == index) continue;
            if (item instanceof MicItemBoardView) {
                ((MicItemBoardView) item).cancelCountDown();
                ((MicItemBoardView) item).clearTopState();
            }
        }
    }

    /**
     * 签画结束
     */
    private void boardSignEnd(Map<String, Object> extension) {
        Log.e("zmz", "你画:" + extension.toString());
        BoardNineToFourDataBean boardNineToFourDataBean = JSON.parseObject(JSON.toJSONString(extension), BoardNineToFourDataBean.class);
        if (boardNineToFourDataBean != null) {
            if (!TextUtils.isEmpty(boardNineToFourDataBean.getAnswer())) {
                // Checked before building the dialog, so no window is shown on a finishing
                // activity. A round with an empty answer shows nothing.
                if (isDestroyed) return;
                BoardSigleEndDialog boardSigleEndDialog = new BoardSigleEndDialog(this);
                boardSigleEndDialog.setViewInitedListener(new BoardSigleEndDialog.ViewInitedListenr() {
                    @Override
                    public void inited(ImageView iv) {
                        // The snapshot must be captured before clearBoard, or the dialog image
                        // would be blank.
                        if (mBoardLiveView != null) {
                            mBoardLiveView.getSnot(iv);
                            mBoardLiveView.clearBoard();
                        }
                    }
                });
                boardSigleEndDialog.setData(boardNineToFourDataBean, roomId);
                boardSigleEndDialog.show();
            }
        }
    }

    /**
     * 游戏结算
     */
    private void boardGameEnd(Map<String, Object> extension) {

        // The board is cleared even if the activity is destroyed or the payload fails to parse.
        // Only the result dialog is guarded.
        if (mBoardLiveView != null) {
            mBoardLiveView.clearBoard();
        }

        BoardNineToFiveDataBean boardNineToFiveDataBean = JSON.parseObject(JSON.toJSONString(extension), BoardNineToFiveDataBean.class);
        if (boardNineToFiveDataBean != null) {
            if (isDestroyed) return;
            BoardAllEndDialog boardAllEndDialog = new BoardAllEndDialog(this);
            boardAllEndDialog.setData(boardNineToFiveDataBean);
            boardAllEndDialog.show();
        }
    }

    /**
     * 显示猜错宝箱图标
     */
    private void setBoardWrongAnswer(IMMessage imMessage) {
        if (mRoomMode == ChatRoomMould.BOARD.getValue()) {
            // State 2 is the in-progress game state. Outside it, guesses never mark seats.
            if (mBoardRoomInfo != null && mBoardRoomInfo.getState() == 2) {
                if (imMessage != null && imMessage.getRemoteExtension() != null) {

                    Map<String, Object> extension = imMessage.getRemoteExtension();

                    if (!extension.containsKey("boardAnswer") || extension.get("boardAnswer") == null)
                        return;

                    // A non-integer boardAnswer value throws ClassCastException here.
                    if ((int) extension.get("boardAnswer") == 1) {
                        //你画消息且开始游戏才印象界面
                        int meMicIndex = isMineOnMicIndex(imMessage.getFromAccount());
                        // The sender's seat is marked wrong only if it is a valid board seat
                        // (0..8) and is not the current drawer.
                        if (meMicIndex >= 0 && mBoardRoomInfo.getIndex() != meMicIndex && meMicIndex < 9 && getMicItemView(meMicIndex) instanceof MicItemBoardView) {
                            ((MicItemBoardView) getMicItemView(meMicIndex)).setWrongAnswerView(imMessage.getContent());
                        }
                    }
                }
            }
        }


    }

    /**
     * 判断自己是否是自己发言及是否正确
     */
    private int isBoardAnswer(String content) {
        if (!TextUtils.isEmpty(content)) {
            if (mBoardRoomInfo != null && mBoardRoomInfo.getState() == 2) {
                // A guess is only judged when its length equals the answer's. Example: answer "苹果"
                // (2 chars) ignores "苹果树".
                if (!TextUtils.isEmpty(mBoardRoomInfo.getAnswer()) && mBoardRoomInfo.getAnswer().length() == content.length()) {
                    int meMicIndex = isMineOnMicIndex(DemoCache.getAccount());
                    if (meMicIndex == -1) return -1;
                    if (meMicIndex == mBoardRoomInfo.getIndex()) return 3;
                    if (content.equals(mBoardRoomInfo.getAnswer())) {
                        return 1;
                    } else {
                        if (!content.equals(mBoardRoomInfo.getAnswer())) {
                            int meMicIndex1 = isMineOnMicIndex(DemoCache.getAccount());
                            if (meMicIndex1 >= 0 && mBoardRoomInfo.getIndex() != meMicIndex1 && meMicIndex1 < 9 && getMicItemView(meMicIndex1) instanceof MicItemBoardView) {
                                ((MicItemBoardView) getMicItemView(meMicIndex1)).setWrongAnswerView(content);
                            }
                        }
                        return 2;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * 判断自己是否回答正确
     */
    private boolean alreadyAnswerRightBoard() {
        if (mBoardRoomInfo != null && mBoardRoomInfo.getData() != null) {
            Map<String, BoardRoomValueBean> hashMap = mBoardRoomInfo.getData();
            if (hashMap != null && mUserBean != null && !TextUtils.isEmpty(mUserBean.getUid())) {
                if (hashMap.containsKey(mUserBean.getUid())) {
                    BoardRoomValueBean valueBean = hashMap.get(mUserBean.getUid());
                    if (valueBean != null) {
                        // Any positive grade counts as already answered right.
                        return valueBean.getGrade() > 0;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 上报正确答案
     */
    private void reportRightAnser(String answer) {
        // Assumes mBoardRoomInfo is non-null. A failed report is only logged; nothing is retried.
        RequestClient.verificationUserAnswer(roomId, mBoardRoomInfo.getAnswerId(), mBoardRoomInfo.getSessid(), mBoardRoomInfo.getRondaid(), answer, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (!stResponse.isSuccess()) {
                    MLog.e(TAG, "上报正确答案失败，" + stResponse.getMessage());
                }
            }
        });
    }


    /**
     * 展示一个共同
     */
    public void showCommonDialg(String content, View.OnClickListener clickListener) {

        // The positive button runs the caller's listener, then dismisses the dialog. clickListener
        // must not be null.
        MDialog dialog = new MDialog(this);
        dialog.setMessage(content);
        dialog.setPositiveButton(getString(R.string.ok), view -> {
            clickListener.onClick(view);
            dialog.dismiss();
        });
        dialog.setNegativeButton(getString(R.string.cancel), view -> dialog.dismiss());
    }

    /**
     * 谁是卧底游戏中根据消息控制麦克风状态
     */
    private void controlMicStateForGameWodi(Map<String, Object> extension) {
        // Only game-mode rooms react. Fields that are missing or not strings are passed on as
        // empty strings.
        if (mRoomMode != ChatRoomMould.GAME.getValue()) {
            return;
        }
        String account = "";
        String other;
        if (extension.containsKey("other") && extension.get("other") instanceof String) {
            other = (String) extension.get("other");
        } else {
            other = "";
        }
        if (extension.containsKey("account") && extension.get("account") instanceof String) {
            account = (String) extension.get("account");
        }
        MLog.e("chaisheng", "other = " + other + ";account = " + account);
        micMuteForGame(account, other);
    }

    protected void emitRoomStatus(boolean open) {
        NimApplication application = (NimApplication) getApplication();
        // The status is only sent while the socket is connected. Nothing is queued for a later
        // reconnect.
        if (application.getSocket() != null && application.getSocket().connected()) {
            SocketIODataBean commandBean = SocketIODataBean.getCommandBean();
            commandBean.setRoomid(roomId);
            commandBean.setStatus(open ? 1 : 0);
            application.getSocket().emit("chatStatus", new Gson().toJson(commandBean));
        }
    }

    /**
     * 上报游戏状态，盲选为0、你画为1，游戏模式取对应游戏的seq
     */
    protected void emitGameStatus(boolean start, int mode, int gameId) {
        // Other room modes never report game status.
        if (mode != ChatRoomMould.GAME.getValue() && mode != ChatRoomMould.BLIND.getValue()
                && mode != ChatRoomMould.BOARD.getValue()) {
            return;
        }
        NimApplication application = (NimApplication) getApplication();
        if (application.getSocket() != null && application.getSocket().connected()) {
            SocketIODataBean commandBean = SocketIODataBean.getCommandBean();
            commandBean.setRoomid(roomId);
            commandBean.setStatus(start ? 1 : 0);
            if (mode != ChatRoomMould.BLIND.getValue() && mode != ChatRoomMould.BOARD.getValue()) {
                if (mGameMap == null) {
                    List<RoomModeBean> roomModes = DemoCache.getRoomModes();
                    List<RoomGameInfoBean> games = null;
                    if (roomModes == null || roomModes.size() == 0) {
                        return;
                    }
                    for (RoomModeBean roomMode : roomModes) {
                        if (roomMode.getId() == 5) {
                            games = roomMode.getGames();
                        }
                    }
                    if (games != null && games.size() > 0) {
                        mGameMap = new HashMap<>();
                        for (RoomGameInfoBean game : games) {
                            mGameMap.put(game.getId(), game.getSeq());
                        }
                    }
                }
                // An unknown or non-positive gameId sends nothing at all, not even the stop
                // status.
                if (mGameMap == null || mGameMap.size() <= 0 || gameId <= 0 || mGameMap.get(gameId) == null) {
                    return;
                }
                commandBean.setSeq(mGameMap.get(gameId).intValue());
            } else {
                // Blind mode reports seq 0 and board mode reports seq 1.
                commandBean.setSeq(mode == ChatRoomMould.BLIND.getValue() ? 0 : 1);
            }
            application.getSocket().emit("gameStatus", new Gson().toJson(commandBean));
        }
    }

    private void showPicRain(String content) {
        // The rain plays only when all three hold: the content is non-empty, the check passes, and
        // the text contains the keyword.
        if (!TextUtils.isEmpty(content) && Tools.isDuanwuTime() && content.contains("端午节")) {
            mRainView.setImgResId(R.mipmap.icon_pic_rain_duanwu);
            mRainView.start(true);
        }
    }

    private void clearMessageChat() {
        messageListPanel.reset();
    }

    protected abstract int getControlLayout();

    protected void exitChatRoom() {
    }

    protected void showMagicEmoticon(Map<String, Object> extension) {
    }

    protected void showDiceEmoticon(Map<String, Object> extension) {
    }

    protected void clearRoomInfo() {
    }

    protected void clearValueForBlind() {
    }

    protected void onMemberKicked(String account) {
    }

    protected void onReceiveChatRoomInfoUpdate(Map<String, Object> extension) {
    }

    protected void onRoomOpen() {
    }

    // 麦克风禁音
    protected void micMute(MicItemBaseView mMicItemBaseView) {
    }

    protected void setRoomInfo() {
    }

    public boolean isMineOnMasterPosition() {
        return false;
    }

    protected boolean isMicAllEmpty() {
        return true;
    }


    /*
     * 刷新麦列表
     * */
    protected void showMicList() {

    }

    protected void showMicAnim(SendGiftBean sendGiftBean) {
    }

    protected void setBlackRoomTitleCategory(String category, boolean isKTV) {
    }

    protected void micMuteForGame(String gameIndex, String muteIndexs) {
    }

    protected void micSelfMute(String account, boolean isMuted) {
    }

    protected void playMagicWithFrom(String froms, String tos, int canAnim) {
    }

    protected void upMicrophone(int position, int mode) {
    }

    protected void getMagicList() {
    }

    //下麦后
    protected void updateViewForOffMic() {
    }

    protected void takeOnMic(String account, int index) {
    }

    protected void initializeEngine() {
    }

    protected void getAllMicList(ChatRoomQueueChangeAttachment attachment, boolean fixSelf) {
    }

    protected void switchVoice() {
    }

    protected void volumnChange(String uid, int volume) {
    }

    protected void kickOutRoom() {
    }

    protected void masterReportAllUserOnMic() {
    }

    protected void showMasterFunMenu() {
    }

    /**
     * 开始游戏公屏模式切换方法
     */
    protected void showMicListForGame(Map<String, ChangeGameMemberBean> micQueueStr, int withFix) {
    }

    protected void closeRoom() {
    }

    public MicItemBaseView getMicItemView(int index) {
        return null;
    }

    public MicItemBaseView[] getMicItemViewArray() {
        return null;
    }

    public MicItemBaseView getMicItemByAccount(String account) {
        return null;
    }

    protected void updateCaifuRank() {
    }

    protected void updateGiftList(GiftType giftType) {
    }

    protected void initGuild() {
    }

    protected void setMasterBlindOperate(){}


    protected void fetchRoomInfoSuccess() {
    }

    @Override
    public boolean isLongClickEnabled() {
        return false;
    }

    class GiftSvgaLoadingTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public GiftSvgaLoadingTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {

            // On load timeout, message 1 tells the handler to move to the next gift animation, so
            // the gift queue never stalls.
            if (endAnimHandler != null) {
                MLog.e("chaisheng,加载礼物超时", "播放下一个礼物动效");
                endAnimHandler.sendEmptyMessage(1);
            }
        }
    }


    public void showFastRechargeDialog(boolean isMy) {
    }

    public void showRechargeDialog(int i, boolean isBoxWithKey, int dollRectvieTimes) {
    }

    public void openBoxDialog(int i, OverAllGiftBean overAllGiftBean) {
    }

    public void openNewBoxDialog(int i) {
    }

    /**
     * The numeric value of each blind-date phase, read through getValue().
     */
    public enum BlindState {
        NONE(0),
        CHAT(1),
        CHOSE(2),
        RESULT(3),
        OVER(4);

        private int value;

        BlindState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

    }
}
