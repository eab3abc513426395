/*
 * Shows a web page passed in the intent extra "url" under a top bar, and the bar's title follows
 * the page's title. Each link the page navigates to is checked first. A URL that contains the
 * sinaweibo, weixin or alipays scheme is handed to the system as an ACTION_VIEW intent; any other
 * URL is loaded in the same web view. The web view is destroyed together with the activity.
 */
package com.gartavo.qiudai.module.web;

import android.content.Intent;
import android.net.Uri;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.widget.web.DDWebView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class H5GameActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.dwvGame)
    DDWebView dwvGame;
    @Override
    public boolean userButterKnife() {
        return true;
    }
    @Override
    public int layoutId() {
        return R.layout.activity_game_h5;
    }

    @Override
    public void initView() {
        initTopBarHeight();
        // The top bar's back button closes the activity.
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        dwvGame.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // Concatenating with an empty string turns a null title into the text "null"
                // instead of passing null to setTitle.
                mTopBar.setTitle(""+s);
            }
        });
        WebViewClient webViewClient=new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (url.indexOf("sinaweibo://") != -1) { // 如果是新浪微博scheme,则跳转到微博的界面
                    try {
                        Uri uri = Uri.parse(url);
                        String[] parts = url.split("\\?");// 将 "?" 之前的url和之后的参数分离
                        Map<String, String> paramsMap = new HashMap<String, String>();
                        int i = parts.length;
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        H5GameActivity.this.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                if (url.indexOf("weixin://") != -1) { // 微信scheme
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        H5GameActivity.this.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                if (url.indexOf("alipays://") != -1) { // 支付宝scheme
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        H5GameActivity.this.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // A plain URL is loaded here by hand. Returning true tells the engine that
                // navigation was already handled, so the load is not started twice.
                webView.loadUrl(url);
                return true;
            }
        };
        dwvGame.setWebViewClient(webViewClient);
        // getStringExtra returns null when the caller gave no "url" extra.
        String url=getIntent().getStringExtra("url");
        dwvGame.loadUrl(url);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        // dwvGame is null if view binding never took place, so the null check keeps destroy from
        // throwing in that case.
        if (dwvGame != null) {
            dwvGame.destroy();
        }
        super.onDestroy();
    }
}
