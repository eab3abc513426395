/*
 * Holds a lighter user summary: id, nickname, signature, a 0/1 flag, and wealth and glamour
 * amounts with their level strings. Values pass through getters and setters unchanged, and the
 * class does not implement Serializable.
 */
package com.netease.nim.uikit.mode;

public class UserInfoBean {

    private String uid;//用户ID
    /**
     * The strings start non-null: nickname and sign as empty text, and both level strings as
     * "0_0". A new instance can be displayed without null checks until a setter stores null.
     */
    private String nickname="";
    private String sign="";
    private int ifGod;//否是神豪（0非神豪；1是神豪）
    /**
     * Both amounts are longs here, wider than UserBean's int wealthAmount.
     */
    private long wealthAmount;
    private String wealthLevel="0_0";
    private long glamourAmount;
    private String glamourLevel="0_0";


    public long getGlamourAmount() {
        return glamourAmount;
    }

    public void setGlamourAmount(long glamourAmount) {
        this.glamourAmount = glamourAmount;
    }

    public String getGlamourLevel() {
        return glamourLevel;
    }

    public void setGlamourLevel(String glamourLevel) {
        this.glamourLevel = glamourLevel;
    }

    public int getIfGod() {
        return ifGod;
    }

    public void setIfGod(int ifGod) {
        this.ifGod = ifGod;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public long getWealthAmount() {
        return wealthAmount;
    }

    public void setWealthAmount(long wealthAmount) {
        this.wealthAmount = wealthAmount;
    }

    public String getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(String wealthLevel) {
        this.wealthLevel = wealthLevel;
    }
}
