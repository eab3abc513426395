/*
 * Connects RoomFragment's five view fields to views looked up by id in a root view, and clears
 * them again. The constructor fills every field from source; unbind sets them back to null and may
 * run only once.
 */
package com.gartavo.qiudai.module.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RoomFragment_ViewBinding implements Unbinder {
  private RoomFragment target;

  public RoomFragment_ViewBinding(RoomFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rlRoom1 = Utils.findRequiredView(source, R.id.rlRoom1, "field 'rlRoom1'");
    target.rvRoom1 = Utils.findRequiredViewAsType(source, R.id.rvRoom1, "field 'rvRoom1'", RecyclerView.class);
    target.tvRoom2 = Utils.findRequiredView(source, R.id.tvRoom2, "field 'tvRoom2'");
    target.rvRoom2 = Utils.findRequiredViewAsType(source, R.id.rvRoom2, "field 'rvRoom2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RoomFragment target = this.target;
    // A second call throws because the first one nulled target, which also drops this binding's
    // hold on the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.rlRoom1 = null;
    target.rvRoom1 = null;
    target.tvRoom2 = null;
    target.rvRoom2 = null;
  }
}
