/*
 * Generated ButterKnife binder that looks up the three YueActivity views by id, failing if a view
 * is missing or has the wrong type. unbind nulls those fields.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class YueActivity_ViewBinding implements Unbinder {
  private YueActivity target;

  public YueActivity_ViewBinding(YueActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public YueActivity_ViewBinding(YueActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mLingquBtn = Utils.findRequiredViewAsType(source, R.id.btn_lingqu, "field 'mLingquBtn'", Button.class);
    target.mYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'mYue'", TextView.class);
  }

  @Override
  public void unbind() {
    YueActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mLingquBtn = null;
    target.mYue = null;
  }
}
