/*
 * Screen for cashing out the balance passed in as the "rmb" extra, using either the layout backed
 * by account type 1 (mAlipayLayout) or the card layout backed by account type 3. On start it loads
 * the saved account settings from the server and fills each layout from them. It also loads a
 * captcha image, keeping the request timestamp as the session id for later calls. Typing an amount
 * checks it against the balance and the 100 to 20000 range, then asks the server for the fee. The
 * send-code links request a code for the entered phone and start a 60-second countdown that blocks
 * resending. Submitting re-checks the amount and the agreement box, posts the selected layout's
 * form, and finishes with RESULT_OK on success.
 */
package com.gartavo.qiudai.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.main.model.TixianSettingBean;
import com.gartavo.qiudai.main.model.TixianSettingDetailBean;
import com.gartavo.qiudai.main.model.TixianTransactionfeeInfoBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.net.UrlManager;
import com.netease.nim.uikit.util.StaticData;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * Handles clicks on both send-code links, the submit button, the agreement text and box, and both
 * layout tabs, dispatching them by view id in onClick.
 */
public class TixianActivity extends UI implements View.OnClickListener {

    @BindView(R.id.topbar) QMUITopBar mTopBar;

    @BindView(R.id.et_zhifubao) EditText mZhifubaoET;
    @BindView(com.solbevex.nuanting.R.id.et_real_name) EditText mRealNameET;
    @BindView(com.solbevex.nuanting.R.id.et_code) EditText mCodeET;
    @BindView(R.id.et_phone) EditText mPhoneET;
    @BindView(R.id.et_money) EditText mMoneyET;

    @BindView(com.solbevex.nuanting.R.id.btn_submit) Button mSubmitBtn;

    @BindView(R.id.tv_send_yzm) TextView mSendYZM;

    @BindView(R.id.tv_yue) TextView mYueTv;
    @BindView(R.id.tv_tixian_tip) TextView mTixianTip;

    @BindView(R.id.tv_transaction_fee) TextView mTransactionfee;

    @BindView(R.id.layout_alipay_all) LinearLayout mAllAlipayLayout;
    @BindView(R.id.layout_card_all) LinearLayout mAllCardLayout;

    @BindView(R.id.layout_alipay) LinearLayout mAlipayLayout;
    @BindView(R.id.layout_card) LinearLayout mCardLayout;

    @BindView(R.id.bank_picCode) MImageView mBankPicCode;
    @BindView(R.id.edit_bank_login_pic_code) ClearableEditTextWithIcon mBankPicCodeEt;
    @BindView(R.id.ali_picCode) MImageView mAliPicCode;
    @BindView(R.id.edit_ali_login_pic_code) ClearableEditTextWithIcon mAliPicCodeEt;

    @BindView(R.id.et_bank_code) EditText mBankCode;
    @BindView(R.id.tv_bank_card) TextView mBankCardTv;
    @BindView(R.id.tv_bank_yue) TextView mBankYue;
    @BindView(R.id.tv_bank_transaction_fee) TextView mBankTransactionFee;
    @BindView(R.id.tv_bank_real_name) TextView mBankCardRealNameTv;
    @BindView(R.id.tv_bank_idcard) TextView mIdCard;
    @BindView(R.id.tv_bank_send_yzm) TextView mSendBankCode;
    @BindView(R.id.et_bank_phone) TextView mBankPhone;
    @BindView(R.id.et_bank_money) EditText mBankMoney;

    @BindView(R.id.iv_error_tip) ImageView mTipErrorTipImage;
    @BindView(R.id.tv_money_tip) TextView mMoneyTip;

    @BindView(R.id.iv_bank_error_tip) ImageView mBankErrorTip;
    @BindView(R.id.tv_bank_money_tip) TextView mBankMoneyTip;


    @BindView(R.id.iv_xieyi_checked) ImageView mXieyiCheckBox;
    @BindView(R.id.tv_xieyi) TextView mXieyiTV;

    @BindView(R.id.tv_transaction_fee_tips) TextView mTransactionfeeRemark;

    /**
     * Countdowns for the two send-code links. They are created in initView, then cancelled and
     * nulled in onDestroy, so the null checks in the code callbacks skip starting them afterwards.
     */
    private TimeCount mTimeCount;
    private BankTimeCount mBankTimeCount;

    private UserBean mUserBean;

    /**
     * Settings entries picked out of the server list by account type 1 and 3. Both stay null until
     * getWithdrawExtract succeeds, and a field stays null if no entry of its type comes back.
     */
    private TixianSettingBean mAliPayInfo;
    private TixianSettingBean mCardInfo;

    /**
     * Available balance from the "rmb" intent extra, 0 when absent. Every amount check compares
     * against it, so with 0 any amount is reported as exceeding the balance.
     */
    private float mRmb;

    /**
     * One loading dialog shared by all requests, built in init before the first request shows it.
     */
    private QMUITipDialog mTipDialog;

    /**
     * Millisecond timestamps used as captcha sessionIds. Each is sent back with the typed captcha
     * on code and submit requests, so it must match the image currently on screen.
     */
    private long mAliPicCodeTime;
    private long mBankPicCodeTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian);
        QMUIStatusBarHelper.translucent(this); // 沉浸式状态栏
        // Binding must follow setContentView and precede init, which reads and configures the
        // bound views.
        ButterKnife.bind(this);

        init();

    }

    private void init() {
        mRmb = getIntent().getFloatExtra("rmb", 0);

        // initView runs first so the countdown timers and the first captcha exist before any
        // request can start.
        initView();

        addMoneyEtListener();
        addBankMoneyEtListener();

        // Read before getWithdrawExtract, which makes no request when no user is stored; the
        // submit paths and fee check also return early on a null user.
        mUserBean = Preferences.getUser();

        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.msg_code_commiting))
                .create();

        getWithdrawExtract();

        // Both layouts show the same balance. For example, with mRmb 150.5 the text is the balance
        // prefix string, then 150.5, then the unit string.
        mYueTv.setText(getString(R.string.msg_code_user_account_yue) + (mRmb) + getString(R.string.msg_code_rmb_unit_yuan));
        mBankYue.setText(getString(R.string.msg_code_user_account_yue) + (mRmb) + getString(R.string.msg_code_rmb_unit_yuan));

        mXieyiTV.setOnClickListener(this);
        mXieyiCheckBox.setOnClickListener(this);
        // The agreement box starts checked, and submit refuses to proceed while it is unchecked.
        mXieyiCheckBox.setSelected(true);

        initTopBarHeight();
    }

    private void initView() {

        mTopBar.setTitle(getString(R.string.tixian));
        // The right-hand top bar button opens the record screen without closing this one.
        mTopBar.addRightTextButton(getString(R.string.tixian_record),R.id.topbar_right_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TixianActivity.this, TixianRecordActivity.class));
            }
        });
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSendYZM.setOnClickListener(this);
        mSendBankCode.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);

        // Both countdowns last 60000 ms and tick every 1000 ms; the text they show is built in the
        // onTick methods below.
        mTimeCount = new TimeCount(60000, 1000);
        mBankTimeCount = new BankTimeCount(60000, 1000);

        mAliPicCodeEt.setDeleteImage(R.mipmap.icon_home_msg_close_n);
        // Captcha entry is capped at 6 characters for both layouts.
        mAliPicCodeEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mBankPicCodeEt.setDeleteImage(R.mipmap.icon_home_msg_close_n);
        mBankPicCodeEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        // The first tab starts selected and only its click listener is set here. The card tab's
        // listener is added only once the settings contain a type-3 entry.
        mAlipayLayout.setSelected(true);
        mAlipayLayout.setOnClickListener(this);

        getAliPicCode();
    }

    private void getAliPicCode() {
        // A fresh timestamp makes the URL differ on each call, so the image reloads. The timestamp
        // also becomes the session id that the typed code is checked against.
        mAliPicCodeTime = System.currentTimeMillis();
        String url = UrlManager.INSTANCE.getIp() + "/web/api/user/verification?sessionId=" + mAliPicCodeTime + "&width=120&height=40";
        MLog.e("devlog", url);
        mAliPicCode.setImageUrl(url, R.mipmap.login_pic_code_def);
        mAliPicCode.setOnClickListener(this);
    }

    /**
     * Same as getAliPicCode for the card layout, with its own timestamp so the two captchas never
     * share a session id.
     */
    private void getBankPicCode() {
        mBankPicCodeTime = System.currentTimeMillis();
        String url = UrlManager.INSTANCE.getIp() + "/web/api/user/verification?sessionId=" + mBankPicCodeTime + "&width=120&height=40";
        MLog.e("devlog", url);
        mBankPicCode.setImageUrl(url, R.mipmap.login_pic_code_def);
        mBankPicCode.setOnClickListener(this);
    }


    /**
     * 获取设置
     */
    private void getWithdrawExtract() {
        if (mUserBean == null) return;

        mTipDialog.show();

        // Loads the user's saved settings; the dialog shown above is closed in onAfter.
        RequestClient.getWithdrawExtract(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse resp = STResponse.init(response);
                if (resp.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    List<TixianSettingBean> list = resp.getList(TixianSettingBean.class);
                    // The list is used only when it is non-empty and its first element is
                    // non-null. Each entry is then sorted by account type, and a later entry of
                    // the same type replaces an earlier one.
                    if (list != null && list.size() > 0 && list.get(0) != null) {

                        for (TixianSettingBean temp : list) {
                            if (temp.getAccountType() == 1) {
                                mAliPayInfo = temp;
                            } else if (temp.getAccountType() == 3) {
                                mCardInfo = temp;
                                // The card tab becomes clickable only here, so without a type-3
                                // entry the card layout can never be selected.
                                mCardLayout.setOnClickListener(TixianActivity.this);
                            }
                        }

                        setUpView();

                    }
                } else {
                    // A non-success response closes the screen and shows the server message.
                    finish();
                    showToast(resp.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // onAfter runs after either outcome, so the dialog closes whether the request
                // failed or succeeded.
                mTipDialog.dismiss();

            }
        });

    }

    /**
     * 设置各种布局
     */
    private void setUpView() {
        // Fills the first layout from mAliPayInfo, or clears it when there is no entry or no
        // detail bean. It then fills the card text views when card details exist.
        if (mAliPayInfo != null) {

            TixianSettingDetailBean bean = mAliPayInfo.getWithdrawSetVo();

            if (bean == null) {
                resetAlipayLayout();
            } else {
                mTixianTip.setText(R.string.tixian_tip1);
                mZhifubaoET.setText(bean.getAccountNo());
                String alipayUserName = bean.getRealName();
                mRealNameET.setText(alipayUserName);

                // A name from the server is locked against editing; an empty one leaves the field
                // editable so the user can type it.
                if (TextUtils.isEmpty(alipayUserName)) {
                    mRealNameET.setFocusable(true);
                    mRealNameET.setFocusableInTouchMode(true);
                } else {
                    mRealNameET.setFocusable(false);
                    mRealNameET.setFocusableInTouchMode(false);
                }

                mPhoneET.setFocusable(true);
                mPhoneET.setFocusableInTouchMode(true);
                mCodeET.setText("");
            }
        } else {
            resetAlipayLayout();
        }

        if (mCardInfo != null) {

            TixianSettingDetailBean bean = mCardInfo.getWithdrawSetVo();

            // With no detail bean, the card fields keep whatever text the layout gave them.
            if (bean != null) {
                mBankCardRealNameTv.setText(bean.getRealName());
                mIdCard.setText(bean.getCertNo());
                mBankCardTv.setText(bean.getAccountNo());
                mBankPhone.setText(bean.getPhone());
            }
        }
    }


    /**
     * 获取验证码
     */
    private void getAliCode(String phone) {

        // The phone is checked again here because this method can be reached without going through
        // onClick.
        if (!phoneVerify(phone)) return;

        mTipDialog.show();
        // Passes 3 as the code type, together with the captcha pair: the current session timestamp
        // and the typed image code.
        RequestClient.sendCode(phone, 3, mAliPicCodeTime + "", mAliPicCodeEt.getText().toString(),new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                MLog.e("获取验证码："+response);
                STResponse resp = STResponse.init(response);
                if (resp.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    showToast(getString(R.string.msg_code_get_code_ok));
                    // The countdown starts only after the server accepts. It changes the link
                    // text, which onClick checks to block another request until onFinish restores
                    // it.
                    if (mTimeCount != null) mTimeCount.start();
                } else {
                    showToast(TextUtils.isEmpty(resp.getMessage())? getString(R.string.msg_code_get_code_failed) : resp.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Skips dismissing once the activity is destroyed, since the response can arrive
                // after the screen has closed.
                if (!isDestroyed()) mTipDialog.dismiss();
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getBankCode(String phone) {

        if (!phoneVerify(phone)) return;

        mTipDialog.show();
        // Mirrors getAliCode but uses the card captcha pair and the card countdown.
        RequestClient.sendCode(phone, 3,mBankPicCodeTime + "", mBankPicCodeEt.getText().toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                MLog.e("获取验证码："+response);
                STResponse resp = STResponse.init(response);
                if (resp.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    showToast(getString(R.string.msg_code_get_code_ok));
                    if (mBankTimeCount != null) mBankTimeCount.start();
                } else {
                    showToast(TextUtils.isEmpty(resp.getMessage())? getString(R.string.msg_code_get_code_failed) : resp.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                if (!isDestroyed()) mTipDialog.dismiss();
            }
        });
    }

    //计算手续费
    private void checkWithdraw(String money, boolean isAliPay){
        if (mUserBean == null) return;

        // No loading dialog is shown, because this runs on every edit of an amount field.
        RequestClient.checkWithdraw(mUserBean.getUid(), mUserBean.getAccessToken(), money, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse resp = STResponse.init(response);
                if (resp.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    TixianTransactionfeeInfoBean infoBean = resp.getObject(TixianTransactionfeeInfoBean.class);
                    if (infoBean != null){

                        if (!TextUtils.isEmpty(infoBean.getRemark())){
                            // The remark is shown with a "2." prefix; when it is empty, the
                            // previous remark stays on screen.
                            mTransactionfeeRemark.setText("2." + infoBean.getRemark());
                        }

                        // The fee is shown only when non-empty and not exactly "0.0". isAliPay
                        // picks which layout's fee view is updated or hidden. For example,
                        // poundage "2.5" shows the fee prefix, 2.5 and the unit in that layout.
                        if (!TextUtils.isEmpty(infoBean.getPoundage())  && !"0.0".equals(infoBean.getPoundage())){

                            if (isAliPay){
                                mTransactionfee.setText(getString(R.string.msg_code_shouxufei) +
                                        infoBean.getPoundage() + getString(R.string.msg_code_rmb_unit_yuan));
                                mTransactionfee.setVisibility(View.VISIBLE);
                            }else {
                                mBankTransactionFee.setText(getString(R.string.msg_code_shouxufei) +
                                        infoBean.getPoundage() + getString(R.string.msg_code_rmb_unit_yuan));
                                mBankTransactionFee.setVisibility(View.VISIBLE);
                            }

                        }else{
                            if (isAliPay){
                                mTransactionfee.setVisibility(View.GONE);
                            }else {
                                mBankTransactionFee.setVisibility(View.GONE);
                            }
                        }

                    }
                } else {
                    showToast(resp.getMessage());
                }

            }
        });

    }


    /**
     * Only rejects an empty phone, showing a toast; no format check is made.
     */
    private boolean phoneVerify(String phone) {
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.msg_code_phone_number_valid_b));
            return false;
        }
        return true;
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_send_yzm:
                String sendYzmText = mSendYZM.getText().toString();
                String phone = mPhoneET.getText().toString();
                // Requires a non-empty phone and the link still showing its idle send_yzm text.
                // While the countdown shows seconds, the comparison fails and nothing is sent.
                if (phoneVerify(phone) && sendYzmText.equals(getResources().getString(R.string.send_yzm))) {
                    getAliCode(phone);
                }
                break;
            case com.solbevex.nuanting.R.id.btn_submit:
                //判断是否提交支付宝提现
                String moneySt = null;
                // The selected tab decides which amount field is validated here and which submit
                // path runs below.
                if (mCardLayout.isSelected()) {
                    moneySt = mBankMoney.getText().toString();
                } else {
                    moneySt = mMoneyET.getText().toString();
                }

                if (TextUtils.isEmpty(moneySt)) {
                    showToast(getString(R.string.msg_code_please_fill_tixian_jine));
                    return;
                } else {
                    // Checks run in this order: balance, minimum 100, maximum 20000, agreement.
                    // For example, with mRmb 50 an amount of 80 reports the balance message, not
                    // the minimum one.
                    int money = Integer.valueOf(moneySt);
                    if (money > mRmb) {
                        showToast(getString(R.string.msg_code_yue_notenough));
                        return;
                    }
                    if (money < 100) {
                        showToast(getString(R.string.msg_code_tixian_less_100));
                        return;
                    }
                    if (money > 20000) {
                        showToast(getString(R.string.msg_code_tixian_max_edu));
                        return;
                    }
                    if (!mXieyiCheckBox.isSelected()) {
                        showToast(getString(R.string.msg_code_please_check_user_xieyi));
                        return;
                    }
                }

                // The chosen path repeats its own empty-field checks for amount, captcha and code
                // before posting.
                if (mCardLayout.isSelected()) {
                    bankCardPurseCash();
                } else {
                    alipayPurseCash();
                }

                break;
            case R.id.tv_bank_send_yzm:
                String sendBankCodeText = mSendBankCode.getText().toString();
                String bankPhone = mBankPhone.getText().toString();
                if (phoneVerify(bankPhone) && sendBankCodeText.equals(getResources().getString(R.string.send_yzm))) {
                    getBankCode(bankPhone);
                }
                break;
            case R.id.tv_xieyi:
                startActivity(new Intent(this, H5CommonActivity.class).putExtra("url", StaticData.tixianXieYiH5ExplandeUrl));
                break;
            case R.id.iv_xieyi_checked:
                // Toggles the checked state that the submit branch reads.
                mXieyiCheckBox.setSelected(!mXieyiCheckBox.isSelected());
                break;
            // Switching tabs flips the selection and swaps the visible form. It also resets the
            // tip and loads a new captcha, which replaces that tab's session id.
            case R.id.layout_alipay:
                mCardLayout.setSelected(false);
                mAlipayLayout.setSelected(true);
                mAllAlipayLayout.setVisibility(View.VISIBLE);
                mAllCardLayout.setVisibility(View.GONE);
                resetTip(0);

                getAliPicCode();
                break;
            case R.id.layout_card:
                mCardLayout.setSelected(true);
                mAlipayLayout.setSelected(false);
                mAllAlipayLayout.setVisibility(View.GONE);
                mAllCardLayout.setVisibility(View.VISIBLE);
                resetTip(1);

                getBankPicCode();
                break;
        }
    }

    /**
     * Type 0 shows tip1 when saved details exist for the first layout and tip2 otherwise; any
     * other type always shows tip1.
     */
    private void resetTip(int type) {
        if (type == 0) {
            if (mAliPayInfo != null && mAliPayInfo.getWithdrawSetVo() != null) {
                mTixianTip.setText(R.string.tixian_tip1);
            } else {
                mTixianTip.setText(R.string.tixian_tip2);
            }
        } else {
            mTixianTip.setText(R.string.tixian_tip1);
        }
    }

    /**
     * Fills the first layout the same way as setUpView, except that the real-name field's
     * focusability is left as it is.
     */
    private void setAliPayLayout() {
        if (mAliPayInfo != null) {

            TixianSettingDetailBean bean = mAliPayInfo.getWithdrawSetVo();

            if (bean == null) {
                resetAlipayLayout();
            } else {
                mTixianTip.setText(R.string.tixian_tip1);
                mZhifubaoET.setText(bean.getAccountNo());
                mRealNameET.setText(bean.getRealName());
                mPhoneET.setFocusable(true);
                mPhoneET.setFocusableInTouchMode(true);
                mCodeET.setText("");
            }
        } else {
            resetAlipayLayout();
        }
    }

    /**
     * Clears the account, code and phone text and makes the phone and real-name fields editable.
     * The real-name text itself is not cleared.
     */
    private void resetAlipayLayout() {
        mZhifubaoET.setText("");
        mCodeET.setText("");
        mPhoneET.setText("");
        mPhoneET.setFocusable(true);
        mPhoneET.setFocusableInTouchMode(true);
        mRealNameET.setFocusable(true);
        mRealNameET.setFocusableInTouchMode(true);
    }

    /**
     * 银行卡提现
     */
    private void bankCardPurseCash() {
        // Validates in order: amount, captcha, code. It stops at the first empty one with its
        // toast.
        if (mUserBean == null) return;

        String money = mBankMoney.getText().toString();
        if (TextUtils.isEmpty(money)) {
            showToast(getString(R.string.msg_code_please_fill_tixian_jine));
            return;
        }
        String imgCode = mBankPicCodeEt.getText().toString();
        if (TextUtils.isEmpty(imgCode)) {
            showToast(getString(R.string.msg_code_please_enter_imgcode));
            return;
        }
        String code = mBankCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.msg_code_please_fill_code));
            return;
        }

        mTipDialog.show();

        // Sends "3", the same value that marks card entries in the settings list. It also sends
        // the card captcha session id and the typed image code.
        RequestClient.extractWithdrawCash(mUserBean.getUid(), mUserBean.getAccessToken(), money, code, "3", mBankPicCodeTime + "", imgCode, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // onAfter is not overridden in the submit callbacks, so each branch dismisses the
                // dialog itself.
                mTipDialog.dismiss();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                STResponse resp = STResponse.init(response);
                if (resp.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    showToast(getString(R.string.msg_code_commit_ok));
                    // RESULT_OK tells the caller a request was accepted before this screen closes.
                    TixianActivity.this.setResult(Activity.RESULT_OK);
                    TixianActivity.this.finish();
                } else {
                    showToast(resp.getMessage());
                }
            }
        });

    }

    /**
     * 支付宝提现
     */
    private void alipayPurseCash() {
        // Validates in order: amount, captcha, code, real name, account, phone. It stops at the
        // first empty one with its toast.
        if (mUserBean == null) return;

        String money = mMoneyET.getText().toString();
        if (TextUtils.isEmpty(money)) {
            showToast(getString(R.string.msg_code_please_fill_tixian_jine));
            return;
        }
        String imgCode = mAliPicCodeEt.getText().toString();
        if (TextUtils.isEmpty(imgCode)) {
            showToast(getString(R.string.msg_code_please_enter_imgcode));
            return;
        }
        String code = mCodeET.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.msg_code_please_fill_code));
            return;
        }
        String realName = mRealNameET.getText().toString();
        if (TextUtils.isEmpty(realName)) {
            showToast(getString(R.string.msg_code_please_fill_realname));
            return;
        }
        String zhifubao = mZhifubaoET.getText().toString();
        if (TextUtils.isEmpty(zhifubao)) {
            showToast(getString(R.string.msg_code_please_alipay_account));
            return;
        }
        String phone = mPhoneET.getText().toString();
        if (!phoneVerify(phone)) {
            return;
        }

        mTipDialog.show();

        // Posts the phone, amount, code, real name and account along with the first layout's
        // captcha session id and typed image code.
        RequestClient.extractUserPurseCash(mUserBean.getUid(), mUserBean.getAccessToken(), phone, money,code,realName,zhifubao,mAliPicCodeTime + "",imgCode, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                STResponse resp = STResponse.init(response);
                if (resp.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    showToast(getString(R.string.msg_code_commit_ok));

                    // Logs an analytics event with the amount and uid, only after a successful
                    // submit.
                    ValvaviaDataAPI.sharedInstance(). onEvent(TixianActivity.this, null, "钱包", "", "提现成功",
                            "money="+money +
                                    "&uid="+mUserBean.getUid());
                    TixianActivity.this.setResult(Activity.RESULT_OK);
                    TixianActivity.this.finish();
                } else {
                    showToast(resp.getMessage());
                }
            }
        });

    }

    /**
     * Rechecks the amount on every change, showing the error icon and message for the first rule
     * that fails, then requests the fee. An emptied field returns early, so the last tip and fee
     * stay visible.
     */
    private void addMoneyEtListener() {
        mMoneyET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String moneySt = mMoneyET.getText().toString();

                if (TextUtils.isEmpty(moneySt)) {
                    return;
                }

                // For example, with mRmb 500, typing 1 shows the under-100 message, 15 shows it
                // again, and 150 hides the tip. Each step also requests the fee.
                int money = Integer.valueOf(moneySt);
                if (money > mRmb) {
                    mTipErrorTipImage.setVisibility(View.VISIBLE);
                    mMoneyTip.setVisibility(View.VISIBLE);
                    mMoneyTip.setText(getString(R.string.msg_code_yue_notenough));
                } else if (money < 100) {
                    mTipErrorTipImage.setVisibility(View.VISIBLE);
                    mMoneyTip.setVisibility(View.VISIBLE);
                    mMoneyTip.setText(getString(R.string.msg_code_tixian_less_100));
                } else if (money > 20000) {
                    mTipErrorTipImage.setVisibility(View.VISIBLE);
                    mMoneyTip.setVisibility(View.VISIBLE);
                    mMoneyTip.setText(getString(R.string.msg_code_tixian_max_edu));
                } else {
                    mMoneyTip.setVisibility(View.GONE);
                    mTipErrorTipImage.setVisibility(View.GONE);
                }
                // The fee request runs even when the amount failed a rule, so the fee view tracks
                // every typed value.
                checkWithdraw(money +"", true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Same as addMoneyEtListener but for the card amount field, with its own tip views and
     * isAliPay false.
     */
    private void addBankMoneyEtListener() {
        mBankMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String moneySt = mBankMoney.getText().toString();

                if (TextUtils.isEmpty(moneySt)) {
                    return;
                }

                int money = Integer.valueOf(moneySt);
                if (money > mRmb) {
                    mBankErrorTip.setVisibility(View.VISIBLE);
                    mBankMoneyTip.setVisibility(View.VISIBLE);
                    mBankMoneyTip.setText(getString(R.string.msg_code_yue_notenough));
                } else if (money < 100) {
                    mBankErrorTip.setVisibility(View.VISIBLE);
                    mBankMoneyTip.setVisibility(View.VISIBLE);
                    mBankMoneyTip.setText(getString(R.string.msg_code_tixian_less_100));
                } else if (money > 20000) {
                    mBankErrorTip.setVisibility(View.VISIBLE);
                    mBankMoneyTip.setVisibility(View.VISIBLE);
                    mBankMoneyTip.setText(getString(R.string.msg_code_tixian_max_edu));
                } else {
                    mBankMoneyTip.setVisibility(View.GONE);
                    mBankErrorTip.setVisibility(View.GONE);
                }
                checkWithdraw(money +"",false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Drives the first send-code link's text. Its text differs from send_yzm from the first tick
     * until onFinish, and that difference is what onClick checks.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mSendYZM.setText(getString(R.string.send_yzm));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so for example 58999 ms remaining shows 58.
            mSendYZM.setText((millisUntilFinished / 1000) + getString(R.string.msg_code_after_second_resend));
        }
    }

    /**
     * Same countdown as TimeCount, writing to the card layout's send-code link instead.
     */
    class BankTimeCount extends CountDownTimer {

        public BankTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mSendBankCode.setText(getString(R.string.send_yzm));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mSendBankCode.setText((millisUntilFinished / 1000) + getString(R.string.msg_code_after_second_resend));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to the views of a destroyed screen.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
        if (mBankTimeCount != null) {
            mBankTimeCount.cancel();
            mBankTimeCount = null;
        }
    }


    /**
     * Both lifecycle overrides only defer to the base class.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
