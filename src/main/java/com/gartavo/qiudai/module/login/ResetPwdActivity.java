/*
 * Runs a single-page password reset, where the user fills in the phone number, a picture captcha,
 * an SMS code and the new password twice. If the launching intent carries a "phone" extra, the
 * number and its area code are prefilled and locked. getPicCode loads a captcha image whose URL
 * carries the current time, and getCode sends that same time with the typed captcha to request an
 * SMS code. A successful request starts the 60-second TimeCount, which keeps btnCode disabled
 * until it ends. btnNext runs nextStep and then setPassword, which validate the fields before
 * calling RequestClient.resetPassword and finishing on success.
 */
package com.gartavo.qiudai.module.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.widget.FlowStepViewHorizontal;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 找回密码
 */
public class ResetPwdActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    @BindView(R.id.edit_login_account)
    AppCompatEditText loginAccountEdit;

    @BindView(R.id.edit_login_pic_code)
    AppCompatEditText mPicCodeEt;

    @BindView(R.id.edit_login_code)
    AppCompatEditText mCodeEt;

    @BindView(com.solbevex.nuanting.R.id.picCode)
    MImageView mPicCode;

    @BindView(R.id.btnCode)
    Button btnCode;

    @BindView(R.id.flowview2)
    FlowStepViewHorizontal mFlowview2;

    @BindView(R.id.llCheck)
    LinearLayout llCheck;

    @BindView(R.id.llSet)
    LinearLayout llSet;

    @BindView(R.id.btnNext)
    Button btnNext;

    @BindView(R.id.ivLook)
    ImageView ivLook;

    @BindView(R.id.ivLook2)
    ImageView ivLook2;

    @BindView(R.id.edit_login_password)
    AppCompatEditText mPwdEt;

    @BindView(R.id.edit_login_password2)
    AppCompatEditText mPwdEt2;

    @BindView(R.id.tvCountry)
    TextView tvCountry;

    @BindView(R.id.rlPicCode)
    RelativeLayout rlPicCode;

    @BindView(R.id.linePicCode)
    View linePicCode;

    /**
     * Created once in initView and cancelled and nulled in onDestroy, so a late sendCode response
     * can see it is gone and skip the countdown.
     */
    private TimeCount mTimeCount;
    /**
     * Time embedded in the captcha URL currently shown; getCode sends it back as a string, so it
     * must only change when a new image is requested.
     */
    private long mPicCodeTime;
    /**
     * True while the first password field masks its text; each eye click flips it after swapping
     * the transformation.
     */
    private boolean isPwdHidden = true;
    private boolean isPwdHidden2 = true;
    /**
     * Area code without the plus sign, shown in tvCountry as "+86" and passed to sendCode; it is
     * replaced by the intent extra or by the picker result.
     */
    private String areaCode = "86";

    @Override
    public int layoutId() {
        return R.layout.activity_password_set_change;
    }

    @Override
    public void initView() {
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_res_account_password_change);
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> finish());

        tvCountry.setVisibility(View.VISIBLE);

        // Gives the step indicator the values 1 and 2 and the labels for the check step and the
        // reset step.
        mFlowview2.setProgress(1, 2, new String[]{getString(R.string.msg_res_third_account_check), getString(R.string.msg_res_third_account_password_reset)}, null);

        // 60000 ms in total with a tick every 1000 ms, so btnCode counts down in whole seconds for
        // one minute.
        mTimeCount = new TimeCount(60000, 1000);
        btnCode.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        ivLook.setOnClickListener(this);
        ivLook2.setOnClickListener(this);

        // Shows the captcha row and both the check and set sections at once, so the whole flow
        // fits on this one page and btnNext acts as the final "done" button.
        rlPicCode.setVisibility(View.VISIBLE);
        linePicCode.setVisibility(View.VISIBLE);
        btnNext.setText(getString(R.string.msg_res_account_done));
        llCheck.setVisibility(View.VISIBLE);
        llSet.setVisibility(View.VISIBLE);

        tvCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 99 is the only one onActivityResult reads to update areaCode.
                startActivityForResult(new Intent(ResetPwdActivity.this, AreaPositionActivity.class), 99);
            }
        });
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initData() {
        Intent starter = getIntent();
        // A passed-in phone locks the account field and the country picker, so the code request
        // goes to the number the caller chose.
        if (starter.hasExtra("phone")) {
            String phone = getIntent().getStringExtra("phone");
            loginAccountEdit.setText(phone);
            loginAccountEdit.setEnabled(false);
            loginAccountEdit.setFocusableInTouchMode(false);

            areaCode = getIntent().getStringExtra("areaCode");
            // Falls back to "86" when the extra is missing or empty, so tvCountry never shows a
            // bare "+".
            if (TextUtils.isEmpty(areaCode)) {
                areaCode = "86";
            }

            tvCountry.setText("+" + areaCode);
            tvCountry.setEnabled(false);
            tvCountry.setClickable(false);
            tvCountry.setFocusableInTouchMode(false);
        }

        // Runs whether or not a phone was passed, so a captcha is always loaded before the user
        // can request a code.
        getPicCode();


    }

    private void getPicCode() {
        // The time is stored before the URL is built, so the value in the URL's picTime parameter
        // and the value later sent by getCode are the same.
        mPicCodeTime = System.currentTimeMillis();
        String url = RequestClient.getVerifyCodeUrl() + "?picTime=" + mPicCodeTime;
        MLog.e("tester", url);
        mPicCode.setImageUrl(url,R.mipmap.login_pic_code_def);
        // Tapping the image calls back into this method through onClick, which loads a fresh
        // captcha with a new time.
        mPicCode.setOnClickListener(this);
    }

    /**
     * Stops at the first failed check and shows its toast. The number must pass Tools.isMobileNO,
     * be non-empty and be exactly 11 characters, and the captcha field must not be empty.
     */
    private void getCode() {
        String phone = loginAccountEdit.getText().toString();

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

        if (TextUtils.isEmpty(mPicCodeEt.getText().toString())) {
            showToast(getString(R.string.msg_code_please_enter_imgcode));
            return;
        }

        // Sends the phone, the literal 2, the captcha time and text, and areaCode; the callback
        // either starts the countdown or shows the failure.
        RequestClient.sendCode(phone, 2, mPicCodeTime + "", mPicCodeEt.getText().toString(), areaCode, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                MLog.e("获取验证码：" + response);

                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    // The timer is null only after onDestroy, so a response arriving after the
                    // screen has closed leaves the views alone.
                    if (mTimeCount == null) {
                        return;
                    }
                    // Stays disabled until TimeCount.onFinish enables it again, which blocks
                    // repeat requests during the countdown.
                    btnCode.setEnabled(false);
                    btnCode.setBackgroundResource(R.drawable.btn_login_code_selector);
                    mTimeCount.start();

                    showToast(getString(R.string.msg_res_account_phone_code_success));
                } else {
                    // Uses the server's message when there is one and the generic "get code
                    // failed" text when it is empty.
                    showToast(TextUtils.isEmpty(stResponse.getMessage()) ? getString(R.string.msg_code_get_code_failed) : stResponse.getMessage());
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCode:
                getCode();
                break;
            case com.solbevex.nuanting.R.id.picCode:
                getPicCode();
                break;
            case R.id.ivLook:
                // While the text is hidden, the field switches to plain text and the icon to the
                // "hide" image; the flag flips afterwards to match.
                if (isPwdHidden) {
                    mPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示明文
                    ivLook.setImageResource(R.mipmap.icon_login_pwd_hide);
                } else {
                    mPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
                    ivLook.setImageResource(R.mipmap.icon_login_pwd_show);
                }
                isPwdHidden = !isPwdHidden;
                // Changing the transformation can move the caret, so the selection is set to the
                // end of the text and typing continues after the last character.
                mPwdEt.postInvalidate();
                CharSequence textpwd = mPwdEt.getText();
                if (textpwd instanceof Spannable) {
                    Spannable spanText = (Spannable) textpwd;
                    Selection.setSelection(spanText, textpwd.length());//设置光标位置
                }
                break;
            case R.id.ivLook2:
                if (isPwdHidden2) {
                    mPwdEt2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示明文
                    ivLook2.setImageResource(R.mipmap.icon_login_pwd_hide);
                } else {
                    mPwdEt2.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
                    ivLook2.setImageResource(R.mipmap.icon_login_pwd_show);
                }
                isPwdHidden2 = !isPwdHidden2;
                mPwdEt2.postInvalidate();
                CharSequence textpwd2 = mPwdEt2.getText();
                if (textpwd2 instanceof Spannable) {
                    Spannable spanText = (Spannable) textpwd2;
                    Selection.setSelection(spanText, textpwd2.length());//设置光标位置
                }
                break;
            // nextStep does only the field checks and then hands over to setPassword, which runs
            // the password rules and the request.
            case R.id.btnNext:
                nextStep();
                break;
        }
    }

    private void nextStep() {
        // Trims before checking, so fields that hold only spaces count as empty for the phone,
        // captcha and SMS code.
        if (TextUtils.isEmpty(loginAccountEdit.getText().toString().trim())) {
            showToast(getString(R.string.msg_code_phone_number_valid_b));
            return;
        }
        if (TextUtils.isEmpty(mPicCodeEt.getText().toString().trim())) {
            showToast(getString(R.string.msg_code_please_enter_imgcode));
            return;
        }

        if (TextUtils.isEmpty(mCodeEt.getText().toString().trim())) {
            showToast(getString(R.string.msg_res_code_input_hint));
            return;
        }

        setPassword();
    }

    /**
     * Checks the password in order: non-empty, 6 to 20 characters inclusive, at least one digit
     * and one letter, a non-empty confirmation, and equality. For example, "abc123" passes,
     * "abcdef" fails for lack of a digit, and "ab1" fails on length. Both the length and the mix
     * failures show the same message.
     */
    private void setPassword() {
        String code = mCodeEt.getText().toString();
        String password = mPwdEt.getText().toString();
        String password2 = mPwdEt2.getText().toString();

        if (TextUtils.isEmpty(password)) {
            showToast(getString(R.string.msg_res_account_password_empty_hint));
            return;
        }
        if (password.length() < 6 || password.length() > 20) {
            showToast(getString(R.string.msg_res_login_password_length_err));
            return;
        }

        boolean isHasDigit = false;
        boolean isHasLetter = false;
        // Character.isLetter and isDigit follow Unicode, so letters and digits outside ASCII also
        // satisfy the mix rule.
        for (int i = 0; i < password.length(); i++) {
            if (Character.isDigit(password.charAt(i))) {
                isHasDigit = true;
            }

            if (Character.isLetter(password.charAt(i))) {
                isHasLetter = true;
            }
        }
        if (!isHasDigit || !isHasLetter) {
            showToast(getString(R.string.msg_res_login_password_length_err));
            return;
        }
        if (TextUtils.isEmpty(password2)) {
            showToast(getString(R.string.msg_res_account_password_empty_hint2));
            return;
        }
        if (!password.equals(password2)) {
            showToast(getString(R.string.msg_res_account_password_empty_hint3));
            return;
        }

        // Only the SMS code and the new password go to the server; a successful response shows the
        // done toast and closes the screen, and any other response shows the server's message.
        RequestClient.resetPassword(code, password, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    showToast(getString(R.string.msg_res_account_password_empty_hint4));
                    finish();
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * Drives btnCode's label during the wait; as an inner class it writes straight to the
     * activity's button.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            btnCode.setEnabled(true);
            btnCode.setBackgroundResource(R.drawable.btn_login_code_selector);
            btnCode.setText(getString(R.string.msg_res_code_reget));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Integer division drops the fraction, so 42300 ms left shows "42" followed by the
            // resend suffix.
            btnCode.setText(millisUntilFinished / 1000 + getString(R.string.msg_code_after_second_resend));
        }
    }

    /**
     * Cancelling stops ticks from touching views after destroy, and nulling lets the pending
     * sendCode callback see that.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reads the "code" extra only for request 99 with RESULT_OK, so a cancelled picker keeps
        // the previous areaCode.
        if (requestCode == 99) {
            if (resultCode == RESULT_OK) {
                areaCode = data.getStringExtra("code");
                tvCountry.setText("+" + areaCode);
            }
        }
        // Passes every result on to the superclass, including request 99.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
