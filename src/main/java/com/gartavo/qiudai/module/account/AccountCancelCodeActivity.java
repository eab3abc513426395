/*
 * Runs the verification step of account cancellation: the user requests an SMS code for a phone
 * number, types it in and submits. A successful server reply clears the local session and logs
 * out. initView builds the loading dialog, a 60-second countdown and the click handlers; initData
 * fills in and locks the phone field when a "phone" extra is present. getCode and accountCancel
 * apply the same phone checks and share mTipDialog, which each request's onAfter dismisses. The
 * countdown rewrites tvCode, and that label's text decides whether a tap sends another request.
 */
package com.gartavo.qiudai.module.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.login.LogoutHelper;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class AccountCancelCodeActivity extends BaseActivity {
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvCode)
    TextView tvCode;

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.edit_login_pic_code)
    ClearableEditTextWithIcon mPicCodeEt;
    @BindView(com.solbevex.nuanting.R.id.picCode)
    MImageView mPicCode;
    @BindView(com.solbevex.nuanting.R.id.etPhone)
    EditText etPhone;
    QMUITipDialog mTipDialog;
    /**
     * Comes from the "mUserBean" serializable extra when present, otherwise from
     * Preferences.getUser(); accountCancel stops silently while it is null.
     */
    private UserBean mUserBean;
    /**
     * Created in initView and started only after a code is sent successfully; onDestroy cancels it
     * and sets it to null.
     */
    private TimeCount mTimeCount;

    @Override
    public int layoutId() {
        return R.layout.activity_account_cancel_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        // The float-window flag is set to false both before super.onCreate and again in onResume;
        // the other two cancellation screens set it to true in initView.
        setShowFloatWindow(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        
        setShowFloatWindow(false);
        super.onResume();
    }

    @Override
    public void initView() {
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_res_account_cancel);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // hasExtra is checked, so a missing extra falls back to the stored user rather than
        // leaving a null from getSerializableExtra.
        if (getIntent().hasExtra("mUserBean")){
            mUserBean = (UserBean) getIntent().getSerializableExtra("mUserBean");
        }else {
            mUserBean = Preferences.getUser();
        }

        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();
        // The total is 60 * 1000 = 60000 ms with one tick per 1000 ms, so the label counts down in
        // whole seconds before onFinish runs.
        mTimeCount = new TimeCount(60 * 1000, 1000);

        mPicCodeEt.setDeleteImage(R.mipmap.icon_home_msg_close_n);
        // Limits the picture-code field to at most 6 characters.
        mPicCodeEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        tvCode.setOnClickListener(v -> {
            String getCode = tvCode.getText().toString();
            // Only the "get" or "re-get" label starts a request. During the countdown the label
            // shows seconds, so taps do nothing until onFinish restores the re-get text.
            if (getString(R.string.msg_res_code_get).equals(getCode) || getString(R.string.msg_res_code_reget).equals(getCode)) {
                getCode();
            }
        });
        btnSubmit.setOnClickListener(v -> accountCancel());
    }

    @Override
    public void initData() {
        if (getIntent().hasExtra("phone")){
            String phone = getIntent().getStringExtra("phone");
            etPhone.setText(phone);
            etPhone.setEnabled(false);
            etPhone.setFocusableInTouchMode(false);
        }
    }

    private void getCode() {
        String phone = etPhone.getText().toString();
        // The checks run in this order, and the first one that fails shows its own toast and stops
        // the request.
        if (!Tools.isMobileNO(phone)) {
            showToast(getString(R.string.msg_code_phone_number_valid_c));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.msg_code_phone_number_valid_b));
            return;
        }
        if (phone.length() != 11) {
            showToast(getString(R.string.msg_code_phone_number_valid_a));
            return;
        }

        // Shown before the request; onAfter below dismisses it whether the call failed or
        // succeeded.
        mTipDialog.show();
        RequestClient.sendCode(phone, 2, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                MLog.e("获取验证码：" + response);
                STResponse r = STResponse.init(response);
                // Only a success code starts the countdown, so after a failure the label stays
                // tappable for a retry. The null check covers a reply that arrives after onDestroy
                // has cleared the timer.
                if (r.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    showToast(getString(R.string.msg_code_get_code_ok));
                    if (mTimeCount != null) {
                        mTimeCount.start();
                    }
                } else {
                    // Falls back to the local failure text when the server sends an empty message.
                    showToast(TextUtils.isEmpty(r.getMessage())? getString(R.string.msg_code_get_code_failed) : r.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // onAfter runs after onError or onResponse. The dismiss is skipped once the
                // activity is destroyed.
                if (!isDestroyed()){
                    mTipDialog.dismiss();
                }
            }
        });
    }

    private void accountCancel() {
        // A null user ends the submit quietly, with no toast and no request.
        if (mUserBean == null){
            return;
        }
        // The phone gets the same three checks as in getCode, but only the code is sent to the
        // server.
        String phone = etPhone.getText().toString();
        if (!Tools.isMobileNO(phone)) {
            showToast(getString(R.string.msg_code_phone_number_valid_c));
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.msg_code_phone_number_valid_b));
            return;
        }
        if (phone.length() != 11) {
            showToast(getString(R.string.msg_code_phone_number_valid_a));
            return;
        }

        String code = etCode.getText().toString();
        // The code must only be non-empty; its length and format are left to the server.
        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.msg_code_empty_code));
            return;
        }
        mTipDialog.show();

        RequestClient.accountCancel(code, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                // Success leads straight to logout(); any other reply shows the server message as
                // it is.
                if (stResponse.isSuccess()){
                    logout();
                }else {
                    showToast(stResponse.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // As in getCode, the dialog is dismissed only while the activity is not destroyed.
                if (!isDestroyed()){
                    mTipDialog.dismiss();
                }
            }
        });

    }

    /**
     * Clears the stored user and token first, then runs LogoutHelper and MainActivity.logout,
     * broadcasts "action_close_live", logs out of the NIM AuthService and finishes last.
     * AccountCancelTipActivity.logout runs the same sequence.
     */
    private void logout() {
        Preferences.saveUser(null);
        Preferences.saveUserToken("");
        LogoutHelper.logout();
        MainActivity.logout(this, true);
        Intent intent = new Intent("action_close_live");
        sendBroadcast(intent);
        NIMClient.getService(AuthService.class).logout();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later onTick and onFinish calls from writing to tvCode once the
        // activity is gone.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvCode.setText(getString(R.string.msg_res_code_reget));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 45800 ms left shows as 45 followed by the
            // resend suffix text.
            tvCode.setText(millisUntilFinished / 1000 + getString(R.string.msg_code_after_second_resend));
        }
    }
}
