/*
 * Shows a web page explaining the blind mode, loading a fixed URL from StaticData into a WebView
 * configured through WebViewConfig. The layout is applied in onCreate, and any error during
 * configuration or loading is caught and printed, leaving the web view without content.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.jsbridge.util.WebViewConfig;

public class BlindModeExplandDialog extends Dialog {
    private int resourceId;
    private WebView webView;
    private Context context;

    public BlindModeExplandDialog(Context context, int res, int defaultTheme) {
        super(context, defaultTheme);
        this.context = context;
        if (-1 != res) {
            setContentView(res);
            this.resourceId = res;
        }
    }

    public BlindModeExplandDialog(Context context, int res) {
        // Passing -1 as the layout defers the content view to onCreate, and the second argument is
        // used as the theme.
        this(context, -1, res);
        resourceId = R.layout.dialog_blind_mode_expland;
    }

    public BlindModeExplandDialog(Context context) {
        this(context, R.style.dialog_default_style);
        resourceId = R.layout.dialog_blind_mode_expland;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(resourceId);
        try {
            webView = (WebView) findViewById(R.id.webView);

            WebSettings settings = webView.getSettings();
            // The settings are configured before loadUrl so that the first page load already uses
            // them; the app's data directory is passed along with the settings.
            WebViewConfig.setWebSettings(getContext(), settings, getContext().getApplicationInfo().dataDir);
            WebViewConfig.removeJavascriptInterfaces(webView);
            WebViewConfig.setWebViewAllowDebug(false);
            WebViewConfig.setAcceptThirdPartyCookies(webView);

            webView.loadUrl(StaticData.blindH5ExplandeUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
