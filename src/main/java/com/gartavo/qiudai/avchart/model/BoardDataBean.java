/*
 * Holds one string payload in data, which is returned as stored and is null until set.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class BoardDataBean implements Serializable {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
