/*
 * Runs on the UI thread, because BridgeWebView posts each page call there first.
 */
package com.gartavo.qiudai.widget.jsbridge;

/**
 * What the app does when the web page calls a handler by name; it answers through the function.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
