/*
 * Flat Serializable record of one award: name, picture, product type, a day count and a quantity,
 * with plain accessors and no checks.
 */
package com.gartavo.qiudai.module.bean;

import java.io.Serializable;

public class NewUserAward implements Serializable {
    private String name;
    private String pic;
    private int productType;
    /**
     * days and quantity are ints with no lower bound enforced, so negative values are stored as
     * given.
     */
    private int days;
    private int quantity;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
