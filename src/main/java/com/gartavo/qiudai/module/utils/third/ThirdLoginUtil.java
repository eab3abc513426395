/*
 * Drives an account login from a user record to a signed-in IM session. The record comes from one
 * of three places: thirdLogin, which exchanges a provider's credentials with the server, or the
 * already-fetched record handed to loginByPwd or oneKeyLogin. Each entry point stores the record
 * in mUserBean, caches its youth-mode flags in DemoCache, and passes it to ImproveDataUtil. Then
 * onSTLoginComplete records the uid, gets IM credentials from the server if the record lacks them,
 * and calls loginIM. The IM result either saves the session and moves on to the profile flow or
 * opens the bind-phone screen. A ThirdLoginListener, if set, is told to show loading at the start,
 * hide it on failures before the IM step, and finish when the IM step ends.
 */
package com.gartavo.qiudai.module.utils.third;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.mode.IMLoginBean;
import com.gartavo.qiudai.module.constant.SignType;
import com.gartavo.qiudai.module.data.ImproveDataUtil;
import com.gartavo.qiudai.module.uc.bind.LoginBindPhoneActivity;
import com.gartavo.qiudai.module.utils.MobclickAgentUtils;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.config.preference.UserPreferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.MLog;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ThirdLoginUtil {

    protected Context mContext;
    protected ThirdLoginListener listener;
    /**
     * The user record for the login in progress. Every entry point overwrites it, and
     * onSTLoginComplete, getIMAccount and the IM callbacks all read it, so it must hold a record
     * with a uid before onSTLoginComplete runs.
     */
    protected UserBean mUserBean;
    /**
     * Handle returned by NimUIKit.login; onLoginDone clears it when the IM attempt ends with any
     * outcome.
     */
    protected AbortableFuture<LoginInfo> loginRequest;

    public ThirdLoginUtil(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Subclasses call this once the provider's SDK has returned credentials; openType tells the
     * server which provider they come from. A network error hides loading and shows a toast. A
     * rejected response only shows the server's message.
     */
    protected void thirdLogin(String openId, String unionId, final int openType, String actoken, String refreshToken, String expireIn) {
        MLog.e("openId:" + openId + " uniId:" + unionId);
        RequestClient.thridLogin(openId, unionId, openType, actoken, refreshToken, expireIn, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null)
                    listener.hideLoading();
                Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse mStResponse = STResponse.init(response);
                MLog.e("第三方登录" + response);
                // On success, openType is mapped onto StaticData.REGISTER: 2 becomes 1, 4 becomes
                // 2, 5 becomes 4, and 6 becomes 5. Any other type leaves REGISTER as it was. Both
                // the field and its setter are written.
                if (mStResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    if (openType == 2) {
                        StaticData.REGISTER = 1;
                        StaticData.setREGISTER(1);
                    } else if (openType == 4) {
                        StaticData.REGISTER = 2;
                        StaticData.setREGISTER(2);
                    } else if (openType == 5) {
                        StaticData.REGISTER = 4;
                        StaticData.setREGISTER(4);
                    } else if (openType == 6) {
                        StaticData.REGISTER = 5;
                        StaticData.setREGISTER(5);
                    }
                    mUserBean = mStResponse.getObject(UserBean.class);
                    // A success code whose body has no uid is still treated as a failed login: a
                    // toast is shown and the IM step never starts.
                    if (mUserBean == null || TextUtils.isEmpty(mUserBean.getUid())) {
                        Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_login_faild), Toast.LENGTH_SHORT).show();
                    } else {
                        ImproveDataUtil.getInstance().setData(mUserBean, mUserBean.isNew(), mUserBean.isFinishBaseInfo());
                        DemoCache.setYouthStatus(mUserBean.getYouthStatus());
                        DemoCache.setIsSetYouth(mUserBean.getIsSetYouth());
                        DemoCache.setSysYouth(mUserBean.getSysYouth());
                        // The day-youth flag is copied from the server only while the local value
                        // is not 1, so once it is 1 a server value of 0 does not clear it.
                        if (DemoCache.getIsDayYouthOpen() != 1)
                            DemoCache.setIsDayYouthOpen(mUserBean.getIsDayYouthOpen());

                        // The event label is WE_CHAT only for openType 2; every other type,
                        // including 4, 5 and 6, is labelled QQ.
                        onSTLoginComplete(openType == 2 ? SignType.WE_CHAT : SignType.QQ);
                    }
                } else {
                    // Falls back to the generic login-failed text when the server sends an empty
                    // message.
                    String msg = TextUtils.isEmpty(mStResponse.getMessage()) ? DemoCache.getContext().getString(R.string.msg_code_login_faild) : mStResponse.getMessage();
                    Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /***************** 密码登录与一键登录IM登录部分 ********************************/

    /**
     * 密码登录
     *
     * @param userBean
     */
    public void loginByPwd(UserBean userBean) {
        // The record comes from the caller, which has already completed the password request. It
        // goes through the same caching steps as a third-party login, with REGISTER set to 3. A
        // null record or a record without a uid only shows a toast.
        mUserBean = userBean;
        if (mUserBean != null && !TextUtils.isEmpty(userBean.getUid())) {

            if (listener != null)
                listener.showLoading();

            StaticData.REGISTER = 3;
            StaticData.setREGISTER(3);
            ImproveDataUtil.getInstance().setData(mUserBean, mUserBean.isNew(), mUserBean.isFinishBaseInfo());
            DemoCache.setYouthStatus(mUserBean.getYouthStatus());
            DemoCache.setIsSetYouth(mUserBean.getIsSetYouth());
            DemoCache.setSysYouth(mUserBean.getSysYouth());
            if (DemoCache.getIsDayYouthOpen() != 1)
                DemoCache.setIsDayYouthOpen(mUserBean.getIsDayYouthOpen());

            onSTLoginComplete(SignType.PASSWORD);
        } else {
            Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_login_faild), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 一键登录
     *
     * @param userBean
     */
    public void oneKeyLogin(UserBean userBean) {
        // Follows the same path as loginByPwd, also with REGISTER 3; only the event label passed
        // on, ONE_KEY, differs.
        mUserBean = userBean;
        if (mUserBean != null && !TextUtils.isEmpty(userBean.getUid())) {

            if (listener != null)
                listener.showLoading();

            StaticData.REGISTER = 3;
            StaticData.setREGISTER(3);
            ImproveDataUtil.getInstance().setData(mUserBean, mUserBean.isNew(), mUserBean.isFinishBaseInfo());
            DemoCache.setYouthStatus(mUserBean.getYouthStatus());
            DemoCache.setIsSetYouth(mUserBean.getIsSetYouth());
            DemoCache.setSysYouth(mUserBean.getSysYouth());
            if (DemoCache.getIsDayYouthOpen() != 1)
                DemoCache.setIsDayYouthOpen(mUserBean.getIsDayYouthOpen());

            onSTLoginComplete(SignType.ONE_KEY);
        } else {
            Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_login_faild), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requires mUserBean to be non-null with a uid. The uid is saved and reported to the analytics
     * SDK before the IM step starts. If the record has no IM username, getIMAccount fetches the
     * credentials first; otherwise loginIM is called directly. The register or login event and the
     * token-block reset run right after the IM request is started, not after it finishes.
     */
    protected void onSTLoginComplete(SignType signType) {
        Preferences.saveString("qiudai_daidai_number", mUserBean.getUid());
        ValvaviaDataAPI.sharedInstance().login(mUserBean.getUid());

        if (TextUtils.isEmpty(mUserBean.getImUsername())) {
            getIMAccount(mUserBean.getUid(), mUserBean.getAccessToken());
        } else {
            loginIM(mUserBean.getImUsername(), mUserBean.getImpassword());
        }

        if (mUserBean.isNew()) {
            MobclickAgentUtils.registerEvent(signType);
        } else {
            MobclickAgentUtils.loginEvent(signType);
        }

        DemoCache.setTokenBlock(false);
    }

    /**
     * Fetches the IM account for the uid and access token, then continues into loginIM.
     */
    protected void getIMAccount(String user, String token) {
        RequestClient.getIMAccount(user, token, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null)
                    listener.hideLoading();
                Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse http = STResponse.init(response);
                if (http.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    IMLoginBean imLoginBean = http.getObject(IMLoginBean.class);
                    // Only a success code with a non-empty username goes on to loginIM. A failure
                    // code, a missing body, or an empty username all fall through to hide loading
                    // and show the failed-login toast.
                    if (imLoginBean != null && !TextUtils.isEmpty(imLoginBean.getUsername())) {
                        loginIM(imLoginBean.getUsername(), imLoginBean.getPassword());

                        // Copies the fetched IM credentials onto mUserBean so they travel with the
                        // record that is later saved or passed to the bind-phone screen.
                        mUserBean.setImUsername(imLoginBean.getUsername());
                        mUserBean.setImpassword(imLoginBean.getPassword());
                        mUserBean.setImNickname(imLoginBean.getNickname());
                        return;
                    }
                }
                if (listener != null)
                    listener.hideLoading();
                Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_login_faild), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * IM登录
     *
     * @param username 用户名
     * @param password 密码
     */
    protected void loginIM(final String username, final String password) {
        // 登录
        loginRequest = NimUIKit.login(new LoginInfo(username, password),
                new RequestCallback<LoginInfo>() {

                    @Override
                    public void onSuccess(LoginInfo param) {
                        // onLoginDone runs first, so the listener is notified and the progress
                        // dialog is dismissed before any navigation.
                        onLoginDone();

                        // A bound phone means the account is complete: the IM account and password
                        // are saved, the record is stored, and the profile flow starts. Without a
                        // phone, LoginBindPhoneActivity receives the credentials and the record so
                        // it can finish the login itself. FLAG_ACTIVITY_NEW_TASK is needed because
                        // mContext may be an application context.
                        if (mUserBean.getBindPhone() != null && !TextUtils.isEmpty(mUserBean.getBindPhone())) {
                            DemoCache.setAccount(username);
                            saveLoginInfo(username, password);
                            Preferences.saveUser(mUserBean);

                            ImproveDataUtil.getInstance().jumpImproveData(mContext);
                        } else {
                            Intent intent = new Intent(mContext, LoginBindPhoneActivity.class);
                            intent.putExtra("isBindPhone", mUserBean.getIsBindPhone());
                            intent.putExtra("isLogout", true);
                            intent.putExtra("userName", username);
                            intent.putExtra("password", password);
                            intent.putExtra("mUserBean", mUserBean);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }

                        // The notification settings are applied in both branches after a
                        // successful IM login.
                        initNotificationConfig();
                    }

                    @Override
                    public void onFailed(int code) {
                        onLoginDone();
                        // Codes 302 and 404 get the localized failure text; any other code is
                        // shown raw after a fixed prefix.
                        if (code == 302 || code == 404) {
                            Toast.makeText(mContext, R.string.login_failed, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "登录失败: " + code, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Toast.makeText(mContext, R.string.login_exception, Toast.LENGTH_LONG).show();
                        onLoginDone();
                    }
                });
    }

    /**
     * Stores the IM account and its password; the password is saved as the user token.
     */
    protected void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    /**
     * 初始化消息提醒配置
     */
    protected void initNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        // When no status-bar config has been saved yet, the default from DemoCache is used and
        // saved, so later logins read it from preferences.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    /**
     * 结束登录操作
     */
    protected void onLoginDone() {
        // Called on every IM outcome (success, failure and exception), so subclasses can hook the
        // end of a login here.
        if (listener != null)
            listener.done();
        loginRequest = null;

        DialogMaker.dismissProgressDialog();
    }

    /**************************************************************************/
    public void setListener(ThirdLoginListener listener) {
        this.listener = listener;
    }

    /**
     * showLoading fires when a login starts, hideLoading on failures before the IM step, and done
     * when the IM attempt ends.
     */
    public interface ThirdLoginListener {
        void showLoading();

        void done();

        void hideLoading();

    }
}
