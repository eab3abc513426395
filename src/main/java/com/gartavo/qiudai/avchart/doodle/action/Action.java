/*
 * Base for a doodle stroke: it holds a start point, a moving end point, a colour and a size, while
 * subclasses update the end point in onMove and render the stroke onto a buffer canvas in onDraw.
 */
package com.gartavo.qiudai.avchart.doodle.action;

import android.graphics.Canvas;
import android.graphics.Color;

public abstract class Action {

    protected float startX;
    protected float startY;
    protected float stopX;
    protected float stopY;
    protected int color = Color.BLACK;
    protected int size;

    Action(float startX, float startY, int color, int size) {
        this.startX = startX;
        this.startY = startY;
        // The end point starts equal to the start point, so a stroke drawn before any onMove has
        // zero length.
        this.stopX = startX;
        this.stopY = startY;
        this.color = color;
        this.size = size;
    }

    public boolean isSequentialAction() {
        return false;
    }

    public void onStart(Canvas canvasBuffer) {

    }

    public abstract void onMove(float x, float y);

    public abstract void onDraw(Canvas canvasBuffer);
}
