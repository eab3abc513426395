/*
 * Serializable row of a glamour ranking: a user's avatar, nickname, sign, uid, sex and age, room
 * and level data, the glamour total, hide settings and a category array. Every field has a plain
 * getter and setter, and nothing is computed or checked.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

public class GlamourRankBean implements Serializable {
    private String avatar;
    /**
     * ifGod and ifRoom are plain ints, not booleans, and read 0 when never set; this class gives
     * their values no meaning.
     */
    private int ifGod;
    private String nickName;
    private String sign;
    private String uid;
    private int ifRoom;
    /**
     * The level is kept as a String while glamourTotal is an int, so any numeric use of the level
     * needs parsing by the caller.
     */
    private String glamourLevel;
    private String roomid;
    private int glamourTotal;
    private int sex;
    private int age;
    /**
     * Both hide settings are Strings and are null when never set.
     */
    private String wealthHide;
    private String charmHide;
    private String[] godCategoryVoList;//首页类型显示隐藏
    public String getWealthHide() {
        return wealthHide;
    }

    public void setWealthHide(String wealthHide) {
        this.wealthHide = wealthHide;
    }

    public String getCharmHide() {
        return charmHide;
    }

    public void setCharmHide(String charmHide) {
        this.charmHide = charmHide;
    }



    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIfGod() {
        return ifGod;
    }

    public void setIfGod(int ifGod) {
        this.ifGod = ifGod;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getIfRoom() {
        return ifRoom;
    }

    public void setIfRoom(int ifRoom) {
        this.ifRoom = ifRoom;
    }

    public String getGlamourLevel() {
        return glamourLevel;
    }

    public void setGlamourLevel(String glamourLevel) {
        this.glamourLevel = glamourLevel;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public int getGlamourTotal() {
        return glamourTotal;
    }

    public void setGlamourTotal(int glamourTotal) {
        this.glamourTotal = glamourTotal;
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

    /**
     * Returns the array itself, so writing into it changes this bean; a null array is returned as
     * null.
     */
    public String[] getGodCategoryVoList() {
        return godCategoryVoList;
    }

    public void setGodCategoryVoList(String[] godCategoryVoList) {
        this.godCategoryVoList = godCategoryVoList;
    }
}
