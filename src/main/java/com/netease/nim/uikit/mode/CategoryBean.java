/*
 * Holds a category's int id, an int type and a pricesAd text as a Serializable bean, with plain
 * getters and setters that store whatever they are given.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;

public class CategoryBean implements Serializable {
    private int categoryId;
    /**
     * type is 0 on a new instance until setType runs.
     */
    private int type;
    private String pricesAd;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPricesAd() {
        return pricesAd;
    }

    public void setPricesAd(String pricesAd) {
        this.pricesAd = pricesAd;
    }
}
