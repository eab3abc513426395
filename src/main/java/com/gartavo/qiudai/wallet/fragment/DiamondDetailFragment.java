/*
 * Wallet detail list for diamond records. Subclasses choose income, pay or all by overriding
 * getData, which requests all by default.
 */
package com.gartavo.qiudai.wallet.fragment;

import com.gartavo.qiudai.wallet.adapter.DiamondDetailAdapter;
import com.netease.nim.uikit.mode.WalletStatus;
import com.netease.nim.uikit.mode.WalletType;

public class DiamondDetailFragment extends WalletDetailFragment {
    @Override
    protected void initAdapter() {
        // Runs the base setup first, then sets mAdapter to the diamond adapter, replacing any
        // adapter the base assigned.
        super.initAdapter();
        mAdapter = new DiamondDetailAdapter(getActivity());
    }

    @Override
    public void getData() {
        getDataFormWeb(WalletStatus.ALL);
    }

    public void getDataFormWeb(WalletStatus status)
    {
        super.getDataFormWeb(WalletType.DIAMOND,status);
    }
}
