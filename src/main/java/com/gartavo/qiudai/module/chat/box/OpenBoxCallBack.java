/*
 * Callback for opening a box, given the box's index and its BoxTypeBean.
 */
package com.gartavo.qiudai.module.chat.box;

import com.gartavo.qiudai.avchart.model.BoxTypeBean;

public interface OpenBoxCallBack {
    void open(int index, BoxTypeBean boxBean);
}
