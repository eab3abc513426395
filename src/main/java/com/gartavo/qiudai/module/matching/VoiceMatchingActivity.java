/*
 * Runs the voice-matching wait screen: opening it plays a prompt sound once, starts an SVGA
 * background animation, sends the match request and starts a six-second countdown together. The
 * request callback stores the list in VoiceMatchingData and sets isCanJump. The countdown ending
 * or the animation finishing then calls jumpResult, which opens VoiceMatchingResultActivity only
 * if the request has already succeeded, and otherwise shows the failure state. The same steps run
 * again when the match panel is tapped while it is not showing the stop text.
 */
package com.gartavo.qiudai.module.matching;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.bean.VoiceMatchingBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class VoiceMatchingActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(com.solbevex.nuanting.R.id.ivAnim)
    SVGAImageView ivAnim;
    @BindView(R.id.llMat)
    LinearLayout llMat;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvMat)
    TextView tvMat;
    @BindView(R.id.btnMat)
    TextView btnMat;

    private List<VoiceMatchingBean> matchData;

    private SVGAParser parser;
    /**
     * One player is reused across retries: playVoice resets it each time, and only onDestroy
     * releases it.
     */
    private MediaPlayer player = new MediaPlayer();

    /**
     * Set only by a successful, non-empty match response. jumpResult reads it and clears it before
     * launching the result screen, and onDestroy clears it too.
     */
    private boolean isCanJump = false;//是否可以跳转到下一个界面

    private int time = 6;
    private Handler handler = new Handler();
    /**
     * Each tick decrements time. Starting from 6, the first tick at one second shows 5s, and the
     * sixth tick, six seconds after startTime, reaches 0, stops reposting and calls jumpResult.
     */
    private Runnable runnable = new Runnable() { // 开启一个计时器，每1秒刷新计时器
        @Override
        public void run() {
            time--;
            if (time == 0) {
                handler.removeCallbacks(runnable);
                jumpResult();
            } else {
                btnMat.setText(time + "s");
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public int layoutId() {
        return R.layout.activity_matching_voice;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        setBlackSystemUI(false);
        ivBack.setOnClickListener((v) -> {
            finish();
        });
        parser = new SVGAParser(this);
        // The panel label decides the action. While it shows the stop text, a tap leaves the
        // screen. With any other label, such as the retry text set by error(), the tap switches
        // back to the in-progress texts and reruns the animation, request and countdown.
        llMat.setOnClickListener((v) -> {
            String s = tvMat.getText().toString();
            if (getString(R.string.msg_res_matching_stop).equals(s)) {
                finish();
            } else {
                tvTip.setText(getString(R.string.msg_res_matching_ing));
                tvMat.setText(getString(R.string.msg_res_matching_stop));
                initMatching();
                matchingSound();
                startTime();
            }
        });
    }

    @Override
    public void initData() {
        matchData = new ArrayList<>();
        matchingSound();
        initMatching();
        startTime();
    }

    private void startTime() {
        time = 6;
        handler.postDelayed(runnable, 1000);
    }

    private void stopTime() {
        handler.removeCallbacks(runnable);
    }

    private void initMatching() {
        playVoice();
        if (parser == null)
            parser = new SVGAParser(this);
        try {
            parser.decodeFromAssets("anim/bg_voice.svga", new SVGAParser.ParseCompletion() {

                @Override
                public void onError() {
                    initMatching();
                }

                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    ivAnim.setImageDrawable(drawable);
                    ivAnim.startAnimation();
                }
            });
        } catch (Exception ex) {

        }
        // Finishing the animation is a second trigger for jumpResult besides the countdown.
        // Whichever comes first decides the outcome, and the later call is ignored once the
        // activity is finishing.
        ivAnim.setCallback(new SVGACallback() {

            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                jumpResult();
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });
    }

    private void playVoice() {
        try {
            // Resetting returns the shared player to its idle state, so setDataSource can be
            // called again when matching is retried.
            player.reset();
            AssetFileDescriptor afd = getAssets().openFd("voice/voice_matching.mp3");
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The player holds its own reference to the descriptor, so the asset handle can be
            // closed as soon as setDataSource returns.
            afd.close();
            player.setLooping(false);
            player.setVolume(1.0f, 1.0f);
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void jumpResult() {
        // After finish(), this check makes a second trigger (timer or animation end) do nothing.
        if (!isFinishing()) {
            if (isCanJump) {
                // Cleared before the next screen starts, so one successful response opens the
                // result screen at most once.
                isCanJump = false;
                startActivity(new Intent(this, VoiceMatchingResultActivity.class));
                finish();
            } else {
                error();
            }
        }
    }

    /**
     * 匹配
     */
    private void matchingSound() {
        RequestClient.matchingSound(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    // The list is published through VoiceMatchingData because the result screen
                    // reads it from there, not from the Intent.
                    matchData = res.getList(VoiceMatchingBean.class);
                    if (matchData != null && matchData.size() > 0) {
                        VoiceMatchingData.setMatchData(matchData);
                        isCanJump = true;
                    } else {
                        // An empty list counts as a failed match, the same as an error response.
                        error();
                    }
                } else {
                    error();
                    showToast(res.getMessage());
                }
            }
        });
    }

    /**
     * Shows the failure text and the retry label. The retry label is what makes the next panel tap
     * restart matching instead of finishing.
     */
    private void error() {
        tvTip.setText("匹配失败");
        tvMat.setText("重新匹配");
        ivAnim.stopAnimation();
    }

    @Override
    protected void onDestroy() {
        // Releasing the player and removing the pending tick stop the sound, and keep the
        // countdown from calling jumpResult on a destroyed screen.
        if (player != null) {
            player.stop();
            player.release();
        }
        isCanJump = false;
        ivAnim.pauseAnimation();
        ivAnim.stopAnimation(true);
        stopTime();
        super.onDestroy();
    }
}
