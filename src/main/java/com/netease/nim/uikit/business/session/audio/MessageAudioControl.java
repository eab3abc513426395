/*
 * A lazily made singleton for the whole process. The first caller's context decides what it holds,
 * and later calls ignore their argument.
 */
package com.netease.nim.uikit.business.session.audio;

import android.content.Context;

/**
 * The one controller of audio message playback in the app.
 */
public class MessageAudioControl {
    private static MessageAudioControl mInstance;
    private final Context mContext;

    private MessageAudioControl(Context context) {
        // Holds the application context rather than the caller's, so the static instance keeps no
        // screen alive.
        mContext = context.getApplicationContext();
    }

    public static synchronized MessageAudioControl getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MessageAudioControl(context);
        }
        return mInstance;
    }
}
