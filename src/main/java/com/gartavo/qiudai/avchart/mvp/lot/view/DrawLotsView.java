/*
 * Declares the callbacks, beyond BaseView, through which the draw-lots screen receives a diamond
 * amount, a winners list and toast messages.
 */
package com.gartavo.qiudai.avchart.mvp.lot.view;

import com.gartavo.qiudai.avchart.model.BoxWinListBean;
import com.gartavo.qiudai.avchart.mvp.base.BaseView;

public interface DrawLotsView extends BaseView {

    void getDiamondAmount(int diamond_amount);

    void getWinners(BoxWinListBean boxWinListBean);

    void showToast(String message);
}
