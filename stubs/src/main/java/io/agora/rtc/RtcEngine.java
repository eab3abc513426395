// Stand-in for the Agora voice SDK 3.x (io.agora.rtc): the real engine is a native library that cannot load on the JVM.
// No audio is captured, sent or played here. The engine keeps the channel, role, mute, volume and mixing
// state the app sets, and calls the handler as a joined channel would (posted to the main looper, where the
// app's own callbacks post their UI work anyway). No speakers, so it sends no volume reports.
package io.agora.rtc;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Random;

public class RtcEngine {

    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_NOT_INITIALIZED = -7;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;

    private static RtcEngine sInstance;

    private final IRtcEngineEventHandler mHandler;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private boolean mDestroyed;

    private String mChannel;
    private int mUid;
    private int mRole = Constants.CLIENT_ROLE_AUDIENCE;
    private int mChannelProfile;
    private int mAudioProfile;
    private int mAudioScenario;
    private boolean mSpeakerphone;
    private int mVolumeIndicationInterval;
    private boolean mRemoteAudioMuted;
    private boolean mLocalAudioMuted;
    private boolean mLocalAudioEnabled = true;

    private String mMixingPath;
    private int mMixingDuration;
    private int mMixingCycles;
    private long mMixingStartedAt;
    private long mMixingPausedAt = -1;
    private int mMixingPlayoutVolume = 100;
    private int mMixingPublishVolume = 100;

    private RtcEngine(IRtcEngineEventHandler handler) {
        mHandler = handler;
    }

    /** One engine at a time: it stays until destroy(). */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (sInstance == null) {
            sInstance = new RtcEngine(handler);
        }
        return sInstance;
    }

    public static synchronized void destroy() {
        if (sInstance != null) {
            sInstance.mDestroyed = true;
            sInstance.mChannel = null;
            sInstance.stopAudioMixing();
            sInstance = null;
        }
    }

    public synchronized int setChannelProfile(int profile) {
        mChannelProfile = profile;
        return 0;
    }

    public synchronized int setAudioProfile(int profile, int scenario) {
        mAudioProfile = profile;
        mAudioScenario = scenario;
        return 0;
    }

    public synchronized int setDefaultAudioRoutetoSpeakerphone(boolean speakerphone) {
        mSpeakerphone = speakerphone;
        return 0;
    }

    public synchronized int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        mVolumeIndicationInterval = interval;
        return 0;
    }

    public synchronized int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (mDestroyed) {
            return ERR_NOT_INITIALIZED;
        }
        if (channelName == null || channelName.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        if (mChannel != null) {
            return ERR_JOIN_CHANNEL_REJECTED;
        }
        mChannel = channelName;
        // Uid 0 asks the engine to pick one.
        mUid = optionalUid != 0 ? optionalUid : new Random().nextInt(Integer.MAX_VALUE) + 1;
        final String channel = mChannel;
        final int uid = mUid;
        post(() -> mHandler.onJoinChannelSuccess(channel, uid, 0));
        return 0;
    }

    /**
     * Leaving fires no onLeaveChannel callback in this stub; the Agora SDK reports the leave
     * through the event handler.
     */
    public synchronized int leaveChannel() {
        mChannel = null;
        stopAudioMixing();
        return 0;
    }

    public synchronized int setClientRole(int role) {
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) {
            return ERR_INVALID_ARGUMENT;
        }
        final int oldRole = mRole;
        mRole = role;
        if (mChannel != null && oldRole != role) {
            post(() -> mHandler.onClientRoleChanged(oldRole, role));
        }
        return 0;
    }

    public synchronized int muteAllRemoteAudioStreams(boolean muted) {
        mRemoteAudioMuted = muted;
        return 0;
    }

    public synchronized int muteLocalAudioStream(boolean muted) {
        mLocalAudioMuted = muted;
        return 0;
    }

    public synchronized int enableLocalAudio(boolean enabled) {
        mLocalAudioEnabled = enabled;
        return 0;
    }

    /** cycle is how many times the file plays; -1 loops until stopped. */
    public synchronized int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        if (filePath == null || filePath.isEmpty() || cycle == 0) {
            return ERR_INVALID_ARGUMENT;
        }
        mMixingPath = filePath;
        mMixingDuration = readDuration(filePath);
        mMixingCycles = cycle;
        mMixingStartedAt = SystemClock.elapsedRealtime();
        mMixingPausedAt = -1;
        return 0;
    }

    public synchronized int pauseAudioMixing() {
        if (mMixingPath != null && mMixingPausedAt < 0) {
            mMixingPausedAt = SystemClock.elapsedRealtime();
        }
        return 0;
    }

    public synchronized int resumeAudioMixing() {
        if (mMixingPath != null && mMixingPausedAt >= 0) {
            mMixingStartedAt += SystemClock.elapsedRealtime() - mMixingPausedAt;
            mMixingPausedAt = -1;
        }
        return 0;
    }

    public synchronized int stopAudioMixing() {
        mMixingPath = null;
        mMixingDuration = 0;
        mMixingPausedAt = -1;
        return 0;
    }

    /** In ms; 0 when nothing plays or the file's length can't be read. */
    public synchronized int getAudioMixingDuration() {
        return mMixingPath == null ? 0 : mMixingDuration;
    }

    /** Position in the current pass over the file, in ms; the mix ends after its last cycle. */
    public synchronized int getAudioMixingCurrentPosition() {
        if (mMixingPath == null || mMixingDuration <= 0) {
            return 0;
        }
        long now = mMixingPausedAt >= 0 ? mMixingPausedAt : SystemClock.elapsedRealtime();
        long played = now - mMixingStartedAt;
        if (mMixingCycles > 0 && played >= (long) mMixingDuration * mMixingCycles) {
            // In this stub the mix only ends when its position is read here, and the handler gets
            // no callback; the Agora SDK reports the end of mixing through the event handler on
            // its own.
            stopAudioMixing();
            return 0;
        }
        return (int) (played % mMixingDuration);
    }

    public synchronized int adjustAudioMixingPlayoutVolume(int volume) {
        mMixingPlayoutVolume = volume;
        return 0;
    }

    public synchronized int adjustAudioMixingPublishVolume(int volume) {
        mMixingPublishVolume = volume;
        return 0;
    }

    private void post(Runnable callback) {
        mMainHandler.post(() -> {
            if (!mDestroyed && mHandler != null) {
                callback.run();
            }
        });
    }

    private static int readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                retriever.setDataSource(path, new HashMap<>());
            } else {
                retriever.setDataSource(path);
            }
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Integer.parseInt(ms);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
