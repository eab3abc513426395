/*
 * Assigns GoldCoinDetailActivity's top bar, top bar layout and ViewPager fields from a layout and
 * nulls them again in unbind. The one-argument constructor searches the activity's decor view.
 * Each lookup throws if the id is missing or names another view type. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.gartavo.qiudai.wallet.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class GoldCoinDetailActivity_ViewBinding implements Unbinder {
  private GoldCoinDetailActivity target;

  public GoldCoinDetailActivity_ViewBinding(GoldCoinDetailActivity target) {
    // Works only after the activity's content view is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GoldCoinDetailActivity_ViewBinding(GoldCoinDetailActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'viewPager'", ViewPager.class);
    target.mTopBarLayout = Utils.findRequiredViewAsType(source, R.id.layout_topbar, "field 'mTopBarLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoldCoinDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.viewPager = null;
    target.mTopBarLayout = null;
  }
}
