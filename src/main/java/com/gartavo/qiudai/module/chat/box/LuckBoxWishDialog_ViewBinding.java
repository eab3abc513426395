/*
 * Binds the dialog's tabWish and vpWish fields to views found in the given root view, and clears
 * them again on unbind. The constructor throws if either view is missing or has the wrong type.
 * unbind may run only once, and a second call throws IllegalStateException.
 */
package com.gartavo.qiudai.module.chat.box;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;

public class LuckBoxWishDialog_ViewBinding implements Unbinder {
  private LuckBoxWishDialog target;

  public LuckBoxWishDialog_ViewBinding(LuckBoxWishDialog target, View source) {
    this.target = target;

    target.tabWish = Utils.findRequiredViewAsType(source, R.id.tabWish, "field 'tabWish'", TabLayout.class);
    target.vpWish = Utils.findRequiredViewAsType(source, R.id.vpWish, "field 'vpWish'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LuckBoxWishDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabWish = null;
    target.vpWish = null;
  }
}
