/*
 * Holds a user's account and profile data as a mutable bean: identity and login fields,
 * third-party account ids, messaging credentials, level and wealth values, and a group of
 * youth-mode and status flags. Every field is read and written through its own getter and setter
 * with no checks. Most flags are ints whose meanings exist only in the field comments. toString is
 * the one method that does more than pass a value through, joining most fields into a single line
 * of text.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping a field therefore makes instances serialized before the change unreadable.
 */
public class UserBean implements Serializable {
    private String uid;//用户ID
    private String passport; //登录时使用的账号
    /**
     * Stored as an int; UserInfoBean documents the same-named field as 0 or 1.
     */
    private int ifGod;// 否是神豪
    private int perfectStatus;//完善开黑基本信息状态
    private String nickname;//昵称
    private String areaCode;
    private String phone;
    private String avatar; //用户头像
    private String qq;
    private String sign;//个性签名
    private String wechat;
    private String wechatName;
    private String withdraw;
    private String qqOpenId;//qq唯一标识
    private String wechatUnionId;//微信账号唯一标识
    private int ifPush;//推送开关
    private int sex;
    private String cityCode;//城市编号
    private String imUsername;
    private String impassword;
    private String imNickname;
    private String accessToken;
    private int ifHasCategory;//否已开通品类
    /**
     * This is an int here, while UserInfoBean holds wealthAmount as a long. A value above
     * 2147483647 copied from there will not fit without a range check.
     */
    private int wealthAmount;//财富等级
    private String wealthLevel;//财富等级(0_0到top_top)
    private String glamourLevel;//魅力等级
    private int userType;//用户身份：0命令用户，1接单用户
    /**
     * isBindPhone and bindPhone are independent fields. Setting one never updates the other.
     */
    private int isBindPhone;//“是否绑定手机号”的枚举标识 是否绑定手机号,1是0否
    /**
     * Starts as an empty string rather than null, so getBindPhone returns "" on a new instance;
     * setBindPhone(null) still stores null.
     */
    private String bindPhone = "";//"手机号"
    private int youthStatus;//0未设置 1 已设置
    /**
     * The encoding is reversed here: 0 means yes, while isBindPhone uses 1 for yes. A new
     * instance, holding 0, therefore reads as yes for this flag.
     */
    private int isSetYouth;//“是否用户手动设置双重验证”的枚举标识 0是1否
    private int sysYouth;//系统默认防沉迷:0:不限制,1:禁用
    private int isDayYouthOpen;//用户设置上限提醒:0关闭,1启用
    /**
     * Each boolean here defaults to false. Their accessors drop the "is" prefix in setters
     * (setRisk, setFinishBaseInfo, setNew), so bean introspection sees the properties risk,
     * finishBaseInfo and new.
     */
    private boolean isRisk;//是否风险用户
    private boolean isFinishBaseInfo;//是否完善信息
    private int chatLimit;//禁聊状态
    private boolean isNew;//是否为新用户
    /**
     * A raw long stored without conversion.
     */
    private long registerTime;//注册时间
    private int rechargeStatus;//是否充值 0未充值 1已充值

    public boolean isFinishBaseInfo() {
        return isFinishBaseInfo;
    }

    public void setFinishBaseInfo(boolean finishBaseInfo) {
        isFinishBaseInfo = finishBaseInfo;
    }

    public int getChatLimit() {
        return chatLimit;
    }

    public void setChatLimit(int chatLimit) {
        this.chatLimit = chatLimit;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public boolean isNew() {
        return isNew;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public int getRechargeStatus() {
        return rechargeStatus;
    }

    public void setRechargeStatus(int rechargeStatus) {
        this.rechargeStatus = rechargeStatus;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public int getIsBindPhone() {
        return isBindPhone;
    }

    public void setIsBindPhone(int isBindPhone) {
        this.isBindPhone = isBindPhone;
    }

    public String getBindPhone() {
        return bindPhone;
    }

    public void setBindPhone(String bindPhone) {
        this.bindPhone = bindPhone;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getWealthLevel() {
        return wealthLevel;
    }

    public String getGlamourLevel() {
        return glamourLevel;
    }

    public void setGlamourLevel(String glamourLevel) {
        this.glamourLevel = glamourLevel;
    }

    public void setWealthLevel(String wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public int getWealthAmount() {
        return wealthAmount;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setWealthAmount(int wealthAmount) {
        this.wealthAmount = wealthAmount;
    }

    public int getIfHasCategory() {
        return ifHasCategory;
    }

    public void setIfHasCategory(int ifHasCategory) {
        this.ifHasCategory = ifHasCategory;
    }

    public int getPerfectStatus() {
        return perfectStatus;
    }

    public void setPerfectStatus(int perfectStatus) {
        this.perfectStatus = perfectStatus;
    }

    /**
     * This explicit no-arg constructor leaves every field at its default, with bindPhone as "". It
     * is the only constructor, so instances are always built empty and filled through setters.
     */
    public UserBean() {

    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getWechatName() {
        return wechatName;
    }

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(String withdraw) {
        this.withdraw = withdraw;
    }

    public String getQqOpenId() {
        return qqOpenId;
    }

    public void setQqOpenId(String qqOpenId) {
        this.qqOpenId = qqOpenId;
    }

    public String getWechatUnionId() {
        return wechatUnionId;
    }

    public void setWechatUnionId(String wechatUnionId) {
        this.wechatUnionId = wechatUnionId;
    }

    public int getIfPush() {
        return ifPush;
    }

    public void setIfPush(int ifPush) {
        this.ifPush = ifPush;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getImUsername() {
        return imUsername;
    }

    public void setImUsername(String imUsername) {
        this.imUsername = imUsername;
    }

    public String getImpassword() {
        return impassword;
    }

    public void setImpassword(String impassword) {
        this.impassword = impassword;
    }

    public String getImNickname() {
        return imNickname;
    }

    public void setImNickname(String imNickname) {
        this.imNickname = imNickname;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getYouthStatus() {
        return youthStatus;
    }

    public void setYouthStatus(int youthStatus) {
        this.youthStatus = youthStatus;
    }

    public int getIsSetYouth() {
        return isSetYouth;
    }

    public void setIsSetYouth(int isSetYouth) {
        this.isSetYouth = isSetYouth;
    }

    public int getSysYouth() {
        return sysYouth;
    }

    public void setSysYouth(int sysYouth) {
        this.sysYouth = sysYouth;
    }

    public boolean isRisk() {
        return isRisk;
    }

    public void setRisk(boolean risk) {
        isRisk = risk;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getIsDayYouthOpen() {
        return isDayYouthOpen;
    }

    public void setIsDayYouthOpen(int isDayYouthOpen) {
        this.isDayYouthOpen = isDayYouthOpen;
    }

    /**
     * Joins fields in declaration order as name=value pairs, wrapping strings in single quotes, so
     * a null nickname prints as nickname='null'. chatLimit, isFinishBaseInfo, registerTime and
     * rechargeStatus do not appear in the output.
     */
    @Override
    public String toString() {
        return "UserBean{" +
                "uid='" + uid + '\'' +
                ", passport='" + passport + '\'' +
                ", ifGod=" + ifGod +
                ", perfectStatus=" + perfectStatus +
                ", nickname='" + nickname + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", phone='" + phone + '\'' +
                ", avatar='" + avatar + '\'' +
                ", qq='" + qq + '\'' +
                ", sign='" + sign + '\'' +
                ", wechat='" + wechat + '\'' +
                ", wechatName='" + wechatName + '\'' +
                ", withdraw='" + withdraw + '\'' +
                ", qqOpenId='" + qqOpenId + '\'' +
                ", wechatUnionId='" + wechatUnionId + '\'' +
                ", ifPush=" + ifPush +
                ", sex=" + sex +
                ", cityCode='" + cityCode + '\'' +
                ", imUsername='" + imUsername + '\'' +
                ", impassword='" + impassword + '\'' +
                ", imNickname='" + imNickname + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", ifHasCategory=" + ifHasCategory +
                ", wealthAmount=" + wealthAmount +
                ", wealthLevel='" + wealthLevel + '\'' +
                ", glamourLevel='" + glamourLevel + '\'' +
                ", userType=" + userType +
                ", isBindPhone=" + isBindPhone +
                ", bindPhone='" + bindPhone + '\'' +
                ", youthStatus=" + youthStatus +
                ", isSetYouth=" + isSetYouth +
                ", sysYouth=" + sysYouth +
                ", isDayYouthOpen=" + isDayYouthOpen +
                ", isRisk=" + isRisk +
                ", isNew=" + isNew +
                '}';
    }
}
