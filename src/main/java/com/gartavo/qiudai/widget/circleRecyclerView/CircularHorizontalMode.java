/*
 * Scales each item down and moves it lower in proportion to how far its centre is from the list's
 * horizontal centre.
 */
package com.gartavo.qiudai.widget.circleRecyclerView;

import android.view.View;

/**
 * Items of a horizontal list on an arc: the further from the centre, the lower and smaller.
 */
public class CircularHorizontalMode implements ItemViewMode {

    @Override
    public void applyToView(View v, CircleRecyclerView parent) {
        float half = parent.getWidth() / 2f;
        // Before layout the width is 0, which would mean dividing by zero.
        if (half == 0) {
            return;
        }
        // Example: list width 1000 and item centre at 750 give a distance of 0.5, scale 0.85 and
        // translationY of height/8.
        float distance = Math.min(1f, Math.abs(v.getX() + v.getWidth() / 2f - half) / half);
        float scale = 1f - 0.3f * distance;
        v.setScaleX(scale);
        v.setScaleY(scale);
        v.setTranslationY(distance * distance * v.getHeight() / 2f);
    }
}
