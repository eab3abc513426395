/*
 * Assigns the four bound views of AreaPositionActivity from a source view by id and type, and sets
 * them back to null on unbind. Without a source the window's decor view is searched, so the
 * content layout must be set first.
 */
package com.gartavo.qiudai.module.login;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.widget.WaveSideBar;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AreaPositionActivity_ViewBinding implements Unbinder {
  private AreaPositionActivity target;

  public AreaPositionActivity_ViewBinding(AreaPositionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AreaPositionActivity_ViewBinding(AreaPositionActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBar.class);
  }

  @Override
  public void unbind() {
    AreaPositionActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.etSearch = null;
    target.rvContacts = null;
    target.sideBar = null;
  }
}
