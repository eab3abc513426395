/*
 * Carries a single int, withdrawSetStatus, which reads 0 when never set; the class is Serializable
 * so it can sit inside UserCenterInfo.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

public class UserWithDrawReviewBean implements Serializable {

    /**
     * withdrawSetStatus : 1
     */

    private int withdrawSetStatus;

    public int getWithdrawSetStatus() {
        return withdrawSetStatus;
    }

    public void setWithdrawSetStatus(int withdrawSetStatus) {
        this.withdrawSetStatus = withdrawSetStatus;
    }
}
