/*
 * Paints the text with a horizontal gradient between two fixed colours. The shader is rebuilt in
 * onSizeChanged because the gradient spans the view's width, so it must be recreated whenever that
 * width changes.
 */
package com.gartavo.qiudai.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text drawn in a gold gradient from left to right (the top wealth level's caption).
 */
public class GradientColorTextView extends AppCompatTextView {

    public GradientColorTextView(Context context) {
        super(context);
    }

    public GradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs from x=0 to x=w and clamps beyond that. A view 200 px wide therefore goes from the
        // first colour at its left edge to the second at its right.
        getPaint().setShader(new LinearGradient(0, 0, w, 0, Color.parseColor("#FFE7A1"),
                Color.parseColor("#FFA200"), Shader.TileMode.CLAMP));
    }
}
