/*
 * Gold coin detail list that requests every record with WalletStatus.ALL.
 */
package com.gartavo.qiudai.wallet.fragment;

import com.netease.nim.uikit.mode.WalletStatus;

public class GoldCoinDetailFragmentAll extends GoldCoinDetailFragment {

    @Override
    public void getData() {
        getDataFormWeb(WalletStatus.ALL);
    }
}
