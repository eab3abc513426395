/*
 * Fills AccountCancelTipActivity's two @BindView fields by id under a root view, and sets them
 * back to null in unbind.
 */
package com.gartavo.qiudai.module.account;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AccountCancelTipActivity_ViewBinding implements Unbinder {
  private AccountCancelTipActivity target;

  public AccountCancelTipActivity_ViewBinding(AccountCancelTipActivity target) {
    // Uses the activity window's decor view as the root for both lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AccountCancelTipActivity_ViewBinding(AccountCancelTipActivity target, View source) {
    this.target = target;

    // The lookup fails with an error naming mTopBar if the id is missing or is not a QMUITopBar.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    // The button id comes from com.solbevex.nuanting.R, matching the activity's annotation.
    target.btnConfirm = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.btnConfirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    AccountCancelTipActivity target = this.target;
    // unbind can run only once, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.btnConfirm = null;
  }
}
