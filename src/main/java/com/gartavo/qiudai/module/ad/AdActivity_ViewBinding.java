/*
 * Fills AdActivity's ivAdPic and tvJump with the views found by id under a root view, and clears
 * them again in unbind(). The one-argument constructor uses the activity window's decor view as
 * that root.
 */
package com.gartavo.qiudai.module.ad;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

public class AdActivity_ViewBinding implements Unbinder {
  private AdActivity target;

  public AdActivity_ViewBinding(AdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdActivity_ViewBinding(AdActivity target, View source) {
    this.target = target;

    target.ivAdPic = Utils.findRequiredViewAsType(source, R.id.ivAdPic, "field 'ivAdPic'", ImageView.class);
    target.tvJump = Utils.findRequiredViewAsType(source, R.id.tvJump, "field 'tvJump'", TextView.class);
  }

  @Override
  public void unbind() {
    AdActivity target = this.target;
    // unbind() works once: target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdPic = null;
    target.tvJump = null;
  }
}
