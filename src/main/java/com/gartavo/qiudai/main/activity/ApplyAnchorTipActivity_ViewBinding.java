/*
 * Binds the top bar, icon, two tip texts and apply button into ApplyAnchorTipActivity's fields,
 * failing when any required view is missing; unbind clears them once.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ApplyAnchorTipActivity_ViewBinding implements Unbinder {
  private ApplyAnchorTipActivity target;

  public ApplyAnchorTipActivity_ViewBinding(ApplyAnchorTipActivity target) {
    // The decor view serves as the search root, so binding has to follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyAnchorTipActivity_ViewBinding(ApplyAnchorTipActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    // ivIcon is looked up with the id from com.solbevex.nuanting.R, not from this package's R, in the
    // same way as the @BindView on the field.
    target.ivIcon = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tvTip1, "field 'tvTip1'", TextView.class);
    // The quoted field names are used only in the error raised when a lookup fails.
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btnApply, "field 'btnApply'", Button.class);
  }

  @Override
  public void unbind() {
    ApplyAnchorTipActivity target = this.target;
    // target marks the binding as live; clearing it first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.ivIcon = null;
    target.tvTip = null;
    target.tvTip1 = null;
    target.btnApply = null;
  }
}
