/*
 * Connects a LuckBoxFragment's nineteen annotated view fields to the views in its inflated layout
 * and later releases them. The constructor looks up each id inside source with a type check and
 * assigns the result to target. unbind nulls the same fields and drops target, so the fragment
 * stops holding its views.
 */
package com.gartavo.qiudai.module.chat.box;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.widget.LuckBoxGiftView;
import com.gartavo.qiudai.module.widget.LuckBoxWishView;

public class LuckBoxFragment_ViewBinding implements Unbinder {
  private LuckBoxFragment target;

  /**
   * Each lookup throws if the id is absent from source or the view is not the stated class, so the
   * layout must provide every one of these views.
   */
  public LuckBoxFragment_ViewBinding(LuckBoxFragment target, View source) {
    this.target = target;

    target.ivLuckBox = Utils.findRequiredViewAsType(source, R.id.ivLuckBox, "field 'ivLuckBox'", ImageView.class);
    target.btnOneOpen = Utils.findRequiredViewAsType(source, R.id.btnOneOpen, "field 'btnOneOpen'", LinearLayout.class);
    target.btnTenOpen = Utils.findRequiredViewAsType(source, R.id.btnTenOpen, "field 'btnTenOpen'", LinearLayout.class);
    target.btnThirtyOpen = Utils.findRequiredViewAsType(source, R.id.btnThirtyOpen, "field 'btnThirtyOpen'", LinearLayout.class);
    target.tvOneDiamond = Utils.findRequiredViewAsType(source, R.id.tvOneDiamond, "field 'tvOneDiamond'", TextView.class);
    target.tvTenDiamond = Utils.findRequiredViewAsType(source, R.id.tvTenDiamond, "field 'tvTenDiamond'", TextView.class);
    target.tvThirtyDiamond = Utils.findRequiredViewAsType(source, R.id.tvThirtyDiamond, "field 'tvThirtyDiamond'", TextView.class);
    target.tvOneTicket = Utils.findRequiredViewAsType(source, R.id.tvOneTicket, "field 'tvOneTicket'", TextView.class);
    target.tvTenTicket = Utils.findRequiredViewAsType(source, R.id.tvTenTicket, "field 'tvTenTicket'", TextView.class);
    // The id textView31 feeds the field tvTenTip; renaming either side means changing both the
    // binding annotation and this line.
    target.tvTenTip = Utils.findRequiredViewAsType(source, R.id.textView31, "field 'tvTenTip'", TextView.class);
    target.lvTop1 = Utils.findRequiredViewAsType(source, R.id.lvTop1, "field 'lvTop1'", LuckBoxGiftView.class);
    target.lvTop2 = Utils.findRequiredViewAsType(source, R.id.lvTop2, "field 'lvTop2'", LuckBoxGiftView.class);
    target.lvTop3 = Utils.findRequiredViewAsType(source, R.id.lvTop3, "field 'lvTop3'", LuckBoxGiftView.class);
    target.lwvPro = Utils.findRequiredViewAsType(source, R.id.lwvPro, "field 'lwvPro'", LuckBoxWishView.class);
    target.ivRank = Utils.findRequiredViewAsType(source, R.id.ivRank, "field 'ivRank'", ImageView.class);
    target.ivPacket = Utils.findRequiredViewAsType(source, R.id.ivPacket, "field 'ivPacket'", ImageView.class);
    target.ivPool = Utils.findRequiredViewAsType(source, R.id.ivPool, "field 'ivPool'", ImageView.class);
    target.tvPool = Utils.findRequiredViewAsType(source, R.id.tvPool, "field 'tvPool'", TextView.class);
    target.ivRecharge = Utils.findRequiredViewAsType(source, R.id.ivRecharge, "field 'ivRecharge'", ImageView.class);
  }

  @Override
  public void unbind() {
    LuckBoxFragment target = this.target;
    // Clearing works only once per binding; a repeated call finds target already null and throws
    // an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLuckBox = null;
    target.btnOneOpen = null;
    target.btnTenOpen = null;
    target.btnThirtyOpen = null;
    target.tvOneDiamond = null;
    target.tvTenDiamond = null;
    target.tvThirtyDiamond = null;
    target.tvOneTicket = null;
    target.tvTenTicket = null;
    target.tvTenTip = null;
    target.lvTop1 = null;
    target.lvTop2 = null;
    target.lvTop3 = null;
    target.lwvPro = null;
    target.ivRank = null;
    target.ivPacket = null;
    target.ivPool = null;
    target.tvPool = null;
    target.ivRecharge = null;
  }
}
