/*
 * Password login screen: the user types an account number and a password, and one text watcher
 * enables the login button only while the account is non-empty and the password is 6 to 20
 * characters long. Tapping login checks the input and the agreement box again, shows the loading
 * dialog and sends the account, password and dialing code through RequestClient.accountLogin. A
 * successful response goes to ThirdLoginUtil.loginByPwd, and a rejection clears the password
 * field. One tipDialog is shown and dismissed by the request callbacks and by the WeChat, QQ and
 * post-login listeners, so each path checks isShowing before it toggles it. The country picker
 * result and the QQ result both come back through onActivityResult.
 */
package com.gartavo.qiudai.module.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.login.LoginActivity;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.utils.OneKeyLogin;
import com.gartavo.qiudai.module.utils.third.QQLoginUtils;
import com.gartavo.qiudai.module.utils.third.ThirdLoginUtil;
import com.gartavo.qiudai.module.utils.third.WeChatLoginUtils;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.tencent.tauth.Tencent;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Clicks on the bound views arrive in onClick, which dispatches on the view id. Only tvCountry has
 * its own listener.
 */
public class LoginByPwdActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvForget)
    TextView tvForget;
    @BindView(R.id.tvOneKey)
    TextView tvOneKey;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.btn_login)
    Button mLoginBtn;
    @BindView(R.id.ivLook)
    ImageView ivLook;
    @BindView(R.id.tv_xieyi)
    TextView mXieyiTv;
    @BindView(R.id.tv_privacy_xieyi)
    TextView mPrivacyXieyiTv;
    @BindView(R.id.tvCountry)
    TextView tvCountry;
    @BindView(R.id.edit_login_account)
    ClearableEditTextWithIcon etAccount;
    @BindView(R.id.edit_login_password)
    AppCompatEditText mPwdEt;
    @BindView(R.id.ivLoginWX)
    ImageView ivLoginWX;
    @BindView(R.id.ivLoginQQ)
    ImageView ivLoginQQ;
    @BindView(R.id.cb_login)
    CheckBox cbLogin;
    /**
     * Intent extra keys written by start(boolean, Context). ONE_KEY_JUMP is read when the close
     * icon is tapped, to choose where closing leads.
     */
    private static final String ONE_KEY_JUMP = "ONE_KEY_JUMP";
    private static final String KICK_OUT = "KICK_OUT";

    private WeChatLoginUtils weChatLoginUtils;//微信登录
    private QQLoginUtils qqLoginUtils;//QQ登录

    /**
     * True while the password field masks its text. The screen starts masked, and each tap on
     * ivLook flips it.
     */
    private boolean isPwdHidden = true;
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // The same watcher is added to both fields, and it reads both fields afresh, so the order
        // of edits does not matter. Example: with a one-character account, a 5-character password
        // gives false, a 6th character gives true and a 21st gives false again. The lengths are
        // not trimmed here, unlike in login().
        @Override
        public void afterTextChanged(Editable s) {
            boolean loginEnable = etAccount.getText().length() > 0 && mPwdEt.getText().length() >= 6 && mPwdEt.getText().length() <= 20;
            updateRightTopBtn(mLoginBtn, loginEnable);
        }
    };

    /**
     * Plain launch with no extras: getBooleanExtra(ONE_KEY_JUMP, false) then yields false, so
     * closing goes to LoginActivity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginByPwdActivity.class);
        context.startActivity(intent);
    }

    /**
     * NEW_TASK lets a non-activity context start the screen. CLEAR_TOP together with SINGLE_TOP
     * reuses an existing instance on the back stack and finishes the activities above it.
     */
    public static void start(boolean onekeyjump, Context context) {
        Intent intent = new Intent(context, LoginByPwdActivity.class);
        //清除顶部Activity
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(ONE_KEY_JUMP, onekeyjump);
        intent.putExtra(KICK_OUT, false);
        context.startActivity(intent);
    }

    /**
     * The single loading dialog used by every login path. It is built in initView, so it must
     * exist before any click or callback touches it.
     */
    private QMUITipDialog tipDialog;

    @Override
    public int layoutId() {
        return R.layout.activity_login_by_password;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Created before any listener that shows or dismisses it is registered.
        tipDialog =
                new QMUITipDialog.Builder(this)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                        .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                        .create();
        // Until the first edit the watcher has not run, so the login button keeps the enabled
        // state set in the layout.
        etAccount.addTextChangedListener(textWatcher);
        mPwdEt.addTextChangedListener(textWatcher);
        ivClose.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        tvOneKey.setOnClickListener(this);
        tvCode.setOnClickListener(this);
        ivLook.setOnClickListener(this);
        ivLoginWX.setOnClickListener(this);
        ivLoginQQ.setOnClickListener(this);
        mXieyiTv.setOnClickListener(this);
        mPrivacyXieyiTv.setOnClickListener(this);//隐私政策
        mLoginBtn.setOnClickListener(this);
        // These callbacks only drive the dialog: showLoading skips show() when it is already
        // visible, and hideLoading and done both dismiss it.
        weChatLoginUtils = new WeChatLoginUtils();
        weChatLoginUtils.setListener(new ThirdLoginUtil.ThirdLoginListener() {
            @Override
            public void showLoading() {
                if (!tipDialog.isShowing()) {
                    tipDialog.show();
                }
            }

            @Override
            public void hideLoading() {
                if (tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
            }

            @Override
            public void done() {
                if (tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
            }
        });
        // QQLoginUtils gets the activity. Its result comes back through onActivityResult, which
        // forwards it to getLoginListener().
        qqLoginUtils = new QQLoginUtils(this);
        qqLoginUtils.setListener(new ThirdLoginUtil.ThirdLoginListener() {
            @Override
            public void showLoading() {
                if (!tipDialog.isShowing()) {
                    tipDialog.show();
                }
            }

            @Override
            public void hideLoading() {
                if (tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
            }

            @Override
            public void done() {
                if (tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
            }
        });
        tvCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginByPwdActivity.this, AreaPositionActivity.class);
                // Request code 99 matches the branch in onActivityResult that reads the picked
                // dialing code.
                startActivityForResult(intent, 99);
            }
        });
    }

    //更新右上方按钮的状态
    private void updateRightTopBtn(Button view, boolean enable) {
        view.setEnabled(enable);
    }

    /**
     * The WeChat and QQ branches return early with a toast when the agreement box is unchecked.
     * The password path checks the same box later, inside login().
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.ivClose:
                // hasExtra is checked first, and the false default also covers a plain
                // start(Context) launch. With the flag set, the dialog is shown and one-key login
                // is opened again without finishing this screen. Otherwise LoginActivity is
                // started and this screen finishes.
                if (getIntent().hasExtra(ONE_KEY_JUMP) && getIntent().getBooleanExtra(ONE_KEY_JUMP, false)) {
                    // The isFinishing guard keeps show() off a window that is going away.
                    if (!isFinishing() && !tipDialog.isShowing()) {
                        tipDialog.show();
                    }
                    OneKeyLogin.getInstance().openLogin(this,false);
                } else {
                    LoginActivity.start(this);
                    finish();
                }
                break;
            case R.id.tvForget:
                Intent intent = new Intent(this, ForgetPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.tvCode:
            // The code-login link and the one-key link both open the same one-key login flow.
            case R.id.tvOneKey:
                OneKeyLogin.getInstance().openLogin(this,false);
                break;
            case R.id.ivLook:
                // HideReturnsTransformationMethod shows the password as plain text. The icon is
                // set to the image for the opposite action.
                if (isPwdHidden) {
                    mPwdEt.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());// 显示密码
                    ivLook.setImageResource(R.mipmap.icon_login_pwd_hide);
                } else {
                    mPwdEt.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());// 隐藏密码
                    ivLook.setImageResource(R.mipmap.icon_login_pwd_show);
                }
                // Flipped after the change is applied, so the next tap takes the other branch.
                isPwdHidden = !isPwdHidden;
                mPwdEt.postInvalidate();
                // Puts the cursor back at the end of the text after the transformation change. The
                // instanceof check guards the cast that setSelection needs.
                CharSequence text = mPwdEt.getText();
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
                break;
            case R.id.ivLoginWX:
                if (!cbLogin.isChecked()) {
                    showToast(getString(R.string.str_privacy_toast));
                    return;
                }
                if (weChatLoginUtils != null) {
                    weChatLoginUtils.login();
                }
                break;
            case R.id.ivLoginQQ:
                if (!cbLogin.isChecked()) {
                    showToast(getString(R.string.str_privacy_toast));
                    return;
                }
                if (qqLoginUtils != null) {
                    qqLoginUtils.login();
                }
                break;
            case R.id.tv_xieyi:
                // The title extra is put as an int string-resource id rather than as text.
                startActivity(new Intent(this, H5CommonActivity.class)
                        .putExtra("url", StaticData.appagreementUrl)
                        .putExtra("title", R.string.msg_code_app_user_xieyi));
                break;
            case R.id.tv_privacy_xieyi:
                startActivity(new Intent(this, H5CommonActivity.class)
                        .putExtra("url", StaticData.appagreementPrivacyUrl)
                        .putExtra("title", R.string.msg_code_app_yinsi_xieyi));
                break;
        }
    }

    /**
     * Dialing code sent with the login request. It starts as 86 and is replaced by whatever code
     * the country picker returns.
     */
    private String cityCode = "86";

    /**
     * Checks run in this order and stop at the first failure with its own toast: numeric account,
     * non-empty, exactly 11 characters, non-empty password, 6 to 20 characters, agreement checked.
     * Both values are trimmed first. Example: a password typed as a space followed by 6 letters
     * has length 7 for the watcher but 6 here, and still passes. The dialog is shown only after
     * every check has passed.
     */
    private void login() {
        String mobile = etAccount.getText().toString().trim();
        if (!Tools.isNumeric(mobile)) {
            showToast(getString(R.string.msg_code_phone_number_valid_c));
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            showToast(getString(R.string.msg_code_phone_number_valid_b));
            return;
        }
        if (mobile.length() != 11) {
            showToast(getString(R.string.msg_code_phone_number_valid_a));
            return;
        }
        String pwd = mPwdEt.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            showToast(getString(R.string.msg_res_login_password_empty));
            return;
        }
        if (pwd.length() < 6 || pwd.length() > 20) {
            showToast(getString(R.string.msg_res_login_password_length_err));
            return;
        }
        if (!cbLogin.isChecked()) {
            showToast(getString(R.string.str_privacy_toast));
            return;
        }
        if (!tipDialog.isShowing()) {
            tipDialog.show();
        }
        boolean currenCountry;
        //国家区号，中国86
        if ("86".equals(cityCode)) {
            currenCountry = true;
        } else {
            currenCountry = false;
        }
        // On error or rejection the callbacks dismiss the dialog themselves. On success it stays
        // up until the ThirdLoginUtil listener hides it.
        RequestClient.accountLogin(mobile, pwd, cityCode, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Any transport failure shows a generic network message, not the exception's text.
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                if (tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // STResponse.init parses the raw body, and isSuccess chooses between the success
                // path and showing the server's message.
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    loginSuccess(stResponse);
                    // The analytics event is sent right after loginSuccess returns.
                    ValvaviaDataAPI.sharedInstance().onEvent(LoginByPwdActivity.this, null, "登录", "login", "账号密码登录成功", "");
                } else {
                    // Clearing the password drops its length to 0, so the watcher also disables
                    // the login button.
                    mPwdEt.setText("");
                    showToast(stResponse.getMessage());
                    if (tipDialog.isShowing()) {
                        tipDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Reads the user from the response and passes it to a new ThirdLoginUtil. Its listener drives
     * the same dialog as the other login paths.
     */
    private void loginSuccess(STResponse stResponse) {
        UserBean userBean = stResponse.getObject(UserBean.class);
        ThirdLoginUtil thirdLoginUtil = new ThirdLoginUtil(this);
        thirdLoginUtil.setListener(new ThirdLoginUtil.ThirdLoginListener() {
            @Override
            public void showLoading() {
                if (!tipDialog.isShowing()) {
                    tipDialog.show();
                }
            }

            @Override
            public void hideLoading() {
                if (tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
            }

            @Override
            public void done() {
                if (tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
            }
        });
        thirdLoginUtil.loginByPwd(userBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These two request codes are passed to the Tencent SDK with the QQ listener so the QQ
        // login can finish. If qqLoginUtils was never created, they are ignored.
        if (requestCode == 11101 || requestCode == 10102) {//QQ
            if (qqLoginUtils != null) {
                Tencent.onActivityResultData(requestCode, resultCode, data,
                        qqLoginUtils.getLoginListener());
            }
        } else if (requestCode == 99 && resultCode == RESULT_OK) {
            String code = data.getStringExtra("code");
            cityCode = code;
            tvCountry.setText("+" + code);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it is not left showing on a destroyed
        // window. The null check covers an activity where tipDialog was never built.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        super.onDestroy();
    }
}
