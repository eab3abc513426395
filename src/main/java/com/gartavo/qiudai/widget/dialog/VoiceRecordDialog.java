/*
 * Press-and-hold voice recording panel. A touch on the record image starts an AudioRecorder, and
 * releasing it ends the recording, keeping or discarding the clip depending on where the finger
 * was lifted. A Chronometer counts elapsed time once the recorder reports that it has started. The
 * recorder is created once and reused, and its callbacks (this class is the IAudioRecordCallback)
 * set the started flag and update the status text. The context must be an Activity, because
 * starting and ending a recording cast it to toggle the keep-screen-on window flag; hosts forward
 * onPause and onDestroy.
 */
package com.gartavo.qiudai.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;

import java.io.File;

public class VoiceRecordDialog extends LinearLayout implements IAudioRecordCallback {

    private ImageView mRecordBtn;
    private TextView mStatus;
    private Chronometer mTime;
    private ImageView mCloseBtn;
    private ImageView mPlayBtn,mCompleteBtn;
    private Context mContext;
    private TextView mTimeTip;
    /**
     * True from the recorder's onRecordStart callback until onEndAudioRecord. It decides whether
     * failures show a toast and whether drags update the status text.
     */
    private boolean started = false;
    /**
     * Last cancel state shown during a drag. It is reset to false on every new recording, so the
     * first drag outside the button changes the status.
     */
    private boolean cancelled = false;
    private boolean touched = false; // 是否按住说话的button
    /**
     * Created on first need and kept until onDestroy releases it.
     */
    private AudioRecorder audioMessageHelper;

    public VoiceRecordDialog(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public VoiceRecordDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public VoiceRecordDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflates with this panel as the parent, so the views found below are its children.
        LayoutInflater.from(mContext).inflate(R.layout.view_voice_record_dialog, this);
        mRecordBtn = (ImageView) findViewById(R.id.iv_record);
        mTime = (Chronometer) findViewById(R.id.tv_time);
        mTimeTip = (TextView) findViewById(R.id.tv_time_tip);
        mStatus = (TextView) findViewById(com.solbevex.nuanting.R.id.tv_status);
        mCloseBtn = (ImageView) findViewById(com.solbevex.nuanting.R.id.iv_close);
        mPlayBtn = (ImageView) findViewById(R.id.iv_play);
        mCompleteBtn = (ImageView) findViewById(R.id.iv_complete);
        mCloseBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mPlayBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mCompleteBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        initAudioRecord();
        initAudioRecordButton();
        // Returning true consumes every touch on the panel background, so the touch is not passed
        // on to the parent.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Replaces the empty close handler installed in initView.
     */
    public void setOncloseBtnListener(OnClickListener listener){
        mCloseBtn.setOnClickListener(listener);
    }

    private void initAudioRecordButton() {
        mRecordBtn.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, final MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touched = true;
                    // initAudioRecord does nothing once the recorder exists, so a press reuses the
                    // same recorder.
                    initAudioRecord();
                    onStartAudioRecord();
                    mStatus.setText(mContext.getString(R.string.msg_code_voice_record_text));
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL
                        || event.getAction() == MotionEvent.ACTION_UP) {
                    touched = false;
                    // On release or cancel, the finger position decides whether completeRecord
                    // keeps or discards the clip.
                    boolean cancel = isCancelled(view, event);
                    MLog.e("是否取消："+cancel);
                    onEndAudioRecord(cancel);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    touched = true;
                    boolean cancel = isCancelled(view, event);
                    // While dragging, only the status text follows the finger; recording continues
                    // until release.
                    cancelAudioRecord(cancel);
                }
                return true;
            }
        });
    }

    private void initAudioRecord() {
        if (audioMessageHelper == null) {
            UIKitOptions options = NimUIKitImpl.getOptions();
            // The record type comes from the global UI kit options, and passing this routes the
            // recorder's events to the onRecord methods below.
            audioMessageHelper = new AudioRecorder(mContext, options.audioRecordType, 15, this);
        }
    }

    private void onStartAudioRecord() {
        // 开始录音，请求常亮
        ((Activity)mContext).getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audioMessageHelper.startRecord();
        cancelled = false;
    }

    public void onEndAudioRecord(boolean cancel) {
        this.started = false;
        // 停止录音，取消请求常亮
        ((Activity)mContext).getWindow().setFlags(0,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Because started is cleared first, any onRecordFail after this point shows no toast.
        audioMessageHelper.completeRecord(cancel);
        stopAudioRecordAnim();
    }

    @Override
    public void onRecordReady() {
        MLog.e("onRecordReady");
    }

    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {
        // started is set even if the finger was already lifted, but the timer only starts while
        // the button is still held.
        this.started = true;
        if (!touched) {
            return;
        }
        playAudioRecordAnim();
    }

    @Override
    public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
       MLog.e("录音文件："+audioFile.getAbsolutePath());
    }

    @Override
    public void onRecordFail() {
        // Failures outside the started window are only ignored, never reported.
        if (started) {
            Toast.makeText(mContext.getApplicationContext(), mContext.getString(R.string.recording_error), Toast.LENGTH_SHORT).show();
            MLog.e("onRecordFail");
        }
    }

    @Override
    public void onRecordCancel() {
        mStatus.setText(mContext.getString(R.string.msg_code_voice_record_long_press));
        MLog.e("onRecordCancel");
    }

    @Override
    public void onRecordReachedMaxTime(int maxTime) {
        // At the maximum time the timer stops and the status asks the user to record again;
        // started stays true until the finger lifts.
        this.stopAudioRecordAnim();
        mStatus.setText(mContext.getString(R.string.rerecord));
    }

    // 是否正在录音
    public boolean isRecording() {
        // Returns false before the recorder has been created.
        return audioMessageHelper == null ? false : audioMessageHelper.isRecording();
    }

    public AudioRecorder getAudioRecord(){
        return audioMessageHelper;
    }

    /**
     * 计时
     */
    private void playAudioRecordAnim() {
        // Resetting the base to the current time makes each recording count from zero.
        mTime.setBase(SystemClock.elapsedRealtime());
        mTime.start();
    }

    private void stopAudioRecordAnim() {
        mTime.stop();
    }

    private void cancelAudioRecord(boolean cancel) {
        // Drags before the recorder reports start are ignored.
        if (!started) {
            return;
        }
        // 状态没有改变
        if (cancelled == cancel) {
            return;
        }

        cancelled = cancel;
        // The same text is shown whether the finger moved out of the button or back in.
        mStatus.setText(mContext.getString(R.string.rerecord));
    }

    private static boolean isCancelled(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Only leaving the button to the left or right, or rising more than 40 px above its top,
        // counts as cancel; moving below it never does. Example: with the top at screen y 800, a
        // finger at y 750 cancels, and one at 770 does not.
        if (event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth()
                || event.getRawY() < location[1] - 40) {
            return true;
        }

        return false;
    }

    public void onPause() {
        // This discards the recording whenever a recorder exists, even if nothing is currently
        // recording.
        if (audioMessageHelper != null) {
            onEndAudioRecord(true);
        }
    }

    public void onDestroy() {
        if (audioMessageHelper != null) {
            // After this the recorder is not recreated, because initAudioRecord only builds one
            // when the field is null.
            audioMessageHelper.destroyAudioRecorder();
        }
    }

}
