/*
 * Fills a triangle whose base lies along one side of the bounds and whose tip sits at the middle
 * of the opposite side; the direction and colour are fixed when the drawable is built.
 */
package com.gartavo.qiudai.widget.popup;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A small triangle filling its bounds, pointing up (13), down (14), left (15) or right (16): the
 * arrow of a popup.
 */
public class TriangleDrawable extends Drawable {
    public static final int TOP = 13, BOTTOM = 14, LEFT = 15, RIGHT = 16;

    private final int arrowDirection;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TriangleDrawable(int arrowDirection, int color) {
        this.arrowDirection = arrowDirection;
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        Path path = new Path();
        // Bounds from 0,0 to 20,10 pointing down give corners (0,0) and (20,0) and the tip
        // (10,10).
        if (arrowDirection == BOTTOM) {
            path.moveTo(b.left, b.top);
            path.lineTo(b.right, b.top);
            path.lineTo(b.centerX(), b.bottom);
        } else if (arrowDirection == LEFT) {
            path.moveTo(b.right, b.top);
            path.lineTo(b.right, b.bottom);
            path.lineTo(b.left, b.centerY());
        } else if (arrowDirection == RIGHT) {
            path.moveTo(b.left, b.top);
            path.lineTo(b.left, b.bottom);
            path.lineTo(b.right, b.centerY());
        } else {
            path.moveTo(b.left, b.bottom);
            path.lineTo(b.right, b.bottom);
            path.lineTo(b.centerX(), b.top);
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the filter go to the paint, so the next draw uses them.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT, because the parts of the bounds outside the triangle stay clear.
        return PixelFormat.TRANSLUCENT;
    }
}
