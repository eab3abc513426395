/*
 * Four constants, each carrying a fixed int code from 1 to 4.
 */
package com.netease.nim.uikit.mode;

/**
 * The wallet an amount or a record list belongs to. getType is the code sent to the server.
 */
public enum WalletType {
    /**
     * The codes are passed in explicitly, so reordering the constants changes ordinal() but not
     * getType(); GOLD_COIN stays 2 wherever it sits.
     */
    DIAMOND(1),//钻石
    GOLD_COIN(2),//金币
    CHARM(3),//魅力值
    GIFT(4);//礼物

    private final int type;

    WalletType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
