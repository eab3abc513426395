/*
 * Abstract base for one mic-seat view in a chat room, holding the seated ChatRoomMember, its index
 * and the child views a subclass binds. The constructor inflates the subclass layout into this
 * view and then calls initView, where the subclass has to assign the public view fields that the
 * other methods use. setData shows the avatar and resumes any seat countdown from server-corrected
 * time through startCountDown2 and the inner Time2Count timer. playMagic loads a GIF effect with
 * Glide and loops it, and the mute icon's visibility doubles as the mute state read by isDisAudio.
 */
package com.gartavo.qiudai.avchart.ui;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.MicTimerCountDownInfoBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.List;

public abstract class MicItemBaseView extends RelativeLayout {

    public RelativeLayout mMicLayout;
    public MImageView mMagic;
    public RelativeLayout mMagicLayout;
    public RoundedImageView mUserIcon;
    public TextView mNickName;
    public ImageView mMicEnbaleView;
    public ChatRoomMember mChatRoomMember;
    public int mIndex;
    public int mNum;
    public boolean mEnable;
    public boolean isOnMic = false;
    public SVGAImageView mLottieAnimationView;
    public TextView mCountDownTv;
    public RelativeLayout mCountDownLayout;
    /**
     * Only one countdown runs at a time: startCountDown2 cancels the previous timer and onFinish
     * clears this field.
     */
    Time2Count mTime2Count;
    public View.OnClickListener mListener;
    public String magicId;//主要是做特效显示去重
    public long lastMagicShowTime = 0;

    public MicItemBaseView(Context context) {
        this(context, null);
    }

    public MicItemBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicItemBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Runs from the superclass constructor, so subclass field initialisers have not run yet
        // when getLayoutResId and initView are called.
        LayoutInflater.from(getContext()).inflate(getLayoutResId(), this);
        initView();

    }

    abstract int getLayoutResId();

    abstract void initView();

    /**
     * countDown is in seconds: a value of 30 gives a 30000 ms timer ticking every 1000 ms, and the
     * countdown layout becomes visible at once.
     */
    public void startCountDown2(int countDown) {
        if (mTime2Count != null) {
            mTime2Count.cancel();
            mTime2Count = null;
        }
        mTime2Count = new Time2Count(countDown * 1000, 1000);// 构造CountDownTimer对象
        mTime2Count.start();
        mCountDownLayout.setVisibility(View.VISIBLE);
    }

    public void playMagic(final String url, boolean isResourceId) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Here url holds a resource id as text; if it does not parse as an int, the exception is
        // caught and nothing is shown.
        if (isResourceId) {
            try {
                Glide.with(DemoCache.getContext()).asGif().load(Integer.parseInt(url)).into(new SimpleTarget<GifDrawable>() {
                    @Override
                    public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                        MicItemBaseView.this.makeAnim(resource, true);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            // Otherwise url is a remote path, passed through StaticData.formatImageUrl before
            // loading.
            Glide.with(DemoCache.getContext()).asGif().load(StaticData.formatImageUrl(url)).into(new SimpleTarget<GifDrawable>() {
                @Override
                public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                    MicItemBaseView.this.makeAnim(resource, false);
                }
            });
        }
    }

    /**
     * Called from Glide's callback once the GIF is ready. Both sources get loop count -1, which
     * GifDrawable treats as looping forever.
     */
    private void makeAnim(GifDrawable drawable, boolean isLocal) {
        mMagicLayout.setVisibility(View.VISIBLE);
        mMagic.setVisibility(View.VISIBLE);
        if (isLocal) {
            drawable.setLoopCount(-1);
        } else {
            drawable.setLoopCount(-1);
        }
        mMagic.setImageDrawable(drawable);
        drawable.start();
    }

    /**
     * CountDownTimer that writes the whole seconds left to mCountDownTv and hides the countdown
     * layout when time runs out.
     */
    class Time2Count extends CountDownTimer {

        public Time2Count(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            if (mTime2Count != null) {
                mTime2Count.cancel();
                mTime2Count = null;
            }
            mCountDownLayout.setVisibility(View.GONE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction: 29999 ms left shows as 29S.
            mCountDownTv.setText(millisUntilFinished / 1000 + "S");
        }
    }

    /**
     * member must not be null, since its avatar is read straight away; an empty avatar falls back
     * to the default image.
     */
    public void setData(ChatRoomMember member, int index, List<MicTimerCountDownInfoBean> mMicCountDownList) {

        mIndex = index;
        mChatRoomMember = member;
        if (TextUtils.isEmpty(member.getAvatar())) {
            mUserIcon.setImageResource(R.mipmap.nim_avatar_default);
        } else {
            mUserIcon.setImageUrl(member.getAvatar());
        }

        // 启动倒计时
        if (mMicCountDownList != null && mMicCountDownList.size() > 0) {
            // Beans for other seats are skipped; when none matches this index, the countdown
            // layout keeps its current visibility.
            for (MicTimerCountDownInfoBean bean : mMicCountDownList) {
                if (bean != null) {
                    if (bean.getIndex() == index) {
                        //更新麦位倒计时
                        long timerSystemTime = System.currentTimeMillis() + DemoCache.getTimeDiffWithServer();
                        long countDown = bean.getCountDown();
                        long startTime = bean.getStartTime();
                        // Example: countDown 60 s with a start 15500 ms ago gives 60000 - 15500 =
                        // 44500 ms, so the timer restarts at 44 s. If 60 s or more has passed, the
                        // result is zero or less and the layout is hidden.
                        long mCountDownTime = countDown * 1000 - (timerSystemTime - startTime);
                        int mCountdownTime = (int) (mCountDownTime / 1000);
                        if (mCountdownTime > 0) {
                            startCountDown2(mCountdownTime);
                        } else {
                            mCountDownLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else {
            mCountDownLayout.setVisibility(View.GONE);
        }
    }

    public boolean isOnMic() {
        return isOnMic;
    }

    public abstract void setEnable(final int num, final boolean enable);

    public boolean isEnable() {
        return mEnable;
    }


    /**
     * False when no member is set; otherwise compares the member's account with
     * DemoCache.getAccount().
     */
    public boolean isMine() {
        return mChatRoomMember != null && mChatRoomMember.getAccount().equals(DemoCache.getAccount());
    }

    public int getIndex() {
        return mIndex;
    }

    public ChatRoomMember getChatRoomMember() {
        return mChatRoomMember;
    }

    /**
     * Shows the SVGA view and starts it; stopAnim reverses both steps.
     */
    public void playAnim() {
        mLottieAnimationView.setVisibility(View.VISIBLE);
        mLottieAnimationView.startAnimation();
    }

    public void stopAnim() {
        mLottieAnimationView.stopAnimation();
        mLottieAnimationView.setVisibility(View.GONE);
    }

    public boolean isPlaying() {
        return mLottieAnimationView.isAnimating();
    }

    /**
     * true shows the host mute icon. false keeps an icon, now the normal mute one, only if it is
     * already visible, so an earlier mute state survives. When not on the mic, the icon is hidden
     * whatever flag is.
     */
    public void setDisAudioForMaster(boolean flag) {
        if (flag) {
            mMicEnbaleView.setVisibility(View.VISIBLE);
            mMicEnbaleView.setImageResource(R.mipmap.icon_mute_mic_master);
        } else {
            if (isDisAudio()) {
                mMicEnbaleView.setVisibility(View.VISIBLE);
                mMicEnbaleView.setImageResource(R.mipmap.icon_mute_mic);
            } else {
                mMicEnbaleView.setVisibility(View.GONE);
            }
        }

        if (!isOnMic) {
            mMicEnbaleView.setVisibility(View.GONE);
        }
    }

    public void setDisAudio(boolean disable) {
        mMicEnbaleView.setVisibility(disable ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads the mute state from the icon: any visibility other than GONE, INVISIBLE included,
     * counts as muted.
     */
    public boolean isDisAudio() {
        return mMicEnbaleView.getVisibility() == GONE ? false : true;
    }

    public int getmNum() {
        return mNum;
    }

    public void setmNum(int mNum) {
        this.mNum = mNum;
    }

    public String getMagicId() {
        return magicId;
    }

    public void setMagicId(String magicId) {
        this.magicId = magicId;
    }

    public long getLastMagicShowTime() {
        return lastMagicShowTime;
    }

    public void setLastMagicShowTime(long lastMagicShowTime) {
        this.lastMagicShowTime = lastMagicShowTime;
    }

    public RoundedImageView getmUserIcon() {
        return mUserIcon;
    }

    public void setmUserIcon(RoundedImageView mUserIcon) {
        this.mUserIcon = mUserIcon;
    }
}
