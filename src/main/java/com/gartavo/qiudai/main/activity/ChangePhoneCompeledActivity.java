/*
 * Shows a completion screen with a back button, a horizontal flow view at progress 3 over three
 * step titles, and a submit button. The submit button closes the screen without returning
 * anything. Every view reference comes from binding in onCreate, so init must run after
 * ButterKnife.bind.
 */
package com.gartavo.qiudai.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.widget.FlowViewHorizontal;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class ChangePhoneCompeledActivity extends UI implements View.OnClickListener {
    /**
     * Field initializers run before onCreate, so these three step labels are read through
     * DemoCache's context rather than the activity's own resources.
     */
    private String[] titles = new String[]{DemoCache.getContext().getString(R.string.msg_code_valid_user_text),
            DemoCache.getContext().getString(R.string.msg_code_bind_new_phone),
            DemoCache.getContext().getString(R.string.done)};

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    /**
     * This id comes from the com.solbevex.nuanting R class, not the package's own R.
     */
    @BindView(com.solbevex.nuanting.R.id.btn_submit)
    TextView mBtnSubmit;
    @BindView(R.id.flowview)
    FlowViewHorizontal mFlowView;

    QMUITipDialog mTipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_completed);
        QMUIStatusBarHelper.translucent(this); // 沉浸式状态栏
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        initTopBarHeight();
        mTopBar.setTitle(getString(R.string.done));
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Progress is set to 3, matching the third of the three titles passed in the next call.
        mFlowView.setProgress(3);
        mFlowView.setTitles(titles);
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
            // Submitting only closes this screen and sets no result for the caller.
            case com.solbevex.nuanting.R.id.btn_submit:
                finish();
                break;
        }
    }
}
