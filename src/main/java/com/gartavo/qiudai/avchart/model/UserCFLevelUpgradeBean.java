/*
 * Wraps a single nested UserBaseInfoBean, fromExt, which is null until set.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class UserCFLevelUpgradeBean implements Serializable {
    private UserBaseInfoBean fromExt;

    public UserBaseInfoBean getFromExt() {
        return fromExt;
    }

    public void setFromExt(UserBaseInfoBean fromExt) {
        this.fromExt = fromExt;
    }
}
