/*
 * Binds the about screen's views into AboutActivity's fields and clears them again, in the
 * ButterKnife Unbinder style. The constructor looks up each view by id inside the given root and
 * casts it to the field's type, failing when a required view is absent. unbind nulls the same
 * fields and may run only once.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no root given, the lookup searches the whole window's decor view, so it has to run
    // after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.versionGit = Utils.findRequiredViewAsType(source, R.id.version_detail_git, "field 'versionGit'", TextView.class);
    target.versionDate = Utils.findRequiredViewAsType(source, R.id.version_detail_date, "field 'versionDate'", TextView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mTopBarLayout = Utils.findRequiredViewAsType(source, R.id.layout_topbar, "field 'mTopBarLayout'", LinearLayout.class);
    target.layout_xieyi = Utils.findRequiredViewAsType(source, R.id.layout_xieyi, "field 'layout_xieyi'", RelativeLayout.class);
    target.layout_yinsi = Utils.findRequiredViewAsType(source, R.id.layout_yinsi, "field 'layout_yinsi'", RelativeLayout.class);
    target.layout_star = Utils.findRequiredViewAsType(source, R.id.layout_star, "field 'layout_star'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionGit = null;
    target.versionDate = null;
    target.mTopBar = null;
    target.mTopBarLayout = null;
    target.layout_xieyi = null;
    target.layout_yinsi = null;
    target.layout_star = null;
  }
}
