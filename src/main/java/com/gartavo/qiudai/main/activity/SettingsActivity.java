/*
 * Builds the settings menu: every row ID in ROWS gets this activity as its click listener, and
 * onClick branches on the tapped view's ID. Each branch opens a sub-screen, shows the youth mode
 * dialog or logs out. The saved user is read again on each tap, so a change made on another screen
 * is seen at once. Logout sends a server request without waiting for it, clears the stored user
 * and token, and logs out of the NIM AuthService. It then leaves through MainActivity.logout and
 * finishes this screen.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.account.AccountCancelActivity;
import com.gartavo.qiudai.module.uc.set.PrivilegeSetActivity;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.dialog.YouthModelTipDialog;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 设置：账号与安全、消息设置、黑名单、特权、青少年模式、注销账号、关于、退出登录
 */
public class SettingsActivity extends UI implements View.OnClickListener {

    /**
     * A new row needs its ID here and a case in onClick. An ID missing from activity_settings
     * makes findViewById return null, and onCreate throws a NullPointerException.
     */
    private static final int[] ROWS = {R.id.tv_settings_account, R.id.tv_settings_message, R.id.tv_settings_black,
            R.id.tv_settings_privilege, R.id.tv_settings_youth, R.id.tv_settings_cancel, R.id.tv_settings_about,
            R.id.tv_settings_logout};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        QMUIStatusBarHelper.translucent(this);
        initTopBarHeight();
        QMUITopBar topBar = findView(R.id.topbar);
        topBar.setTitle(R.string.msg_code_title_activity_setting);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        for (int id : ROWS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        UserBean user = Preferences.getUser();
        switch (v.getId()) {
            case R.id.tv_settings_account:
                startActivity(new Intent(this, GodAccountSettingsActivity.class));
                break;
            case R.id.tv_settings_black:
                startActivity(new Intent(this, MessageBlackListActivity.class));
                break;
            case R.id.tv_settings_cancel:
                // With no saved user the phone extra is null.
                startActivity(new Intent(this, AccountCancelActivity.class).putExtra("phone", user == null ? null : user.getPhone()));
                break;
            case R.id.tv_settings_logout:
                // as LoginBindPhoneActivity logs out; the main screen then clears the caches and opens login
                if (user != null) {
                    // The uid and token come from the user read before the stores are cleared
                    // below, so the request still carries them. The analytics logout runs only on
                    // a successful response, and errors are ignored.
                    RequestClient.logout(user.getUid(), user.getAccessToken(), new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            ValvaviaDataAPI.sharedInstance().logout();
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }
                    });
                }
                // Local sign-out happens at once, whether or not the request succeeds or a user
                // existed. The empty token is what WelcomeActivity later treats as needing login.
                Preferences.saveUser(null);
                Preferences.saveUserToken("");
                NIMClient.getService(AuthService.class).logout();
                MainActivity.logout(this, true);
                finish();
                break;
            case R.id.tv_settings_message:
                startActivity(new Intent(this, MessageSettingsActivity.class));
                break;
            case R.id.tv_settings_privilege:
                startActivity(new Intent(this, PrivilegeSetActivity.class));
                break;
            case R.id.tv_settings_youth:
                new YouthModelTipDialog(this).show();
                break;
            case R.id.tv_settings_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
        }
    }
}
