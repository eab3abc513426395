/*
 * Reads a path from the intent and plays it in a VideoView with a MediaController. The screen
 * closes when playback ends, when the close view is tapped, or when no path was given.
 */
package com.gartavo.qiudai.widget.pictureselector;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.gartavo.qiudai.R;

/**
 * Plays one video full screen, from the path or url under "video_path"; a tap shows the controls.
 */
public class PictureVideoPlayActivity extends Activity {

    private VideoView mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_video_play);
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        mVideoView = findViewById(R.id.video_view);
        String path = getIntent().getStringExtra("video_path");
        // With no path there is nothing to play, so the activity closes before the player is set
        // up.
        if (path == null) {
            finish();
            return;
        }
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setVideoURI(Uri.parse(path));
        mVideoView.setOnCompletionListener(mp -> finish());
        mVideoView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            // Stops playback and frees the player when the screen is destroyed.
            mVideoView.stopPlayback();
        }
    }
}
