/*
 * Runs the phone login screen. A picture code is loaded under a timestamp, and sendCode checks the
 * number, the typed picture code and the privacy box before asking the server for an SMS code. On
 * success it opens EnterCodeActivity with the number, the picture code, that timestamp as the
 * session id and the area code. Area codes come back from AreaPositionActivity through
 * onActivityResult, which also forwards every result to the Tencent SDK so a QQ login can finish.
 * The static context points at the live instance and is cleared only by that same instance when it
 * is destroyed.
 */
package com.gartavo.qiudai.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.gartavo.qiudai.module.login.AreaPositionActivity;
import com.gartavo.qiudai.module.login.LoginByPwdActivity;
import com.gartavo.qiudai.module.utils.third.QQLoginUtils;
import com.gartavo.qiudai.module.utils.third.WeChatLoginUtils;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.tencent.tauth.Tencent;
import com.zhy.http.okhttp.callback.StringCallback;

import butterknife.ButterKnife;
import okhttp3.Call;

/**
 * Login by phone: the number, the picture code and the ticked privacy box send an SMS code, which
 * EnterCodeActivity takes to log in; password, WeChat and QQ login start from here too.
 */
public class LoginActivity extends LoginBaseActivity {

    public static final String mWXAppid = "YOUR_WECHAT_APP_ID";
    public static final String mQQAppid = "YOUR_QQ_APP_ID";
    /** The open login screen, which a finished login closes. */
    public static LoginActivity context;

    Button mLoginBtn;
    TextView mSendYzmTv;
    ImageView mQQBtn;
    ImageView mWeixinBtn;
    ImageView mClose;
    TextView mXieyiTv;
    TextView mPrivacyXieyiTv;
    TextView tvCountry;
    ClearableEditTextWithIcon mPicCodeEt;
    MImageView mPicCode;
    TextView tvPassword;
    CheckBox cbLogin;

    private ClearableEditTextWithIcon mAccountEt;
    /**
     * Time of the last picture-code load in milliseconds. It is the picTime query value of the
     * image and, as a string, the sessionId sent by sendCode, so the typed code is tied to the
     * image on screen. Example: a load at 5000 fetches "...?picTime=5000" and later sends
     * sessionId "5000".
     */
    private long mPicCodeTime;
    private QQLoginUtils qqLoginUtils;
    private WeChatLoginUtils weChatLoginUtils;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * The flags let this start from a context that is not an activity, and reuse an open login
     * screen instead of stacking a second one. The boolean travels as the ONE_KEY_JUMP extra.
     */
    public static void start(boolean oneKeyJump, Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("ONE_KEY_JUMP", oneKeyJump);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // onDestroy clears this only if it still points here, because a newer login screen may
        // have replaced it in the meantime.
        context = this;
        mAccountEt = findView(R.id.edit_login_account);
        // Built here rather than at the first tap, because onActivityResult reads its listener for
        // every result.
        qqLoginUtils = new QQLoginUtils(this);
        getPicCode();
        // Each tap fetches a new image under a new timestamp, which also replaces the session id.
        mPicCode.setOnClickListener(v -> getPicCode());
        mLoginBtn.setOnClickListener(v -> sendCode());
        mClose.setOnClickListener(v -> finish());
        tvPassword.setOnClickListener(v -> LoginByPwdActivity.start(this));
        // Request code 99 is the one onActivityResult checks for the chosen area.
        tvCountry.setOnClickListener(v -> startActivityForResult(new Intent(this, AreaPositionActivity.class), 99));
        mWeixinBtn.setOnClickListener(v -> {
            if (privacyAgreed()) {
                // one helper (and receiver) per screen, made at the first tap: a screen that never
                // asks WeChat keeps no receiver for an answer another login screen asked for
                if (weChatLoginUtils == null) {
                    weChatLoginUtils = new WeChatLoginUtils();
                }
                weChatLoginUtils.login();
            }
        });
        mQQBtn.setOnClickListener(v -> {
            if (privacyAgreed()) {
                qqLoginUtils.login();
            }
        });
        mXieyiTv.setOnClickListener(v -> startActivity(new Intent(this, H5CommonActivity.class)
                .putExtra("url", StaticData.appagreementUrl)
                .putExtra("title", R.string.msg_code_app_user_xieyi)));
        mPrivacyXieyiTv.setOnClickListener(v -> startActivity(new Intent(this, H5CommonActivity.class)
                .putExtra("url", StaticData.appagreementPrivacyUrl)
                .putExtra("title", R.string.msg_code_app_yinsi_xieyi)));
    }

    /**
     * Toasts when the box is unticked and returns the box's state. It guards both third-party
     * logins and sendCode.
     */
    private boolean privacyAgreed() {
        if (!cbLogin.isChecked()) {
            showToast(getString(R.string.str_privacy_toast));
        }
        return cbLogin.isChecked();
    }

    private void getPicCode() {
        mPicCodeTime = System.currentTimeMillis();
        mPicCode.setImageUrl(RequestClient.getVerifyCodeUrl() + "?picTime=" + mPicCodeTime, R.mipmap.login_pic_code_def);
    }

    private void sendCode() {
        String phone = mAccountEt.getText().toString().trim();
        String picCode = mPicCodeEt.getText().toString().trim();
        // Checks run in order and the first failing one toasts and stops: empty phone, then empty
        // picture code, then the privacy box. With both fields empty, only the phone message
        // shows.
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.msg_code_phone_number_valid_b));
            return;
        }
        if (TextUtils.isEmpty(picCode)) {
            showToast(getString(R.string.msg_code_please_enter_imgcode));
            return;
        }
        if (!privacyAgreed()) {
            return;
        }
        // Fixed now, so a picture reload during the request does not change the id passed on to
        // EnterCodeActivity.
        String sessionId = "" + mPicCodeTime;
        // areaCode is a field of the base class, set by onActivityResult from the area picker.
        RequestClient.sendCode(phone, 2, sessionId, picCode, areaCode, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                if (res.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    // Records when the code was sent before moving to the code-entry screen.
                    DemoCache.setTimeForLoginValideCode(System.currentTimeMillis());
                    startActivity(new Intent(LoginActivity.this, EnterCodeActivity.class)
                            .putExtra("phone", phone)
                            .putExtra("imgCode", picCode)
                            .putExtra("sessionId", sessionId)
                            .putExtra("area", areaCode));
                } else {
                    // Falls back to a fixed message when the server gives none.
                    showToast(TextUtils.isEmpty(res.getMessage()) ? getString(R.string.msg_code_get_code_failed) : res.getMessage());
                    // A failed send loads a new picture, so the next try goes out with a new
                    // timestamp and session id.
                    getPicCode();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on before the area check and for every request code, leaving the QQ SDK to pick
        // out its own results.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginUtils.getLoginListener());
        if (requestCode == 99 && resultCode == RESULT_OK && data != null) {
            // The code is shown with a plus in front, for example "86" as "+86".
            areaCode = data.getStringExtra("code");
            tvCountry.setText("+" + areaCode);
        }
    }

    @Override
    protected void onDestroy() {
        if (context == this) {
            context = null;
        }
        super.onDestroy();
    }
}
