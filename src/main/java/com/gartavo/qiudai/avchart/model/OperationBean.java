/*
 * Holds an int resId and a text label. Unlike MineOperationBean it has the implicit no-argument
 * constructor, so its fields start as 0 and null.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class OperationBean implements Serializable {
    private int resId;
    private String text;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
