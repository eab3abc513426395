/*
 * Shows a web page in a WebView with JavaScript on, taking its address and title from the intent.
 * For voice reports it also registers a bridge handler and a share button, which shares whatever
 * report the page last sent.
 */
package com.gartavo.qiudai.main.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.widget.share.ShareDialog;
import com.gartavo.qiudai.module.widget.share.base.ShareVoiceReport;
import com.gartavo.qiudai.widget.jsbridge.BridgeWebView;
import com.netease.nim.uikit.common.activity.UI;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * 通用H5页面：打开 extra "url"，标题为 extra "title"（文字或字符串资源）；声音鉴定报告（extra
 * "voiceReport"）除非 extra "showShare" 为 false，右上角可分享页面交来的报告卡片
 */
public class H5CommonActivity extends UI {

    /** 页面通过桥 "voiceReport" 交来的报告（JSON） */
    private String mVoiceReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_common);
        QMUITopBar topBar = findView(R.id.topbar);
        Object title = getIntent().getExtras() == null ? null : getIntent().getExtras().get("title");
        // A resource ID arrives as an Integer and is resolved with getString. Any other non-null
        // value must be a String or the cast throws, and a missing title gives null.
        topBar.setTitle(title instanceof Integer ? getString((Integer) title) : (String) title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        WebView webView = findView(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // links open in this page instead of a browser
        webView.setWebViewClient(new WebViewClient());
        if (getIntent().getBooleanExtra("voiceReport", false) && getIntent().getBooleanExtra("showShare", true)) {
            ((BridgeWebView) webView).registerHandler("voiceReport", (data, function) -> mVoiceReport = data);
            topBar.addRightTextButton(getString(R.string.msg_code_chat_share_title), R.id.topbar_right_text)
                    .setOnClickListener(v -> {
                        ShareDialog dialog = new ShareDialog();
                        dialog.setShareType(new ShareVoiceReport(this, mVoiceReport));
                        dialog.show(getSupportFragmentManager());
                    });
        }
        // The page is loaded last, after the handler is registered, so it can reach the handler as
        // soon as it runs.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
