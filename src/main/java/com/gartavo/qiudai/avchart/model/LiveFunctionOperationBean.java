/*
 * Describes one selectable item: an int resId, a text label, an unreadCount string and a selected
 * flag. All four are supplied at construction and can be changed later through setters.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class LiveFunctionOperationBean implements Serializable {
    private int resId;
    private String text;
    /**
     * A String rather than a number, so no arithmetic or range check applies to it here.
     */
    private String unreadCount;
    private boolean selected;

    /**
     * This is the only constructor, so there is no no-argument form and every instance starts with
     * all four values.
     */
    public LiveFunctionOperationBean(int resId, String text, String unreadCount, boolean selected) {
        this.resId = resId;
        this.text = text;
        this.unreadCount = unreadCount;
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

    public String getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(String unreadCount) {
        this.unreadCount = unreadCount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
