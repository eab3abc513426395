/*
 * Looks up the view with id refreshLayout in the inflated layout and stores it in the fragment's
 * mRefreshLayout field. unbind clears that field and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.gartavo.qiudai.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveBackgroudForTypeFragment_ViewBinding implements Unbinder {
  private LiveBackgroudForTypeFragment target;

  public LiveBackgroudForTypeFragment_ViewBinding(LiveBackgroudForTypeFragment target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with that id or the view is not a SmartRefreshLayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LiveBackgroudForTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
  }
}
