/*
 * Connects the activity's four view fields to views in its layout and later clears them;
 * ButterKnife.bind(activity) finds this class by its name. The one-argument constructor searches
 * the window's decor view, so the content view must be set first. Each lookup is required, so a
 * missing id or a view of the wrong type throws instead of leaving a null field.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class GodEightAreaListActivity_ViewBinding implements Unbinder {
  private GodEightAreaListActivity target;

  public GodEightAreaListActivity_ViewBinding(GodEightAreaListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GodEightAreaListActivity_ViewBinding(GodEightAreaListActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mGodListView = Utils.findRequiredViewAsType(source, R.id.lv_god_list, "field 'mGodListView'", RecyclerView.class);
    // This id comes from the com.solbevex.nuanting R class, unlike the other three.
    target.mEmptyView = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.emptyView, "field 'mEmptyView'", QMUIEmptyView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    GodEightAreaListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mGodListView = null;
    target.mEmptyView = null;
    target.mRefreshLayout = null;
  }
}
