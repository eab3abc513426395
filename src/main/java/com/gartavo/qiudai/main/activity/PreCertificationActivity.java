/*
 * Intro screen shown before user certification, with a top bar, a back button and a submit button.
 * The intent flag phoneBinded decides where submit leads: to the certification form when true, or
 * to phone binding otherwise. After starting either screen this one closes itself. ButterKnife
 * binds the fields in onCreate, after the layout is set and before init touches them.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.common.activity.UI;
import com.solbevex.nuanting.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class PreCertificationActivity extends UI implements View.OnClickListener {
    @BindView(com.gartavo.qiudai.R.id.topbar) QMUITopBar mTopBar;
    @BindView(R.id.btn_submit) TextView mBtnSubmit;
    private boolean mPhoneBinded;
    QMUITipDialog mTipDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.gartavo.qiudai.R.layout.activity_pre_certification);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // A missing extra counts as false, which sends the user to phone binding.
        mPhoneBinded = getIntent().getBooleanExtra("phoneBinded", false);
        initTopBarHeight();
        mTopBar.setTitle(com.gartavo.qiudai.R.string.msg_code_user_certification);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtnSubmit.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                if (mPhoneBinded)startActivity(new Intent(PreCertificationActivity.this,UserCertificationActivity.class));
                else startActivity(new Intent(PreCertificationActivity.this,GodBindPhoneActivity.class));
                // Finishing here drops this screen from the back stack, so Back from the next
                // screen skips it.
                finish();
                break;
        }
    }

}
