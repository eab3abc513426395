/*
 * Connects EvaluateDetailActivity's seven annotated view fields (top bar, rating bar, date, value,
 * tip and two buttons) to its layout and releases them again. The one-argument constructor looks
 * views up under the window's decor view. Each id is resolved through
 * Utils.findRequiredViewAsType, which throws with a message naming the field when a view is
 * missing or has the wrong type. unbind nulls every field.
 */
package com.gartavo.qiudai.module.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.widget.RatingBarView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class EvaluateDetailActivity_ViewBinding implements Unbinder {
  private EvaluateDetailActivity target;

  public EvaluateDetailActivity_ViewBinding(EvaluateDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateDetailActivity_ViewBinding(EvaluateDetailActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBarView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", Button.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", Button.class);
  }

  @Override
  public void unbind() {
    EvaluateDetailActivity target = this.target;
    // Because target is cleared first, calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRatingBar = null;
    target.tvDate = null;
    target.tvValue = null;
    target.tvTip = null;
    target.btn1 = null;
    target.btn2 = null;
  }
}
