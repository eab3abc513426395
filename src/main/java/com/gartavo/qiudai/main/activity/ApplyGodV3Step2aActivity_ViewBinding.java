/*
 * Binds the activity's five annotated view fields. A constructor finds each view by id under a
 * root view and assigns it to the matching field, failing when a view is missing. unbind clears
 * those fields and refuses a second call.
 */
package com.gartavo.qiudai.main.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.FlowViewV2Horizontal;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ApplyGodV3Step2aActivity_ViewBinding implements Unbinder {
  private ApplyGodV3Step2aActivity target;

  @UiThread
  public ApplyGodV3Step2aActivity_ViewBinding(ApplyGodV3Step2aActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyGodV3Step2aActivity_ViewBinding(ApplyGodV3Step2aActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.rvGame = Utils.findRequiredViewAsType(source, R.id.rvGame, "field 'rvGame'", RecyclerView.class);
    target.rvEntertain = Utils.findRequiredViewAsType(source, R.id.rvEntertain, "field 'rvEntertain'", RecyclerView.class);
    target.mNavigation = Utils.findRequiredViewAsType(source, R.id.layout_navigation, "field 'mNavigation'", LinearLayout.class);
    target.mFlowview = Utils.findRequiredViewAsType(source, R.id.flowview, "field 'mFlowview'", FlowViewV2Horizontal.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyGodV3Step2aActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.rvGame = null;
    target.rvEntertain = null;
    target.mNavigation = null;
    target.mFlowview = null;
  }
}
