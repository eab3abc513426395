/*
 * Wires a LotsResultHolder's three view fields to views found by id in the item layout, and clears
 * them again on unbind.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.MImageView;

public class LotsResultAdapter$LotsResultHolder_ViewBinding implements Unbinder {
  private LotsResultAdapter.LotsResultHolder target;

  public LotsResultAdapter$LotsResultHolder_ViewBinding(LotsResultAdapter.LotsResultHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view is of
    // another type.
    target.ivLotsIcon = Utils.findRequiredViewAsType(source, R.id.iv_lots_icon, "field 'ivLotsIcon'", MImageView.class);
    target.tvLotsWorth = Utils.findRequiredViewAsType(source, R.id.tv_lots_worth, "field 'tvLotsWorth'", TextView.class);
    target.ivLotsBg = Utils.findRequiredViewAsType(source, R.id.iv_lots_bg, "field 'ivLotsBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LotsResultAdapter.LotsResultHolder target = this.target;
    // unbind may run only once; the target reference is dropped first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLotsIcon = null;
    target.tvLotsWorth = null;
    target.ivLotsBg = null;
  }
}
