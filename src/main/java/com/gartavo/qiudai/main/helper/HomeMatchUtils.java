/*
 * Process-wide helper that plays an SVGA animation from assets into an image view. It also loops
 * an asset audio file through one shared MediaPlayer. The player is created on the first playVoice
 * call and reused by later calls. stopVoice and pauseVoice do nothing until that first call.
 */
package com.gartavo.qiudai.main.helper;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.IOException;

public class HomeMatchUtils {

    /**
     * Created on first use by getInstance, which is synchronized so that concurrent first calls
     * share one instance.
     */
    private static HomeMatchUtils instance;

    public MediaPlayer getPlayer() {
        return player;
    }

    private MediaPlayer player = null;

    public static synchronized HomeMatchUtils getInstance() {
        if (instance == null) {
            instance = new HomeMatchUtils();
        }
        return instance;
    }


    /**
     * name is an asset path. When parsing completes, onComplete wraps the result in a drawable and
     * starts the animation; parse errors and exceptions are ignored.
     */
    public void playSvgaBg(Context mContext, SVGAImageView svgaImageView, String name) {
        SVGAParser parser = new SVGAParser(mContext);
        try {
            //从assets目录下加载动画
            parser.decodeFromAssets(name, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    svgaImageView.setImageDrawable(drawable);
                    svgaImageView.startAnimation();
                }

                @Override
                public void onError() {

                }
            });
        } catch (Exception ex) {

        }
    }

    public void playVoice(Context mContext, String path) {
        try {
            if (player == null) {
                player = new MediaPlayer();
            }
            // reset returns a reused player to its idle state so a new data source can be set,
            // including after stopVoice.
            player.reset();
            AssetFileDescriptor fd = mContext.getAssets().openFd(path);
            // An asset descriptor covers a region of the APK, so the start offset and length
            // select just this file's bytes.
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            // Plays in a loop until stopVoice or pauseVoice. prepare runs synchronously on the
            // calling thread before start.
            player.setLooping(true);
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void stopVoice() {
        if (player != null) {
            player.stop();
        }
    }

    public void pauseVoice() {
        if (player != null) {
            player.pause();
        }
    }
}
