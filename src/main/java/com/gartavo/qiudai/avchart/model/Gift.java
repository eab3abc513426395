/*
 * Fixed except for count: the constructor sets the gift type, title and int image, and no setter
 * changes them afterwards, while setCount lets the tally change. Unlike the beans around it, it
 * does not implement Serializable.
 */
package com.gartavo.qiudai.avchart.model;

import com.gartavo.qiudai.avchart.constant.GiftType;

/**
 * A simple chat-room gift received in the room, with how many of its type came.
 */
public class Gift {
    private GiftType giftType;
    private String title;
    /**
     * The only mutable field; the constructor and setCount accept any int, including zero or
     * negative.
     */
    private int count;
    private int image;

    public Gift(GiftType giftType, String title, int count, int image) {
        this.giftType = giftType;
        this.title = title;
        this.count = count;
        this.image = image;
    }

    public GiftType getGiftType() {
        return giftType;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getImage() {
        return image;
    }
}
