/*
 * Fills the activity's view fields by looking up each id under a root view and casting the result
 * to the field's type, then sets them back to null on unbind. The one-argument constructor uses
 * the window's decor view as that root. unbind works once, and a second call throws.
 */
package com.gartavo.qiudai.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;

/**
 * Holds the target only between construction and unbind. A null target marks the bindings as
 * already cleared.
 */
public class LoginByPwdActivity_ViewBinding implements Unbinder {
  private LoginByPwdActivity target;

  public LoginByPwdActivity_ViewBinding(LoginByPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginByPwdActivity_ViewBinding(LoginByPwdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // field name appears in that error message.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvForget = Utils.findRequiredViewAsType(source, R.id.tvForget, "field 'tvForget'", TextView.class);
    target.tvOneKey = Utils.findRequiredViewAsType(source, R.id.tvOneKey, "field 'tvOneKey'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mLoginBtn'", Button.class);
    target.ivLook = Utils.findRequiredViewAsType(source, R.id.ivLook, "field 'ivLook'", ImageView.class);
    target.mXieyiTv = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'mXieyiTv'", TextView.class);
    target.mPrivacyXieyiTv = Utils.findRequiredViewAsType(source, R.id.tv_privacy_xieyi, "field 'mPrivacyXieyiTv'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.edit_login_account, "field 'etAccount'", ClearableEditTextWithIcon.class);
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.edit_login_password, "field 'mPwdEt'", AppCompatEditText.class);
    target.ivLoginWX = Utils.findRequiredViewAsType(source, R.id.ivLoginWX, "field 'ivLoginWX'", ImageView.class);
    target.ivLoginQQ = Utils.findRequiredViewAsType(source, R.id.ivLoginQQ, "field 'ivLoginQQ'", ImageView.class);
    target.cbLogin = Utils.findRequiredViewAsType(source, R.id.cb_login, "field 'cbLogin'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoginByPwdActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the activity's references to the views once unbinding is
    // done.
    target.ivClose = null;
    target.tvForget = null;
    target.tvOneKey = null;
    target.tvCode = null;
    target.mLoginBtn = null;
    target.ivLook = null;
    target.mXieyiTv = null;
    target.mPrivacyXieyiTv = null;
    target.tvCountry = null;
    target.etAccount = null;
    target.mPwdEt = null;
    target.ivLoginWX = null;
    target.ivLoginQQ = null;
    target.cbLogin = null;
  }
}
