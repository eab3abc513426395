/*
 * Touch contract taking a point's coordinates and returning a boolean, plus release.
 */
package com.gartavo.qiudai.widget.danmuku.view;

public interface OnDanMuViewTouchListener {
    boolean onTouch(float x, float y);
    void release();
}
