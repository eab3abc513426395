/*
 * Second step of the flow, phone binding. It loads a picture captcha tied to a timestamp, asks the
 * server to text a code once phone and captcha are filled in, and counts down 60 seconds on the
 * send label. Submit sends the stored user's uid and token with the phone, the texted code, the
 * captcha timestamp and the captcha answer. On success it opens step 3 and passes on the "data"
 * extra it received.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.main.model.UserInfoV2Detail;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;
import com.netease.nim.uikit.common.ui.widget.FlowViewHorizontal;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.solbevex.nuanting.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ApplyGodV2Step2Activity extends ApplyGodV2BaseActivity implements View.OnClickListener {
    @BindView(com.gartavo.qiudai.R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;
    @BindView(com.gartavo.qiudai.R.id.tv_send_yzm)
    TextView mSendCode;
    @BindView(R.id.et_code)
    EditText mValidEdit;
    @BindView(com.gartavo.qiudai.R.id.et_phone)
    EditText mPhone;
    @BindView(com.gartavo.qiudai.R.id.layout_navigation)
    LinearLayout mNavigation;
    @BindView(com.gartavo.qiudai.R.id.flowview)
    FlowViewHorizontal mFlowview;
    @BindView(com.gartavo.qiudai.R.id.layout_logo)
    RelativeLayout mLogoLayout;
    @BindView(com.gartavo.qiudai.R.id.edit_login_pic_code)


    ClearableEditTextWithIcon mPicCodeEt;
    @BindView(R.id.picCode)
    MImageView mPicCode;


    /**
     * Created in init and cancelled and nulled in onDestroy; the send-code callback checks it for
     * null before starting it.
     */
    private TimeCount mTimeCount;

    /**
     * Read from Preferences; if no user is stored, bindPhone returns without any message.
     */
    private UserBean mUserBean;
    private QMUITipDialog mTipDialog;
    /**
     * The same timestamp goes into the captcha image URL and into both the send-code and bind
     * requests, so reloading the image also changes the value those requests carry.
     */
    private long mPicCodeTime;
    /**
     * May be null when the intent has no "data" extra; it only pre-fills the phone and is
     * forwarded as is to step 3.
     */
    private UserInfoV2Detail mReviewingDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate adds this screen to the shared step list before the layout exists.
        super.onCreate(savedInstanceState);
        setContentView(com.gartavo.qiudai.R.layout.activity_apply_god_setup_2);
        QMUIStatusBarHelper.translucent(this);
        // Binding must follow setContentView, because the lookups search the window's decor view.
        ButterKnife.bind(this);
        super.setNavigation(2, mNavigation, mFlowview);
        mBtnSubmit.setText(getString(com.gartavo.qiudai.R.string.next_step));
        init();
    }

    private void init() {
        initTopBarHeight();
        mTopBar.setTitle(getString(com.gartavo.qiudai.R.string.msg_code_title_bindphone));
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_loading)).create();
        mUserBean = Preferences.getUser();
        mBtnSubmit.setOnClickListener(this);
        mSendCode.setOnClickListener(this);
        mLogoLayout.setVisibility(View.GONE);

        // Runs for 60000 ms and ticks every 1000 ms; the label shows whole seconds left, so 42500
        // ms left shows 42.
        mTimeCount = new TimeCount(60000, 1000);
        mPicCodeEt.setDeleteImage(com.gartavo.qiudai.R.mipmap.icon_home_msg_close_n);
        // The captcha field accepts at most six characters.
        mPicCodeEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mReviewingDetail = (UserInfoV2Detail) getIntent().getSerializableExtra("data");
        if (mReviewingDetail != null && !TextUtils.isEmpty(mReviewingDetail.getPhone())) {
            mPhone.setText(mReviewingDetail.getPhone());
        }
        // A captcha is loaded as soon as the screen opens, so mPicCodeTime is set before any
        // request can use it.
        getPicCode();
    }

    private void getPicCode() {
        // Each call takes a new timestamp, so the URL differs and a fresh image is fetched; any
        // answer typed for the old image no longer matches the value sent.
        mPicCodeTime = System.currentTimeMillis();
        String url = RequestClient.getVerifyCodeUrl() + "?picTime=" + mPicCodeTime;
        MLog.e("chaisheng", url);
        mPicCode.setImageUrl(url, com.gartavo.qiudai.R.mipmap.login_pic_code_def);
        mPicCode.setOnClickListener(this);
    }

    private void getCode() {

        // Only emptiness is checked here; the phone's format is left to the server's reply.
        String phone = mPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(com.gartavo.qiudai.R.string.msg_code_phone_number_valid_b));
            return;
        }

        if (TextUtils.isEmpty(mPicCodeEt.getText().toString())) {
            showToast(getString(com.gartavo.qiudai.R.string.msg_code_please_enter_imgcode));
            return;
        }

        // The loading dialog is dismissed in onAfter, and only while the screen is not destroyed.
        mTipDialog.show();
        RequestClient.sendCode(phone, 2, "" + mPicCodeTime, mPicCodeEt.getText().toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                MLog.e("获取验证码：" + response);
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    showToast(getString(com.gartavo.qiudai.R.string.msg_code_get_code_ok));
                    // The countdown starts only on success; while it runs, the label no longer
                    // equals send_yzm, so further taps are ignored in onClick.
                    if (mTimeCount != null) mTimeCount.start();
                } else {
                    // Falls back to the local failure text when the server sends an empty message.
                    String msg = TextUtils.isEmpty(stResponse.getMessage()) ? getString(com.gartavo.qiudai.R.string.msg_code_get_code_failed) : stResponse.getMessage();
                    showToast(msg);
                }
            }

            @Override
            public void onAfter(int id) {
                if (!isDestroyed())
                    mTipDialog.dismiss();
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
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_submit) {
            bindPhone();

        } else if (id == com.gartavo.qiudai.R.id.tv_send_yzm) {
            String yzm = mSendCode.getText().toString();
            // The label doubles as the enabled state: a code is requested only when the text is
            // exactly send_yzm, which is its value before the first send and again after onFinish.
            if (yzm.equals(getResources().getString(com.gartavo.qiudai.R.string.send_yzm))) {
                getCode();
            }
        } else if (v.getId() == R.id.picCode) {
            // Tapping the image reloads the captcha with a new timestamp.
            getPicCode();
        }
    }

    private void bindPhone() {
        if (mUserBean == null) {
            return;
        }

        // All three fields must be non-empty before the request is sent; each check stops at the
        // first missing one with its own toast.
        if (TextUtils.isEmpty(mPhone.getText().toString())) {
            showToast(getString(com.gartavo.qiudai.R.string.msg_code_phone_number_valid_b));
            return;
        }

        if (TextUtils.isEmpty(mValidEdit.getText().toString())) {
            showToast(getString(com.gartavo.qiudai.R.string.msg_code_empty_code));
            return;
        }

        if (TextUtils.isEmpty(mPicCodeEt.getText().toString())) {
            showToast(getString(com.gartavo.qiudai.R.string.msg_code_please_enter_imgcode));
            return;
        }

        mTipDialog.show();
        RequestClient.bindPhone(mUserBean.getUid(), mUserBean.getAccessToken(), mPhone.getText().toString(), mValidEdit.getText().toString(),
                0, "" + mPicCodeTime, mPicCodeEt.getText().toString(), "", new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error only prints the stack trace and shows no toast; the
                        // dialog is left for onAfter to close.
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse stResponse = STResponse.init(response);
                        if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            // This screen is not finished here; it stays in the shared step list
                            // until it is destroyed or finishAllSetpActivity is called.
                            startActivity(new Intent(ApplyGodV2Step2Activity.this, ApplyGodV2Step3Activity.class)
                                    .putExtra("data", mReviewingDetail));
                        } else {
                            showToast(stResponse.getMessage());
                        }

                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        if (!isDestroyed())
                            mTipDialog.dismiss();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from writing to the label after destroy, and
        // nulling it stops a late send-code reply from restarting the timer.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }

    /**
     * An inner, non-static class, so it writes directly to this screen's mSendCode.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Restoring the send_yzm text is what allows onClick to send again.
            mSendCode.setText(getString(com.gartavo.qiudai.R.string.send_yzm));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Whole seconds come from integer division, so 42500 ms becomes 42, followed by the
            // resend suffix.
            mSendCode.setText(millisUntilFinished / 1000 + getString(com.gartavo.qiudai.R.string.msg_code_after_second_resend));
        }
    }
}
