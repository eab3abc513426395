// Stand-in for NetEase's IM SDK (its JS bridge's WebViewConfig): sets up a WebView for the pages the
// app shows, with the platform's own calls.
package com.netease.nimlib.jsbridge.util;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewConfig {

    /** Scripts and page storage on; {@code dataDir} (the app's data folder) holds the pages' databases. */
    @SuppressWarnings("deprecation")
    public static void setWebSettings(Context context, WebSettings settings, String dataDir) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(dataDir + "/databases");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
    }

    /** Takes out the interfaces old WebViews add by themselves, which pages could reach. */
    public static void removeJavascriptInterfaces(WebView webView) {
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }

    public static void setWebViewAllowDebug(boolean allow) {
        WebView.setWebContentsDebuggingEnabled(allow);
    }

    public static void setAcceptThirdPartyCookies(WebView webView) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    }
}
