/*
 * Each constructor looks up the required views under a root (the window's decor view by default)
 * and stores them straight into the activity's fields. unbind reverses this, and it can run only
 * once per instance.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.FlowViewHorizontal;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Binds the top bar, the submit button and the flow view. The button id is taken from
 * com.solbevex.nuanting.R, the same R class the activity uses.
 */
public class ChangePhoneCompeledActivity_ViewBinding implements Unbinder {
  private ChangePhoneCompeledActivity target;

  @UiThread
  public ChangePhoneCompeledActivity_ViewBinding(ChangePhoneCompeledActivity target) {
    // The decor view is only a valid root once the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneCompeledActivity_ViewBinding(ChangePhoneCompeledActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    // If any of the three lookups finds no view, or a view of another type, it throws and names
    // the field.
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    target.mFlowView = Utils.findRequiredViewAsType(source, R.id.flowview, "field 'mFlowView'", FlowViewHorizontal.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneCompeledActivity target = this.target;
    // A second call throws, because the reference was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mBtnSubmit = null;
    target.mFlowView = null;
  }
}
