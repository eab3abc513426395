/*
 * Binds the fragment's annotated view fields to views in the inflated layout and clears them
 * again. The constructor looks up each id in source and casts the view to the field's type,
 * failing when a view is missing or has the wrong type. unbind nulls every field and may run only
 * once.
 */
package com.gartavo.qiudai.main.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;
import com.netease.nim.uikit.common.ui.widget.MImageView;

public class AddCashTypeFragment_ViewBinding implements Unbinder {
  private AddCashTypeFragment target;

  /**
   * Reached from ButterKnife.bind in the fragment's onCreateView, and the fragment's init assumes
   * every one of these fields is set.
   */
  public AddCashTypeFragment_ViewBinding(AddCashTypeFragment target, View source) {
    this.target = target;

    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.mPicCodeEt = Utils.findRequiredViewAsType(source, R.id.edit_ali_login_pic_code, "field 'mPicCodeEt'", ClearableEditTextWithIcon.class);
    target.mPicCode = Utils.findRequiredViewAsType(source, R.id.ali_picCode, "field 'mPicCode'", MImageView.class);
    // This id is resolved from a different package's R class than the other ids.
    target.et_code = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.et_code, "field 'et_code'", EditText.class);
    target.mSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_yzm, "field 'mSendCode'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    target.mNameValue = Utils.findRequiredViewAsType(source, R.id.nameValue, "field 'mNameValue'", TextView.class);
    target.mIdValue = Utils.findRequiredViewAsType(source, R.id.idValue, "field 'mIdValue'", TextView.class);
    target.etNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'etNo'", EditText.class);
    target.mWithDrawType = Utils.findRequiredViewAsType(source, R.id.withDrawType, "field 'mWithDrawType'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mWithdrawBank = Utils.findRequiredViewAsType(source, R.id.withdrawBank, "field 'mWithdrawBank'", TextView.class);
  }

  @Override
  public void unbind() {
    AddCashTypeFragment target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.mPicCodeEt = null;
    target.mPicCode = null;
    target.et_code = null;
    target.mSendCode = null;
    target.btnSubmit = null;
    target.mNameValue = null;
    target.mIdValue = null;
    target.etNo = null;
    target.mWithDrawType = null;
    target.mPhone = null;
    target.mWithdrawBank = null;
  }
}
