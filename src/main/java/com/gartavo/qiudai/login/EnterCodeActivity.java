/*
 * Screen where the user types the SMS code that was sent to a phone number. It reads the phone,
 * image code, session id and area code from the launching intent, and starts the inherited loginST
 * as soon as six characters are entered. A timestamp kept in DemoCache allows one code request per
 * 60 seconds: a countdown resumes from whatever time remains, and the resend button stays disabled
 * while it runs. The loading dialog is shown before loginST and is dismissed by the loginFinish
 * override, which the base class calls on its failure paths.
 */
package com.gartavo.qiudai.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.DisplayUtil;
import com.netease.nim.uikit.util.MLog;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.vcedittext.VerificationCodeEditText;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 登录界面
 */

public class EnterCodeActivity extends LoginBaseActivity implements View.OnClickListener {

    private static final String TAG = EnterCodeActivity.class.getSimpleName();

    //验证码输入框
    @BindView(R.id.am_et)
    VerificationCodeEditText mValidET;
    @BindView(R.id.tv_phone)
    TextView mPhone;
    @BindView(R.id.btn_re_send)
    Button mResend;
    @BindView(com.solbevex.nuanting.R.id.iv_back)
    ImageView mBack;

    /**
     * Null when no cooldown was running at init and no resend has succeeded; onDestroy cancels it.
     */
    private TimeCount mTimeCount;
    private QMUITipDialog tipDialog;

    /**
     * getStringExtra in init replaces these defaults, and it yields null when the launching intent
     * lacks the extra.
     */
    private String mPhoneNumber = "";
    private String mImgCode = "";
    private String mImgCodeSessionId = "";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_code_activity);
        setShowFloatWindow(false);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mBack.setOnClickListener(this);
        mPhoneNumber = getIntent().getStringExtra("phone");
        mImgCode = getIntent().getStringExtra("imgCode");
        mImgCodeSessionId = getIntent().getStringExtra("sessionId");
        // areaCode is the base-class field, which the code request and loginST send.
        areaCode = getIntent().getStringExtra("area");

        mPhone.setText(getString(R.string.msg_code_sended_to) + mPhoneNumber);
        // The remaining cooldown is worked out from the stored time. For example, a code requested
        // 20 s ago gives diff = 20000, so a 40000 ms countdown starts; at 61 s no timer starts.
        long lastCodeTime = DemoCache.getTimeForLoginValideCode();
        long currentCodeTime = System.currentTimeMillis();
        long diff = currentCodeTime - lastCodeTime;
        if (diff <= 60 * 1000) {
            long time = 60 * 1000 - diff;
            mTimeCount = new TimeCount(time, 1000);
            mTimeCount.start();
            // The keyboard is opened only when a cooldown is still running.
            showKeyboard(true);
        }

        // The resend button starts disabled while a timer runs, and TimeCount.onFinish turns it back
        // on; with no timer running it starts enabled.
        mResend.setEnabled(mTimeCount == null);
        mValidET.addTextChangedListener(textWatcher);
        mResend.setOnClickListener(this);
        // The dialog is built once and is reused for every login attempt started from the text
        // watcher.
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.msg_code_logining))
                .create();
    }

    @Override
    protected void loginFinish() {
        // The base class calls this on each failed or abandoned login, so hiding the dialog here
        // lets the user edit the code and try again.
        tipDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_re_send:
                reGetCode();
                break;
            case com.solbevex.nuanting.R.id.iv_back:
                finish();
                break;
            default:
        }
    }

    private void reGetCode() {
        // Requests a new code with the same image code and session id that the previous screen
        // handed over.
        RequestClient.sendCode(mPhoneNumber, 2, mImgCodeSessionId, mImgCode, areaCode, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                MLog.e("获取验证码：" + response);
                STResponse res = STResponse.init(response);
                if (res.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    // Stamping the time lets a reopened screen resume the same cooldown. The fresh
                    // 60 s timer disables the button again on its first tick.
                    DemoCache.setTimeForLoginValideCode(System.currentTimeMillis());
                    mTimeCount = new TimeCount(60000, 1000);
                    mTimeCount.start();
                } else {
                    // The server's message is preferred, and a generic string is used when it is
                    // empty.
                    showToast(TextUtils.isEmpty(res.getMessage()) ? getString(R.string.msg_code_get_code_failed) : res.getMessage());
                }
            }
        });
    }

    /**
     * 验证码输入监听
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // This fires whenever an edit leaves exactly six characters, so deleting and retyping
            // the last digit sends another login request.
            if (mValidET.getText().length() == 6) {
                tipDialog.show();
                //隐藏键盘
                DisplayUtil.hideKeybord(mValidET, DemoCache.getContext());
                loginST(mPhoneNumber, mValidET.getText().toString(), mImgCodeSessionId, mImgCode);
            }
        }
    };

    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mResend.setEnabled(true);
            // Restores the original label after the cooldown, replacing the countdown text.
            mResend.setText(getString(R.string.login_get_code));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mResend.setEnabled(false);
            // Integer division truncates the seconds: 39500 ms left shows "(39)".
            mResend.setText(getString(R.string.msg_code_reget_code) + "(" + millisUntilFinished / 1000 + ")");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from touching views of a destroyed activity.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
        showKeyboard(false);
    }
}
