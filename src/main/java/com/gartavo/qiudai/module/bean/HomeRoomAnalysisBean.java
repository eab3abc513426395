/*
 * Holds one String, totalPv, with a getter and setter.
 */
package com.gartavo.qiudai.module.bean;

public class HomeRoomAnalysisBean {
    private String totalPv;

    public String getTotalPv() {
        return totalPv;
    }

    public void setTotalPv(String totalPv) {
        this.totalPv = totalPv;
    }
}
