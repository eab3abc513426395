/*
 * Puts the top bar and the four privilege toggles of PrivilegeSetActivity into its fields by view
 * id, and clears them again. The one-argument constructor searches under the activity window's
 * decor view. unbind nulls every field and the target; a second call throws IllegalStateException.
 */
package com.gartavo.qiudai.module.uc.set;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.widget.PrivilegeItemView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class PrivilegeSetActivity_ViewBinding implements Unbinder {
  private PrivilegeSetActivity target;

  public PrivilegeSetActivity_ViewBinding(PrivilegeSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivilegeSetActivity_ViewBinding(PrivilegeSetActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another type makes the constructor fail,
    // with the field name in the message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.piv1 = Utils.findRequiredViewAsType(source, R.id.piv1, "field 'piv1'", PrivilegeItemView.class);
    target.piv2 = Utils.findRequiredViewAsType(source, R.id.piv2, "field 'piv2'", PrivilegeItemView.class);
    target.piv3 = Utils.findRequiredViewAsType(source, R.id.piv3, "field 'piv3'", PrivilegeItemView.class);
    target.piv4 = Utils.findRequiredViewAsType(source, R.id.piv4, "field 'piv4'", PrivilegeItemView.class);
  }

  @Override
  public void unbind() {
    PrivilegeSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.piv1 = null;
    target.piv2 = null;
    target.piv3 = null;
    target.piv4 = null;
  }
}
