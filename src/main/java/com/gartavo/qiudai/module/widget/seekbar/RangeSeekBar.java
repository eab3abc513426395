/*
 * Maps between values and x positions along a padded track, draws it, and moves one thumb per
 * touch. setRange and setProgress clamp the two values, redraw and report with isFromUser false.
 * onTouchEvent picks a thumb on ACTION_DOWN, moves it on each move and reports with isFromUser
 * true. draggingLeft is the state shared across the events of one gesture.
 */
package com.gartavo.qiudai.module.widget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs that pick a range (min to max) between the bar's lower and upper bound.
 */
public class RangeSeekBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 10 dp in pixels. The track is inset by this much at each end so a thumb at a bound is drawn
     * whole.
     */
    private final float thumbRadius;
    /**
     * The bounds of the bar; minValue must stay below maxValue, because xOf divides by their
     * difference.
     */
    private float minValue = 0, maxValue = 100;
    /**
     * Current thumb values. After setProgress they hold minValue <= left <= right <= maxValue.
     */
    private float left = 0, right = 100;
    /**
     * Set on ACTION_DOWN and read by later MOVE and UP events of the same gesture.
     */
    private boolean draggingLeft;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 10 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Existing thumb values are clamped into the new bounds and the listener is told.
     */
    public void setRange(float min, float max) {
        minValue = min;
        maxValue = max;
        setProgress(left, right);
    }

    public void setProgress(float leftValue, float rightValue) {
        // Clamping order keeps right at least left: with bounds 0..100, setProgress(80, 50) gives
        // left 80 and right max(80, 50) = 80.
        left = Math.max(minValue, Math.min(leftValue, maxValue));
        right = Math.max(left, Math.min(rightValue, maxValue));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right, false);
        }
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height asks for one thumb diameter plus vertical padding; resolveSize lets the
        // parent's spec cap it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom()), heightMeasureSpec));
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackWidth() {
        // Floors the width at 1 so valueAt never divides by zero before layout, when getWidth is
        // 0.
        return Math.max(1, getWidth() - getPaddingRight() - thumbRadius - trackStart());
    }

    private float xOf(float value) {
        // A linear map: with bounds 0..100, trackStart 20 and trackWidth 200, value 25 sits at 20
        // + 0.25 * 200 = 70.
        return trackStart() + (value - minValue) / (maxValue - minValue) * trackWidth();
    }

    private float valueAt(float x) {
        // The fraction is clamped to 0..1, so touches past either end of the track pin to a bound.
        float fraction = Math.max(0, Math.min(1, (x - trackStart()) / trackWidth()));
        return minValue + fraction * (maxValue - minValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setColor(Color.LTGRAY);
        // Grey full track first, then the coloured selected part and thumbs over it.
        canvas.drawLine(trackStart(), y, trackStart() + trackWidth(), y, paint);
        paint.setColor(Color.rgb(0xFF, 0x6A, 0x8A));
        canvas.drawLine(xOf(left), y, xOf(right), y, paint);
        canvas.drawCircle(xOf(left), y, thumbRadius, paint);
        canvas.drawCircle(xOf(right), y, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = valueAt(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // When the thumbs overlap, a touch below them takes the left thumb and any other
                // takes the right one. At maxValue the right thumb cannot move further, so the
                // left thumb is taken. Otherwise the nearer thumb is taken, with ties going left.
                draggingLeft = left == right
                        ? value < left || value >= maxValue
                        : Math.abs(value - left) <= Math.abs(value - right);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                // falls through: the grabbed thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft) {
                    // A thumb stops where the other one is: with left 30 and right 60, dragging
                    // left to 75 leaves left at 60.
                    left = Math.min(value, right);
                } else {
                    right = Math.max(value, left);
                }
                invalidate();
                if (listener != null) {
                    listener.onRangeChanged(this, left, right, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this, draggingLeft);
                }
                return true;
            default:
                // Other actions, such as extra pointers, go to the default View handling.
                return super.onTouchEvent(event);
        }
    }
}
