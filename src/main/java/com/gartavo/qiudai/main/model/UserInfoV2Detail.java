/*
 * Serializable holder of a fuller user profile: public profile strings, image fields with int
 * status fields, contact and identity-document fields, payout account fields and a list of
 * WeplayGodCategoryEntity. It carries no logic. Values go in through setters and come back
 * unchanged, with strings and the list null and ints 0 until set.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;
import java.util.List;

public class UserInfoV2Detail implements Serializable {
    private String avatar;
    private String nickName;
    /**
     * sex is an int here too, matching UserBaseInfoV4, so code that moves data between the two can
     * copy it directly.
     */
    private int sex;
    private String birthday;
    private String province;
    private String city;
    private String qq;
    private String sign;
    /**
     * wallPic and avatar each pair with an int status field, and this class keeps each picture and
     * its status independent, so updating one does not reset the other.
     */
    private String wallPic;
    private int avatarStatus;
    private int wallPicStatus;
    /**
     * An int count kept as delivered; nothing here computes or decrements it.
     */
    private int nextAvatarApplyDay;
    /**
     * phone and accountPhone are separate fields, so a profile can hold two different numbers.
     */
    private String phone;
    private String realName;
    private String certNo;
    /**
     * The three cert picture fields are only strings, and nothing here checks that all three are
     * present together.
     */
    private String certFrontPic;
    private String certReversePic;
    private String certHandPic;
    private String accountNo;
    private String accountPhone;
    /**
     * The element type is WeplayGodCategoryEntity, not the GodCategory used by UserInfoDetail, so
     * lists from the two classes cannot be assigned to each other.
     */
    private List<WeplayGodCategoryEntity> godCategoryVoList;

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

    public String getWallPic() {
        return wallPic;
    }

    public void setWallPic(String wallPic) {
        this.wallPic = wallPic;
    }

    public int getAvatarStatus() {
        return avatarStatus;
    }

    public void setAvatarStatus(int avatarStatus) {
        this.avatarStatus = avatarStatus;
    }

    public int getWallPicStatus() {
        return wallPicStatus;
    }

    public void setWallPicStatus(int wallPicStatus) {
        this.wallPicStatus = wallPicStatus;
    }

    public int getNextAvatarApplyDay() {
        return nextAvatarApplyDay;
    }

    public void setNextAvatarApplyDay(int nextAvatarApplyDay) {
        this.nextAvatarApplyDay = nextAvatarApplyDay;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getCertFrontPic() {
        return certFrontPic;
    }

    public void setCertFrontPic(String certFrontPic) {
        this.certFrontPic = certFrontPic;
    }

    public String getCertReversePic() {
        return certReversePic;
    }

    public void setCertReversePic(String certReversePic) {
        this.certReversePic = certReversePic;
    }

    public String getCertHandPic() {
        return certHandPic;
    }

    public void setCertHandPic(String certHandPic) {
        this.certHandPic = certHandPic;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAccountPhone() {
        return accountPhone;
    }

    public void setAccountPhone(String accountPhone) {
        this.accountPhone = accountPhone;
    }

    public List<WeplayGodCategoryEntity> getGodCategoryVoList() {
        return godCategoryVoList;
    }

    /**
     * Keeps the caller's list object, not a copy.
     */
    public void setGodCategoryVoList(List<WeplayGodCategoryEntity> godCategoryVoList) {
        this.godCategoryVoList = godCategoryVoList;
    }
}
