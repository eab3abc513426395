/*
 * Finds the container and close views in the inflated layout and stores them in the dialog's
 * fields, then nulls those fields on unbind.
 */
package com.gartavo.qiudai.main.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

public class AddTiXianTypeDialog_ViewBinding implements Unbinder {
  private AddTiXianTypeDialog target;

  public AddTiXianTypeDialog_ViewBinding(AddTiXianTypeDialog target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    target.mClose = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.close, "field 'mClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddTiXianTypeDialog target = this.target;
    // A second unbind throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mClose = null;
  }
}
