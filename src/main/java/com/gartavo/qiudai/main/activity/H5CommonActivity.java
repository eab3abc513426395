package com.gartavo.qiudai.main.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.activity.UI;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * 通用H5页面：打开 extra "url"，标题为 extra "title"（文字或字符串资源）
 */
public class H5CommonActivity extends UI {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_common);
        QMUITopBar topBar = findView(R.id.topbar);
        Object title = getIntent().getExtras() == null ? null : getIntent().getExtras().get("title");
        topBar.setTitle(title instanceof Integer ? getString((Integer) title) : (String) title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        WebView webView = findView(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // links open in this page instead of a browser
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
