/*
 * Wraps a BoardRoomInfoBean in sdata, the same shape that BlindRoomBean uses for its own info
 * type.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class BoardRoomBean implements Serializable {
    private BoardRoomInfoBean sdata;

    public BoardRoomInfoBean getSdata() {
        return sdata;
    }

    public void setSdata(BoardRoomInfoBean sdata) {
        this.sdata = sdata;
    }
}
