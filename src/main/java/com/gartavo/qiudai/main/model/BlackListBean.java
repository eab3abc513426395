/*
 * Carries one listed user's id, avatar, nickname, sex, age, sign and ifGod value as a serializable
 * holder whose setters store values unchecked.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

public class BlackListBean implements Serializable {
    private String uid;
    private String avatar;
    private String nickName;
    /**
     * sex, age and ifGod are primitive ints, so an unset one reads as 0 rather than null. The
     * class gives particular values no meaning and accepts negatives.
     */
    private int sex;
    private int age;
    private String sign;
    private int ifGod;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public int getIfGod() {
        return ifGod;
    }

    public void setIfGod(int ifGod) {
        this.ifGod = ifGod;
    }
}
