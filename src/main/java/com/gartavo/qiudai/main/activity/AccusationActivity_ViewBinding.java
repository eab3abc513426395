/*
 * Binds the report screen's radio group, top bar and picture grid into AccusationActivity's fields
 * by id, failing when any of them is missing, and clears them once in unbind.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AccusationActivity_ViewBinding implements Unbinder {
  private AccusationActivity target;

  public AccusationActivity_ViewBinding(AccusationActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AccusationActivity_ViewBinding(AccusationActivity target, View source) {
    this.target = target;

    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_Orientation, "field 'mRadioGroup'", RadioGroup.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rvPic, "field 'rvPic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccusationActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mTopBar = null;
    target.rvPic = null;
  }
}
