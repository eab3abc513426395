/*
 * Holds two ints, level and quantity, with plain accessors; both read 0 until set and nothing here
 * ties one to the other.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class UserLabaInfoBean implements Serializable {
    private int level;
    private int quantity;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
