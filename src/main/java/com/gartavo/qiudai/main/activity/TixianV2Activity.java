/*
 * Drives a withdrawal screen that turns a stored balance into a cash withdrawal to a bound
 * account. On creation it loads a picture captcha and then the area withdrawal config. When that
 * config arrives it loads the bound accounts, fills in the tip texts and limits, and shows the
 * balance, fetching it from the wallet when no "rmb" extra was passed. The user picks an account
 * through the account manager screen or the card dialogs, requests an SMS code for that account's
 * phone, types an amount (checked live against balance and limits, with a fee preview), and
 * submits. The config field mConfigBean is shared state that most fee, limit and balance code
 * needs, so those paths skip their work while it is still null.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.event.WithdrawRefreshEvent;
import com.gartavo.qiudai.main.dialog.AddTiXianTypeDialog;
import com.gartavo.qiudai.main.dialog.TixianCardListDialog;
import com.gartavo.qiudai.main.fragment.MineFragment;
import com.gartavo.qiudai.main.helper.AddDataSuccessInterface;
import com.gartavo.qiudai.main.model.TixianSettingBean;
import com.gartavo.qiudai.main.model.WithDrawConfigBean;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the click listener for its own views, plus the add-account success callback and the
 * card-list choice callback, so both dialogs report back here.
 */
public class TixianV2Activity extends UI implements View.OnClickListener, AddDataSuccessInterface, TixianCardListDialog.OnChooseTixianDialogListener {
    @BindView(R.id.topbar)
    QMUITopBar                      mTopBar;
    @BindView(R.id.et_money)
    EditText                        mMoneyET;
    @BindView(com.solbevex.nuanting.R.id.et_code)
    EditText                        mCode;
    @BindView(R.id.tv_send_yzm)
    TextView                        mSendCode;
    @BindView(com.solbevex.nuanting.R.id.btn_submit)
    Button                          mSubmitBtn;
    @BindView(com.solbevex.nuanting.R.id.picCode)
    MImageView                      mPicCode;
    @BindView(R.id.tv_money_tip)
    TextView                        mMoneyTip;
    @BindView(R.id.et_imgcode)
    EditText                        etImgCode;
    @BindView(R.id.cashTypeNumber)
    TextView                        mCashTypeNumber;
    @BindView(R.id.mPhoneArea)
    LinearLayout                    mPhoneArea;
    @BindView(R.id.tvPhone)
    TextView                        mPhone;
    /**
     * Timestamp of the captcha image now shown; the same value is sent as the picture time with
     * the SMS code request, which ties the typed image code to that image.
     */
    private long                    mPicCodeTime;
    @BindView(R.id.typePay)
    TextView                        tvTypePay;
    @BindView(R.id.tv_transaction_fee)
    TextView                        mTransactionfee;
    @BindView(R.id.tv_yue)
    TextView                        mYueTv;
    @BindView(R.id.chooseCash)
    ConstraintLayout                mChooseCash;
    @BindView(R.id.tipOne)
    TextView                        mTipOne;
    @BindView(R.id.tipTwo)
    TextView                        mTipTwo;
    @BindView(R.id.tipThree)
    TextView                        mTipThree;
    @BindView(R.id.iv_xieyi_checked)
    ImageView                       mXieyiCheckBox;
    @BindView(R.id.tvProtocol)
    TextView                        mTvProtocol;
    @BindView(R.id.moreCard)
    TextView                        mMoreCard;
    private TimeCount               mTimeCount;
    /**
     * Withdrawable balance in yuan; -1 means no "rmb" extra was passed, so the balance must be
     * fetched from the wallet after the config loads.
     */
    private float                   mRmb;
    private TixianSettingBean       mChooseCashType;
    private List<TixianSettingBean> mSettingBeans;
    private QMUITipDialog           mTipDialog;
    private UserBean                mUserBean;
    /**
     * Withdrawal methods allowed by the config, forwarded to the account manager screen so it can
     * filter; null until the config loads.
     */
    private String                  mSupportWay = null;
    /**
     * Default single-withdrawal bounds, used by validation until updateTip replaces them with the
     * config's single min and max limits.
     */
    private int                     MIN_MONEY = 100;
    private int                     MAX_MONEY = 20000;
    /**
     * True when the user belongs to a guild, which selects the guild fee fields instead of the
     * non-guild ones.
     */
    private boolean     mMasterInUnion = false;
    private WithDrawConfigBean.WithdrawConfig mConfigBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before init because init and getPicCode use the bound views;
        // registering on EventBus lets account-change events refresh the account list.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian_v2);
        QMUIStatusBarHelper.translucent(this);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        init();
        getPicCode();
        mPicCode.setOnClickListener(this);
    }

    private void getPicCode() {
        // The current time serves as a cache-busting query parameter, so every call loads a new
        // image; tapping the image calls this again.
        mPicCodeTime = System.currentTimeMillis();
        String verifyCodeUrl = RequestClient.getVerifyCodeUrl() + "?picTime=" + mPicCodeTime;
        mPicCode.setImageUrl(verifyCodeUrl, R.mipmap.login_pic_code_def);
    }

    private void init() {
        // Guild membership is read from a static field filled elsewhere; an empty id counts as not
        // in a guild.
        mMasterInUnion = !TextUtils.isEmpty(MineFragment.UNION_ID);
        mRmb = getIntent().getFloatExtra("rmb", -1);
        initView();
        addMoneyEtListener();
        mUserBean = Preferences.getUser();
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.msg_code_commiting))
                .create();
        mChooseCash.setOnClickListener(this);
        mXieyiCheckBox.setOnClickListener(this);
        // The agreement box starts checked; submit refuses while it is unchecked.
        mXieyiCheckBox.setSelected(true);
        mTvProtocol.setOnClickListener(this);
        mMoreCard.setOnClickListener(this);
        initTopBarHeight();
        // Placeholder account labels stay until getMyBindCashType or a user choice fills them.
        tvTypePay.setText("提现账号");
        mCashTypeNumber.setText("暂未绑定");
        getWithDrawConfig();
    }

    private void getWithDrawConfig(){
        // The loading dialog is dismissed on both error and response, so it does not stay up if
        // the config request fails.
        mTipDialog.show();
        RequestClient.getAreaWithdrawConfig(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
                e.printStackTrace();
                showToast(getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                STResponse r = STResponse.init(response);
                if (r.isSuccess()) {
                    mConfigBean = r.getObject(WithDrawConfigBean.WithdrawConfig.class);
                    if(mConfigBean != null){
                        mSupportWay = mConfigBean.getWithdrawMethod();
                        // All follow-up loads start only after mConfigBean is set, because setRmb,
                        // the fee preview and the limits depend on it; getWalletCoin in particular
                        // needs the diamond rate.
                        getMyBindCashType();
                        updateTip();
                        if(mRmb == -1){
                            getWalletCoin();
                        }else{
                            updateRmb();
                        }
                    }

                } else {
                    showToast(r.getMessage());
                }
            }
        });
    }

    /**
     * Builds the fee part of the tip text: charge type 1 means a percentage, so a charge of 5
     * gives "5%"; any other type appends the receipt currency symbol to the plain amount.
     */
    private String getFeeTip(Boolean isSociety){
        if(isSociety){
            if(mConfigBean.getSociatySingleChargeType() == 1){
                return mConfigBean.getSociatySingleCharge()+"%";
            }else{
                return mConfigBean.getSociatySingleCharge()+mConfigBean.getReceiptCurrencySymbol();
            }
        }else{
            if(mConfigBean.getNoSociatySingleChargeType() == 1){
                return mConfigBean.getNoSociatySingleCharge()+"%";
            }else{
                return mConfigBean.getNoSociatySingleCharge()+mConfigBean.getReceiptCurrencySymbol();
            }
        }
    }

    private void updateTip(){
       if(mConfigBean != null){
           // The first tip shows the diamond-to-yuan exchange from the config, formatted into a
           // string resource.
           mTipOne.setText(getString(R.string.text_tixian_tip, new Object[]{mConfigBean.getDiamond(), mConfigBean.getWithdrawRmb()}));
           String twoTip = "2.单笔提现" + mConfigBean.getChargeThreshold() + "元以上收取手续费，" +
                   "公会主播单笔提现金额收取"+getFeeTip(true)+"手续费,非公会主播单笔提现收取"
                   +getFeeTip(false)+"手续费。单笔提现限额为"
                   + mConfigBean.getSingleMinLimit() + "元~" + mConfigBean.getSingleMaxLimit() + "元;";
           mTipTwo.setText(twoTip);
           // Maps weekday codes 1 to 7 onto labels starting with Sunday; a config value of "2,4"
           // becomes "周一,周三". The try block keeps a parsing failure from stopping the limit and
           // protocol setup below.
           try {
               HashMap<String, String> cacheMap = new HashMap<>();
               cacheMap.put("1", "周日");
               cacheMap.put("2", "周一");
               cacheMap.put("3", "周二");
               cacheMap.put("4", "周三");
               cacheMap.put("5", "周四");
               cacheMap.put("6", "周五");
               cacheMap.put("7", "周六");
               String withdrawableTime = mConfigBean.getWithdrawableTime();
               String timeResult = "";
               if(!TextUtils.isEmpty(withdrawableTime)){
                   String[] times = withdrawableTime.split(",");
                   StringBuilder rs = new StringBuilder();
                   for(int i = 0; i < times.length; i++){
                       rs.append(cacheMap.get(""+times[i]));
                       if(i != times.length - 1){
                           rs.append(",");
                       }
                   }
                   timeResult = rs.toString();
               }
               // The period word comes from getPeriodTime, so period type 2 with 3 times reads
               // "限每周提现3次".
               String threeTip = "3.每" + timeResult + "可提现,限每"+getPeriodTime(mConfigBean.getPeriodType())+"提现"+mConfigBean.getTimesOfWeek()+"次," +
                       "每月总提现额度为" + mConfigBean.getWithdrawMonthLimit() + "元;";
               mTipThree.setText(threeTip);
           } catch (Exception e) {
               e.printStackTrace();
           }
           // Live and submit validation read these fields, so from this point on they use the
           // server limits instead of 100 and 20000.
           MIN_MONEY = mConfigBean.getSingleMinLimit();
           MAX_MONEY = mConfigBean.getSingleMaxLimit();
           String protocolName = "《"+mConfigBean.getProtocolName()+"》";
           // Only the protocol name is drawn in the link color; tapping the whole text view opens
           // the protocol URL in onClick.
           SpanUtils.with(mTvProtocol)
                   .append("同意 ").setForegroundColor(getColor(R.color.color_black_666666))
                   .append(protocolName).setForegroundColor(Color.parseColor("#34b0ff"))
                   .append(" 的所有条款").create();
       }
    }

    private void updateRmb(){
        mYueTv.setText(getString(R.string.msg_code_user_account_yue) + mRmb + getString(R.string.msg_code_rmb_unit_yuan));
    }

    /**
     * Converts a raw gold amount into yuan using the config rate: amount ÷ diamond, rounded
     * half-up to 5 places, × withdrawRmb, then rounded to 2 places. With 1234 gold, diamond 10 and
     * rate 1 this gives 123.40000 × 1 = 123.40. It returns without changing mRmb if the config is
     * absent.
     */
    public void setRmb(float rmb) {
        if(mConfigBean == null){
            return;
        }
        BigDecimal bigDecimalRmb = new BigDecimal(rmb);
        int diamond = mConfigBean.getDiamond();
        float withdrawRmb = mConfigBean.getWithdrawRmb();
        BigDecimal bigDecimalDiamond = new BigDecimal(diamond);
        BigDecimal bigDecimalWithdrawRmb = new BigDecimal(withdrawRmb);
        mRmb = bigDecimalRmb.divide(bigDecimalDiamond, 5, BigDecimal.ROUND_HALF_UP).
                multiply(bigDecimalWithdrawRmb).setScale(2, BigDecimal.ROUND_HALF_UP).
                floatValue();
    }

    private void getWalletCoin(){
        if (mUserBean != null) {
            mTipDialog.show();
            RequestClient.getAllGoldCoin(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed wallet request shows a balance of 0, so every amount then fails the
                    // balance check.
                    mRmb = 0;
                    e.printStackTrace();
                    mTipDialog.dismiss();
                    updateRmb();
                }

                @Override
                public void onResponse(String response, int id) {
                    mTipDialog.dismiss();
                    STResponse r = STResponse.init(response);
                    if (r.isSuccess()) {
                        WalletItem walletItem = r.getObject(WalletItem.class);
                        // setRmb only updates mRmb; updateRmb must follow for the new balance to
                        // appear.
                        setRmb(walletItem.getGoldAmount());
                        updateRmb();
                    }
                }
            });
        }
    }

    private void initView() {
        mTopBar.setTitle(getString(R.string.tixian));
        mTopBar.addRightTextButton(getString(R.string.tixian_record), R.id.topbar_right_text)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(TixianV2Activity.this, TixianRecordActivity.class));
                    }
                });
        mTopBar.addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        mSendCode.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);
        // A 60-second countdown with 1-second ticks, started only after an SMS code is sent
        // successfully.
        mTimeCount = new TimeCount(60 * 1000, 1000);//构造CountDownTimer对象
    }

    /**
     * Checks the phone and the image code before any request, then sends them with the captcha
     * timestamp so the image code can be checked against that image.
     */
    private void getCode(String phone) {
        if (!phoneVerify(phone))
            return;
        if (!imgCodeCheck(etImgCode.getText().toString())) {
            return;
        }
        mTipDialog.show();
        RequestClient.sendCode(phone, 2, mPicCodeTime + "", etImgCode.getText().toString(), new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                MLog.e("获取验证码：" + response);
                STResponse r = STResponse.init(response);
                if (r.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    showToast(getString(R.string.msg_code_get_code_ok));
                    // Starting the countdown changes the button text, which blocks more sends in
                    // onClick until onFinish restores the original text.
                    if (mTimeCount != null) mTimeCount.start();
                } else {
                    showToast(TextUtils.isEmpty(r.getMessage()) ? getString(R.string.msg_code_get_code_failed) : r.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // The callback can arrive after the screen is gone, so the dialog is only touched
                // while the activity still exists.
                if (!isDestroyed()) {
                    mTipDialog.dismiss();
                }
            }
        });
    }

    //计算手续费
    private void computeWithdrawFee(int money){
        // Guild members are charged the guild fee and everyone else the non-guild fee; each charge
        // is a rate when its type is 1.
        if(mConfigBean != null){
            mTransactionfee.setVisibility(View.VISIBLE);
            if(mMasterInUnion){
                //公会主播
                computeValue(money,mConfigBean.getSociatySingleCharge(), mConfigBean.getSociatySingleChargeType() == 1);
            }else{
                computeValue(money,mConfigBean.getNoSociatySingleCharge().intValue(), mConfigBean.getNoSociatySingleChargeType() == 1);
            }
        }
    }

    /**
     * For a rate, the fee is money × charge / 100 with two decimals, so 500 at 5 gives "25.00"; a
     * fixed charge is shown as the charge itself, so 2 gives "2.0".
     */
    private void computeValue(int money, float charge, boolean isRate){
        String     feeValue;
        if(isRate){
            feeValue = String.format("%.2f", money * (charge / 100f));
        }else{
            feeValue = String.valueOf(charge);
        }
        LogUtils.e("money="+money+",fee="+charge+",value="+feeValue);
        SpanUtils.with(mTransactionfee)
                .append(getString(R.string.msg_res_guild_exit_always_sxf))
                .append(feeValue)
                .setForegroundColor(Color.parseColor("#ff5555")).create();
    }

    //手机号验证
    private boolean phoneVerify(String phone) {
        // Checks run in order: the mobile-number pattern, then emptiness, then an exact length of
        // 11; the first failure shows its own toast.
        boolean phoneFlag = Tools.isMobileNO(phone);
        boolean phoneEqFlag = TextUtils.isEmpty(phone);
        if (!phoneFlag) {
            showToast(getString(R.string.msg_code_phone_number_valid_c));
            return false;
        } else if (phoneEqFlag) {
            showToast(getString(R.string.msg_code_phone_number_valid_b));
            return false;
        } else {
            if (phone.length() != 11) {
                showToast(getString(R.string.msg_code_phone_number_valid_a));
                return false;
            }
            return true;
        }
    }

    /**
     * 图片验证码验证
     */
    private boolean imgCodeCheck(String code) {
        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.msg_code_please_enter_imgcode));
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_yzm:
                // The phone comes from the chosen account's display and not from user input, so a
                // code can be sent only after an account is selected.
                String send_yzm = mSendCode.getText().toString();
                String phone = mPhone.getText().toString();
                if (phoneVerify(phone)) {
                    // Sending only works while the button shows its idle text, which stops repeat
                    // requests during the countdown.
                    if (send_yzm.equals(getResources().getString(R.string.send_yzm))) {
                        getCode(phone);
                    }
                }
                break;
            case com.solbevex.nuanting.R.id.btn_submit:
                // Submit checks run in order: a bound account exists, SMS code, amount, balance,
                // minimum, maximum, agreement; the first failure shows a toast and stops.
                if(mSettingBeans == null || mSettingBeans.size() == 0){
                    showToast(getString(R.string.please_enter_withdraw_method));
                    return;
                }
                String code = mCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    showToast(getString(R.string.msg_res_code_input_hint));
                    return;
                }
                String money = mMoneyET.getText().toString();
                //校验
                if (TextUtils.isEmpty(money)) {
                    showToast(getString(R.string.msg_code_please_fill_tixian_jine));
                    return;
                }
                int cash = Integer.parseInt(money);
                // The whole-yuan amount is compared with the float balance, so 100 passes against
                // a balance of 100.00 but 101 does not.
                if (cash > mRmb) {
                    showToast(getString(R.string.msg_code_yue_notenough));
                    return;
                }else if(cash < MIN_MONEY){
                    showToast(getString(R.string.msg_code_tixian_less_100, MIN_MONEY));
                    return;
                }else if(cash > MAX_MONEY){
                    showToast(getString(R.string.msg_code_tixian_max_edu));
                    return;
                }
                if(!mXieyiCheckBox.isSelected()){
                    showToast(getString(R.string.msg_code_please_check_user_xieyi));
                    return;
                }
                confirmCash("" + cash, code);
                break;
            case com.solbevex.nuanting.R.id.picCode:
                getPicCode();
                break;
            case R.id.chooseCash:
            // Both the account row and the "more cards" link open the same account manager, which
            // returns its pick through onActivityResult.
            case R.id.moreCard:
                gotoCashManager();
                break;
            case R.id.iv_xieyi_checked:
                // Toggles the agreement state kept in the view's selected flag.
                mXieyiCheckBox.setSelected(!mXieyiCheckBox.isSelected());
                break;
            case R.id.tvProtocol:
                if(mConfigBean != null){
                    startActivity(new Intent(this, H5CommonActivity.class).putExtra("url", mConfigBean.getProtocolUrl()));
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNextEvent(WithdrawRefreshEvent event) {
        // Runs on the main thread, so the account reload and the view updates it causes happen
        // where views may be changed.
        getMyBindCashType();
    }

    /**
     * Passes the current account id so the manager can mark it, and the allowed methods when
     * known; the request code matches the check in onActivityResult.
     */
    private void gotoCashManager() {
        Intent intent = new Intent(this, CashAccountManagerActivity.class);
        intent.putExtra("fromWithdraw", true);
        if (mChooseCashType != null) {
            intent.putExtra("selectId", mChooseCashType.getWithdrawSetVo().getWithdrawId());
        }
        if (!TextUtils.isEmpty(mSupportWay)) {
            intent.putExtra("supportWay", mSupportWay);
        }
        startActivityForResult(intent, GET_PAY_ACCOUNT);
    }

    private final int GET_PAY_ACCOUNT = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("onActivityResult resultCode=" + resultCode);
        // Only an OK result for this request code is used; cancelling the manager leaves the
        // current choice as it was.
        if (requestCode == GET_PAY_ACCOUNT && RESULT_OK == resultCode) {
            if (data != null) {
                mChooseCashType = (TixianSettingBean) data.getSerializableExtra("accountData");
                LogUtils.e("account=" + mChooseCashType.getWithdrawSetVo());
                setChooseCashTypeView();
            }
        }
    }

    /**
     * 确认提现
     */
    private void confirmCash(String withdrawMoney, String verifyOfDrawCode) {
        // Returns without a request when the user is unknown or the chosen account has no
        // withdrawal id.
        if (mUserBean != null) {
            if(mChooseCashType == null || mChooseCashType.getWithdrawSetVo() == null ||
                    TextUtils.isEmpty(mChooseCashType.getWithdrawSetVo().getWithdrawId())) {
                return;
            }
            mTipDialog.show();
            RequestClient.withDrawCash(mUserBean.getUid(), withdrawMoney, verifyOfDrawCode, mChooseCashType.getWithdrawSetVo().getWithdrawId(), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    showToast(getString(R.string.msg_code_network_error));
                }

                @Override
                public void onResponse(String response, int id) {
                    STResponse r = STResponse.init(response);
                    if (r.isSuccess()) {
                        showToast(getString(R.string.msg_code_commit_ok));
                        // On success the result is set to OK before finishing so the caller can
                        // see the withdrawal was sent.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showToast(r.getMessage());
                    }
                }

                @Override
                public void onAfter(int id) {
                    super.onAfter(id);
                    if (!isDestroyed()) {
                        mTipDialog.dismiss();
                    }
                }
            });
        }
    }

    //添加提现方式弹窗
    private void showAddTixianTypeDialog() {
        // This activity is the dialog's success listener, so adding an account reloads the account
        // list through success.
        AddTiXianTypeDialog addTiXianTypeDialog = new AddTiXianTypeDialog();
        addTiXianTypeDialog.setAddDataSuccessListener(this);
        addTiXianTypeDialog.show(getSupportFragmentManager());
    }

    private void showTixianCardListDialog() {
        // With no loaded account list the dialog is not shown.
        if (mSettingBeans == null) {
            return;
        }
        TixianCardListDialog     tixianCardListDialog = new TixianCardListDialog();
        tixianCardListDialog.setData(mSettingBeans);
        tixianCardListDialog.setOnChooseTixianDialogListener(this);
        tixianCardListDialog.show(getSupportFragmentManager());
    }

    @Override
    public void success() {
        getMyBindCashType();
    }

    @Override
    public void addCashType() {
        showAddTixianTypeDialog();
    }

    @Override
    public void cashTypeClick(TixianSettingBean bean) {
        // A null choice is ignored and keeps the current account.
        if (bean == null) {
            return;
        }
        mChooseCashType = bean;
        setChooseCashTypeView();
    }

    /**
     * 提现金额变化监听
     */
    private void addMoneyEtListener() {
        mMoneyET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit; the empty case returns early and afterTextChanged hides the
                // tips instead.
                String editString = mMoneyET.getText().toString();
                if(TextUtils.isEmpty(editString)){
                    return;
                }
                int money = Integer.parseInt(editString);
                LogUtils.e("money="+money+",mRmb="+mRmb+",result="+(money > mRmb));
                // Only one tip shows at a time, in priority order: balance, then minimum, then
                // maximum; an amount that passes all three hides the tip.
                if (money > mRmb) {
                    mMoneyTip.setVisibility(View.VISIBLE);
                    mMoneyTip.setText(getString(R.string.msg_code_yue_notenough));
                }else if(money < MIN_MONEY){
                    mMoneyTip.setVisibility(View.VISIBLE);
                    mMoneyTip.setText(getString(R.string.msg_code_tixian_less_100, MIN_MONEY));
                } else if(money > MAX_MONEY){
                    mMoneyTip.setVisibility(View.VISIBLE);
                    mMoneyTip.setText(getString(R.string.msg_code_tixian_max_edu));
                }else {
                    mMoneyTip.setVisibility(View.GONE);
                }
                //设置手续费
                if(money != 0 && mConfigBean != null){
                    if(money < mConfigBean.getChargeThreshold()){
                        mTransactionfee.setVisibility(View.VISIBLE);
                        SpanUtils.with(mTransactionfee)
                                .append(getString(R.string.msg_res_guild_exit_always_sxf))
                                .append("0")
                                .setForegroundColor(Color.parseColor("#ff5555")).create();
                    }else{
                        computeWithdrawFee(money);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String money = s.toString();
                if(TextUtils.isEmpty(money)){
                    mTransactionfee.setVisibility(View.GONE);
                    mMoneyTip.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 获取我提现的绑定类型(自己选择的)
     */
    private void getMyBindCashType() {
        // Without a logged-in user nothing is fetched and the account labels stay as placeholders.
        if (mUserBean == null)
            return;
        mTipDialog.show();
        RequestClient.getWithdrawExtract(mUserBean.getUid(), 1, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse r = STResponse.init(response);
                if (r.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    // An empty or missing list resets the labels and leaves mChooseCashType as it
                    // was.
                    mSettingBeans = r.getList(TixianSettingBean.class);
                    if(mSettingBeans == null || mSettingBeans.size() == 0){
                        //没绑定支付宝或银行卡
                        tvTypePay.setText("提现账号");
                        mCashTypeNumber.setText("暂未绑定");
                        return;
                    }
                    // Defaults to the first account, then switches to the first one marked as
                    // default (isDefault 1). Each reload, including one from a refresh event,
                    // replaces any earlier choice.
                    mChooseCashType = mSettingBeans.get(0);
                    for(TixianSettingBean bean:mSettingBeans){
                        if(bean.getWithdrawSetVo().getIsDefault() == 1){
                            mChooseCashType = bean;
                            break;
                        }
                    }
                    setChooseCashTypeView();
                } else {
                    showToast(r.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Dismisses after either outcome, so the error path needs no dismiss of its own.
                mTipDialog.dismiss();
            }
        });
    }

    //设置提现账号内容
    private void setChooseCashTypeView(){
        // The phone row shows even when no account is chosen; the labels then fall back to the
        // placeholders.
        mPhoneArea.setVisibility(View.VISIBLE);
        if(mChooseCashType == null){
            tvTypePay.setText("提现账号");
            mCashTypeNumber.setText("暂未绑定");
            return;
        }
        // Account type 1 gets the first label and every other type the bank-card label; a missing
        // withdraw set gives an empty number and phone.
        tvTypePay.setText(mChooseCashType.getAccountType() == 1 ? "支付宝" : "银行卡");
        mCashTypeNumber.setText(mChooseCashType.getWithdrawSetVo() == null? "":mChooseCashType.getWithdrawSetVo().getAccountNo());
        mPhone.setText(mChooseCashType.getWithdrawSetVo() != null?mChooseCashType.getWithdrawSetVo().getPhone():"");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops later ticks from writing to views of a destroyed screen;
        // unregistering matches the register call in onCreate.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 定义一个倒计时的内部类
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restoring the idle text lets the send button work again in onClick.
            mSendCode.setText(getString(R.string.send_yzm));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Shows the whole seconds left, so 59500 ms reads as 59 followed by the resend text.
            mSendCode.setText(millisUntilFinished / 1000 + getString(R.string.msg_code_after_second_resend));
        }
    }

    /**
     * Period type 1 maps to month and 2 to week; any other value, including 0, falls back to day.
     */
    private String getPeriodTime(int periodType){
        if(periodType == 1){
            return "月";
        }else if(periodType == 2){
            return "周";
        }else{
            return "日";
        }
    }
}
