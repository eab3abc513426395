/*
 * Plays backing tracks through an Agora RtcEngine's audio mixing, which mixes a file or URL into
 * local playback and the published stream. Every control method returns early when the engine is
 * null and otherwise calls the engine directly. The volume starts at 50 for both playout and
 * publishing.
 */
package com.gartavo.qiudai.avchart.backing;

import android.os.CountDownTimer;

import com.netease.nim.uikit.util.MLog;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.UrlManager;

import io.agora.rtc.RtcEngine;

import java.util.ArrayList;
import java.util.List;

/** 播放伴奏 */
public class LiveBackingTracksController {

    TimeCount mTimeCount;
    private RtcEngine mRtcEngine;

    /**
     * These three go to startAudioMixing as cycle, loopback and replace. A cycle of -1 repeats the
     * track without end, loopback false lets remote users hear it, and replace false keeps the
     * microphone mixed in.
     */
    int loopCount = -1;
    boolean shouldLoop = false;
    boolean replaceMic = false;

    private List<Music> mSongs = new ArrayList<>();
    private int index = 0;

    public LiveBackingTracksController(RtcEngine engine, int roomId) {
        this.mRtcEngine = engine;
        init();
    }

    private void init() {
        setVolume(50);

    }

    public void setVolume(int vol) {
        if (mRtcEngine == null) {
            return;
        }
        mRtcEngine.adjustAudioMixingPlayoutVolume(vol);
        mRtcEngine.adjustAudioMixingPublishVolume(vol);
    }

    public void startPlay(final String url) {
        if (mRtcEngine == null) {
            return;
        }
        // Mixing is started on a new thread so the caller's thread is not held, and the return
        // code and track duration are only logged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int aaa = mRtcEngine.startAudioMixing(url, shouldLoop, replaceMic, loopCount);
                int duration = mRtcEngine.getAudioMixingDuration();
                MLog.e("chaisheng", "aaa = " + aaa + ";url = " + url + ";duration =" +duration);
            }
        }).start();


    }

    @Deprecated
    public void startPlay(int musicId) {
        if (mRtcEngine == null) {
            return;
        }
        UserBean userMessage = Preferences.getUser();
        // Builds the play URL from the server address, the music id and the stored user's uid and
        // access token; unlike the URL variant, this one runs on the calling thread.
        String url = UrlManager.INSTANCE.getIp() + "/web/music/play/" + musicId+"?uid="+userMessage.getUid()+"&Authorization="+userMessage.getAccessToken();
        int aaa = mRtcEngine.startAudioMixing(url, shouldLoop, replaceMic, loopCount);
        int duration = mRtcEngine.getAudioMixingDuration();
        MLog.e("chaisheng", "aaa = " + aaa + ";musicId = " + musicId+";duration ="+duration);
    }

    public void pausePlay() {
        if (mRtcEngine == null) {
            return;
        }
        mRtcEngine.pauseAudioMixing();
    }

    public void resumePlay() {
        if (mRtcEngine == null) {
            return;
        }
        mRtcEngine.resumeAudioMixing();
    }

    public void stopPlay() {
        if (mRtcEngine == null) {
            return;
        }
        mRtcEngine.stopAudioMixing();
    }




    /**
     * 倒计时计时器
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // When the countdown ends it only advances index into mSongs.
            ++index;

        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

}
