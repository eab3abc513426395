/*
 * Connects DrawLotsResultDialog to its inflated layout, storing each required view in the dialog's
 * fields and forwarding close and retry clicks to onViewClicked through debounced listeners.
 * unbind can run only once: it clears every bound field and detaches the two listeners it
 * attached.
 */
package com.gartavo.qiudai.avchart.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.MImageView;

public class DrawLotsResultDialog_ViewBinding implements Unbinder {
  private DrawLotsResultDialog target;

  private View ivCloseView;
  private View btnRetryView;

  public DrawLotsResultDialog_ViewBinding(DrawLotsResultDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the view is absent or not of the given class, and the quoted text
    // names the field in that error.
    target.rela_one_lots = Utils.findRequiredViewAsType(source, R.id.rela_one_lots, "field 'rela_one_lots'", RelativeLayout.class);
    target.tvLotsSlogan = Utils.findRequiredViewAsType(source, R.id.tv_lots_slogan, "field 'tvLotsSlogan'", TextView.class);
    target.tvLotsAdvise = Utils.findRequiredViewAsType(source, R.id.tv_lots_advise, "field 'tvLotsAdvise'", TextView.class);
    target.ivLotsLucky = Utils.findRequiredViewAsType(source, R.id.iv_lots_lucky, "field 'ivLotsLucky'", MImageView.class);
    // These ids come from the com.solbevex.nuanting R class while the others come from
    // com.gartavo.qiudai, matching the @OnClick ids that the switch in onViewClicked compares
    // against.
    view = Utils.findRequiredView(source, com.solbevex.nuanting.R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = Utils.castView(view, com.solbevex.nuanting.R.id.iv_close, "field 'iv_close'", ImageView.class);
    // The view is kept so that unbind can remove its click listener later.
    ivCloseView = view;
    // Close and retry both go to onViewClicked, which tells them apart by view id. The debouncing
    // listener ignores a click that arrives before the main thread re-enables clicks after the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLotsLuckyPrice = Utils.findRequiredViewAsType(source, R.id.tv_lots_lucky_price, "field 'tvLotsLuckyPrice'", TextView.class);
    target.tvLotsLuckyName = Utils.findRequiredViewAsType(source, R.id.tv_lots_lucky_name, "field 'tvLotsLuckyName'", TextView.class);
    view = Utils.findRequiredView(source, com.solbevex.nuanting.R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
    target.btnRetry = Utils.castView(view, com.solbevex.nuanting.R.id.btn_retry, "field 'btnRetry'", TextView.class);
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DrawLotsResultDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rela_one_lots = null;
    target.tvLotsSlogan = null;
    target.tvLotsAdvise = null;
    target.ivLotsLucky = null;
    target.iv_close = null;
    target.tvLotsLuckyPrice = null;
    target.tvLotsLuckyName = null;
    target.btnRetry = null;

    // Only close and retry received listeners, so only their two views need detaching.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
  }
}
