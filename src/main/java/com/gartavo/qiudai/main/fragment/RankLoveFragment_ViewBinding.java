/*
 * Binds RankLoveFragment's list, empty view and refresh layout fields to views found by id in the
 * inflated layout, failing fast when any is missing or has the wrong type. unbind nulls those
 * three fields and throws if it is called a second time.
 */
package com.gartavo.qiudai.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class RankLoveFragment_ViewBinding implements Unbinder {
  private RankLoveFragment target;

  public RankLoveFragment_ViewBinding(RankLoveFragment target, View source) {
    this.target = target;

    target.mLoveList = Utils.findRequiredViewAsType(source, R.id.lv_love_list, "field 'mLoveList'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.emptyView, "field 'mEmptyView'", QMUIEmptyView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    RankLoveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoveList = null;
    target.mEmptyView = null;
    target.mRefreshLayout = null;
  }
}
