/*
 * Fills RecommendUserActivity's five @BindView fields from a view tree and clears them on unbind.
 * The one-argument constructor searches the activity's whole window decor view, so the activity's
 * content view must be set before it runs, or the required lookups throw. The two-argument form
 * accepts any root view. unbind sets every field and the target reference to null, and a second
 * call throws IllegalStateException.
 */
package com.gartavo.qiudai.module.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Each required lookup throws if its id is missing or the view has another type. emptyView
 * resolves through com.solbevex.nuanting.R, matching the activity.
 */
public class RecommendUserActivity_ViewBinding implements Unbinder {
  private RecommendUserActivity target;

  public RecommendUserActivity_ViewBinding(RecommendUserActivity target) {
    // Delegates to the two-argument constructor, using the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendUserActivity_ViewBinding(RecommendUserActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rvInterested = Utils.findRequiredViewAsType(source, R.id.rvInterested, "field 'rvInterested'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecommendUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind is caught by the null check above.
    this.target = null;

    target.mRefreshLayout = null;
    target.rvInterested = null;
    target.emptyView = null;
    target.tvSearch = null;
    target.ivSearch = null;
  }
}
