/*
 * Wraps a BlindRoomInfoBean in the field sdata; getSdata returns null until it is set.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class BlindRoomBean implements Serializable {
    private BlindRoomInfoBean sdata;

    public BlindRoomInfoBean getSdata() {
        return sdata;
    }

    public void setSdata(BlindRoomInfoBean sdata) {
        this.sdata = sdata;
    }
}
