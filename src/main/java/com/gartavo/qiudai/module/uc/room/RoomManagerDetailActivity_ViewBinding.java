/*
 * ButterKnife binding for RoomManagerDetailActivity. It finds the top bar and the role list in the
 * given root view, which defaults to the window's decor view, and stores them in the activity's
 * fields. unbind sets those fields back to null.
 */
package com.gartavo.qiudai.module.uc.room;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class RoomManagerDetailActivity_ViewBinding implements Unbinder {
  private RoomManagerDetailActivity target;

  public RoomManagerDetailActivity_ViewBinding(RoomManagerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoomManagerDetailActivity_ViewBinding(RoomManagerDetailActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.rvRoles = Utils.findRequiredViewAsType(source, R.id.rvRoles, "field 'rvRoles'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RoomManagerDetailActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.rvRoles = null;
  }
}
