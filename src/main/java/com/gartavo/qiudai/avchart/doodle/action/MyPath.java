/*
 * Draws one free-hand stroke as an Android Path. The path starts at the first point and gains a
 * straight segment for each move.
 */
package com.gartavo.qiudai.avchart.doodle.action;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * A free-hand stroke: the line through the points it moved to.
 */
public class MyPath extends Action {
    private final Path path = new Path();

    public MyPath(Float x, Float y, Integer color, Integer size) {
        super(x, y, color, size);
        path.moveTo(x, y);
    }

    @Override
    public void onMove(float x, float y) {
        path.lineTo(x, y);
        // Keeps the last point in Action's stopX and stopY.
        stopX = x;
        stopY = y;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // STROKE draws the line itself rather than filling the shape the path encloses. The line
        // width is the stroke's size in pixels.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(size);
        canvas.drawPath(path, paint);
    }
}
