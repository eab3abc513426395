/*
 * Second step of room creation. It collects a cover image, a room name and an optional password,
 * then asks the server to create the room and enters it. The cover starts as the user's avatar.
 * Picking a new one goes through the image picker, returns via the host activity, requests upload
 * parameters, and uploads the file; the resulting key replaces coverUrl. The password switch, the
 * password row and the password dialog keep etPwd and the switch in step.
 */
package com.gartavo.qiudai.module.chatroom.create;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.bean.UpdateInfoBean;
import com.gartavo.qiudai.module.data.ImproveDataUtil;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.helper.MessageHelper;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.BitmapUtils;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.view.RoomPasswordDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

/**
 * 创建房间基本信息
 */
public class RoomInfoFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.iv_cover)
    RoundedImageView ivCover;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.et_room_name)
    EditText etRoomName;
    @BindView(R.id.et_pwd)
    TextView etPwd;
    @BindView(R.id.sc_pwd)
    SwitchCompat scPwd;
    @BindView(R.id.btn_create)
    Button btnCreate;
    @BindView(R.id.linearLayout4)
    View llPwd;

    /**
     * Room type id from step 1, read from the arguments in initView; empty if absent.
     */
    private String roomTheme;
    /**
     * Loading dialog shown while a cover is uploading; dismissed on errors and after a successful
     * upload.
     */
    private QMUITipDialog mTipDialog;
    /**
     * Cover sent to the server. createRoom refuses to proceed while it is empty, so it starts as
     * the user's avatar when one is stored and is later replaced by the upload key.
     */
    private String coverUrl = "";


    public static RoomInfoFragment newInstance(String params) {

        Bundle args = new Bundle();
        args.putString("roomTheme", params);
        RoomInfoFragment fragment = new RoomInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {

        UserBean userInfo = Preferences.getUser();
        if (userInfo != null){
            // coverUrl keeps the formatted avatar URL while the image view loads the raw avatar
            // value.
            coverUrl = StaticData.formatImageUrl(userInfo.getAvatar());
            ivCover.setImageUrl(userInfo.getAvatar());
            // Prefills the room name from a resource template filled with the user's nickname.
            etRoomName.setText(getString(R.string.msg_res_create_room_name,userInfo.getNickname()+""));
        }
        mTipDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_res_upload_ing)).create();

        roomTheme = getArguments().getString("roomTheme", "");


        scPwd.setThumbResource(R.drawable.ic_switch_pwd_selector);
        // Turning the switch off clears the password; turning it on opens the password dialog,
        // whose cancel turns the switch off again and so also clears the text.
        scPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                etPwd.setText("");
            }
            if (isChecked) {
                showPassword();
            }
        });

        ivCover.setOnClickListener(this);
        ivCamera.setOnClickListener(this);
        btnCreate.setOnClickListener(this);
        llPwd.setOnClickListener(this);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_room_info;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onClick(View v) {
        // The cover and camera icons both open the picker; the password row only opens the dialog
        // when the switch is already on.
        if (v.getId() == R.id.iv_cover || v.getId() == R.id.iv_camera) {
            toGallery();
        } else if (v.getId() == R.id.btn_create) {
            createRoom();
        } else if (v.getId() == R.id.linearLayout4) {
            showPassword();
        }
    }

    /**
     * Does nothing while the switch is off; the entered password is shown in etPwd and read back
     * by createRoom.
     */
    private void showPassword() {
        if (scPwd.isChecked()) {
            new RoomPasswordDialog(getContext()).setListener(new RoomPasswordDialog.ResultListener() {
                @Override
                public void result(String pass) {
                    etPwd.setText(pass);
                }

                @Override
                public void cancel() {
                    scPwd.setChecked(false);
                }
            }).show();
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast. The cover must be present
     * and the name not empty after trimming, with at most 15 characters (so a 16-character name is
     * rejected). The name must contain no sensitive words, and with the switch on the password
     * must be neither empty nor the placeholder text.
     */
    private void createRoom() {

        if (TextUtils.isEmpty(coverUrl)) {
            showToast(getString(R.string.msg_res_title_create_room_recommend_c));
            return;
        }
        String roomName = etRoomName.getText().toString().trim();
        if (TextUtils.isEmpty(roomName)) {
            showToast(getString(R.string.msg_res_title_please_enter_room_name));
            return;
        }
        if (roomName.length() > 15){
            showToast(getString(R.string.length_error));
            return;
        }
        if (!MessageHelper.getInstance().checkStringAntiSpam(roomName)){
            showToast(getString(R.string.msg_code_room_name_have_sensitive_word));
            return;
        }
        String pwd = etPwd.getText().toString();
        if (scPwd.isChecked()) {
            // A password equal to the msg_res_create_room_pwd string counts as unset, the same as
            // an empty one.
            if (TextUtils.isEmpty(pwd) || getString(R.string.msg_res_create_room_pwd).equals(pwd)) {
                showToast(getString(R.string.msg_res_room_password_title));
                return;
            }
        } else {
            // With the switch off, any text in etPwd is ignored and the room is created without a
            // password.
            pwd = "";
        }

        // A final copy lets the callback below use the password after this method has returned.
        final String roomPwd = pwd;
        RequestClient.createRoom("", roomTheme, roomName, coverUrl, pwd, "", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                LogUtils.e("错误信息:" + e.getMessage());
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int i) {
                // The response may arrive after the fragment has left its activity; then nothing
                // is shown or entered.
                if (getActivity() == null) return;
                STResponse res = STResponse.init(response);
                LogUtils.e("返回信息:" + response);
                if (res.isSuccess()) {
                    RoomDetail detail = res.getObject(RoomDetail.class);
                    LogUtils.e("创建房间成功:" + detail.getRoomid());
                    // Enters the new room using the password set above.
                    ChatRoomEnterUtils.getInstance().enterRoomByPwd(getContext(), detail.getRoomid(), roomPwd);
                } else {
                    showToast(res.getMessage());
                }
            }
        });

    }

    /**
     * Opens the picker with a square 720 by 720 pixel crop and a single selection. Request code 1
     * is started from the activity, so CreateRoomActivity receives the result and forwards it to
     * onActivityResult here.
     */
    private void toGallery() {
        PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
        option.titleResId = R.string.upload_photo;
        option.crop = true;
        option.multiSelect = false;
        option.cropOutputImageWidth = 720;
        option.cropOutputImageHeight = 720;
        PickImageHelper.pickImage(getActivity(), 1, option);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful pick with request code 1 starts the upload; the picker returns the
        // image path in the file_path extra.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // 选择图片
            getUploadInfo(data.getStringExtra("file_path"));
        }
    }

    /**
     * Re-encodes the picked image through BitmapUtils, checks its size and requests upload
     * parameters for its name; on success it calls uploadPic with the same file.
     */
    private void getUploadInfo(String filePath) {
        if (TextUtils.isEmpty(filePath) || getContext() == null) return;

        File file;
        String name;
        Bitmap bitmap = BitmapUtils.loadPhoto(getContext(), filePath);
        String path = BitmapUtils.savePhotoToSDCard(bitmap);
        // If saving the bitmap gives no path, nothing is uploaded and the dialog is never shown.
        if (TextUtils.isEmpty(path)) return;
        file = new File(path);
        name = file.getName();
        if(file.exists()){
            // The limit is 3 * 1024 * 1024 = 3,145,728 bytes, so a 4,000,000 byte file is refused
            // with a toast; a file that does not exist skips this check.
            if(file.length() > (3*1024*1024)){
                showToast(getString(R.string.str_upload_file_size_tip));
                return;
            }
        }
        mTipDialog.show();
        RequestClient.getUploadInfo(name, "1", new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse basePage = STResponse.init(response);
                if (basePage.isSuccess()) {
                    UpdateInfoBean data = basePage.getObject(UpdateInfoBean.class);
                    if (data != null) {
                        uploadPic(data, file);
                    }

                } else {
                    showToast(basePage.getMessage());
                    mTipDialog.dismiss();
                }
            }
        });

    }

    /**
     * Uploads the file with the policy, signature and callback fields from the upload parameters,
     * and only when a stored user with a uid exists.
     */
    private void uploadPic(UpdateInfoBean data, File file) {
        if (file == null) return;
        mTipDialog.show();
        UserBean caInfo = Preferences.getUser();
        if (caInfo != null && !TextUtils.isEmpty(caInfo.getUid())) {
            RequestClient.uploadFileV2("1", data.getUrl(), file.getName(), data.getKey(), data.getPolicy(),
                    data.getAccessid(), data.getCallback(), data.getSignature(),
                    file, new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                            mTipDialog.dismiss();
                        }

                        @Override
                        public void onResponse(String response, int i) {
                            STResponse basePage = STResponse.init(response);
                            MLog.e("图片上传：" + response);
                            if (basePage.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                                // The uploaded key, not a URL from the response, becomes the
                                // cover. It is stored as the avatar in the improve-data bean, kept
                                // in coverUrl for createRoom and shown in ivCover.
                                String key = data.getKey();
                                if (!TextUtils.isEmpty(key)) {
                                    mTipDialog.dismiss();
                                    ImproveDataUtil.getInstance().getImproveDataBean().setAvatar(key);
                                    coverUrl = key;
                                    ivCover.setImageUrl(key);
                                }

                            } else {
                                showToast(basePage.getMessage());
                                mTipDialog.dismiss();
                            }
                        }
                    });
        }
    }
}
