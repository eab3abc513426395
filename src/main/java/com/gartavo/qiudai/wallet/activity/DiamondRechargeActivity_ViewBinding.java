/*
 * Binds the six view fields of a DiamondRechargeActivity to views in a layout, then clears them
 * again in unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root view. Each ButterKnife lookup throws if the id is
 * absent or the view is of another type. unbind works once: after it, target is null, so a second
 * call throws IllegalStateException.
 */
package com.gartavo.qiudai.wallet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.view.EmptyView;
import com.solbevex.nuanting.R;

public class DiamondRechargeActivity_ViewBinding implements Unbinder {
  private DiamondRechargeActivity target;

  public DiamondRechargeActivity_ViewBinding(DiamondRechargeActivity target) {
    // Searches the whole window, so the content view must already be set or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public DiamondRechargeActivity_ViewBinding(DiamondRechargeActivity target, View source) {
    this.target = target;

    // tvDiamond and mEmptyView resolve ids from the com.solbevex.nuanting R class, while the other
    // fields use com.gartavo.qiudai.R.
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tvDiamond, "field 'tvDiamond'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, com.gartavo.qiudai.R.id.tvPayMoney, "field 'tvPayMoney'", TextView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, com.gartavo.qiudai.R.id.ivBanner, "field 'ivBanner'", ImageView.class);
    target.tvService = Utils.findRequiredViewAsType(source, com.gartavo.qiudai.R.id.tvService, "field 'tvService'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, com.gartavo.qiudai.R.id.list_goods, "field 'mList'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    DiamondRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first is what makes the null check above catch a repeated unbind.
    this.target = null;

    target.tvDiamond = null;
    target.tvPayMoney = null;
    target.ivBanner = null;
    target.tvService = null;
    target.mList = null;
    target.mEmptyView = null;
  }
}
