/*
 * Reads the chosen category, its id and the ongoing application from the intent, then fills the
 * level and price rows from the category's comma-separated choices through a bottom sheet. On
 * submit it checks level, price, service time and order note before sending them with the optional
 * area and location. A successful answer opens step 3 with the application data carried on; a
 * failed one shows the server's message and leaves the form as it was.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.ApplyCategoryBean;
import com.gartavo.qiudai.main.model.GodApplyInfoBean;
import com.gartavo.qiudai.widget.dialog.QMUIBottomSheet;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.widget.FlowViewV2Horizontal;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.Utils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Step 2 of the current apply flow, after the category is picked (step 2a): the skill's level,
 * price, order note and service time; submitted as the user's aptitude, then step 3 (profile).
 */
public class ApplyGodV3Step2bActivity extends ApplyGodV3BaseActivity implements View.OnClickListener {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.layout_level)
    RelativeLayout mLevelLayout;
    @BindView(R.id.layout_price)
    RelativeLayout mPriceLayout;
    @BindView(R.id.tv_level)
    TextView mLevelTv;
    @BindView(R.id.tv_price)
    TextView mPriceTv;
    @BindView(R.id.iv_image1)
    MImageView mAddImage1;
    @BindView(R.id.iv_image2)
    MImageView mAddImage2;
    @BindView(R.id.tv_text_count)
    TextView mTextCount;
    @BindView(R.id.et_jiedan_tip)
    EditText mJiedanTipEt;
    @BindView(R.id.tv_voice_time)
    TextView mVocieTime;
    @BindView(R.id.ivRecord)
    ImageView mVoiceLayout;
    @BindView(R.id.btn_submit)
    Button mSubmitBtn;
    @BindView(R.id.layout_navigation)
    LinearLayout mNavigation;
    @BindView(R.id.layout_navigation2)
    LinearLayout mNavigation2;
    @BindView(R.id.flowview)
    FlowViewV2Horizontal mFlowview;
    @BindView(R.id.layout_step_one)
    View layoutStepOne;
    @BindView(R.id.layout_step_two)
    View layoutStepTwo;
    @BindView(R.id.llTK)
    View llTK;
    @BindView(R.id.etServiceTime)
    EditText etServiceTime;
    @BindView(R.id.rlServiceArea)
    RelativeLayout rlServiceArea;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.etServiceArea)
    EditText etServiceArea;
    @BindView(R.id.etServiceLocation)
    EditText etServiceLocation;
    @BindView(R.id.rlServiceLocation)
    RelativeLayout rlServiceLocation;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.tvClaim)
    TextView tvClaim;
    @BindView(R.id.textView7)
    TextView textView7;
    /**
     * The field space2 is bound to the view with id space3.
     */
    @BindView(R.id.space3)
    View space2;

    private ApplyCategoryBean mApplyCategoryBean;
    private String mCategoryId;
    private GodApplyInfoBean mApplyInfo;
    private UserBean mUserBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_god_v3_step2b);
        ButterKnife.bind(this);
        // Any of the three extras may be absent: without the category every click is ignored, and
        // without the category id submitting does nothing.
        mApplyCategoryBean = (ApplyCategoryBean) getIntent().getSerializableExtra("ApplyCategoryBean");
        mCategoryId = getIntent().getStringExtra("categoryId");
        mApplyInfo = (GodApplyInfoBean) getIntent().getSerializableExtra("data");
        // The saved user supplies the uid and access token for the request; with no saved user,
        // submit does nothing.
        mUserBean = Preferences.getUser();
        mTopBar.setTitle(getString(R.string.msg_code_apply_zizhi));
        // Marks this as the second of the four steps on the bar.
        setNavigation(2, mNavigation, mFlowview);
        if (mApplyCategoryBean != null) {
            // The category's explanation fills the claim text only when a category was passed.
            tvClaim.setText(mApplyCategoryBean.getExplain());
        }
        mLevelLayout.setOnClickListener(this);
        mPriceLayout.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A missing category disables all three targets, the submit button included.
        if (mApplyCategoryBean == null) {
            return;
        }
        // A row with no choices does nothing, since an empty level or price string skips the
        // sheet. Choices are split on commas, e.g. "1,2,3" gives three items.
        if (v == mLevelLayout && !TextUtils.isEmpty(mApplyCategoryBean.getLevel())) {
            showListView(mApplyCategoryBean.getLevel().split(","), mLevelTv);
        } else if (v == mPriceLayout && !TextUtils.isEmpty(mApplyCategoryBean.getPrices())) {
            showListView(mApplyCategoryBean.getPrices().split(","), mPriceTv);
        } else if (v == mSubmitBtn) {
            addAptitude();
        }
    }

    private void showListView(final String[] items, final TextView target) {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        for (String item : items) {
            // Each choice is shown after Utils.subZeroAndDot, and the tapped one is written into
            // the row the same way, so the text sent later matches what the sheet showed.
            builder.addItem(Utils.subZeroAndDot(item));
        }
        builder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
            // position indexes items directly, because the sheet lists them in the order they were
            // added.
            dialog.dismiss();
            target.setText(Utils.subZeroAndDot(items[position]));
        }).build().show();
    }

    private void addAptitude() {
        // Returns silently, with no toast, when there is no user or category id.
        if (mUserBean == null || TextUtils.isEmpty(mCategoryId)) {
            return;
        }
        // Level and price are read back from the row texts, so the values submitted are exactly
        // what the sheet wrote; an empty text means nothing was picked.
        String level = mLevelTv.getText().toString();
        if (TextUtils.isEmpty(level)) {
            showToast(getString(R.string.msg_code_please_choose_jineng_leve));
            return;
        }
        String price = mPriceTv.getText().toString();
        if (TextUtils.isEmpty(price)) {
            showToast(getString(R.string.msg_code_please_choose_price));
            return;
        }
        // Checks run level, price, service time, then note, and the first empty one shows its
        // toast and stops.
        String serviceTime = etServiceTime.getText().toString().trim();
        if (TextUtils.isEmpty(serviceTime)) {
            showToast(getString(R.string.msg_res_god_service_time_input_hint));
            return;
        }
        // The note is sent as typed; only the service fields are trimmed.
        String tip = mJiedanTipEt.getText().toString();
        if (TextUtils.isEmpty(tip)) {
            showToast(getString(R.string.msg_code_please_set_jiedan_explande));
            return;
        }
        // The image comes from mAddImage2's original URL; service area and location are optional
        // and may be sent as empty strings.
        RequestClient.addAptitudeV4(mUserBean.getUid(), mUserBean.getAccessToken(), mCategoryId, level,
                mAddImage2.getOriginalUrl(), tip, price, null, 0, 0, serviceTime,
                etServiceArea.getText().toString().trim(), etServiceLocation.getText().toString().trim(),
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse stResponse = STResponse.init(response);
                        if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            // This step stays open behind step 3; the shared step list in the base
                            // class lets the whole chain be closed together later.
                            startActivity(new Intent(ApplyGodV3Step2bActivity.this, ApplyGodV3Step3Activity.class)
                                    .putExtra("data", mApplyInfo));
                        } else {
                            // On failure the server's message is shown and the form keeps its
                            // values for another try.
                            showToast(stResponse.getMessage());
                        }
                    }
                });
    }
}
