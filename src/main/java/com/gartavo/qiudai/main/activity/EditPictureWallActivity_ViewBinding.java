/*
 * Binds EditPictureWallActivity's top bar and picture-wall RecyclerView from a root view (the
 * window's decor view by default) and clears both fields on unbind.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class EditPictureWallActivity_ViewBinding implements Unbinder {
  private EditPictureWallActivity target;

  public EditPictureWallActivity_ViewBinding(EditPictureWallActivity target) {
    // Uses the activity's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public EditPictureWallActivity_ViewBinding(EditPictureWallActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name goes into
    // that error message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_pic_wall, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditPictureWallActivity target = this.target;
    // Calling unbind a second time throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRecyclerView = null;
  }
}
