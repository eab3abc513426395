/*
 * A seat view for a drawing and guessing room, with an avatar, nickname, a score badge and a
 * second countdown. setData fills the seat from a chat room member and hands the room's
 * BoardRoomInfoBean to updateMicView. updateMicView picks the top badge (choosing a word, drawing,
 * right answer) and the total score from the room state and from the member's entry in the room
 * data. setWrongAnswerView and clearTopState change that badge between refreshes. startCountDown,
 * cancelCountDown and the nested TimeCount share mTimeCount and isTimerTicking, which
 * updateMicView reads to keep the second countdown visible. setEnable and setLeave turn the seat
 * back into an empty slot.
 */
package com.gartavo.qiudai.avchart.ui;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.model.BoardRoomInfoBean;
import com.gartavo.qiudai.avchart.model.BoardRoomValueBean;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.MicTimerCountDownInfoBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.List;

public class MicItemBoardView extends MicItemBaseView{
    private TextView mScoreTv;
    private ImageView mMasterIv;
    private TextView mTotalScoreTv;
    private TextView mCountDownTv2;
    private RelativeLayout mCountDownLayout2;
    /**
     * Badge above the seat: its background is swapped between the choose-word, drawing,
     * right-answer and wrong-answer images, and its visibility together with mScoreTv's is how
     * setWrongAnswerView tells that a right answer is already shown.
     */
    private RelativeLayout mTopStateLayout;
    private TextView mAnswerTv;

    public MicItemBoardView(Context context) {
        this(context, null);
    }

    public MicItemBoardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicItemBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    void initView() {
        mTopStateLayout = findViewById(R.id.iv_board_mic_above_state);
        mScoreTv = findViewById(R.id.tv_board_score);
        mAnswerTv = findViewById(R.id.tv_board_answer);

        mMasterIv = findViewById(R.id.iv_board_master);
        mTotalScoreTv = findViewById(R.id.tv_board_total_score);
        mCountDownLayout2 = findViewById(R.id.layout_countdown2);
        mCountDownTv2 = findViewById(R.id.tv_countdown2);

        // Some ids come from com.solbevex.nuanting.R and some from this module's R. Both are looked up
        // in view_mic_board_item, so each id must exist in that layout.
        mUserIcon = findViewById(com.solbevex.nuanting.R.id.iv_user);
        mNickName = findViewById(com.solbevex.nuanting.R.id.tv_nickname);
        mMicLayout = findViewById(R.id.layout_mic);
        mLottieAnimationView = findViewById(R.id.anim_voice);
        mMicEnbaleView = findViewById(com.solbevex.nuanting.R.id.iv_mic_enable);
        mMagic = findViewById(com.solbevex.nuanting.R.id.iv_magic);
        mMagicLayout = findViewById(R.id.layout_magic);
        mCountDownLayout = findViewById(com.solbevex.nuanting.R.id.layout_countdown);
        mCountDownTv = findViewById(R.id.tv_countdown);
        mUserIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(MicItemBoardView.this);
                }
            }
        });
    }

    @Override
    public RoundedImageView getmUserIcon() {
        return mUserIcon;
    }

    @Override
    public void setmUserIcon(RoundedImageView mUserIcon) {
        this.mUserIcon = mUserIcon;
    }


    @Override
    int getLayoutResId() {
        return R.layout.view_mic_board_item;
    }

    /**
     * Returns at once on a null member, leaving the seat as it was. config is read only for seats
     * other than 0, so for those seats it must be non-null. The seat is marked on-mic and enabled
     * only after the whole view has been filled.
     */
    public void setData(ChatRoomMember chatRoomMember, int index, BoardRoomInfoBean boardRoomInfo, ChannelConfig config, List<MicTimerCountDownInfoBean> micCountdown) {
        if (chatRoomMember == null) {
            return;
        }
        super.setData(chatRoomMember, index,micCountdown);
        mIndex = index;
        mChatRoomMember = chatRoomMember;
        if (TextUtils.isEmpty(chatRoomMember.getAvatar())) {
            mUserIcon.setImageResource(R.mipmap.nim_avatar_default);
        } else {
            mUserIcon.setImageUrl(chatRoomMember.getAvatar());
        }
        mNickName.setText(chatRoomMember.getNick());

        // Seat 0 always hides the mic-disabled icon and shows the master badge, whatever the
        // config says.
        if (index == 0){
            mMicEnbaleView.setVisibility(GONE);
            mMasterIv.setVisibility(VISIBLE);
        } else {
            mMicEnbaleView.setVisibility(config.isDisAudio() ? VISIBLE : GONE);
            mMasterIv.setVisibility(GONE);
        }
        updateMicView(boardRoomInfo,index,chatRoomMember);
        isOnMic = true;
        mEnable = true;
    }

    private void updateMicView(BoardRoomInfoBean boardRoomInfo,int index,ChatRoomMember chatRoomMember){
        // With no room info, the total score, the badge and the second countdown are hidden and
        // the rest of the refresh is skipped.
        if (boardRoomInfo == null){
            mTotalScoreTv.setVisibility(GONE);
            mTopStateLayout.setVisibility(GONE);
            mCountDownLayout2.setVisibility(GONE);
            return;
        }



        // Taken from isTimerTicking so that a refresh in the middle of a countdown doesn't hide
        // the running timer.
        mCountDownLayout2.setVisibility(isTimerTicking ? VISIBLE : GONE);
        // 选词 1         画图 2
        mTotalScoreTv.setVisibility(boardRoomInfo.getState() == 1 || boardRoomInfo.getState() == 2 ? VISIBLE :GONE);
        BoardRoomValueBean fraction = null;
        // The score entry is keyed by the id that Tools.getDDIDForAccount derives from the
        // member's account. A missing data map or entry leaves fraction null, and the total score
        // text then keeps its previous value.
        if (boardRoomInfo.getData() != null){
            fraction = boardRoomInfo.getData().get(Tools.getDDIDForAccount(chatRoomMember.getAccount()));
        }

        if (fraction != null) mTotalScoreTv.setText(fraction.getTotalGrade() + "");

        // 正在画图
        if (boardRoomInfo.getIndex() == index ){
            mScoreTv.setVisibility(GONE);
            mAnswerTv.setVisibility(GONE);

            if (boardRoomInfo.getState() == 1){
                mTopStateLayout.setVisibility(VISIBLE);
                mTopStateLayout.setBackgroundResource(R.mipmap.icon_board_choseword);
            } else if (boardRoomInfo.getState() == 2) {
                mTopStateLayout.setVisibility(VISIBLE);
                mTopStateLayout.setBackgroundResource(R.mipmap.icon_board_drawing);
            } else {
                mTopStateLayout.setVisibility(GONE);
            }
        } else if (fraction != null && fraction.getGrade() > 0){ // 答对
            mTopStateLayout.setBackgroundResource(R.mipmap.icon_board_answer_right);
            mScoreTv.setVisibility(fraction.getGrade() > 0 ? VISIBLE :GONE);
            mAnswerTv.setVisibility(GONE);
            mTopStateLayout.setVisibility(VISIBLE);

            // A grade of 3, for example, shows "+3".
            mScoreTv.setText("+" +fraction.getGrade());
        }
    }

    public void setWrongAnswerView(String answer){
        // Skips when the badge and score are both visible, i.e. a right answer is shown, so a
        // later wrong guess can't cover it. The drawing badge has its score hidden, so a wrong
        // answer does replace it.
        if (mTopStateLayout.getVisibility() == VISIBLE && mScoreTv.getVisibility() == VISIBLE) return;
        mTopStateLayout.setVisibility(VISIBLE);
        mTopStateLayout.setBackgroundResource(R.mipmap.icon_board_wrong_answer_bg);
        mScoreTv.setVisibility(GONE);
        mAnswerTv.setVisibility(VISIBLE);
        mAnswerTv.setText(answer);
    }

    /**
     * Empties the seat: seat 0 gets the boss icon, other seats get the default icon or, when
     * disabled, the locked icon. Every overlay is hidden and the member reference is dropped.
     */
    public void setEnable(int index,boolean enable){
        mEnable = enable;
        mUserIcon.setImageResource(index == 0 ? R.mipmap.icon_mic_boss
                : (enable ? R.mipmap.icon_mic_default : R.mipmap.icon_mic_locked));
        mMagic.setVisibility(View.GONE);
        mNickName.setText("");
        isOnMic = false;
        stopAnim();
        mMicEnbaleView.setVisibility(View.GONE);
        mTopStateLayout.setVisibility(GONE);
        mMasterIv.setVisibility(GONE);
        mTotalScoreTv.setVisibility(GONE);
        mCountDownLayout.setVisibility(View.GONE);
        mCountDownLayout2.setVisibility(GONE);
        mChatRoomMember = null;
    }

    /**
     * Unlike setEnable, this keeps the member reference and the badges; it only resets the icon,
     * magic, mic icon and animation.
     */
    public void setLeave(int index) {
        mUserIcon.setImageResource(index == 0 ? R.mipmap.icon_mic_boss
                : R.mipmap.icon_mic_default);
        mMagic.setVisibility(View.GONE);
        // Seats 1–4 get the girl-seat label and seats 5–8 the boy-seat label, prefixed by the
        // number (seat 3 gives "3" followed by the string). Seat 0 and seats above 8 keep their
        // current nickname text.
        if (index > 0 && index < 5) {
            mNickName.setText(index + DemoCache.getContext().getString(R.string.msg_code_chat_blind_girl_mic));
        } else if (index >= 5 && index <= 8) {
            mNickName.setText(index + DemoCache.getContext().getString(R.string.msg_code_chat_blind_boy_mic));
        }
        isOnMic = false;
        stopAnim();
        mMicEnbaleView.setVisibility(View.GONE);
    }

    public ChatRoomMember getChatRoomMember() {
        return mChatRoomMember;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    /**
     * The one running timer; each start replaces it, and cancelling or finishing nulls it.
     */
    TimeCount mTimeCount;

   boolean isTimerTicking = false;


   /**
    * Any running timer is cancelled first so that only one updates the text. The time is in
    * seconds: 60 becomes a 60000 ms timer with 1000 ms ticks.
    */
   public void startCountDown(int time){
       if (mTimeCount != null){
           mTimeCount.cancel();
           mTimeCount = null;
       }
       isTimerTicking = true;
       mTimeCount = new TimeCount(time*1000,1000);
       mTimeCount.start();
       mCountDownLayout2.setVisibility(VISIBLE);
   }

   public void cancelCountDown(){
       if (mTimeCount != null){
           mTimeCount.cancel();
           mTimeCount = null;
       }
       isTimerTicking = false;
       mCountDownLayout2.setVisibility(GONE);
   }

   public void clearTopState(){
       mTopStateLayout.setVisibility(GONE);
       mAnswerTv.setVisibility(GONE);
       mScoreTv.setVisibility(GONE);
   }




    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time, so 59500 ms shows "59S".
            mCountDownTv2.setText((millisUntilFinished / 1000) + "S");
        }

        @Override
        public void onFinish() {
            // Does the same reset as cancelCountDown, so updateMicView stops showing the layout
            // after the timer runs out.
            if (mTimeCount != null){
                mTimeCount.cancel();
                mTimeCount = null;
            }
            isTimerTicking = false;
            mCountDownLayout2.setVisibility(GONE);
        }
    }
}
