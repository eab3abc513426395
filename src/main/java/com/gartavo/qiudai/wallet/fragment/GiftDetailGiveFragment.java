/*
 * Gift detail list that keeps the base gift adapter; initAdapter only defers to the base.
 */
package com.gartavo.qiudai.wallet.fragment;

public class GiftDetailGiveFragment extends GiftDetailFragment {

    @Override
    protected void initAdapter() {
        super.initAdapter();
    }
}
