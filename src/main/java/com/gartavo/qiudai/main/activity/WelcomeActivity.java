/*
 * Decides the first screen after launch. The stored privacy flag either goes straight to the
 * start-ad request or holds it behind the privacy dialog's agree button. The ad request's result
 * then picks AdActivity, LoginActivity or MainActivity, or WelcomErrorActivity when the request
 * fails, and this screen finishes after launching any of them.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginActivity;
import com.gartavo.qiudai.main.dialog.UserPrivacyDialog;
import com.gartavo.qiudai.main.model.AdBean;
import com.gartavo.qiudai.module.ad.AdActivity;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 启动页：首次启动先同意隐私协议；有广告进广告页，已登录进首页，否则去登录
 */
public class WelcomeActivity extends UI {

    private static final String KEY_PRIVACY_AGREED = "privacy_agreed";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Preferences.getBoolean(KEY_PRIVACY_AGREED)) {
            getStartAd();
            return;
        }
        UserPrivacyDialog dialog = new UserPrivacyDialog(this, false);
        dialog.setPositiveButton(getString(R.string.agree), v -> {
            // The flag is saved before loading so a later launch skips the dialog. Declining saves
            // nothing and only finishes.
            Preferences.saveBoolean(KEY_PRIVACY_AGREED, true);
            dialog.dismiss();
            getStartAd();
        });
        dialog.setNegativeButton(getString(R.string.msg_code_disagree), v -> {
            dialog.dismiss();
            finish();
        });
    }

    private void getStartAd() {
        RequestClient.getStartAd(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Any transport failure is reported as a network timeout, whatever the exception
                // was.
                startActivity(new Intent(WelcomeActivity.this, WelcomErrorActivity.class)
                        .putExtra("errorType", WelcomErrorActivity.ERROR_NETWORK_TIMEOUT));
                finish();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                // A non-success response code leaves ad null, which falls through to the login
                // check below.
                AdBean ad = res.isSuccess() ? res.getObject(AdBean.class) : null;
                // 注销清空token，已登录需有用户和token
                boolean isLogin = Preferences.getUser() == null || TextUtils.isEmpty(Preferences.getUserToken());
                // An ad takes priority, and the login choice is passed along as isLogin for
                // AdActivity to use. Without an ad, isLogin being true (no user, or a user with an
                // empty token) opens login, and otherwise the main screen opens.
                if (ad != null) {
                    startActivity(new Intent(WelcomeActivity.this, AdActivity.class)
                            .putExtra("countdownTime", ad.getCountdownTime())
                            .putExtra("name", ad.getName())
                            .putExtra("pic", ad.getPic())
                            .putExtra("url", ad.getUrl())
                            .putExtra("isLogin", isLogin));
                } else if (isLogin) {
                    LoginActivity.start(WelcomeActivity.this);
                } else {
                    MainActivity.start(WelcomeActivity.this);
                }
                finish();
            }
        });
    }
}
