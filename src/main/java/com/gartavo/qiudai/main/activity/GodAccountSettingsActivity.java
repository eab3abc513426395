/*
 * Runs the account security settings screen, where rows for phone binding, real-name auth, bank
 * account, intro video and password reflect server state and open the matching flows. Each resume
 * re-fetches the user center info, which fills the cached fields, sets up the rows and safety
 * level in setUserData, and then asks AuthCheck for the real-name state. The video row starts a
 * chain of callbacks: pick an mp4 of at most 5 MB, save its first frame, fetch upload credentials
 * for and upload the image, do the same for the video, then submit both keys to videoAuth and
 * re-fetch. mUploadDialog is shown once the image upload begins and is dismissed at the first
 * failure along the chain or after the final submit.
 */
package com.gartavo.qiudai.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.main.activity.authentication.v2.AuthCheck;
import com.gartavo.qiudai.main.activity.authentication.v2.AuthMainActivity;
import com.gartavo.qiudai.main.activity.authentication.v2.AuthResultActivity;
import com.gartavo.qiudai.main.model.PhoneBindReviewBean;
import com.gartavo.qiudai.main.model.UserBaseInfoV4;
import com.gartavo.qiudai.main.model.UserCenterInfo;
import com.gartavo.qiudai.main.model.UserCertReviewBean;
import com.gartavo.qiudai.main.model.UserVideoReviewBean;
import com.gartavo.qiudai.main.model.WithDrawConfigBean;
import com.gartavo.qiudai.module.account.AccountCancelTipActivity;
import com.gartavo.qiudai.module.bean.UpdateInfoBean;
import com.gartavo.qiudai.module.login.ResetPwdActivity;
import com.gartavo.qiudai.module.login.SetPwdActivity;
import com.gartavo.qiudai.widget.pictureselector.PictureSelector;
import com.gartavo.qiudai.widget.pictureselector.config.PictureMimeType;
import com.gartavo.qiudai.widget.pictureselector.entity.LocalMedia;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.BitmapUtils;
import com.netease.nim.uikit.view.BindPhoneDialog;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class GodAccountSettingsActivity extends UI implements View.OnClickListener {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.tv_smrz)
    TextView mCertNo;
    @BindView(R.id.tv_sjbd)
    TextView mPhone;
    @BindView(R.id.tv_yhk)
    TextView mBankNo;

    @BindView(R.id.iv_status_04)
    ImageView mVideoStatus;
    @BindView(R.id.iv_status_01)
    ImageView mIvStatus01;
    @BindView(R.id.iv_status_02)
    ImageView mIvStatus02;
    @BindView(R.id.iv_status_03)
    ImageView mIvStatus03;

    @BindView(R.id.tv_status_sjbd)
    TextView mSJBDStatus;
    @BindView(R.id.tv_status_rz)
    TextView mRZStatus;
    @BindView(R.id.tv_status_yhkbd)
    TextView mYHKBDStatus;

    @BindView(R.id.tv_status_sprz)
    TextView mVideoText;

    @BindView(R.id.layout_upload_video)
    RelativeLayout mUploadViedoLayout;

    @BindView(R.id.layout_smrz)
    RelativeLayout mSMRZLayout;
    @BindView(R.id.layout_sjbd)
    RelativeLayout mSJBDLayout;
    @BindView(R.id.layout_yhkbd)
    RelativeLayout mYHKBDLayout;

    @BindView(R.id.iv_01)
    ImageView mSMRZLogo;
    @BindView(R.id.iv_02)
    ImageView mPhoneLogo;
    @BindView(R.id.iv_arrow_01)
    ImageView mArrow1;
    @BindView(R.id.iv_arrow_03)
    ImageView mArrow3;
    @BindView(R.id.iv_03)
    ImageView mCardLogo;
    @BindView(R.id.iv_04)
    ImageView mViewLogo;
    @BindView(R.id.iv_arrow_04)
    ImageView mVedioArrow;
    @BindView(R.id.iv_safe_level)
    ImageView mSafeLevelIV;
    @BindView(R.id.tv_safe_level)
    TextView mSafeLevelTV;

    @BindView(R.id.layout_password)
    RelativeLayout mPasswordLayout;
    @BindView(R.id.linePassword)
    View linePassword;


    @BindView(R.id.btnAccountCancel)
    Button btnAccountCancel;

    @BindView(R.id.lineName)
    View lineName;
    @BindView(R.id.lineBank)
    View lineBank;
    @BindView(R.id.lineVideo)
    View lineVideo;

    /**
     * Set only in onCreate from the cached user's getIfGod() == 1; it decides whether the bank and
     * video rows appear and how the safety level is shown.
     */
    private boolean isGod = false;
    private UserBean mUserBean;
    private UserCenterInfo mUserCenterInfo;
    /**
     * The four cached objects below are replaced together on each successful fetch in getUserInfo
     * and read by setUserData, onClick and setAuthState.
     */
    private UserBaseInfoV4 userBaseInfoVo;//基础信息

    private PhoneBindReviewBean mPhoneValidInfo;//手机绑定信息
    private UserCertReviewBean mCertValidInfo;//实名认证
    private UserVideoReviewBean mVideoValidInfo;//视频认证信息

    /**
     * Loading dialog for the user info and withdraw config requests; it is created in init, which
     * onCreate runs before onResume can call getUserInfo.
     */
    QMUITipDialog mTipDialog;

    /**
     * Non-cancelable dialog that stays up across the whole video upload chain, so the user cannot
     * leave it while the requests are in flight.
     */
    QMUITipDialog mUploadDialog;

    /**
     * Filled asynchronously by the AuthCheck callback in setAuthState; until that callback has run
     * it stays 0, so a click on the cert row opens AuthMainActivity.
     */
    private int authState = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_god_account_settings);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);

        // With no cached user, isGod stays false and getUserInfo returns at once, so the screen
        // keeps its layout defaults.
        mUserBean = Preferences.getUser();
        if (mUserBean != null) {
            isGod = mUserBean.getIfGod() == 1;
        }

        // The cert row is always shown; the bank and video rows and their divider lines are shown
        // only for god users.
        mSMRZLayout.setVisibility(View.VISIBLE);
        lineName.setVisibility(isGod ? View.VISIBLE : View.GONE);
        mYHKBDLayout.setVisibility(isGod ? View.VISIBLE : View.GONE);
        lineBank.setVisibility(isGod ? View.VISIBLE : View.GONE);
        mUploadViedoLayout.setVisibility(isGod ? View.VISIBLE : View.GONE);
        lineVideo.setVisibility(isGod ? View.VISIBLE : View.GONE);

        init();

        // Only the cancel button is wired here; the row listeners are attached in setUserData, so
        // the rows do nothing until a fetch has succeeded.
        btnAccountCancel.setOnClickListener(this);
    }

    /**
     * Applies the cached server objects to the rows and then computes the safety level. It runs
     * after every successful fetch, so it re-attaches all row listeners each time. This also
     * restores the video row listener that a status-1 result had cleared, before deciding again
     * whether to clear it.
     */
    private void setUserData() {
        mSMRZLayout.setOnClickListener(this);

        mSJBDLayout.setOnClickListener(this);

        mYHKBDLayout.setOnClickListener(this);

        mUploadViedoLayout.setOnClickListener(this);

        mPasswordLayout.setOnClickListener(this);

        // The password row is only ever made visible here, when getRegister() is 3, and is never
        // set back to hidden.
        if(userBaseInfoVo != null){
            if (userBaseInfoVo.getRegister() == 3){
                mPasswordLayout.setVisibility(View.VISIBLE);
                linePassword.setVisibility(View.VISIBLE);
            }
        }

        // Counts two checks: a bound phone with phone status 2 and a video with status 2. A god
        // user with both gets 2 and sees the middle level; with one of them he gets 1 and sees
        // low.
        int safetyLevel = 0;
        if (mPhoneValidInfo != null && !TextUtils.isEmpty(mPhoneValidInfo.getPhone())) {
            // 查询到绑定手机号码
            if (mPhoneValidInfo != null && mPhoneValidInfo.getPhoneStatus() == 2) {
                mPhone.setText(mPhoneValidInfo.getAreaCode() + mPhoneValidInfo.getPhone());
                mSJBDStatus.setText(getString(R.string.msg_code_go_update));
                mSJBDStatus.setTextColor(getResources().getColor(R.color.color_666666));
                mIvStatus02.setVisibility(View.GONE);
                safetyLevel++;
            }
        }

        if (mVideoValidInfo != null && !TextUtils.isEmpty(mVideoValidInfo.getVideoUrl())) {
            // Status 1 removes the row's click listener and hides its arrow; status 3 keeps the
            // row clickable so that a new video can be uploaded.
            if (mVideoValidInfo.getVideoStatus() == 1){
                mVideoStatus.setImageResource(R.mipmap.icon_shenhe_ing);
                mVideoText.setText(getString(R.string.msg_code_reviewing));
                mVideoText.setTextColor(getResources().getColor(R.color.color_f38e54));
                mVedioArrow.setVisibility(View.INVISIBLE);
                mUploadViedoLayout.setOnClickListener(null);
            }else if (mVideoValidInfo.getVideoStatus() == 2){
                mVideoText.setText(getString(R.string.msg_code_go_update));
                mVideoStatus.setVisibility(View.GONE);
                mVideoText.setTextColor(getResources().getColor(R.color.color_666666));
                safetyLevel ++;
            }else if (mVideoValidInfo.getVideoStatus() == 3){
                mVideoText.setText(getString(R.string.msg_code_review_unpass));
                mVideoText.setTextColor(getResources().getColor(R.color.color_f5222d));
                mVideoStatus.setImageResource(R.mipmap.icon_shenhe_diss);
            }
        }


        // For non-god users only a level of 1 changes the views, to high; at 0 nothing is set, so
        // the views keep what they showed before.
        if(safetyLevel <= 1) {
            if(isGod) {
                mSafeLevelIV.setImageResource(R.mipmap.icon_accout_safe_low);
                mSafeLevelTV.setText(getString(R.string.msg_code_account_settings_level_low));
                mSafeLevelTV.setTextColor(getResources().getColor(R.color.color_f5222d));
            }
            if(safetyLevel == 1 && !isGod){
                mSafeLevelIV.setImageResource(R.mipmap.icon_account_safe_high);
                mSafeLevelTV.setText(getString(R.string.msg_code_account_settings_level_high));
                mSafeLevelTV.setTextColor(getResources().getColor(R.color.color_31c178));
            }
        }else if(safetyLevel == 2){
            mSafeLevelIV.setImageResource(R.mipmap.icon_account_safe_middle);
            mSafeLevelTV.setText(getString(R.string.msg_code_account_setting_level_middle));
            mSafeLevelTV.setTextColor(getResources().getColor(R.color.color_f38e54));
        }else{
            mSafeLevelIV.setImageResource(R.mipmap.icon_account_safe_high);
            mSafeLevelTV.setText(getString(R.string.msg_code_account_settings_level_high));
            mSafeLevelTV.setTextColor(getResources().getColor(R.color.color_31c178));
        }

        // The cert row's status comes from AuthCheck, not from mCertValidInfo, which only supplies
        // the ID number once the state is 2.
        setAuthState();
    }

    /**
     * Sets the top bar height and title, wires the back button to finish, and builds both loading
     * dialogs once, so they can be shown and dismissed many times.
     */
    private void init() {
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_code_account_setting_title);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();

        mUploadDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.msg_code_uploading_video))
                .create();
        mUploadDialog.setCancelable(false);
    }

    /**
     * Called from onResume and after a successful video submit, so a return from the bind, auth or
     * password screens shows fresh data. When the code is not success, the cached fields and views
     * keep their old values; a null object returns before setUserData.
     */
    private void getUserInfo() {
        if (mUserBean == null) {
            return;
        }

        mTipDialog.show();

        RequestClient.getUserCenterInfoV4(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                STResponse mResult = STResponse.init(response);
                // Only a success code replaces the cached objects; the dialog is already dismissed
                // for every outcome.
                if (mResult.getCode() == STResponse.RESPONSE_CODE_SUCCESS){
                    mUserCenterInfo = mResult.getObject(UserCenterInfo.class);
                    if (mUserCenterInfo == null ){
                        return;
                    }
                    userBaseInfoVo = mUserCenterInfo.getUserBaseInfoVo();
                    mPhoneValidInfo = mUserCenterInfo.getUserBindPhoneVo();
                    mCertValidInfo = mUserCenterInfo.getUserCertVo();
                    mVideoValidInfo = mUserCenterInfo.getUserVideoVo();
                    setUserData();
                }
            }
        });
    }


    /**
     * Re-fetching on each resume is what updates the rows after the launched screens finish.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.layout_smrz:
                checkVerifyState();
                break;
            case R.id.layout_sjbd:
                // An existing number, whatever its phone status, is passed on as extras; without
                // one the bind screen opens empty.
                if (mPhoneValidInfo != null && !TextUtils.isEmpty(mPhoneValidInfo.getPhone())) {
                    intent =new Intent(this, GodBindPhoneActivity.class)
                            .putExtra("areaCode", mPhoneValidInfo.getAreaCode())
                            .putExtra("phoneNumber", mPhoneValidInfo.getPhone());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, GodBindPhoneActivity.class));
                }
                break;
            case R.id.layout_yhkbd:
                requestWebConfig();
                break;
            case R.id.layout_upload_video:
                // For a rejected video (status 3) that has a remark, the remark is shown as a
                // toast and the row is disabled for 2000 ms before the picker opens. This keeps
                // repeated taps from starting more than one delayed picker.
                if(mVideoValidInfo != null
                        && mVideoValidInfo.getVideoStatus() == 3
                        && !TextUtils.isEmpty(mVideoValidInfo.getVideoRemark())){
                    mUploadViedoLayout.setEnabled(false);
                    showToast(mVideoValidInfo.getVideoRemark());
                    (new Handler()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            videoSelect();
                            mUploadViedoLayout.setEnabled(true);
                        }
                    }, 2000);
                }else{
                    videoSelect();
                }
                break;
            case R.id.btnAccountCancel:
                // Cancelling the account needs a phone with status 2; a number with any other
                // status still leads to the bind dialog.
                if (mPhoneValidInfo != null && !TextUtils.isEmpty(mPhoneValidInfo.getPhone())
                        && mPhoneValidInfo.getPhoneStatus() == 2) {//如果绑定过和手机号后去注销账号
                    startActivity(new Intent(this, AccountCancelTipActivity.class).putExtra("phone", mPhoneValidInfo.getPhone()));
                } else //如果没绑定手机号，弹出绑定手机号dialog
                    new BindPhoneDialog(this).show();
                break;
            // Only accounts whose getRegister() is 3 get here with effect. If a password is set
            // (getIfSetPwd() == 1), the reset screen opens with the bound phone and area code when
            // one exists; otherwise the set-password screen opens.
            case R.id.layout_password:
                if(userBaseInfoVo != null) {
                    if (userBaseInfoVo.getRegister() == 3) {
                        if(userBaseInfoVo.getIfSetPwd() == 1){
                            intent = new Intent(this, ResetPwdActivity.class);
                            if(mUserCenterInfo != null && mUserCenterInfo.getUserBindPhoneVo() != null
                                    &&!TextUtils.isEmpty(mUserCenterInfo.getUserBindPhoneVo().getPhone())){
                                intent.putExtra("phone", mUserCenterInfo.getUserBindPhoneVo().getPhone());
                                intent.putExtra("areaCode", mUserCenterInfo.getUserBindPhoneVo().getAreaCode());
                            }
                            startActivity(intent);
                        }else{
                            startActivity(new Intent(this, SetPwdActivity.class));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Fetches the withdraw configuration before the cash account screen opens, so that screen
     * receives the supported methods under "supportWay". Network errors and non-success codes show
     * a toast and stay on this screen.
     */
    private void requestWebConfig() {
        mTipDialog.show();
        RequestClient.getAreaWithdrawConfig(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
                e.printStackTrace();
                showToast(getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    WithDrawConfigBean.WithdrawConfig  withdrawConfig = result.getObject(WithDrawConfigBean.WithdrawConfig.class);
                    if (withdrawConfig == null) {
                        showToast(getString(R.string.msg_code_network_error));
                        return;
                    }
                    Intent intent = new Intent(GodAccountSettingsActivity.this, CashAccountManagerActivity.class);
                    // A success body that does not parse to a config stops above with a toast.
                    intent.putExtra("supportWay", withdrawConfig.getWithdrawMethod());
                    startActivity(intent);
                } else {
                    showToast(result.getMessage());
                }
            }
        });
    }

    /**
     * Asks AuthCheck for the real-name state and updates the cert row in the callback. States
     * other than 1, 2 and 3, including 0, leave the row unchanged. The callback also stores the
     * state for checkVerifyState.
     */
    private void setAuthState() {
        AuthCheck.INSTANCE.authState(integer -> {
            authState = integer;
            if(authState == 1) {
                mRZStatus.setText(getString(R.string.msg_code_reviewing));
                mRZStatus.setTextColor(getResources().getColor(R.color.color_f38e54));
                mIvStatus01.setImageResource(R.mipmap.icon_shenhe_ing);
                mArrow1.setVisibility(View.INVISIBLE);
            }else if(authState == 2){
                mRZStatus.setText(getString(R.string.msg_code_already_yishiming));
                mRZStatus.setTextColor(getResources().getColor(R.color.color_31c178));
                // The ID number is shown only when the cert object was returned.
                if (mCertValidInfo != null) {
                    mCertNo.setText(mCertValidInfo.getCertNo());
                }
                mArrow1.setVisibility(View.INVISIBLE);
                mIvStatus01.setImageResource(R.mipmap.icon_shenhe_pass);
            }else if(authState == 3){
                mRZStatus.setText(getString(R.string.msg_code_review_unpass));
                mRZStatus.setTextColor(getResources().getColor(R.color.color_f5222d));
                mIvStatus01.setImageResource(R.mipmap.icon_shenhe_diss);
                mArrow1.setVisibility(View.VISIBLE);
            }
            // The callback's result is not used here; null satisfies its return type.
            return null;
        });
    }

    /**
     * Routes a cert row click on the last known authState: 0 opens the auth flow, and 1, 2 and 3
     * open the result screen with different flags. Only state 2 passes a real name and ID number.
     */
    private void checkVerifyState(){
        if (authState == 0){
            AuthMainActivity.Companion.launch(this, false);
        }else if (authState == 1) {
            // For the reviewing state, empty name and number strings go to the result screen.
            AuthResultActivity.Companion.launch(this,false, true,"","", false);
        } else if (authState == 2) {
            // Passed state hands the name and ID number to the result screen; empty strings when
            // mCertValidInfo is not loaded.
            AuthResultActivity.Companion.launch(this,true, true,
                    mCertValidInfo != null ? mCertValidInfo.getRealName() : "",
                    mCertValidInfo != null ? mCertValidInfo.getCertNo() : "", false);
        } else if (authState == 3) {
            // The rejected state passes false for both leading flags and empty strings.
            AuthResultActivity.Companion.launch(this,false, false,"","", false);
        }
    }

    /**
     * 视频选择
     **/
    private void videoSelect() {
        // Opens the gallery for exactly one video, with the camera off and preview on. Request
        // code 188 must match the check in onActivityResult, or the pick is ignored.
        PictureSelector.create(GodAccountSettingsActivity.this)
                .openGallery(PictureMimeType.ofVideo())
                .sizeMultiplier(1.0f)
                .theme(R.style.picture_white_style)
                .minSelectNum(1)
                .maxSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewVideo(true)
                .isCamera(false)
                .forResult(188);
    }

    /**
     * Validates the picked video and starts the upload chain. Only the first selected item is
     * used. The path must end in ".mp4" or ".MP4", so a name ending in ".Mp4" is rejected.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                String path = "";
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    path = list.get(0).getPath();
                }
                MLog.e("chaisheng=path", path);
                if (!TextUtils.isEmpty(path)) {
                    if (path.endsWith(".mp4") || path.endsWith(".MP4")) {
                        File file = new File(path);
                        MLog.e("chaisheng", "filesize = " + file.length());
                        // The limit is 5 × 1024 × 1024 = 5,242,880 bytes, so a 6,000,000-byte file
                        // is rejected. A file that does not exist skips this check and goes on to
                        // frame extraction.
                        if (file.exists() && file.length() > 5 * 1024 * 1024) {
                            showToast(getString(R.string.msg_code_upload_morethan_five_m));
                            return;
                        }
                        //获取视频文件第一帧并保存到本地
                        Bitmap bitmap = getFirstPicInVideo(path);
                        if (bitmap != null) {
                            // The uploaded cover is this saved copy, not the bitmap.jpg written
                            // inside getFirstPicInVideo.
                            String imagePath = BitmapUtils.savePhotoToSDCard(bitmap);
                            if (TextUtils.isEmpty(imagePath)) {
                                return;
                            }
                            File imageFile = new File(imagePath);
                            if (imageFile.exists()) {
                                getUploadInfo(imageFile, file);
                            }
                        }
                    } else {
                        showToast(getString(R.string.msg_code_please_upload_mp4_file));
                    }
                } else {
                    showToast(getString(R.string.msg_code_get_file_path_failed));
                }
            }
        }
    }

    /**
     * First network step of the chain: requests upload credentials for the cover image's file name
     * with type "1". The upload dialog is not shown yet, so failures here only toast.
     */
    private void getUploadInfo(File imageFile, File videoPath) {
        if (imageFile == null || videoPath == null) {
            return;
        }
        // A success response whose body does not parse to UpdateInfoBean ends the chain with no
        // message.
        RequestClient.getUploadInfo(imageFile.getName(), "1", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    UpdateInfoBean bean = result.getObject(UpdateInfoBean.class);
                    if (bean != null) {
                        uploadPic(bean, imageFile, videoPath);
                    }
                } else {
                    showToast(result.getMessage());
                }
            }
        });
    }

    /**
     * Third step: once the cover has uploaded, requests credentials for the video file name with
     * type "1". The cover's key travels along as mPicUrl. Because the dialog is already showing,
     * each failure path dismisses it unless the activity is destroyed.
     */
    private void getUploadVideoInfo(File mVideoFile, String mPicUrl) {
        if (mVideoFile == null) {
            return;
        }

        RequestClient.getUploadInfo(mVideoFile.getName(), "1", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                if (!isDestroyed()){
                    mUploadDialog.dismiss();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    UpdateInfoBean bean = result.getObject(UpdateInfoBean.class);
                    if (bean != null) {
                        uploadVideo(bean, mVideoFile, mPicUrl);
                    }
                } else {
                    showToast(result.getMessage());
                    if (!isDestroyed()){
                        mUploadDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Fourth step: uploads the video file with type "2", using the URL, key, policy, access id,
     * callback and signature from the credentials. On success, the credential key is taken as the
     * video's stored path.
     */
    private void uploadVideo(UpdateInfoBean bean, File mVideoFile, String mPicUrl) {
        if (mUserBean == null) {
            return;
        }
        RequestClient.uploadFileV2("2", bean.getUrl(), mVideoFile.getName(), bean.getKey(),
                bean.getPolicy(), bean.getAccessid(), bean.getCallback(), bean.getSignature(), mVideoFile, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        showToast(getString(R.string.msg_code_network_overtime_for_reupload));
                        if (!isDestroyed()) {
                            mUploadDialog.dismiss();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse result = STResponse.init(response);
                        MLog.e("视频上传：" + response);
                        if (result.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            String mVideoPath = bean.getKey();
                            MLog.e("chaisheng", "视频路径： " + mVideoPath);
                            validVedio(mVideoPath, mPicUrl);
                        } else {
                            showToast(result.getMessage());
                            if (!isDestroyed()) {
                                mUploadDialog.dismiss();
                            }
                        }
                    }
                });
    }

    /**
     * Last step: submits the video key and cover key for the current user. onAfter dismisses the
     * upload dialog after success and after error alike. On success, getUserInfo re-fetches the
     * data so that the video row shows its new status.
     */
    private void validVedio(String mVideoPath, String mPicPath) {
        if (mUserBean == null || TextUtils.isEmpty(mVideoPath) || TextUtils.isEmpty(mPicPath)) {
            return;
        }

        RequestClient.videoAuth(mUserBean.getUid(), mUserBean.getAccessToken(),
                mVideoPath, mPicPath, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error here is only logged; the dialog is still closed in
                        // onAfter.
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse result = STResponse.init(response);
                        MLog.e("图片上传：" + response);
                        if (result.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            getUserInfo();
                        } else {
                            showToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        if (!isDestroyed()) {
                            mUploadDialog.dismiss();
                        }
                    }
                });
    }


    /**
     * 获取视频第一帧图像
     **/
    private Bitmap getFirstPicInVideo(String path) {
        // Reads the sync frame closest to 1 microsecond, which is the video's opening frame. It
        // also writes that frame as a quality-100 JPEG named bitmap.jpg into app-private storage.
        // Any exception is logged, and whatever bitmap was read so far is returned, so a failed
        // write still yields the frame.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            mmr.setDataSource(path);
            bitmap = mmr.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            FileOutputStream fileOutputStream = openFileOutput("bitmap.jpg", Context.MODE_PRIVATE);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // The retriever is released in finally, so native resources are freed even when
                // reading the frame fails.
                mmr.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * 上传视频截图
     **/
    private void uploadPic(UpdateInfoBean bean, File imageFile, File videoFile) {
        // Second step: shows the upload dialog, then uploads the cover image with type "1" and the
        // credentials from getUploadInfo. On success, the cover's credential key becomes the
        // picture path passed on with the video file.
        if (mUserBean == null) {
            return;
        }

        mUploadDialog.show();

        RequestClient.uploadFileV2("1", bean.getUrl(), imageFile.getName(), bean.getKey(),
                bean.getPolicy(), bean.getAccessid(), bean.getCallback(), bean.getSignature(), imageFile, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        showToast(getString(R.string.msg_code_network_overtime_for_reupload));
                        if (!isDestroyed()) {
                            mUploadDialog.dismiss();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse result = STResponse.init(response);
                        MLog.e("图片上传：" + response);
                        if (result.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            String picPath = bean.getKey();
                            getUploadVideoInfo(videoFile, picPath);
                        } else {
                            showToast(result.getMessage());
                            if (!isDestroyed()) {
                                mUploadDialog.dismiss();
                            }
                        }
                    }
                });
    }
}
