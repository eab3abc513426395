/*
 * Gift list of received gifts, requesting GiftType.RECIEVE pages with the base gift adapter.
 */
package com.gartavo.qiudai.wallet.fragment;

import com.netease.nim.uikit.mode.GiftType;

public class MyReceiveGiftDetailGragment extends GiftDetailFragment {

    @Override
    public void getData() {
        getGiftList(GiftType.RECIEVE);
    }

}
