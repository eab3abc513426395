/*
 * Fills DrawLotsHolder's three view fields from the row view by id, and unbind clears them again.
 * findRequiredViewAsType throws IllegalStateException when a view is missing or of the wrong type,
 * naming the field from the description string.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.MImageView;

public class DrawLotsAdapter$DrawLotsHolder_ViewBinding implements Unbinder {
  private DrawLotsAdapter.DrawLotsHolder target;

  /**
   * Runs from ButterKnife.bind in the holder's constructor, so the fields are set before any bind
   * call.
   */
  public DrawLotsAdapter$DrawLotsHolder_ViewBinding(DrawLotsAdapter.DrawLotsHolder target,
      View source) {
    this.target = target;

    target.ivLotsBg = Utils.findRequiredViewAsType(source, R.id.iv_lots_bg, "field 'ivLotsBg'", RelativeLayout.class);
    target.ivLotsIcon = Utils.findRequiredViewAsType(source, R.id.iv_lots_icon, "field 'ivLotsIcon'", MImageView.class);
    target.tvLotsWorth = Utils.findRequiredViewAsType(source, R.id.tv_lots_worth, "field 'tvLotsWorth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawLotsAdapter.DrawLotsHolder target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLotsBg = null;
    target.ivLotsIcon = null;
    target.tvLotsWorth = null;
  }
}
