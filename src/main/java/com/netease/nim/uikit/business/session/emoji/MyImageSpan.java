/*
 * Draws an inline image span vertically centred on the text line. getSize reports the drawable's
 * width and reshapes the line's font metrics around the image, and draw shifts the canvas so the
 * image's middle sits midway between the paint's ascent and descent.
 */
package com.netease.nim.uikit.business.session.emoji;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 图片居中
 */

public class MyImageSpan extends ImageSpan {

    public MyImageSpan(Drawable d) {
        super(d);
    }

    @Override
    public void draw(@NonNull Canvas c, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        Drawable b = getDrawable();
        // The text midpoint is y + (ascent + descent) / 2. For example, y=100, ascent=-40 and
        // descent=10 give 85, so a 30px-tall drawable gets transY 70 and spans 70 to 100.
        int transY = ((y + fmPaint.descent + y + fmPaint.ascent) / 2 - b.getBounds().bottom / 2); //算出需要垂直居中的偏移量
        c.save();
        c.translate(x, transY); // 图片起始位置进行偏移
        b.draw(c);
        c.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int centerY = drHeight / 2;
            // The reported ascent and descent span the drawable's height. For example, with a 40px
            // drawable and a font top of -44 and bottom of 12, fontCenterY is 14, which gives
            // ascent -34 and descent 6.
            int fontCenterY = fontHeight / 4;
            int top = centerY - fontCenterY;
            int bottom = centerY + fontCenterY;
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;

        }
        return rect.right;
    }
}
