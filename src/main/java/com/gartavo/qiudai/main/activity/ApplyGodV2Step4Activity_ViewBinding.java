/*
 * Fills the annotated view fields of the step-four activity by looking up each id in a root view,
 * and sets them back to null on unbind. Every lookup is required: a missing id or a view of the
 * wrong type fails at once, and the message names the quoted field. The one-argument constructor
 * uses the activity's decor view as the root, so it must run after setContentView has built the
 * layout.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;
import com.netease.nim.uikit.common.ui.widget.FlowViewHorizontal;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Holds the activity only from binding until unbind; a null target means the bindings were already
 * cleared.
 */
public class ApplyGodV2Step4Activity_ViewBinding implements Unbinder {
	private ApplyGodV2Step4Activity target;
	public ApplyGodV2Step4Activity_ViewBinding(ApplyGodV2Step4Activity target) {
		this(target, target.getWindow().getDecorView());
	}
	/**
	 * Looks up each id in the view tree under source, so source must contain the whole layout and
	 * not a part of it.
	 */
	public ApplyGodV2Step4Activity_ViewBinding(ApplyGodV2Step4Activity target, View source) {
		this.target = target;
		// Some ids come from the com.solbevex.nuanting R class and the others from com.gartavo.qiudai.R;
		// the layout must hold the ids from both.
		target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
		target.mBtnSubmit = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
		target.mORC = Utils.findRequiredViewAsType(source, R.id.iv_orc, "field 'mORC'", ImageView.class);
		target.mRealNameTV = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tv_real_name, "field 'mRealNameTV'", TextView.class);
		target.mIDCardTV = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'mIDCardTV'", TextView.class);
		target.mBankCardNo = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'mBankCardNo'", EditText.class);
		target.mPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneNo'", EditText.class);
		target.mCode = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.et_code, "field 'mCode'", EditText.class);
		target.mSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_yzm, "field 'mSendCode'", TextView.class);
		target.mNavigation = Utils.findRequiredViewAsType(source, R.id.layout_navigation, "field 'mNavigation'", LinearLayout.class);
		target.mFlowview = Utils.findRequiredViewAsType(source, R.id.flowview, "field 'mFlowview'", FlowViewHorizontal.class);
		target.mPicCodeEt = Utils.findRequiredViewAsType(source, R.id.edit_login_pic_code, "field 'mPicCodeEt'", ClearableEditTextWithIcon.class);
		target.mPicCode = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.picCode, "field 'mPicCode'", MImageView.class);
	}
	@Override
	public void unbind() {
		ApplyGodV2Step4Activity target = this.target;
		// A second unbind throws instead of doing nothing, which makes a repeated call visible.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		// Nulling each field drops the activity's references to its views after unbind.
		target.mTopBar = null;
		target.mBtnSubmit = null;
		target.mORC = null;
		target.mRealNameTV = null;
		target.mIDCardTV = null;
		target.mBankCardNo = null;
		target.mPhoneNo = null;
		target.mCode = null;
		target.mSendCode = null;
		target.mNavigation = null;
		target.mFlowview = null;
		target.mPicCodeEt = null;
		target.mPicCode = null;
	}
}
