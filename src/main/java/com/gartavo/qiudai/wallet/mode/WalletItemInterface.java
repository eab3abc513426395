package com.gartavo.qiudai.wallet.mode;

import com.netease.nim.uikit.mode.WalletType;

/**
 * Common view of a wallet entry: its display label, its amount, and the wallet type that selects
 * both.
 */
public interface WalletItemInterface {

    public String getWalletItemName();

    public int getWalletNum();

    public WalletType getWalletType() ;
    public void setWalletType(WalletType walletType);
}
