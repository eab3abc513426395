/*
 * Edits an existing room. initView copies the room's current values from the launching Intent into
 * fields and views, and then applies permission checks based on roleId. The user can change the
 * name, picture, password and voice type. The picture path runs toGallery → onActivityResult →
 * getUploadInfo → uploadPic, and its success replaces icon with the uploaded key. save later sends
 * that key. save calls createRoom for custom room types and roomModify for all others. On success
 * it sets RESULT_OK, finishes and posts RefreshUpdateRoomEvent. A main-thread EventBus subscriber
 * updates the background name label.
 */
package com.gartavo.qiudai.module.uc.room;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.avchart.helper.RoomRoleManager;
import com.gartavo.qiudai.avchart.model.RefreshLiveBackgroudEvent;
import com.gartavo.qiudai.avchart.model.RefreshUpdateRoomEvent;
import com.gartavo.qiudai.avchart.model.RoomType;
import com.gartavo.qiudai.main.activity.LiveChatBgActivity;
import com.gartavo.qiudai.main.model.LiveDicBean;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.bean.UpdateInfoBean;
import com.gartavo.qiudai.module.utils.RoomTools;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.helper.MessageHelper;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.BitmapUtils;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.view.RoomPasswordDialog;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomManagerEditActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(com.solbevex.nuanting.R.id.tvRoomId)
    TextView tvRoomId;
    @BindView(R.id.etRName)
    EditText etRName;
    @BindView(R.id.ivRoomIcon)
    RoundedImageView ivRoomIcon;
    @BindView(R.id.picStatus)
    TextView mPicStatus;
    @BindView(R.id.tvPType)
    TextView tvPType;
    @BindView(R.id.tvCType)
    TextView tvCType;
    @BindView(R.id.tvBgName)
    TextView tvBgName;

    @BindView(R.id.rlRoles)
    RelativeLayout rlRoles;
    @BindView(R.id.rl_password)
    RelativeLayout rlPwd;
    @BindView(R.id.tv_password)
    TextView tvPwd;

    @BindView(R.id.rl_attr)
    RelativeLayout rlAttr;
    @BindView(R.id.sc_pwd)
    SwitchCompat scPwd;

    @BindView(R.id.rlBlackList)
    RelativeLayout rlBlackList;

    @BindView(R.id.rlRoomVoiceChoose)
    RelativeLayout mVoiceLayout;

    @BindView(R.id.tvVoiceType)
    TextView mVoiceType;

    private UserBean mUserBean;
    /**
     * Loading dialog shown for the upload chain; each error or end branch of getUploadInfo and
     * uploadPic dismisses it.
     */
    private QMUITipDialog mTipDialog;
    /**
     * icon holds the picture value that save sends; a successful uploadPic replaces it with the
     * uploaded key.
     */
    private String roomId = "", roomName = "", icon = "";
    /**
     * ptype decides whether save treats the room as custom (createRoom) or not (roomModify); ctype
     * is read in getCType and sent as text.
     */
    private int ptype = 0, ctype = 0;
    /**
     * An empty string means no password; turning the switch off resets it to empty.
     */
    private String password = "";
    /**
     * Passed to RoomRoleManager.hasRoles to gate name editing and picture or background changes.
     */
    private int roleId = 0;
    /**
     * Picture review state taken from the Intent; a value of 1 blocks picking a new picture and
     * keeps icon out of createRoom.
     */
    private int status;
    /**
     * 1 selects the voice_changliao label and any other value selects voice_yanchang; it changes
     * only through VoiceQualityChooseFragment and is sent on save.
     */
    private int voiceType = 1;
    /**
     * The pending picture address shown while status is 1.
     */
    private String url = "";

    /**
     * Request code matched in onActivityResult so that only image-picker results start an upload.
     */
    private static final int PICK_AVATAR_REQUEST = 14;

    @Override
    public int layoutId() {
        return R.layout.activity_room_manager_edit;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        setShowFloatWindow(true);
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_code_title_room_setting);
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        // The button id right_btn routes this click into the save case of onClick.
        mTopBar.addRightTextButton(getString(R.string.save), R.id.right_btn).
                setOnClickListener(this::onClick);
        mUserBean = Preferences.getUser();
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();
        // Defaults to 0 when the Intent carries no role.
        roleId = getIntent().getIntExtra("roleId", 0);
        roomId = getIntent().getStringExtra("roomId");
        tvRoomId.setText(roomId);
        if (getIntent().hasExtra("roomName")) {
            // Removes line breaks and then outer whitespace, as save does; for example " My\nRoom
            // " becomes "MyRoom".
            roomName = getIntent().getStringExtra("roomName").replace("\n","").trim();
            etRName.setText(roomName);
        }
        if (getIntent().hasExtra("icon")) {
            icon = getIntent().getStringExtra("icon");
            LogUtils.e("房间管理icon:" + icon);
            if (getIntent().hasExtra("status")) {
                // 1: new picture under review, 3: review rejected
                status = getIntent().getIntExtra("status", 0);
                // Status 1 previews url with the reviewing label, status 3 previews the old icon
                // with the rejection label, and any other value or a missing status previews icon
                // with no label.
                if (status == 1) {
                    url = getIntent().getStringExtra("url");
                    LogUtils.e("房间管理url:" + url);
                    setRoomBg(url);
                    mPicStatus.setVisibility(View.VISIBLE);
                    mPicStatus.setTextColor(Color.parseColor("#df8e54"));
                    mPicStatus.setText(getString(R.string.msg_code_user_edit_reviewing));
                } else if (status == 3) {
                    mPicStatus.setVisibility(View.VISIBLE);
                    mPicStatus.setTextColor(Color.parseColor("#f04c62"));
                    mPicStatus.setText(getString(R.string.msg_code_user_edit_nopass));
                    setRoomBg(icon);
                } else {
                    mPicStatus.setVisibility(View.GONE);
                    setRoomBg(icon);
                }
            } else {
                mPicStatus.setVisibility(View.GONE);
                setRoomBg(icon);
            }
        }

        if (getIntent().hasExtra("roomBgName")) {
            String name = getIntent().getStringExtra("roomBgName");
            tvBgName.setText(name);
        }
        // Defaults to 1; ptype 1 shows roomtype_a and every other value shows roomtype_g.
        ptype = getIntent().getIntExtra("ptype", 1);
        voiceType = getIntent().getIntExtra("voiceType", 1);
        tvPType.setText(getString(ptype == 1 ? R.string.msg_code_chat_roomtype_a :
            R.string.msg_code_chat_roomtype_g));
        mVoiceType.setText(getString(voiceType == 1 ? R.string.voice_changliao :
            R.string.voice_yanchang));
        rlRoles.setOnClickListener(this::onClick);
        mVoiceLayout.setOnClickListener(this::onClick);
        // The switch starts checked only when a non-empty password arrived. The change listener is
        // attached later, so this setChecked does not open the password dialog.
        if (getIntent().hasExtra("password")) {
            password = getIntent().getStringExtra("password");
            if (!TextUtils.isEmpty(password)) {
                tvPwd.setText(password);
                scPwd.setChecked(true);
            }
        }
        // Only custom room types show the attribute and password rows.
        if (RoomTools.isCustomRoom(ptype)) {
            scPwd.setThumbResource(R.drawable.ic_switch_pwd_selector);
            rlAttr.setVisibility(View.VISIBLE);
            rlPwd.setVisibility(View.VISIBLE);
        } else {
            rlAttr.setVisibility(View.GONE);
            rlPwd.setVisibility(View.GONE);
        }
        getCType();
        rlPwd.setOnClickListener(this::onClick);
        rlBlackList.setOnClickListener(this::onClick);
        // Turning the switch off clears the password. Turning it on opens the dialog, and
        // cancelling the dialog unchecks the switch, which runs this listener again and clears the
        // password.
        scPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                password = "";
                tvPwd.setText(password);
            }
            if (isChecked) {
                showPassword();
            }
        });
        // Permission code 1009 decides whether the name field can be edited.
        if (!RoomRoleManager.Companion.getInstance().hasRoles(roleId, 1009)) {
            etRName.setEnabled(false);
        } else {
            etRName.setEnabled(true);
        }
        if (!RoomRoleManager.Companion.getInstance().hasRoles(roleId, 1010)) {
            rlRoles.setVisibility(View.GONE);
        } else {
            rlRoles.setVisibility(View.GONE);
        }
        if (!RoomRoleManager.Companion.getInstance().hasRoles(roleId, 1012)) {
            rlBlackList.setVisibility(View.GONE);
        } else {
            rlBlackList.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Loads the formatted address into ivRoomIcon with Glide; it is called with url, icon or a
     * newly uploaded key.
     */
    private void setRoomBg(String url) {
        LogUtils.e("setRoomBg:" + url);
        Glide.with(RoomManagerEditActivity.this).load(StaticData.formatImageUrl(url)).into(ivRoomIcon);
    }

    /**
     * Builds a map from id to RoomType, then shows the text for the ctype extra (default 1), or an
     * empty label when the id is not in the map. When "live_dic" is cached but its code is not
     * success or it has no room types, the map stays empty and the label is blank.
     */
    private void getCType() {
        HashMap<Integer, RoomType> typeMap = new HashMap<>();
        String dic = Preferences.getString("live_dic");
        if (!TextUtils.isEmpty(dic)) {
            STResponse response = STResponse.init(dic);
            if (response.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                LiveDicBean bean = response.getObject(LiveDicBean.class);
                if (bean != null) {
                    List<RoomType> list = bean.getRoomType();
                    if (list != null && list.size() > 0) {
                        for (RoomType type : list) {
                            // If two entries share an id, the later one replaces the earlier one.
                            typeMap.put(type.getId(), type);
                        }
                    }
                }
            }
        } else {
            // These six built-in entries are used only when nothing is cached under "live_dic".
            typeMap.put(1, new RoomType(1, getString(R.string.msg_code_chat_roomtype_a), 1));
            typeMap.put(2, new RoomType(2, getString(R.string.msg_code_chat_roomtype_b), 1));
            typeMap.put(100, new RoomType(100, getString(R.string.msg_code_chat_roomtype_c), 100));
            typeMap.put(101, new RoomType(101, getString(R.string.msg_code_chat_roomtype_d), 100));
            typeMap.put(102, new RoomType(102, getString(R.string.msg_code_chat_roomtype_e), 100));
            typeMap.put(103, new RoomType(103, getString(R.string.msg_code_chat_roomtype_f), 100));
        }
        ctype = getIntent().getIntExtra("ctype", 1);
        RoomType type = typeMap.get(ctype);
        String text = type != null ? type.getText() : "";
        tvCType.setText(text);
    }

    /**
     * A single click handler for the top bar save button and the settings rows, chosen by view id.
     */
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.right_btn:
                save();
                break;
            case R.id.rlRoles:
                intent = new Intent(this, RoomRoleListActivity.class);
                intent.putExtra("roomId", roomId);
                startActivity(intent);
                break;
            case R.id.rl_password:
                showPassword();
                break;
            case R.id.rlBlackList:
                intent = new Intent(this, RoomBlackListActivity.class);
                intent.putExtra("roomId", roomId);
                startActivity(intent);
                break;
            case R.id.ivRoomIcon:
                // Without permission 1009, it shows a toast and returns without opening the
                // picker.
                if (!RoomRoleManager.Companion.getInstance().hasRoles(roleId, 1009)) {
                    showToast("抱歉，您暂无权限修改房间图片");
                    return;
                }
                // While a picture is still under review (status 1), a new one cannot be picked.
                if (status == 1) {
                    showToast(getString(R.string.st_room_edit_tip_a));
                } else {
                    toGallery();
                }
                break;
            case R.id.rlRoomBg:
                if (!RoomRoleManager.Companion.getInstance().hasRoles(roleId, 1009)) {
                    showToast("抱歉，您暂无权限修改房间背景图");
                    return;
                }
                intent = new Intent(this, LiveChatBgActivity.class);
                intent.putExtra("roomid", roomId);
                startActivity(intent);
                break;
            case R.id.rlRoomVoiceChoose:
                // A new fragment is created for each click and preselected from voiceType. Its
                // callback updates only the local value and label; the server sees the change only
                // on save.
                VoiceQualityChooseFragment mFragment = new VoiceQualityChooseFragment();
                mFragment.setDefault(voiceType == 1);
                mFragment.setListener(new VoiceQualityChooseFragment.VoiceTypeListener() {
                    @Override
                    public void onVoiceTypeChange(int type) {
                        voiceType = type;
                        mVoiceType.setText(getString(voiceType == 1 ?
                                R.string.voice_changliao : R.string.voice_yanchang));
                    }
                });
                mFragment.show(getSupportFragmentManager(), "");
                break;
        }

    }

    /**
     * Acts only while the switch is on, so tapping the password row with the switch off does
     * nothing. A result stores and shows the password; cancel unchecks the switch, and through its
     * listener that clears the password.
     */
    private void showPassword() {
        if (scPwd.isChecked()) {
            RoomPasswordDialog dialog = new RoomPasswordDialog(this);
            dialog.setListener(new RoomPasswordDialog.ResultListener() {
                @Override
                public void result(String pwd) {
                    password = pwd;
                    tvPwd.setText(password);
                }

                @Override
                public void cancel() {
                    scPwd.setChecked(false);
                }
            }).show();
        }
    }

    private void save() {
        // Accepts 1 to 15 characters after trimming; for example, a 16-character name goes to the
        // count toast at the end of this method.
        roomName = etRName.getText().toString().replace("\n","").trim();
        if (!TextUtils.isEmpty(roomName)&&roomName.length()>=1&&roomName.length()<=15) {
            // A name that fails the anti-spam check stops the save before any request is made.
            if (!MessageHelper.getInstance().checkStringAntiSpam(roomName)) {
                showToast(getString(R.string.msg_code_nick_have_sensitive_word));
                return;
            }
            if (RoomTools.isCustomRoom(ptype)) {
                // With the switch on, an empty password is rejected, because the dialog may have
                // been cancelled or never completed.
                if (scPwd.isChecked() && TextUtils.isEmpty(password)) {
                    showToast(getString(R.string.msg_res_room_password_title));
                    return;
                }
                // a picture still under review is not sent again
                String iconM = icon;
                if (status == 1) {
                    iconM = "";
                }
                // The custom path sends ctype, the password and the review-aware picture, but not
                // ptype.
                RequestClient.createRoom(roomId, "" + ctype, roomName, iconM, password, String.valueOf(voiceType), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse r = STResponse.init(response);
                        if (r.isSuccess()) {
                            showToast(getString(R.string.msg_code_room_update_ok));
                            // The result is set before finish so that the calling screen receives
                            // RESULT_OK.
                            setResult(RESULT_OK);
                            finish();
                            EventBus.getDefault().post(new RefreshUpdateRoomEvent(0));
                        } else {
                            showToast(r.getMessage());
                        }
                    }
                });

            } else {
                // The non-custom path sends icon and ptype but no password; its error toast uses a
                // different message from createRoom.
                RequestClient.roomModify(roomId, roomName, icon, "" + ptype,
                        "" + ctype, String.valueOf(voiceType), new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                showToast(DemoCache.getContext().getString(R.string.msg_code_network_exception));
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                STResponse r = STResponse.init(response);
                                if (r.isSuccess()) {
                                    showToast(getString(R.string.msg_code_room_update_ok));
                                    setResult(RESULT_OK);
                                    finish();
                                    EventBus.getDefault().post(new RefreshUpdateRoomEvent(0));
                                } else {
                                    showToast(r.getMessage());
                                }
                            }
                        });
            }

        } else {
            showToast(getString(R.string.msg_code_room_name_text_count));
            // A name that is empty after trimming (for example only spaces) clears the field, so
            // no leftover whitespace remains.
            if (TextUtils.isEmpty(roomName)) {
                etRName.setText("");
            }
        }
    }

    /**
     * Opens the picker for one image, cropped to 720×720, and the result comes back under
     * PICK_AVATAR_REQUEST.
     */
    private void toGallery() {
        PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
        option.titleResId = R.string.upload_photo;
        option.crop = true;
        option.multiSelect = false;
        option.cropOutputImageWidth = 720;
        option.cropOutputImageHeight = 720;
        PickImageHelper.pickImage(this, PICK_AVATAR_REQUEST, option);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for this request starts the upload; the picked path is read
        // from the "file_path" extra.
        if (resultCode == RESULT_OK && requestCode == PICK_AVATAR_REQUEST) {
            getUploadInfo(data.getStringExtra("file_path"));
        }
    }

    private void getUploadInfo(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Loads the picked photo and saves a copy through BitmapUtils; an empty saved path ends
        // the chain before any request.
        String imagePath = BitmapUtils.savePhotoToSDCard(BitmapUtils.loadPhoto(this, path));
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        File file = new File(imagePath);
        // uploads are limited to 3 MB
        if (file.exists()) {
            long fileSize = file.length();
            // The limit is 1024 × 1024 × 3 = 3,145,728 bytes, so a 3,200,000-byte file shows the
            // size toast. If the file does not exist, this check is skipped and the request still
            // goes ahead.
            if (fileSize > 1024 * 1024 * 3) {
                showToast(getString(R.string.str_upload_file_size_tip));
                return;
            }
        }
        mTipDialog.show();
        // Asks the server for upload parameters for this file name. On success the dialog stays
        // open and uploadPic continues with the same file.
        RequestClient.getUploadInfo(file.getName(), "1", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse r = STResponse.init(response);
                if (r.isSuccess()) {
                    UpdateInfoBean infoBean = r.getObject(UpdateInfoBean.class);
                    if (infoBean != null) {
                        uploadPic(infoBean, file);
                    } else {
                        mTipDialog.dismiss();
                    }
                } else {
                    showToast(r.getMessage());
                    mTipDialog.dismiss();
                }
            }
        });
    }

    /**
     * Sends the file using the url, key, policy, accessid, callback and signature from the upload
     * info. On success it stores the key in icon and reloads the preview, and save sends that key
     * later.
     */
    private void uploadPic(UpdateInfoBean infoBean, File file) {
        if (file == null) {
            return;
        }
        mTipDialog.show();
        RequestClient.uploadFileV2("1", infoBean.getUrl(),
                file.getName(), infoBean.getKey(), infoBean.getPolicy(),
                infoBean.getAccessid(), infoBean.getCallback(),
                infoBean.getSignature(), file, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                        mTipDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse r = STResponse.init(response);
                        MLog.e("图片上传：" + response);
                        if (r.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            mTipDialog.dismiss();
                            icon = infoBean.getKey();
                            setRoomBg(icon);
                        } else {
                            showToast(r.getMessage());
                            mTipDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Runs on the main thread because it changes a view. An empty name is ignored, so the label
     * keeps its previous text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshLiveBackgroudEvent(RefreshLiveBackgroudEvent event) {
        if (!TextUtils.isEmpty(event.getName())) {
            tvBgName.setText(event.getName());
        }
    }

}
