/*
 * Lazily creates one process-wide holder for a looping background MediaPlayer set to 10% volume.
 * init must be called before play. stop releases the player and nulls it, so play does nothing
 * until init runs again.
 */
package com.gartavo.qiudai.module.matching;

import android.content.Context;
import android.media.MediaPlayer;

public class MusicManager {

    private static MusicManager singletonLazy;
    private MediaPlayer mPlayer;

    public static MusicManager getInstance() {
        if (singletonLazy == null) {
            singletonLazy = new MusicManager();
        }
        return singletonLazy;
    }

    private MusicManager() {
    }

    public void init(Context context, int resId) {
        mPlayer = MediaPlayer.create(context, resId);
        mPlayer.setLooping(true);
        mPlayer.setVolume(0.1f, 0.1f);
    }

    public void play() {
        if (mPlayer == null) return;
        mPlayer.start();
        mPlayer.setVolume(0.1f, 0.1f);
    }

    public void stop() {
        if (mPlayer == null) return;
        mPlayer.stop();
        mPlayer.release();
        mPlayer = null;
    }

}
