/*
 * Callbacks reporting how a load-more ended: success, error, no data, completed.
 */
package com.gartavo.qiudai.main.helper;

public interface OnLoadMoreCompletedListener {
    void success();

    void error();

    void nodata();

    void compelted();
}
