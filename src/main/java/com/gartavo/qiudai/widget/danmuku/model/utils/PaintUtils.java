/*
 * Lazily builds one shared anti-aliased TextPaint with bitmap filtering and a 3.5 stroke width,
 * then hands that same instance to every caller.
 */
package com.gartavo.qiudai.widget.danmuku.model.utils;

import android.text.TextPaint;

public class PaintUtils {
    private static TextPaint paint;

    public static TextPaint getPaint() {
        if (paint == null) {
            paint = new TextPaint();
            paint.setFlags(TextPaint.ANTI_ALIAS_FLAG | TextPaint.FILTER_BITMAP_FLAG);
            paint.setStrokeWidth(3.5f);
        }
        return paint;
    }

}
