/*
 * Binds the top bar, the record list and the empty view into TixianRecordActivity's fields, and
 * clears them again. ButterKnife.bind in that activity looks this class up by its name. unbind()
 * works once per instance. The one-argument constructor searches the window's decor view, so the
 * content view must already be set.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.view.EmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class TixianRecordActivity_ViewBinding implements Unbinder {
  private TixianRecordActivity target;

  public TixianRecordActivity_ViewBinding(TixianRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Missing ids or a wrong view type throw here. The empty view id is taken from the
   * com.solbevex.nuanting R class.
   */
  public TixianRecordActivity_ViewBinding(TixianRecordActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mRecordList = Utils.findRequiredViewAsType(source, R.id.lv_tixian_list, "field 'mRecordList'", ListView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    TixianRecordActivity target = this.target;
    // A second unbind() throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRecordList = null;
    target.mEmptyView = null;
  }
}
