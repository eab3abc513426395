/*
 * Connects RankGlamourFragment's view fields to views found by id in the inflated layout and sends
 * taps on the day tab, week tab and own-rank panel to the fragment's onViewClicked. The
 * constructor fails fast when a required view is missing or has the wrong type. It keeps the three
 * clickable views so unbind can remove their listeners. unbind nulls the target and every view
 * field and may be called only once.
 */
package com.gartavo.qiudai.main.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.solbevex.nuanting.R;

public class RankGlamourFragment_ViewBinding implements Unbinder {
  private RankGlamourFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the two fields
   * below.
   */
  private View tvDayView;

  private View tvWeekView;

  private View relaMyNumView;

  public RankGlamourFragment_ViewBinding(final RankGlamourFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onViewClicked'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    tvDayView = view;
    // The debouncing listener ignores further taps until the main thread has handled the current
    // one, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartavo.qiudai.R.id.tv_week, "field 'tvWeek' and method 'onViewClicked'");
    target.tvWeek = Utils.castView(view, com.gartavo.qiudai.R.id.tv_week, "field 'tvWeek'", TextView.class);
    tvWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRankSign = Utils.findRequiredViewAsType(source, com.gartavo.qiudai.R.id.tv_rank_sign, "field 'tvRankSign'", TextView.class);
    target.recyclerDay = Utils.findRequiredViewAsType(source, com.gartavo.qiudai.R.id.recycler_day, "field 'recyclerDay'", RecyclerView.class);
    target.recyclerWeek = Utils.findRequiredViewAsType(source, com.gartavo.qiudai.R.id.recycler_week, "field 'recyclerWeek'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.gartavo.qiudai.R.id.rela_my_num, "field 'rela_my_num' and method 'onViewClicked'");
    target.rela_my_num = Utils.castView(view, com.gartavo.qiudai.R.id.rela_my_num, "field 'rela_my_num'", RelativeLayout.class);
    relaMyNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_my_avatar = Utils.findRequiredViewAsType(source, com.gartavo.qiudai.R.id.iv_my_avatar, "field 'iv_my_avatar'", RoundedImageView.class);
    target.tv_my_num = Utils.findRequiredViewAsType(source, com.gartavo.qiudai.R.id.tv_my_num, "field 'tv_my_num'", TextView.class);
    target.tv_gap = Utils.findRequiredViewAsType(source, com.gartavo.qiudai.R.id.tv_gap, "field 'tv_gap'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, com.gartavo.qiudai.R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  public void unbind() {
    RankGlamourFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvWeek = null;
    target.tvRankSign = null;
    target.recyclerDay = null;
    target.recyclerWeek = null;
    target.rela_my_num = null;
    target.iv_my_avatar = null;
    target.tv_my_num = null;
    target.tv_gap = null;
    target.tv_price = null;

    // Removing the listeners stops the views from holding references to the fragment after
    // unbinding.
    tvDayView.setOnClickListener(null);
    tvDayView = null;
    tvWeekView.setOnClickListener(null);
    tvWeekView = null;
    relaMyNumView.setOnClickListener(null);
    relaMyNumView = null;
  }
}
