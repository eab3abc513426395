/*
 * Holds one voice-match profile: uid, nickName, avatar, city and voiceUrl as strings, and sex, age
 * and isOnline as ints. Nothing is validated or derived, and each unset int reads as 0.
 */
package com.gartavo.qiudai.module.bean;

import java.io.Serializable;

public class VoiceMatchingBean implements Serializable {
    private String uid;
    private String nickName;
    private String avatar;
    /**
     * sex is an int code; its values are not defined here.
     */
    private int sex;
    private int age;
    private String city;
    /**
     * isOnline is an int, not a boolean, so callers compare it with a number and an unset value
     * reads as 0.
     */
    private int isOnline;
    private String voiceUrl;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}
