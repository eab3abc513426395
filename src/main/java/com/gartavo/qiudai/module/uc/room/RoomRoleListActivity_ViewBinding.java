/*
 * Fills the six view fields of RoomRoleListActivity by looking up each id in a view tree and
 * casting it to the field's type, with every lookup required to succeed; unbind sets them all back
 * to null and can run once.
 */
package com.gartavo.qiudai.module.uc.room;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RoomRoleListActivity_ViewBinding implements Unbinder {
  private RoomRoleListActivity target;

  public RoomRoleListActivity_ViewBinding(RoomRoleListActivity target) {
    // With only the activity given, its window's decor view is the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public RoomRoleListActivity_ViewBinding(RoomRoleListActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rvUsers = Utils.findRequiredViewAsType(source, R.id.rvUsers, "field 'rvUsers'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.emptyView, "field 'emptyView'", QMUIEmptyView.class);
    target.etRoomSearch = Utils.findRequiredViewAsType(source, R.id.etRoomSearch, "field 'etRoomSearch'", AppCompatEditText.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", Button.class);
  }

  @Override
  public void unbind() {
    RoomRoleListActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRefreshLayout = null;
    target.rvUsers = null;
    target.emptyView = null;
    target.etRoomSearch = null;
    target.btnAdd = null;
  }
}
