/*
 * Serializable holder for one saved withdrawal account, with identity, holder and contact strings
 * plus two markers: isDefault, an int, and select, a boolean. The two markers are not linked, so
 * setting select leaves isDefault as it was, and the reverse.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

public class TixianSettingDetailBean implements Serializable {
    private String withdrawId;
    private String accountNo;
    private String realName;
    private String certNo;
    private String phone;
    private int isDefault;
    /**
     * Starts false on every new instance, whatever isDefault holds.
     */
    private boolean select;

    public String getWithdrawId() {
        return withdrawId;
    }

    public void setWithdrawId(String withdrawId) {
        this.withdrawId = withdrawId;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
