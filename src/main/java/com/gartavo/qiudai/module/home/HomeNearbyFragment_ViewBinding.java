/*
 * Binds the fragment's rvPlayer field to the RecyclerView with id rvPlayer in the inflated view,
 * failing if that view is missing or of another type, and nulls the field on unbind.
 */
package com.gartavo.qiudai.module.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

public class HomeNearbyFragment_ViewBinding implements Unbinder {
  private HomeNearbyFragment target;

  public HomeNearbyFragment_ViewBinding(HomeNearbyFragment target, View source) {
    this.target = target;

    target.rvPlayer = Utils.findRequiredViewAsType(source, R.id.rvPlayer, "field 'rvPlayer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeNearbyFragment target = this.target;
    // Unbinding twice throws, since the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlayer = null;
  }
}
