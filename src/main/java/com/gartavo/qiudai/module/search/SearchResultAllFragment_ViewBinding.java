/*
 * Connects the room and player RecyclerViews and their two header views to
 * SearchResultAllFragment, and clears them again on unbind.
 */
package com.gartavo.qiudai.module.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

public class SearchResultAllFragment_ViewBinding implements Unbinder {
  private SearchResultAllFragment target;

  /**
   * Each id is required, and the two RecyclerView ids must have that type.
   */
  public SearchResultAllFragment_ViewBinding(SearchResultAllFragment target, View source) {
    this.target = target;

    target.rvRoom = Utils.findRequiredViewAsType(source, R.id.rvRoom, "field 'rvRoom'", RecyclerView.class);
    target.rvGod = Utils.findRequiredViewAsType(source, R.id.rvGod, "field 'rvGod'", RecyclerView.class);
    target.tvRoom = Utils.findRequiredView(source, R.id.tvRoom, "field 'tvRoom'");
    target.tvGod = Utils.findRequiredView(source, R.id.tvGod, "field 'tvGod'");
  }

  @Override
  public void unbind() {
    SearchResultAllFragment target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRoom = null;
    target.rvGod = null;
    target.tvRoom = null;
    target.tvGod = null;
  }
}
