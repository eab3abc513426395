/*
 * Connects a GlamourHeadHolder's view fields to the views in its podium-card layout and wires the
 * card click, then undoes both on unbind. The rela_rank view serves as both a field and a click
 * target. It is looked up once, cast for the field, and kept here so unbind can detach its
 * listener. unbind may run once: it clears the holder reference first, so a second call throws,
 * then nulls the fields and removes the listener.
 */
package com.gartavo.qiudai.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;

public class RankDarenAdapter$GlamourHeadHolder_ViewBinding implements Unbinder {
  private RankDarenAdapter.GlamourHeadHolder target;

  /**
   * Same view as target.relaRank, kept separately because unbind nulls the holder field before
   * removing the listener.
   */
  private View relaRankView;

  public RankDarenAdapter$GlamourHeadHolder_ViewBinding(RankDarenAdapter.GlamourHeadHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivRankBg = Utils.findRequiredViewAsType(source, R.id.iv_rank_bg, "field 'ivRankBg'", ImageView.class);
    target.ivRankAvatar = Utils.findRequiredViewAsType(source, R.id.iv_rank_avatar, "field 'ivRankAvatar'", RoundedImageView.class);
    // One lookup covers both uses, so the failure message names the field and the click method
    // together.
    view = Utils.findRequiredView(source, R.id.rela_rank, "field 'relaRank' and method 'onViewClicked'");
    // castView fails, naming relaRank, if the view under rela_rank is not a RelativeLayout.
    target.relaRank = Utils.castView(view, R.id.rela_rank, "field 'relaRank'", RelativeLayout.class);
    relaRankView = view;
    // A click on the card reaches the holder's onViewClicked through ButterKnife's debouncing
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvRankName = Utils.findRequiredViewAsType(source, R.id.tv_rank_name, "field 'tvRankName'", TextView.class);
    target.tvRankExplain = Utils.findRequiredViewAsType(source, R.id.tv_rank_explain, "field 'tvRankExplain'", TextView.class);
    target.ivRankSex = Utils.findRequiredViewAsType(source, R.id.iv_rank_sex, "field 'ivRankSex'", TextView.class);
    target.ivRankLevel = Utils.findRequiredViewAsType(source, R.id.iv_rank_level, "field 'ivRankLevel'", MImageView.class);
  }

  @Override
  public void unbind() {
    RankDarenAdapter.GlamourHeadHolder target = this.target;
    // Throws on a repeated unbind, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRankBg = null;
    target.ivRankAvatar = null;
    target.relaRank = null;
    target.tvRankName = null;
    target.tvRankExplain = null;
    target.ivRankSex = null;
    target.ivRankLevel = null;

    // Detaches the listener after the fields are nulled, using the reference this binding kept.
    relaRankView.setOnClickListener(null);
    relaRankView = null;
  }
}
