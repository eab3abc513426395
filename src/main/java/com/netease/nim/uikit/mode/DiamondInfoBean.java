/*
 * Holds one entry with a text id, an int amount, a float price and a checked flag.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;

public class DiamondInfoBean implements Serializable {
    private String id;
    private int amount;
    /**
     * price is a float, so decimal prices are stored inexactly: 0.1f is held as about 0.100000001.
     */
    private float price;
    /**
     * The field is isCheck but the accessors are isCheck and setCheck, so bean-style tools see a
     * property named check.
     */
    private boolean isCheck;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
