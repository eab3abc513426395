/*
 * Connects the views of SearchRecommendFragment to its fields and later disconnects them. The
 * constructor finds each id inside the inflated source view and assigns it, using typed lookups
 * where the field is narrower than View.
 */
package com.gartavo.qiudai.module.search;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.widget.flowlayout.TagFlowLayout;

public class SearchRecommendFragment_ViewBinding implements Unbinder {
  private SearchRecommendFragment target;

  /**
   * Every lookup is required, so the layout must contain all seven ids with matching view types.
   */
  public SearchRecommendFragment_ViewBinding(SearchRecommendFragment target, View source) {
    this.target = target;

    target.tflSearch = Utils.findRequiredViewAsType(source, R.id.tflSearch, "field 'tflSearch'", TagFlowLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    target.gpHistory = Utils.findRequiredView(source, R.id.gpHistory, "field 'gpHistory'");
    target.gpRoom = Utils.findRequiredView(source, R.id.gpRoom, "field 'gpRoom'");
    target.rvRoom = Utils.findRequiredViewAsType(source, R.id.rvRoom, "field 'rvRoom'", RecyclerView.class);
    target.gpPlayer = Utils.findRequiredView(source, R.id.gpPlayer, "field 'gpPlayer'");
    target.rvPlayer = Utils.findRequiredViewAsType(source, R.id.rvPlayer, "field 'rvPlayer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchRecommendFragment target = this.target;
    // A second call throws, because target is cleared on the first call before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tflSearch = null;
    target.ivDelete = null;
    target.gpHistory = null;
    target.gpRoom = null;
    target.rvRoom = null;
    target.gpPlayer = null;
    target.rvPlayer = null;
  }
}
