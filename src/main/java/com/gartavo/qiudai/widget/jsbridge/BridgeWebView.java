/*
 * Messages both ways go through send as JSON strings into _handleMessageFromNative: a call carries
 * handlerName, data and an optional callbackId, and an answer carries responseId and responseData.
 * Calls from the page are looked up in handlers and fall back to defaultHandler. Calls to the page
 * keep their CallBackFunction in answers under a fresh id until the page answers. The interface
 * methods post onto the UI thread, so the maps are used from that thread as long as callers also
 * use the view there.
 */
package com.gartavo.qiudai.widget.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A web view the page and the app call each other through. The page calls
 * window.AndroidBridge.call(name, data, callbackId) and gets the answer in
 * window.WebViewJavascriptBridge._handleMessageFromNative; the app calls the page's handlers
 * the same way and gets their answers through AndroidBridge.answer(callbackId, data).
 */
public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> answers = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    /**
     * Counts calls to the page that want an answer; the ids run native_1, native_2 and so on.
     */
    private int nextCallbackId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            // The page calls this on a WebView background thread, so the work is posted to the UI
            // thread before any handler runs.
            @JavascriptInterface
            public void call(String name, String data, String callbackId) {
                post(() -> {
                    BridgeHandler handler = handlers.containsKey(name) ? handlers.get(name) : defaultHandler;
                    // The handler's answer goes back as an answer message that carries the page's
                    // own callbackId.
                    handler.handler(data, answer -> send(null, answer, callbackId));
                });
            }

            @JavascriptInterface
            public void answer(String callbackId, String data) {
                post(() -> {
                    // remove makes each answer one-shot: a second answer with the same id finds
                    // nothing and is dropped, as is an answer for an unknown id.
                    CallBackFunction function = answers.remove(callbackId);
                    if (function != null) {
                        function.onCallBack(data);
                    }
                });
            }
        }, "AndroidBridge");
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    /** Calls the page's handler of the name with the data; its answer goes to the function. */
    public void callHandler(String name, String data, CallBackFunction function) {
        String callbackId = null;
        if (function != null) {
            // Only calls with a function get an id: the first such call stores its function under
            // native_1 and sends that id along.
            callbackId = "native_" + (++nextCallbackId);
            answers.put(callbackId, function);
        }
        send(name, data, callbackId);
    }

    private void send(String handlerName, String data, String callbackId) {
        try {
            JSONObject message = new JSONObject();
            // A null handlerName marks an answer, so send(null, "ok", "cb3") builds
            // {"responseId":"cb3","responseData":"ok"}; org.json's put drops a key whose value is
            // null.
            message.put(handlerName == null ? "responseId" : "handlerName", handlerName == null ? callbackId : handlerName);
            message.put(handlerName == null ? "responseData" : "data", data);
            if (handlerName != null && callbackId != null) {
                message.put("callbackId", callbackId);
            }
            // quote turns the JSON text into a JS string literal, so the page receives a string to
            // parse; the window check skips the call while the page's bridge is not loaded.
            evaluateJavascript("javascript:window.WebViewJavascriptBridge && "
                    + "WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(message.toString()) + ");", null);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
