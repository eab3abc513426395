/*
 * Screen that links a bank card to the cached user. It shows the "nickname" and "idcard" intent
 * extras and collects a card number, phone, SMS code and image captcha. The captcha image is
 * loaded from RequestClient's verify-code URL with a millisecond timestamp. That same timestamp
 * goes with both the SMS-code request and the bind request, so the server can match the typed
 * captcha to the image shown. onClick dispatches by view id: submit binds the card, tapping the
 * captcha reloads it, and the send label requests a code. A 60-second TimeCount rewrites the send
 * label, and that label's text also guards against resending.
 */
package com.gartavo.qiudai.main.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;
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

public class BindBankCardActivity extends UI implements View.OnClickListener {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(com.solbevex.nuanting.R.id.btn_submit)
    TextView mBtnSubmit;
    @BindView(R.id.iv_orc)
    ImageView mORC;
    @BindView(com.solbevex.nuanting.R.id.tv_real_name)
    TextView mRealNameTV;
    @BindView(R.id.tv_id_card)
    TextView mIDCardTV;
    @BindView(R.id.et_card)
    EditText mBankCardNo;
    @BindView(R.id.et_phone)
    EditText mPhoneNo;
    @BindView(com.solbevex.nuanting.R.id.et_code)
    EditText mCode;
    @BindView(R.id.tv_send_yzm)
    TextView mSendCode;
    @BindView(R.id.edit_login_pic_code)
    ClearableEditTextWithIcon mPicCodeEt;
    @BindView(com.solbevex.nuanting.R.id.picCode)
    MImageView mPicCode;

    /**
     * If no user is cached, bindBankCard returns silently after the button is pressed.
     */
    private UserBean mUserBean;
    /**
     * Both values come only from the intent and are only displayed; neither is part of the bind
     * request.
     */
    private String mNickName, mIDCard;
    QMUITipDialog mTipDialog;
    /**
     * Created in init, started only after a code is sent successfully, and cancelled and nulled in
     * onDestroy.
     */
    private TimeCount mTimeCount;
    /**
     * Timestamp of the most recently requested captcha image; each reload replaces it, so the
     * typed captcha must match the latest image.
     */
    private long mPicCodeTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_card);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mNickName = getIntent().getStringExtra("nickname");
        mIDCard = getIntent().getStringExtra("idcard");
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_code_bind_card_title);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mUserBean = Preferences.getUser();
        mRealNameTV.setText(mNickName);
        mIDCardTV.setText(mIDCard);
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();

        mPicCodeEt.setDeleteImage(R.mipmap.icon_home_msg_close_n);
        // Captcha input is capped at six characters.
        mPicCodeEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        // These views share one onClick that dispatches by id; the captcha image joins it in
        // getPicCode.
        mBtnSubmit.setOnClickListener(this);
        mORC.setOnClickListener(this);
        mSendCode.setOnClickListener(this);
        // Sixty seconds in total, ticking every second.
        mTimeCount = new TimeCount(60000, 1000);
        getPicCode();
    }

    private void getPicCode() {
        // The timestamp is both the captcha's key and a cache-buster: picTime=12345 and
        // picTime=12399 are different URLs, so the image is fetched again.
        mPicCodeTime = System.currentTimeMillis();
        String url = RequestClient.getVerifyCodeUrl() + "?picTime=" + mPicCodeTime;
        MLog.e("verifyCode", url);
        mPicCode.setImageUrl(url, R.mipmap.login_pic_code_def);
        mPicCode.setOnClickListener(this);
    }

    /**
     * Fields are checked in the order card, phone, SMS code, captcha; the first empty one shows
     * its toast and stops the request.
     */
    private void bindBankCard() {
        if (mUserBean == null) {
            return;
        }

        if (TextUtils.isEmpty(mBankCardNo.getText().toString())) {
            showToast(getString(R.string.msg_code_please_bank_card_number));
            return;
        }

        String phone = mPhoneNo.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.msg_code_please_bank_phonenumber));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.msg_code_phone_number_valid_b));
            return;
        }
        if (TextUtils.isEmpty(mCode.getText().toString())) {
            showToast(getString(R.string.login_hint_yzm));
            return;
        }
        if (TextUtils.isEmpty(mPicCodeEt.getText().toString())) {
            showToast(getString(R.string.msg_code_please_enter_imgcode));
            return;
        }

        mTipDialog.show();
        // The card number is trimmed and the other inputs are sent as typed, with the captcha
        // timestamp passed as a decimal string alongside the fixed values "3" and 1.
        RequestClient.bindBankCard(mUserBean.getUid(), mUserBean.getAccessToken(), mPhoneNo.getText().toString(), mCode.getText().toString(), "3",
                mBankCardNo.getText().toString().trim(), 1, mPicCodeTime + "", mPicCodeEt.getText().toString(), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                    }

                    @Override
                    public void onAfter(int id) {
                        // onAfter runs after both success and error, so it is the one place that
                        // closes the loading dialog.
                        super.onAfter(id);
                        mTipDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse st = STResponse.init(response);
                        if (st.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            // Success closes the screen without a toast.
                            finish();
                        } else {
                            showToast(st.getMessage());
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
        int id = view.getId();
        if (id == com.solbevex.nuanting.R.id.btn_submit) {
            bindBankCard();
        } else if (id == com.solbevex.nuanting.R.id.picCode) {
            getPicCode();
        } else if (id == R.id.tv_send_yzm) {
            // The label is read before the checks; it equals send_yzm only when no countdown is
            // running, which blocks resends during it.
            String sendText = mSendCode.getText().toString();
            String phone = mPhoneNo.getText().toString();
            // Phone and captcha must both be non-empty before a code is requested, because the
            // captcha travels with the request.
            if (TextUtils.isEmpty(phone)) {
                showToast(getString(R.string.msg_code_phone_number_valid_b));
                return;
            }
            if (TextUtils.isEmpty(mPicCodeEt.getText().toString())) {
                showToast(getString(R.string.msg_code_please_enter_imgcode));
                return;
            }
            if (sendText.equals(getResources().getString(R.string.send_yzm))) {
                getCode(phone);
            }
        }
    }

    private void getCode(String phone) {
        mTipDialog.show();
        // Sends the phone, the fixed value 2, the current captcha timestamp and the typed captcha.
        RequestClient.sendCode(phone, 2, mPicCodeTime + "", mPicCodeEt.getText().toString(), new StringCallback() {
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // The reply can arrive after the screen is closed, so the dialog is dismissed only
                // while the activity still exists.
                if (!isDestroyed()) {
                    mTipDialog.dismiss();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                MLog.e("获取验证码：" + response);
                STResponse st = STResponse.init(response);
                if (st.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    showToast(getString(R.string.msg_code_get_code_ok));
                    // The countdown starts only on success; on failure the label is unchanged, so
                    // the user can try again at once.
                    if (mTimeCount != null) {
                        mTimeCount.start();  //开始计时
                    }
                } else {
                    // Falls back to a generic failure text when the server sends an empty message.
                    showToast(TextUtils.isEmpty(st.getMessage()) ? getString(R.string.msg_code_get_code_failed) : st.getMessage());
                }
            }
        });
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);   //参数依次为总时长，和计时的时间间隔
        }

        @Override
        public void onFinish() {    //计时完毕时触发
            // Restoring the exact send_yzm text is what lets onClick send again.
            mSendCode.setText(getString(R.string.send_yzm));
        }

        @Override
        public void onTick(long millisUntilFinished) { //计时过程显示
            // Integer division truncates the seconds; for example, 45999 ms left shows 45 followed
            // by the resend suffix.
            mSendCode.setText(millisUntilFinished / 1000 + getString(R.string.msg_code_after_second_resend));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to the label after the activity is gone.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }
}
