/*
 * Serializable holder of a poundage value and a remark, both kept as strings, so any numeric use
 * of the poundage has to parse it elsewhere.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

public class TixianTransactionfeeInfoBean implements Serializable {
    private String poundage;
    private String remark;

    public String getPoundage() {
        return poundage;
    }

    public void setPoundage(String poundage) {
        this.poundage = poundage;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
