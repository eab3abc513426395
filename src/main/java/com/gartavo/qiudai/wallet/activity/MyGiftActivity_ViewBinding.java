/*
 * Finds the seven views of the received-gift screen under a root view and assigns them to the
 * activity's annotated fields, and clears them again on unbind. MyGiftActivity calls
 * ButterKnife.bind after setContentView, so the views already exist when these required lookups
 * run.
 */
package com.gartavo.qiudai.wallet.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.view.EmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyGiftActivity_ViewBinding implements Unbinder {
  private MyGiftActivity target;

  public MyGiftActivity_ViewBinding(MyGiftActivity target) {
    // Searches from the window's decor view, which covers the activity's whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyGiftActivity_ViewBinding(MyGiftActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws, and the quoted field name identifies which
    // binding failed.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.receiveGiftTv = Utils.findRequiredViewAsType(source, R.id.my_receive_gift, "field 'receiveGiftTv'", TextView.class);
    target.btnExchangeGoldCoin = Utils.findRequiredViewAsType(source, R.id.btn_exchange_gold_coin, "field 'btnExchangeGoldCoin'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    target.mTopBarLayout = Utils.findRequiredViewAsType(source, R.id.layout_topbar, "field 'mTopBarLayout'", LinearLayout.class);
    // This id comes from a different R class than the other lookups, so it must also exist in the
    // activity's layout.
    target.mEmptyView = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling the stored target first makes a repeated unbind throw, and releases the activity
    // from this object.
    MyGiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.receiveGiftTv = null;
    target.btnExchangeGoldCoin = null;
    target.gridView = null;
    target.mTopBarLayout = null;
    target.mEmptyView = null;
    target.mRefreshLayout = null;
  }
}
