/*
 * Binds the status screen's seven views to ApplyGodV3Step4Activity's fields under a root view,
 * which is the window decor view by default. Each lookup throws if its id is absent or the view is
 * of the wrong type. unbind() nulls the same fields and rejects a second call with
 * IllegalStateException.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.FlowViewV2Horizontal;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ApplyGodV3Step4Activity_ViewBinding implements Unbinder {
  private ApplyGodV3Step4Activity target;

  public ApplyGodV3Step4Activity_ViewBinding(ApplyGodV3Step4Activity target) {
    // The decor view contains these ids only after setContentView, so construction must come after
    // the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyGodV3Step4Activity_ViewBinding(ApplyGodV3Step4Activity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mNavigation = Utils.findRequiredViewAsType(source, R.id.layout_navigation, "field 'mNavigation'", LinearLayout.class);
    target.mFlowview = Utils.findRequiredViewAsType(source, R.id.flowview, "field 'mFlowview'", FlowViewV2Horizontal.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.img, "field 'mIvStatus'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.content, "field 'mTvStatus'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyGodV3Step4Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent, so the check above catches any later call.
    this.target = null;

    target.mTopBar = null;
    target.mNavigation = null;
    target.mFlowview = null;
    target.mIvStatus = null;
    target.mTvStatus = null;
    target.mRemark = null;
    target.btn = null;
  }
}
