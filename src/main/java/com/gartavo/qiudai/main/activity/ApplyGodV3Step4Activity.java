/*
 * Shows the outcome of an application passed in as a GodApplyInfoBean under the intent extra
 * "data". onCreate sets the layout, binds the views, marks step 4 in the navigation through the
 * base class and then runs init(). init() wires the top bar's back button, reads the extra and
 * calls bindView() to fill the status image, text and remark. Status 1 shows an under-review
 * state. Status 3 shows a not-passed state with the server remark and a button that closes the
 * screen. Any other status, or a missing extra, leaves the layout as it was inflated.
 */
package com.gartavo.qiudai.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.GodApplyInfoBean;
import com.netease.nim.uikit.common.ui.widget.FlowViewV2Horizontal;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ApplyGodV3Step4Activity extends ApplyGodV3BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.layout_navigation)
    LinearLayout mNavigation;
    @BindView(R.id.flowview)
    FlowViewV2Horizontal mFlowview;
    @BindView(R.id.img)
    ImageView mIvStatus;
    @BindView(R.id.content)
    TextView mTvStatus;
    @BindView(R.id.remark)
    TextView mRemark;
    @BindView(R.id.btn)
    TextView btn;

    private GodApplyInfoBean mApplyInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_god_v3_step4);
        QMUIStatusBarHelper.translucent(this);
        // Binding must follow setContentView so the lookups find the layout's ids, and it must
        // precede setNavigation, which receives the bound navigation views.
        ButterKnife.bind(this);
        super.setNavigation(4, mNavigation, mFlowview);
        init();
    }

    private void init(){
        initTopBarHeight();
        mTopBar.setTitle(getString(R.string.msg_code_title_apply_god));
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> {
            finish();
        });
        mApplyInfo = (GodApplyInfoBean) getIntent().getSerializableExtra("data");
        bindView();
    }

    private void bindView(){
        if(mApplyInfo == null){
            return;
        }

        if(mApplyInfo.getStatus() == 1){
            mIvStatus.setImageResource(R.mipmap.icon_apply_god_review);
            mTvStatus.setText(getString(R.string.msg_code_review_applygod));
            mRemark.setText(getString(R.string.msg_res_applygod_review));
        }else if(mApplyInfo.getStatus() == 3){
            mIvStatus.setImageResource(R.mipmap.icon_apply_god_review_nopass);
            mTvStatus.setText(getString(R.string.msg_code_review_applygod_nopass));
            // A null or empty remark keeps whatever text mRemark already shows.
            if(!TextUtils.isEmpty(mApplyInfo.getRemark())) {
                mRemark.setText(mApplyInfo.getRemark());
            }
            // The button becomes visible only in the status 3 branch, and tapping it just finishes
            // this activity.
            btn.setVisibility(View.VISIBLE);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
