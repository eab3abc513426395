/*
 * Diamond detail list limited to income records by requesting WalletStatus.INCOME.
 */
package com.gartavo.qiudai.wallet.fragment;

import com.netease.nim.uikit.mode.WalletStatus;

public class DiamondDetailFragmentIncom extends DiamondDetailFragment {

    @Override
    public void getData() {
        getDataFormWeb(WalletStatus.INCOME);
    }
}
