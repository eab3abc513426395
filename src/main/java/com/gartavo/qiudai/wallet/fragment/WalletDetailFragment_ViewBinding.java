/*
 * Binds the three view fields of WalletDetailFragment from its inflated layout. Each lookup is
 * required, so a missing id or a view of the wrong class fails during binding. unbind nulls those
 * fields and clears the stored target.
 */
package com.gartavo.qiudai.wallet.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletDetailFragment_ViewBinding implements Unbinder {
  private WalletDetailFragment target;

  @UiThread
  public WalletDetailFragment_ViewBinding(WalletDetailFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_wallet_list, "field 'mListView'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletDetailFragment target = this.target;
    // A second unbind call finds the target already null and throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.smartRefreshLayout = null;
    target.mEmptyView = null;
  }
}
