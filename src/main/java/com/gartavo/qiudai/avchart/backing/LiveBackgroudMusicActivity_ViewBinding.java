/*
 * Binds the four annotated view fields of LiveBackgroudMusicActivity by id and clears them again
 * on unbind.
 */
package com.gartavo.qiudai.avchart.backing;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class LiveBackgroudMusicActivity_ViewBinding implements Unbinder {
  private LiveBackgroudMusicActivity target;

  @UiThread
  public LiveBackgroudMusicActivity_ViewBinding(LiveBackgroudMusicActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveBackgroudMusicActivity_ViewBinding(LiveBackgroudMusicActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mGodListView = Utils.findRequiredViewAsType(source, R.id.lv_god_list, "field 'mGodListView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.emptyView, "field 'mEmptyView'", QMUIEmptyView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveBackgroudMusicActivity target = this.target;
    // A second unbind throws. The target reference is cleared before the fields so the binding
    // keeps no reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mGodListView = null;
    target.mEmptyView = null;
    target.mRefreshLayout = null;
  }
}
