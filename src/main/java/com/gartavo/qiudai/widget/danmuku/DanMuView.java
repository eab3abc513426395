/*
 * Adds each danmaku as a single-line TextView in the next of four lanes, cycling through them. It
 * slides the view linearly from the right edge until it is fully past the left edge over six
 * seconds, then removes it.
 */
package com.gartavo.qiudai.widget.danmuku;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gartavo.qiudai.widget.danmuku.model.DanMuModel;

/**
 * The layer the room's danmakus fly across: each runs from the right edge to the left in one of a
 * few lanes, then goes.
 */
public class DanMuView extends FrameLayout {
    private static final int LANES = 4;
    private static final long FLY_MILLIS = 6000;
    private int nextLane;

    public DanMuView(Context context) {
        this(context, null);
    }

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Readies the layer: no danmaku is left on it. */
    public void prepare() {
        removeAllViews();
        nextLane = 0;
    }

    public void add(DanMuModel danMuModel) {
        TextView text = new TextView(getContext());
        text.setText(danMuModel.getText());
        text.setTextColor(danMuModel.getTextColor());
        text.setSingleLine(true);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Measuring with UNSPECIFIED in both dimensions gives the text's natural size before
        // layout, which the lane offset and the end of the animation need.
        text.measure(0, 0);
        // With text 40 px tall, the lanes sit at 0, 40, 80 and 120, and the fifth danmaku returns
        // to 0.
        params.topMargin = nextLane * text.getMeasuredHeight();
        nextLane = (nextLane + 1) % LANES;
        addView(text, params);
        // Starts just off the right edge and ends once the whole text has left on the left. Before
        // the layer is laid out its width is 0, so the text starts at the left edge.
        ObjectAnimator fly = ObjectAnimator.ofFloat(text, "translationX", getWidth(), -text.getMeasuredWidth());
        fly.setDuration(FLY_MILLIS);
        fly.setInterpolator(new LinearInterpolator());
        fly.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(text);
            }
        });
        fly.start();
    }
}
