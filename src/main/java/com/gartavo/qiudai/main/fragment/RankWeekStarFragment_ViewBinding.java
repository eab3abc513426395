/*
 * Connects RankWeekStarFragment's annotated fields and click handler to views found under the
 * given root. The constructor looks up each required view by id and casts it to the field's type.
 * For the two tabs and the personal panel it also installs a debounced click listener that calls
 * onViewClicked, and keeps those three views so unbind can detach them. unbind may run once: it
 * nulls every bound field and clears the listeners, and a second call throws
 * IllegalStateException.
 */
package com.gartavo.qiudai.main.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.solbevex.nuanting.R;

public class RankWeekStarFragment_ViewBinding implements Unbinder {
  private RankWeekStarFragment target;

  private View tvDayView;

  private View tvWeekView;

  private View relaMyNumView;

  @UiThread
  public RankWeekStarFragment_ViewBinding(final RankWeekStarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onViewClicked'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    tvDayView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one's reset
    // has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onViewClicked'");
    target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
    tvWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use the one-step find-and-cast.
    target.tvRankSign = Utils.findRequiredViewAsType(source, R.id.tv_rank_sign, "field 'tvRankSign'", TextView.class);
    target.recyclerDay = Utils.findRequiredViewAsType(source, R.id.recycler_day, "field 'recyclerDay'", RecyclerView.class);
    target.recyclerWeek = Utils.findRequiredViewAsType(source, R.id.recycler_week, "field 'recyclerWeek'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rela_my_num, "field 'rela_my_num' and method 'onViewClicked'");
    target.rela_my_num = Utils.castView(view, R.id.rela_my_num, "field 'rela_my_num'", RelativeLayout.class);
    relaMyNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_my_avatar = Utils.findRequiredViewAsType(source, R.id.iv_my_avatar, "field 'iv_my_avatar'", RoundedImageView.class);
    target.tv_my_num = Utils.findRequiredViewAsType(source, R.id.tv_my_num, "field 'tv_my_num'", TextView.class);
    target.tv_gap = Utils.findRequiredViewAsType(source, R.id.tv_gap, "field 'tv_gap'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankWeekStarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind call hit the guard above.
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

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // captured target.
    tvDayView.setOnClickListener(null);
    tvDayView = null;
    tvWeekView.setOnClickListener(null);
    tvWeekView = null;
    relaMyNumView.setOnClickListener(null);
    relaMyNumView = null;
  }
}
