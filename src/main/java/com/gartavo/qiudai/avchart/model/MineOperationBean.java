/*
 * Describes one item with an int resId, a text label and a selected flag, all given to the only
 * constructor, so no no-argument instance can be created.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class MineOperationBean implements Serializable {
    private int resId;
    private String text;
    private boolean selected;

    public MineOperationBean(int resId, String text, boolean selected) {
        this.resId = resId;
        this.text = text;
        this.selected = selected;
    }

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

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes only this instance; keeping a single item selected is up to callers.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
