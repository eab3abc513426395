/*
 * Carries a real name, a certificate number and two integer codes, status and type, as a
 * serializable holder with plain getters and setters and no checks.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

public class AuthenticationInfoBean implements Serializable {
    private String realName;
    private String certNo;
    /**
     * Unlike the int fields in these beans, status and type are boxed Integer: they stay null
     * until set, and unboxing an unset one into an int throws NullPointerException.
     */
    private Integer status;
    private Integer type;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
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
}
