/*
 * Wraps a single GodHoweInfoBean in its sdata field, which stays null until setSdata is called.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class GodHoweBean implements Serializable {
    private GodHoweInfoBean sdata;

    public GodHoweInfoBean getSdata() {
        return sdata;
    }

    public void setSdata(GodHoweInfoBean sdata) {
        this.sdata = sdata;
    }
}
