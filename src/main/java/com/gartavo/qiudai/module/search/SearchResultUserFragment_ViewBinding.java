/*
 * Binds the user fragment's refresh layout, recycler view and empty view by id when constructed,
 * and nulls them on unbind. Each lookup is required, so a layout lacking one of these ids fails at
 * construction. Because unbind clears its target first, a repeated call throws
 * IllegalStateException.
 */
package com.gartavo.qiudai.module.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultUserFragment_ViewBinding implements Unbinder {
  private SearchResultUserFragment target;

  public SearchResultUserFragment_ViewBinding(SearchResultUserFragment target, View source) {
    this.target = target;

    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rlUser, "field 'rlUser'", SmartRefreshLayout.class);
    target.rvGod = Utils.findRequiredViewAsType(source, R.id.rvGod, "field 'rvGod'", RecyclerView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  public void unbind() {
    SearchResultUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlUser = null;
    target.rvGod = null;
    target.empty = null;
  }
}
