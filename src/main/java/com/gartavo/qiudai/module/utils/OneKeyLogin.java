/*
 * Runs the one-key phone-number login. It opens the ShanYan auth page with the config from
 * OnKeyLoginConfig, takes the token the SDK returns on success, exchanges it with the backend
 * through RequestClient.onKeyLogin, and hands the resulting user to ThirdLoginUtil to finish
 * signing in. The SDK's loading overlay and auth page are shown, hidden and closed from the
 * callbacks along this path. One lazily created instance holds the last user returned by the
 * backend.
 */
package com.gartavo.qiudai.module.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.fm.openinstall.OpenInstall;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginActivity;
import com.gartavo.qiudai.module.bean.SanYanBean;
import com.gartavo.qiudai.module.utils.third.ThirdLoginUtil;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class OneKeyLogin {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile OneKeyLogin singletonMode;
    /**
     * Set from each successful backend response and overwritten on the next login.
     */
    private UserBean mUserBean;

    private OneKeyLogin(){

    }

    /**
     * Every call also asks the SDK to prefetch phone info, even when the instance already exists;
     * the result is only logged.
     */
    public static OneKeyLogin getInstance(){
        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
            @Override
            public void getPhoneInfoStatus(int code, String result) {
                Log.e("VVV","预取号code="+code+"result="+result);
            }
        });
        if (singletonMode == null) {
            synchronized (OneKeyLogin.class) {
                if (singletonMode == null) {
                    singletonMode = new OneKeyLogin();
                }
            }
        }
        return singletonMode;
    }

    /**
     * Defaults isOpenLogin to true, so failing to open the auth page falls back to LoginActivity.
     */
    public void openLogin(Context context){
        openLogin(context,true);
    }

    public void openLogin(Context context,boolean isOpenLogin){
        // The theme has to be set before openLoginAuth; building it also resets the privacy flag
        // and registers the SDK action listener.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(OnKeyLoginConfig.getCJSConfig(context));
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                // 1000 means the auth page opened, so the calling Activity is finished and the
                // page replaces it.
                if(code==1000){
                    Log.e("VVV","çççcode="+code+"result="+result);
                    if(context instanceof Activity){
                        Activity activity = (Activity) context;
                        activity.finish();
                    }
                }else{
                    // For any other code, with isOpenLogin the code-login screen replaces the
                    // caller; otherwise the caller stays and a toast asks the user to try again
                    // later.
                    if (isOpenLogin){
                        LoginActivity.start(context);
                        if(context instanceof Activity){
                            Activity activity = (Activity) context;
                            activity.finish();
                        }
                    }else{
                        Toast.makeText(DemoCache.getContext(),"请求频繁，请稍后再试",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
            LogUtils.e("一键登录:"+code +",result=" + result);
                // On 1000 the result JSON is mapped to SanYanBean and its token is sent to the
                // backend; 1011 shows nothing, and any other code shows a failure toast.
                if(code ==1000){
                    TypeToken<SanYanBean> typeToken = new TypeToken<SanYanBean>() {};
                    SanYanBean sanYanBean = new Gson().fromJson(result, typeToken.getType());
                    onKeyLogin(context,sanYanBean.getToken());
                }else if (code == 1011){

                }else{
                    Toast.makeText(context,context.getString(R.string.msg_code_onekey_login_failed),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Exchanges the SDK token for an account. On a network error or an unsuccessful response, the
     * loading overlay is hidden and a toast is shown; on success the auth page stays open until
     * loginSuccess closes it.
     */
    private void onKeyLogin(Context context,String token){
        RequestClient.onKeyLogin(token, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("zmz","error="+e.getMessage());
                OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                Toast.makeText(context,DemoCache.getContext().getString(R.string.msg_code_network_error),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()){
                    mUserBean = stResponse.getObject(UserBean.class);
                    loginSuccess(context,mUserBean);
                    // Registration is reported to OpenInstall only for new users, and only while
                    // StaticData allows it.
                    if (mUserBean.isNew()){
                        if (StaticData.OPENINSTALL_SHOULD_REPORT){
                            LogUtils.e("一键登录新用户");
                            OpenInstall.reportRegister();
                        }
                    }
                    if (context instanceof Activity){
                        ValvaviaDataAPI.sharedInstance().onEvent((Activity) context,null,"登录","login","本机号码一键登录成功","");
                    }
                }else{
                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                    Toast.makeText(context,stResponse.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Each SDK call in these callbacks sits in a try block, so an exception from the SDK is
     * swallowed and does not stop the login flow.
     */
    private void loginSuccess(Context context,UserBean accountInfo){
        ThirdLoginUtil thirdLoginUtil = new ThirdLoginUtil(context);
        thirdLoginUtil.setListener(new ThirdLoginUtil.ThirdLoginListener() {
            @Override
            public void showLoading() {
                try {
                    OneKeyLoginManager.getInstance().setLoadingVisibility(true);
                }catch (Exception exception){

                }

            }

            @Override
            public void hideLoading() {
                try {
                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                }catch (Exception exception){

                }

            }

            @Override
            public void done() {
                try {
                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                    OneKeyLoginManager.getInstance().removeAllListener();
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                }catch (Exception exception){

                }

            }
        });
        // Starts the final sign-in with the backend user; the listener's done closes the auth
        // page.
        thirdLoginUtil.oneKeyLogin(accountInfo);
    }
}
