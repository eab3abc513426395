/*
 * Each addHeart call creates a fresh heart view, pins it at the bottom centre and animates it on
 * its own, so hearts overlap freely when calls come fast.
 */
package com.gartavo.qiudai.avchart.ui.periscope;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gartavo.qiudai.R;

/**
 * Where the room's likes float up: each heart rises from the bottom and fades.
 */
public class PeriscopeLayout extends RelativeLayout {
    private static final long FLOAT_MILLIS = 2000;

    public PeriscopeLayout(Context context) {
        this(context, null);
    }

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeart() {
        ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.mipmap.icon_master_heartbeat);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(heart, params);
        // Moves up by the layout's full height while fading to 0 over 2000 ms, and the end action
        // removes the view so finished hearts don't pile up; before layout the height is 0, so the
        // heart only fades in place.
        heart.animate().translationY(-getHeight()).alpha(0).setDuration(FLOAT_MILLIS)
                .withEndAction(() -> removeView(heart)).start();
    }
}
