/*
 * Gold coin detail list limited to income records through WalletStatus.INCOME.
 */
package com.gartavo.qiudai.wallet.fragment;

import com.netease.nim.uikit.mode.WalletStatus;

public class GoldCoinDetailFragmentIncom extends GoldCoinDetailFragment {

    @Override
    public void getData() {
        getDataFormWeb(WalletStatus.INCOME);
    }
}
