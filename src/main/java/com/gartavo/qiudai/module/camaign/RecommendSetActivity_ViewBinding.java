/*
 * Looks up the activity's top bar, content text and switch image in a source view, casts each and
 * stores it in the activity's field; unbind clears those fields again.
 */
package com.gartavo.qiudai.module.camaign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.solbevex.nuanting.R;

/** Binds the views of RecommendSetActivity (what ButterKnife's processor writes for its @BindView fields). */
public class RecommendSetActivity_ViewBinding implements Unbinder {
  private RecommendSetActivity target;

  public RecommendSetActivity_ViewBinding(RecommendSetActivity target) {
    // With no source given, the window's decor view is searched, which holds the whole content of
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendSetActivity_ViewBinding(RecommendSetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found or the view is of another type,
    // naming the field in its message.
    target.mTopBar = Utils.findRequiredViewAsType(source, com.gartavo.qiudai.R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.ivSwitch, "field 'ivSwitch'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecommendSetActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the fields, so nothing here keeps the
    // activity alive afterwards.
    this.target = null;

    target.mTopBar = null;
    target.tvContent = null;
    target.ivSwitch = null;
  }
}
