/*
 * Wraps a list of MicTimerCountDownInfoBean entries in sdata; the list is held by reference and is
 * null until setSdata runs.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.List;

public class MicTimerCountDownBean implements Serializable {
    private List<MicTimerCountDownInfoBean> sdata;

    public List<MicTimerCountDownInfoBean> getSdata() {
        return sdata;
    }

    public void setSdata(List<MicTimerCountDownInfoBean> sdata) {
        this.sdata = sdata;
    }
}
