/*
 * Fills the seven @BindView fields of AccountCancelCodeActivity by looking up each id under a root
 * view, and sets them back to null in unbind. The ids come from two R classes, chosen field by
 * field, so each lookup has to use the same R class as the field's annotation.
 */
package com.gartavo.qiudai.module.account;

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

public class AccountCancelCodeActivity_ViewBinding implements Unbinder {
  private AccountCancelCodeActivity target;

  public AccountCancelCodeActivity_ViewBinding(AccountCancelCodeActivity target) {
    // Without an explicit root, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AccountCancelCodeActivity_ViewBinding(AccountCancelCodeActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    // etPhone and picCode resolve through com.solbevex.nuanting.R, the other ids through
    // com.gartavo.qiudai.R, matching the activity's annotations.
    target.etPhone = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    // The field needs a ClearableEditTextWithIcon, because the activity calls setDeleteImage on
    // it; a plain EditText here fails the typed lookup.
    target.mPicCodeEt = Utils.findRequiredViewAsType(source, R.id.edit_login_pic_code, "field 'mPicCodeEt'", ClearableEditTextWithIcon.class);
    target.mPicCode = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.picCode, "field 'mPicCode'", MImageView.class);
  }

  @Override
  public void unbind() {
    AccountCancelCodeActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so the binding gives up its activity
    // reference first.
    this.target = null;

    target.mTopBar = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.btnSubmit = null;
    target.mPicCodeEt = null;
    target.mPicCode = null;
  }
}
