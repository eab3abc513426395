/*
 * Connects the fields of HomeFragment to the views in an inflated layout, matching each field to a
 * resource id, and sets them back to null on unbind. The constructor runs on the UI thread against
 * a root view that must contain every listed id. Each lookup is required, so a missing id or a
 * view of another type fails at bind time rather than later. After a call to unbind the binding is
 * spent, and a second call throws.
 */
package com.gartavo.qiudai.module.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.widget.ScrollViewPager;
import com.gartavo.qiudai.widget.marqueen.MarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment's fields; it is set to null by unbind, which marks the
   * binding as used up.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is absent from source or the view
    // has another type. The quoted text names the field in that exception message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.vpGame = Utils.findRequiredViewAsType(source, R.id.vpGame, "field 'vpGame'", ScrollViewPager.class);
    target.llPoint = Utils.findRequiredViewAsType(source, R.id.llPoint, "field 'llPoint'", LinearLayout.class);
    target.tabCategory = Utils.findRequiredViewAsType(source, R.id.tabCategory, "field 'tabCategory'", TabLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.vpCate = Utils.findRequiredViewAsType(source, R.id.vpCate, "field 'vpCate'", ViewPager.class);

    // Here the field names differ from the layout ids (layout_live_top, horizontalListView), so
    // renaming an id in the layout must be matched on this line, not in the field.
    target.mRankLayout = Utils.findRequiredViewAsType(source, R.id.layout_live_top, "field 'mRankLayout'", LinearLayout.class);
    target.mRoomListview = Utils.findRequiredViewAsType(source, R.id.horizontalListView, "field 'mRoomListview'", RecyclerView.class);
    target.tvRoomNum = Utils.findRequiredViewAsType(source, R.id.tvRoomNum, "field 'tvRoomNum'", TextView.class);
    target.ivStarRank = Utils.findRequiredViewAsType(source, R.id.ivStarRank, "field 'ivStarRank'", ImageView.class);
    target.marqueeView =Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a double unbind. Because this.target is cleared before the fields, any later
    // call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null lets the fragment drop its references to the old view tree. Any
    // fragment code that runs after unbind must expect these fields to be null.
    target.mRefreshLayout = null;
    target.tvRight = null;
    target.tvSearch = null;
    target.banner = null;
    target.vpGame = null;
    target.llPoint = null;
    target.tabCategory = null;
    target.mAppBarLayout = null;
    target.vpCate = null;
    target.mRankLayout = null;
    target.mRoomListview = null;
    target.tvRoomNum = null;
    target.ivStarRank = null;
    target.marqueeView = null;
  }
}
