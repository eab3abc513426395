/*
 * Callback contract for a dialog button click.
 */
package com.gartavo.qiudai.avchart.ui;

public interface IDialogButtonClick {

    /**
     * 可以做一些回调
     */
    void OnDialogClick();

}
