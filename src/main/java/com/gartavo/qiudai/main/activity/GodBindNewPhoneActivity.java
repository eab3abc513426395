/*
 * Reuses the phone-binding screen for a new number. It changes only the title, shows the
 * three-step flow view, and overrides the parent's onPhoneBound hook to open
 * ChangePhoneCompeledActivity.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;

/**
 * 换绑手机第二步：旧手机验证通过后绑定新手机号，成功后到完成页
 */
public class GodBindNewPhoneActivity extends GodBindPhoneActivity {

    /**
     * The titles are read through DemoCache's context when the activity object is constructed,
     * before onCreate runs.
     */
    private String[] steps = {DemoCache.getContext().getString(R.string.msg_code_valid_user_text),
            DemoCache.getContext().getString(R.string.msg_code_bind_new_phone),
            DemoCache.getContext().getString(R.string.done)};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTopBar.setTitle(R.string.msg_code_bind_new_phone);
        mFlowview.setVisibility(View.VISIBLE);
        mFlowview.setTitles(steps);
        mFlowview.setProgress(2);
    }

    @Override
    protected void onPhoneBound() {
        startActivity(new Intent(this, ChangePhoneCompeledActivity.class));
    }
}
