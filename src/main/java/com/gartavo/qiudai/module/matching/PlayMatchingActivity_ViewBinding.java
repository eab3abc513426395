/*
 * Binds six views of PlayMatchingActivity into its fields and releases them, as a ButterKnife
 * Unbinder. The one-argument constructor searches from the window's decor view, so the layout must
 * already be set. Each lookup is required, so a missing id or a wrong view class fails binding at
 * construction. unbind nulls every field and clears target, so a second call throws
 * IllegalStateException.
 */
package com.gartavo.qiudai.module.matching;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.opensource.svgaplayer.SVGAImageView;

public class PlayMatchingActivity_ViewBinding implements Unbinder {
  private PlayMatchingActivity target;

  public PlayMatchingActivity_ViewBinding(PlayMatchingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayMatchingActivity_ViewBinding(PlayMatchingActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // The animation view's id comes from the com.solbevex.nuanting R class, unlike the other ids
    // here.
    target.ivAnim = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.ivAnim, "field 'ivAnim'", SVGAImageView.class);
    target.llMat = Utils.findRequiredViewAsType(source, R.id.llMat, "field 'llMat'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.tvMat = Utils.findRequiredViewAsType(source, R.id.tvMat, "field 'tvMat'", TextView.class);
    target.btnMat = Utils.findRequiredViewAsType(source, R.id.btnMat, "field 'btnMat'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayMatchingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivAnim = null;
    target.llMat = null;
    target.tvTip = null;
    target.tvMat = null;
    target.btnMat = null;
  }
}
