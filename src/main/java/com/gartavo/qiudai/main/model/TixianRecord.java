/*
 * Serializable withdrawal record that turns its numeric status into display text and a colour.
 * getStatusString and getStatusColor branch on the same three cases, so the text and the colour
 * stay in step for any value. The amount is kept as a string and createTime as a long, and neither
 * is parsed or formatted here.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

/**
 * One withdrawal. accountType 1 is Alipay, 3 a bank card; status 0 is under review, 1 paid out,
 * anything else refused.
 */
public class TixianRecord implements Serializable {
    private String alipayAccount;
    private int accountType;
    private String amount;
    private long createTime;
    private int status;

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusString() {
        // Only 0 and 1 are matched, so any other value, such as 2 or -1, falls through to the
        // refused text.
        switch (status) {
            case 0:
                return "审核中";
            case 1:
                return "已到账";
            default:
                return "已拒绝";
        }
    }

    /**
     * A colour resource id for the status text.
     */
    public int getStatusColor() {
        // This uses the same split as getStatusString; for example, status 1 gives the dark green
        // holo colour.
        switch (status) {
            case 0:
                return android.R.color.holo_orange_dark;
            case 1:
                return android.R.color.holo_green_dark;
            default:
                return android.R.color.holo_red_dark;
        }
    }
}
