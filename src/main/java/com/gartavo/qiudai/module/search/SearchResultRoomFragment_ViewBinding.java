/*
 * Binds the room fragment's refresh layout, recycler view and empty view by id on construction,
 * and nulls them on unbind. Every lookup is required, so a missing id fails at construction.
 * Because unbind clears its target first, a second call throws IllegalStateException.
 */
package com.gartavo.qiudai.module.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultRoomFragment_ViewBinding implements Unbinder {
  private SearchResultRoomFragment target;

  public SearchResultRoomFragment_ViewBinding(SearchResultRoomFragment target, View source) {
    this.target = target;

    target.rlRoom = Utils.findRequiredViewAsType(source, R.id.rlRoom, "field 'rlRoom'", SmartRefreshLayout.class);
    target.rvRoom = Utils.findRequiredViewAsType(source, R.id.rvRoom, "field 'rvRoom'", RecyclerView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  public void unbind() {
    SearchResultRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoom = null;
    target.rvRoom = null;
    target.empty = null;
  }
}
