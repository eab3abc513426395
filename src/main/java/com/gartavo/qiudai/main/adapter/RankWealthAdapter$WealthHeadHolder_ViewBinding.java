/*
 * Connects a WealthHeadHolder to the views of a podium cell and wires the click on its rela_rank
 * container. The single lookup of rela_rank serves both as the typed relaRank field and as the
 * click source, so that one view carries the listener that calls onViewClicked. Every other field
 * is looked up and type-checked by id. unbind nulls them all, detaches the listener, and throws if
 * called twice.
 */
package com.gartavo.qiudai.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;

public class RankWealthAdapter$WealthHeadHolder_ViewBinding implements Unbinder {
  private RankWealthAdapter.WealthHeadHolder target;

  /**
   * Untyped reference to the clickable container, kept so that unbind can remove its listener.
   */
  private View relaRankView;

  @UiThread
  public RankWealthAdapter$WealthHeadHolder_ViewBinding(
      final RankWealthAdapter.WealthHeadHolder target, View source) {
    this.target = target;

    target.ivRankBg = Utils.findRequiredViewAsType(source, R.id.iv_rank_bg, "field 'ivRankBg'", ImageView.class);
    target.ivRankAvatar = Utils.findRequiredViewAsType(source, R.id.iv_rank_avatar, "field 'ivRankAvatar'", RoundedImageView.class);
    // The view is looked up once as a plain View. castView then checks that it is a RelativeLayout
    // before storing it in the holder, and a wrong type raises an error naming the field.
    View view = Utils.findRequiredView(source, R.id.rela_rank, "field 'relaRank' and method 'onViewClicked'");
    target.relaRank = Utils.castView(view, R.id.rela_rank, "field 'relaRank'", RelativeLayout.class);
    relaRankView = view;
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
    target.wealthLayout = Utils.findRequiredViewAsType(source, R.id.wealthLayout, "field 'wealthLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankWealthAdapter.WealthHeadHolder target = this.target;
    // target is cleared before the fields, so a repeated call stops at this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRankBg = null;
    target.ivRankAvatar = null;
    target.relaRank = null;
    target.tvRankName = null;
    target.tvRankExplain = null;
    target.ivRankSex = null;
    target.ivRankLevel = null;
    target.wealthLayout = null;

    relaRankView.setOnClickListener(null);
    relaRankView = null;
  }
}
