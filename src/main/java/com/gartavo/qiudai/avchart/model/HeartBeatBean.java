/*
 * Wraps one HeartBeatInfoBean in sdata; getSdata returns null until setSdata stores a value.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class HeartBeatBean implements Serializable {
    private HeartBeatInfoBean sdata;

    public HeartBeatInfoBean getSdata() {
        return sdata;
    }

    public void setSdata(HeartBeatInfoBean sdata) {
        this.sdata = sdata;
    }
}
