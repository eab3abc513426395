/*
 * Runs the bank-card binding step of a multi-step application. It shows the real name and ID
 * number, taken from the intent or from a record under review, and collects a card number, a phone
 * number, an SMS code and a picture captcha, then posts them to the server. The captcha picture is
 * requested with a millisecond timestamp kept in mPicCodeTime, and that same value is sent with
 * both the SMS request and the bind request alongside the typed captcha text. A 60-second
 * countdown relabels the send button, and the button sends a request only while it shows its idle
 * text. On success it opens step five and passes the reviewing record along.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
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
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Handles its own clicks: onClick tells the submit button, the captcha picture and the send-code
 * text apart by view id.
 */
public class ApplyGodV2Step4Activity extends ApplyGodV2BaseActivity implements View.OnClickListener {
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
	@BindView(R.id.layout_navigation)
	LinearLayout mNavigation;
	@BindView(R.id.flowview)
	FlowViewHorizontal mFlowview;
	@BindView(R.id.edit_login_pic_code)
	ClearableEditTextWithIcon mPicCodeEt;
	@BindView(com.solbevex.nuanting.R.id.picCode)
	MImageView mPicCode;
	/**
	 * Drives the send-code label; it is created in init and cancelled and nulled in onDestroy.
	 */
	private TimeCount mTimeCount;
	private UserBean mUserBean;
	private QMUITipDialog mTipDialog;
	// 审核中跳转进入，填补数据用
	private UserInfoV2Detail mReviewingDetail;
	/**
	 * Name and ID number handed over by the previous step; when the name is non-empty they take
	 * priority over the reviewing record's values.
	 */
	private String mNickName, mIDCard;
	/**
	 * Timestamp of the captcha picture currently shown; each getPicCode call resets it, and it is
	 * sent as a string with both the SMS request and the bind request.
	 */
	private long mPicCodeTime;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_bank_card);
		QMUIStatusBarHelper.translucent(this);
		ButterKnife.bind(this);
		// Must come after ButterKnife.bind, because mNavigation and mFlowview are null until then.
		super.setNavigation(3, mNavigation, mFlowview);
		mBtnSubmit.setText(getString(R.string.next_step));
		init();
	}
	private void init() {
		initTopBarHeight();
		mTopBar.setTitle(getString(R.string.msg_code_bind_card_title));
		mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// May be null; bindBankCard then returns at once and sends nothing.
		mUserBean = Preferences.getUser();
		mTipDialog = new QMUITipDialog.Builder(this)
				.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
				.setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
				.create();
		mBtnSubmit.setOnClickListener(this);
		mORC.setOnClickListener(this);
		mSendCode.setOnClickListener(this);
		// Runs for 60000 ms with a tick every 1000 ms, so the label shows whole seconds left until
		// onFinish restores the send text.
		mTimeCount = new TimeCount(60000, 1000);
		mPicCodeEt.setDeleteImage(R.mipmap.icon_home_msg_close_n);
		// Limits the typed captcha to 6 characters.
		mPicCodeEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
		mReviewingDetail = (UserInfoV2Detail) getIntent().getSerializableExtra("data");
		mNickName = getIntent().getStringExtra("nickname");
		mIDCard = getIntent().getStringExtra("idcard");
		// The reviewing record fills the name and ID fields only when no nickname came with the
		// intent.
		if(!TextUtils.isEmpty(mNickName)) {
			mRealNameTV.setText(mNickName);
			mIDCardTV.setText(mIDCard);
		}
		if (mReviewingDetail != null) {
			if(TextUtils.isEmpty(mNickName)) {
				mRealNameTV.setText(TextUtils.isEmpty(mReviewingDetail.getRealName()) ? "" : mReviewingDetail.getRealName());
				mIDCardTV.setText(TextUtils.isEmpty(mReviewingDetail.getCertNo()) ? "" : mReviewingDetail.getCertNo());
			}
			// The card number always starts blank, even when a reviewing record is present.
			mBankCardNo.setText("");
			mPhoneNo.setText(TextUtils.isEmpty(mReviewingDetail.getAccountNo()) ? "" : mReviewingDetail.getAccountPhone());
		}
		// Loads the first captcha so that mPicCodeTime is set before any send-code or submit
		// click.
		getPicCode();
	}
	private void getPicCode() {
		// The new timestamp goes into the URL, so each call requests a different URL, and the same
		// value is later sent with the typed captcha.
		mPicCodeTime = System.currentTimeMillis();
		String url = RequestClient.getVerifyCodeUrl() + "?picTime=" + mPicCodeTime;
		MLog.e("chaisheng",url);
		mPicCode.setImageUrl(url, R.mipmap.login_pic_code_def);
		// Tapping the picture leads back here through onClick and loads a new one.
		mPicCode.setOnClickListener(this);
	}
	/**
	 * Checks the card, the phone, the SMS code and the captcha in that order, toasts for the first
	 * empty one and stops. Only true emptiness is rejected: a card number of spaces passes this
	 * check but is sent as an empty string after trim.
	 */
	private void bindBankCard() {
		if (mUserBean == null) return;
		if (TextUtils.isEmpty(mBankCardNo.getText().toString())) {
			showToast(getString(R.string.msg_code_please_bank_card_number));
			return;
		}
		if (TextUtils.isEmpty(mPhoneNo.getText().toString())) {
			showToast(getString(R.string.msg_code_please_bank_phonenumber));
			return;
		}
		if (TextUtils.isEmpty(mCode.getText().toString())) {
			showToast(getString(R.string.msg_code_please_fill_code));
			return;
		}
		if(TextUtils.isEmpty(mPicCodeEt.getText().toString())) {
			showToast(getString(R.string.msg_code_please_enter_imgcode));
			return;
		}
		// Stays up until onAfter dismisses it, after either success or error.
		mTipDialog.show();
		// Sends the typed values with the fixed "3" and 0 arguments and the captcha timestamp as a
		// string; only the card number is trimmed.
		RequestClient.bindBankCard(mUserBean.getUid(), mUserBean.getAccessToken(), mPhoneNo.getText().toString(), mCode.getText().toString(),
				"3", mBankCardNo.getText().toString().trim(), 0, ""+ mPicCodeTime, mPicCodeEt.getText().toString(), new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				e.printStackTrace();
				showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
			}
			@Override
			public void onResponse(String response, int id) {
				STResponse stResponse = STResponse.init(response);
				// On any other code the server message is shown and the user stays on this step.
				if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
					// 跳转到第五步：审核资质
					startActivity(new Intent(ApplyGodV2Step4Activity.this, ApplyGodV2Step5Activity.class)
							.putExtra("data", mReviewingDetail));
				} else {
					showToast(stResponse.getMessage());
				}
			}
			@Override
			public void onAfter(int id) {
				super.onAfter(id);
				// Runs after success or error, so the loading dialog closes while the activity is alive.
				if (!isDestroyed()) {
					mTipDialog.dismiss();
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
	public void onClick(View v) {
		// Compares against ids from both R classes, the same ids used when binding.
		int id = v.getId();
		if (id == com.solbevex.nuanting.R.id.btn_submit) {
			// 跳转前校验数据
			bindBankCard();
		} else if (id == com.solbevex.nuanting.R.id.picCode) {
			getPicCode();
		} else if (id == R.id.tv_send_yzm) {
			// The label's current text decides whether a request may go out: while the countdown
			// shows seconds the text differs from the send text, so taps are ignored.
			String code = mSendCode.getText().toString();
			if(TextUtils.isEmpty(mPhoneNo.getText().toString())) {
				showToast(getString(R.string.msg_code_phone_number_valid_b));
				return;
			}
			if(TextUtils.isEmpty(mPicCodeEt.getText().toString())) {
				showToast(getString(R.string.msg_code_please_enter_imgcode));
				return;
			}
			if(code.equals(getResources().getString(R.string.send_yzm))) {
				getCode();
			}
		}
	}
	/**
	 * 获取短信验证码
	 */
	private void getCode() {
		// This check is the method's only guard on the phone number; it repeats the check made in
		// onClick.
		String phone = mPhoneNo.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			showToast(getString(R.string.msg_code_phone_number_valid_b));
			return;
		}
		mTipDialog.show();
		// Passes the fixed 2 together with the captcha timestamp and the typed captcha text.
		RequestClient.sendCode(phone, 2, ""+ mPicCodeTime, mPicCodeEt.getText().toString(), new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
			}
			@Override
			public void onResponse(String response, int id) {
				MLog.e("获取验证码：" + response);
				STResponse stResponse = STResponse.init(response);
				if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
					showToast(getString(R.string.msg_code_get_code_ok));
					// The countdown starts only on success, so after a failure the label keeps its
					// send text and the user can retry at once. The null check covers a response
					// that arrives after onDestroy has cleared the timer.
					if (mTimeCount != null) mTimeCount.start();
				} else {
					showToast(TextUtils.isEmpty(stResponse.getMessage()) ?
							getString(R.string.msg_code_get_code_failed) : stResponse.getMessage());
				}
			}
			@Override
			public void onAfter(int id) {
				super.onAfter(id);
				// A response can arrive after the activity is gone, and isDestroyed keeps the
				// dialog from being dismissed in that case.
				if (!isDestroyed()) {
					mTipDialog.dismiss();
				}
			}
		});
	}
	/**
	 * Relabels mSendCode with the whole seconds left and restores the send text when finished;
	 * onClick compares against that text.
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
		public void onTick(long millisUntilFinished) {
			// Integer division drops the fraction: 45900 ms left shows 45 followed by the resend
			// suffix.
			mSendCode.setText(millisUntilFinished / 1000 + getString(R.string.msg_code_after_second_resend));
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops ticks from writing to the label after destruction, and nulling the
		// field keeps a late SMS success from restarting the timer.
		if (mTimeCount != null) {
			mTimeCount.cancel();
			mTimeCount = null;
		}
	}
}
