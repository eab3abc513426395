/*
 * Shows a risk-tips screen with one confirm button. Pressing it shows a success toast and runs the
 * local logout sequence: stored user and token cleared, logout helpers called, a close broadcast
 * sent, NIM logout, then finish.
 */
package com.gartavo.qiudai.module.account;

import android.content.Intent;
import android.widget.Button;

import butterknife.BindView;

import com.gartavo.qiudai.login.LogoutHelper;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.solbevex.nuanting.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AccountCancelTipActivity extends BaseActivity {

    @BindView(com.gartavo.qiudai.R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    @Override
    public int layoutId() {
        return com.gartavo.qiudai.R.layout.activity_account_cancel_tip;
    }

    @Override
    public void initView() {
        
        // Sets the float-window flag to true, as AccountCancelActivity does; the code-entry screen
        // sets it to false.
        setShowFloatWindow(true);
        initTopBarHeight();
        
        mTopBar.setTitle(getString(com.gartavo.qiudai.R.string.msg_res_account_risk_tips));
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        btnConfirm.setOnClickListener(v -> {
            // The toast is shown before logout(), which finishes this activity.
            showToast("注销成功");
            logout();
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Same order as AccountCancelCodeActivity.logout: stored user and token are cleared before the
     * helpers run, and finish() comes last.
     */
    private void logout() {
        Preferences.saveUser(null);
        Preferences.saveUserToken("");
        LogoutHelper.logout();
        MainActivity.logout(this, true);
        Intent intent = new Intent("action_close_live");
        sendBroadcast(intent);
        NIMClient.getService(AuthService.class).logout();
        finish();
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }
}
