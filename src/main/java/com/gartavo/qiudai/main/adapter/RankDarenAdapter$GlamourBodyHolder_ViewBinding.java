/*
 * Connects a GlamourBodyHolder's view fields to the views in its row layout and wires the row
 * click, then undoes both on unbind. The constructor finds each required view by id and casts it
 * to the field's type. It keeps the rela_item view in this object rather than on the holder, so
 * unbind can detach the listener it added. unbind may run once: it clears the holder reference
 * first, so a second call throws, then nulls every bound field and removes the click listener.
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
import com.gartavo.qiudai.widget.WarpLinearLayout;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;

public class RankDarenAdapter$GlamourBodyHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private RankDarenAdapter.GlamourBodyHolder target;

  /**
   * Held only so unbind can remove the click listener; the holder has no field for this view.
   */
  private View relaItemView;

  public RankDarenAdapter$GlamourBodyHolder_ViewBinding(RankDarenAdapter.GlamourBodyHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field if the id is missing from
    // source or the view has another class.
    target.tvRankNum = Utils.findRequiredViewAsType(source, R.id.tv_rank_num, "field 'tvRankNum'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.relaAvatar = Utils.findRequiredViewAsType(source, R.id.rela_avatar, "field 'relaAvatar'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tv_name, "field 'tvName'", TextView.class);
    target.llRankLabel = Utils.findRequiredViewAsType(source, R.id.ll_rank_label, "field 'llRankLabel'", WarpLinearLayout.class);
    target.ivSex = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.iv_sex, "field 'ivSex'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", MImageView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.iv_avatar_bg = Utils.findRequiredViewAsType(source, R.id.iv_avatar_bg, "field 'iv_avatar_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rela_item, "method 'onViewClicked'");
    relaItemView = view;
    // Clicks on the row pass through ButterKnife's debouncing listener to the holder's
    // onViewClicked, which forwards the bound entry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RankDarenAdapter.GlamourBodyHolder target = this.target;
    // A second unbind throws here because the first one already cleared target.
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
    target.iv_avatar_bg = null;

    // Removing the listener drops the anonymous class that still refers to the holder through the
    // constructor's captured target.
    relaItemView.setOnClickListener(null);
    relaItemView = null;
  }
}
