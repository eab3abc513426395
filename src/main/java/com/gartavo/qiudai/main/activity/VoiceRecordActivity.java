/*
 * Records a voice clip while the user holds the record button, shows the elapsed time on a
 * chronometer, and returns the file path and length in whole seconds to the calling activity.
 * Touches on the record button drive the recorder: a press starts it, a move can flip the take
 * into a cancel state, and a release ends it. The recorder then reports back through the callback
 * methods. The flags started, touched and cancelled, with mTimeCount and mFilePath, are shared by
 * the touch handler, the callbacks and the click handler. Play and complete are refused until a
 * take of at least 5 seconds has been counted.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.main.manager.MediaManager;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.session.audio.MessageAudioControl;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.solbevex.nuanting.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.File;

public class VoiceRecordActivity extends UI implements IAudioRecordCallback, View.OnClickListener {

    public static final int CLICK_TO_PLAY_AUDIO_DELAY = 500;


    @BindView(com.gartavo.qiudai.R.id.iv_record)
    ImageView mRecordBtn;
    @BindView(com.gartavo.qiudai.R.id.tv_time)
    Chronometer mTime;
    @BindView(com.gartavo.qiudai.R.id.iv_play)
    ImageView mPlayBtn;
    @BindView(com.gartavo.qiudai.R.id.iv_complete)
    ImageView mCompleteBtn;
    @BindView(com.gartavo.qiudai.R.id.tv_time_tip)
    TextView mTimeTip;
    @BindView(R.id.tv_status)
    TextView mStatus;
    @BindView(R.id.iv_close)
    ImageView mCloseBtn;
    @BindView(com.gartavo.qiudai.R.id.layout_record)
    LinearLayout mRecordLayout;
    // 语音
    private AudioRecorder audioMessageHelper;

    private MessageAudioControl audioControl;

    /**
     * Set only by onRecordSuccess, so it stays null until a take succeeds; the play button does
     * nothing while it is empty.
     */
    private String mFilePath;

    /**
     * Set true by onRecordStart and false by onEndAudioRecord. While it is false, move events
     * leave the status text alone and failures are not toasted.
     */
    private boolean started = false; // 开始录音标记

    /**
     * Reset on each start. cancelAudioRecord compares against it, so the status text changes only
     * when the finger crosses the cancel boundary.
     */
    private boolean cancelled = false; // 取消录音标记

    /**
     * Read in onRecordStart: if the finger is already up when the recorder reports that it
     * started, the timer is not started.
     */
    private boolean touched = false; // 是否按着


    /**
     * Whole seconds of the last take, and 0 for a started take that was cancelled; 5 or more
     * unlocks the play and complete buttons.
     */
    private int mTimeCount = 0;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.gartavo.qiudai.R.layout.view_voice_record_dialog);

        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        mCloseBtn.setOnClickListener(this);
        mPlayBtn.setOnClickListener(this);
        mCompleteBtn.setOnClickListener(this);
        // Creating the recorder here means it already exists on the first press and in onPause, so
        // a pause always runs onEndAudioRecord.
        initAudioRecord();
        initAudioRecordButton();
        audioControl = MessageAudioControl.getInstance(this);

    }

    private void initAudioRecordButton() {
        mRecordBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) { // 按住事件发生后执行代码的区域
                    touched = true;
                    // initAudioRecord builds the recorder only when the field is null, so repeated
                    // presses reuse the same instance.
                    initAudioRecord();
                    onStartAudioRecord();
                    mStatus.setText(getString(com.gartavo.qiudai.R.string.msg_code_voice_record_text));
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) { // 松开事件发生后执行代码的区域
                    touched = false;
                    // The release position decides the outcome: lifting beside the button or more
                    // than 40 pixels above its top discards the take.
                    boolean isCancel = isCancelled(v, event);
                    MLog.e("是否取消：" + isCancel);
                    onEndAudioRecord(isCancel);
                    if (isCancel) {
                        showToast(getString(com.gartavo.qiudai.R.string.msg_code_voice_record_cancel));
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) { // 移动事件发生后执行代码的区域
                    touched = true;
                    boolean isCancel = isCancelled(v, event);
                    // A move only toggles the cancel flag and the status text; the recording keeps
                    // running until release.
                    cancelAudioRecord(isCancel);
                }
                return true;
            }
        });
    }


    private void initAudioRecord() {
        if (audioMessageHelper == null) {
            UIKitOptions options = NimUIKitImpl.getOptions();
            // Built once, with the UI kit's configured record type and this activity as the
            // callback receiver.
            audioMessageHelper = new AudioRecorder(this, options.audioRecordType, 15, this);
        }
    }

    private void onStartAudioRecord() {
        // Keeps the screen on while recording; onEndAudioRecord clears the flag by setting 0 under
        // the same mask.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The base is reset here and again in playAudioRecordAnim, so the chronometer counts from
        // the moment the recorder reports its start.
        mTime.setBase(SystemClock.elapsedRealtime());
        audioMessageHelper.startRecord();
        cancelled = false;
    }


    public void onEndAudioRecord(boolean cancel) {
        MLog.e("onEndAudioRecord" + mTime.getBase() + "  mtime.getfomat" + mTime.getText()+cancel);
        // Reads the seconds field of the chronometer text, e.g. "00:07" splits into "00" and "07",
        // giving 7. Only a cancelled take that had already started is forced to 0.
        mTimeCount = (cancel && started) ? 0 : Integer.valueOf(mTime.getText().toString().split(":")[1]);
        started = false;
        getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Example: 7 seconds picks the first pair of tip and status strings; 3 seconds falls below
        // the threshold and shows the re-record pair.
        if (mTimeCount >= 5) {
            mTimeTip.setText(getString(com.gartavo.qiudai.R.string.msg_code_voice_record_longest_time));
            mStatus.setText(getString(com.gartavo.qiudai.R.string.msg_code_voice_record_long_press));
        } else {
            mTimeTip.setText(getString(com.gartavo.qiudai.R.string.msg_code_voice_record_lastest));
            mStatus.setText(getString(com.gartavo.qiudai.R.string.msg_code_voice_rerecord));
        }
        // mTimeCount is assigned above before this call because onRecordSuccess checks it to
        // decide whether to toast.
        audioMessageHelper.completeRecord(cancel);
        stopAudioRecordAnim();
    }



    /**
     * ************************************* IAudioRecordCallback *************************************
     */

    @Override
    public void onRecordReady() {
        MLog.e("onRecordReady");

    }

    @Override
    public void onRecordStart(final File audioFile, RecordType recordType) {

        // started is set even when the finger is already up, so a later release is still treated
        // as a started take.
        started = true;

        if (!touched) {
            return;
        }

        playAudioRecordAnim();

    }

    @Override
    public void onRecordSuccess(final File audioFile, long audioLength, RecordType recordType) {
        // Each successful take replaces the previous path, even a take shorter than 5 seconds; the
        // length check happens at click time through mTimeCount.
        mFilePath = audioFile.getAbsolutePath();
        MLog.e("录音文件：" + audioFile.getAbsolutePath() + "   audioLength" + audioLength);

        if (mTimeCount >= 5) {
            showToast(getString(com.gartavo.qiudai.R.string.msg_code_voice_record_success));
        }

    }

    @Override
    public void onRecordFail() {
        // A failure is only reported for a take that had started.
        if (started) {
            Toast.makeText(getApplicationContext(), getString(com.gartavo.qiudai.R.string.recording_error), Toast.LENGTH_SHORT).show();
            MLog.e("onRecordFail");
        }
    }

    @Override
    public void onRecordCancel() {
        mStatus.setText(getString(com.gartavo.qiudai.R.string.msg_code_voice_record_long_press));
        MLog.e("onRecordCancel");
    }

    @Override
    public void onRecordReachedMaxTime(int maxTime) {
        stopAudioRecordAnim();
        mStatus.setText(getString(com.gartavo.qiudai.R.string.msg_code_voice_rerecord));
        // The reported maxTime becomes the counted length instead of the chronometer reading.
        mTimeCount = maxTime;
        audioMessageHelper.handleEndRecord(true, maxTime);
    }

    /**
     * 是否正在录音
     */
    public boolean isRecording() {
        return audioMessageHelper != null && audioMessageHelper.isRecording();
    }

    /**
     * 获取录音器
     */
    public AudioRecorder getAudioRecord() {
        return audioMessageHelper;
    }

    // 录音计时
    private void playAudioRecordAnim() {
        mTime.setBase(SystemClock.elapsedRealtime());
        mTime.start();
    }

    private void stopAudioRecordAnim() {
        mTime.stop();
    }

    private void cancelAudioRecord(boolean cancel) {
        // Ignored until onRecordStart has fired and whenever the cancel state is unchanged, so the
        // text is set once per crossing.
        if (!started) {
            return;
        }

        if (cancelled == cancel) {
            return;
        }

        cancelled = cancel;

        mStatus.setText(getString(com.gartavo.qiudai.R.string.msg_code_voice_rerecord_a));
    }

    private static boolean isCancelled(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Compares raw screen coordinates with the view's on-screen position: left of it, right of
        // it, or more than 40 pixels above its top cancels, while below it does not. Example: with
        // the top at y=800, rawY 750 cancels (750 < 760) but 780 does not.
        if (event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth() || event.getRawY() < location[1] - 40) {
            return true;
        }
        return false;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // A pause ends the take as cancelled, and a started take drops mTimeCount to 0. After a
        // finished take, started is already false, so the stopped chronometer reading is kept.
        if (audioMessageHelper != null) {
            onEndAudioRecord(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (audioMessageHelper != null) {
            audioMessageHelper.destroyAudioRecorder();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case com.gartavo.qiudai.R.id.iv_play:
                if (mTimeCount < 5) {
                    showToast(getString(com.gartavo.qiudai.R.string.msg_code_voice_less_five_s));
                    return;
                }

                if (TextUtils.isEmpty(mFilePath)) {
                    return;
                }
                // Stops any earlier playback before playing the recorded file; the completion
                // listener does nothing.
                MediaManager.release();
                MediaManager.playSound(mFilePath, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {

                    }
                });
                break;
            case com.gartavo.qiudai.R.id.iv_complete:

                if (mTimeCount < 5) {
                    showToast(getString(com.gartavo.qiudai.R.string.msg_code_voice_less_five_s));
                    return;
                }
                Intent intent = new Intent();
                // The caller receives the path under "voicePath" and the whole-second length under
                // "time", with RESULT_OK.
                intent.putExtra("voicePath", mFilePath);
                intent.putExtra("time", mTimeCount);
                setResult(RESULT_OK,intent);
                finish();
                break;

        }
    }
}
