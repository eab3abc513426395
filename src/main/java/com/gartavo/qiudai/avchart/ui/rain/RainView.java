/*
 * Each start call drops DROPS new image views from random x positions, each falling the view's
 * height after its own random delay of 0 to 999 ms and removed when done; imgResId must be set
 * first.
 */
package com.gartavo.qiudai.avchart.ui.rain;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

/**
 * A rain of pictures over the room (a prize's picture falling from the top).
 */
public class RainView extends FrameLayout {
    private static final int DROPS = 12;
    private static final long FALL_MILLIS = 3000;
    private final Random random = new Random();
    private int imgResId;

    public RainView(Context context) {
        this(context, null);
    }

    public RainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    /** Lets the pictures fall once (show: whether the layer shows while they do). */
    public void start(boolean show) {
        // Visibility only hides the layer; the drops are still added and animated when show is
        // false.
        setVisibility(show ? View.VISIBLE : View.GONE);
        for (int i = 0; i < DROPS; i++) {
            ImageView drop = new ImageView(getContext());
            drop.setImageResource(imgResId);
            // Math.max keeps the bound at least 1, since nextInt(0) throws; with a width of 1080
            // the x lands in 0 to 1079, and before layout every drop starts at 0.
            drop.setX(random.nextInt(Math.max(1, getWidth())));
            addView(drop, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            drop.animate().translationY(getHeight()).setStartDelay(random.nextInt(1000)).setDuration(FALL_MILLIS)
                    .withEndAction(() -> removeView(drop)).start();
        }
    }
}
