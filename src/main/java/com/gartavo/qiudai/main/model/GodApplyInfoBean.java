/*
 * Carries one application record as a serializable holder: a review status and remark, identity
 * details with certificate and skill picture strings, and profile fields such as avatar, nickname,
 * birthday, location, sign and user labels. All setters store values unchanged, so any validation
 * of these fields happens outside this class.
 */
package com.gartavo.qiudai.main.model;

import com.netease.nim.uikit.mode.UserLabelBean;
import java.io.Serializable;
import java.util.List;

public class GodApplyInfoBean implements Serializable {
    /**
     * status is a primitive int that reads 0 until set. The class defines no named values for it
     * and does not relate it to remark.
     */
    private int status;
    private String remark;
    /**
     * realName and certNo mirror the same-named fields of AuthenticationInfoBean, but the two
     * classes share no type, so copying between them is done field by field.
     */
    private String realName;
    private String certNo;
    /**
     * certFrontPic, certReversePic and skillPic are plain Strings. The class neither checks that
     * they are set nor loads anything from them.
     */
    private String certFrontPic;
    private String certReversePic;
    private String skillPic;
    private String avatar;
    private String nickname;
    private int sex;
    /**
     * birthday is kept as a String and never parsed, so any age or date check must parse it in the
     * caller.
     */
    private String birthday;
    private String province;
    private String city;
    /**
     * qq is a String, so leading zeros or non-digits are stored exactly as given.
     */
    private String qq;
    private String sign;
    private String wallpic;
    /**
     * userLabel holds labels as one String while userLabelList holds UserLabelBean objects.
     * Setting either leaves the other untouched, so a caller that changes one must update the
     * other to keep them in step.
     */
    private String userLabel;
    private List<UserLabelBean> userLabelList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getSkillPic() {
        return skillPic;
    }

    public void setSkillPic(String skillPic) {
        this.skillPic = skillPic;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public String getWallpic() {
        return wallpic;
    }

    public void setWallpic(String wallpic) {
        this.wallpic = wallpic;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }

    public List<UserLabelBean> getUserLabelList() {
        return userLabelList;
    }

    public void setUserLabelList(List<UserLabelBean> userLabelList) {
        // The list is stored by reference and returned as that same reference, so later changes to
        // the caller's list appear here.
        this.userLabelList = userLabelList;
    }
}
