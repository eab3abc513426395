/*
 * Wraps a single int ustatus with a getter and setter, 0 until set.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class StateBean implements Serializable {
    private int ustatus;

    public int getUstatus() {
        return ustatus;
    }

    public void setUstatus(int ustatus) {
        this.ustatus = ustatus;
    }
}
