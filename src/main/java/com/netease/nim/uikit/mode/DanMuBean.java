/*
 * Describes one selectable item: an int id, a style text, an int vipId and a selected flag that
 * the holder sets and reads back.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;

public class DanMuBean implements Serializable {
    private int id;
    private String style;
    private int vipId;
    /**
     * selected is false on a new instance and changes only through setSelected.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public int getVipId() {
        return vipId;
    }

    public void setVipId(int vipId) {
        this.vipId = vipId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
