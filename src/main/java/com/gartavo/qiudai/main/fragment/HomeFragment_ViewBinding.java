package com.gartavo.qiudai.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.widget.BottomNavigationViewEx;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomNavigationViewEx.class);
    target.ivTabMatch = Utils.findRequiredViewAsType(source, R.id.ivTabMatch, "field 'ivTabMatch'", ImageButton.class);
    target.touchLayer = Utils.findRequiredViewAsType(source, R.id.touchLayer, "field 'touchLayer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomBar = null;
    target.ivTabMatch = null;
    target.touchLayer = null;
  }
}
