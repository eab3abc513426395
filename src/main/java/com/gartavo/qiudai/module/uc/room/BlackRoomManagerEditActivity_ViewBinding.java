/*
 * Connects each @BindView field of BlackRoomManagerEditActivity to its view and disconnects them
 * again. The one-argument constructor searches the window's decor view, and findRequiredViewAsType
 * throws when an id is missing or the view has another type, so the layout and the field types
 * must agree. unbind nulls every bound field and refuses a second call.
 */
package com.gartavo.qiudai.module.uc.room;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BlackRoomManagerEditActivity_ViewBinding implements Unbinder {
  private BlackRoomManagerEditActivity target;

  public BlackRoomManagerEditActivity_ViewBinding(BlackRoomManagerEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlackRoomManagerEditActivity_ViewBinding(BlackRoomManagerEditActivity target,
      View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    // tvRoomId is resolved through the com.solbevex.nuanting R class, matching its @BindView
    // annotation.
    target.tvRoomId = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tvRoomId, "field 'tvRoomId'", TextView.class);
    target.etRName = Utils.findRequiredViewAsType(source, R.id.etRName, "field 'etRName'", EditText.class);
    target.tvBgName = Utils.findRequiredViewAsType(source, R.id.tvBgName, "field 'tvBgName'", TextView.class);
    target.rlRoles = Utils.findRequiredViewAsType(source, R.id.rlRoles, "field 'rlRoles'", RelativeLayout.class);
    target.layoutSet = Utils.findRequiredViewAsType(source, R.id.layoutSet, "field 'layoutSet'", RelativeLayout.class);
    target.ivRoomIcon = Utils.findRequiredViewAsType(source, R.id.ivRoomIcon, "field 'ivRoomIcon'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    BlackRoomManagerEditActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first so this object no longer holds on to the activity.
    this.target = null;

    target.mTopBar = null;
    target.tvRoomId = null;
    target.etRName = null;
    target.tvBgName = null;
    target.rlRoles = null;
    target.layoutSet = null;
    target.ivRoomIcon = null;
  }
}
