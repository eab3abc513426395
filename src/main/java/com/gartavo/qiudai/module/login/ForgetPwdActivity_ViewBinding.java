/*
 * Fills ForgetPwdActivity's @BindView fields by looking each id up in a source view and casting it
 * to the field's declared type, and clears those fields again on unbind. The one-argument
 * constructor uses the activity window's decor view as the source, so it must run after the
 * content view is set. unbind may run only once.
 */
package com.gartavo.qiudai.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.FlowStepViewHorizontal;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    this.target = target;

    // The quoted field description appears in the exception that ButterKnife's
    // findRequiredViewAsType throws when the id is absent or the view is of another type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mFlowview2 = Utils.findRequiredViewAsType(source, R.id.flowview2, "field 'mFlowview2'", FlowStepViewHorizontal.class);
    target.loginAccountEdit = Utils.findRequiredViewAsType(source, R.id.edit_login_account, "field 'loginAccountEdit'", AppCompatEditText.class);
    target.mPicCodeEt = Utils.findRequiredViewAsType(source, R.id.edit_login_pic_code, "field 'mPicCodeEt'", AppCompatEditText.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.edit_login_code, "field 'mCodeEt'", AppCompatEditText.class);
    // This id comes from a different R class than the others, matching the annotation on the
    // activity field.
    target.mPicCode = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.picCode, "field 'mPicCode'", MImageView.class);
    target.btnCode = Utils.findRequiredViewAsType(source, R.id.btnCode, "field 'btnCode'", Button.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.llCheck, "field 'llCheck'", LinearLayout.class);
    target.llSet = Utils.findRequiredViewAsType(source, R.id.llSet, "field 'llSet'", LinearLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
    target.ivLook = Utils.findRequiredViewAsType(source, R.id.ivLook, "field 'ivLook'", ImageView.class);
    target.ivLook2 = Utils.findRequiredViewAsType(source, R.id.ivLook2, "field 'ivLook2'", ImageView.class);
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.edit_login_password, "field 'mPwdEt'", AppCompatEditText.class);
    target.mPwdEt2 = Utils.findRequiredViewAsType(source, R.id.edit_login_password2, "field 'mPwdEt2'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's view references; code that reads these fields after
    // unbind gets null.
    target.mTopBar = null;
    target.mFlowview2 = null;
    target.loginAccountEdit = null;
    target.mPicCodeEt = null;
    target.mCodeEt = null;
    target.mPicCode = null;
    target.btnCode = null;
    target.tvCountry = null;
    target.llCheck = null;
    target.llSet = null;
    target.btnNext = null;
    target.ivLook = null;
    target.ivLook2 = null;
    target.mPwdEt = null;
    target.mPwdEt2 = null;
  }
}
