/*
 * Looks up the three views of RankLuckFragment in the inflated layout and assigns them to its
 * fields, then clears those fields again on unbind.
 */
package com.gartavo.qiudai.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class RankLuckFragment_ViewBinding implements Unbinder {
  private RankLuckFragment target;

  public RankLuckFragment_ViewBinding(RankLuckFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and it names the field in the message.
    target.mLuckList = Utils.findRequiredViewAsType(source, R.id.lv_luck_list, "field 'mLuckList'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.emptyView, "field 'mEmptyView'", QMUIEmptyView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    RankLuckFragment target = this.target;
    // A second unbind call fails fast instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLuckList = null;
    target.mEmptyView = null;
    target.mRefreshLayout = null;
  }
}
