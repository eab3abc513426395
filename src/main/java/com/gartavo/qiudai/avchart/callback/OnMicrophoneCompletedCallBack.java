/*
 * Callback contract that reports the outcome code of an answered mic request.
 */
package com.gartavo.qiudai.avchart.callback;

/**
 * Told when a mic request has been answered; the code says how (1 done).
 */
public interface OnMicrophoneCompletedCallBack {
    void onFinished(int code);
}
