/*
 * Serializable state of one avatar review: the avatar, remark, apply time, status, and days before
 * another application. It has plain accessors and a toString that prints every field.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

public class UserAvatarReviewBean implements Serializable {


    private String avatarRemark;
    private String avatar;  // 认证头像
    private long avatarApplyTime;  // 提交认证时间
    private int avatarStatus;  //认证状态 0待审核，1通过，2拒绝，3已取消
    /**
     * An int count of days that reads 0 when never set.
     */
    private int nextAvatarApplyDay;  //再次申请天数

    public String getAvatarRemark() {
        return avatarRemark;
    }

    public void setAvatarRemark(String avatarRemark) {
        this.avatarRemark = avatarRemark;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getAvatarApplyTime() {
        return avatarApplyTime;
    }

    public void setAvatarApplyTime(long avatarApplyTime) {
        this.avatarApplyTime = avatarApplyTime;
    }

    public int getAvatarStatus() {
        return avatarStatus;
    }

    public void setAvatarStatus(int avatarStatus) {
        this.avatarStatus = avatarStatus;
    }

    public int getNextAvatarApplyDay() {
        return nextAvatarApplyDay;
    }

    public void setNextAvatarApplyDay(int nextAvatarApplyDay) {
        this.nextAvatarApplyDay = nextAvatarApplyDay;
    }

    /**
     * Prints avatar first and avatarRemark last, not in field order. String concatenation turns
     * null into text, so an unset avatar appears as avatar='null'.
     */
    @Override
    public String toString() {
        return "UserAvatarReviewBean{" +
                "avatar='" + avatar + '\'' +
                ", avatarApplyTime=" + avatarApplyTime +
                ", avatarStatus=" + avatarStatus +
                ", nextAvatarApplyDay=" + nextAvatarApplyDay +
                ", avatarRemark='" + avatarRemark + '\'' +
                '}';
    }
}
