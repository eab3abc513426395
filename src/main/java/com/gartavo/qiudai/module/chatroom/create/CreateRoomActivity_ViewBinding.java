/*
 * Binds CreateRoomActivity's top bar field to the topbar view and clears it on unbind.
 */
package com.gartavo.qiudai.module.chatroom.create;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class CreateRoomActivity_ViewBinding implements Unbinder {
  private CreateRoomActivity target;

  @UiThread
  public CreateRoomActivity_ViewBinding(CreateRoomActivity target) {
    // Without an explicit source view, the activity window's decor view is searched, so the
    // content view has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateRoomActivity_ViewBinding(CreateRoomActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
  }

  @Override
  public void unbind() {
    CreateRoomActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
  }
}
