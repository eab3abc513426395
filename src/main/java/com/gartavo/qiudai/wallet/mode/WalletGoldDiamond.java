/*
 * One gold and diamond ledger row: an integer status, a remark, a creation time and the gold and
 * diamond amounts, all text except the status.
 */
package com.gartavo.qiudai.wallet.mode;

import java.io.Serializable;

public class WalletGoldDiamond implements Serializable {
    /**
     * Kept as a plain int; this class gives no meaning to its values.
     */
    private int status;
    private String remark;
    private String createTime;
    private String goldAmount;
    private String diamondAmount;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGoldAmount() {
        return goldAmount;
    }

    public void setGoldAmount(String goldAmount) {
        this.goldAmount = goldAmount;
    }

    public String getDiamondAmount() {
        return diamondAmount;
    }

    public void setDiamondAmount(String diamondAmount) {
        this.diamondAmount = diamondAmount;
    }
}
