/*
 * Connects a GlamourHeadHolder to the views of one podium slot. Each id under source is looked up
 * and stored in the holder field with the same role, failing at once if a view is absent or of
 * another type. The rela_rank view is both a field and the click target, and its debounced click
 * runs the holder's onViewClicked. unbind may run only once; it nulls the fields and removes the
 * listener.
 */
package com.gartavo.qiudai.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;

public class RankGlamourAdapter$GlamourHeadHolder_ViewBinding implements Unbinder {
  private RankGlamourAdapter.GlamourHeadHolder target;

  private View relaRankView;

  public RankGlamourAdapter$GlamourHeadHolder_ViewBinding(final RankGlamourAdapter.GlamourHeadHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivRankBg = Utils.findRequiredViewAsType(source, R.id.iv_rank_bg, "field 'ivRankBg'", ImageView.class);
    target.ivRankAvatar = Utils.findRequiredViewAsType(source, R.id.iv_rank_avatar, "field 'ivRankAvatar'", RoundedImageView.class);
    // One lookup serves both uses: findRequiredView fetches rela_rank, castView checks that it is
    // a RelativeLayout before it is stored, and the same view then receives the listener.
    view = Utils.findRequiredView(source, R.id.rela_rank, "field 'relaRank' and method 'onViewClicked'");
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
    target.glamourLayout = Utils.findRequiredViewAsType(source, R.id.glamourLayout, "field 'glamourLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankGlamourAdapter.GlamourHeadHolder target = this.target;
    // Because target is nulled on the first call, unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRankBg = null;
    target.ivRankAvatar = null;
    target.relaRank = null;
    target.tvRankName = null;
    target.tvRankExplain = null;
    target.ivRankSex = null;
    target.ivRankLevel = null;
    target.glamourLayout = null;

    // Removing the listener releases the holder captured by the anonymous click class.
    relaRankView.setOnClickListener(null);
    relaRankView = null;
  }
}
