/*
 * Gold coin detail list limited to spending records through WalletStatus.PAY.
 */
package com.gartavo.qiudai.wallet.fragment;

import com.netease.nim.uikit.mode.WalletStatus;

public class GoldCoinDetailFragmentPay extends GoldCoinDetailFragment {
    @Override
    public void getData() {
        getDataFormWeb(WalletStatus.PAY);
    }
}
