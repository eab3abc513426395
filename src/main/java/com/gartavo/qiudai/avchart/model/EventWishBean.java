/*
 * Serializable record of a gift's image, name and price, all held as strings with plain accessors.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class EventWishBean implements Serializable {
    private String gift_img;
    private String gift_name;
    /**
     * gift_price is a String, not a number, so any arithmetic needs parsing first, and a null or
     * non-numeric value fails at that parse.
     */
    private String gift_price;

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_price() {
        return gift_price;
    }

    public void setGift_price(String gift_price) {
        this.gift_price = gift_price;
    }
}
