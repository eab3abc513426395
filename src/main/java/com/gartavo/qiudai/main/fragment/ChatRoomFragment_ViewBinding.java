/*
 * Looks up the four views that ChatRoomFragment marks with BindView and assigns them to its
 * fields. The lookup throws if a view is missing or has the wrong type. unbind nulls those fields
 * and releases the target.
 */
package com.gartavo.qiudai.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChatRoomFragment_ViewBinding implements Unbinder {
  private ChatRoomFragment target;

  public ChatRoomFragment_ViewBinding(ChatRoomFragment target, View source) {
    this.target = target;

    target.mIndicatiorLayout = Utils.findRequiredViewAsType(source, R.id.layout_indicator, "field 'mIndicatiorLayout'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", MagicIndicator.class);
    target.mActivityBtn = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'mActivityBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatRoomFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicatiorLayout = null;
    target.viewPager = null;
    target.mTabLayout = null;
    target.mActivityBtn = null;
  }
}
