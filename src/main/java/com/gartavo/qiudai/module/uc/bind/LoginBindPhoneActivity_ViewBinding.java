/*
 * Connects LoginBindPhoneActivity's annotated view fields to views in a layout, and clears them
 * again. The one-argument constructor searches the activity window's decor view. The two-argument
 * one looks up each id in the given source view and fails, through findRequiredViewAsType, when a
 * view is missing or is not of the field's type. unbind may run only once per binding.
 */
package com.gartavo.qiudai.module.uc.bind;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class LoginBindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private LoginBindPhoneActivity target;

  public LoginBindPhoneActivity_ViewBinding(LoginBindPhoneActivity target) {
    // Uses the decor view so that every view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginBindPhoneActivity_ViewBinding(LoginBindPhoneActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    // etPhone and picCode resolve through com.solbevex.nuanting.R rather than com.gartavo.qiudai.R; the
    // ids must exist in that class.
    target.etPhone = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.mPicCodeEt = Utils.findRequiredViewAsType(source, R.id.edit_login_pic_code, "field 'mPicCodeEt'", ClearableEditTextWithIcon.class);
    target.mPicCode = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.picCode, "field 'mPicCode'", MImageView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginBindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above rejects any later unbind call.
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbind.
    target.mTopBar = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.btnSubmit = null;
    target.mPicCodeEt = null;
    target.mPicCode = null;
    target.tvCountry = null;
  }
}
