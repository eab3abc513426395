// Stand-in for NetEase's IM SDK: the audio recorder is a device that this machine has not, so it
// writes a file that holds only its format's header and tells the callback as a recorder would.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AudioRecorder {
    private final Context context;
    private final RecordType recordType;
    private final int maxSeconds;
    private final IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable maxTimeReached = new Runnable() {
        @Override
        public void run() {
            recording = false;
            callback.onRecordReachedMaxTime(maxSeconds);
        }
    };
    /** the clip not yet ended by completeRecord or handleEndRecord */
    private File file;
    private long startedAt;
    private boolean recording;

    public AudioRecorder(Context context, RecordType recordType, int maxSeconds, IAudioRecordCallback callback) {
        this.context = context;
        this.recordType = recordType;
        this.maxSeconds = maxSeconds;
        this.callback = callback;
    }

    public void startRecord() {
        if (file != null) {
            return;
        }
        callback.onRecordReady();
        File dir = new File(context.getCacheDir(), "audio");
        File clip = new File(dir, System.currentTimeMillis() + recordType.getFileSuffix());
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(recordType.header);
        } catch (IOException e) {
            callback.onRecordFail();
            return;
        }
        file = clip;
        recording = true;
        startedAt = SystemClock.elapsedRealtime();
        callback.onRecordStart(file, recordType);
        handler.postDelayed(maxTimeReached, maxSeconds * 1000L);
    }

    /** Ends the clip: kept (onRecordSuccess, with the time recorded) or thrown away (onRecordCancel). */
    public void completeRecord(boolean cancel) {
        if (file != null) {
            end(!cancel, Math.min(SystemClock.elapsedRealtime() - startedAt, maxSeconds * 1000L), true);
        }
    }

    /** Ends the clip with the given length in seconds: kept (onRecordSuccess) or lost (onRecordFail). */
    public void handleEndRecord(boolean isSuccess, int duration) {
        if (file != null) {
            end(isSuccess, duration * 1000L, false);
        }
    }

    public boolean isRecording() {
        return recording;
    }

    public void destroyAudioRecorder() {
        handler.removeCallbacks(maxTimeReached);
        recording = false;
        if (file != null) {
            file.delete();
            file = null;
        }
    }

    private void end(boolean keep, long lengthMillis, boolean cancelled) {
        handler.removeCallbacks(maxTimeReached);
        recording = false;
        File clip = file;
        file = null;
        if (keep) {
            callback.onRecordSuccess(clip, lengthMillis, recordType);
            return;
        }
        clip.delete();
        if (cancelled) {
            callback.onRecordCancel();
        } else {
            callback.onRecordFail();
        }
    }
}
