/*
 * Holds a msg string and an int barrageId, read and written through plain getters and setters;
 * unset values read null and 0.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class ReciveDanmuBean implements Serializable {
    private String msg;
    private int barrageId;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getBarrageId() {
        return barrageId;
    }

    public void setBarrageId(int barrageId) {
        this.barrageId = barrageId;
    }
}
