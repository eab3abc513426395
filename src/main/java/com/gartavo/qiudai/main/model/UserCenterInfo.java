/*
 * Gathers one user's profile-center data into a single Serializable object: a base-info record,
 * eight review records and an int flag. Every member is read and written through a plain
 * getter/setter pair, and nothing is computed, validated or defaulted here. Accessor names follow
 * the field names rather than the types, so getUserWallPicVo returns a UserAvatarWallReviewBean
 * and getUserBindPhoneVo returns a PhoneBindReviewBean.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

/**
 * Java serialization writes every field, so each non-null member object must itself be
 * Serializable. No serialVersionUID is declared, so adding or removing fields changes the computed
 * one, and earlier serialized forms then fail to load with InvalidClassException.
 */
public class UserCenterInfo implements Serializable {

    private UserBaseInfoV4 userBaseInfoVo;//用户基本信息
    private UserAvatarReviewBean userAvatarVo;//用户头像信息
    private UserAvatarWallReviewBean userWallPicVo;//用户照片墙信息
    private PhoneBindReviewBean userBindPhoneVo;//用户手机号
    private UserCertReviewBean userCertVo;//用户实名认证信息
    private UserSocaiatyReviewBean userSociatyVo;//公会信息
    private UserVideoReviewBean userVideoVo;//用户视频信息
    private UserWithDrawReviewBean userWithdrawVo;//用户提现信息
    private UserGodApplyReviewBean godEnterVo;//上神申请信息
    /**
     * This is a primitive int, so it reads 0 when never set, whereas the nine object fields above
     * read null; callers must null-check those before dereferencing them.
     */
    private int ifRecommend;

    public int getIfRecommend() {
        return ifRecommend;
    }

    public void setIfRecommend(int ifRecommend) {
        this.ifRecommend = ifRecommend;
    }

    public UserBaseInfoV4 getUserBaseInfoVo() {
        return userBaseInfoVo;
    }

    public void setUserBaseInfoVo(UserBaseInfoV4 userBaseInfoVo) {
        this.userBaseInfoVo = userBaseInfoVo;
    }

    public UserAvatarReviewBean getUserAvatarVo() {
        return userAvatarVo;
    }

    public void setUserAvatarVo(UserAvatarReviewBean userAvatarVo) {
        this.userAvatarVo = userAvatarVo;
    }

    public UserAvatarWallReviewBean getUserWallPicVo() {
        return userWallPicVo;
    }

    public void setUserWallPicVo(UserAvatarWallReviewBean userWallPicVo) {
        this.userWallPicVo = userWallPicVo;
    }

    public PhoneBindReviewBean getUserBindPhoneVo() {
        return userBindPhoneVo;
    }

    public void setUserBindPhoneVo(PhoneBindReviewBean userBindPhoneVo) {
        this.userBindPhoneVo = userBindPhoneVo;
    }

    public UserCertReviewBean getUserCertVo() {
        return userCertVo;
    }

    public void setUserCertVo(UserCertReviewBean userCertVo) {
        this.userCertVo = userCertVo;
    }

    public UserSocaiatyReviewBean getUserSociatyVo() {
        return userSociatyVo;
    }

    public void setUserSociatyVo(UserSocaiatyReviewBean userSociatyVo) {
        this.userSociatyVo = userSociatyVo;
    }

    public UserVideoReviewBean getUserVideoVo() {
        return userVideoVo;
    }

    public void setUserVideoVo(UserVideoReviewBean userVideoVo) {
        this.userVideoVo = userVideoVo;
    }

    public UserWithDrawReviewBean getUserWithdrawVo() {
        return userWithdrawVo;
    }

    public void setUserWithdrawVo(UserWithDrawReviewBean userWithdrawVo) {
        this.userWithdrawVo = userWithdrawVo;
    }

    public UserGodApplyReviewBean getGodEnterVo() {
        return godEnterVo;
    }

    public void setGodEnterVo(UserGodApplyReviewBean godEnterVo) {
        this.godEnterVo = godEnterVo;
    }
}
