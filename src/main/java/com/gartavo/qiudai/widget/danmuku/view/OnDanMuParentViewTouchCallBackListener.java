/*
 * Callback contract for parent-view touch events, panel hiding and release.
 */
package com.gartavo.qiudai.widget.danmuku.view;

public interface OnDanMuParentViewTouchCallBackListener {
    void callBack();
    void hideControlPanel();
    void release();
}
