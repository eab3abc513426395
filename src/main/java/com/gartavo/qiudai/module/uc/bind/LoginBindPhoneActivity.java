/*
 * Screen that binds a phone number to an account after login, or lets the user skip that step. The
 * user comes from the launch intent or from saved preferences. The picture captcha is loaded with
 * a timestamp kept in mPicCodeTime, and that timestamp plus the typed captcha go with both the
 * SMS-code request and the bind request. A successful SMS request starts a 60-second countdown on
 * the resend text, which also blocks further requests. A successful bind or a skip saves the user
 * and IM credentials; when the screen was opened from the logout path, Back logs the user out and
 * returns to login.
 */
package com.gartavo.qiudai.module.uc.bind;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.login.LoginActivity;
import com.gartavo.qiudai.login.LogoutHelper;
import com.gartavo.qiudai.main.model.UserInfoReviewedBean;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.data.ImproveDataUtil;
import com.gartavo.qiudai.module.login.AreaPositionActivity;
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
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class LoginBindPhoneActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    @BindView(com.solbevex.nuanting.R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.edit_login_pic_code)
    ClearableEditTextWithIcon mPicCodeEt;
    @BindView(com.solbevex.nuanting.R.id.picCode)
    MImageView mPicCode;
    @BindView(R.id.tvCountry)
    TextView tvCountry;


    /**
     * User being bound, set in initView from the intent extra or preferences; skip, bind and
     * logout all read its IM credentials, uid or token.
     */
    private UserBean mUserBean;

    /**
     * 是否退登逻辑来的
     */
    private boolean isLogout = false;

    /**
     * Sent with the SMS and bind requests, so both carry the timestamp of the image the user is
     * reading; it changes on every reload.
     */
    private long mPicCodeTime;//获取验证码时间
    private TimeCount mTimeCount;
    /**
     * Dialling code sent with both requests; starts as 86 and is replaced by the area picker's
     * result in onActivityResult.
     */
    private String cityCode = "86";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowFloatWindow(false); //不显示悬浮窗
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        setShowFloatWindow(false); //不显示悬浮窗
        super.onResume();
    }

    @Override
    public void initData() {

    }

    /**
     * Loading dialog shown while the SMS and bind requests run, and dismissed in their onAfter.
     */
    QMUITipDialog mTipDialog;
    @Override
    public void initView() {
        // An explicit mUserBean extra wins over the stored user; if neither gives a user,
        // bindPhone returns at once and logout skips the server call.
        if (getIntent().hasExtra("mUserBean")) {
            mUserBean = (UserBean) getIntent().getSerializableExtra("mUserBean");
        } else {
            mUserBean = Preferences.getUser();
        }
        int isBindPhone = getIntent().getIntExtra("isBindPhone", 0);
        Log.e("zmz", "isBindPhone=" + isBindPhone);
        isLogout = getIntent().getBooleanExtra("isLogout", false);
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_code_title_bind_phone);
        // The skip button appears unless the intent carries isBindPhone == 1 (missing means 0);
        // skipping saves the same login state as a successful bind, then opens the improve-data
        // flow.
        if (isBindPhone != 1) {
            Button skipButton = mTopBar.addRightTextButton(R.string.msg_code_skip, R.id.topbar_right_text);
            skipButton.setTextColor(Color.parseColor("#634eff"));
            skipButton.setOnClickListener(v -> {
                DemoCache.setAccount(mUserBean.getImUsername());
                saveLoginInfo(mUserBean.getImUsername(), mUserBean.getImpassword());
                Preferences.saveUser(mUserBean);
                ImproveDataUtil.getInstance().jumpImproveData(LoginBindPhoneActivity.this);
            });
        }

        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();
        // 60 seconds ticking once a second; started only after the server accepts a code request.
        mTimeCount = new TimeCount(60000, 1000);

        mPicCodeEt.setDeleteImage(R.mipmap.icon_home_msg_close_n);
        //图像验证码长度
        mPicCodeEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        tvCode.setOnClickListener(v -> {
            String code = tvCode.getText().toString();
            // A request is sent only while the text shows the get or re-get label; during the
            // countdown it shows the seconds left, so taps do nothing.
            if (getString(R.string.msg_res_code_get).equals(code) ||
                    getString(R.string.msg_res_code_reget).equals(code)) {
                getCode();
            }
        });
        btnSubmit.setOnClickListener(v -> {
            bindPhone();
        });
        // Loads the first captcha image; later images come from tapping it.
        getPicCode();
        tvCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 99 is matched in onActivityResult to pick up the chosen dialling
                // code.
                startActivityForResult(new Intent(LoginBindPhoneActivity.this, AreaPositionActivity.class),99);
            }
        });
    }

    /**
     * 获取图片验证码
     */
    private void getPicCode() {
        // The new timestamp goes into the image URL and replaces the one later sent with the SMS
        // and bind requests, so a captcha typed for an earlier image no longer matches.
        mPicCodeTime = System.currentTimeMillis();
        String url = RequestClient.getVerifyCodeUrl() + "?picTime=" + mPicCodeTime;
        MLog.e("chaisheng", url);
        mPicCode.setImageUrl(url, R.mipmap.login_pic_code_def);
        // Set again on every load; a tap fetches a fresh image with a new timestamp.
        mPicCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPicCode();
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Here only emptiness of the phone and captcha is checked; bindPhone applies the fuller
        // phone checks.
        String strPhone = etPhone.getText().toString();
        if (TextUtils.isEmpty(strPhone)) {
            showToast(getString(R.string.msg_code_phone_number_valid_b));
            return;
        }

        if (TextUtils.isEmpty(mPicCodeEt.getText().toString())) {
            showToast(getString(R.string.msg_code_please_enter_imgcode));
            return;
        }

        mTipDialog.show();
        RequestClient.sendCode(strPhone, 2, "" + mPicCodeTime, mPicCodeEt.getText().toString(),cityCode, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                MLog.e("获取验证码：" + response);
                STResponse stResponse = STResponse.init(response);
                // The countdown starts only on the success code; otherwise the server's message is
                // shown, or a generic failure text when it is empty.
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    showToast(getString(R.string.msg_code_get_code_ok));
                    if (mTimeCount != null) {
                        mTimeCount.start();
                    }
                } else {
                    showToast(TextUtils.isEmpty(stResponse.getMessage()) ?
                            getString(R.string.msg_code_get_code_failed) : stResponse.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Skips dismissing when the response arrives after the activity is destroyed,
                // since the dialog's window has gone with it.
                if (!isDestroyed()) {
                    mTipDialog.dismiss();
                }
            }
        });
    }

    /**
     * 绑定手机号
     */
    private void bindPhone() {
        // With no user there is no uid or token to send, so the tap does nothing.
        if (mUserBean == null) {
            return;
        }
        String strPhone = etPhone.getText().toString();
        // Checks run in order, and the first failure shows its message and stops, so the emptiness
        // and 11-digit messages show only for numbers isMobileNO accepts.
        if(!Tools.isMobileNO(strPhone)){
            showToast(getString(R.string.msg_code_phone_number_valid_c));
            return;
        }
        if (TextUtils.isEmpty(strPhone)) {
            showToast(getString(R.string.msg_code_phone_number_valid_b));
            return;
        }

        if (strPhone.length() != 11) {
            showToast(getString(R.string.msg_code_phone_number_valid_a));
            return;
        }

        if (TextUtils.isEmpty(mPicCodeEt.getText().toString())) {
            showToast(getString(R.string.msg_code_please_enter_imgcode));
            return;
        }

        if (TextUtils.isEmpty(etCode.getText().toString())) {
            showToast(getString(R.string.msg_code_empty_code));
            return;
        }
        mTipDialog.show();
        // Sends mUserBean's uid and token with the typed number, SMS code, captcha timestamp and
        // text, and the dialling code.
        RequestClient.bindPhone(mUserBean.getUid(), mUserBean.getAccessToken(), etPhone.getText().toString(),
                etCode.getText().toString(), 1, "" + mPicCodeTime, mPicCodeEt.getText().toString(),cityCode,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse stResponse = STResponse.init(response);
                        if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            // Stores the same IM account, credentials and user as the skip button
                            // does, before this screen closes.
                            DemoCache.setAccount(mUserBean.getImUsername());
                            saveLoginInfo(mUserBean.getImUsername(), mUserBean.getImpassword());
                            Preferences.saveUser(mUserBean);
                            showToast(getString(R.string.msg_code_bind_phone_number_ok));
                            // The bound number is cached only when the response carries a
                            // user-pass object.
                            UserInfoReviewedBean bean = stResponse.getObject(UserInfoReviewedBean.class);
                            if(null != bean && bean.getUserPassInfoVo() != null){
                                DemoCache.setBindPhone(bean.getUserPassInfoVo().getPhone());
                            }
                            // Only the logout entry goes on to improve-data; in both cases this
                            // screen finishes.
                            if (isLogout) { // 该界面是退登入口来的
                                ImproveDataUtil.getInstance().jumpImproveData(LoginBindPhoneActivity.this);
                            }
                            LoginBindPhoneActivity.this.finish();
                        } else {
                            showToast(stResponse.getMessage());
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // As with the code request, dismiss only while the activity is alive.
                        if (!isDestroyed()) {
                            mTipDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 记录登陆状态
     *
     * @param account
     * @param token
     */
    private void saveLoginInfo(final String account, final String token) {
        // Callers pass the IM password here, so it is stored as the user token.
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);

    }

    /**
     * 监听返回键，退登入口来的则注销
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back from the logout entry triggers logout before the default handling runs; from other
        // entries Back behaves as usual.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (isLogout) {
                logout();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 注销
     */
    private void logout() {
        // 清理缓存&注销监听&清除状态
        if (mUserBean != null) {
            // The server call does not block: local state is cleared below at once, and the
            // analytics logout runs only if a response arrives.
            RequestClient.logout(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {

                @Override
                public void onResponse(String response, int id) {
                    ValvaviaDataAPI.sharedInstance().logout();
                    MLog.e("退出登录：" + response);
                }

                @Override
                public void onError(Call call, Exception e, int id) {

                }
            });
        }

        // Clears the stored user and token and the app and IM sessions, then opens login and
        // closes this screen.
        Preferences.saveUser(null);
        Preferences.saveUserToken("");
        LogoutHelper.logout();
        NIMClient.getService(AuthService.class).logout();
        LoginActivity.start(this);
        this.finish();
    }

    /**
     * Drives the resend label: each tick shows whole seconds left, and the finish restores the
     * re-get label that tvCode's click handler accepts.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tvCode.setText(getString(R.string.msg_res_code_reget));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division drops the remainder, e.g. 59,999 ms left shows 59.
            tvCode.setText(millisUntilFinished / 1000 + getString(R.string.msg_code_after_second_resend));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching views after destroy; the null makes a late getCode
        // response skip starting the timer again.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_login_bind_phone;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed pick from the area screen with request 99 updates the code, shown with
        // a plus sign, e.g. 86 becomes +86.
        if(requestCode== 99 && resultCode==RESULT_OK){
            cityCode=data.getStringExtra("code");
            tvCountry.setText("+"+cityCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
