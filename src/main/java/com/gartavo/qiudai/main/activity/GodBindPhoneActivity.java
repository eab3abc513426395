/*
 * A screen that binds a phone number to the logged-in user, in one of two modes picked by the
 * "phoneNumber" intent extra. With no number, the user types a phone, a picture code and an SMS
 * code, and submit calls bindPhone. With a number, the phone field is locked, a step indicator is
 * shown, and submit calls validePhone to check that phone before opening GodBindNewPhoneActivity.
 * Every request sends back mPicCodeTime, which getPicCode sets when it loads the captcha image,
 * together with the typed picture code. A 60-second TimeCount blocks resending SMS codes by
 * changing the send button's label.
 */
package com.gartavo.qiudai.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.module.login.AreaPositionActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;
import com.netease.nim.uikit.common.ui.widget.FlowViewHorizontal;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 神邸绑定手机号
 */
public class GodBindPhoneActivity extends UI implements View.OnClickListener {

    /**
     * View fields are filled by ButterKnife.bind in onCreate through
     * GodBindPhoneActivity_ViewBinding, so they are null until then.
     */
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(com.solbevex.nuanting.R.id.btn_submit)
    TextView mBtnSubmit;
    @BindView(R.id.tv_send_yzm)
    TextView mSendCode;
    @BindView(com.solbevex.nuanting.R.id.et_code)
    EditText mValidEdit;
    @BindView(R.id.et_phone)
    EditText mPhone;
    @BindView(R.id.flowview)
    FlowViewHorizontal mFlowview;
    @BindView(R.id.layout_logo)
    RelativeLayout mLogoLayout;
    @BindView(R.id.edit_login_pic_code)
    ClearableEditTextWithIcon mPicCodeEt;
    @BindView(com.solbevex.nuanting.R.id.picCode)
    MImageView mPicCode;

    /**
     * The loading dialog is built once in init, shown before the verify and bind requests, and
     * dismissed in their onAfter callbacks.
     */
    QMUITipDialog mTipDialog;
    @BindView(R.id.tvCountry)
    TextView tvCountry;

    /**
     * Created in init and started only after an SMS send succeeds; onDestroy cancels it and sets
     * it to null, so a late SMS response finds null and does not start it.
     */
    private TimeCount mTimeCount;
    /**
     * The time in milliseconds that names the captcha image on screen; it is sent with the typed
     * picture code so the two can be matched, and every image refresh replaces it.
     */
    private long mPicCodeTime;
    /**
     * Read from Preferences in init; if it is null, validePhone and bindPhone return at once
     * without sending anything.
     */
    private UserBean mUserBean;
    /**
     * An empty value means bind mode and a non-empty value means verify mode; onClick checks this
     * again on every submit.
     */
    private String mPhoneNumber;
    /**
     * Stored without the plus sign and shown as "+" + areaCode, so "86" is shown as "+86".
     */
    private String areaCode = "86";
    /**
     * Step titles for the flow view in verify mode; they are read from the DemoCache context when
     * the activity object is built, so that context must already be set by then.
     */
    private String titles[] = {
            DemoCache.getContext().getString(R.string.msg_code_valid_user_text),
            DemoCache.getContext().getString(R.string.msg_code_bind_new_phone),
            DemoCache.getContext().getString(R.string.done)
    };
    // 是否需要进行实名认证 默认是否 不需要
    private boolean isCertificationValid = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        QMUIStatusBarHelper.translucent(this);
        // Must run after setContentView so the binder finds the views of activity_bind_phone; init
        // uses those views right after.
        ButterKnife.bind(this);

        init();
    }

    private void init() {

        mPhoneNumber = getIntent().getStringExtra("phoneNumber");
        // getStringExtra gives null when the extra is absent, and the empty check below then falls
        // back to "86".
        areaCode = getIntent().getStringExtra("areaCode");
        if (TextUtils.isEmpty(areaCode)) {
            areaCode = "86";
        }
        // Only when this extra is true does a successful bind also open UserCertificationActivity.
        isCertificationValid = getIntent().getBooleanExtra("isCertificationValid", false);

        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_code_title_bindphone);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.msg_code_loading))
                .create();

        mUserBean = Preferences.getUser();

        mBtnSubmit.setOnClickListener(this);
        mSendCode.setOnClickListener(this);
        mPicCodeEt.setDeleteImage(R.mipmap.icon_home_msg_close_n);
        // The picture-code input is cut to at most 6 characters.
        mPicCodeEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        // Bind mode hides the step indicator but keeps the country label tappable, so the user can
        // pick another area code.
        if (TextUtils.isEmpty(mPhoneNumber)) {
            mFlowview.setVisibility(View.GONE);
            tvCountry.setText("+"+areaCode);
        } else {
            // Verify mode fixes the phone and area code to what the caller passed: the country
            // label is disabled so the picker cannot replace areaCode, and the phone field cannot
            // take focus.
            tvCountry.setClickable(false);
            tvCountry.setEnabled(false);
            tvCountry.setFocusable(false);
            mTopBar.setTitle(getString(R.string.msg_code_valid_user_text));
            mFlowview.setVisibility(View.VISIBLE);
            mFlowview.setTitles(titles);
            mBtnSubmit.setText(getString(R.string.next_step));
            mLogoLayout.setVisibility(View.GONE);
            tvCountry.setText("+"+areaCode);
            mPhone.setText(mPhoneNumber);
            mPhone.setFocusable(false);
            mPhone.setFocusableInTouchMode(false);
        }

        // 60000 ms in total with a tick every 1000 ms, so the label counts down from about 60
        // seconds.
        mTimeCount = new TimeCount(60000, 1000);
        // Loads the first captcha and sets mPicCodeTime before any request that sends it can run.
        getPicCode();

        tvCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 99 is the one onActivityResult checks for the picked area code.
                startActivityForResult(new Intent(GodBindPhoneActivity.this,
                        AreaPositionActivity.class),99);
            }
        });
    }

    private void getPicCode() {
        // The timestamp goes into the URL as picTime, so each refresh asks for a new image tied to
        // that time.
        mPicCodeTime = System.currentTimeMillis();
        String url = RequestClient.getVerifyCodeUrl() + "?picTime=" + mPicCodeTime;
        MLog.e("chaisheng", url);
        mPicCode.setImageUrl(url, R.mipmap.login_pic_code_def);
        // Tapping the image goes through onClick back to this method, which loads a fresh image
        // and a new timestamp.
        mPicCode.setOnClickListener(this);
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // 发送短信验证码
        if (!validForm()) {
            return;
        }
        // Sends the SMS request with type 2, the phone, the captcha time and text, and the current
        // areaCode; the countdown starts only if the server reports success.
        RequestClient.sendCode(mPhone.getText().toString(),
                2,
                mPicCodeTime + "",
                mPicCodeEt.getText().toString(),
                areaCode,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MLog.e("获取验证码：" + response);
                        STResponse init = STResponse.init(response);
                        if (init.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            showToast(getString(R.string.msg_code_get_code_ok));
                            // After onDestroy the timer is null, so a response that arrives late
                            // does not touch it.
                            if (mTimeCount != null) {
                                mTimeCount.start();
                            }
                        } else {
                            // Uses the server's message when there is one, else the generic
                            // failure text.
                            showToast(TextUtils.isEmpty(init.getMessage()) ? getString(R.string.msg_code_get_code_failed) : init.getMessage());
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // The dialog is dismissed only while the activity is still alive.
                        if (!isDestroyed()) {
                            mTipDialog.dismiss();
                        }
                    }
                });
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
    public void onClick(View view) {
        switch (view.getId()) {
            case com.solbevex.nuanting.R.id.picCode:
                getPicCode();
                break;
            case com.solbevex.nuanting.R.id.btn_submit:
                // The mode set in init picks the action: an empty passed-in number binds a new
                // phone, otherwise the current phone is verified.
                if (TextUtils.isEmpty(mPhoneNumber)) {
                    bindPhone();
                } else {
                    validePhone();
                }

                break;

            case R.id.tv_send_yzm:
                // Only the phone checks run here; getCode then runs validForm, which repeats them
                // and also requires a picture code.
                String phone = mPhone.getText().toString();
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
                // Sending is allowed only while the label reads exactly send_yzm; during the
                // countdown it shows seconds, so taps are ignored until onFinish restores it.
                if (mSendCode.getText().toString().equals(getResources().getString(R.string.send_yzm))) {
                    getCode();
                }
                break;
        }

    }

    /**
     * Stops at the first failing check and shows its message, checking in this order: isMobileNO,
     * empty, length not 11, empty picture code.
     */
    private boolean validForm() {
        String mobileNo = mPhone.getText().toString();
        if (!Tools.isMobileNO(mobileNo)) {
            showToast(getString(R.string.msg_code_phone_number_valid_c));
            return false;
        }
        if (TextUtils.isEmpty(mobileNo)) {
            showToast(getString(R.string.msg_code_phone_number_valid_b));
            return false;
        }
        if (mobileNo.length() != 11) {
            showToast(getString(R.string.msg_code_phone_number_valid_a));
            return false;
        }
        if (TextUtils.isEmpty(mPicCodeEt.getText().toString())) {
            showToast(getString(R.string.msg_code_please_enter_imgcode));
            return false;
        }
        return true;
    }
    /**
     * 绑定旧手机号 验证
     */
    private void validePhone() {
        if (mUserBean == null) return;

        if (!validForm()) {
            return;
        }

        String verifyCode = mValidEdit.getText().toString();
        if (TextUtils.isEmpty(mPicCodeEt.getText().toString())) {
            showToast(getString(R.string.msg_code_please_enter_imgcode));
            return;
        }

        if (TextUtils.isEmpty(verifyCode)) {
            showToast(getString(R.string.login_hint_yzm));
            return;
        }

        // Verifies the current phone with the user id, the SMS code and the captcha pair; the
        // phone number itself is not sent here.
        mTipDialog.show();
        RequestClient.phoneCodeVerify(mUserBean.getUid(),
                verifyCode,
                mPicCodeTime + "",
                mPicCodeEt.getText().toString(),
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error only prints the stack trace; the user sees no message.
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        STResponse init = STResponse.init(response);
                        if (init.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            // On success the flow moves on to GodBindNewPhoneActivity and this
                            // screen closes, so the back button does not return here.
                            startActivity(new Intent(GodBindPhoneActivity.this,GodBindNewPhoneActivity.class));
                            finish();
                        } else {
                            showToast(init.getMessage());
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        mTipDialog.dismiss();
                    }
                });
    }
    /**
     * 绑定手机
     */
    private void bindPhone() {

        if (mUserBean == null) return;

        if (!validForm()) {
            return;
        }

        String verifyCode = mValidEdit.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            showToast(getString(R.string.login_hint_yzm));
            return;
        }

        // The dialog is shown only after every local check passes, so a failed check leaves no
        // dialog to dismiss.
        mTipDialog.show();
        String mobileNo = mPhone.getText().toString();
        // The 1 is the request type. The chosen areaCode is sent, the same one used for the SMS.
        RequestClient.bindPhone(mUserBean.getUid(),
                mUserBean.getAccessToken(),
                mobileNo,
                verifyCode,
                1,
                mPicCodeTime + "",
                mPicCodeEt.getText().toString(),
                areaCode,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        STResponse init = STResponse.init(response);
                        if (init.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            showToast(getString(R.string.msg_code_bind_phone_ok));
                            // The certification screen is started before finish, so it is what the
                            // user sees once this screen closes.
                            if (isCertificationValid) {
                                startActivity(new Intent(GodBindPhoneActivity.this, UserCertificationActivity.class));
                            }
                            // Runs after a successful bind and before finish; the empty default
                            // does nothing, and subclasses can override it.
                            onPhoneBound();
                            finish();
                        } else {
                            showToast(init.getMessage());
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        mTipDialog.dismiss();
                    }
                });
    }

    /** After the phone is bound, before the screen closes (the change-phone flow goes on from here). */
    protected void onPhoneBound() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops ticks from writing to mSendCode after the activity is destroyed.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }

    }

    /**
     * An inner class, so each tick writes straight to the enclosing activity's mSendCode.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // Restoring the exact send_yzm text is what enables sending again, since onClick
            // compares the label with it.
            mSendCode.setText(getString(R.string.send_yzm));

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, for example 59400 / 1000 = 59, so 59 is shown
            // before the resend text.
            mSendCode.setText(millisUntilFinished / 1000 + getString(R.string.msg_code_after_second_resend));

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from the area picker (code 99) is used; its "code" extra
        // replaces areaCode and the label is shown again with the plus sign.
        if (requestCode == 99&&resultCode== Activity.RESULT_OK){
            areaCode = data.getStringExtra("code");
            tvCountry.setText("+"+areaCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
