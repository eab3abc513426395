/*
 * Collects the avatar and nickname for the first profile step, saves them, and then signals the
 * host to advance. The fields are filled from the saved ImproveDataBean, or from the stored user
 * if that bean has no nickname. A random name is fetched when no nickname was saved. The avatar
 * path runs from uploadAvatar through the image picker, the host activity's onActivityResult,
 * getUploadInfo and uploadPic, and ends with the uploaded key in avatarUrl. updateStepOne sends
 * avatarUrl and the nickname, and a successful reply posts ImproveDataEvent(true). One loading
 * dialog is shared by the network calls.
 */
package com.gartavo.qiudai.module.data;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.event.ImproveDataEvent;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.bean.UpdateInfoBean;
import com.gartavo.qiudai.module.data.bean.ImproveDataBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.helper.MessageHelper;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.BitmapUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 完善资料第一步
 */
public class ImproveDataStep1Fragment extends BaseFragment {

    @BindView(R.id.btnOneNext)
    Button btnOneNext;
    @BindView(R.id.ivDataAvatar)
    RoundedImageView ivDataAvatar;
    @BindView(R.id.appCompatEditText)
    EditText appCompatEditText;
    @BindView(com.solbevex.nuanting.R.id.randomName)
    ImageView mRandomName;

    /**
     * Left empty (no avatar change) if no new avatar is uploaded; replaced by the uploaded key on success.
     */
    private String avatarUrl = "";

    /**
     * Audit state read by uploadAvatar and updateStepOne; updateStepOne reloads it from
     * ImproveDataUtil before use.
     */
    private ImproveDataBean improveDataBean;

    /**
     * Built in initView, so every method that shows it needs initView to have run first.
     */
    private QMUITipDialog mTipDialog;

    @Override
    public int layoutId() {
        return R.layout.fragment_data_perfect_1;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {

        btnOneNext.setOnClickListener(v -> updateStepOne());

        improveDataBean = ImproveDataUtil.getInstance().getImproveDataBean();
        LogUtils.e("improveDataBean=" + improveDataBean);
        // A saved nickname means the data was filled in before, so the saved avatar and nickname
        // are shown instead of the account's.
        if (!TextUtils.isEmpty(improveDataBean.getNickName())) {
            ivDataAvatar.setImageUrl(improveDataBean.getAvatar());
            appCompatEditText.setText(improveDataBean.getNickName());
        } else {
            //没有填写过资料，就从用户信息中取
            UserBean userBean = Preferences.getUser();
            if (userBean != null) {
                ivDataAvatar.setImageUrl(userBean.getAvatar());
                appCompatEditText.setText(userBean.getNickname());
            }
        }

        mTipDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_res_code_loading))
                .create();

        ivDataAvatar.setOnClickListener(v -> uploadAvatar());
        mRandomName.setOnClickListener(v -> getVirtualName());
    }

    /**
     * Fetches a random name on first load unless a saved nickname was set in initView.
     */
    @Override
    public void lazyLoad() {
        if (improveDataBean == null || TextUtils.isEmpty(improveDataBean.getNickName())) {
            getVirtualName();
        }
    }

    private void getVirtualName() {
        mTipDialog.show();
        // On success the response data becomes the nickname and replaces any typed text; a failed
        // reply shows a toast, and onError only prints the stack trace.
        RequestClient.getVirtualName("0", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    appCompatEditText.setText(result.getData());
                } else {
                    showToast(getString(R.string.msg_code_network_error));
                }
            }
        });
    }

    private void uploadAvatar() {
        // Avatar audit status 1 blocks picking a new photo.
        if (improveDataBean != null && improveDataBean.getAvatarAuditStatus() == 1) {
            showToast(getString(R.string.msg_code_cannot_upload_new_photo_reviewing));
            return;
        }
        // Status 2 with days left also blocks; e.g. 3 days shows "3" followed by the wait message.
        // Status 2 with 0 days goes on to the picker.
        if (improveDataBean != null && improveDataBean.getAvatarAuditStatus() == 2
                && improveDataBean.getAuditAvatarDays() > 0) {
            showToast(improveDataBean.getAuditAvatarDays() + getString(R.string.msg_code_reupload_after_day));
            return;
        }
        toGallery();
    }

    private void toGallery() {
        PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
        option.titleResId = R.string.upload_photo;
        option.crop = true;
        option.multiSelect = false;
        // The cropped output is 720 by 720 pixels.
        option.cropOutputImageWidth = 720;
        option.cropOutputImageHeight = 720;
        // Request code 1 must match the check in onActivityResult here and in ImproveDataActivity,
        // which forwards the result.
        PickImageHelper.pickImage(getActivity(), 1, option);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read without a null check.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The picker returns the chosen image's path in the file_path extra.
            String avatar = data.getStringExtra("file_path");
            getUploadInfo(avatar);
        }
    }


    /**
     * 获取上传所需的信息
     */
    private void getUploadInfo(String path) {
        if (TextUtils.isEmpty(path) || getContext() == null) {
            return;
        }
        // The photo is loaded and saved again, and that saved copy's path is what gets
        // size-checked and sent; an empty path ends here without a message.
        Bitmap bitmap = BitmapUtils.loadPhoto(getContext(), path);
        String imagePath = BitmapUtils.savePhotoToSDCard(bitmap);
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        File file = new File(imagePath);
        // The limit is 3 * 1024 * 1024 = 3,145,728 bytes; a file of exactly that size still
        // passes.
        if (file.exists() && file.length() > (1024 * 1024 * 3)) {
            //大于3M
            showToast(getString(R.string.str_upload_file_size_tip));
            return;
        }
        mTipDialog.show();
        // Asks the server for upload parameters for this file name; on success the dialog stays up
        // while uploadPic continues.
        RequestClient.getUploadInfo(file.getName(), "1", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    UpdateInfoBean uploadInfo = result.getObject(UpdateInfoBean.class);
                    if (uploadInfo != null) {
                        uploadPic(uploadInfo, file);
                    }

                } else {
                    showToast(result.getMessage());
                    mTipDialog.dismiss();
                }
            }
        });

    }


    /**
     * 上传图片
     */
    private void uploadPic(UpdateInfoBean bean, File file) {
        if (file == null) {
            return;
        }

        mTipDialog.show();
        UserBean userBean = Preferences.getUser();
        if (userBean == null || TextUtils.isEmpty(userBean.getUid())) {
            return;
        }

        // Sends the file to the URL from getUploadInfo together with its key, policy, access id,
        // callback and signature.
        RequestClient.uploadFileV2("1", bean.getUrl(), file.getName(), bean.getKey(), bean.getPolicy(),
                bean.getAccessid(), bean.getCallback(), bean.getSignature(), file, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                        mTipDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse result = STResponse.init(response);
                        MLog.e("图片上传：" + response);
                        // Success here is tested through the response code rather than isSuccess.
                        if (result.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            // The key, not the upload URL, is kept as the avatar value; an empty
                            // key leaves avatarUrl unchanged.
                            String url = bean.getKey();
                            if (!TextUtils.isEmpty(url)) {
                                mTipDialog.dismiss();
                                avatarUrl = url;
                                ivDataAvatar.setImageUrl(url);
                            }
                        } else {
                            showToast(result.getMessage());
                            mTipDialog.dismiss();
                        }
                    }
                });
    }


    /**
     * Checks run in order: a user with a uid, a saved bean, a non-empty trimmed nickname, then the
     * anti-spam check; any failure returns before the request is sent.
     */
    private void updateStepOne() {
        UserBean userBean = Preferences.getUser();
        if (userBean == null || TextUtils.isEmpty(userBean.getUid())) {
            return;
        }
        improveDataBean = ImproveDataUtil.getInstance().getImproveDataBean();
        if (improveDataBean == null) {
            return;
        }
        // The user's uid is sent as the token.
        String token = userBean.getUid();
        String nickName = appCompatEditText.getText().toString().trim();
        // isEmpty is also true for null, so a null avatarUrl becomes an empty string before it is
        // sent.
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarUrl = "";
        }
        //头像审核中，或审核未通过且仍在限制天数内时，不提交头像
        if (improveDataBean != null && improveDataBean.getAvatarAuditStatus() == 1) {
            avatarUrl = "";
        }
        if (improveDataBean != null && improveDataBean.getAvatarAuditStatus() == 2
                && improveDataBean.getAuditAvatarDays() > 0) {
            avatarUrl = "";
        }
        if (TextUtils.isEmpty(nickName)) {
            showToast(DemoCache.getContext().getString(R.string.msg_res_data_name_hint));
            return;
        }
        // A false result from checkStringAntiSpam rejects the nickname.
        if (!MessageHelper.getInstance().checkStringAntiSpam(nickName)) {
            //有敏感词
            showToast(getString(R.string.msg_code_nick_have_sensitive_word));
            return;
        }
        // No loading dialog is shown for this request.
        RequestClient.updateStepOne(token, avatarUrl, nickName, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure shows a toast and leaves the user on this step.
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    // ImproveDataActivity receives this event, moves to step 2 and swaps in the
                    // step 2 fragment.
                    EventBus.getDefault().post(new ImproveDataEvent(true));
                    showToast(DemoCache.getContext().getString(R.string.msg_code_commit_ok));
                } else {
                    // A failed save stays on this step and only shows the message.
                    showToast(result.getMessage());
                }
            }
        });
    }

}
