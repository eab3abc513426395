/*
 * Fills GodListActivity's @BindView fields by finding each view id under a root view and casting
 * it to the field's type, and unbind later clears them. Utils.findRequiredViewAsType throws if an
 * id is missing or has the wrong type, so the layout must contain all nine views.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class GodListActivity_ViewBinding implements Unbinder {
  private GodListActivity target;

  public GodListActivity_ViewBinding(GodListActivity target) {
    // With only the activity given, the window's decor view is used as the root, so setContentView
    // must run before binding, as GodListActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public GodListActivity_ViewBinding(GodListActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mGodListView = Utils.findRequiredViewAsType(source, R.id.lv_god_list, "field 'mGodListView'", RecyclerView.class);
    // The empty view is resolved through com.solbevex.nuanting.R, matching the id used in the
    // activity's annotation.
    target.mEmptyView = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.emptyView, "field 'mEmptyView'", QMUIEmptyView.class);
    target.mRankTv1 = Utils.findRequiredViewAsType(source, R.id.tv_rank1, "field 'mRankTv1'", TextView.class);
    target.mRankTv2 = Utils.findRequiredViewAsType(source, R.id.tv_rank2, "field 'mRankTv2'", TextView.class);
    target.mRankTv3 = Utils.findRequiredViewAsType(source, R.id.tv_rank3, "field 'mRankTv3'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_menu, "field 'mGridView'", GridView.class);
    target.mMenuBgLayout = Utils.findRequiredViewAsType(source, R.id.layout_menu_bg, "field 'mMenuBgLayout'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    GodListActivity target = this.target;
    // unbind may run only once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so after unbind the activity holds no
    // references into the view tree.
    target.mTopBar = null;
    target.mGodListView = null;
    target.mEmptyView = null;
    target.mRankTv1 = null;
    target.mRankTv2 = null;
    target.mRankTv3 = null;
    target.mGridView = null;
    target.mMenuBgLayout = null;
    target.mRefreshLayout = null;
  }
}
