/*
 * The shadow comes from a 4 dp elevation, turned into pixels by the screen density: density 2
 * gives 8 px and 3 gives 12.
 */
package com.gartavo.qiudai.widget.shadow;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A game icon drawn over a soft shadow.
 */
public class ShadowImageView extends AppCompatImageView {

    public ShadowImageView(Context context) {
        this(context, null);
    }

    public ShadowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setElevation(4 * context.getResources().getDisplayMetrics().density);
    }
}
