/*
 * Shares one static MediaPlayer among all callers, so starting a clip stops any clip already
 * playing. player() creates the player on first use and resets it on every later use before a new
 * source is set. playSound prepares on the calling thread and starts at once, while playSoundNew
 * prepares in the background and reports through its callback. release frees the player, and the
 * next play builds a new one.
 */
package com.gartavo.qiudai.main.manager;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Plays one voice clip at a time (a god's voice intro, a recorded clip).
 */
public class MediaManager {

    private static MediaPlayer mMediaPlayer;

    /** Told whether a clip started by playSoundNew could be played. */
    public interface onMediaManagerCallback {
        void success();

        void failed();
    }

    private static MediaPlayer player() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else {
            // reset stops playback and returns a used player to its idle state; without it,
            // setDataSource would throw on a player that already has a source.
            mMediaPlayer.reset();
        }
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        return mMediaPlayer;
    }

    /** Plays the clip at path; completion is told to the listener. */
    public static void playSound(String path, MediaPlayer.OnCompletionListener onCompletionListener) {
        try {
            MediaPlayer player = player();
            player.setOnCompletionListener(onCompletionListener);
            player.setDataSource(path);
            // prepare blocks the calling thread until the clip is ready.
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Prepares the clip at path in the background and starts it; the callback hears how it went. */
    public static void playSoundNew(String path, final onMediaManagerCallback callback) {
        try {
            MediaPlayer player = player();
            player.setOnPreparedListener(mp -> {
                mp.start();
                callback.success();
            });
            player.setOnErrorListener((mp, what, extra) -> {
                callback.failed();
                // Returning true marks the error as handled, so the player does not also call a
                // completion listener.
                return true;
            });
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            // Errors thrown before preparation starts, such as a bad path, reach the same failed()
            // callback as errors during preparation.
            callback.failed();
        }
    }

    public static boolean isPlaying() {
        // False when no player exists yet or after release.
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    public static void pause() {
        if (isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
