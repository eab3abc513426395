/*
 * Collects the first step of an application: real name, ID number and card photos, then submits
 * them and opens ApplyGodV3Step2aActivity. Tapping a card image records its slot in mImageIndex
 * and opens a cropping picker. onActivityResult uploads the picked file, and addImage stores the
 * returned URL in whichever slot is recorded when the upload reply arrives. Submitting checks the
 * inputs in a fixed order, sends the text with the stored URLs, and forwards the server's reply,
 * or the incoming "data" extra, to the next step.
 */
package com.gartavo.qiudai.main.activity;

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
import com.gartavo.qiudai.main.model.GodApplyInfoBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nim.uikit.common.ui.widget.FlowViewV2Horizontal;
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

import okhttp3.Call;

public class ApplyGodV3Step1Activity extends ApplyGodV3BaseActivity implements View.OnClickListener {
    /**
     * Request code shared by the launch in toGallery and the check in onActivityResult; results
     * that carry any other request code are ignored.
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
    FlowViewV2Horizontal mFlowview;

    /**
     * Signed-in user, read once in init; while it is null, both certification and uploadPic return
     * without doing anything.
     */
    private UserBean mUserBean;
    /**
     * Loading dialog built once in init; it is shown before each network call and dismissed on
     * both the success and the error path.
     */
    private QMUITipDialog mTipDialog;
    /**
     * Data handed to the next step: it starts as the "data" extra, which may be null, and is
     * replaced only by a non-null object parsed from a successful submit.
     */
    private GodApplyInfoBean mApplyInfo;
    /**
     * Photo slot the next upload fills: 1 front, 2 back, 3 hand-held. It stays -1 until a card is
     * tapped, and addImage does nothing for -1.
     */
    private int mImageIndex = -1;
    /**
     * URLs returned by the upload endpoint; front and back must be set before certification sends
     * anything.
     */
    private String mFrontUrl;
    private String mHandUrl;
    private String mBackUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks views up in it, and init
        // must run after bind because it uses the bound fields.
        setContentView(com.gartavo.qiudai.R.layout.activity_apply_god_v3_setup_1_certification);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Passes step number 1 and the navigation views to the shared base activity.
        super.setNavigation(1, mNavigation, mFlowview);
	mBtnSubmit.setText(getString(com.gartavo.qiudai.R.string.next_step));
        initTopBarHeight();

        mTopBar.setTitle(getString(com.gartavo.qiudai.R.string.msg_code_title_apply_god));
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
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_loading))
                .create();
        mUserBean = Preferences.getUser();

        // When the extra is present, the name, ID number and front and back images are prefilled.
        // The hand-held photo is not restored, so mHandUrl stays null until a new upload.
        mApplyInfo = (GodApplyInfoBean) getIntent().getSerializableExtra("data");
        if (mApplyInfo != null) {
            mName.setText(mApplyInfo.getRealName());
            mIdCard.setText(mApplyInfo.getCertNo());

            mFrontUrl = mApplyInfo.getCertFrontPic();
            mBackUrl = mApplyInfo.getCertReversePic();
            // The second argument is the drawable shown in place of the image, so an empty URL
            // still shows the card outline.
            mCardFont.setImageUrl(mFrontUrl, com.gartavo.qiudai.R.mipmap.icon_card_id_font);
            mCardBack.setImageUrl(mBackUrl, com.gartavo.qiudai.R.mipmap.icon_card_id_back);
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

    /**
     * Accepts a run of characters in the CJK ideograph range, optionally followed by groups that
     * each start with a middle dot. A two-ideograph name passes, a name with a dot between
     * ideograph groups passes, and Latin letters or spaces fail. Empty text also matches, which is
     * why certification checks for emptiness first.
     */
    private boolean verifyRealName(String str) {
        return str.matches("^[\\u4e00-\\u9fa5]*(·[\\u4e00-\\u9fa5]+)*$");
    }

    /**
     * Validates in order: user, non-empty name, name pattern, ID number, front URL, back URL. The
     * first failure shows its toast and stops, so only one message appears per tap.
     */
    private void certification() {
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
        if (TextUtils.isEmpty(mFrontUrl)) {
            showToast(getString(com.gartavo.qiudai.R.string.msg_code_please_upload_card_back));
            return;
        }
        if (TextUtils.isEmpty(mBackUrl)) {
            showToast(getString(com.gartavo.qiudai.R.string.msg_code_please_card_font));
            return;
        }
        mTipDialog.show();
        // The name is sent as typed while the ID number is trimmed. A missing hand-held URL is
        // sent as an empty string, so that photo is optional.
        RequestClient.certificationV4(mUserBean.getUid(), mName.getText().toString(), mIdCard.getText().toString().trim(), mFrontUrl, mBackUrl, TextUtils.isEmpty(mHandUrl) ? "" : mHandUrl, 0, new StringCallback() {
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // onAfter runs after either onError or onResponse, so the dialog is dismissed once
                // on both paths.
                mTipDialog.dismiss();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                showToast(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                // On success the next step receives the returned object, or the previous
                // mApplyInfo when parsing yields null. On any other code the server message is
                // shown and the user stays on this step.
                if (res.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    GodApplyInfoBean info = res.getObject(GodApplyInfoBean.class);
                    if (info != null) {
                        mApplyInfo = info;
                    }
                    startActivity(new Intent(ApplyGodV3Step1Activity.this, ApplyGodV3Step2aActivity.class)
                            .putExtra("data", mApplyInfo));
                } else {
                    showToast(res.getMessage());
                }
            }
        });
    }

    private void toGallery() {
        PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
        option.titleResId = com.gartavo.qiudai.R.string.upload_photo;
        // Cropping is on and limited to one image; the crop output is 900 by 440 pixels, a wide
        // card-shaped frame.
        option.crop = true;
        option.multiSelect = false;
        option.cropOutputImageWidth = 900;
        option.cropOutputImageHeight = 440;
        PickImageHelper.pickImage(this, PICK_AVATAR_REQUEST, option);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PICK_AVATAR_REQUEST) {
                // The picker returns the local file path in the "file_path" extra. uploadPic
                // ignores an empty path, so a result without a file uploads nothing.
                String path = data.getStringExtra("file_path");
                uploadPic(path, mImageIndex);
            }
        }
    }

    private void uploadPic(String path, int image) {
        if (mUserBean == null || TextUtils.isEmpty(path)) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        mTipDialog.show();
        RequestClient.uploadPic(mUserBean.getUid(), mUserBean.getAccessToken(), file, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error));
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                // The dialog is dismissed before the reply is parsed, so even a failure code
                // leaves no spinner on screen.
                mTipDialog.dismiss();
                STResponse result = STResponse.init(response);
                MLog.e("图片上传：" + response);
                if (result.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    JSONObject dataObject = JSON.parseObject(result.getData());
                    // Only the "default" URL is applied to a slot; without that key the upload
                    // succeeds but no image or URL changes.
                    if (dataObject.containsKey("default")) {
                        String imageUrl = dataObject.getString("default");
                        addImage(imageUrl);
                    }
                    if (dataObject.containsKey("default")) {
                        dataObject.getString("center");
                    }
                } else {
                    showToast(result.getMessage());
                }
            }
        });
    }

    private void addImage(String imageUrl) {
        // The slot comes from the field and not from a parameter. If another card is tapped before
        // an earlier upload replies, that upload's URL lands in the newer slot.
        switch (mImageIndex) {
            case 1:
                mFrontUrl = imageUrl;
                mCardFont.setImageUrl(imageUrl);
                break;
            case 2:
                mBackUrl = imageUrl;
                mCardBack.setImageUrl(imageUrl);
                break;
            case 3:
                mHandUrl = imageUrl;
                mCardHand.setImageUrl(imageUrl);
                break;
        }

    }
}
