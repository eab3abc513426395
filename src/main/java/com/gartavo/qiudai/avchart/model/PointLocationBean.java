/*
 * Holds start and end int arrays of unchecked length, stored and returned by reference, so edits
 * made through a getter change the bean.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class PointLocationBean implements Serializable {
    private int[] start;
    private int[] end;

    public int[] getStart() {
        return start;
    }

    public void setStart(int[] start) {
        this.start = start;
    }

    public int[] getEnd() {
        return end;
    }

    public void setEnd(int[] end) {
        this.end = end;
    }
}
