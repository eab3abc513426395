/*
 * Runs the third step of a multi-step application: it collects a real name, an ID-card number and
 * up to three ID-card photos, then submits them. Tapping a photo tile records the pending slot in
 * mImageIndex and opens a cropping image picker. The picked path returns through onActivityResult
 * and is uploaded. The returned "default" URL is then stored in that slot's URL field and shown on
 * its tile. A reviewed detail passed as the "data" extra prefills the name and photo URLs.
 * Submitting validates the fields in order, posts them with the user's uid and token, and on
 * success opens step 4. One loading dialog covers both requests.
 */
package com.gartavo.qiudai.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.main.model.UserInfoV2Detail;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nim.uikit.common.ui.widget.FlowViewHorizontal;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.solbevex.nuanting.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * 认证
 */
public class ApplyGodV2Step3Activity extends ApplyGodV2BaseActivity implements View.OnClickListener {

    /**
     * Request code handed to the picker and matched in onActivityResult. All three photo slots
     * share it and are told apart by mImageIndex.
     */
    private static final int PICK_AVATAR_REQUEST = 14;
    @BindView(com.gartavo.qiudai.R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;
    @BindView(com.gartavo.qiudai.R.id.iv_orc)
    ImageView mORC;
    @BindView(com.gartavo.qiudai.R.id.iv_card_font)
    MImageView mCardFont;
    @BindView(com.gartavo.qiudai.R.id.iv_card_back)
    MImageView mCardBack;
    @BindView(com.gartavo.qiudai.R.id.iv_card_hand)
    MImageView mCardHand;
    @BindView(R.id.et_real_name)
    EditText mName;
    @BindView(R.id.et_idcard)
    EditText mIdCard;
    @BindView(com.gartavo.qiudai.R.id.layout_navigation)
    LinearLayout mNavigation;
    @BindView(com.gartavo.qiudai.R.id.flowview)
    FlowViewHorizontal mFlowview;
    /**
     * Logged-in user read in init. While it is null, both submitting and uploading return without
     * any message.
     */
    private UserBean mUserBean;
    /**
     * Loading dialog shared by the submit and upload requests. It is built in init, so it exists
     * before any click handler can run.
     */
    private QMUITipDialog mTipDialog;
    /**
     * 正面
     */
    private String mFrontUrl;
    /**
     * 反面
     */
    private String mBackUrl;
    /**
     * 手持
     */
    private String mHandUrl;
    /**
     * 1.正面 2.反面 3.手持
     */
    private int mImageIndex = -1;

    /**
     * Detail read from the "data" extra, or null when the extra is absent. It is forwarded
     * unchanged to step 4.
     */
    private UserInfoV2Detail mReviewingDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the annotated
        // views up in this content.
        setContentView(com.gartavo.qiudai.R.layout.activity_certification);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        // Runs after bind because it uses the bound mNavigation and mFlowview. The 3 marks this
        // screen as the third step.
        super.setNavigation(3, mNavigation, mFlowview);
        // The submit button is relabelled as a next-step action, since success moves on to step 4.
        mBtnSubmit.setText(getString(com.gartavo.qiudai.R.string.next_step));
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
        mORC.setOnClickListener(this);
        mCardFont.setOnClickListener(this);
        mCardBack.setOnClickListener(this);
        mCardHand.setOnClickListener(this);
        mTipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_loading)).create();
        mUserBean = Preferences.getUser();

        // If prefilled, the URL fields already satisfy the front and back checks in certification,
        // so the user need not upload again.
        mReviewingDetail = (UserInfoV2Detail) getIntent().getSerializableExtra("data");
        if (mReviewingDetail != null) {
            mName.setText(!TextUtils.isEmpty(mReviewingDetail.getRealName()) ? mReviewingDetail.getRealName() : "");
            // The ID number is never prefilled, so the user must enter it again even when
            // reviewing.
            mIdCard.setText("");
            mFrontUrl = mReviewingDetail.getCertFrontPic();
            mBackUrl = mReviewingDetail.getCertReversePic();
            mHandUrl = mReviewingDetail.getCertHandPic();

            mCardFont.setImageUrl(mReviewingDetail.getCertFrontPic(), com.gartavo.qiudai.R.mipmap.icon_card_id_font);
            mCardBack.setImageUrl(mReviewingDetail.getCertReversePic(), com.gartavo.qiudai.R.mipmap.icon_card_id_back);
            mCardHand.setImageUrl(mReviewingDetail.getCertHandPic(), com.gartavo.qiudai.R.mipmap.icon_card_id_hand_font);
        }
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
                certification();
                break;
            case com.gartavo.qiudai.R.id.iv_card_font:
                // The slot is set before the picker opens because the upload callback reads
                // mImageIndex later, through addImage.
                mImageIndex = 1;
                toGallery();
                break;
            case com.gartavo.qiudai.R.id.iv_card_back:
                mImageIndex = 2;
                toGallery();
                break;
            case com.gartavo.qiudai.R.id.iv_card_hand:
                mImageIndex = 3;
                toGallery();
                break;
        }
    }

    /** * 验证中文 */
    private boolean verifyRealName(String str) {
        // Accepts runs of CJK ideographs, optionally joined by a middle dot. For example, "张三" and
        // "张·三" match, while "Zhang" or "张 三" fail. The pattern alone would also accept "", which
        // is why certification checks for an empty name first.
        Pattern p = Pattern.compile("^[\\u4e00-\\u9fa5]*(·[\\u4e00-\\u9fa5]+)*$");
        return p.matcher(str).matches();
    }

    /**
     * 提交认证
     */
    private void certification() {
        // With no stored user there is no uid or token to send, so the request is skipped.
        if (mUserBean == null) {
            return;
        }
        if (TextUtils.isEmpty(mName.getText().toString())) {
            showToast(getString(com.gartavo.qiudai.R.string.msg_code_please_enter_real_name));
            return;
        }

        if (!verifyRealName(mName.getText().toString())) {
            showToast(getString(com.gartavo.qiudai.R.string.msg_code_wrong_realname));
            return;
        }

        if (TextUtils.isEmpty(mIdCard.getText().toString())) {
            showToast(getString(com.gartavo.qiudai.R.string.msg_code_please_enter_card_number));
            return;
        }
        // The front and back photos are required. The hand-held photo is optional and is sent as
        // "" when absent.
        if (TextUtils.isEmpty(mFrontUrl)) {
            showToast(getString(com.gartavo.qiudai.R.string.msg_code_please_upload_card_back));
            return;
        }
        if (TextUtils.isEmpty(mBackUrl)) {
            showToast(getString(com.gartavo.qiudai.R.string.msg_code_please_card_font));
            return;
        }
        // Shown here and dismissed once in onAfter, which runs after either onError or onResponse.
        mTipDialog.show();
        // The ID number is trimmed before sending, while the name is sent as typed.
        RequestClient.certification(
            mUserBean.getUid(),
            mUserBean.getAccessToken(),
            mName.getText().toString(),
            mIdCard.getText().toString().trim(),
            mFrontUrl,
            mBackUrl,
            TextUtils.isEmpty(mHandUrl) ? "" : mHandUrl,
            0,
            new StringCallback() {
                @Override
                public void onAfter(int id) {
                    super.onAfter(id);
                    mTipDialog.dismiss();
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    showToast(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error));
                }

                @Override
                public void onResponse(String response, int id) {
                    STResponse stResponse = STResponse.init(response);
                    if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                        // This activity is not finished, so going back from step 4 returns here
                        // with the fields still filled.
                        startActivity(new Intent(ApplyGodV2Step3Activity.this, ApplyGodV2Step4Activity.class)
                            .putExtra("nickname", mName.getText().toString())
                            .putExtra("idcard", mIdCard.getText().toString())
                            .putExtra("data", mReviewingDetail)
                        );
                    } else {
                        // On a non-success code the server's message is shown and the user stays
                        // on this step.
                        showToast(stResponse.getMessage());
                    }
                }
            }
        );
    }

    /**
     * 到本地相册
     */
    private void toGallery() {
        PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
        option.titleResId = com.gartavo.qiudai.R.string.upload_photo;
        // Crop output is fixed at 800×500, so every uploaded card photo has those dimensions.
        option.crop = true;
        option.multiSelect = false;
        option.cropOutputImageWidth = 800;
        option.cropOutputImageHeight = 500;
        PickImageHelper.pickImage(this, PICK_AVATAR_REQUEST, option);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves every slot unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PICK_AVATAR_REQUEST) {
                // The picker returns the local file path under the "file_path" extra.
                final String filePath = data.getStringExtra("file_path");
                uploadPic(filePath, mImageIndex);
            }
        }
    }

    private void uploadPic(String path, final int index) {

        if (mUserBean == null || TextUtils.isEmpty(path)) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        // Unlike submit, this request has no onAfter, so each callback dismisses the dialog
        // itself.
        mTipDialog.show();
        RequestClient.uploadPic(
            mUserBean.getUid(),
            mUserBean.getAccessToken(),
            file,
            new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    showToast(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error));
                    mTipDialog.dismiss();
                }

                @Override
                public void onResponse(String response, int id) {
                    mTipDialog.dismiss();
                    STResponse stResponse = STResponse.init(response);
                    // Logs the raw upload response.
                    MLog.e("图片上传：" + response);
                    if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                        // The response's data field is parsed as a JSON object. Only its "default"
                        // value is stored for display and submission.
                        JSONObject result = JSON.parseObject(stResponse.getData());
                        String defaultRes;
                        String centerRes;
                        if (result.containsKey("default")) {
                            defaultRes = result.getString("default");
                            // The slot is updated only when "default" is present. Otherwise the
                            // tile and URL keep their previous values.
                            addImage(defaultRes);
                        }

                        if (result.containsKey("default")) {
                            centerRes = result.getString("center");
                        }
                    } else {
                        // On a failed upload the server message is shown and the slot keeps its
                        // earlier URL.
                        showToast(stResponse.getMessage());
                    }
                }
            }
        );
    }

    /**
     * Writes the URL into whichever slot mImageIndex names when the response arrives. For example,
     * index 2 sets mBackUrl and the back tile. Any value outside 1 to 3, such as the initial -1,
     * changes nothing.
     */
    private void addImage(String url) {
        switch (mImageIndex) {
            case 1:
                mFrontUrl = url;
                mCardFont.setImageUrl(url);
                break;
            case 2:
                mBackUrl = url;
                mCardBack.setImageUrl(url);
                break;
            case 3:
                mHandUrl = url;
                mCardHand.setImageUrl(url);
                break;
        }
    }
}
