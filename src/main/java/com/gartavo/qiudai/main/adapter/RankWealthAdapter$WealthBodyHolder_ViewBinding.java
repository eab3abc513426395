/*
 * Connects a WealthBodyHolder to the views of its row layout and wires the row click, following
 * the ButterKnife Unbinder pattern. The constructor assigns each view field of the holder from the
 * source view by id, failing at once if a required view is missing or has another type. It also
 * attaches a debouncing click listener that calls the holder's onViewClicked. unbind undoes this
 * by nulling the fields and the listener, and it may run only once per binding.
 */
package com.gartavo.qiudai.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.widget.WarpLinearLayout;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;

public class RankWealthAdapter$WealthBodyHolder_ViewBinding implements Unbinder {
  private RankWealthAdapter.WealthBodyHolder target;

  /**
   * Kept only so that unbind can remove the click listener from the same view.
   */
  private View relaItemView;

  @UiThread
  public RankWealthAdapter$WealthBodyHolder_ViewBinding(final RankWealthAdapter.WealthBodyHolder target,
      View source) {
    this.target = target;

    // The string argument names the field in the error raised when the id is absent from the
    // layout or the view has a different type.
    target.tvRankNum = Utils.findRequiredViewAsType(source, R.id.tv_rank_num, "field 'tvRankNum'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.relaAvatar = Utils.findRequiredViewAsType(source, R.id.rela_avatar, "field 'relaAvatar'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tv_name, "field 'tvName'", TextView.class);
    target.llRankLabel = Utils.findRequiredViewAsType(source, R.id.ll_rank_label, "field 'llRankLabel'", WarpLinearLayout.class);
    target.ivSex = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.iv_sex, "field 'ivSex'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", MImageView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    target.iv_avatar_bg = Utils.findRequiredViewAsType(source, R.id.iv_avatar_bg, "field 'iv_avatar_bg'", ImageView.class);
    target.iv_stars_arrow = Utils.findRequiredViewAsType(source, R.id.iv_stars_arrow, "field 'iv_stars_arrow'", ImageView.class);
    relaItemView = Utils.findRequiredView(source, R.id.rela_item, "method 'onViewClicked'");
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked, so a
    // quick double tap does not report the entry twice.
    relaItemView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankWealthAdapter.WealthBodyHolder target = this.target;
    // target is cleared just below, so a second unbind finds it null and throws. Each binding must
    // be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRankNum = null;
    target.ivAvatar = null;
    target.relaAvatar = null;
    target.tvName = null;
    target.llRankLabel = null;
    target.ivSex = null;
    target.ivLevel = null;
    target.tvValue = null;
    target.iv_avatar_bg = null;
    target.iv_stars_arrow = null;

    // Removing the listener stops a late click from calling onViewClicked on a holder whose fields
    // are now null.
    relaItemView.setOnClickListener(null);
    relaItemView = null;
  }
}
