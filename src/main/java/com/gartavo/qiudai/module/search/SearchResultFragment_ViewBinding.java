/*
 * Binds the four views of the search results fragment by id into its fields when constructed from
 * the root view, and clears them again on unbind. Each lookup is required, so a layout missing any
 * of these ids fails at construction. tabResult and vpResult are also checked against their
 * TabLayout and ViewPager types.
 */
package com.gartavo.qiudai.module.search;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;

public class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
    this.target = target;

    target.tabResult = Utils.findRequiredViewAsType(source, R.id.tabResult, "field 'tabResult'", TabLayout.class);
    target.vpResult = Utils.findRequiredViewAsType(source, R.id.vpResult, "field 'vpResult'", ViewPager.class);
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  public void unbind() {
    SearchResultFragment target = this.target;
    // Clearing this.target before the fields makes a second unbind call throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabResult = null;
    target.vpResult = null;
    target.content = null;
    target.empty = null;
  }
}
