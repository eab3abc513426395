/*
 * Flat Serializable record of one user's listing: identity and profile text, location and
 * distance, online and room fields, a category with level, price and unit, and voice or video
 * flags with a voice clip. Every accessor just reads or writes its field; nothing is computed,
 * checked or formatted here, so distance, price and dateDiff are held as Strings and never parsed.
 */
package com.gartavo.qiudai.module.bean;

import java.io.Serializable;

public class HomeCategoryBean implements Serializable {
    private String uid;
    private String nickname;
    private String headPic;
    private int sex;
    private int age;
    private String sign;
    private String province;
    private String city;
    /**
     * The getter is isMyCity and the setter setMyCity, so under JavaBeans naming the property is
     * called myCity, not isMyCity, and tools that map by property name see it that way.
     */
    private boolean isMyCity;
    /**
     * A String, unlike the numeric value in HomeNearbyBean.DistanceBean, so it cannot be compared
     * numerically without parsing.
     */
    private String distance;
    private String dateDiff;
    private int ifOnline;
    private String roomid;
    private String categoryName;
    private String level;
    /**
     * Price and unit are separate Strings; showing a price with its unit means joining the two,
     * which this class does not do.
     */
    private String price;
    private String unit;
    /**
     * The accessors keep the spelling fullGiveStutas, so renaming the field without renaming
     * getFullGiveStutas and setFullGiveStutas breaks the property pairing.
     */
    private int fullGiveStutas;
    /**
     * ifVoice and ifVideo are ints rather than booleans; any int is stored as given.
     */
    private int ifVoice;
    private int ifVideo;
    private String voiceUrl;
    /**
     * An int with no unit recorded here; it reads 0 both when unset and when set to zero.
     */
    private int voiceLength;
    /**
     * A primitive boolean, so it reads false when never set.
     */
    private boolean onlyLabel;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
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

    public boolean isMyCity() {
        return isMyCity;
    }

    public void setMyCity(boolean isMyCity) {
        this.isMyCity = isMyCity;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDateDiff() {
        return dateDiff;
    }

    public void setDateDiff(String dateDiff) {
        this.dateDiff = dateDiff;
    }

    public int getIfOnline() {
        return ifOnline;
    }

    public void setIfOnline(int ifOnline) {
        this.ifOnline = ifOnline;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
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

    public int getFullGiveStutas() {
        return fullGiveStutas;
    }

    public void setFullGiveStutas(int fullGiveStutas) {
        this.fullGiveStutas = fullGiveStutas;
    }

    public int getIfVoice() {
        return ifVoice;
    }

    public void setIfVoice(int ifVoice) {
        this.ifVoice = ifVoice;
    }

    public int getIfVideo() {
        return ifVideo;
    }

    public void setIfVideo(int ifVideo) {
        this.ifVideo = ifVideo;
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

    public boolean isOnlyLabel() {
        return onlyLabel;
    }

    public void setOnlyLabel(boolean onlyLabel) {
        this.onlyLabel = onlyLabel;
    }
}
