/*
 * Wraps a single int amount with a getter and setter, 0 until set.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class UserDanmuInfoBean implements Serializable {
    private int amount;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
