/*
 * Describes one selectable game entry as a serializable holder: name, category id, type, level,
 * prices, pictures, explanation and a checked flag. It can be built empty or from its three key
 * fields.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

public class GameBean implements Serializable {
    private String categoryId;
    private int type;
    private String level;
    private String name;
    /**
     * prices is a single String, not a list or number, so any splitting or parsing of it happens
     * in the caller.
     */
    private String prices;
    private String pic;
    private String explain;
    private String icon;
    /**
     * checked starts false under both constructors and changes only through setChecked.
     */
    private boolean checked;

    /**
     * Leaves every field at its default: null strings, type 0 and checked false.
     */
    public GameBean() {
    }

    /**
     * Sets only name, categoryId and type, so level, prices, pic, explain and icon stay null and
     * readers must handle null. The argument order puts name before categoryId.
     */
    public GameBean(String name, String categoryId, int type) {
        this.name = name;
        this.categoryId = categoryId;
        this.type = type;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrices() {
        return prices;
    }

    public void setPrices(String prices) {
        this.prices = prices;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
