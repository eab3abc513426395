/*
 * Holds one String-to-Integer map by reference; a missing key yields null, which throws
 * NullPointerException if unboxed to int.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.Map;

public class HeartBeatInfoBean implements Serializable {
    private Map<String, Integer> data;

    public Map<String, Integer> getData() {
        return data;
    }

    public void setData(Map<String, Integer> data) {
        this.data = data;
    }
}
