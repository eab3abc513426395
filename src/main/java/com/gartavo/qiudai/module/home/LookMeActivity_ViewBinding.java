/*
 * Looks up each bound view of LookMeActivity in a source view by id, assigns it to the matching
 * field, and sets those fields back to null on unbind. The one-argument constructor searches the
 * window's decor view, so the content layout must already be set. A missing view or a wrong type
 * makes findRequiredView(AsType) fail, and the error names the quoted field.
 */
package com.gartavo.qiudai.module.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.view.EmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LookMeActivity_ViewBinding implements Unbinder {
  private LookMeActivity target;

  public LookMeActivity_ViewBinding(LookMeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookMeActivity_ViewBinding(LookMeActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tvToday, "field 'tvToday'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // clTop is bound as a plain View, so no type is checked for it.
    target.clTop = Utils.findRequiredView(source, R.id.clTop, "field 'clTop'");
    // emptyView's id comes from the com.solbevex.nuanting R class, not the module's own.
    target.emptyView = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LookMeActivity target = this.target;
    // unbind works only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tvTotal = null;
    target.tvToday = null;
    target.refreshLayout = null;
    target.clTop = null;
    target.emptyView = null;
    target.rvData = null;
  }
}
