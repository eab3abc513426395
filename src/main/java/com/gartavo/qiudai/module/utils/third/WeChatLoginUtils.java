/*
 * Starts a WeChat OAuth login through the Tencent OpenSDK and takes the result back as an in-app
 * broadcast. The constructor registers the app with WeChat and a receiver for the login action;
 * login() sends the auth request, the receiver forwards openid, unionid and access token to
 * thirdLogin, and onLoginDone unregisters the receiver before the base cleanup.
 */
package com.gartavo.qiudai.module.utils.third;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatLoginUtils extends ThirdLoginUtil {

    private final String mWXAppid = "YOUR_WECHAT_APP_ID";

    private final String ACTION_WEIXIN_LOGIN = "action_weixin_login";

    private IWXAPI mWXapi;

    private WeiXinLoginBroadcast mWeiXinLoginBroadcast;

    public WeChatLoginUtils() {
        super(DemoCache.getContext());
        mWXapi = WXAPIFactory.createWXAPI(mContext, mWXAppid, true);
        mWXapi.registerApp(mWXAppid);

        mWeiXinLoginBroadcast = new WeiXinLoginBroadcast();
        // From API 33 the not-exported flag must be given explicitly; older versions instead
        // require senders to hold a package-scoped permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mWeiXinLoginBroadcast, new IntentFilter(ACTION_WEIXIN_LOGIN), Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mWeiXinLoginBroadcast, new IntentFilter(ACTION_WEIXIN_LOGIN), mContext.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    public void login() {
        if (!mWXapi.isWXAppInstalled()) {
            Toast.makeText(mContext, mContext.getString(R.string.msg_code_noinstall_wx), Toast.LENGTH_SHORT).show();
            return;
        }
        // The listener is optional, so every UI callback is null-checked.
        if (listener != null)
            listener.showLoading();

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns the state value unchanged with the auth response.
        req.state = "carjob_wx_login";
        mWXapi.sendReq(req);
    }

    @Override
    protected void onLoginDone() {
        // The receiver is registered once per instance, so a second call here would throw
        // IllegalArgumentException.
        mContext.unregisterReceiver(mWeiXinLoginBroadcast);
        super.onLoginDone();
    }

    private class WeiXinLoginBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Without an openid there is nothing to log in with, so only the loading indicator is
            // cleared.
            if (intent == null || intent.getStringExtra("openid") == null) {
                if (listener != null)
                    listener.hideLoading();
                return;
            }
            Log.e("ZZYY", "微信登录返回");
            String openid = intent.getStringExtra("openid");
            String unionid = intent.getStringExtra("unionid");
            String accessToken = intent.getStringExtra("access_token");

            thirdLogin(openid, unionid, 2, accessToken, null, "1");
        }

    }
}
