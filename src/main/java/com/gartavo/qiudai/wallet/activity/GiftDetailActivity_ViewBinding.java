package com.gartavo.qiudai.wallet.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Binds the top bar, its container and the pager by id. Any missing id throws when the binding is
 * built.
 */
public class GiftDetailActivity_ViewBinding implements Unbinder {
  private GiftDetailActivity target;

  public GiftDetailActivity_ViewBinding(GiftDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiftDetailActivity_ViewBinding(GiftDetailActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'viewPager'", ViewPager.class);
    target.mTopBarLayout = Utils.findRequiredViewAsType(source, R.id.layout_topbar, "field 'mTopBarLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GiftDetailActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.viewPager = null;
    target.mTopBarLayout = null;
  }
}
