/*
 * Holds one category a user offers: ids and name, icon, level, price and unit, order figures,
 * several int status codes, a full-give flag and a voice clip. It is the element type of
 * CategoryDetial's godCategoryList and repeats that class's offer fields for each category. All
 * members are unchecked get/set pairs.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;

public class GodCategory implements Serializable {
    private String uid;
    /**
     * categoryId is text here, as in CategoryDetial, but an int in CategoryBean.
     */
    private String categoryId;
    private String categoryName;
    private String icon;
    private String level;
    private String price;
    private String unit;
    /**
     * orderAmount is text while orderNum is an int; neither is derived from the other here.
     */
    private String orderAmount;
    private int orderNum;
    /**
     * status, auditStatus, fullGiveStutas and eightStutas are separate ints, each 0 on a new
     * instance; no rule in this class ties them together.
     */
    private int status;
    private int auditStatus;
    private int fullGiveStutas;
    private int eightStutas;
    /**
     * isFullGive is a boolean kept apart from the int fullGiveStutas, so setting one never updates
     * the other; its accessors name the bean property fullGive.
     */
    private boolean isFullGive;
    private String voiceUrl;
    private int voiceLength;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getFullGiveStutas() {
        return fullGiveStutas;
    }

    public void setFullGiveStutas(int fullGiveStutas) {
        this.fullGiveStutas = fullGiveStutas;
    }

    public int getEightStutas() {
        return eightStutas;
    }

    public void setEightStutas(int eightStutas) {
        this.eightStutas = eightStutas;
    }

    public boolean isFullGive() {
        return isFullGive;
    }

    public void setFullGive(boolean isFullGive) {
        this.isFullGive = isFullGive;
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
