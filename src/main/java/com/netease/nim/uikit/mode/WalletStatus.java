/*
 * Lists wallet record filters, each carrying a fixed int code that getStatus returns.
 */
package com.netease.nim.uikit.mode;

public enum WalletStatus {
    ALL(0),//全部
    INCOME(1),//收入
    PAY(2);//支出

    /**
     * The code is set per constant rather than taken from ordinal(), so reordering the constants
     * keeps INCOME.getStatus() at 1.
     */
    private final int status;

    WalletStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
