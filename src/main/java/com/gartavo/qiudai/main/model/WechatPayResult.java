/*
 * Serializable holder of seven strings that are stored and returned exactly as set, with no
 * formatting or checks.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

public class WechatPayResult implements Serializable {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a reserved word in Java and cannot name a field; this value is held as
     * packageExt.
     */
    private String packageExt;
    private String nonceStr;
    /**
     * timeStamp is a String, so it is carried as given with no numeric conversion.
     */
    private String timeStamp;
    /**
     * sign is held unchanged, and this class computes nothing over the other fields.
     */
    private String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPackageExt() {
        return packageExt;
    }

    public void setPackageExt(String packageExt) {
        this.packageExt = packageExt;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
