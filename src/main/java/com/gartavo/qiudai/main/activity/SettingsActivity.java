package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.uc.set.PrivilegeSetActivity;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.dialog.YouthModelTipDialog;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * 设置：账号与安全、消息设置、黑名单、特权、青少年模式、注销账号、关于、退出登录
 */
public class SettingsActivity extends UI implements View.OnClickListener {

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
        switch (v.getId()) {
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
