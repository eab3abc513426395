/*
 * One recharge option: the fee and the diamond amount, both kept as text, and a selected flag that
 * starts false.
 */
package com.gartavo.qiudai.wallet.mode;

import java.io.Serializable;

public class RechargeDiamondMode implements Serializable {
    private String payFee;
    private String diamondAmount;
    private boolean selected;

    public String getPayFee() {
        return payFee;
    }

    public void setPayFee(String payFee) {
        this.payFee = payFee;
    }

    public String getDiamondAmount() {
        return diamondAmount;
    }

    public void setDiamondAmount(String diamondAmount) {
        this.diamondAmount = diamondAmount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
