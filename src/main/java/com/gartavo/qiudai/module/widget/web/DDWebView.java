/*
 * Every constructor runs the two-argument one, so JavaScript, DOM storage and the fit-to-width
 * page settings are applied once, at creation, before any page loads.
 */
package com.gartavo.qiudai.module.widget.web;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * H5 页面用的网页视图（腾讯 X5 内核，没有时用系统 WebView）：开启 JS 与 DOM 存储，页面按屏幕宽度显示
 */
public class DDWebView extends WebView {

    public DDWebView(Context context) {
        // A null AttributeSet lets code create the view outside a layout.
        this(context, null);
    }

    public DDWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
