/*
 * Serializable pair of an int accountType and a nested TixianSettingDetailBean. accountType reads
 * 0 when never set, and withdrawSetVo reads null.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

public class TixianSettingBean implements Serializable {
    private int accountType;
    private TixianSettingDetailBean withdrawSetVo;

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public TixianSettingDetailBean getWithdrawSetVo() {
        return withdrawSetVo;
    }

    public void setWithdrawSetVo(TixianSettingDetailBean withdrawSetVo) {
        this.withdrawSetVo = withdrawSetVo;
    }
}
