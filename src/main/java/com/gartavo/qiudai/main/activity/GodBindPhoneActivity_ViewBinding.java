/*
 * ButterKnife's binder for GodBindPhoneActivity: it finds each annotated view by id under a root
 * view and assigns it to the activity's matching field, and unbind later clears those fields.
 * Utils.findRequiredViewAsType fails with an error that names the field when a view is missing or
 * has the wrong type, so a layout change shows up at bind time rather than as a later null.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;
import com.netease.nim.uikit.common.ui.widget.FlowViewHorizontal;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class GodBindPhoneActivity_ViewBinding implements Unbinder {
  private GodBindPhoneActivity target;

  /**
   * Uses the window's decor view as the root, so all ten views must be somewhere in the activity's
   * content.
   */
  public GodBindPhoneActivity_ViewBinding(GodBindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The views are looked up in a fixed order, and the first missing id stops binding with an error
   * that names its field.
   */
  public GodBindPhoneActivity_ViewBinding(GodBindPhoneActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    target.mSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_yzm, "field 'mSendCode'", TextView.class);
    target.mValidEdit = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.et_code, "field 'mValidEdit'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhone'", EditText.class);
    target.mFlowview = Utils.findRequiredViewAsType(source, R.id.flowview, "field 'mFlowview'", FlowViewHorizontal.class);
    target.mLogoLayout = Utils.findRequiredViewAsType(source, R.id.layout_logo, "field 'mLogoLayout'", RelativeLayout.class);
    target.mPicCodeEt = Utils.findRequiredViewAsType(source, R.id.edit_login_pic_code, "field 'mPicCodeEt'", ClearableEditTextWithIcon.class);
    target.mPicCode = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.picCode, "field 'mPicCode'", MImageView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
  }

  /**
   * Can be called only once: the first call sets target to null, and a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    GodBindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binder no longer
    // holds the activity.
    this.target = null;

    target.mTopBar = null;
    target.mBtnSubmit = null;
    target.mSendCode = null;
    target.mValidEdit = null;
    target.mPhone = null;
    target.mFlowview = null;
    target.mLogoLayout = null;
    target.mPicCodeEt = null;
    target.mPicCode = null;
    target.tvCountry = null;
  }
}
