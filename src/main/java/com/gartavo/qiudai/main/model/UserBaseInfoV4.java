/*
 * Serializable user profile holder that combines plain profile strings, int flags and three label
 * lists, all of the same UserLabelBean type. It has no logic: every setter stores its argument as
 * given and every getter returns it, with strings and lists null and ints 0 until set.
 */
package com.gartavo.qiudai.main.model;

import com.netease.nim.uikit.mode.UserLabelBean;
import java.io.Serializable;
import java.util.List;

public class UserBaseInfoV4 implements Serializable {
    /**
     * No constructor sets fields, so a bean made with new has every field empty until its setters
     * run.
     */
    private String avatar;
    private String nickName;
    /**
     * sex, register and ifSetPwd are bare ints, and this class makes no mapping of their values.
     */
    private int sex;
    private String birthday;
    private String province;
    private String city;
    private String qq;
    private String sign;
    private int register;
    private int ifSetPwd;
    /**
     * userLabel and soundLabel are single strings held alongside the lists, and nothing here keeps
     * them in agreement with userLabelList or soundList.
     */
    private String userLabel;
    private String soundLabel;
    /**
     * The list setters keep the caller's list object itself, so later changes to that list, or to
     * one got from a getter, show in this bean.
     */
    private List<UserLabelBean> userLabelList;
    private List<UserLabelBean> gameLabelList;
    private List<UserLabelBean> soundList;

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

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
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

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getRegister() {
        return register;
    }

    public void setRegister(int register) {
        this.register = register;
    }

    public int getIfSetPwd() {
        return ifSetPwd;
    }

    public void setIfSetPwd(int ifSetPwd) {
        this.ifSetPwd = ifSetPwd;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }

    public String getSoundLabel() {
        return soundLabel;
    }

    public void setSoundLabel(String soundLabel) {
        this.soundLabel = soundLabel;
    }

    public List<UserLabelBean> getUserLabelList() {
        return userLabelList;
    }

    public void setUserLabelList(List<UserLabelBean> userLabelList) {
        this.userLabelList = userLabelList;
    }

    public List<UserLabelBean> getGameLabelList() {
        return gameLabelList;
    }

    public void setGameLabelList(List<UserLabelBean> gameLabelList) {
        this.gameLabelList = gameLabelList;
    }

    public List<UserLabelBean> getSoundList() {
        return soundList;
    }

    public void setSoundList(List<UserLabelBean> soundList) {
        this.soundList = soundList;
    }
}
