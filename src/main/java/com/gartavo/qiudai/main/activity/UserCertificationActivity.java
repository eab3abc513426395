/*
 * Collects a real name, an ID number and ID card photos, uploads each photo, then submits them for
 * identity verification. Tapping a card image stores its slot in mImageIndex (1 front, 2 back, 3
 * hand-held) and opens a cropping picker. The picked file returns through onActivityResult, is
 * size-checked, then goes through two requests: one fetches upload parameters and one posts the
 * file with them. The returned key becomes that slot's URL. certification validates the form and
 * sends the name, ID and front and back URLs. mTipDialog is shared by every network step, and a
 * UserCertReviewBean extra, when present, prefills the form.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gartavo.qiudai.main.model.UserCertReviewBean;
import com.gartavo.qiudai.module.bean.UpdateInfoBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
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

public class UserCertificationActivity extends UI implements View.OnClickListener {
    /**
     * Request code passed to the picker and matched in onActivityResult, which ignores results
     * under any other code.
     */
    private static final int PICK_AVATAR_REQUEST = 14;

    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;
    @BindView(com.gartavo.qiudai.R.id.topbar)
    QMUITopBar mTopBar;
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

    QMUITipDialog mTipDialog;
    private UserBean mUserBean;
    private UserCertReviewBean mReviewingDetail;
    /**
     * Stays -1 until a card image is tapped; addImage ignores any value outside 1–3, so an upload
     * finishing in that state is not stored.
     */
    private int mImageIndex = -1;

    /**
     * Hold upload keys, or the review bean's picture values. certification needs front and back to
     * be non-empty, and only those two are passed to humanVerify.
     */
    private String mFrontUrl;
    private String mBackUrl;
    private String mHandUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.gartavo.qiudai.R.layout.activity_certification);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Null when the extra is absent, in which case the prefill block below is skipped.
        mReviewingDetail = (UserCertReviewBean) getIntent().getSerializableExtra("UserCertReviewBean");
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

        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_loading))
                .create();

        // certification returns without any message while this is null.
        mUserBean = Preferences.getUser();

        if (mReviewingDetail != null) {
            mCardFont.setImageUrl(mReviewingDetail.getCertFrontPic());
            mCardBack.setImageUrl(mReviewingDetail.getCertReversePic());
            mCardHand.setImageUrl(mReviewingDetail.getCertHandPic());

            mName.setText(mReviewingDetail.getRealName());
            // The ID number is cleared, not prefilled, so it must be typed again before a
            // resubmission passes validation.
            mIdCard.setText("");

            // Keeping the earlier values lets a resubmission succeed without picking the pictures
            // again.
            mFrontUrl = mReviewingDetail.getCertFrontPic();
            mBackUrl = mReviewingDetail.getCertReversePic();
            mHandUrl = mReviewingDetail.getCertHandPic();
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
        int id = v.getId();
        if (id == R.id.btn_submit) {
            certification();
            return;
        }
        // The slot is recorded before the picker opens because the upload result arrives later and
        // addImage reads mImageIndex only then. Tapping another slot before an upload finishes
        // redirects that result.
        switch (id) {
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

    private boolean verifyRealName(String realName) {
        // Zero or more characters in U+4E00–U+9FA5, then optional groups of a middle dot followed
        // by at least one such character. So "X·Y" passes when X and Y are in that range, Latin
        // letters fail, and a trailing dot fails. An empty string matches, but certification
        // rejects empty input first.
        String namePattern = "^[\\u4e00-\\u9fa5]*(·[\\u4e00-\\u9fa5]+)*$";
        if (realName.matches(namePattern)) {
            return true;
        }
        return false;
    }

    private void certification() {
        if (mUserBean == null) return;
        if (TextUtils.isEmpty(mName.getText().toString())) {
            showToast(getString(com.gartavo.qiudai.R.string.msg_code_please_enter_real_name));
            return;
        }
        if(!verifyRealName(mName.getText().toString())){
            showToast(getString(com.gartavo.qiudai.R.string.msg_code_wrong_realname));
            return;
        }
        if (TextUtils.isEmpty(mIdCard.getText().toString())) {
            showToast(getString(com.gartavo.qiudai.R.string.msg_code_please_enter_card_number));
            return;
        }
        // Only front and back are required here; the hand-held slot is never checked.
        if (TextUtils.isEmpty(mFrontUrl)) {
            showToast(getString(com.gartavo.qiudai.R.string.msg_code_please_upload_card_back));
            return;
        }
        if (TextUtils.isEmpty(mBackUrl)) {
            showToast(getString(com.gartavo.qiudai.R.string.msg_code_please_card_font));
            return;
        }
        mTipDialog.show();
        // Only the ID number is trimmed. Spaces in the name already fail verifyRealName.
        RequestClient.humanVerify(mUserBean.getUid(), mName.getText().toString(), mIdCard.getText().toString().trim(), mFrontUrl, mBackUrl, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                mTipDialog.dismiss();
                showToast(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                // Success shows a toast and closes the screen. Failure dismisses the dialog and
                // keeps the form open for another try.
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    ToastUtils.showLong(com.gartavo.qiudai.R.string.msg_code_commit_ok);
                    finish();
                } else {
                    showToast(stResponse.getMessage());
                    mTipDialog.dismiss();
                }
            }
        });
    }

    /**
     * Single image, cropped to an output of 800 x 500.
     */
    private void toGallery() {
        PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
        option.titleResId = com.gartavo.qiudai.R.string.upload_photo;
        option.crop = true;
        option.multiSelect = false;
        option.cropOutputImageWidth = 800;
        option.cropOutputImageHeight = 500;
        PickImageHelper.pickImage(UserCertificationActivity.this, PICK_AVATAR_REQUEST, option);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored; the chosen file's path comes in the
        // "file_path" extra.
        if (resultCode == RESULT_OK && requestCode == PICK_AVATAR_REQUEST) {
            String path = data.getStringExtra("file_path");
            ossUpload(path);
        }
    }

    private void ossUpload(String path) {
        File file = new File(path);
        // A path with no file on disk does nothing and shows no dialog.
        if (file.exists()) {
            mTipDialog.show();
            LogUtils.e("文件:" + file.length() + "------->" + FileUtils.getSize(file));
            // The limit is 3 * 1024 * 1024 = 3,145,728 bytes. A 3,145,729-byte file is rejected
            // before any request is made.
            if (file.length() > (3 * 1024 * 1024)) {
                showToast(getString(com.gartavo.qiudai.R.string.str_upload_file_size_tip));
                mTipDialog.dismiss();
                return;
            }
            // Step one sends the file name and gets back the URL, key, policy, access id, callback
            // and signature used by uploadPic.
            RequestClient.getUploadInfo(file.getName(), "1", new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    mTipDialog.dismiss();
                }

                @Override
                public void onResponse(String response, int id) {
                    STResponse stResponse = STResponse.init(response);
                    if (stResponse.isSuccess()) {
                        UpdateInfoBean updateInfoBean = stResponse.getObject(UpdateInfoBean.class);
                        // A success with no parseable object ends the flow here without calling
                        // uploadPic.
                        if (updateInfoBean != null) {
                            uploadPic(updateInfoBean, file);
                        }
                    } else {
                        showToast(stResponse.getMessage());
                        mTipDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Step two posts the file itself with the parameters from getUploadInfo, and on success hands
     * the key to addImage.
     */
    private void uploadPic(UpdateInfoBean bean, File file) {
        if (file == null) {
            mTipDialog.dismiss();
            return;
        }
        RequestClient.uploadFileV2("1", bean.getUrl(), file.getName(), bean.getKey(), bean.getPolicy(),
                bean.getAccessid(), bean.getCallback(), bean.getSignature(), file, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error));
                        mTipDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse stResponse = STResponse.init(response);
                        LogUtils.e("图片上传：" + response);
                        if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            mTipDialog.dismiss();
                            // The stored path is the key chosen in step one, not a value read from
                            // this response.
                            String path = bean.getKey();
                            LogUtils.e("上传后的地址:" + path);
                            addImage(path);
                        } else {
                            showToast(stResponse.getMessage());
                            mTipDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Writes the key into the field and image view for the slot set in onClick. Slot 1 sets
     * mFrontUrl, 2 sets mBackUrl and 3 sets mHandUrl.
     */
    private void addImage(String path) {
        switch (mImageIndex) {
            case 1:
                mFrontUrl = path;
                mCardFont.setImageUrl(path);
                break;
            case 2:
                mBackUrl = path;
                mCardBack.setImageUrl(path);
                break;
            case 3:
                mHandUrl = path;
                mCardHand.setImageUrl(path);
                break;
        }
    }

}
