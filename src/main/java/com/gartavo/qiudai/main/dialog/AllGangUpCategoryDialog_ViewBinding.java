/*
 * Finds the dialog's category list and close button in the inflated layout, and clears those
 * fields again on unbind; findRequiredViewAsType fails if a view is missing or has another type.
 */
package com.gartavo.qiudai.main.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

public class AllGangUpCategoryDialog_ViewBinding implements Unbinder {
  private AllGangUpCategoryDialog target;

  public AllGangUpCategoryDialog_ViewBinding(AllGangUpCategoryDialog target, View source) {
    this.target = target;

    target.allCategory = Utils.findRequiredViewAsType(source, R.id.allCateGory, "field 'allCategory'", RecyclerView.class);
    target.close = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  public void unbind() {
    AllGangUpCategoryDialog target = this.target;
    // A second unbind throws, because the first one already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allCategory = null;
    target.close = null;
  }
}
