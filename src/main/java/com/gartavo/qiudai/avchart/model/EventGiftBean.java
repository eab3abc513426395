/*
 * Serializable record of an activity name, event text, gift name, count and image string, plus a
 * UserBaseInfoBean in fromExt. Field and accessor names mix camelCase and snake_case, such as
 * getEvent_text and getGift_num. Those exact names must be used.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class EventGiftBean implements Serializable {
    private String activityName;
    private String event_text;
    private String gift_name;
    private int gift_num;
    private String gift_img;
    /**
     * Serializing this bean with fromExt set works only if UserBaseInfoBean is itself
     * Serializable; otherwise writing throws NotSerializableException.
     */
    private UserBaseInfoBean fromExt;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getEvent_text() {
        return event_text;
    }

    public void setEvent_text(String event_text) {
        this.event_text = event_text;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public int getGift_num() {
        return gift_num;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public UserBaseInfoBean getFromExt() {
        return fromExt;
    }

    public void setFromExt(UserBaseInfoBean fromExt) {
        this.fromExt = fromExt;
    }
}
