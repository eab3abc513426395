/*
 * Callbacks a RangeSeekBar makes: one on each change of its two values, and one at the start and
 * the end of each drag.
 */
package com.gartavo.qiudai.module.widget.seekbar;

/**
 * Told when the range of a RangeSeekBar changes and when a thumb is grabbed or let go.
 */
public interface OnRangeChangedListener {
    /**
     * isFromUser is true for touch drags and false when the values are set through code.
     */
    void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser);

    /**
     * isLeft tells which of the two thumbs the touch took.
     */
    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
