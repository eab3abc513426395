/*
 * Sets a new password from two masked fields, each with an eye icon that toggles whether its text
 * is visible. The confirm button runs the same rules as the reset screen, and on success it calls
 * RequestClient.setPassword and closes the screen. The close icon finishes the screen without
 * sending anything. Unlike the reset flow, no phone, captcha or SMS code is collected.
 */
package com.gartavo.qiudai.module.login;

import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.gartavo.qiudai.module.base.BaseActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.solbevex.nuanting.R;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 设置密码
 */
public class SetPwdActivity extends BaseActivity implements View.OnClickListener {

    @BindView(com.gartavo.qiudai.R.id.ivClose)
    ImageView ivClose;

    @BindView(com.gartavo.qiudai.R.id.llSet)
    LinearLayout llSet;

    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    @BindView(com.gartavo.qiudai.R.id.ivLook)
    ImageView ivLook;

    @BindView(com.gartavo.qiudai.R.id.ivLook2)
    ImageView ivLook2;

    @BindView(com.gartavo.qiudai.R.id.edit_login_password)
    AppCompatEditText mPwdEt;

    @BindView(com.gartavo.qiudai.R.id.edit_login_password2)
    AppCompatEditText mPwdEt2;
    /**
     * Both flags start true to match masked fields, and each is flipped after its field's
     * transformation is swapped.
     */
    private boolean isPwdHidden = true;
    private boolean isPwdHidden2 = true;

    @Override
    public int layoutId() {
        return com.gartavo.qiudai.R.layout.activity_password_set;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        // Makes the password section visible, since nothing here depends on a separate check step.
        llSet.setVisibility(View.VISIBLE);

        ivClose.setOnClickListener(view -> {
            finish();
        });

        btnConfirm.setOnClickListener(this);
        ivLook.setOnClickListener(this);
        ivLook2.setOnClickListener(this);
    }


    /**
     * Empty because everything this screen needs is set up in initView.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnConfirm:
                setPassword();
                break;
            case com.gartavo.qiudai.R.id.ivLook:
                // While the text is hidden, the field shows plain text and the icon changes to
                // "hide"; otherwise it masks again and shows "show".
                if (isPwdHidden) {
                    mPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示明文
                    ivLook.setImageResource(com.gartavo.qiudai.R.mipmap.icon_login_pwd_hide);
                } else {
                    mPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
                    ivLook.setImageResource(com.gartavo.qiudai.R.mipmap.icon_login_pwd_show);
                }
                isPwdHidden = !isPwdHidden;
                // Moves the caret to the end after the transformation changes, so input continues
                // after the last character.
                mPwdEt.postInvalidate();
                CharSequence textpwd = mPwdEt.getText();
                if (textpwd instanceof Spannable) {
                    Spannable spanText = (Spannable) textpwd;
                    Selection.setSelection(spanText, textpwd.length());//设置光标位置
                }
                break;
            case com.gartavo.qiudai.R.id.ivLook2:
                if (isPwdHidden2) {
                    mPwdEt2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示明文
                    ivLook2.setImageResource(com.gartavo.qiudai.R.mipmap.icon_login_pwd_hide);
                } else {
                    mPwdEt2.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
                    ivLook2.setImageResource(com.gartavo.qiudai.R.mipmap.icon_login_pwd_show);
                }
                isPwdHidden2 = !isPwdHidden2;
                mPwdEt2.postInvalidate();
                CharSequence textpwd2 = mPwdEt2.getText();
                if (textpwd2 instanceof Spannable) {
                    Spannable spanText = (Spannable) textpwd2;
                    Selection.setSelection(spanText, textpwd2.length());//设置光标位置
                }
                break;
        }
    }

    /**
     * Checks the password in order: non-empty, 6 to 20 characters, at least one digit and one
     * letter, a non-empty confirmation, and equality. For example, "pass12" passes, while "123456"
     * fails for lack of a letter and gets the same message as a length error.
     */
    private void setPassword() {
        String password = mPwdEt.getText().toString();
        String password2 = mPwdEt2.getText().toString();

        if (TextUtils.isEmpty(password)) {
            showToast(getString(com.gartavo.qiudai.R.string.msg_res_account_password_empty_hint));
            return;
        }

        if (password.length() < 6 || password.length() > 20) {
            showToast(getString(com.gartavo.qiudai.R.string.msg_res_login_password_length_err));
            return;
        }

        boolean isHasDigit = false;
        boolean isHasLetter = false;
        for (int i = 0; i < password.length(); i++) {
            if (Character.isDigit(password.charAt(i))) {
                isHasDigit = true;
            }

            if (Character.isLetter(password.charAt(i))) {
                isHasLetter = true;
            }
        }
        if (!isHasDigit || !isHasLetter) {
            showToast(getString(com.gartavo.qiudai.R.string.msg_res_login_password_length_err));
            return;
        }
        if (TextUtils.isEmpty(password2)) {
            showToast(getString(com.gartavo.qiudai.R.string.msg_res_account_password_empty_hint2));
            return;
        }
        if (!password.equals(password2)) {
            showToast(getString(com.gartavo.qiudai.R.string.msg_res_account_password_empty_hint3));
            return;
        }

        // Sends only the password; a successful response shows the set-success toast and finishes,
        // and any other response shows the server's message.
        RequestClient.setPassword(password, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    showToast(getString(com.gartavo.qiudai.R.string.msg_res_account_password_set_success));
                    finish();
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }
}
