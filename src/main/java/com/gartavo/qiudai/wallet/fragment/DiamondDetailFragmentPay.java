/*
 * Diamond detail list limited to spending records by requesting WalletStatus.PAY.
 */
package com.gartavo.qiudai.wallet.fragment;

import com.netease.nim.uikit.mode.WalletStatus;

public class DiamondDetailFragmentPay extends  DiamondDetailFragment {

    @Override
    public void getData() {
        getDataFormWeb(WalletStatus.PAY);
    }
}
