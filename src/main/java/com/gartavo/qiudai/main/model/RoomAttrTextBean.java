/*
 * Pairs a display name with a selected flag as a serializable holder that can be built empty or
 * from both values.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

public class RoomAttrTextBean implements Serializable {
    private String name;
    /**
     * selected is false after the no-argument constructor and changes only through setSelected or
     * the two-argument constructor.
     */
    private boolean selected;

    /**
     * Leaves name null and selected false.
     */
    public RoomAttrTextBean() {
    }

    public RoomAttrTextBean(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
