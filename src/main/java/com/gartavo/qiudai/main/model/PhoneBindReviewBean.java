/*
 * Carries a phone number, its area code and a phoneStatus code as a serializable holder.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

public class PhoneBindReviewBean implements Serializable {
    /**
     * areaCode and phone are kept apart and never joined here, so a caller that needs the full
     * number concatenates them itself.
     */
    private String areaCode;
    private String phone;
    /**
     * phoneStatus reads 0 until set.
     */
    private int phoneStatus;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPhoneStatus() {
        return phoneStatus;
    }

    public void setPhoneStatus(int phoneStatus) {
        this.phoneStatus = phoneStatus;
    }
}
