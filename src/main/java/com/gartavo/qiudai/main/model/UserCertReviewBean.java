/*
 * Holds one real-name certificate submission: the name, the certificate number, three picture
 * strings, and the review status with its remark, each behind a plain getter/setter pair. Setters
 * store values as given, with no format check on certNo and no link enforced between certStatus
 * and certRemark.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

public class UserCertReviewBean implements Serializable {

    private String realName;
    private String certNo;
    private String certFrontPic;
    private String certHandPic;
    private String certReversePic;
    /**
     * A primitive int, so an unset status reads 0 and cannot be told apart from an explicit 0,
     * while the String fields read null instead.
     */
    private int certStatus;
    private String certRemark;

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

    public String getCertHandPic() {
        return certHandPic;
    }

    public void setCertHandPic(String certHandPic) {
        this.certHandPic = certHandPic;
    }

    public String getCertReversePic() {
        return certReversePic;
    }

    public void setCertReversePic(String certReversePic) {
        this.certReversePic = certReversePic;
    }

    public int getCertStatus() {
        return certStatus;
    }

    public void setCertStatus(int certStatus) {
        this.certStatus = certStatus;
    }

    public String getCertRemark() {
        return certRemark;
    }

    public void setCertRemark(String certRemark) {
        this.certRemark = certRemark;
    }
}
