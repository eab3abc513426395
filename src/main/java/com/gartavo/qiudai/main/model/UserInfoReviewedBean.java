/*
 * Holds two UserInfoV2Detail records side by side, one in userPassInfoVo and one in
 * userWaitInfoVo. Both are null until set, and the class does nothing to compare or merge them.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

public class UserInfoReviewedBean implements Serializable {

    private UserInfoV2Detail userPassInfoVo;
    private UserInfoV2Detail userWaitInfoVo;

    public UserInfoV2Detail getUserPassInfoVo() {
        return userPassInfoVo;
    }

    public void setUserPassInfoVo(UserInfoV2Detail userPassInfoVo) {
        this.userPassInfoVo = userPassInfoVo;
    }

    public UserInfoV2Detail getUserWaitInfoVo() {
        return userWaitInfoVo;
    }

    public void setUserWaitInfoVo(UserInfoV2Detail userWaitInfoVo) {
        this.userWaitInfoVo = userWaitInfoVo;
    }
}
