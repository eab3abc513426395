/*
 * Connects a LuckBoxDialog to the views of its inflated layout and later releases them. The
 * constructor looks up each required view by id inside source and stores it in a field of target.
 * unbind clears those fields and drops the target reference, so the views are no longer held once
 * the dialog is done.
 */
package com.gartavo.qiudai.module.chat.box;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.widget.marqueen.MarqueeView;
import com.solbevex.nuanting.R;
import com.opensource.svgaplayer.SVGAImageView;

public class LuckBoxDialog_ViewBinding implements Unbinder {
  private LuckBoxDialog target;

  /**
   * Utils.findRequiredView and findRequiredViewAsType throw if an id is missing from source or the
   * view has a different type, so the layout must contain all seven views with the expected
   * classes.
   */
  public LuckBoxDialog_ViewBinding(LuckBoxDialog target, View source) {
    this.target = target;

    // clRoot and ivMore use ids from the com.solbevex.nuanting R class while the other views use
    // com.gartavo.qiudai.R, so both id sets must resolve in the same inflated layout.
    target.clRoot = Utils.findRequiredView(source, R.id.clRoot, "field 'clRoot'");
    target.clBox = Utils.findRequiredView(source, com.gartavo.qiudai.R.id.clBox, "field 'clBox'");
    target.tabBox = Utils.findRequiredViewAsType(source, com.gartavo.qiudai.R.id.tabBox, "field 'tabBox'", TabLayout.class);
    target.vpBox = Utils.findRequiredViewAsType(source, com.gartavo.qiudai.R.id.vpBox, "field 'vpBox'", ViewPager.class);
    target.sivBox = Utils.findRequiredViewAsType(source, com.gartavo.qiudai.R.id.sivBox, "field 'sivBox'", SVGAImageView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, com.gartavo.qiudai.R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    LuckBoxDialog target = this.target;
    // A binding can be cleared only once; a second call finds target already null and throws
    // instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRoot = null;
    target.clBox = null;
    target.tabBox = null;
    target.vpBox = null;
    target.sivBox = null;
    target.marqueeView = null;
    target.ivMore = null;
  }
}
