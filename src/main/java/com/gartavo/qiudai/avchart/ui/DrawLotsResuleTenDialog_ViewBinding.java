/*
 * Connects DrawLotsResuleTenDialog to its inflated layout. The constructor finds each annotated
 * view in source, checks its type, stores it in the dialog's fields and forwards close and retry
 * clicks to onViewClicked. unbind reverses this once, clearing the fields and detaching both
 * listeners.
 */
package com.gartavo.qiudai.avchart.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbevex.nuanting.R;

public class DrawLotsResuleTenDialog_ViewBinding implements Unbinder {
  private DrawLotsResuleTenDialog target;

  private View ivCloseView;
  private View btnRetryView;

  public DrawLotsResuleTenDialog_ViewBinding(DrawLotsResuleTenDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener ignores a click that arrives before the main thread re-enables
    // clicks after the previous one. It then passes the view to onViewClicked, which tells close
    // and retry apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLotsSlogan = Utils.findRequiredViewAsType(source, com.gartavo.qiudai.R.id.tv_lots_slogan, "field 'tvLotsSlogan'", TextView.class);
    target.tvLotsAdvise = Utils.findRequiredViewAsType(source, com.gartavo.qiudai.R.id.tv_lots_advise, "field 'tvLotsAdvise'", TextView.class);
    target.recycleLotsResult = Utils.findRequiredViewAsType(source, com.gartavo.qiudai.R.id.recycle_lots_result, "field 'recycleLotsResult'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", TextView.class);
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
    DrawLotsResuleTenDialog target = this.target;
    // Unbinding may happen only once; a second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvLotsSlogan = null;
    target.tvLotsAdvise = null;
    target.recycleLotsResult = null;
    target.btnRetry = null;

    // The kept view references let unbind detach the click listeners, which would otherwise keep
    // pointing at the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
  }
}
