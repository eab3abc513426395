/*
 * Shows one special mic seat in a chat room, with avatar, nickname, mute icon, a heart-beat score
 * and an hh:mm:ss countdown. bindGodMic and updateGodMicTimeCount work out the seconds left
 * against server-adjusted time and restart the single CountDownTimer held in mTimeCount. Each tick
 * writes the remaining milliseconds to nowMillisInFuture, which updateGodMicTimeCount reads to
 * decide whether to cut the countdown to one minute. setData fills the seat with a member and
 * setEnable puts it back to its empty look, while a timeCountListener hears when one minute is
 * left and when the countdown ends.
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

import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.GodHoweInfoBean;
import com.gartavo.qiudai.avchart.model.HeartBeatInfoBean;
import com.gartavo.qiudai.avchart.model.MicTimerCountDownInfoBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.List;
import java.util.Map;

public class MicItemGodView extends MicItemBaseView {
    private RelativeLayout mHeartBeatLayout;
    private TextView mHeartBeatValue;

    private RelativeLayout mNoOnMic;
    //倒计时
    private TextView mTimeCountTV;


    /**
     * Holds at most one running timer, because startCountDown cancels and drops any earlier one
     * before making a new one; onFinish and cancelCountDown set it back to null.
     */
    TimeCount mTimeCount;

    private timeCountListener listener;

    /**
     * Milliseconds left as of the last tick. cancelCountDown resets it to 0, but when the timer
     * finishes on its own it keeps the last tick's value.
     */
    private long nowMillisInFuture;

    public MicItemGodView(Context context) {
        this(context, null);
    }

    public MicItemGodView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicItemGodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    int getLayoutResId() {
        return com.gartavo.qiudai.R.layout.view_god_mic_item;
    }

    @Override
    void initView() {
        mUserIcon = (RoundedImageView) findViewById(com.solbevex.nuanting.R.id.iv_user);
        mNickName = (TextView) findViewById(com.solbevex.nuanting.R.id.tv_nickname);
        mMicLayout = (RelativeLayout) findViewById(com.gartavo.qiudai.R.id.layout_mic);
        mLottieAnimationView = (SVGAImageView) findViewById(com.gartavo.qiudai.R.id.anim_voice);
        mMicEnbaleView = (ImageView) findViewById(com.solbevex.nuanting.R.id.iv_mic_enable);
        mMagic = (MImageView) findViewById(com.solbevex.nuanting.R.id.iv_magic);
        mMagicLayout = (RelativeLayout) findViewById(com.gartavo.qiudai.R.id.layout_magic);
        mHeartBeatLayout = (RelativeLayout) findViewById(com.solbevex.nuanting.R.id.layout_heart_beat);
        mHeartBeatValue = (TextView) findViewById(com.solbevex.nuanting.R.id.tv_heart_beat);
        mNoOnMic = (RelativeLayout) findViewById(com.gartavo.qiudai.R.id.layout_shape_on_mic);
        mTimeCountTV = (TextView) findViewById(com.gartavo.qiudai.R.id.tv_time_count);
        mCountDownLayout = (RelativeLayout) findViewById(com.solbevex.nuanting.R.id.layout_countdown);
        mCountDownTv = (TextView) findViewById(com.gartavo.qiudai.R.id.tv_countdown);
        // Only the avatar forwards clicks, and it passes this view so the listener can read the
        // seat's index and member.
        mUserIcon.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(MicItemGodView.this);
            }
        });
    }

    public void bindGodMic(GodHoweInfoBean infoBean){
        if (infoBean != null){
                if(TextUtils.isEmpty(infoBean.getAvatar())){
                    mUserIcon.setImageResource(com.gartavo.qiudai.R.mipmap.nim_avatar_default_circle);
                }else {
                    mUserIcon.setImageUrl(infoBean.getAvatar());
                }
            mNickName.setText(infoBean.getNickName());

            // 以服务器时间为准
            long nowtime = System.currentTimeMillis() + DemoCache.getTimeDiffWithServer();
            // Elapsed time is cut to whole seconds and compared with the total in seconds. For
            // example, with a total of 60 and 25.7 s elapsed, 25 < 60, so the countdown restarts
            // at 35. With 60 or more seconds elapsed, the time text and shape are hidden and the
            // timer is stopped.
            if (((nowtime - infoBean.getStartTime()) / 1000) < infoBean.getCountDown()){
                startCountDown((int) (infoBean.getCountDown() - ((nowtime - infoBean.getStartTime()) / 1000)));
                mTimeCountTV.setVisibility(View.VISIBLE);
                mNoOnMic.setVisibility(View.VISIBLE);
            } else {
                mTimeCountTV.setVisibility(View.GONE);
                mNoOnMic.setVisibility(View.GONE);
                cancelCountDown();
            }
        } else {
            mTimeCountTV.setVisibility(View.GONE);
            mNoOnMic.setVisibility(View.GONE);
            cancelCountDown();
        }
    }

    /**
     * With fadian false, the running countdown is cut to 60 seconds unless less than a minute is
     * left. Since a cancelled or never-started timer leaves nowMillisInFuture at 0, no timer is
     * started in that case.
     */
    public void updateGodMicTimeCount(GodHoweInfoBean infoBean, boolean fadian){
        if (infoBean == null) {
            mTimeCountTV.setVisibility(View.GONE);
            mNoOnMic.setVisibility(View.GONE);
            cancelCountDown();
            return;
        }
        long nowtime = System.currentTimeMillis() + DemoCache.getTimeDiffWithServer();
        if (!fadian) {//更新倒计时
            if (nowMillisInFuture < 60000)//如果剩余的时间小于1分钟这里的不做处理
                return;
            startCountDown(60);
        } else if (fadian){
            // Seconds left are taken from milliseconds to keep precision. For example, a total of
            // 300 s with 120500 ms elapsed gives (300000 - 120500) / 1000 = 179.
            int timeCount = (int) ((infoBean.getCountDown() * 1000 - (nowtime - infoBean.getStartTime())) / 1000);
            // A negative result, or one longer than the full total, leaves the current timer
            // untouched.
            if (timeCount < 0 || timeCount > infoBean.getCountDown())
                return;
            startCountDown(timeCount);
        } else {
            startCountDown(60);
        }

    }

    /**
     * A null member returns at once and leaves the seat as it was. config must not be null, since
     * it is read without a check. No timer is started here; the time text is only made visible.
     */
    public void setData(ChatRoomMember member, int index, ChannelConfig config, HeartBeatInfoBean heartBeatInfoBean,List<MicTimerCountDownInfoBean> timerCountList) {
        if (member == null) {
            return;
        }
        super.setData(member,index, timerCountList);
        mIndex = index;
        mChatRoomMember = member;
        if(TextUtils.isEmpty(member.getAvatar())){
            mUserIcon.setImageResource(com.gartavo.qiudai.R.mipmap.nim_avatar_default);
        }else {
            mUserIcon.setImageUrl(member.getAvatar());
        }
        mNickName.setText(member.getNick());
        mMicEnbaleView.setVisibility(config.isDisAudio()?VISIBLE:GONE);
        isOnMic = true;
        mEnable = true;
        mNoOnMic.setVisibility(View.GONE);
        if(heartBeatInfoBean!=null){
            // Heart-beat scores are keyed by the id that Tools.getDDIDForAccount derives from the
            // member's account.
            setHeartBeatValue(heartBeatInfoBean, Tools.getDDIDForAccount(member.getAccount()));
        }else {
            mHeartBeatLayout.setVisibility(View.GONE);
        }
        mTimeCountTV.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isOnMic() {
        return isOnMic;
    }

    @Override
    public boolean isEnable() {
        return mEnable;
    }

    @Override
    public boolean isMine() {
        // True only when a member is seated and its account matches the logged-in account from
        // DemoCache.
        if(mChatRoomMember!=null&&mChatRoomMember.getAccount().equals(DemoCache.getAccount())){
            return  true;
        }
        return false;
    }

    @Override
    public int getIndex() {
        return mIndex;
    }

    @Override
    public void setEnable(int index, boolean enable) {
        mEnable = enable;
        mUserIcon.setImageResource(com.gartavo.qiudai.R.mipmap.icon_mic_boss);
        mMagic.setVisibility(View.GONE);
        mNickName.setText("");
        mHeartBeatLayout.setVisibility(View.GONE);
        isOnMic = false;
        stopAnim();
        mMicEnbaleView.setVisibility(GONE);
        mNoOnMic.setVisibility(View.GONE);
        mTimeCountTV.setVisibility(View.GONE);
        mChatRoomMember = null;
        mCountDownLayout.setVisibility(GONE);
    }


    /**
     * Shows the layout even when no score exists. A null map or a missing key shows 0, and
     * otherwise the value goes through Tools.formatThousand.
     */
    public void setHeartBeatValue(HeartBeatInfoBean heartBeatInfoBean,String ddid) {
        mHeartBeatLayout.setVisibility(View.VISIBLE);
        Map<String, Integer> data = heartBeatInfoBean.getData();
        int value= 0;
        if(heartBeatInfoBean.getData()!=null&&data.containsKey(ddid)){
             value = heartBeatInfoBean.getData().get(ddid);
         }
        mHeartBeatValue.setText(""+Tools.formatThousand(value));
    }

    @Override
    public ChatRoomMember getChatRoomMember() {
        return mChatRoomMember;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    public void setTimeCountListener(timeCountListener listener){
        this.listener = listener;
    }

    /**
     * countDown is in seconds and is turned into milliseconds with a one-second tick. A value of
     * zero or less makes the timer finish almost at once.
     */
    public void startCountDown(int countDown){
        if (mTimeCount != null){
            mTimeCount.cancel();
            mTimeCount = null;
        }

        mTimeCountTV.setVisibility(View.VISIBLE);
        mTimeCount = new TimeCount(countDown * 1000, 1000);
        mTimeCount.start();
    }

    /**
     * Resetting nowMillisInFuture to 0 makes a later non-fadian update skip restarting the timer.
     */
    public void cancelCountDown(){
        if (mTimeCount != null){
            mTimeCount.cancel();
            mTimeCount = null;
        }
        nowMillisInFuture = 0L;
    }

    public long getNowMillisInFuture() {
        return nowMillisInFuture;
    }

    public void setNowMillisInFuture(long nowMillisInFuture) {
        this.nowMillisInFuture = nowMillisInFuture;
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }


            @Override
        public void onFinish() {//计时完毕时触发
            // Clears the field so that a later cancelCountDown or startCountDown does not act on
            // this finished timer.
            if (mTimeCount != null){
                mTimeCount.cancel();
                mTimeCount = null;
            }

            if (listener != null){
                listener.countDownFinish();
            }
        }


            @Override
        public void onTick(long millisUntilFinished){
            nowMillisInFuture = millisUntilFinished;
            // The value is split into hours, minutes and seconds. For example, 3725400 ms gives 1
            // hour, 125400 ms remaining, 2 minutes, 5400 ms and 5 seconds, which shows as
            // "01:02:05". Hours are not capped, so 100 or more print with extra digits.
            long hou = millisUntilFinished / 3600000;
            long ii = millisUntilFinished - hou * 3600000;
            long fen = ii / 60000;
            long exceed = ii - fen * 60000;
            long miao = exceed / 1000;

            String houStr =  String.format("%02d", hou);
            String fenStr = String.format("%02d", fen);
            String miaoStr =  String.format("%02d", miao);

            mTimeCountTV.setText(houStr+":"+fenStr+":"+miaoStr);

            // Fires for any tick whose time left is between 60000 and 60999 ms, since the division
            // drops the remainder.
            if (millisUntilFinished / 1000 == 60 ){
                if(listener != null){
                    listener.oneMinLeft();
                }
            }
        }
    }

    /**
     * Implemented by the screen holding this seat, to react when one minute is left and when the
     * countdown reaches its end.
     */
    public interface timeCountListener{
        void oneMinLeft();
        void countDownFinish();
    }
}
