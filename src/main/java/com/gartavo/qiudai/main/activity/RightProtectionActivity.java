/*
 * Collects a complaint about an order: up to three proof images, a text of at most 50 characters,
 * a QQ number and a mobile number, then submits them together. Adding an image runs as a chain:
 * the picker returns a file path to onActivityResult, getUploadInfo re-saves and size-checks the
 * photo and asks the server for upload parameters, uploadPic posts the file with them, and on
 * success the thumbnail joins the strip and the returned key is stored in mImageList. submit
 * validates the form, joins the stored keys and sends them with the order id from the intent; on
 * success it broadcasts "action_order_refresh" and closes. One loading dialog serves all three
 * requests.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.DensityUtils;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.Utils.MUtil;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.module.bean.UpdateInfoBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.BitmapUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RightProtectionActivity extends UI implements View.OnClickListener {
    /**
     * Request code passed to the image picker and matched in onActivityResult to recognise its
     * result.
     */
    private static final int PICK_AVATAR_REQUEST = 14;

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.iv_add)
    ImageView mAddBtn;
    @BindView(R.id.et_right_protection)
    EditText mContentEdit;
    @BindView(R.id.et_qq)
    EditText mQQEdit;
    @BindView(R.id.et_phone)
    EditText mPhoneEdit;
    @BindView(com.solbevex.nuanting.R.id.btn_submit)
    Button mSubmitBtn;
    @BindView(R.id.tv_text_count)
    TextView mTextCount;
    @BindView(R.id.layout_image)
    LinearLayout mImageLayout;
    private UserBean mUserBean;
    private QMUITipDialog mTipDialog;
    /**
     * The order id and the isGod flag both come from the launching intent; submit stops silently
     * while the order id is empty, and sends the negation of isGod to the server.
     */
    private String mOrderId;
    private boolean isGod;
    /**
     * One set of layout params, built in init, shared by every thumbnail added to mImageLayout.
     */
    private LinearLayout.LayoutParams mImageLayoutParams;
    /**
     * Storage keys of the images whose upload succeeded, in upload order; its size is what both
     * the three-image limit and the submit check count.
     */
    private List<String> mImageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_right_protection);

        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        initTopBarHeight();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTopBar.setTitle(R.string.msg_code_title_weiquan);

        mAddBtn.setOnClickListener(this);

        mUserBean = Preferences.getUser();

        mOrderId = getIntent().getStringExtra("OrderId");
        isGod = getIntent().getBooleanExtra("isGod",false);
        mSubmitBtn.setOnClickListener(this);
        mContentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter uses the raw text length, newlines and spaces included, while submit
                // measures after removing newlines and trimming; for example 52 characters with
                // two line breaks show a red "52/50" here yet pass the 50-character check in
                // submit.
                int charSize = mContentEdit.getText().toString().length();
                if(charSize > 50){
                    mTextCount.setTextColor(Color.RED);
                }else {
                    mTextCount.setTextColor(getResources().getColor(R.color.color_999999));
                }
                // For 12 characters the counter reads "12/50" in grey; at 51 it turns red and
                // reads "51/50".
                mTextCount.setText(String.valueOf(charSize) + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();
        // Thumbnails are fixed at 60dp square with a 10dp gap on the right, converted to pixels
        // for this screen's density.
        mImageLayoutParams = new LinearLayout.LayoutParams(ScrollView.LayoutParams.WRAP_CONTENT, ScrollView.LayoutParams.WRAP_CONTENT);
        mImageLayoutParams.rightMargin = DensityUtils.dip2px(this, 10);
        mImageLayoutParams.height = DensityUtils.dip2px(this, 60);
        mImageLayoutParams.width = DensityUtils.dip2px(this, 60);
        mImageList = new ArrayList<>();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_add) {
            // at most three proof images
            if(mImageList.size() > 2){
                // Only images already uploaded are counted, so with three keys stored the size is
                // 3, greater than 2, and the picker is not opened; an upload still in progress
                // does not count yet.
                showToast(getString(R.string.msg_code_morethan_2_pic));
                return;
            }
            PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
            option.titleResId = R.string.upload_proof;
            // One image per pick and no cropping, so each result leads to exactly one upload.
            option.crop = false;
            option.multiSelect = false;
            PickImageHelper.pickImage(this, PICK_AVATAR_REQUEST, option);
        } else if (id == com.solbevex.nuanting.R.id.btn_submit) {
            submit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code is ignored; the path of the chosen image
        // arrives in the "file_path" extra.
        if (resultCode == RESULT_OK) {
            if (requestCode == PICK_AVATAR_REQUEST) {
                data.getStringExtra("file_path");
                getUploadInfo(data.getStringExtra("file_path"));
            }
        }
    }

    private void getUploadInfo(String path) {
        if(TextUtils.isEmpty(path)){
            return;
        }
        File file = null;
        // The photo is loaded and written back out through BitmapUtils, and the rest of the method
        // works on the new file path; an empty path from either step stops here without a message.
        Bitmap bmpDefault = BitmapUtils.loadPhoto(this, path);
        path = BitmapUtils.savePhotoToSDCard(bmpDefault);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        file = new File(path);
        // 3 * 1024 * 1024 is 3,145,728 bytes; a re-saved file any larger is rejected with a toast
        // before any request is sent.
        if(file.exists() && file.length() > 3 * 1024 * 1024){
            showToast(getString(R.string.str_upload_file_size_tip));
            return;
        }
        final File finalFile = file;
        mTipDialog.show();
        // Asks the server for the parameters of a direct upload of this file name; the dialog is
        // dismissed in both callbacks and shown again by uploadPic, and a success body without an
        // UpdateInfoBean ends the chain with no message.
        RequestClient.getUploadInfo(finalFile.getName(), "1", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                STResponse stResponse = STResponse.init(response);
                if(stResponse.isSuccess()){
                    UpdateInfoBean updateInfoBean = stResponse.getObject(UpdateInfoBean.class);
                    if(updateInfoBean != null){
                        uploadPic(updateInfoBean, finalFile);
                    }
                }else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    private void submit() {
        String phone = mPhoneEdit.getText().toString().replace("\n", "").trim();
        String qq = mQQEdit.getText().toString().replace("\n", "").trim();
        String content = mContentEdit.getText().toString().replace("\n", "").trim();
        // Checks run in this order and stop at the first failure with its own toast: an uploaded
        // image, a non-empty text, at most 50 characters, a QQ number, a phone number, then a
        // valid mobile number per Tools.isMobileNO; a missing user or order id stops with no
        // toast.
        if (mImageList.size() == 0) {
            showToast(getString(R.string.msg_code_please_upload_pinzheng));
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.msg_code_please_enter_shensu_expland));
            return;
        }
        if(content.length() > 50){
            showToast(getString(R.string.msg_code_morethan_50_word));
            return;
        }
        if (TextUtils.isEmpty(qq)) {
            showToast(getString(R.string.msg_code_please_enter_qq));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.msg_code_phone_number_valid_b));
            return;
        }
        if (!Tools.isMobileNO(phone)) {
            showToast(getString(R.string.msg_code_phone_number_valid_c));
            return;
        }
        if (mUserBean == null || TextUtils.isEmpty(mOrderId)) {
            return;
        }
        // image keys joined with ';'
        StringBuilder builder = new StringBuilder();
        // Puts ';' between keys but not after the last; for keys a, b and c the result is "a;b;c",
        // and a single key is sent as it is.
        for (int i = 0;i<mImageList.size();i++){
            String s = mImageList.get(i);
            builder.append(s);
            if (!(i == mImageList.size()-1)){
                builder.append(";");
            }
        }
        MLog.e("图片地址："+ builder.toString());
        mTipDialog.show();
        RequestClient.rightProtection(mUserBean.getUid(), mUserBean.getAccessToken(), mOrderId, phone, qq, content, builder.toString(),!isGod ,new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                mTipDialog.dismiss();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    showToast(getString(R.string.msg_code_commit_ok));
                    // Broadcasts the order refresh action so any registered receiver can reload
                    // its orders before this screen closes.
                    sendBroadcast(new Intent("action_order_refresh"));
                    finish();
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }
    private void uploadPic(UpdateInfoBean updateInfoBean, File file) {
        if (mUserBean == null || file == null)return;
        mTipDialog.show();
        // Posts the file to the address from updateInfoBean together with the key, policy, access
        // id, callback and signature it carries, so an upload can only start after getUploadInfo
        // has succeeded.
        RequestClient.uploadFileV2("1", updateInfoBean.getUrl(),
                file.getName(), updateInfoBean.getKey(), updateInfoBean.getPolicy(),
                updateInfoBean.getAccessid(), updateInfoBean.getCallback(), updateInfoBean.getSignature(), file, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                        mTipDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mTipDialog.dismiss();
                        STResponse stResponse = STResponse.init(response);
                        MLog.e("图片上传："+response);
                        if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            // The thumbnail is added even when the key is empty, but only a
                            // non-empty key is stored; such an image shows yet counts neither
                            // towards submit nor towards the three-image limit.
                            String key = updateInfoBean.getKey();
                            addImage(file.getAbsolutePath());
                            if (!TextUtils.isEmpty(key)){
                                mImageList.add(key);
                            }
                        } else {
                            showToast(stResponse.getMessage());
                        }
                    }
                });
    }
    private void addImage(String url) {
        // Each call appends a new view at the end of mImageLayout, so thumbnails appear in the
        // order their uploads succeeded; no view is removed anywhere in this class.
        MImageView imageView = new MImageView(RightProtectionActivity.this);
        imageView.setLayoutParams(mImageLayoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The thumbnail is read from the value passed in, here the local file path.
        imageView.setImageBitmap(MUtil.readBitmap1(url));
        mImageLayout.addView(imageView, mImageLayoutParams);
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
