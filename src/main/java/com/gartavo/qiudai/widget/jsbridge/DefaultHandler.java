/*
 * Every BridgeWebView uses this until setDefaultHandler replaces it, and the null check lets
 * callers pass no function.
 */
package com.gartavo.qiudai.widget.jsbridge;

/**
 * The handler of calls to a name nobody registered: it answers with nothing.
 */
public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
