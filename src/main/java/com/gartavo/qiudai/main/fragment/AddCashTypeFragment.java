/*
 * Lets the user register a withdrawal account in one of two flows, chosen by the type argument: 0
 * for the first flow and any other value for the second. When the view is created, init sets up
 * the views and loads a picture captcha whose timestamp is kept in mPicCodeTime. queryInfo then
 * fills the read-only name and ID fields from the server. The send-code button checks the phone
 * and captcha and, on success, starts a 60-second countdown. Submit checks every field, then sends
 * through a confirm dialog and authFromZFB for type 0, or straight through add otherwise, and
 * reports success to the listener.
 */
package com.gartavo.qiudai.main.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.helper.AddDataSuccessInterface;
import com.gartavo.qiudai.main.model.AuthenticationInfoBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.dialog.NTCommonDialog;
import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Serves as the click listener for the captcha image, the send-code button and the submit button,
 * and onClick dispatches on the view id.
 */
public class AddCashTypeFragment extends TFragment implements View.OnClickListener {
    /**
     * Bundle key that newInstance writes the type under and onCreate reads it back from.
     */
    private static final String ARG_PARAM1 = "type";
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.edit_ali_login_pic_code)
    ClearableEditTextWithIcon mPicCodeEt;
    @BindView(R.id.ali_picCode)
    MImageView mPicCode;
    @BindView(com.solbevex.nuanting.R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_send_yzm)
    TextView mSendCode;
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;
    @BindView(R.id.nameValue)
    TextView mNameValue;
    @BindView(R.id.idValue)
    TextView mIdValue;
    @BindView(R.id.et_no)
    EditText etNo;
    @BindView(R.id.withDrawType)
    TextView mWithDrawType;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.withdrawBank)
    TextView mWithdrawBank;
    /**
     * Stays 0 when the fragment has no arguments, so that case falls into the type-0 flow.
     */
    private int mType;
    /**
     * Nulled in onDetach so that getCode's response handler can tell the countdown was cancelled
     * and must not restart it.
     */
    private TimeCount mTimeCount;
    /**
     * Loading dialog shared by queryInfo, add and getCode, so init must create it before any of
     * them runs.
     */
    private QMUITipDialog mTipDialog;

    /**
     * Use this instead of the constructor so the type survives recreation through the fragment
     * arguments.
     */
    public static AddCashTypeFragment newInstance(int type) {
        AddCashTypeFragment fragment = new AddCashTypeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_tixian_alipay, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        // Runs after init because it reads mUserbean and mTipDialog, which init assigns.
        queryInfo();
    }

    private void init() {
        mTipDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.msg_code_commiting))
                .create();
        mWithdrawBank.setText(getString(mType == 0 ? R.string.msg_res_withdraw_ali : R.string.msg_res_withdraw_bank_card));
        // 60 seconds in total, ticking once a second to refresh the send-code label.
        mTimeCount = new TimeCount(60000L, 1000L);
        btnSubmit.setOnClickListener(this);
        mSendCode.setOnClickListener(this);
        // Caps the typed captcha at 6 characters.
        mPicCodeEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        // Cached for queryInfo, which skips the lookup entirely when no user is stored.
        mUserbean = Preferences.getUser();
        // Only type 0 relabels the fields and filters the account input, and other types keep the
        // layout's own texts.
        if (mType == 0) {
            mWithDrawType.setText(R.string.msg_res_withdraw_ali_tip);
            mPhone.setText(R.string.msg_res_withdraw_phone_tip);
            etNo.setHint(R.string.msg_res_withdraw_ali_account);
            etNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }


                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Remove CJK ideographs typed into the Alipay account field
                    if (s.length() > 0) {
                        for (int i = 0; i < s.length(); i++) {
                            char temp = s.charAt(i);
                            // Deletes the matching character from the live Editable, and because s
                            // is changed inside afterTextChanged the watcher fires again on the
                            // new text.
                            if (temp >= 19968 && temp <= 40959) {
                                s.delete(i, i + 1);
                            }
                        }
                    }
                }
            });
        }
        // Loads the first captcha, which also sets mPicCodeTime before any request sends it.
        getPicCode();
    }

    private UserBean mUserbean;

    /**
     * On success the server's cert number and real name fill the two text views, and a null bean
     * leaves them empty so validForm later blocks submission.
     */
    private void queryInfo() {
        if (mUserbean == null) return;
        mTipDialog.show();
        RequestClient.queryUserAuthenticationInfo(mUserbean.getUid(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                STResponse model = STResponse.init(response);
                if (model.isSuccess()) {
                    AuthenticationInfoBean bean = model.getObject(AuthenticationInfoBean.class);
                    if (bean != null) {
                        mIdValue.setText(bean.getCertNo());
                        mNameValue.setText(bean.getRealName());
                    }
                } else {
                    showToast(model.getMessage());
                }
            }
        });
    }

    /**
     * Uses the current time in milliseconds as the captcha key in the URL. That same value is
     * later sent as picTime alongside the typed captcha, and tapping the image calls this again,
     * replacing both the image and the key.
     */
    private void getPicCode() {
        mPicCodeTime = System.currentTimeMillis();
        String url = RequestClient.getVerifyCodeUrl() + "?picTime=" + mPicCodeTime;
        mPicCode.setImageUrl(url, R.mipmap.login_pic_code_def);
        mPicCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ali_picCode:
                getPicCode();
                break;
            case R.id.tv_send_yzm: {
                String phone = et_phone.getText().toString();
                // validGetCode shows its own toast on failure, so this just returns.
                if (!validGetCode(phone))
                    return;
                getCode(phone);
            }
            break;
            case R.id.btnSubmit: {
                // Name and ID are read from the server-filled text views rather than typed by the
                // user.
                final String name = mNameValue.getText().toString();
                final String account = etNo.getText().toString();
                final String idCode = mIdValue.getText().toString();
                final String phone = et_phone.getText().toString();
                final String picCode = mPicCodeEt.getText().toString();
                final String code = et_code.getText().toString();
                if (!validForm(name, idCode, account, phone, picCode, code))
                    return;
                final UserBean userBean = Preferences.getUser();
                // Stops silently when the stored user has no uid.
                if (TextUtils.isEmpty(userBean.getUid()))
                    return;
                // Type 0 asks for confirmation first, and the request is sent only from the
                // dialog's right button.
                if (mType == 0) {
                    final NTCommonDialog dialog = new NTCommonDialog(getContext());
                    dialog.setTitle(getString(R.string.picture_prompt));
                    dialog.setContent(getString(R.string.zfb_withdraw_tip));
                    dialog.setRightText(getString(R.string.ok));
                    dialog.setRightClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // mPicCodeTime is read when the button is tapped, so a captcha
                            // refreshed while the dialog is open sends the new key.
                            authFromZFB(userBean.getUid(), account, name, idCode, phone, "" + mPicCodeTime, picCode, code);
                        }
                    });
                    dialog.show();
                } else {
                    add(name, idCode, account, phone, picCode, code);
                }
            }
            break;
        }
    }

    private long mPicCodeTime;

    /**
     * Shows no loading dialog, and network errors are only printed. A success toasts a fixed
     * message and notifies the listener, while a failure shows the server message.
     */
    private void authFromZFB(String uid, String zfb, String name, String certNo, String phone, String picTime, String picCode, String code) {
        RequestClient.initZFBPre(uid, zfb, name, certNo, phone, picTime, picCode, code, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse model = STResponse.init(response);
                if (model.isSuccess()) {
                    showToast("添加成功");
                    mListener.success();
                } else {
                    showToast(model.getMessage());
                }
            }
        });
    }

    private AddDataSuccessInterface mListener;

    /**
     * Receives success from both submit paths.
     */
    public void setAddDataSuccessListener(AddDataSuccessInterface listener) {
        mListener = listener;
    }

    /**
     * Checks the stored user again and returns without a request when there is no uid.
     */
    private void add(String name, String idCode, String account, String phone, String picCode, String code) {
        UserBean userBean = Preferences.getUser();
        if (userBean == null || TextUtils.isEmpty(userBean.getUid()))
            return;
        mTipDialog.show();
        // add is reached only from onClick when mType is not 0, so the ternary sends 3 here. The
        // captcha key and text are sent with the SMS code.
        RequestClient.setWithdrawExtract(name, idCode, userBean.getUid(), phone, code, mType == 0 ? 1 : 3, account, "" + mPicCodeTime, picCode, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse model = STResponse.init(response);
                // Compares the response code with the success constant, and any other code shows
                // the server message.
                if (model.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    if (mListener != null) {
                        mListener.success();
                    }
                } else {
                    showToast(model.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // onAfter runs after either callback, and the guard keeps the dialog untouched
                // once the fragment is gone.
                if (!isDestroyed() && !isDetached() && getContext() != null) {
                    mTipDialog.dismiss();
                }
            }
        });
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns false. For
     * example, an empty name with every other field filled shows only the name hint.
     */
    private boolean validForm(String name, String idCode, String account, String phone, String picCode, String code) {
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.msg_res_real_name_hint));
            return false;
        }
        if (TextUtils.isEmpty(idCode)) {
            showToast(getString(R.string.msg_res_card_no_hint));
            LogUtils.e("身份证：" + idCode + ",  长度=" + idCode.length());
            return false;
        }
        if (TextUtils.isEmpty(account)) {
            showToast(getString(mType == 0 ? R.string.msg_code_please_alipay_account : R.string.msg_code_please_bank_card_number));
            return false;
        }
        // Phone must pass isMobileNO and be exactly 11 characters, and each failure has its own
        // message.
        if (!Tools.isMobileNO(phone)) {
            showToast(getString(R.string.msg_code_phone_number_valid_c));
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.msg_code_phone_number_valid_b));
            return false;
        }
        if (phone.length() != 11) {
            showToast(getString(R.string.msg_code_phone_number_valid_a));
            return false;
        }
        if (TextUtils.isEmpty(picCode)) {
            showToast(getString(R.string.msg_code_please_enter_imgcode));
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.msg_res_code_input_hint));
            return false;
        }
        // A type-0 account must be an email or an exact mobile number. For example, "abc" fails
        // both checks and gets invalid_phone_email, and only an account passing one of them
        // reaches the "@" branch, which picks the message.
        if (mType == 0) {
            if (!RegexUtils.isEmail(account) && !RegexUtils.isMobileExact(account)) {
                showToast(getString(R.string.invalid_phone_email));
                return false;
            }
            if (account.contains("@")) {
                if (!RegexUtils.isEmail(account)) {
                    showToast(getString(R.string.invalid_email));
                    return false;
                }
            } else {
                if (!RegexUtils.isMobileExact(account)) {
                    showToast(getString(R.string.msg_code_phone_number_valid_c));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Repeats validForm's phone checks and also requires a non-empty captcha, since sendCode sends
     * it with mPicCodeTime.
     */
    private boolean validGetCode(String phone) {
        if (!Tools.isMobileNO(phone)) {
            showToast(getString(R.string.msg_code_phone_number_valid_c));
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.msg_code_phone_number_valid_b));
            return false;
        }
        if (phone.length() != 11) {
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
     * Sends purpose code 3 with the captcha key and text, and only a success response starts the
     * countdown.
     */
    private void getCode(String phone) {
        mTipDialog.show();
        RequestClient.sendCode(phone, 3, "" + mPicCodeTime, mPicCodeEt.getText().toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                MLog.e("获取验证码：" + response);
                // Drops the response after detach, since getString needs a context and mTimeCount
                // has been nulled.
                if (getContext() == null || mTimeCount == null) {
                    return;
                }
                STResponse model = STResponse.init(response);
                if (model.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    showToast(getString(R.string.msg_code_get_code_ok));
                    mTimeCount.start();
                } else {
                    showToast(TextUtils.isEmpty(model.getMessage()) ? getString(R.string.msg_code_get_code_failed) : model.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Dismisses the loading dialog on both success and error unless the fragment is
                // destroyed.
                if (!isDestroyed()) {
                    mTipDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels a running countdown so onTick and onFinish stop writing to the detached views.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }

    /**
     * Inner class, so its callbacks write straight to the fragment's mSendCode.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mSendCode.setText(getString(R.string.send_yzm));
        }

        @Override
        public void onTick(long l) {
            // Integer division of the remaining milliseconds, e.g. 59000 shows 59 followed by the
            // resend suffix.
            mSendCode.setText((l / 1000) + getString(R.string.msg_code_after_second_resend));
        }
    }
}
