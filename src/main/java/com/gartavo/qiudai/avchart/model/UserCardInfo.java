/*
 * Holds the profile fields of a user card with plain accessors and no logic, Serializable so it
 * can be passed between screens.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class UserCardInfo implements Serializable {
    private String nickname;
    private String avatar;
    /**
     * sex, vipId, ifGod and the two hide flags are primitive ints, so an unset value reads as 0
     * rather than null.
     */
    private int sex;
    private String sign;
    private int vipId;
    private int ifGod;
    /**
     * Here the hide flags are ints, while UserTopBean.ExtInfoBean keeps flags of the same names as
     * Strings, so values copied between the two need converting.
     */
    private int wealthHide;
    private int charmHide;
    private String wealthLevel;
    private String glamourLevel;
    /**
     * The amounts are boxed Long and stay null until set; assigning a getter's result to a long
     * unboxes it and throws NullPointerException on null, so check it first.
     */
    private Long wealthAmount;
    private Long glamourAmount;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getVipId() {
        return vipId;
    }

    public void setVipId(int vipId) {
        this.vipId = vipId;
    }

    public int getIfGod() {
        return ifGod;
    }

    public void setIfGod(int ifGod) {
        this.ifGod = ifGod;
    }

    public int getWealthHide() {
        return wealthHide;
    }

    public void setWealthHide(int wealthHide) {
        this.wealthHide = wealthHide;
    }

    public int getCharmHide() {
        return charmHide;
    }

    public void setCharmHide(int charmHide) {
        this.charmHide = charmHide;
    }

    public String getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(String wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public String getGlamourLevel() {
        return glamourLevel;
    }

    public void setGlamourLevel(String glamourLevel) {
        this.glamourLevel = glamourLevel;
    }

    public Long getWealthAmount() {
        return wealthAmount;
    }

    public void setWealthAmount(Long wealthAmount) {
        this.wealthAmount = wealthAmount;
    }

    public Long getGlamourAmount() {
        return glamourAmount;
    }

    public void setGlamourAmount(Long glamourAmount) {
        this.glamourAmount = glamourAmount;
    }
}
