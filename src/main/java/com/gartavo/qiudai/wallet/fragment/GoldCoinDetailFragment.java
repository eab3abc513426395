/*
 * Wallet detail list for gold coin records. Unlike the diamond list, it attaches its adapter to
 * mListView itself, and subclasses supply getData to pick the status.
 */
package com.gartavo.qiudai.wallet.fragment;

import com.gartavo.qiudai.wallet.adapter.GoldCoinDetailAdapter;
import com.netease.nim.uikit.mode.WalletStatus;
import com.netease.nim.uikit.mode.WalletType;

public class GoldCoinDetailFragment extends WalletDetailFragment {
    @Override
    protected void initAdapter() {
        super.initAdapter();
        mAdapter = new GoldCoinDetailAdapter(getActivity());
        mListView.setAdapter(mAdapter);
    }

    public void getDataFormWeb(WalletStatus status)
    {
        super.getDataFormWeb(WalletType.GOLD_COIN,status);
    }
}
