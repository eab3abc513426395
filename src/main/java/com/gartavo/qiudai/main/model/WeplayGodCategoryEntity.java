/*
 * Serializable holder of one category entry, used as the element type of UserInfoV2Detail's
 * category list. Every value is a string except voiceLength, and none is parsed here.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

public class WeplayGodCategoryEntity implements Serializable {
    private String categoryId;
    private String level;
    /**
     * price and unit are separate strings that nothing here joins or converts, so any price
     * arithmetic needs the caller to parse the value.
     */
    private String price;
    private String unit;
    private String orderRemark;
    /**
     * serviceTime, orderArea and goodLocation are free strings with no format enforced here.
     */
    private String serviceTime;
    private String orderArea;
    private String goodLocation;
    /**
     * skillPic holds a single string, not a list.
     */
    private String skillPic;
    /**
     * voiceUrl and voiceLength are independent: setting the URL does not update the length, which
     * stays 0 until set.
     */
    private String voiceUrl;
    private int voiceLength;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getOrderArea() {
        return orderArea;
    }

    public void setOrderArea(String orderArea) {
        this.orderArea = orderArea;
    }

    public String getGoodLocation() {
        return goodLocation;
    }

    public void setGoodLocation(String goodLocation) {
        this.goodLocation = goodLocation;
    }

    public String getSkillPic() {
        return skillPic;
    }

    public void setSkillPic(String skillPic) {
        this.skillPic = skillPic;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public int getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(int voiceLength) {
        this.voiceLength = voiceLength;
    }
}
