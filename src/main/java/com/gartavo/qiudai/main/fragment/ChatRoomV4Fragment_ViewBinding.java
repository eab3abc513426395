/*
 * Connects ChatRoomV4Fragment's view fields to the views in its layout. The constructor looks up
 * each id in source and casts the view to the field's type, so every id must exist in that layout
 * with a matching view class. unbind clears the target first and then every field, so a second
 * call throws IllegalStateException instead of running twice.
 */
package com.gartavo.qiudai.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.view.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ChatRoomV4Fragment_ViewBinding implements Unbinder {
  private ChatRoomV4Fragment target;

  @UiThread
  public ChatRoomV4Fragment_ViewBinding(ChatRoomV4Fragment target, View source) {
    this.target = target;

    // Several field names differ from their ids: mBannerImage is iv_banner, mRefreshLayout is
    // refreshLayout, mIndicatiorLayout is layout_indicator, mActivityBtn is iv_activity and
    // mRankList is rank_list. Renaming either side means changing it here too.
    target.mBannerImage = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mBannerImage'", Banner.class);
    target.cardBanner = Utils.findRequiredViewAsType(source, R.id.cardBanner, "field 'cardBanner'", CardView.class);
    target.ivBannerSan = Utils.findRequiredViewAsType(source, R.id.ivBannerSan, "field 'ivBannerSan'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Resolves R.id.ivSearch inside this fragment's own layout, the same id ChatRoomHomeFragment
    // binds in its layout.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.mIndicatiorLayout = Utils.findRequiredViewAsType(source, R.id.layout_indicator, "field 'mIndicatiorLayout'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mActivityBtn = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'mActivityBtn'", ImageView.class);
    target.mRankList = Utils.findRequiredViewAsType(source, R.id.rank_list, "field 'mRankList'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling each field afterwards leaves the fragment with no references into its discarded view
    // tree.
    ChatRoomV4Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerImage = null;
    target.cardBanner = null;
    target.ivBannerSan = null;
    target.mRefreshLayout = null;
    target.ivSearch = null;
    target.mIndicatiorLayout = null;
    target.viewPager = null;
    target.mTabLayout = null;
    target.mActivityBtn = null;
    target.mRankList = null;
    target.mLoadingView = null;
  }
}
