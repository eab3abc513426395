/*
 * Shown once certification is complete, this screen offers a back button that simply closes it.
 * The submit button opens GodAccountSettingsActivity with the extra "isGod" set to true. Views are
 * bound in onCreate after setContentView, and init then wires the title bar and button.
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

public class UserCertificationCompeledActivity extends UI implements View.OnClickListener {
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;
    @BindView(com.gartavo.qiudai.R.id.topbar)
    QMUITopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.gartavo.qiudai.R.layout.activity_user_certification_completed);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        initTopBarHeight();
        mTopBar.setTitle(getString(com.gartavo.qiudai.R.string.msg_code_user_certification));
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
        if (v.getId() == R.id.btn_submit) {
            // finish after starting the settings screen removes this one from the back stack, so
            // pressing back there does not return here.
            startActivity(new Intent(UserCertificationCompeledActivity.this, GodAccountSettingsActivity.class).putExtra("isGod", true));
            finish();
        }
    }
}
