/*
 * Binds the room type RecyclerView of ChooseTypeFragment to its field and clears it again on
 * unbind.
 */
package com.gartavo.qiudai.module.chatroom.create;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

public class ChooseTypeFragment_ViewBinding implements Unbinder {
  private ChooseTypeFragment target;

  @UiThread
  public ChooseTypeFragment_ViewBinding(ChooseTypeFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks rv_room_type or that view is not a RecyclerView.
    target.rvRoomType = Utils.findRequiredViewAsType(source, R.id.rv_room_type, "field 'rvRoomType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseTypeFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRoomType = null;
  }
}
