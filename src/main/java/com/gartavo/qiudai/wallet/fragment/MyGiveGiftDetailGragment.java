/*
 * Gift list of gifts the user sent. It swaps in the give adapter, attaches it to mListView, and
 * requests GiftType.GIVE pages.
 */
package com.gartavo.qiudai.wallet.fragment;

import com.gartavo.qiudai.wallet.adapter.GiftDetailGiveAdapter;
import com.netease.nim.uikit.mode.GiftType;

public class MyGiveGiftDetailGragment extends GiftDetailFragment {

    @Override
    protected void initAdapter() {
        mAdapter = new GiftDetailGiveAdapter(getActivity());
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void getData() {
        getGiftList(GiftType.GIVE);
    }
}
