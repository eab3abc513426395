/*
 * Connects EvaluateActivity's five annotated view fields to the views in its layout and releases
 * them again. The one-argument constructor uses the window's decor view as the root for lookups.
 * The two-argument constructor resolves each id with Utils.findRequiredViewAsType, which throws
 * with a message naming the field if the view is missing or of another type. unbind nulls every
 * field.
 */
package com.gartavo.qiudai.module.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.widget.RatingBarView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateActivity_ViewBinding(EvaluateActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mCommentEt = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mCommentEt'", EditText.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBarView.class);
    target.mOKBtn = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.btn_submit, "field 'mOKBtn'", Button.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluateActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of repeating
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mCommentEt = null;
    target.mRatingBar = null;
    target.mOKBtn = null;
    target.tvTip = null;
  }
}
