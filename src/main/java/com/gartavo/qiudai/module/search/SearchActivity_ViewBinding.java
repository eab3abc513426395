/*
 * Assigns SearchActivity's four view fields from its layout and clears them on unbind. The
 * one-argument constructor searches the window's decor view. Each lookup fails if the id is
 * missing or the view has another type, so the layout must hold all four views. unbind may run
 * only once, and it nulls every field.
 */
package com.gartavo.qiudai.module.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatEditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    // This id comes from com.solbevex.nuanting.R, not this app's R. It must stay the same class the
    // @BindView on ivDel uses.
    target.ivDel = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.ivDel, "field 'ivDel'", ImageView.class);
    target.searchArea = Utils.findRequiredViewAsType(source, R.id.searchArea, "field 'searchArea'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Nulling target marks the binder as spent, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.ivDel = null;
    target.searchArea = null;
  }
}
