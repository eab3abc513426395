/*
 * Wires a GlamourBodyHolder to the views of one inflated body row, and later releases them. The
 * constructor looks up each view by id inside source and assigns it to the holder field with the
 * same role. findRequiredViewAsType fails at bind time if an id is absent or the view has another
 * type. The rela_item row gets a debounced click that calls the holder's onViewClicked. unbind
 * reverses all of this once: it nulls every bound field, detaches the click listener and marks the
 * binding as spent.
 */
package com.gartavo.qiudai.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.widget.WarpLinearLayout;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;

public class RankGlamourAdapter$GlamourBodyHolder_ViewBinding implements Unbinder {
  private RankGlamourAdapter.GlamourBodyHolder target;

  /**
   * Held only so unbind can remove the click listener; the row itself is not a holder field.
   */
  private View relaItemView;

  public RankGlamourAdapter$GlamourBodyHolder_ViewBinding(final RankGlamourAdapter.GlamourBodyHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvRankNum = Utils.findRequiredViewAsType(source, R.id.tv_rank_num, "field 'tvRankNum'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.relaAvatar = Utils.findRequiredViewAsType(source, R.id.rela_avatar, "field 'relaAvatar'", RelativeLayout.class);
    // tv_name and iv_sex come from the com.solbevex.nuanting resource class, matching the @BindView
    // ids in the holder.
    target.tvName = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tv_name, "field 'tvName'", TextView.class);
    target.llRankLabel = Utils.findRequiredViewAsType(source, R.id.ll_rank_label, "field 'llRankLabel'", WarpLinearLayout.class);
    target.ivSex = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.iv_sex, "field 'ivSex'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", MImageView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    target.iv_avatar_bg = Utils.findRequiredViewAsType(source, R.id.iv_avatar_bg, "field 'iv_avatar_bg'", ImageView.class);
    // The description string names a method rather than a field, because rela_item is bound only
    // for its click.
    view = Utils.findRequiredView(source, R.id.rela_item, "method 'onViewClicked'");
    relaItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankGlamourAdapter.GlamourBodyHolder target = this.target;
    // target doubles as the bound flag, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRankNum = null;
    target.ivAvatar = null;
    target.relaAvatar = null;
    target.tvName = null;
    target.llRankLabel = null;
    target.ivSex = null;
    target.ivLevel = null;
    target.tvSign = null;
    target.tvValue = null;
    target.iv_avatar_bg = null;

    // Detaching the listener drops the anonymous click class's reference to the holder.
    relaItemView.setOnClickListener(null);
    relaItemView = null;
  }
}
