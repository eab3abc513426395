/*
 * Carries one user's profile (name, picture, sex, age, place, online and cert flags) together with
 * one category's offer: price, unit, order count, remarks, service time and area, skill picture
 * and a voice clip. The same offer fields recur in each GodCategory of godCategoryList, and
 * because GodCategory is Serializable too, the whole object can be serialized together. Every
 * member is a plain get/set pair with no checks and no derived values.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so Java derives one from the class's members; adding, removing or
 * retyping a field changes it, and copies serialized before the change then fail to load.
 */
public class CategoryDetial implements Serializable {
    private String uid;
    private String nickName;
    private String headPic;
    private int sex;
    /**
     * age is text rather than a number, so nothing here parses or range-checks it.
     */
    private String age;
    private String province;
    private String city;
    /**
     * ifOnline and ifCertAuth are ints, 0 on a new instance; this class fixes no other values for
     * them.
     */
    private int ifOnline;
    private int ifCertAuth;
    private String videoPic;
    /**
     * categoryId is a String here while CategoryBean keeps it as an int, so moving an id between
     * the two needs a conversion, e.g. String.valueOf(12) gives "12" and Integer.parseInt("12")
     * gives 12.
     */
    private String categoryId;
    private String categoryName;
    private String gameType;
    private String level;
    /**
     * price and unit are both text and are never combined or parsed in this class; any arithmetic
     * on a price has to parse it first.
     */
    private String price;
    private String unit;
    private int orderNum;
    /**
     * fullGiveStutas keeps its name as written and is an int, like the field of the same name in
     * GodCategory.
     */
    private int fullGiveStutas;
    private String orderRemark;
    private String serviceTime;
    private String orderArea;
    private String goodLocation;
    private String skillPic;
    private String voiceUrl;
    /**
     * voiceLength is an int stored as given beside voiceUrl; no unit or range is fixed here.
     */
    private int voiceLength;
    /**
     * Null on a new instance; getGodCategoryList returns the stored reference, not a copy, so a
     * caller's edits change this object.
     */
    private List<GodCategory> godCategoryList;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getIfOnline() {
        return ifOnline;
    }

    public void setIfOnline(int ifOnline) {
        this.ifOnline = ifOnline;
    }

    public int getIfCertAuth() {
        return ifCertAuth;
    }

    public void setIfCertAuth(int ifCertAuth) {
        this.ifCertAuth = ifCertAuth;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public void setVideoPic(String videoPic) {
        this.videoPic = videoPic;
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

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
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

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getFullGiveStutas() {
        return fullGiveStutas;
    }

    public void setFullGiveStutas(int fullGiveStutas) {
        this.fullGiveStutas = fullGiveStutas;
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

    public List<GodCategory> getGodCategoryList() {
        return godCategoryList;
    }

    public void setGodCategoryList(List<GodCategory> godCategoryList) {
        this.godCategoryList = godCategoryList;
    }
}
