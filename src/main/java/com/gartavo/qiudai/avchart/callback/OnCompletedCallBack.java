/*
 * Callback contract through which a finished room operation reports back to its caller.
 */
package com.gartavo.qiudai.avchart.callback;

/**
 * Told when a room operation (a role change, a room reset) has gone through: its type and the
 * ddid of the user it was done to.
 */
public interface OnCompletedCallBack {
    void onCompleted(int type, String obj);
}
