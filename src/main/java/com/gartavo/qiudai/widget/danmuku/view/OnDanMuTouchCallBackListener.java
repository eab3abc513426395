/*
 * Callback contract that receives the DanMuModel an event concerns.
 */
package com.gartavo.qiudai.widget.danmuku.view;

import com.gartavo.qiudai.widget.danmuku.model.DanMuModel;

public interface OnDanMuTouchCallBackListener {
    void callBack(DanMuModel danMuModel);
}
