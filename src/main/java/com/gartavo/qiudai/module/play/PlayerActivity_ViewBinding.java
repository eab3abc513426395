/*
 * Wires PlayerActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument one searches any
 * given root and assigns each field by resource id, and Utils.findRequiredViewAsType fails if a
 * view is missing or has another type. unbind nulls the fields so the activity no longer holds its
 * views.
 */
package com.gartavo.qiudai.module.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlayerActivity_ViewBinding implements Unbinder {
  private PlayerActivity target;

  public PlayerActivity_ViewBinding(PlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayerActivity_ViewBinding(PlayerActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tabCategory = Utils.findRequiredViewAsType(source, R.id.tabCategory, "field 'tabCategory'", TabLayout.class);
    target.vpCate = Utils.findRequiredViewAsType(source, R.id.vpCate, "field 'vpCate'", ViewPager.class);
    target.appCompatImageView11 = Utils.findRequiredViewAsType(source, R.id.appCompatImageView11, "field 'appCompatImageView11'", ImageView.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.ivAll, "field 'ivAll'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayerActivity target = this.target;
    // A second unbind throws instead of being ignored; nulling target just below marks this binder
    // as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mRefreshLayout = null;
    target.tabCategory = null;
    target.vpCate = null;
    target.appCompatImageView11 = null;
    target.ivAll = null;
    target.tvTip = null;
  }
}
