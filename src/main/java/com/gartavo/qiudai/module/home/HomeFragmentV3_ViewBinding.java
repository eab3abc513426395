/*
 * Fills HomeFragmentV3's ten view fields from an inflated layout and clears them again. The
 * constructor looks up each view by ID and type and stores it straight into the fragment; unbind
 * then nulls every one of those fields.
 */
package com.gartavo.qiudai.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.view.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragmentV3_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null in unbind, which marks this binding as used up.
   */
  private HomeFragmentV3 target;

  @UiThread
  public HomeFragmentV3_ViewBinding(HomeFragmentV3 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the layout or the view has a
    // different type, so each field is non-null once this constructor returns.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rlSearch, "field 'rlSearch'", RelativeLayout.class);
    target.tabHomeCate = Utils.findRequiredViewAsType(source, R.id.tabHomeCate, "field 'tabHomeCate'", TabLayout.class);
    target.vpHomeCate = Utils.findRequiredViewAsType(source, R.id.vpHomeCate, "field 'vpHomeCate'", ViewPager.class);
    target.rvPlayFast = Utils.findRequiredViewAsType(source, R.id.rvPlayFast, "field 'rvPlayFast'", RecyclerView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tvFilter, "field 'tvFilter'", TextView.class);
    target.appCompatImageView8 = Utils.findRequiredViewAsType(source, R.id.appCompatImageView8, "field 'appCompatImageView8'", ImageView.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tvMsgNum, "field 'tvMsgNum'", TextView.class);
    target.myAvatar = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.ivAvatar, "field 'myAvatar'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentV3 target = this.target;
    // A second unbind call on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any fragment code that runs later has to null-check these views, as
    // setUnReadMsgCount does.
    target.loadingView = null;
    target.refreshLayout = null;
    target.rlSearch = null;
    target.tabHomeCate = null;
    target.vpHomeCate = null;
    target.rvPlayFast = null;
    target.tvFilter = null;
    target.appCompatImageView8 = null;
    target.tvMsgNum = null;
    target.myAvatar = null;
  }
}
