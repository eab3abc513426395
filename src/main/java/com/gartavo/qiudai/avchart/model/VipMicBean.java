/*
 * Wraps a single pic string with a getter and setter, null until set.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class VipMicBean implements Serializable {
    private String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
