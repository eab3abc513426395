/*
 * Holds one index with a countDown int and a startTime long. Nothing here relates the two or
 * derives a remaining value, and unset fields read as 0.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class MicTimerCountDownInfoBean implements Serializable {
    private int index;
    private int countDown;
    private long startTime;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
