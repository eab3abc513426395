/*
 * login shows the loading state and starts QQ's sign-in with loginListener. That listener then
 * either passes the openid, unionid and token to thirdLogin, or hides the loading state on an
 * error, a cancel or an unreadable reply. getLoginListener returns the same listener for callers
 * that need to pass it on.
 */
package com.gartavo.qiudai.module.utils.third;

import android.app.Activity;
import android.widget.Toast;

import com.gartavo.qiudai.login.LoginActivity;
import com.netease.nim.uikit.DemoCache;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ sign-in: asks QQ for the user's openid and token, then logs in to the backend with them
 * (open type 4), as WeChatLoginUtils does for WeChat.
 */
public class QQLoginUtils extends ThirdLoginUtil {

    private final Activity mActivity;
    private final Tencent mTencent;

    private final IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            try {
                // The cast expects QQ to answer with a JSONObject. openid and access_token use
                // getString, so a reply lacking either throws into the catch below, which only
                // hides loading. unionid and expires_in use optString and fall back to empty text.
                JSONObject json = (JSONObject) response;
                thirdLogin(json.getString("openid"), json.optString("unionid"), 4,
                        json.getString("access_token"), null, json.optString("expires_in"));
            } catch (Exception e) {
                if (listener != null)
                    listener.hideLoading();
            }
        }

        @Override
        public void onError(UiError error) {
            if (listener != null)
                listener.hideLoading();
            Toast.makeText(DemoCache.getContext(), error.errorMessage, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            if (listener != null)
                listener.hideLoading();
        }
    };

    public QQLoginUtils(Activity activity) {
        super(activity);
        mActivity = activity;
        // The Tencent instance is bound to this activity and to the app id held in
        // LoginActivity.mQQAppid.
        mTencent = Tencent.createInstance(LoginActivity.mQQAppid, activity);
    }

    public void login() {
        if (listener != null)
            listener.showLoading();
        mTencent.login(mActivity, "all", loginListener);
    }

    public IUiListener getLoginListener() {
        return loginListener;
    }
}
