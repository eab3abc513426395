/*
 * Binds the top bar and web view fields of H5GameActivity, taking them either from the window's
 * decor view or from a given root. unbind sets both fields to null and throws if it is called a
 * second time.
 */
package com.gartavo.qiudai.module.web;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.widget.web.DDWebView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class H5GameActivity_ViewBinding implements Unbinder {
  private H5GameActivity target;

  @UiThread
  public H5GameActivity_ViewBinding(H5GameActivity target) {
    // Searches the whole window, so the activity's content view must already be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5GameActivity_ViewBinding(H5GameActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.dwvGame = Utils.findRequiredViewAsType(source, R.id.dwvGame, "field 'dwvGame'", DDWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5GameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.dwvGame = null;
  }
}
