/*
 * Binds ApplyStep2Activity's top bar, step indicator, game grid and navigation container to its
 * fields under a root view, which is the window decor view by default. Each lookup throws if its
 * id is absent or the view type differs. unbind() releases all four fields and throws
 * IllegalStateException if it is called again.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.FlowViewHorizontal;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ApplyStep2Activity_ViewBinding implements Unbinder {
  private ApplyStep2Activity target;

  public ApplyStep2Activity_ViewBinding(ApplyStep2Activity target) {
    // The decor view holds the layout only after setContentView, so this constructor must run
    // after the activity sets its layout.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyStep2Activity_ViewBinding(ApplyStep2Activity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mFlowViewHorizontal = Utils.findRequiredViewAsType(source, R.id.flowview, "field 'mFlowViewHorizontal'", FlowViewHorizontal.class);
    target.mGameGridView = Utils.findRequiredViewAsType(source, R.id.gv_games, "field 'mGameGridView'", GridView.class);
    target.mFlowviewLayout = Utils.findRequiredViewAsType(source, R.id.layout_navigation, "field 'mFlowviewLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplyStep2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any repeated unbind() fail at the check above.
    this.target = null;

    target.mTopBar = null;
    target.mFlowViewHorizontal = null;
    target.mGameGridView = null;
    target.mFlowviewLayout = null;
  }
}
