// Stand-in for SVGAPlayer (com.opensource.svgaplayer): the view that plays SVGA animations. The renderer is not
// copied: an animation has no frames, so each start ends at once (on the main thread) with onFinished, and the code
// waiting for the end of an animation runs.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    public enum FillMode {
        Backward, Forward
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = true;
    private SVGACallback callback;
    private boolean animating;
    private final Runnable finish = () -> {
        animating = false;
        if (callback != null) {
            callback.onFinished();
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 0 repeats for ever in the real player; an animation without frames ends after any count. */
    public void setLoops(int loops) {
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    /** Which frame stays shown after the end: there are none here. */
    public void setFillMode(FillMode fillMode) {
    }

    /**
     * Only onFinished and onPause ever reach the callback in this stub; the real view also reports
     * onStep and onRepeat while it plays.
     */
    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        MAIN.removeCallbacks(finish);
        animating = true;
        MAIN.post(finish);
    }

    /**
     * The frame is ignored in this stub, and without andPlay nothing happens, unlike the real
     * view, which steps to that frame.
     */
    public void stepToFrame(int frame, boolean andPlay) {
        if (andPlay) {
            startAnimation();
        }
    }

    public void pauseAnimation() {
        MAIN.removeCallbacks(finish);
        animating = false;
        if (callback != null) {
            callback.onPause();
        }
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        MAIN.removeCallbacks(finish);
        animating = false;
        if (clear) {
            setImageDrawable(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MAIN.removeCallbacks(finish);
        animating = false;
        if (clearsAfterDetached) {
            setImageDrawable(null);
        }
    }
}
