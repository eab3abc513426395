/*
 * Shared phone-code login flow for the login screens. loginST sends the phone, code, image-code
 * session and areaCode to the server. On success it stores youth-mode flags and the returned user,
 * then onSTLoginComplete logs into IM, either with credentials already in the user record or after
 * fetching them through getIMAccount. Once IM login succeeds, loginIM saves the account, token and
 * user, applies notification settings, hands off to profile completion and finishes both this
 * activity and LoginActivity's static instance. The failure paths of all three requests call
 * loginFinish, a hook that subclasses override to reset their UI.
 */
package com.gartavo.qiudai.login;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.fm.openinstall.OpenInstall;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.mode.IMLoginBean;
import com.gartavo.qiudai.module.constant.SignType;
import com.gartavo.qiudai.module.data.ImproveDataUtil;
import com.gartavo.qiudai.module.utils.MobclickAgentUtils;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.common.util.string.MD5;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.config.preference.UserPreferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 登录/注册统一界面
 */

public class LoginBaseActivity extends UI {

    private static final String TAG = LoginBaseActivity.class.getSimpleName();

    /**
     * Set by loginST. onSTLoginComplete and loginIM read it, and getIMAccount writes the fetched
     * IM fields into it.
     */
    private UserBean mUserBean;

    // login
    private AbortableFuture<LoginInfo> loginRequest;
    /**
     * Subclasses overwrite this before calling loginST; otherwise the default is sent.
     */
    protected String areaCode = "86";

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                JSONObject respone = (JSONObject) msg.obj;
                respone.has("nickname");
            } else if (msg.what == 1) {
                Bitmap bmp = (Bitmap) msg.obj;
            }
        }

    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * loginRequest holds the pending IM login until onLoginDone clears it in every callback.
     */
    private void loginIM(final String account, final String token) {
        // 登录
        loginRequest = NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                LogUtil.i(TAG, "login success");
                onLoginDone();
                DemoCache.setAccount(account);
                //将本人信息保存到本地
                saveLoginInfo(account, token);
                // Persists the user record kept from loginST, including any IM fields that
                // getIMAccount has copied into it.
                Preferences.saveUser(mUserBean);
                // 初始化消息提醒
                initNotificationConfig();
                //完善资料
                ImproveDataUtil.getInstance().jumpImproveData(LoginBaseActivity.this);
                // Also closes the earlier login screen, so going back after login does not return
                // to it.
                if (LoginActivity.context != null) {
                    LoginActivity.context.finish();
                }
                finish();
            }

            @Override
            public void onFailed(int code) {
                onLoginDone();
                loginFinish();
                Log.e("zmz", "code=" + code);
                // Codes 302 and 404 show the localized failure text, and any other code is shown
                // as a raw number.
                if (code == 302 || code == 404) {
                    Toast.makeText(LoginBaseActivity.this, R.string.login_failed, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(LoginBaseActivity.this, "登录失败: " + code, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onException(Throwable exception) {
                Toast.makeText(LoginBaseActivity.this, R.string.login_exception, Toast.LENGTH_LONG).show();
                onLoginDone();
                loginFinish();
            }
        });
    }

    /**
     * A stored status-bar config is used if one exists. Otherwise the default from DemoCache is
     * saved first, so later logins load the same config.
     */
    private void initNotificationConfig() {
        // 初始化消息提醒配置
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    private void onLoginDone() {
        loginRequest = null;
        if (mUserBean != null) {
            TextUtils.isEmpty(mUserBean.getAvatar());
        }
        // Hides any progress dialog still shown, on success and on failure alike.
        DialogMaker.dismissProgressDialog();
    }

    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    private String tokenFromPassword(String password) {
        String appKey = readAppKey(this);
        boolean isDemo = "YOUR_NIM_DEMO_APP_KEY_1".equals(appKey)
                || "YOUR_NIM_DEMO_APP_KEY_2".equals(appKey);

        return isDemo ? MD5.getStringMD5(password) : password;
    }

    private static String readAppKey(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null) {
                return appInfo.metaData.getString("com.netease.nim.appKey");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The view is looked up in this activity; the activity passed in only supplies the resources
     * for the title text.
     */
    public TextView addRegisterRightTopBtn(UI activity, int titleId) {
        String title = activity.getResources().getString(titleId);
        TextView addRightTitleText = (TextView) this.findView(R.id.action_bar_right_clickable_textview);
        addRightTitleText.setText(title);

        if (addRightTitleText != null) {
            addRightTitleText.setBackgroundResource(R.drawable.register_right_top_btn_selector);
            // Horizontal padding of 10 dp, converted to pixels for the current screen.
            int paddingHW = ScreenUtil.dip2px(10);
            addRightTitleText.setPadding(paddingHW, 0, paddingHW, 0);
        }
        return addRightTitleText;
    }

    /**
     * 手机号-验证码登录
     */
    protected void loginST(final String phone, final String code, final String sessionId, String imgCode) {
        Log.e("zmz", "phone=" + phone);
        // The network and server error paths call loginFinish so the subclass can hide its loading
        // UI.
        RequestClient.login(phone, code, sessionId, imgCode, areaCode, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                loginFinish();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                MLog.e("登录：" + res.getCode());
                if (res.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    // Sets the shared REGISTER value to 3, both directly and through its setter.
                    // onSTLoginComplete later logs this value.
                    StaticData.REGISTER = 3;
                    StaticData.setREGISTER(StaticData.REGISTER);
                    mUserBean = res.getObject(UserBean.class);
                    // A success code without a user or uid is still treated as a failed login.
                    if (mUserBean == null || TextUtils.isEmpty(mUserBean.getUid())) {
                        showToast(getString(R.string.msg_code_login_faild));
                        loginFinish();
                    } else {
                        DemoCache.setYouthStatus(mUserBean.getYouthStatus());
                        DemoCache.setIsSetYouth(mUserBean.getIsSetYouth());
                        DemoCache.setSysYouth(mUserBean.getSysYouth());
                        // A locally stored value of 1 is kept, and any other value is replaced by
                        // the server's.
                        if (DemoCache.getIsDayYouthOpen() != 1) {
                            DemoCache.setIsDayYouthOpen(mUserBean.getIsDayYouthOpen());
                        }
                        //初始化完善资料
                        ImproveDataUtil.getInstance().setData(mUserBean, mUserBean.isNew(), mUserBean.isFinishBaseInfo());
                        onSTLoginComplete();
                        ValvaviaDataAPI.sharedInstance().onEvent(LoginBaseActivity.this, null, "登录", "login", "手机登录成功", "");
                    }

                } else {
                    // The server message is preferred over the generic failure string.
                    showToast(TextUtils.isEmpty(res.getMessage()) ? getString(R.string.msg_code_login_faild) : res.getMessage());
                    loginFinish();
                }
            }
        });
    }

    protected void loginFinish() {
        // 具体逻辑由子类实现
    }

    /**
     * 登录成功的后续处理逻辑是一样的，统一到一起处理
     */
    private void onSTLoginComplete() {
        // The uid is stored under a fixed preference key before IM login begins.
        Preferences.saveString("qiudai_daidai_number", mUserBean.getUid());
        ValvaviaDataAPI.sharedInstance().login(mUserBean.getUid());
        // With no IM username in the login response, credentials are fetched first and IM login
        // follows from that callback.
        if (TextUtils.isEmpty(mUserBean.getImUsername())) {
            getIMAccount(mUserBean.getUid(), mUserBean.getAccessToken());
        } else {
            loginIM(mUserBean.getImUsername(), mUserBean.getImpassword());
        }
        // New users record a registration event and returning users a login event, both tagged as
        // phone-code sign-in.
        if (mUserBean.isNew()) {
            LogUtils.e("手机号登录新用户:" + StaticData.REGISTER);
            //友盟注册统计
            MobclickAgentUtils.registerEvent(SignType.PHONE_CODE);
            //仅全新用户进行openinstall注册上报
            if (StaticData.OPENINSTALL_SHOULD_REPORT) {
                OpenInstall.reportRegister();
            }
        } else {
            LogUtils.e("手机号登录OLD用户:" + StaticData.REGISTER);
            //友盟登录统计
            MobclickAgentUtils.loginEvent(SignType.PHONE_CODE);
        }
        // Runs right after IM login has been started, without waiting for its result.
        DemoCache.setTokenBlock(false);
    }

    /**
     * Fetches IM credentials with the uid and access token. Any error, non-success code or missing
     * username ends in loginFinish with no message of its own.
     */
    private void getIMAccount(final String uid, String accessToken) {
        RequestClient.getIMAccount(uid, accessToken, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                loginFinish();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                if (res.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    IMLoginBean imLoginBean = res.getObject(IMLoginBean.class);
                    if (imLoginBean == null || TextUtils.isEmpty(imLoginBean.getUsername())) {
                        loginFinish();
                    } else {
                        // The fetched credentials are also copied into mUserBean, the record that
                        // loginIM's success path saves.
                        loginIM(imLoginBean.getUsername(), imLoginBean.getPassword());
                        // 缓存用户信息
                        mUserBean.setImUsername(imLoginBean.getUsername());
                        mUserBean.setImpassword(imLoginBean.getPassword());
                        mUserBean.setImNickname(imLoginBean.getNickname());
                    }
                } else {
                    loginFinish();
                }
            }
        });
    }
}
