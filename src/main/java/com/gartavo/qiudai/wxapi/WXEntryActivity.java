/*
 * handleIntent passes the incoming intent to onReq or onResp; the activity shows nothing and
 * finishes at once. onResp turns a login answer into an in-app broadcast, and other answer types
 * and all requests are ignored.
 */
package com.gartavo.qiudai.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gartavo.qiudai.login.LoginActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调页：把授权结果交给 WeChatLoginUtils 的 action_weixin_login 广播
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id comes from LoginActivity.mWXAppid; the true flag asks the SDK to check the
        // calling app's signature.
        WXAPIFactory.createWXAPI(this, LoginActivity.mWXAppid, true).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (!(resp instanceof SendAuth.Resp))
            return;
        // setPackage keeps the broadcast inside this app; it is sent on failure too, just without
        // extras.
        Intent intent = new Intent("action_weixin_login").setPackage(getPackageName());
        // WeChat's answer holds the user's open id and a one-time code but no union id: the open id
        // stands for both ids and the code for the token. A denied or cancelled login goes without
        // an open id, which the receiver reads as "no login".
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            intent.putExtra("openid", resp.openId)
                    .putExtra("unionid", resp.openId)
                    .putExtra("access_token", ((SendAuth.Resp) resp).code);
        }
        sendBroadcast(intent);
    }
}
