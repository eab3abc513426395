/*
 * Fills the three @BindView fields of AccountCancelActivity by looking up each id under a root
 * view, and sets them back to null in unbind. The one-argument constructor uses the activity
 * window's decor view as that root.
 */
package com.gartavo.qiudai.module.account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AccountCancelActivity_ViewBinding implements Unbinder {
  private AccountCancelActivity target;

  public AccountCancelActivity_ViewBinding(AccountCancelActivity target) {
    // Delegates with the decor view, so every id is searched in the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public AccountCancelActivity_ViewBinding(AccountCancelActivity target, View source) {
    this.target = target;

    // Finds the view with this id under source and casts it to the given type; the quoted field
    // name labels the error if the view is missing or has another type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    target.textView19 = Utils.findRequiredViewAsType(source, R.id.textView19, "field 'textView19'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountCancelActivity target = this.target;
    // unbind works only once, because target is null after the first call and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding holds no activity reference even if a
    // later line fails.
    this.target = null;

    target.mTopBar = null;
    target.btnConfirm = null;
    target.textView19 = null;
  }
}
