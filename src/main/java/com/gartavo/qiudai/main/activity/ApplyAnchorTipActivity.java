/*
 * Shows the state of the user's anchor application from a HostInfoBean passed as the "bean" extra.
 * Status 1 shows a waiting notice whose button just closes the screen; any other status shows an
 * invitation whose button opens AuthenticationActivity. The views come from ButterKnife binding,
 * which userButterKnife turns on, and layoutId names the layout to inflate.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.activity.authentication.AuthenticationActivity;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.bean.HostInfoBean;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ApplyAnchorTipActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(com.solbevex.nuanting.R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvTip1)
    TextView tvTip1;
    @BindView(R.id.btnApply)
    Button btnApply;

    private HostInfoBean hostInfoBean;

    @Override
    public void initView() {
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopBar.setTitle(getString(R.string.msg_code_title_edit_anchor));
        initTopBarHeight();

        // The button's target is chosen by its current label: only the msg_code_wallet_b text,
        // which initData sets for a status other than 1, opens authentication. The screen closes
        // after either path.
        btnApply.setOnClickListener(v -> {
            if (getString(R.string.msg_code_wallet_b).equals(btnApply.getText().toString())) {
                startActivity(new Intent(ApplyAnchorTipActivity.this, AuthenticationActivity.class));
            }
            finish();
        });
    }

    @Override
    public void initData() {
        // Without the "bean" extra, or with a null bean in it, the views keep their layout
        // defaults.
        if (getIntent().getSerializableExtra("bean") != null) {
            hostInfoBean = (HostInfoBean) getIntent().getSerializableExtra("bean");
            // tvTip1 is shown only in the waiting state and hidden otherwise.
            if (hostInfoBean.getStatus()==1){
                ivIcon.setImageResource(R.mipmap.icon_apply_wait);
                tvTip.setText(getString(R.string.msg_res_god_apply_wait));
                tvTip1.setVisibility(View.VISIBLE);
                btnApply.setText(getString(R.string.msg_res_with_anchor_know));
            }else {
                ivIcon.setImageResource(R.mipmap.icon_apply_god);
                tvTip.setText(getString(R.string.msg_res_god_apply_tip));
                tvTip1.setVisibility(View.GONE);
                btnApply.setText(getString(R.string.msg_code_wallet_b));
            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_apply_anchor_tip;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }
}
