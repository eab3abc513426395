/*
 * Called with the answer text; DefaultHandler answers with an empty string.
 */
package com.gartavo.qiudai.widget.jsbridge;

/**
 * The answer to a call across the web page bridge.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
