/*
 * Binds the top bar and the submit button of the pre-certification screen to the activity's
 * fields, failing at once if either view is missing or has another type. unbind nulls both fields
 * and may be called only once per binding.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class PreCertificationActivity_ViewBinding implements Unbinder {
  private PreCertificationActivity target;

  public PreCertificationActivity_ViewBinding(PreCertificationActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PreCertificationActivity_ViewBinding(PreCertificationActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    PreCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mBtnSubmit = null;
  }
}
