/*
 * Flat Serializable record for one user: id, nickname, head picture, sex, age, sign and a focused
 * flag, with plain accessors and no logic.
 */
package com.gartavo.qiudai.module.bean;

import java.io.Serializable;

public class RecomendUserBean implements Serializable {
    private String uid;
    private String nickname;
    private String headPic;
    private int sex;
    private int age;
    private String sign;
    /**
     * An int rather than a boolean; it reads 0 when never set, so an unset bean looks the same as
     * one explicitly set to 0.
     */
    private int ifFocused;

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

    public int getIfFocused() {
        return ifFocused;
    }

    public void setIfFocused(int ifFocused) {
        this.ifFocused = ifFocused;
    }
}
