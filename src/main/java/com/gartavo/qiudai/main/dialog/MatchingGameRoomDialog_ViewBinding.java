/*
 * Fills the dialog's annotated view fields: the constructor looks up each id in the inflated
 * source view, casts it to the field's type and assigns it, and unbind clears those fields again.
 * The lookups use required-view helpers, so a missing or wrongly typed view fails at bind time
 * rather than later when the field is used.
 */
package com.gartavo.qiudai.main.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;

public class MatchingGameRoomDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private MatchingGameRoomDialog target;

  public MatchingGameRoomDialog_ViewBinding(MatchingGameRoomDialog target, View source) {
    this.target = target;

    target.animLayout = Utils.findRequiredViewAsType(source, R.id.animLayout, "field 'animLayout'", RelativeLayout.class);
    target.svgaAnim = Utils.findRequiredViewAsType(source, R.id.svga, "field 'svgaAnim'", SVGAImageView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundedImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tvCount, "field 'tvCount'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tvContent, "field 'tvContent'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.close, "field 'close'", ImageView.class);
    target.btnOrder = Utils.findRequiredViewAsType(source, R.id.btnOrder, "field 'btnOrder'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchingGameRoomDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animLayout = null;
    target.svgaAnim = null;
    target.avatar = null;
    target.tvCount = null;
    target.btn = null;
    target.tvContent = null;
    target.close = null;
    target.btnOrder = null;
  }
}
