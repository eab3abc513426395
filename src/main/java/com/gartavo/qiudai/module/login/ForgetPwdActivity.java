/*
 * Runs a password reset screen: the user enters a phone number, solves an image code, requests an
 * SMS code, then enters and confirms a new password. initData loads the image code, and its
 * timestamp in mPicCodeTime is sent with both the SMS request and the reset request, so each image
 * refresh changes what later requests carry. A successful SMS request disables the code button and
 * starts a 60-second TimeCount that restores it. cityCode starts as "86" and is replaced by the
 * area picker's result. A successful reset closes the screen, and a failure only shows a toast.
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
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.gartavo.qiudai.R;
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

public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.flowview2)
    FlowStepViewHorizontal mFlowview2;
    @BindView(R.id.edit_login_account)
    AppCompatEditText loginAccountEdit;
    @BindView(R.id.edit_login_code)
    AppCompatEditText mCodeEt;
    private TimeCount mTimeCount;                                       //倒计时计时器
    @BindView(R.id.btnCode)
    Button btnCode;
    @BindView(R.id.tvCountry)
    TextView tvCountry;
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
    /**
     * True while the first password field is masked; each tap on ivLook flips it after swapping
     * the transformation method.
     */
    private boolean isPwdHidden = true;
    private boolean isPwdHidden2 = true;
    @BindView(R.id.edit_login_pic_code)
    AppCompatEditText mPicCodeEt;
    @BindView(com.solbevex.nuanting.R.id.picCode)
    MImageView mPicCode;
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    /**
     * Country dialing code without the plus sign, sent with both the SMS and reset requests; it
     * defaults to "86" and is overwritten in onActivityResult.
     */
    private String cityCode="86";
    /**
     * Millisecond timestamp of the last image-code load, sent as a string next to the typed image
     * code.
     */
    private long mPicCodeTime;
    @Override
    public int layoutId() {
        return R.layout.activity_password_set_change;
    }

    @Override
    public void initView() {
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_res_account_password_forget);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // Marks step 1 of 2 in the flow view, labelled with the account check step and the
        // password reset step.
        mFlowview2.setProgress(1,2,new String[]{getString(R.string.msg_res_third_account_check),getString(R.string.msg_res_third_account_password_reset)},null);
        // 60000 ms in total with a tick every 1000 ms gives the 60-second resend countdown shown
        // on btnCode.
        mTimeCount = new TimeCount(60000, 1000);
        btnCode.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        ivLook.setOnClickListener(this);
        ivLook2.setOnClickListener(this);
        btnNext.setText(getString(R.string.msg_res_account_done));
        // Both sections are visible at once, so the whole flow happens on one page and btnNext
        // submits it with the "done" label.
        llCheck.setVisibility(View.VISIBLE);
        llSet.setVisibility(View.VISIBLE);


        tvCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 99 is matched in onActivityResult to read the chosen country code.
                startActivityForResult(new Intent(ForgetPwdActivity.this, AreaPositionActivity.class),99);
            }
        });
    }

    @Override
    public void initData() {
        getPicCode();
    }
    private void getPicCode() {
        // Each load gets its own picTime value, and the value is kept so that later requests send
        // the same picTime the shown image was fetched with.
        mPicCodeTime = System.currentTimeMillis();
        String url = RequestClient.getVerifyCodeUrl() + "?picTime=" + mPicCodeTime;
        mPicCode.setImageUrl(url, R.mipmap.login_pic_code_def);
        // Tapping the image routes through onClick back to this method, which reloads it with a
        // new timestamp.
        mPicCode.setOnClickListener(this);
    }
    /**
     * Checks the inputs in order and stops at the first failure with a toast: the phone must be
     * numeric, non-empty and exactly 11 characters, and an image code must be typed. Only after
     * these checks pass is the SMS code requested.
     */
    private void getCode() {
        String phone = loginAccountEdit.getText().toString();
        if(!Tools.isNumeric(phone)){
            showToast(getString(R.string.msg_code_phone_number_valid_c));
            return;
        }
        else if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.msg_code_phone_number_valid_b));
            return;
        } else if(phone.length() !=11){
            showToast(getString(R.string.msg_code_phone_number_valid_a));
            return;
        }
        else if (TextUtils.isEmpty(mPicCodeEt.getText().toString())) {
            showToast(getString(R.string.msg_code_please_enter_imgcode));
            return;
        }
        if("86".equals(cityCode)){
        }
        RequestClient.sendCode(phone,2,
                mPicCodeTime+"",mPicCodeEt.getText().toString(),cityCode, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                    }
                    @Override
                    public void onResponse(String s, int i) {
                        STResponse response = STResponse.init(s);
                        if (response.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            // onDestroy nulls mTimeCount, so a reply that arrives after the screen
                            // is destroyed returns here without touching its views.
                            if (mTimeCount == null) {
                                return;
                            }
                            // 改变控件样式
                            btnCode.setEnabled(false);  // 按钮不可点击
                            btnCode.setBackgroundResource(R.drawable.btn_login_code_selector);
                            // Once started, the button stays disabled until TimeCount.onFinish
                            // re-enables it 60 seconds later.
                            mTimeCount.start(); // 启动计时器
                            showToast(getString(R.string.msg_res_account_phone_code_success));
                        } else {
                            // Shows the server's message when there is one, and a generic failure
                            // text otherwise.
                            showToast(TextUtils.isEmpty(response.getMessage()) ? getString(R.string.msg_code_get_code_failed) : response.getMessage());
                        }
                    }
                });
    }
    @Override
    public void onClick(View v) {
        // btnCode, btnNext, ivLook and ivLook2 are registered in initView, while picCode is
        // registered in getPicCode.
        switch (v.getId()) {
            case R.id.btnCode://获取验证码
                getCode();
                break;
            case R.id.btnNext://下一步
                nextStep();
                break;
            case R.id.ivLook://显示隐藏密码
                if (isPwdHidden) {
                    //如果选中，显示密码
                    mPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivLook.setImageResource(R.mipmap.icon_login_pwd_hide);
                } else {
                    //否则隐藏密码
                    mPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivLook.setImageResource(R.mipmap.icon_login_pwd_show);
                }
                // Flipped after the swap so the flag matches the new state: starting from true,
                // the text becomes visible and the flag becomes false.
                isPwdHidden = !isPwdHidden;

                mPwdEt.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = mPwdEt.getText();
                // The check guards the cast before the selection moves to the text length, for
                // example to position 8 for an 8-character password.
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
            case R.id.ivLook2:
                if (isPwdHidden2) {
                    //如果选中，显示密码
                    mPwdEt2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivLook2.setImageResource(R.mipmap.icon_login_pwd_hide);
                } else {
                    //否则隐藏密码
                    mPwdEt2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivLook2.setImageResource(R.mipmap.icon_login_pwd_show);
                }
                // Same toggle as above, kept in its own flag so each password field is shown or
                // hidden independently.
                isPwdHidden2 = !isPwdHidden2;

                mPwdEt2.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence2 = mPwdEt2.getText();
                if (charSequence2 instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence2;
                    Selection.setSelection(spanText, charSequence2.length());
                }
                break;
            case com.solbevex.nuanting.R.id.picCode:
                //获取图形验证码
                getPicCode();
                break;
        }
    }

    /**
     * Checks only that the phone, image code and SMS code are non-empty after trimming; the phone
     * format rules live in getCode and the password rules live in forgetPassword.
     */
    private void nextStep() {
        if (TextUtils.isEmpty(loginAccountEdit.getText().toString().trim())) {
            showToast(getString(R.string.msg_code_phone_number_valid_b));
            return;
        }
        //未输入图形验证码
        if (TextUtils.isEmpty(mPicCodeEt.getText().toString().trim())) {
            showToast(getString(R.string.msg_code_please_enter_imgcode));
            return;
        }
        //未输入短信验证码
        if (TextUtils.isEmpty(mCodeEt.getText().toString().trim())) {
            showToast(getString(R.string.msg_res_code_input_hint));
            return;
        }
        forgetPassword();
    }

    /**
     * Values are read here without trimming, so they are sent exactly as typed even though
     * nextStep trimmed them for its emptiness checks.
     */
    private void forgetPassword() {
        String account = loginAccountEdit.getText().toString();//手机号
        String verifyCode = mCodeEt.getText().toString(); //验证码
        String pwd = mPwdEt.getText().toString();
        String pwd2 = mPwdEt2.getText().toString();
        String picCode = mPicCodeEt.getText().toString(); //图形验证码
        //密码
        if (TextUtils.isEmpty(pwd)) {
            showToast(getString(R.string.msg_res_account_password_empty_hint));
            return;
        }
        // Length must be 6 to 20 inclusive: "abc12" (5 characters) is rejected, and "abc123" (6
        // characters) goes on.
        if (pwd.length() < 6 || pwd.length() > 20) {
            showToast(getString(R.string.msg_res_login_password_length_err));
            return;
        }
        boolean isHasDigit = false;
        boolean isHasLetter = false;
        // Character.isDigit and isLetter accept Unicode digits and letters, not only ASCII, so a
        // Chinese character counts as a letter here.
        for (int i=0;i<pwd.length();i++){
            //判断包含数字
            if(Character.isDigit(pwd.charAt(i))){
                isHasDigit = true;
            }
            //判断包含字母
            if(Character.isLetter(pwd.charAt(i))){
                isHasLetter = true;
            }
        }
        // The password must contain at least one digit and one letter; "abcdef" fails here and
        // shows the same toast as a bad length, while "abc123" passes.
        if(isHasDigit && isHasLetter){

        }else {
            showToast(getString(R.string.msg_res_login_password_length_err));
            return;
        }
        //二次确认密码
        if (TextUtils.isEmpty(pwd2)) {
            showToast(getString(R.string.msg_res_account_password_empty_hint2));
            return;
        }
        // The confirmation must equal the first field exactly, with case and spaces included.
        if (!pwd.equals(pwd2)) {
            showToast(getString(R.string.msg_res_account_password_empty_hint3));
            return;
        }
        RequestClient.forgetPassword(account, verifyCode, pwd, mPicCodeTime+"",picCode,cityCode ,new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }
            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                // Success shows a confirmation toast and closes the screen; any other result shows
                // the server's message.
                if (result.isSuccess()) {
                    showToast(getString(R.string.msg_res_account_password_empty_hint4));
                    finish();
                } else {
                    showToast(result.getMessage());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls on this activity's views, and nulling
        // lets a late sendCode reply detect the destroyed screen.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns the code under the "code" extra; for example "852" makes tvCountry
        // show "+852", and that code is sent with later requests.
        if(requestCode==99 && resultCode==RESULT_OK){
            cityCode=data.getStringExtra("code");
            tvCountry.setText("+"+cityCode);
        }
    }

    /**
     * Drives the resend button during the wait: each tick rewrites its text, and the finish
     * restores it.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {//计时完毕时触发
            // Re-enables the button that getCode's success path disabled and switches its text to
            // the reget label.
            btnCode.setEnabled(true);
            btnCode.setBackgroundResource(R.drawable.btn_login_code_selector);
            btnCode.setText(getString(R.string.msg_res_code_reget));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Uses integer division of the remaining milliseconds, so 59998 / 1000 shows 59
            // followed by the resend suffix text.
            btnCode.setText(millisUntilFinished / 1000 + getString(R.string.msg_code_after_second_resend));

        }
    }
    @Override
    public boolean userButterKnife() {
        return true;
    }



}
